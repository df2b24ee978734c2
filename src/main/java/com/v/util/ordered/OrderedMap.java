package com.v.util.ordered;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A HashMap that also remembers values in insertion order, so callers can reach the first and last
 * one added.
 */
public class OrderedMap extends HashMap {

	private final ArrayList valueList = new ArrayList();

	/**
	 * Throws IndexOutOfBoundsException when the map is empty.
	 */
	public Object getLast() {
		return valueList.get(valueList.size() - 1);
	}

	public Object getFirst() {
		return valueList.get(0);
	}

	@Override
	public void clear() {
		valueList.clear();
		super.clear();
	}

	@Override
	public Object put(Object key, Object value) {
		// Putting an existing key again drops its old value from the list, so the new value is the
		// last one added and the list keeps one value per entry.
		if (containsKey(key))
			valueList.remove(get(key));
		valueList.add(value);
		return super.put(key, value);
	}

	// Does nothing; entries are only added through put.
	@Override
	@Deprecated
	public void putAll(Map map) {
	}

	@Override
	public Object remove(Object key) {
		Object v = super.remove(key);
		if (v != null) {
			// Drops only the first equal value from the list, found with equals.
			valueList.remove(v);
		}
		return v;
	}
	
	@Override
	public Collection values() {
		// Returns the live list, so changes to it bypass the map.
		return valueList;
	}
	
}
