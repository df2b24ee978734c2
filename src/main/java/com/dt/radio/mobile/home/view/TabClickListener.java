/*
 * Maps clicks on three tab labels to pager pages 0, 1 and 2 by comparing the clicked view's
 * identity with each tab; a click from any other view changes nothing.
 */
package com.dt.radio.mobile.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener {
	final MainPageView page;
	final TextView firstTab;
	final ViewPager pager;
	final TextView secondTab;
	final TextView thirdTab;

	TabClickListener(MainPageView page, TextView firstTab, ViewPager pager,
			TextView secondTab, TextView thirdTab) {
		this.page = page;
		this.firstTab = firstTab;
		this.pager = pager;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
	}

	@Override
	public void onClick(View v) {
		if (v == firstTab) {
			pager.setCurrentItem(0);
		} else if (v == secondTab) {
			pager.setCurrentItem(1);
		} else if (v == thirdTab) {
			pager.setCurrentItem(2);
		}
	}
};
