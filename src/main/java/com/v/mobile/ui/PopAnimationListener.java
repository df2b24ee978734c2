/*
 * Listens to a CHILD screen's exit animation. When it starts, the shared container is locked and a
 * PopTask is posted for the animation's duration. That task pops the view, unlocks, delivers the
 * result and calls onFinished.
 */
package com.v.mobile.ui;

import android.view.animation.Animation;

import com.v.mobile.ui.anim.BaseAnimationListener;

class PopAnimationListener extends BaseAnimationListener {

    final BaseScreen screen;
    final Object result;
    final Animation animation;

    PopAnimationListener(BaseScreen screen,
                         Object result,
                         Animation animation) {
        this.screen = screen;
        this.result = result;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        screen.getContainer().setLocked(true);
        screen.getHandler().postDelayed(new PopTask(this), this.animation.getDuration());
    }

}
