/*
 * Pager adapter over a fixed array of guide page views. Each page view is added when the pager
 * asks for it and removed when released. The view itself serves as the page key.
 */
package com.dt.radio.mobile.guide.views;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final GuidePagesView owner;
    final View[] pages;

    GuidePagerAdapter(GuidePagesView owner, View[] pages) {
        this.owner = owner;
        this.pages = pages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The key compared here is the view that instantiateItem returns, so identity is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    /**
     * Removes the view stored at this position; the object argument is not used.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(pages[position]);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(pages[position]);
        return pages[position];
    }

}
