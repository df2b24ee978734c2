/*
 * Guide page listing the chapters of the given MediaParams; selecting one dispatches on the
 * chapter's offset. Offsets 0, 1 and 2 each queue the current channel's push request with a news,
 * type or book list request and a matching listener, offset 4 opens the area list, loading it
 * first if it is not cached, and other offsets do nothing. All the listeners share one
 * LoadingPage. A first-run flag in shared preferences decides whether back posts closeGuide or
 * dismisses the page.
 */
package com.dt.radio.mobile.guide2;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.MediaParamsList;
import com.v.task.TaskQueue;

public class MainGuide extends GuidePage {

    // 节目单参数
    private final MediaParams settings;
    /**
     * Chapters taken from settings once at construction; titles, count, item types and selection
     * all index into it.
     */
    private final MediaParamsList store;

    public MainGuide(MediaParams settings) {
        this.settings = settings;
        this.store = this.settings.getChapters();

        this.loadingView = new LoadingPage();
    }

    @Override
    public String getTitle(int index) {
        String title = this.store.getItem(index).getTitle();

        return title;
    }

    @Override
    public int getBackgroundId() {
        int imageId = AppHolder.bgImages[AppHolder.getBackgroundIndex()];

        return imageId;
    }

    @Override
    public int getCount() {
        return this.store.size();
    }

    @Override
    public void onSelect(int index) {
        final MediaParams chapter = this.store.getItem(index);

        if (chapter.getOffset() == 0) {
            MediaParams newChannel = new MediaParams();
            newChannel.setId(chapter.getId());
            // Asks for the first page of the chapter's list by id.
            newChannel.setCurrentPage(1);
            MediaParams curChannel = new MediaParams();
            curChannel.setId(AppHolder.getChannelInfo().getId());

            // Push first, list second: NewsListListener reads results 0 and 1 in that order.
            TaskQueue event = new TaskQueue();
            event.add(AppHolder.getRequestService().getPush(curChannel, false));
            event.add(AppHolder.getRequestService().getNewsList(newChannel, false));

            AppHolder.getHttpClient().postTask(event, 0, new NewsListListener(this, chapter));
        }
        else if (chapter.getOffset() == 1) {
            MediaParams clsList = new MediaParams();
            // Offset-1 chapters are looked up by title, not id, and without a page number.
            clsList.setTitle(chapter.getTitle());
            MediaParams curChannel = new MediaParams();
            curChannel.setId(AppHolder.getChannelInfo().getId());

            TaskQueue event = new TaskQueue();
            event.add(AppHolder.getRequestService().getPush(curChannel, false));
            event.add(AppHolder.getRequestService().getRadioTypeList(clsList, false));

            AppHolder.getHttpClient().postTask(event, 0, new RadioListListener(this, chapter));
        }
        else if (chapter.getOffset() == 2) {
            MediaParams newChannel = new MediaParams();
            newChannel.setId(chapter.getId());
            newChannel.setCurrentPage(1);
            MediaParams curChannel = new MediaParams();
            curChannel.setId(AppHolder.getChannelInfo().getId());

            TaskQueue event = new TaskQueue();
            event.add(AppHolder.getRequestService().getPush(curChannel, false));
            event.add(AppHolder.getRequestService().getBookList(newChannel, false));

            AppHolder.getHttpClient().postTask(event, 0, new BookListListener(this, chapter));
        }
        else if (chapter.getOffset() == 4) {
            // The search list stays cached in AppHolder after the first load, so later picks open
            // AreaGuide straight away; before that, ShowGuideListener stores it and then opens
            // AreaGuide.
            if (AppHolder.getSearchList() != null) {
                // 打开搜索地区列表
                AreaGuide activity = new AreaGuide();
                this.attachChild(activity);
            } else {
                // 加载搜索地区列表
                AppHolder.getRequestService().getRadioAreaClass(0, new ShowGuideListener(this));
            }

        }

    }


    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // Mode 0 opens the preference file private to the app.
        SharedPreferences preferences = this.getActivity().getSharedPreferences("DtConfig", 0);
        // Reads the flag when the screen is created; if the guide was already marked seen, back closes
        // the screen instead of posting closeGuide.
        this.firstRun = preferences.getBoolean("1.6first_second", true);
        if (!this.firstRun) {
            this.guideClosed = true;
        }
    }

    @Override
    public int getItemType(int index) {
        // When the guide's own settings have offset 1, every item reports type 0; otherwise each
        // chapter's own type is used.
        return this.settings.getOffset() == 1 ? 0 : this.store.getItem(index).getType();
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed: before the guide is marked seen it only posts closeGuide and
        // leaves the page up, and after that it dismisses the page.
        if (!this.guideClosed) {
            this.postEvent("closeGuide", (Object) null);
        } else {
            this.dismiss();
        }

        return true;
    }

    @Override
    public String getSubtitle() {
        return this.settings.getTitle();
    }

    @Override
    public boolean isFirstRun() {
        return this.firstRun;
    }

    @Override
    public void markGuideSeen() {
        // Sets the in-memory flag first so back dismisses at once, then persists the flag so later
        // onCreate calls start with firstRun false.
        this.guideClosed = true;
        SharedPreferences preferences = this.getActivity().getSharedPreferences("DtConfig", 0);
        preferences.edit().putBoolean("1.6first_second", false).commit();
    }

    /**
     * One loading page reused by every request started here; the listeners push it, fill it and
     * dismiss it.
     */
    final LoadingPage loadingView;

    private boolean guideClosed;
    private boolean firstRun;


}
