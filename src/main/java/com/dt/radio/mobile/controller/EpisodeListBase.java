package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.SearchPage;
import com.dt.radio.mobile.widget.BaseListScreen;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Search result list rendered by SearchPage: the news results, then the radio results, then the
 * books, as many as getNewsCount, getRadioCount and getBookCount say.
 */
public abstract class EpisodeListBase extends BaseListScreen {
    public EpisodeListBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new SearchPage(this).initLayout();
    }

    public abstract String getDate(int num);

    public abstract String getDuration(int num);

    public abstract String getTime(int num);

    public abstract String getTitle(int num);

    public abstract String getAlbum(int num);

    public abstract int getType(int num);

    public abstract void select(int num);

    public abstract int getCount();

    public abstract long getFileSize(int num);

    public abstract int getNewsCount();

    public abstract String getImageUrl(int num);

    public abstract int getBookCount();

    public abstract int getRadioCount();
}
