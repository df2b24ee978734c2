package com.dt.radio.mobile.widget;

/**
 * Screen whose subclasses supply the drawable id of their background.
 */
public abstract class BaseDialog extends com.v.mobile.ui.BaseScreen {

    /**
     * @return the drawable id of the background
     */
    public abstract int getBackgroundId();
}
