/*
 * Listens to a REAL screen's exit animation. When it starts, the container is locked and a
 * CloseTask is posted on the main handler after the stored animation's duration. That task unlocks
 * the container, finishes the activity and delivers the result.
 */
package com.v.mobile.ui;

import android.view.animation.Animation;

import com.v.mobile.ui.anim.BaseAnimationListener;

class CloseAnimationListener extends BaseAnimationListener {

    final BaseScreen screen;
    final Object result;
    final Animation animation;

    CloseAnimationListener(BaseScreen screen,
                           Object result,
                           Animation animation) {
        this.screen = screen;
        this.result = result;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        screen.getContainer().setLocked(true);
        screen.getHandler().postDelayed(new CloseTask(this), this.animation.getDuration());
    }

}
