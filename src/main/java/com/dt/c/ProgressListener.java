package com.dt.c;

/**
 * Receives track timing about every 500 ms while the player is not stopped.
 */
public interface ProgressListener {
    /**
     * Called at periodic intervals during playback, so the player may update
     * the progress of the currently playing track. Only the values in seconds,
     * total and current, are given. From which you can calculate any required
     * additional bits of information. The times are truncated to whole
     * seconds.
     *
     * @param totalSecs   Total track time in seconds.
     * @param currentSecs Current track position in seconds.
     */
    void onProgress(int totalSecs, int currentSecs);
}
