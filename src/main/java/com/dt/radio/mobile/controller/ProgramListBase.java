package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.NewsListView;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * List screen base rendered by NewsListView; every index accessor expects an index from 0 up to,
 * but not including, getCount().
 */
public abstract class ProgramListBase extends BaseScreen {
    public ProgramListBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new NewsListView(this).initLayout();
    }

    public abstract String getTitle(int idx);

    public abstract int getCount();

    public abstract String getUrl(int idx);

    public abstract String getDescription(int idx);

    public abstract String getIcon(int idx);

    public abstract String getName(int idx);

    public abstract void refresh();

    public abstract int getType(int idx);

    public abstract void removeAt(int idx);

    public abstract void clear();

    public abstract long getTimestamp(int idx);

    public abstract String getPath(int idx);

    public abstract boolean isEmpty();

}
