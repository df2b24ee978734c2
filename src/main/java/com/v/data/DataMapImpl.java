/*
 * Maps string keys to non-null values in a HashMap, with a three-entry cache of recently read keys
 * in front of it. get checks the cache and then the map, fills the cache on a miss, and throws
 * when a key is absent. put keeps a cached entry in step, while clear and replace reset the cache.
 * The typed getters cast the stored object, and getAs converts a value in place to a chosen
 * DataValue class. JSON goes through JsonWriter and JsonParser, and iteration yields the HashMap's
 * Map.Entry objects, which merge and replace also consume.
 */
package com.v.data;

import com.v.data.value.IntValue;
import com.v.data.value.LongValue;
import com.v.data.json.JsonParser;
import com.v.data.json.JsonWriter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DataMapImpl implements DataMap {

    /**
     * Three cache slots, each holding a key, its value and a filled flag; a filled slot whose
     * value a null put has cleared counts as a miss.
     */
    private Object slot1Value;
    private Object slot2Value;
    private Object slot3Value;
    private boolean slot1Used;
    private boolean slot2Used;
    private boolean slot3Used;
    private String slot1Key;
    private String slot2Key;
    private String slot3Key;
    /**
     * Slot written last (1 to 3); when every slot is full, cacheSlot overwrites the next one,
     * wrapping from 3 back to 1.
     */
    private int activeSlot;

    private HashMap entries = new HashMap();

    public DataMapImpl() {

    }

    /**
     * Starts from a copy of other's entries, taken through replace.
     */
    public DataMapImpl(DataMap other) {
        this();
        replace(other);
    }

    /**
     * Slot keys are never null, since only keys found in entries are cached and put ignores null
     * keys.
     */
    private Object peekSlot(String key) {
        if (slot1Used && slot1Key.equals(key))
            return slot1Value;
        if (slot2Used && slot2Key.equals(key))
            return slot2Value;
        if (slot3Used && slot3Key.equals(key))
            return slot3Value;
        return null;
    }

    private void storeSlot(String key, Object value) {
        if (slot1Used && slot1Key.equals(key))
            slot1Value = value;
        else if (slot2Used && slot2Key.equals(key))
            slot2Value = value;
        else if (slot3Used && slot3Key.equals(key))
            slot3Value = value;
    }

    /**
     * Round-robin replacement: reading keys a, b and c fills slots 1 to 3, then reading d
     * overwrites slot 1 and reading e overwrites slot 2.
     */
    private void cacheSlot(String key, Object value) {
        if (!slot1Used) {
            slot1Used = true;
            slot1Value = value;
            slot1Key = key;
            activeSlot = 1;
        } else if (!slot2Used) {
            slot2Used = true;
            slot2Value = value;
            slot2Key = key;
            activeSlot = 2;
        } else if (!slot3Used) {
            slot3Used = true;
            slot3Value = value;
            slot3Key = key;
            activeSlot = 3;
        } else if (activeSlot == 1) {
            slot2Used = true;
            slot2Value = value;
            slot2Key = key;
            activeSlot = 2;
        } else if (activeSlot == 2) {
            slot3Used = true;
            slot3Value = value;
            slot3Key = key;
            activeSlot = 3;
        } else if (activeSlot == 3) {
            slot1Used = true;
            slot1Value = value;
            slot1Key = key;
            activeSlot = 1;
        }
    }

    /**
     * If the value's class is not exactly type, a new instance made through the no-arg constructor
     * copies it via replace and is stored back with put, which updates the cache. A value that is
     * not a DataValue raises DataException; so does a missing key, from get.
     */
    public DataValue getAs(String key, Class type) {
        Object value = get(key);
        if (value instanceof DataValue) {
            DataValue dataValue = (DataValue) value;
            if (!dataValue.getClass().equals(type)) {
                try {
                    DataValue converted = (DataValue) type.newInstance();
                    converted.replace(dataValue);
                    this.put(key, converted);
                    dataValue = converted;
                } catch (InstantiationException ex) {
                    throw new DataException("转换时发生未知异常");
                } catch (IllegalAccessException ex) {
                    throw new DataException("转换时发生未知异常");
                }
            }
            return dataValue;
        } else
            throw new DataException("非IVData对象");
    }

    @Override
    public int getInt(String key) {
        // The value must be an IntValue, as putInt stores it; any other type raises
        // ClassCastException.
        return ((IntValue) get(key)).getValue();
    }

    @Override
    public String getString(String key) {
        // This works only for values stored as String, as putString stores them.
        return (String) get(key);
    }

    public long getLong(String key) {
        // The value must be a LongValue, as putLong stores it.
        return ((LongValue) get(key)).getValue();
    }

    @Override
    public void put(String key, Object value) {
        // Null keys are ignored, so entries and the cache never see a null key.
        if (key == null)
            return;
        // Null removes the key from entries and empties a cached slot for it, so get throws.
        if (value == null) {
            entries.remove(key);
            storeSlot(key, null);
        } else {
            entries.put(key, value);
            storeSlot(key, value);
        }
    }

    public void putInt(String key, int value) {
        put(key, IntValue.of(value));
    }

    public void putLong(String key, long value) {
        put(key, LongValue.of(value));
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    protected void onReplaced() {
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Iterable#iterator()
     */
    @Override
    public Iterator iterator() {
        // Entries come in HashMap order, which is not insertion order.
        return entries.entrySet().iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }

    /**
     * Returns null, after printing the stack trace, if JsonWriter raises DataParseException.
     */
    private String toJsonString() {
        try {
            JsonWriter writer = new JsonWriter();
            writer.write(this);
            return writer.toString();
        } catch (DataParseException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean containsKey(String key) {
        return entries.containsKey(key);
    }

    private void parseJson(String json) throws DataParseException {
        JsonParser parser = new JsonParser(json);
        parser.parse(this);
    }

    @Override
    public String toString() {
        return entries.toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see com.v.data.DataValue#serialize(com.v.data.DataFormat)
     */
    @Override
    public String serialize(DataFormat format) {
        // JSON is the only format serialized; XML returns null.
        switch (format) {
            case JSON:
                return toJsonString();
        }
        return null;
    }

    @Override
    public void deserialize(DataFormat format, String json)
            throws DataParseException {
        // Any format but JSON leaves the map unchanged.
        switch (format) {
            case JSON:
                parseJson(json);
                break;
        }
    }

    @Override
    public void merge(DataValue value) {
        // Keys in value overwrite equal keys here, and all other keys are kept.
        if (!(value instanceof DataMap))
            throw new DataException("DataMap 不能与 非DataMap 合并");
        Iterator itemIt = ((DataMap) value).iterator();
        while (itemIt.hasNext()) {
            Map.Entry entry = (Map.Entry) itemIt.next();
            put((String) entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void replace(DataValue value) {
        if (!(value instanceof DataMap))
            throw new DataException("DataMap 不能与 非DataMap 替换");
        // Another DataMapImpl's entries are copied, so later changes to either map stay apart.
        if (value instanceof DataMapImpl) {
            DataMapImpl data = (DataMapImpl) value;
            entries = new HashMap(data.entries);
            slot1Used = slot2Used = slot3Used = false;
        } else {
            // Other DataMap types are copied one entry at a time through put, after clear has
            // emptied both the map and the cache.
            if (entries == null)
                entries = new HashMap();
            else
                this.clear();
            Iterator itemIt = ((DataMap) value).iterator();
            while (itemIt.hasNext()) {
                Map.Entry entry = (Map.Entry) itemIt.next();
                put((String) entry.getKey(), entry.getValue());
            }
        }
        // Subclass hook, called after either copy path.
        onReplaced();
    }

    public void clear() {
        // The cache must be reset too, or get could return values for keys that are gone.
        entries.clear();
        slot1Used = slot2Used = slot3Used = false;
    }

    @Override
    public Object get(String key) {
        // A missing key raises DataException rather than returning null.
        Object value = peekSlot(key);
        if (value == null) {
            value = entries.get(key);
            if (value == null)
                throw new DataException(key + " is null");
            else
                cacheSlot(key, value);
        }
        return value;
    }

}
