package com.dt.radio.mobile.collection;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * Maps each tab to its pager index through identity comparison.
 */
class TabClickListener implements View.OnClickListener {
	final TextView tab1;
	final ViewPager pager;
	final TextView tab2;
	final TextView tab3;
	@SuppressWarnings("unused")
	TabClickListener(PlaylistTabsView playlist, TextView tab1, ViewPager pager, TextView textView, TextView myTab) {
		this.tab1 = tab1;
		this.pager = pager;
		this.tab2 = textView;
		this.tab3 = myTab;
	}
	
	@Override
	public void onClick(View tab) {
		// Any other view leaves the current page unchanged.
		if (tab == tab1) {
			pager.setCurrentItem(0);
		} else if (tab == tab2) {
			pager.setCurrentItem(1);
		} else if (tab == tab3) {
			pager.setCurrentItem(2);
		}
	}
}
