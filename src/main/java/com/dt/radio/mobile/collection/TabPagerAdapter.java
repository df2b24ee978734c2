/*
 * Serves a fixed array of already-built views as pager pages. Each page object is the view itself:
 * it is added to the container on creation and removed on destruction, so isViewFromObject is an
 * identity check.
 */
package com.dt.radio.mobile.collection;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TabPagerAdapter extends PagerAdapter {
	View[] pages;
	
	TabPagerAdapter(PlaylistTabsView playlist, View[] pages) {
		this.pages = pages;
	}
	
	@Override
	public int getCount() {
		return pages.length;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages[position]);
		return pages[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages[position]);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
