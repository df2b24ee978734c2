/*
 * Holds a list of items and the index of the selected one. Every navigation and list event goes
 * through a ListenerDispatcher to listeners registered by integer key. Navigation never wraps:
 * stepping past either end raises an end-reached event instead of selecting.
 */
package com.dt.player.playlist;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class Playlist implements Playable {
    private final PlaylistObserver observer;
    SparseArray listeners;
    /**
     * -1 means nothing is selected; next and previous then raise their without-selection events.
     */
    private int currentIndex;
    private List items;

    public Playlist() {
        observer = new ListenerDispatcher(this);
        currentIndex = -1;
        items = new ArrayList();
        listeners = new SparseArray();
    }

    public int size() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        // Out-of-range indexes, including -1, return null rather than throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void addListener(int key, PlaylistListener listener) {
        // A second listener with the same key replaces the first.
        listeners.put(key, listener);
    }

    public void playItem(int index, Object from) {
        // Out-of-range indexes are ignored silently, leaving the selection unchanged and no event
        // sent.
        if (index >= 0 && index < items.size()) {
            currentIndex = index;
            observer.onItemSelected(items.get(index), from);
        }
    }

    /**
     * A null list keeps the current items and only notifies listeners; a new list keeps
     * currentIndex unless it lies past the new list's end, where nothing stays selected.
     */
    public void setItems(List items) {
        if (items == null) {
            observer.onListMissing();
        } else {
            this.items = items;
            if (currentIndex >= items.size())
                currentIndex = -1;
            observer.onListUpdated();
            observer.onPlaylistChanged();
        }
    }

    public void next() {
        if (currentIndex == -1) {
            observer.onNextWithoutSelection();
        } else {
            int nextIndex = currentIndex + 1;
            // Example: with three items and index 2 selected, nextIndex is 3, equal to the size,
            // so last-reached fires and the selection stays at 2.
            if (nextIndex == items.size()) {
                observer.onLastReached();
            } else {
                playItem(nextIndex, "next");
            }
        }
    }

    public void previous() {
        if (currentIndex == -1) {
            observer.onPreviousWithoutSelection();
        } else {
            int prevIndex = currentIndex - 1;
            if (prevIndex < 0) {
                observer.onFirstReached();
            } else {
                playItem(prevIndex, "previous");
            }
        }
    }
}
