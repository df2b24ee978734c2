package com.dt.c;

/**
 * Called once each time the player reaches its end state.
 */
public interface EndListener {
    /**
     * Called whenever playback of a track is completed.
     */
    void onEnd();
}
