/*
 * Keeps the tab bar in step with the pager: while pages scroll, the indicator follows the
 * fractional page position, and once a page is selected its tab turns white and the other two
 * grey.
 */
package com.dt.radio.mobile.home.view;

import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.dt.radio.mobile.widget.SegmentView;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainPageView page;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;
	final SegmentView indicator;

	TabPageChangeListener(MainPageView page, TextView firstTab,
			TextView secondTab, TextView thirdTab, SegmentView indicator) {
		this.page = page;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		// Positions outside 0 to 2 match no branch and leave all tab colors unchanged.
		if (position == 0) {
			firstTab.setTextColor(0xffffffff);
			secondTab.setTextColor(0xffc6c6c7);
			thirdTab.setTextColor(0xffc6c6c7);
		} else if (position == 1) {
			firstTab.setTextColor(0xffc6c6c7);
			secondTab.setTextColor(0xffffffff);
			thirdTab.setTextColor(0xffc6c6c7);

		} else if (position == 2) {
			firstTab.setTextColor(0xffc6c6c7);
			secondTab.setTextColor(0xffc6c6c7);
			thirdTab.setTextColor(0xffffffff);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Adding the fraction moves the indicator smoothly; halfway from page 0 to page 1 the
		// offset is 0.5.
		indicator.setOffset(position + positionOffset);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
