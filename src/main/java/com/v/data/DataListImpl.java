/*
 * Keeps an ordered list of non-null elements in an ArrayList, with a three-entry cache of recently
 * read index/value pairs in front of it. get checks the cache first and fills it on a miss. set
 * updates a cached copy, while remove, clear and replace drop the whole cache because indices may
 * no longer match. getAs and getDefault convert an element in place to a chosen DataValue class,
 * and the iterator hands out elements through getDefault. JSON text is written and read through
 * JsonWriter and JsonParser.
 */
package com.v.data;

import com.v.data.json.JsonParser;
import com.v.data.json.JsonWriter;

import java.util.ArrayList;
import java.util.Iterator;

public class DataListImpl implements DataList {

    /**
     * Class that getDefault, and so every iteration step, converts elements to; it stays null
     * until setDefaultClass is called.
     */
    private Class dataClass;

    private Object slot1Value;
    private Object slot2Value;
    private Object slot3Value;
    private boolean slot1Used;
    private boolean slot2Used;
    private boolean slot3Used;
    private int slot1Index;
    private int slot2Index;
    private int slot3Index;
    /**
     * Slot written last (1 to 3); once all three slots are filled, cacheSlot overwrites the slot
     * after this one, wrapping from 3 back to 1.
     */
    private int activeSlot;

    public DataListImpl() {
    }

    /**
     * Refreshes the cached value for index if a slot holds it, so that get after set returns the
     * new element; an index that is not cached is not added.
     */
    private void storeSlot(int index, Object value) {
        if (slot1Used && index == slot1Index)
            slot1Value = value;
        else if (slot2Used && index == slot2Index)
            slot2Value = value;
        else if (slot3Used && index == slot3Index)
            slot3Value = value;
    }

    /**
     * Fills the first empty slot, or, once all three are full, replaces them round-robin. Example:
     * reading indices 0, 1 and 2 fills slots 1, 2 and 3 and leaves activeSlot at 3; reading index
     * 7 then overwrites slot 1, so the next miss overwrites slot 2.
     */
    private void cacheSlot(int index, Object value) {
        if (!slot1Used) {
            slot1Used = true;
            slot1Value = value;
            slot1Index = index;
            activeSlot = 1;
        } else if (!slot2Used) {
            slot2Used = true;
            slot2Value = value;
            slot2Index = index;
            activeSlot = 2;
        } else if (!slot3Used) {
            slot3Used = true;
            slot3Value = value;
            slot3Index = index;
            activeSlot = 3;
        } else if (activeSlot == 1) {
            slot2Used = true;
            slot2Value = value;
            slot2Index = index;
            activeSlot = 2;
        } else if (activeSlot == 2) {
            slot3Used = true;
            slot3Value = value;
            slot3Index = index;
            activeSlot = 3;
        } else if (activeSlot == 3) {
            slot1Used = true;
            slot1Value = value;
            slot1Index = index;
            activeSlot = 1;
        }
    }

    /**
     * Returns null on a miss; add and set never store null, so null cannot be a real hit.
     */
    private Object peekSlot(int index) {
        if (slot1Used && index == slot1Index)
            return slot1Value;
        else if (slot2Used && index == slot2Index)
            return slot2Value;
        else if (slot3Used && index == slot3Index)
            return slot3Value;
        return null;
    }

    /**
     * If the element's class is not exactly type, a new instance made through the no-arg
     * constructor takes its content via replace and is written back with set. Later reads
     * therefore see the converted object. An element that is not a DataValue raises DataException.
     */
    public DataValue getAs(int index, Class type) {
        Object value = get(index);
        if (value instanceof DataValue) {
            DataValue dataValue = (DataValue) value;
            if (!dataValue.getClass().equals(type)) {
                try {
                    DataValue converted = (DataValue) type.newInstance();
                    converted.replace(dataValue);
                    this.set(index, converted);
                    dataValue = converted;
                } catch (InstantiationException ex) {
                    ex.printStackTrace();
                    throw new DataException("转换时发生未知异常");
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                    throw new DataException("转换时发生未知异常");
                }
            }
            return dataValue;
        } else
            throw new DataException("非IVData对象");
    }

    @Override
    public void add(Object value) {
        // Nulls are dropped silently, so size does not grow for them.
        if (value != null)
            items.add(value);
    }

    public void clear() {
        items.clear();
        // The slots must be emptied too, or get could return cached values for indices that no
        // longer exist.
        slot1Used = slot2Used = slot3Used = false;
    }

    /*
     * (非 Javadoc)
     *
     * @see com.v.data.DataList#get(int)
     */
    @Override
    public Object get(int index) {
        // On a miss, an index out of range makes the ArrayList throw IndexOutOfBoundsException.
        Object value = peekSlot(index);
        if (value == null) {
            value = items.get(index);
            if (value == null)
                throw new DataException(index + " is null");
            else
                cacheSlot(index, value);
        }
        return value;
    }

    /*
     * (非 Javadoc)
     *
     * @see com.v.data.DataList#getMap(int)
     */
    @Override
    public DataMap getMap(int index) {
        // This is a plain cast, so a non-DataMap element raises ClassCastException and is not
        // converted as in getAs.
        return (DataMap) get(index);
    }

    public DataValue getDefault(int index) {
        // setDefaultClass must be called first, or this method throws, and so does each iteration
        // step.
        if (dataClass == null)
            throw new DataException("DefaultDataClass is null");
        return getAs(index, dataClass);
    }

    protected void onReplaced() {
    }

    public void remove(int index) {
        items.remove(index);
        // Later items shift down one index, so every cached slot is dropped.
        slot1Used = slot2Used = slot3Used = false;
    }

    public void set(int index, Object value) {
        if (value != null) {
            // ArrayList.set only replaces an existing index and throws at or beyond size.
            items.set(index, value);
            storeSlot(index, value);
        }
    }

    public void setDefaultClass(Class dataClz) {
        this.dataClass = dataClz;
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Iterable#iterator()
     */
    @Override
    public Iterator iterator() {
        // Each step calls getDefault, so a default class must be set, and elements may be
        // converted in place while iterating.
        return new DataListIterator(this);
    }

    @Override
    public int size() {
        return items.size();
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

    private void parseJson(String json) throws DataParseException {
        JsonParser parser = new JsonParser(json);
        parser.parse(this);
    }

    @Override
    public String toString() {
        return items.toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see com.v.data.DataValue#serialize(com.v.data.DataFormat)
     */
    @Override
    public String serialize(DataFormat format) {
        // JSON is the only format handled; XML returns null.
        switch (format) {
            case JSON:
                return toJsonString();
        }
        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * com.v.data.DataValue#deserialize(com.v.data.DataFormat,
     * java.lang.String)
     */
    @Override
    public void deserialize(DataFormat format, String json)
            throws DataParseException {
        switch (format) {
            case JSON:
                parseJson(json);
                break;
        }
    }

    @Override
    public void merge(DataValue value) {
        // Elements are appended after existing ones. A DataListImpl source iterates through its
        // own getDefault, so it needs a default class set.
        if (!(value instanceof DataList))
            throw new DataException("DataList 不能与 非DataList 合并");
        Iterator itemIt = ((DataList) value).iterator();
        while (itemIt.hasNext()) {
            this.add(itemIt.next());
        }
    }

    @Override
    public void replace(DataValue value) {
        if (!(value instanceof DataList))
            throw new DataException("DataList 不能与 非DataList 替换");
        // Another DataListImpl's items are copied, so later changes to either list stay apart.
        if (value instanceof DataListImpl) {
            DataListImpl data = (DataListImpl) value;
            items = new ArrayList(data.items);
            slot1Used = slot2Used = slot3Used = false;
        } else {
            // Copies through the source's iterator after clear has emptied both the items and the
            // cache.
            if (items == null)
                items = new ArrayList();
            else
                this.clear();
            Iterator itemIt = ((DataList) value).iterator();
            while (itemIt.hasNext()) {
                this.add(itemIt.next());
            }
        }
        // Subclass hook, called after either copy path.
        onReplaced();
    }

    private ArrayList items = new ArrayList();
}
