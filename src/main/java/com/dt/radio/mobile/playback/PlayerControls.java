/*
 * Implements the playback controls against the chapter that AppHolder reports as current:
 * collecting, downloading, music-stream volume, sharing and the sleep timer. Most methods
 * dereference AppHolder.getCurrentChapter() without a null check, so a chapter must be current
 * while this page is used. Collection and download keys follow one scheme: status 3 chapters are
 * keyed by album (with the id added for chapter records), and all others by id. Download state
 * uses the same numeric codes as the list panels.
 */
package com.dt.radio.mobile.playback;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.widget.Toast;

import com.dt.b.DownloadState;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.history.FavoriteItem;
import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.mobile.menu.SleepTimerPage;
import com.dt.radio.model.PlaybackParams;

import java.io.File;

public class PlayerControls extends PlayerControlPanel {


    @Override
    public int getProgress(String url) {
        return 0;
    }

    @Override
    public String getUrl(int index) {
        return null;
    }

    @Override
    public int getTotalSize(String url) {
        return 0;
    }

    @Override
    public void toggleCollected() {
        PlaybackParams chapter = AppHolder.getCurrentChapter();
        // Acts as a toggle: removes the entry if present, otherwise adds it. Status 3 chapters are
        // keyed by album, all others by id.
        if (isCollected()){
            if (chapter.getStatus() != 3){
                AppHolder.getRecordStore().deleteCollection(chapter.getId());
            }else {
                AppHolder.getRecordStore().deleteCollection(chapter.getAlbum());
            }
        }else {
            // The entry matches the download records: status 2 keeps source and extra, status 3
            // uses the album as key and title with id and title in the trailing fields, and others
            // keep only id, title and status.
            HistoryEntry history = chapter.getStatus() == 2 ?
                    new HistoryEntry(chapter.getId(), chapter.getTitle(), 2,
                            chapter.getUrl(), chapter.getSource(), chapter.getExtra()) :
                    (chapter.getStatus() == 3 ? new HistoryEntry(chapter.getAlbum(),
                            chapter.getAlbum(), 2, chapter.getUrl(),
                            chapter.getId(), chapter.getTitle()):new HistoryEntry(chapter.getId(), chapter.getTitle(),	chapter.getStatus(), chapter.getUrl(), null, null));

            AppHolder.getRecordStore().addCollection(history);
        }
    }

    @Override
    public void setVolume(int value) {
        // Sets the music stream volume with flags 0, so no system volume UI or sound accompanies
        // the change.
        AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    @Override
    public int getStatus(String url) {
        DownloadState state = AppHolder.getDownloader().getState(url);
        int status = 0;
        // Code table: COMPLETE is 0, DOWNLOAD 1, PAUSE 2, WAIT 3 and NULL 4. Any unlisted state
        // also gives 0.
        if (state != DownloadState.COMPLETE){
            if (state == DownloadState.DOWNLOAD)
                status = 1;
            else if (state == DownloadState.PAUSE)
                status = 2;
            else if (state == DownloadState.WAIT)
                status = 3;
            else if (state == DownloadState.NULL)
                status = 4;
        }
        return status;
    }

    @Override
    public boolean isCollected() {
        // Uses the same album or id key as toggleCollected, so the two stay consistent.
        return AppHolder.getCurrentChapter().getStatus() == 3?AppHolder.getRecordStore().hasCollection(AppHolder.getCurrentChapter().getAlbum()):AppHolder.getRecordStore().hasCollection(AppHolder.getCurrentChapter().getId());
    }

    @Override
    public boolean hasDownload() {
        // Only state code 4 means there is no download.
        return getStatus(getCurrentUrl()) != 4;
    }

    @Override
    public void closePanel() {
        dismiss();
    }

    @Override
    public int getMaxVolume() {
        AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Values passed to setVolume are expected to lie between 0 and this maximum for the music
        // stream.
        return audio.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
    }

    @Override
    public int getVolume() {
        AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume( AudioManager.STREAM_MUSIC );
    }

    @Override
    public void share() {
        // Sends a fixed plain-text message through the system chooser, with FLAG_ACTIVITY_NEW_TASK
        // set on the intent.
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.putExtra(Intent.EXTRA_TEXT, "我正在用《多听电台》，海量新闻资讯，超全的有声读物，5000+的电台尽在其中。\n");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(Intent.createChooser(intent, "分享软件"));
    }

    @Override
    public void download() {
        PlaybackParams params = AppHolder.getCurrentChapter();
        // When isCurrentDownloading finds a record, only a toast is shown and no download starts.
        if (isCurrentDownloading()){
            Toast.makeText(getActivity(), "该任务已经在下载", Toast.LENGTH_SHORT).show();
        }else {
            // register the entry, then start the download
            HistoryEntry history;
            // The record layout per status is the same as in the list panels' downloadAt, and
            // status 3 also adds a chapter record.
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
            // The target folder is DtPhoneDownload under external storage, and the URL serves as
            // the downloader's key.
            File destDir = new File(Environment.getExternalStorageDirectory(), "DtPhoneDownload");
            AppHolder.getDownloader().start(params.getUrl(), destDir.getPath());
            // The URL is broadcast so any view showing this item can refresh its status.
            postGlobalEvent("updateDownloadStatus", params.getUrl());

        }

    }

    @Override
    public void openSleepTimer() {
        pushScreen(new SleepTimerPage());
    }

    @Override
    public String getCurrentUrl() {
        // Throws a NullPointerException when no chapter is current, and hasDownload depends on it.
        return AppHolder.getCurrentChapter().getUrl();
    }

    @Override
    public int getCurrentType() {
        return AppHolder.getCurrentChapter().getStatus();
    }

    /**
     * Applies the same album-and-id versus id-only lookup as the list panels' isDownloading, but
     * to the current chapter.
     */
    public boolean isCurrentDownloading(){
        PlaybackParams params = AppHolder.getCurrentChapter();
        if (params.getStatus() == 3){
            return AppHolder.getRecordStore().hasChapter(params.getAlbum(), params.getId());
        }else {
            return AppHolder.getRecordStore().isDownloaded(params.getId());
        }
    }
}
