package com.dt.radio.mobile.guide2;

import com.dt.radio.mobile.channel.MainPageView;
import com.dt.radio.mobile.menu.SelectPageBase;
import com.dt.radio.mobile.widget.BaseListScreen;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Abstract list screen whose items are addressed by index; the MainPageView layout built here
 * reads its data through these accessors.
 */
public abstract class GuideSource extends BaseListScreen {
    public GuideSource() {
    }

    public abstract int getCount();

    public abstract String getName(int index);

    public abstract String getDesc(int index);

    public abstract String getUrl(int index);

    public abstract String getTag(int index);

    public abstract String getExtra(int index);

    public abstract void select(int index);

    public abstract String getIcon(int index);

    public abstract void setIndex(int index);

    public abstract void reload2();

    public abstract String getCover(int index);

    public abstract int getMode();

    public abstract long getId(int index);

    public abstract void refresh();

    public abstract String getTitle();

    public abstract boolean isEmpty();

    public abstract int getPosition();

    public abstract String getStatus();

    public abstract void clear();

    public abstract SelectPageBase getRecordList();

    @Override
    protected BaseLayout createContentView() {
        // The content view is built fresh each time this is called.
        return (new MainPageView(this)).initLayout();
    }
}
