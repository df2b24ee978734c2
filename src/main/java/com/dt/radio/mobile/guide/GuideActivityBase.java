/*
 * Abstract guide screen whose content is a GuidePagesView. That view calls runStartup when its
 * last page is tapped.
 */
package com.dt.radio.mobile.guide;

import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;
import com.dt.radio.mobile.guide.views.GuidePagesView;

public abstract class GuideActivityBase extends BaseScreen {
    public GuideActivityBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new GuidePagesView(this).initLayout();
    }

    public abstract void runStartup();
}
