package com.dt.radio.mobile.widget;

/**
 * Screen whose subclasses supply the id of their content view.
 */
public abstract class BaseDialog extends com.v.mobile.ui.BaseScreen {

    /**
     * @return the view id of the content view
     */
    public abstract int getViewId();
}
