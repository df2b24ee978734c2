package com.v.mobile.ui;

import android.view.animation.Animation;

import com.v.mobile.ui.anim.BaseAnimationListener;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Locks the container for the length of a pushed child's enter animation, so keys are blocked
 * meanwhile.
 */
class EnterAnimationListener extends BaseAnimationListener {

    final BaseScreen screen;
    final BaseLayout view;

    EnterAnimationListener(BaseScreen screen, BaseLayout view) {
        this.screen = screen;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        screen.container.setLocked(true);
        // The reset is timed by the animation's duration, not by onAnimationEnd.
        screen.getHandler().postDelayed(new UnlockTask(this), animation.getDuration());
    }
}
