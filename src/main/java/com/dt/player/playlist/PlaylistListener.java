package com.dt.player.playlist;

/**
 * Receives the playlist's navigation and list events from its ListenerDispatcher.
 */
public interface PlaylistListener {
    void onNextWithoutSelection();

    void onPreviousWithoutSelection();

    void onLastReached();

    void onFirstReached();

    void onListMissing();

    void onListUpdated();
}
