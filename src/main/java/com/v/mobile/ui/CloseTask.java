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
        owner.screen.getContainer().setLocked(false);
        // The container is unlocked before finishing so it no longer swallows keys.
        owner.screen.activity.finish();
        owner.screen.invokeListener(owner.screen.resultListener, owner.result);
    }

}
