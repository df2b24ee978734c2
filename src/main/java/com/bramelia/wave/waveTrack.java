/*
 * Streams PCM through an Android AudioTrack: the constructor maps a channel count and bit depth to
 * AudioFormat constants, init builds the track at its minimum buffer size and starts it,
 * playAudioTrack writes bytes, and release stops and frees it.
 */
package com.bramelia.wave;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class waveTrack {
	int mFrequency;
	int mChannel;
	int mSampBit;
	int mMinBuffer = 0;

	AudioTrack mAudioTrack;
	
	public waveTrack(int freq, int channel, int bit)
	{
		mFrequency = freq;
        
        // Channel counts other than 1 or 2, and bit depths other than 8 or 16, leave the field at
        // 0.
        if(channel == 1) {
        	mChannel  = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }
        else if(channel == 2) {
        	mChannel = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }
        
        if(bit == 8){
        	mSampBit = AudioFormat.ENCODING_PCM_8BIT;
        }
        else if(bit == 16){
        	mSampBit = AudioFormat.ENCODING_PCM_16BIT;
        }
	}
	
	public int getMinBufferSize() 
	{
		return mMinBuffer;
	}
	
	public int getPrimePlaySize()
	{
		// 获取AudioTrack需要最小的缓冲区,默认为其的2倍
		return 2 * AudioTrack.getMinBufferSize(mFrequency, mChannel, mSampBit);
	}
	
	public void init() 
	{
		if(mAudioTrack != null) {
			release();
		}
		
		// Stored so getMinBufferSize reports it; it stays 0 until init runs.
		mMinBuffer = AudioTrack.getMinBufferSize(mFrequency, mChannel, mSampBit);
		mAudioTrack = new AudioTrack(
				AudioManager.STREAM_MUSIC, 
				mFrequency, 
				mChannel, 
				mSampBit,
				mMinBuffer, 
				AudioTrack.MODE_STREAM);
		
		mAudioTrack.play();
	}

	public int playAudioTrack(byte[] buffer, int readsize,
			int writesize) {
		int retval = 0;
		// Null or empty input, or an exception from write, returns 0.
		if (null == buffer || buffer.length == 0)
			return retval;

		try {
			retval = mAudioTrack.write(buffer, readsize, writesize);
        } catch (Exception e) {   
            e.printStackTrace();   
        }
		return retval;
	}
	
	public void release() 
	{
		if(mAudioTrack !=null ) {
			mAudioTrack.stop();
			mAudioTrack.release();
			// Nulled so a second release does nothing.
			mAudioTrack = null;
		}
	}
}
