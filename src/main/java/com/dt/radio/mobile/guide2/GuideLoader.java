/*
 * Answers a channel list screen from two PlaybackParamsList instances. list backs the rows and
 * grows a page at a time through request, while pushList backs the cover pager. Row text is cut
 * out of each item's album and lyric strings, and a tap on either kind goes through play, which
 * loads the player queue.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.DtMediaListActivity;
import com.dt.radio.mobile.menu.MainMenuPage;
import com.dt.radio.mobile.menu.SelectPageBase;
import com.dt.radio.mobile.playback.PlayPage;
import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.TaskListener;

import java.util.ArrayList;

/**
 * Channel list screen: a pager of pushed covers over a paged list of news (mode 0), radio (mode 1)
 * or books (mode 2) of one class; a row or cover tap plays it.
 */
public class GuideLoader extends GuideSource {

    PlaybackParamsList list;
    private final PlaybackParamsList pushList;
    private final MediaParams params;
    private final int mode;
    boolean hasMore;
    int page = 1;
    LoadingPage loadingView;

    public GuideLoader(PlaybackParamsList list, PlaybackParamsList pushList, MediaParams params, int mode) {
        this.list = list;
        this.pushList = pushList;
        this.params = params;
        this.mode = mode;
        // Radio lists come whole; the other modes page by 15.
        this.hasMore = mode != 1 && list.size() >= 15;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public String getDate(int index) {
        String album = this.list.getItem(index).getAlbum();
        // Takes the text from index 5 up to the first space: for an album of "2014-03-05 08:30"
        // the space is at 10, giving "03-05". The album needs a space at index 5 or later, or
        // substring throws.
        return album.substring(5, album.indexOf(' '));
    }

    @Override
    public String getDuration(int index) {
        // Turns prime marks into clock form, so "3′25″" becomes "3:25".
        return this.list.getItem(index).getLyric().replace('\u2032', ':').replace("\u2033", "");
    }

    @Override
    public String getItemTitle(int index) {
        return this.list.getItem(index).getTitle();
    }

    @Override
    public String getSubtitle(int index) {
        return this.list.getItem(index).getAlbum();
    }

    @Override
    public String getCoverUrl(int index) {
        return this.list.getItem(index).getImageUrl();
    }

    @Override
    public void select(int index) {
        play(this.list, index);
    }

    @Override
    public String getTime(int index) {
        String album = this.list.getItem(index).getAlbum();
        // Returns everything after the first space, "08:30" in the getDate example; with no space,
        // indexOf gives -1, so the whole album comes back.
        return album.substring(album.indexOf(' ') + 1);
    }

    @Override
    public void selectPush(int index) {
        play(this.pushList, index);
    }

    @Override
    public void refresh() {
        // Asks again for page 1, with a listener of its own.
        request(1, new RefreshStartListener(this));
    }

    @Override
    public String getCover(int index) {
        return this.pushList.getItem(index).getImageUrl();
    }

    @Override
    public int getMode() {
        return this.mode;
    }

    @Override
    public long getFileSize(int index) {
        return this.list.getItem(index).getFileSize();
    }

    @Override
    public void loadMore() {
        // The counter moves before the request, so since page starts at 1 the first call asks for
        // page 2.
        request(++this.page, new NextLoadListener(this));
    }

    @Override
    public String getTitle() {
        return this.params.getTitle();
    }

    @Override
    public boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public int getPushCount() {
        return this.pushList.size();
    }

    @Override
    public String getStatus() {
        PlaybackParams param = AppHolder.getCurrentChapter();
        // With nothing current it returns the fixed text. Status 2 shows title and extra, status 3
        // album and title, and any other status the title alone; each pair is joined by a dash.
        return param == null ? "当前没有播放节目":(param.getStatus() == 2?(param.getTitle()+"—"+param.getExtra()):(param.getStatus() == 3?(param.getAlbum()+"—"+param.getTitle()):param.getTitle()));
    }

    @Override
    public void openPlayPage() {
        attachChild(new PlayPage());
    }

    @Override
    public SelectPageBase getMenuPage() {
        return new MainMenuPage();
    }

    @Override
    public int getBackgroundId() {
        // Looks up the background resource picked by AppHolder's index in its bgImages table.
        return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
    }

    @Override
    public Class getActivityClass() {
        return DtMediaListActivity.class;
    }

    @Override
    public boolean onMenuPressed() {
        // Hands the key to whatever listens for "menuKeyDown" and returns true for every press.
        postEvent("menuKeyDown", null);
        return true;
    }

    /**
     * Requests one page of this class: books in mode 2, news otherwise.
     */
    private void request(int page, TaskListener listener) {
        // A fresh MediaParams carries only the class id and the page, so nothing else from params
        // goes into the request.
        MediaParams param = new MediaParams();
        param.setId(this.params.getId());
        param.setCurrentPage(page);
        if (this.mode == 2) {
            AppHolder.getRequestService().getBookList(param, 0, listener);
        } else {
            // Radio, mode 1, goes this way too, to getNewsList.
            AppHolder.getRequestService().getNewsList(param, 0, listener);
        }
    }

    /**
     * Plays the item with the items of the same status around it; a book plays alone, from its
     * collection entry when there is one.
     */
    private static void play(PlaybackParamsList items, int position) {
        PlaybackParams selected = items.getItem(position);
        ArrayList<PlaybackParams> childList = new ArrayList<PlaybackParams>();
        // This is the tapped item's position inside childList. It stays 0 on both book branches,
        // where the list holds a single item.
        int index = 0;
        if (selected.getStatus() != 2) {
            for (int i = 0; i < items.size(); i++) {
                PlaybackParams temp = items.getItem(i);
                if (selected.getStatus() == temp.getStatus()) {
                    childList.add(temp);
                }
                // The tapped item always matches its own status, so it was just added and is the
                // last entry. Statuses 1, 3, 1, 1 with position 2 give a childList of items 0, 2
                // and 3 and an index of 1.
                if (i == position) {
                    index = childList.size() - 1;
                }
            }
        } else if (AppHolder.getRecordStore().hasCollection(selected.getId())) {
            // The collection's stored channel is played in place of the list's item.
            childList.add(AppHolder.getRecordStore().findCollection(selected.getId()).getChannel());
        } else {
            childList.add(selected);
        }
        AppHolder.getPlayerQueue().setItems(childList);
        AppHolder.getPlayerQueue().playItem(index, "open");
    }
}
