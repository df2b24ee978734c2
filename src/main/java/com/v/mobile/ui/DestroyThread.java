/*
 * Runs a screen's destroy() on its own thread; onFinished starts it.
 */
package com.v.mobile.ui;

class DestroyThread extends Thread {

    final BaseScreen screen;

    DestroyThread(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.destroy();
    }
}
