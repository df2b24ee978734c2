package com.v.data;

import java.util.Iterator;

/**
 * Each element is converted to the list's default class as it is read.
 */
class DataListIterator implements Iterator {

    final DataListImpl list;

    DataListIterator(DataListImpl list) {
        this.list = list;
    }

    /*
     * (非 Javadoc)
     *
     * @see java.util.Iterator#hasNext()
     */
    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    /*
     * (非 Javadoc)
     *
     * @see java.util.Iterator#next()
     */
    @Override
    public Object next() {
        return list.getDefault(index++);
    }

    /*
     * (非 Javadoc)
     *
     * @see java.util.Iterator#remove()
     */
    @Override
    public void remove() {
        // Removes the element just returned; the next one moves down into its index.
        list.remove(--index);
    }

    private int index;
}
