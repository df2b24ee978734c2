/*
 * Maps a click on one of the three tab views to ViewPager page 0, 1 or 2, comparing the clicked
 * view by identity; any other view is ignored. The resulting page change then reaches
 * TabPageChangeListener.
 */
package com.dt.radio.mobile.collection;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener {
	final TextView tab1;
	final ViewPager pager;
	final TextView tab2;
	final TextView tab3;
	@SuppressWarnings("unused")
	TabClickListener(PlaylistTabsView playlist, TextView tab1, ViewPager pager, TextView tab2, TextView tab3) {
		this.tab1 = tab1;
		this.pager = pager;
		this.tab2 = tab2;
		this.tab3 = tab3;
	}
	
	@Override
	public void onClick(View tab) {
		if (tab == tab1) {
			pager.setCurrentItem(0);
		} else if (tab == tab2) {
			pager.setCurrentItem(1);
		} else if (tab == tab3) {
			pager.setCurrentItem(2);
		}
	}
}
