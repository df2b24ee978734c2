package com.v.mobile.ui;

import android.view.animation.Animation;

import com.v.mobile.ui.anim.BaseAnimationListener;

/**
 * Tells the screen's finish listener that its enter animation has completed.
 */
class ExitAnimationListener extends BaseAnimationListener {

    final BaseScreen screen;

    ExitAnimationListener(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (screen.finishListener != null) {
            screen.finishListener.accept(null);
        }
    }
}
