package com.v.mobile.ui;

/**
 * Unlocks the container and removes the enter animation that was set with fill-after.
 */
class UnlockTask implements Runnable {

    final EnterAnimationListener owner;

    UnlockTask(EnterAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.screen.container.setLocked(false);
        // Clearing the fill-after animation drops the end state it held the view in.
        owner.view.clearAnimation();
    }

}
