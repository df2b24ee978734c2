package com.dt.c;

/**
 * While set, this listener is responsible for starting playback of opened tracks.
 */
public interface TrackListener {
    /**
     * Called whenever the player has completed loading a track that should
     * be played. While a listener is set, the player does not start playback
     * itself.
     *
     * @param path Path to the file that has been loaded.
     */
    void onTrackChanged(String path);
}
