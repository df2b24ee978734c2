/*
 * Abstract data source for a screen whose content is a MainPageView built around it. Subclasses
 * supply per-item titles, subtitles, dates, durations, times, file sizes and covers, the item and
 * push counts, a title, status and mode. They also handle selecting items or push entries,
 * refreshing, loading more and opening the play page, and provide the menu page.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.mobile.channel.MainPageView;
import com.dt.radio.mobile.menu.SelectPageBase;
import com.dt.radio.mobile.widget.BaseListScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class GuideSource extends BaseListScreen {
    public GuideSource() {
    }

    public abstract int getCount();

    public abstract String getDate(int index);

    public abstract String getDuration(int index);

    public abstract String getItemTitle(int index);

    public abstract String getSubtitle(int index);

    public abstract String getCoverUrl(int index);

    public abstract void select(int index);

    public abstract String getTime(int index);

    public abstract void selectPush(int index);

    public abstract void refresh();

    public abstract String getCover(int index);

    public abstract int getMode();

    public abstract long getFileSize(int index);

    public abstract void loadMore();

    public abstract String getTitle();

    public abstract boolean hasMore();

    public abstract int getPushCount();

    public abstract String getStatus();

    public abstract void openPlayPage();

    public abstract SelectPageBase getMenuPage();

    @Override
    protected BaseLayout createContentView() {
        return (new MainPageView(this)).initLayout();
    }
}
