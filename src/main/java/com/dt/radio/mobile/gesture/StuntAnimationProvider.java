/*
 * Contract StuntLayout drives: the type picks the accepted swipe directions, move animations
 * follow the drag, and checkSwipe chooses release or restore.
 */
package com.dt.radio.mobile.gesture;

import android.view.MotionEvent;
import android.view.animation.Animation;

public interface StuntAnimationProvider {
    int getType();

    void setDownPoint(float x, float y, boolean valid);

    boolean checkSwipe(MotionEvent ev);

    Animation getRestoreAnimation();

    Animation getMoveAnimation(MotionEvent e);

    Animation getReleaseAnimation();
}
