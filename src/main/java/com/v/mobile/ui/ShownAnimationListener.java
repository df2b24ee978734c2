package com.v.mobile.ui;

import android.view.animation.Animation;

import com.v.mobile.ui.anim.BaseAnimationListener;

/**
 * Tells the screen's shown listener that its enter animation has completed.
 */
class ShownAnimationListener extends BaseAnimationListener {

    final BaseScreen screen;

    ShownAnimationListener(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The listener is read when the animation ends, so setting or clearing it after the
        // animation began still counts.
        if (screen.shownListener != null) {
            // The end carries no value.
            screen.shownListener.accept(null);
        }
    }
}
