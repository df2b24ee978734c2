/*
 * ViewPager that logs when constructed and answers every hit test with true after logging the
 * event, so any motion event counts as a hit.
 */
package com.dt.radio.mobile.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;

import com.dt.radio.mobile.gesture.TouchHitTarget;

public class InterceptViewPager extends ViewPager implements TouchHitTarget {

    public InterceptViewPager(Context activity) {
        super(activity);
        Log.i("XStuntLayout", "XViewPager");
    }

    @Override
    public boolean hitTest(MotionEvent ev) {
        Log.i("XStuntLayout", "isRequestInterceptTouchEvent:" + ev);
        return true;
    }
}
