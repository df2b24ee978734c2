package com.dt.radio.mobile.history;

import java.util.Comparator;

/**
 * Orders favorites by String.compareTo of their ids, so sorting is case-sensitive and
 * lexicographic.
 */
class FavoriteComparator implements Comparator {

    final FavoriteList owner;

    FavoriteComparator(FavoriteList owner) {
        this.owner = owner;
    }

    public int compareFavorites(FavoriteItem record1, FavoriteItem record2) {
        // Throws NullPointerException if either item's id is null.
        return record1.getChannel().getId().compareTo(record2.getChannel().getId());
    }

    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        return compareFavorites((FavoriteItem) paramObject1, (FavoriteItem) paramObject2);
    }
}
