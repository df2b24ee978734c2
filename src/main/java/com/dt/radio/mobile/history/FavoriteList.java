package com.dt.radio.mobile.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Unsynchronized list of favorites in insertion order until sort() is called.
 */
public class FavoriteList {

    /**
     * The comparator orders by getId(), the same key findByName matches on.
     */
    private final Comparator comparator = new FavoriteComparator(this);

    private final ArrayList favorites = new ArrayList();

    public FavoriteList() {
    }

    public int count() {
        return favorites.size();
    }

    public FavoriteItem get(int index) {
        return (FavoriteItem) favorites.get(index);
    }

    /**
     * Linear scan returning the first item whose getId() equals name, or null when none
     * matches. A null id on a stored item throws NullPointerException.
     */
    public FavoriteItem findByName(String name) {
        for (Iterator records = favorites.iterator(); records.hasNext(); ) {
            FavoriteItem record = (FavoriteItem) records.next();

            if (record.getChannel().getId().equals(name)) return record;
        }
        return null;
    }

    /**
     * No duplicate check, so an item with the same id can be added twice and findByName
     * returns the earlier one.
     */
    public void add(FavoriteItem record) {
        favorites.add(record);
    }

    public void sort() {
        Collections.sort(favorites, comparator);
    }

    public boolean contains(String path) {
        return findByName(path) != null;
    }

    @Override
    public String toString() {
        return favorites.toString();
    }
}
