package com.dt.c;

/**
 * Receives buffering progress reported by the progress task.
 */
public interface BufferListener {
    /**
     * Called whenever a file buffering update from the player is received.
     *
     * @param bufSecs Number of seconds that have been buffered.
     */
    void onBuffering(double bufSecs);
}
