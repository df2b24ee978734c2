/*
 * Builds an org.json tree from the data classes, recursing through maps and lists and unwrapping
 * IntValue and LongValue to plain numbers, then keeps the tree's text for toString.
 */
package com.v.data.json;

import com.v.data.DataList;
import com.v.data.DataMap;
import com.v.data.DataParseException;
import com.v.data.value.IntValue;
import com.v.data.value.LongValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Writes a DataMap or DataList, with nested maps, lists, strings, numbers and booleans, as JSON
 * text, which toString returns.
 */
public class JsonWriter {

	/**
	 * Null until a write succeeds; a failed write leaves the earlier text in place.
	 */
	private String text;

	public void write(Object value) throws DataParseException {
		try {
			text = String.valueOf(convert(value));
		} catch (JSONException ex) {
			// A JSONException raised while building the tree comes back as DataParseException with
			// the same message.
			throw new DataParseException(ex.getMessage());
		}
	}

	private static Object convert(Object value) throws JSONException, DataParseException {
		if (value instanceof DataMap) {
			JSONObject object = new JSONObject();
			Iterator it = ((DataMap) value).iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				object.put((String) entry.getKey(), convert(entry.getValue()));
			}
			return object;
		}
		if (value instanceof DataList) {
			DataList list = (DataList) value;
			JSONArray array = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				array.put(convert(list.get(i)));
			}
			return array;
		}
		if (value instanceof IntValue)
			return ((IntValue) value).getValue();
		if (value instanceof LongValue)
			return ((LongValue) value).getValue();
		if (value instanceof String || value instanceof Number || value instanceof Boolean)
			return value;
		// Reached by null as well as by any other type, since null matches none of the checks
		// above.
		throw new DataParseException("cannot write " + value);
	}

	@Override
	public String toString() {
		return text;
	}
}
