/*
 * Pager adapter over a fixed array of pre-built views. Each page's view is itself the key object,
 * so isViewFromObject is a plain identity check.
 */
package com.dt.radio.mobile.channel;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 
 * ViewPager适配器
 *
 */
class ViewPagerAdapter extends PagerAdapter {
	
	final MainPageView owner;
	final View[] views;
	
	ViewPagerAdapter(MainPageView owner, View[] views){
		this.owner = owner;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so destroyItem must remove it before the pager
		// instantiates the same position again.
		container.addView(views[position]);
		return views[position];
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views[position]);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
