/*
 * Exposes a native media player held through an int handle, mPlayer, where 0 means none. The
 * constructor or initPlayer obtains the handle, an openFile overload opens a path or URL with
 * OpenGL ES video and a chosen audio renderer, and playback, seek, volume and position calls
 * forward the handle. Release quits the native player and clears the handle, while close keeps it.
 */
package com.bramelia.wzplayer;

public class WzPlayerV1 {
	static{
		try {
			// A load failure is only printed, so the class still loads and the first native call
			// throws UnsatisfiedLinkError.
			System.loadLibrary("wzplayer");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}
	
	public static final String PlayerTag	= "WzPlayerV1";
	
	public static final	int	WZPLAYER_STATE_STOP					= 1;
	public	static	final	int WZPLAYER_STATE_INIT				= 0;
	public	static	final	int WZPLAYER_STATE_PLAYING			= 2;
	public	static	final	int WZPLAYER_STATE_PAUSE			= 3;
	public	static	final	int WZPLAYER_STATE_COMPLETE			= 5;

	/**
	 * openFile passes WZAUDIO_RENDER_ANDROID_TRACK unless the caller supplies an audio renderer.
	 */
	public	static	final	int	WZAUDIO_RENDER_WAVE				= 0;
	public	static	final	int	WZAUDIO_RENDER_DSOUND			= 1;
	public	static	final	int	WZAUDIO_RENDER_XAUDIO2			= 2;
	public	static	final	int	WZAUDIO_RENDER_ANDROID_TRACK	= 3;
	public	static	final	int WZAUDIO_RENDER_ANDROID_OPENSL	= 4;
	public	static	final	int	WZAUDIO_RENDER_OPENAL			= 5;
	public	static	final	int	WZAUDIO_RENDER_IOS_AUDIOQUEUE 	= 6;
	
	public	static	final	int WZMEDIA_TYPE_AUDIO				= 0;
	public	static	final	int WZMEDIA_TYPE_VIDEO				= 1;
	
	public	static	final	int WZMEDIA_TYPE_FILE				= 0;
	public	static	final	int WZMEDIA_TYPE_BT					= 4;
	public	static	final	int WZMEDIA_TYPE_HTTP				= 2;
	public	static	final	int WZMEDIA_TYPE_ENCRYPT			= 1;
	public	static	final	int WZMEDIA_TYPE_STREAM				= 5;
	public	static	final	int WZMEDIA_TYPE_RTSP				= 3;
	
	/**
	 * Every openFile overload passes WZVIDEO_RENDER_OPENGLES.
	 */
	public	static	final	int	WZVIDEO_RENDER_NOVIDEO			= 0;
	public	static	final	int	WZVIDEO_RENDER_GDI				= 1;
	public	static	final	int	WZVIDEO_RENDER_DDRAW			= 2;
	public	static	final	int	WZVIDEO_RENDER_D3D				= 3;
	public	static	final	int	WZVIDEO_RENDER_OGL				= 4;
	public	static	final	int	WZVIDEO_RENDER_ANDROID_SUF		= 5;
	public	static	final	int	WZVIDEO_RENDER_IOS_SUF			= 6;
	public	static	final	int	WZVIDEO_RENDER_OPENCV			= 7;
	public	static	final	int	WZVIDEO_RENDER_OPENGLES			= 8;

	private native int 		init();
	private native int		close(int h);
	private native int		open(int h, String url, int type, int vrender, int arender, int block, int looping);
	private native int 		play(int h, int seek);
	private native int 		pause(int h);
	private native int 		resume(int h);
	private native int 		stop(int h);
	private native void 	quit(int h);
	private native int		bufferSize(int h);
	private native void 	seek(int h, double time);
	private native void 	volume(int h, double volume);
	private native double 	buffering(int h);
	private native double 	curpos(int h);
	private native double 	duration(int h);
	private native int 		getVideoWidth(int h);
	private native int 		getVideoHeight(int h);
	private native double 	getVolume(int h);
	private native int		getState(int h);
	private native int		isPlaying(int h);
	private native int		isStopped(int h);
	private native void		resize(int h, int sw, int sh);
	private native void		setVideoPercent(int h, int demux, int decode, int play);
	
	private native int		loadSubtitle(int h, String subtitle);

	private int				mPlayer	= 0;
	
	public WzPlayerV1(){
		mPlayer = 0;
		mPlayer	= init();
	}
	
	public void Release(){
		// Zeroing the handle makes a repeated Release do nothing.
		if(mPlayer != 0){
			quit(mPlayer);
			mPlayer = 0;
		}
	}
	
	public double buffering(){
		return buffering(mPlayer);
	}
	
	/**
	 * Unlike Release, this leaves the handle set, so openFile can use it again.
	 */
	public void close(){
		if(mPlayer != 0){
			close(mPlayer);
		}
	}

	public double curpos(){
		return curpos(mPlayer);
	}
	
	public String doubleToTimeStr(int time){
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Splits whole seconds into hours, minutes and seconds: 3725 gives hour 1, 125 left,
		// minute 2, second 5, so "01:02:05"; zero or negative gives "00:00:00".
		if(time > 0){
			hour = time / 3600;
			second = time - 3600 * hour;
			minute = second / 60;
			second = second - 60 * minute;
		}

		return String.format("%02d:%02d:%02d", hour, minute, second);
	}
	
	public double duration(){
		return duration(mPlayer);
	}

	public int getState(){
		return getState(mPlayer);
	}
	
	public int getVideoHeight(){
		return getVideoHeight(mPlayer);
	}
	
	public int getVideoWidth(){
		return getVideoWidth(mPlayer);
	}
	
	public double getVolume(){
		return getVolume(mPlayer);
	}
	
	public void initPlayer(){
		Release();
		mPlayer = init();
	}
	
	public boolean isPlaying(){
		// The native call reports 0 for playing, so 0 maps to true; isStopped uses the same
		// convention.
		return (isPlaying(mPlayer) == 0);
	}
	
	public boolean isStopped(){
		return (isStopped(mPlayer) == 0);
	}

	public int openFile(String file, int audio_render){
		// -1 when init returned 0 or Release has run.
		if(mPlayer == 0){
			return -1;
		}
		// Here audio_render is passed into the audio renderer slot of OpenPlayer, with type, block
		// and looping set to 0.
		return OpenPlayer(mPlayer, file, 0, 0, 0, WZVIDEO_RENDER_OPENGLES, audio_render);
	}
	
	public int openFile(String file, int type, int block, int looping){
		if(mPlayer == 0){
			return -1;
		}
		return OpenPlayer(mPlayer, file, type, block, looping, WZVIDEO_RENDER_OPENGLES, WZAUDIO_RENDER_ANDROID_TRACK);
	}
	
	public int openFile(String file, int type, int block, int looping, int demux, int decode, int play){
		if(mPlayer == 0){
			return -1;
		}
		// Only on a 0 result from open are the demux, decode and play percentages set and playback
		// started at position 0; a failed open returns its code unchanged.
		int retval		= OpenPlayer(mPlayer, file, type, block, looping, WZVIDEO_RENDER_OPENGLES, WZAUDIO_RENDER_ANDROID_TRACK);
		if(retval == 0){
			setVideoPercent(mPlayer, demux, decode, play);
			retval = play(mPlayer, 0);
		}
		return retval;
	}

	public void pause(){
		if(isPlaying(mPlayer) ==  0){
			pause(mPlayer);
		}
	}
	
	public void play(){
		// When the native check reports playing, resume is skipped.
		if(isPlaying(mPlayer) == 0){
			return;
		}
		resume(mPlayer);
	}
		
	public void playFile(){
		play(mPlayer, 0);
	}
	
	public void resize(int sw, int sh){
		resize(mPlayer, sw, sh);
	}
	
	public void seek(double time){
		seek(mPlayer, time);
	}
	
	public void setVolume(double volume){
		volume(mPlayer, volume);
	}

	public void stop(){
		// Nonzero means not stopped, so stop is sent only then.
		if(isStopped(mPlayer) != 0){
			stop(mPlayer);
		}
	}

	private int OpenPlayer(int handle,
			String url, int type, int block, int looping, int vrender, int arender){
		int retval	= -1;
		int pos		= url.indexOf("://");
		if(pos < 0 ){
			// The native open takes vrender and arender before block and looping, unlike this
			// method's parameter order.
			retval = open(handle, url,
					type, vrender, arender, block, looping);
		}
		else{
			String temp	= url.substring(0, pos);
			String lower= temp.toLowerCase();
			// Only the scheme before "://" is lower-cased; the rest of the URL is kept as given.
			url			= lower + url.substring(pos);
			retval = open(handle, url,
					type, vrender, arender, block, looping);
		}
		return retval;
	}
}
