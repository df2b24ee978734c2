/*
 * Abstract screen whose content is a NewsListView. Subclasses expose each program's date,
 * duration, time, title, album, type, file size and image URL by index, for indexes below
 * getCount. They handle playing, refreshing and paging, where loadMore fetches the next page and
 * hasMore tells the view whether another exists.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.NewsListView;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class ProgramListBase extends BaseScreen {
    public ProgramListBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new NewsListView(this).initLayout();
    }

    public abstract String getDate(int idx);

    public abstract int getCount();

    public abstract String getDuration(int idx);

    public abstract String getTime(int idx);

    public abstract String getTitle(int idx);

    public abstract String getAlbum(int idx);

    public abstract void loadMore();

    public abstract int getType(int idx);

    public abstract void play(int idx);

    public abstract void refresh();

    public abstract long getFileSize(int idx);

    public abstract String getImageUrl(int idx);

    public abstract boolean hasMore();

}
