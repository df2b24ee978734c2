package com.dt.b;

public interface DownloadListener {
    /**
     * Called when this download begins to download
     */
    void onStart(String url);

    /**
     * Called whenever the progress of this listener updates
     */
    void onProgress(String url, int progress);

    /**
     * Called whenever the download is paused
     */
    void onPause(String url);

    /**
     * Receives the current and total size in bytes of a download.
     */
    void onRange(String url, int currentSize, int totalSize);

    /**
     * Called whenever a download error occurs
     */
    void onError(String url);
}
