package com.dt.b;

import android.net.Uri;
import android.os.Handler;

import com.dt.b.a.DownloadInfo;

import java.io.File;
import java.net.HttpURLConnection;

/**
 * One download: the info, state and settings its DownloadTask reads, and the thread that runs it.
 * Handler messages carry arg1 = taskId and obj = info: 5 file created, 1 progress (arg2 = bytes
 * written), 2 complete, 3 error (arg2 = error code).
 */
public class DownloadController {
    /**
     * Hooks the task calls on its worker thread.
     */
    public interface Callback {
        /**
         * Called on the worker thread, so any UI work must go through the handler.
         */
        void onFileCreated(DownloadInfo info);

        void onProgress(String url, int position);
    }

    final DownloadInfo info;
    final int taskId;
    final File downloadDir;
    final Handler handler;
    final Callback listener;
    /**
     * Read by DownloadTask, which is not shown with this class.
     */
    int connectTimeout = 15000;
    /**
     * Written before Thread.start, so the worker thread sees it without volatile.
     */
    boolean resume;
    /**
     * Volatile because the main thread writes it in setState while the worker thread reads it to
     * decide whether to go on.
     */
    volatile DownloadState state;

    public DownloadController(int taskId, DownloadInfo info, File downloadDir, DownloadState state,
                              Handler handler, Callback listener) {
        this.taskId = taskId;
        this.info = info;
        this.downloadDir = downloadDir;
        this.state = state;
        this.handler = handler;
        this.listener = listener;
    }

    public void start() {
        // A paused download whose file is still there continues from its stored position.
        resume = info.getPosition() > 0 && info.existsOnDisk();
        // Takes effect only because Downloader builds each started controller in WAIT; a PAUSE or
        // COMPLETE controller would ignore it.
        setState(DownloadState.DOWNLOAD);
        new Thread(new DownloadTask(this)).start();
    }

    public DownloadState getState() {
        return state;
    }

    /**
     * A paused controller stays paused, so a pause made before the worker thread runs is kept; a
     * resume uses a new controller. A complete one stays complete, so a pause that comes after the
     * last byte does not ask for a range past the end.
     */
    public void setState(DownloadState state) {
        if (this.state != DownloadState.PAUSE && this.state != DownloadState.COMPLETE) {
            this.state = state;
        }
    }

    public DownloadInfo getInfo() {
        return info;
    }

    /**
     * The connection is not read. Uri.getLastPathSegment returns null for a URL with no path
     * segments.
     */
    String resolveFileName(HttpURLConnection conn, String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    void reportError(int code) {
        // PAUSE is set before the message is posted, so any later setState on this controller is
        // ignored.
        setState(DownloadState.PAUSE);
        handler.obtainMessage(3, taskId, code, info).sendToTarget();
    }
}
