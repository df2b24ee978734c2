/*
 * Lists the record store's collection entries, reading each row's channel for its URL, title,
 * subtitle and status. Choosing a row hands the shared player queue only the entries with the same
 * status and plays the chosen one. Downloads register records and start the downloader in the same
 * way as the queue panel. Every lookup goes back to AppHolder.getRecordStore(), so rows reflect
 * the collection at the time of the call.
 */
package com.dt.radio.mobile.playback;

import android.os.Environment;
import android.widget.Toast;

import com.dt.b.DownloadState;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.history.FavoriteItem;
import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.model.PlaybackParams;

import java.io.File;
import java.util.ArrayList;

/**
 * Program list backed by the record store's collection. Row i is collection entry i.
 */
public class ProgramPanel extends ProgramListPanel {




    @Override
    public int getProgress(String url) {
        return 0;
    }

    @Override
    public String getUrl(int index) {
        // The row index goes straight into the collection, so it must be below getCount().
        return AppHolder.getRecordStore().getCollection().get(index).getChannel().getUrl();
    }

    @Override
    public int getCount() {
        return AppHolder.getRecordStore().collectionCount();
    }

    @Override
    public int getTotalSize(String url) {
        return 0;
    }

    @Override
    public String getTitle(int index) {
        return AppHolder.getRecordStore().getCollection().get(index).getChannel().getTitle();
    }

    @Override
    public int getStatus(String url) {
        DownloadState state = AppHolder.getDownloader().getState(url);
        // Uses the same code table in nested form: COMPLETE is 0, DOWNLOAD 1, PAUSE 2 and WAIT 3.
        // Any other state, not only NULL, gives 4.
        return state==DownloadState.COMPLETE? 0: (state==DownloadState.DOWNLOAD? 1: (state==DownloadState.PAUSE? 2: (state==DownloadState.WAIT? 3: 4)));
    }

    @Override
    public String getSubtitle(int index) {
        return AppHolder.getRecordStore().getCollection().get(index).getChannel().getExtra();
    }

    @Override
    public int getType(int index) {
        return AppHolder.getRecordStore().getCollection().get(index).getChannel().getStatus();
    }

    @Override
    public void enqueueSameType(int index) {
        // Rebuilds the queue from every collection entry sharing the chosen entry's status, then
        // plays the chosen one.
        PlaybackParams params = AppHolder.getRecordStore().getCollection().get(index).getChannel();
        // The loop walks the whole collection, not just the rows near the chosen one.
        int count = AppHolder.getRecordStore().getCollection().count();
        ArrayList<PlaybackParams> paramsArrayList = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < count; i++) {
            PlaybackParams params1 = AppHolder.getRecordStore().getCollection().get(i).getChannel();
            if (params1.getStatus() == params.getStatus()){
                paramsArrayList.add(params1);
            }
            // This is checked after the possible add, and the chosen entry always matches its own
            // status, so it is the last item at that point. For example, statuses [1,2,1,1] with
            // index 2 give the list [e0,e2,e3] and pos 1.
            if (i == index){
                pos = paramsArrayList.size() - 1;
            }

        }
        // The queue receives the filtered list before playItem, so pos refers to a position in
        // that list.
        AppHolder.getPlayerQueue().setItems(paramsArrayList);
        AppHolder.getPlayerQueue().playItem(pos, null);
    }

    @Override
    public int getStatusCode(int index) {
        return getStatus(getUrl(index));
    }

    @Override
    public void downloadAt(int index) {

        PlaybackParams params = AppHolder.getRecordStore().getCollection().get(index).getChannel();
        // An entry that is already recorded only shows a toast, and nothing is started.
        if (isDownloading(index)){
            Toast.makeText(getActivity(), "该任务已经在下载", Toast.LENGTH_SHORT).show();
        }else {
            // register the entry, then start the download
            HistoryEntry history;
            // Status 2 keeps source and extra. Status 3 is keyed by album, with a chapter record
            // added. Other statuses keep only id, title and status.
            if (params.getStatus() == 2) {
                history = new HistoryEntry(params.getId(), params.getTitle(), 2,
                        params.getUrl(), params.getSource(), params.getExtra());
            } else if (params.getStatus() == 3) {
                history = new HistoryEntry(params.getAlbum(), params.getAlbum(), 2,
                        params.getUrl(), params.getId(), params.getTitle());

                FavoriteItem item = new FavoriteItem(params.getAlbum(), params.getId(), params.getTitle(),
                        params.getStatus(), params.getUrl());
                AppHolder.getRecordStore().addChapter(item);
            } else {
                history = new HistoryEntry(params.getId(), params.getTitle(),	params.getStatus(), params.getUrl(), null, null);
            }

            AppHolder.getRecordStore().addDownload(history);
            // The download target is DtPhoneDownload under external storage.
            File destDir = new File(Environment.getExternalStorageDirectory(), "DtPhoneDownload");
            AppHolder.getDownloader().start(params.getUrl(), destDir.getPath());
            // The URL is broadcast so views showing this item can refresh its download state.
            postGlobalEvent("updateDownloadStatus", params.getUrl());
        }
    }

    /**
     * Checks the record store, by album and id for status 3 and by id alone otherwise.
     */
    public  boolean isDownloading(int index){
        PlaybackParams params = AppHolder.getRecordStore().getCollection().get(index).getChannel();
        if (params.getStatus() == 3){
            return AppHolder.getRecordStore().hasChapter(params.getAlbum(), params.getId());
        }else {
            return AppHolder.getRecordStore().isDownloaded(params.getId());
        }
    }

}
