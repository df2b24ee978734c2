/*
 * Adds selection and list-change events to PlaylistListener; ListenerDispatcher sends these only
 * to listeners implementing it.
 */
package com.dt.player.playlist;

public interface PlaylistObserver extends PlaylistListener {
    void onItemSelected(Object item, Object from);

    void onPlaylistChanged();
}
