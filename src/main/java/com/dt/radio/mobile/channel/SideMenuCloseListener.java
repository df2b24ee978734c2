/*
 * Animation listener that acts when the side-menu closing animation ends. It gives the page
 * background full-size layout params again, clears its animation, re-enables the menu button and
 * hides both masks.
 */
package com.dt.radio.mobile.channel;

import android.view.View;
import android.view.animation.Animation;

import com.v.mobile.ui.widget.RelativeParams;

/**侧边栏关闭动画结束后还原布局并清除动画
 * 
 * 
 */
class SideMenuCloseListener implements Animation.AnimationListener {

	final MainPageView owner;
	
	SideMenuCloseListener(MainPageView owner){
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		// New RelativeParams are built here rather than reused, and they replace whatever params
		// the background currently has.
		final RelativeParams layoutParams = new RelativeParams(owner.getContext(), 0, 0, 0, 0, -1, -1); //还原之前布局参数
		owner.getLayoutBackground().setLayoutParams(layoutParams);//重置布局参数
		owner.getLayoutBackground().clearAnimation();//清楚动画
		owner.menuButton.setEnabled(true);//激活侧边菜单
		owner.menuMask.setVisibility(View.INVISIBLE);//遮罩不可见
		owner.menuMask.setEnabled(true);
		owner.sideMenuMask.setVisibility(View.INVISIBLE);
		// -1 marks the menu as closed; FlingGestureListener closes the menu only when this value
		// is 1.
		owner.menuState = -1;//更新状态
	}
}
