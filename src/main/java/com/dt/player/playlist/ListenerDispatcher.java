/*
 * Each method walks the playlist's SparseArray of listeners by index, which follows ascending key
 * order, and casts every value to PlaylistListener. Playlist owns one instance and routes all its
 * events through it, so registration on the playlist decides who is notified.
 */
package com.dt.player.playlist;

// forwards every event to all listeners registered on the playlist
class ListenerDispatcher implements PlaylistObserver {
    /**
     * Shared with the owning Playlist; its listeners field is read on every event, so later
     * registrations are seen.
     */
    final Playlist playlist;

    ListenerDispatcher(Playlist playlist) {
        this.playlist = playlist;
    }

    @Override
    public void onNextWithoutSelection() {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            ((PlaylistListener) playlist.listeners.valueAt(i)).onNextWithoutSelection();
        }
    }

    @Override
    public void onItemSelected(Object item, Object from) {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            PlaylistListener listener = (PlaylistListener) playlist.listeners.valueAt(i);
            // Selection events reach only listeners that also implement PlaylistObserver; plain
            // PlaylistListeners are skipped.
            if (listener instanceof PlaylistObserver) {
                ((PlaylistObserver) listener).onItemSelected(item, from);
            }
        }
    }

    @Override
    public void onPreviousWithoutSelection() {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            ((PlaylistListener) playlist.listeners.valueAt(i)).onPreviousWithoutSelection();
        }
    }

    @Override
    public void onLastReached() {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            ((PlaylistListener) playlist.listeners.valueAt(i)).onLastReached();
        }
    }

    @Override
    public void onFirstReached() {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            ((PlaylistListener) playlist.listeners.valueAt(i)).onFirstReached();
        }
    }

    @Override
    public void onListMissing() {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            ((PlaylistListener) playlist.listeners.valueAt(i)).onListMissing();
        }
    }

    @Override
    public void onListUpdated() {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            ((PlaylistListener) playlist.listeners.valueAt(i)).onListUpdated();
        }
    }

    @Override
    public void onPlaylistChanged() {
        for (int i = 0; i < playlist.listeners.size(); i++) {
            PlaylistListener listener = (PlaylistListener) playlist.listeners.valueAt(i);
            // As with selection, only PlaylistObserver listeners hear about list changes.
            if (listener instanceof PlaylistObserver) {
                ((PlaylistObserver) listener).onPlaylistChanged();
            }
        }
    }
}
