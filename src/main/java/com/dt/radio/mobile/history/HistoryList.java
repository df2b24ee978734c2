/*
 * Holds history entries in insertion order in one ArrayList. Lookups and removals go by the
 * channel id and return or drop only the first match. sort reorders the list newest first through
 * HistoryComparator.
 */
package com.dt.radio.mobile.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class HistoryList {

    private final Comparator comparator = new HistoryComparator(this);

    private final ArrayList entries = new ArrayList();

    public HistoryList() {
    }

    public int count() {
        return entries.size();
    }

    public HistoryEntry get(int id) {
        return (HistoryEntry) entries.get(id);
    }

    /**
     * Nothing stops two entries with the same id; lookups then find the earlier one.
     */
    public void add(HistoryEntry record) {
        entries.add(record);
    }

    /**
     * Removes only the first entry whose id matches; it does nothing when there is no
     * match.
     */
    public void removeByName(String paramString) {
        HistoryEntry record = findByName(paramString);
        if (record != null)
            remove(record);
    }

    /**
     * Linear scan that returns the first entry whose id equals name, or null. A stored entry with
     * a null id throws NullPointerException.
     */
    public HistoryEntry findByName(String name) {
        for (Iterator records = entries.iterator(); records.hasNext(); ) {
            HistoryEntry record = (HistoryEntry) records.next();

            if (record.getChannel().getId().equals(name)) return record;
        }
        return null;
    }

    public void sort() {
        Collections.sort(entries, comparator);
    }

    /**
     * HistoryEntry does not override equals, so only this exact object is removed.
     */
    public void remove(HistoryEntry record) {
        if (entries.remove(record)) ;
    }

    public boolean contains(String path) {
        return findByName(path) != null;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
