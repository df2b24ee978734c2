/*
 * Provides a GLES 2 view that owns a WzPlayerRender and redraws only on request: the static
 * refreshVideo asks the surface stored by SetCallRefresh to render, and pause, resume, release and
 * video-mode calls are passed on to the renderer.
 */
package com.bramelia.wzplayer;

import android.content.Context;

import android.opengl.GLSurfaceView;

public class WzPlayerSurface  extends GLSurfaceView{
	private WzPlayerRender	m_renderer		= null;
	
	private	static	WzPlayerSurface	_callRefresh = null;
	
	public WzPlayerSurface(Context context) {
		super(context);
		
		setEGLContextClientVersion(2);
		// Before layout the view reports 0 by 0; the real size reaches the renderer through
		// onSurfaceChanged.
		m_renderer		= new WzPlayerRender(getWidth(), getHeight());
		setRenderer(m_renderer);
		// render only when requested through refreshVideo()
		setRenderMode(RENDERMODE_WHEN_DIRTY);
        
        requestFocus();
        setFocusableInTouchMode(true);
	}

	public void SetCallRefresh(WzPlayerSurface callRefresh){
		_callRefresh = callRefresh;
	}
    
	public static int refreshVideo(){
		if(_callRefresh != null){
			_callRefresh.requestRender();
		}
        return 0;
	}
	public void onPause(){
		super.onPause();
        m_renderer.setState(1);
	}
	
	public void onRelease(){
		m_renderer.Release();
	}

	public void onResume(){
		super.onResume();
        m_renderer.setState(0);
	}

	public void setVideo(int mode, int sw, int sh, int vw, int vh){
		m_renderer.setVideoMode(mode, sw, sh, vw, vh);
	}
}
