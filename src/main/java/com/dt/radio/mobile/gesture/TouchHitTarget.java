/*
 * Child view that may claim a swipe, keeping it from becoming a stunt.
 */
package com.dt.radio.mobile.gesture;

import android.view.MotionEvent;

public interface TouchHitTarget {
    boolean hitTest(MotionEvent ev);
}
