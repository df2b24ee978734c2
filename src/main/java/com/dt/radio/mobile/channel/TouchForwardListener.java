/*
 * Touch listener that feeds every event to the owner's gesture detector and returns its result, so
 * an event counts as consumed only when the detector handles it.
 */
package com.dt.radio.mobile.channel;

import android.view.MotionEvent;
import android.view.View;

/**手势监听器
 * 
 * 
 */
class TouchForwardListener implements View.OnTouchListener {
	final MainPageView owner;
	TouchForwardListener(MainPageView owner){
		this.owner = owner;
	}
	
	//交给手势检测器处理并返回其结果
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return owner.gestureDetector.onTouchEvent(event);
	}
}
