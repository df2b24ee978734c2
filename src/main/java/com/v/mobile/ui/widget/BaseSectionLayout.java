/*
 * Section layout whose onInit sets the subclass's background, adds a full-width spacer
 * getOwnHeight() dip tall, and then calls populate with that height as the top margin so content
 * can start below the spacer.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseSectionLayout extends BaseLayout{

    public BaseSectionLayout(Context context) {
        super(context);
    }

    @Override
    protected void onInit(Context context, ScreenMetrics metrics){
        super.onInit(context, metrics);
        setBackgroundResource(getOwnBackgroundResourceId());
        View spaceView = new View(context);
        // MATCH_PARENT passes through RelativeParams unchanged; the height is in dip.
        addView(spaceView,ViewGroup.LayoutParams.MATCH_PARENT,getOwnHeight());
        populate(context,metrics,getOwnHeight());
    }

    abstract public int getOwnBackgroundResourceId();

    abstract public void populate(Context context, ScreenMetrics metrics, int topMarginDip);

    /**
     * Read twice in each onInit, so it should return the same value both times.
     */
    abstract public int getOwnHeight();

}
