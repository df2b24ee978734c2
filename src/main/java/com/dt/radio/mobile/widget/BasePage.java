package com.dt.radio.mobile.widget;

import com.v.mobile.ui.FadePage;

/**
 * Page whose subclasses supply a background drawable id through getBackgroundId.
 */
public abstract class BasePage extends FadePage {
    
    public abstract int getBackgroundId();
}
