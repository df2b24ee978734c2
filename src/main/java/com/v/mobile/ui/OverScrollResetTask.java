package com.v.mobile.ui;

/**
 * Turns over-scroll back off and removes the enter animation that was set with fill-after.
 */
class OverScrollResetTask implements Runnable {

    final EnterAnimationListener owner;

    OverScrollResetTask(EnterAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.screen.container.setOverScroll(false);
        owner.view.clearAnimation();
    }

}
