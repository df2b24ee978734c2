/*
 * Abstract screen that adds only a public no-argument constructor to FadePage.
 */
package com.v.mobile.ui;

public abstract class ScreenFrame extends FadePage {

    public ScreenFrame() {
        super();
    }
}
