/*
 * A list of FileEntry items that also keeps an index from each entry's file key to that entry. The
 * index is emptied along with the list and rebuilt whenever onReplaced runs.
 */
package com.v.http.upload;

import com.v.data.DataListImpl;

public class FileEntryList extends DataListImpl {
    private java.util.HashMap entries;

    public FileEntryList() {
        setDefaultClass(FileEntry.class);
        this.entries = new java.util.HashMap();
    }

    @Override
    public void clear() {
        super.clear();
        entries.clear();
    }

    @Override
    protected void onReplaced() {
        super.onReplaced();
        if (entries != null) {
            entries.clear();
        } else {
            entries = new java.util.HashMap();
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            FileEntry entry = (FileEntry) getAs(i, FileEntry.class);
            // Entries with the same file key overwrite each other in the index, so the last one in
            // list order is kept.
            entries.put(entry.getFileKey(), entry);
        }
    }
}
