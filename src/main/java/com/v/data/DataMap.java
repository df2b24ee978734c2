/*
 * A string-keyed DataValue with typed int and string getters.
 */
package com.v.data;

public interface DataMap extends DataValue, Iterable {

    void put(String key, Object value);

    boolean containsKey(String key);

    Object get(String key);

    int getInt(String key);

    String getString(String key);
}
