/*
 * Orders history entries by save time, newest first, for HistoryList.sort.
 */
package com.dt.radio.mobile.history;

import java.util.Comparator;

class HistoryComparator implements Comparator {

    final HistoryList owner;

    HistoryComparator(HistoryList owner) {
        this.owner = owner;
    }

    public int compareEntries(HistoryEntry record1, HistoryEntry record2) {
        // A later save time sorts first: 2000 versus 1000 gives -1. Comparing instead of
        // subtracting avoids overflow on large long values.
        if (record1.getSaveTime() > record2.getSaveTime()) return -1;
        if (record1.getSaveTime() < record2.getSaveTime()) return 1;
        return 0;
    }

    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        return compareEntries((HistoryEntry) paramObject1, (HistoryEntry) paramObject2);
    }
}
