/*
 * Restarts the auto-rotation delay whenever a page becomes selected, whether by the user or by the
 * rotation task.
 */
package com.dt.radio.mobile.channel;

import android.support.v4.view.ViewPager;

/**
 * 
 * ViewPager页面改变事件，重新开始自动轮换计时
 *
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MainPageView owner;
	final Runnable scrollTask;

	PageChangeListener(MainPageView owner, Runnable scrollTask) {
		this.owner = owner;
		this.scrollTask = scrollTask;
	}

	@Override
	public void onPageSelected(int position) {//轮换间隔：3秒
		// Removing the pending run before posting again restarts the full 3000 ms wait from this
		// page change instead of adding a second scheduled run.
		owner.removeCallbacks(scrollTask);
		owner.postDelayed(scrollTask, 3000);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
