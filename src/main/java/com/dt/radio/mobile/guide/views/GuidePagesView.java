/*
 * Full-screen guide made of five images in a ViewPager, one drawable per page. Only the fifth
 * image has a click listener. Tapping it calls the guide screen's runStartup through
 * GuideNextListener. The pager's own background is the first guide image, and GuidePagerAdapter
 * supplies the five pages in order.
 */
package com.dt.radio.mobile.guide.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.guide.GuideActivityBase;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class GuidePagesView extends BaseLayout {

    /**
     * The guide screen that GuideNextListener calls back into when the last page is tapped.
     */
    GuideActivityBase activity;

    public GuidePagesView(GuideActivityBase activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onInit(Context context, ScreenMetrics screenMetrics) {
        super.onInit(context, screenMetrics);

        ImageView ll1 = new ImageView(context);
        ll1.setBackgroundResource(DrawableIds.guide1);

        ImageView ll2 = new ImageView(context);
        ll2.setBackgroundResource(DrawableIds.guide2);

        ImageView ll3 = new ImageView(context);
        ll3.setBackgroundResource(DrawableIds.guide3);

        ImageView ll4 = new ImageView(context);
        ll4.setBackgroundResource(DrawableIds.guide4);


        ImageView ll5 = new ImageView(context);
        ll5.setBackgroundResource(DrawableIds.guide5);
        // Only the last page responds to taps, so the user must page through all five before
        // startup continues.
        ll5.setOnClickListener(new GuideNextListener(this));


        ViewPager mPager = new ViewPager(context);
        // The first guide image is also the pager background, so it shows behind the pages.
        mPager.setBackgroundResource(DrawableIds.guide1);

        // 当要存入多个界面并需要滚动来查看时,就通过适配器对ViewPager进行填充
        final View[] views = new View[]{ll1, ll2, ll3, ll4, ll5};

        mPager.setCurrentItem(1);

        mPager.setAdapter(new GuidePagerAdapter(this, views));

        // The pager is the only child of this layout.
        this.addChild(mPager, new RelativeParams(context, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F));
    }


}
