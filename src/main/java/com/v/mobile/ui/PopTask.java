package com.v.mobile.ui;

/**
 * Removes the view before delivering the result. onFinished then destroys this screen on a new
 * thread.
 */
class PopTask implements Runnable {

    final PopAnimationListener owner;

    PopTask(PopAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.screen.parent.popScreen(owner.screen);
        owner.screen.getContainer().setLocked(false);
        owner.screen.invokeListener(owner.screen.resultListener, owner.result);
        owner.screen.onFinished(owner.screen.activity);
    }

}
