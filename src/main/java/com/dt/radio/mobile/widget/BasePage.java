package com.dt.radio.mobile.widget;

import com.v.mobile.ui.FadePage;

/**
 * Page whose subclasses supply a layout id through getLayoutId.
 */
public abstract class BasePage extends FadePage {
    
    public abstract int getLayoutId();
}
