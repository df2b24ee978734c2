/*
 * Receives progress, play-state, stop and buffering updates from PlaybackController.
 */
package com.dt.player.control;

public interface PlaybackCallback {
    void onProgressChanged(int position, int length);

    void onPlayStateChanged(boolean isPlaying);

    void onPlaybackStopped();

    void onBufferingChanged(double buffering);
}
