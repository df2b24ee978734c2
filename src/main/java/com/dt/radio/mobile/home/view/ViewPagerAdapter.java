package com.dt.radio.mobile.home.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the fixed views passed in; each page object is its own view.
 */
class ViewPagerAdapter extends PagerAdapter {
	final MainPageView page;
	final View[] views;

	ViewPagerAdapter(MainPageView page, View[] views) {
		this.page = page;
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		// Remove a particular view
		arg0.removeView(views[arg1]);
	}

	@Override
	public int getCount() { // Return the current number of views available.
		return views.length;
	}

	@Override
	public Object instantiateItem(ViewGroup arg0, int arg1) { // Adds the view for a
												// particular position to the container
		arg0.addView(views[arg1]);
		// The returned object must be the view itself for isViewFromObject to match it.
		return views[arg1];
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1; // The page object is the view itself
	}
}
