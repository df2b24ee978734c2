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
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Remove a particular view
		container.removeView(views[position]);
	}

	@Override
	public int getCount() { // Return the current number of views available.
		return views.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) { // Adds the view for a
												// particular position to the container
		container.addView(views[position]);
		// The returned object must be the view itself for isViewFromObject to match it.
		return views[position];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object; // The page object is the view itself
	}
}
