/*
 * An indexed DataValue with element reads, appends and lookup of map elements.
 */
package com.v.data;

public interface DataList extends DataValue, Iterable {

    Object get(int index);

    void add(Object value);

    DataMap getMap(int index);
}
