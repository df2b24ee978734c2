package com.v.mobile.ui;

/**
 * The finish runs after the animation ends, and the result is delivered after the finish.
 */
class CloseTask implements Runnable {

    final CloseAnimationListener owner;

    CloseTask(CloseAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.screen.getContainer().setOverScroll(false);
        // Over-scroll is turned off before finishing so the container no longer swallows keys.
        owner.screen.activity.finish();
        owner.screen.invokeListener(owner.screen.resultListener, owner.result);
    }

}
