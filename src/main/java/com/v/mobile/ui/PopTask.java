package com.v.mobile.ui;

/**
 * Removes the view before delivering the result. onCreate then destroys this screen on a new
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
        owner.screen.getContainer().setOverScroll(false);
        owner.screen.invokeListener(owner.screen.resultListener, owner.result);
        owner.screen.onCreate(owner.screen.activity);
    }

}
