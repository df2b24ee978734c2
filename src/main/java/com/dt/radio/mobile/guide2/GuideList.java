/*
 * Base for list screens whose content view is a RegionPage built around the screen itself;
 * subclasses such as AreaGuide supply the item count, labels and selection handler.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.mobile.channel.RegionPage;
import com.dt.radio.mobile.widget.BaseListScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class GuideList extends BaseListScreen {
    public GuideList() {
    }

    public abstract int getSize();

    public abstract String getLabel(int index);

    public abstract void onSelect(int index);

    @Override
    protected BaseLayout createContentView() {
        return (new RegionPage(this)).initLayout();
    }
}
