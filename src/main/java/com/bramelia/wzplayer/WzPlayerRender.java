/*
 * Drives a native renderer from a GLSurfaceView through an int handle obtained from init(): create
 * runs once the GL surface exists, each frame draws through render, and a viewport set by
 * setVideoPos is pushed with resize on the next frame. setVideoMode and surface size changes
 * compute a centered rectangle fitted to an aspect ratio unless the mode fills the whole surface.
 */
package com.bramelia.wzplayer;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WzPlayerRender  implements GLSurfaceView.Renderer {
	private int		_handle		= 0;
	private int		_left		= 0;
	private	int		_top		= 0;
	private int		_width		= 0;
	private int		_height		= 0;
	/**
	 * 1 marks a viewport not yet sent to native code; onDrawFrame sends it on the GL thread and
	 * clears the flag.
	 */
	private	int		_flag		= 1;
	private float	_aspect		= 0;

	private native int	create(int h);
	private native int	done(int h);
	private native int	init();
	private native	int	quit(int h);
	private native int	render(int h);
	private native int 	resize(int h, int l, int t, int w, int h2);
	private native int	state(int h, int s);

	public	static final int FULL_VIDEO_SCREEN	= 0;
	public  static final int VIDEO_16_9_SCREEN	= 1;
	public  static final int VIDEO_4_3_SCREEN	= 2;
	public  static final int VIDEO_SCREEN_DEFAULT = 3;

	public WzPlayerRender(int width, int height){
		_width = width; _height = height;
		_handle	= init();
	}
	
	public void Release(){
		quit(_handle);
	}
	public int getVideoMode(){
		return m_video_mode;
	}

	public void onDrawFrame(GL10 gl) {
		if(_flag == 1) {
			resize(_handle, 
					_left, _top, _width, _height);
			_flag = 0;
		}
		render(_handle);
	}

	public void onSurfaceChanged(GL10 gl, int sw, int sh) {
		setVideoPos(_aspect, sw, sh);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		create(_handle);
	}
	
	public void onSurfaceLost(){
		
	}
	
	private void setVideoPos(float aspect, int sw, int sh){
		_left = _top = 0;
		_height = sh; _width = sw;
		_flag = 1;
		if(aspect <= 0) {
			return;
		}
		if(m_video_mode == FULL_VIDEO_SCREEN){
			return;
		}
		// Fits the aspect inside the surface and centers it: at 1920x1080 with 4/3, 1.78 > 1.33
		// gives width 1440 and left 240; at 1080x1920 with 16/9, height becomes 607 and top 656.
		float rat0			= (float) sw / sh;
		float rat1			= aspect;
		if(rat0 > rat1){
			_width			= (int)(sh * rat1);
			_left			= (sw - _width) / 2;
		}
		else {
			_height			= (int)(sw / rat1);
			_top			= (sh - _height) / 2;
		}
		
	}
	
	public void setState(int state){
		state(_handle, state);
	}

	/**
	 * Starts at FULL_VIDEO_SCREEN; setVideoPos reads it to skip the fitting step.
	 */
	public int m_video_mode		= 0;
	public void setVideoMode(int mode, int sw, int sh, int vw, int vh){
		// Keeps the float ratio sw / sh finite in setVideoPos.
		if(sh == 0)
			sh = 1;
		m_video_mode = mode;
		switch(mode){
		case FULL_VIDEO_SCREEN	: 
			setVideoPos(0, sw, sh);
			break;
		case VIDEO_16_9_SCREEN	: 
			_aspect = 16.0f / 9.0f;
			setVideoPos(_aspect, sw, sh);
			break;
		case VIDEO_4_3_SCREEN	:
			_aspect = 4.0f / 3.0f;
			setVideoPos(_aspect, sw, sh);
			break;
		case VIDEO_SCREEN_DEFAULT	:
			// The aspect comes from the video size; while vh is still 0 the aspect is 0, which
			// fills the surface.
			_aspect = vh > 0 ? (float) vw / (float) vh : 0;
			setVideoPos(_aspect, sw, sh);
			break;
		default :
			setVideoPos(0, sw, sh);
			break;
		}
	}
}
