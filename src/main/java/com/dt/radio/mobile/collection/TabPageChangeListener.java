/*
 * Keeps the tab row in step with the pager: the selected page's tab turns white and the other two
 * grey, and the indicator follows scrolling continuously.
 */
package com.dt.radio.mobile.collection;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dt.radio.mobile.widget.SegmentView;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final TextView tab1;
	final TextView tab2;
	final TextView tab3;
	final SegmentView indicator;
	
	@SuppressWarnings("unused")
	TabPageChangeListener(PlaylistTabsView playlist, TextView tab1, TextView tab2, TextView tab3, SegmentView indicator) {
		this.tab1 = tab1;
		this.tab2 = tab2;
		this.tab3 = tab3;
		this.indicator = indicator;
	}
	
	@Override
	public void onPageSelected(int index) {
		// Indices other than 0 to 2 leave the colours unchanged.
		if (index == 0) {
			tab1.setTextColor(0xFFFFFFFF);
			tab2.setTextColor(0xFFC6C6C7);
			tab3.setTextColor(0xFFC6C6C7);
		} else if (index == 1) {
			tab1.setTextColor(0xFFC6C6C7);
			tab2.setTextColor(0xFFFFFFFF);
			tab3.setTextColor(0xFFC6C6C7);
		} else if (index == 2) {
			tab1.setTextColor(0xFFC6C6C7);
			tab2.setTextColor(0xFFC6C6C7);
			tab3.setTextColor(0xFFFFFFFF);
		}
	}
	
	@Override
	public void onPageScrolled(int index, float offset, int offpx) {
		// Position plus fraction gives a continuous offset; halfway from page 0 to page 1 passes
		// 0.5, so the indicator can sit between tabs.
		indicator.setOffset(index + offset);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		//do nth
	}
}
