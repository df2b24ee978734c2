package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.SearchPage;
import com.dt.radio.mobile.widget.BaseListScreen;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Paged list screen rendered by SearchPage; getPage and getPageSize describe which slice of
 * getTotal is loaded.
 */
public abstract class EpisodeListBase extends BaseListScreen {
    public EpisodeListBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new SearchPage(this).initLayout();
    }

    public abstract String getName(int num);

    public abstract String getAuthor(int num);

    public abstract String getCover(int version);

    public abstract String getLink(int num);

    public abstract String getSummary(int num);

    public abstract int getRating(int num);

    public abstract void select(int num);

    public abstract int getCount();

    public abstract long getTimestamp(int num);

    public abstract int getTotal();

    public abstract String getUrl(int version);

    public abstract int getPage();

    public abstract int getPageSize();
}
