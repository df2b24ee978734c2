/*
 * Turns JSON text into the data classes by reading it whole with JSONTokener and checking the root
 * kind against the parse overload called. It then walks the tree depth-first, so each nested
 * object or array becomes a fresh DataMapImpl or DataListImpl that is filled before it is stored
 * in its parent.
 */
package com.v.data.json;

import com.v.data.DataListImpl;
import com.v.data.DataMapImpl;
import com.v.data.DataParseException;
import com.v.data.value.IntValue;
import com.v.data.value.LongValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Reads JSON text into a DataMapImpl or DataListImpl: objects become DataMapImpl, arrays
 * DataListImpl, strings String, whole numbers IntValue (LongValue past the int range); nulls are
 * skipped. Malformed text, or text of the other container kind, throws DataParseException.
 */
public class JsonParser {

	private final String json;

	public JsonParser(String json) {
		this.json = json;
	}

	public void parse(DataMapImpl target) throws DataParseException {
		Object root = read();
		if (!(root instanceof JSONObject))
			throw new DataParseException("JSON is not an object");
		fill(target, (JSONObject) root);
	}

	public void parse(DataListImpl target) throws DataParseException {
		Object root = read();
		if (!(root instanceof JSONArray))
			throw new DataParseException("JSON is not an array");
		fill(target, (JSONArray) root);
	}

	private Object read() throws DataParseException {
		try {
			JSONTokener tokener = new JSONTokener(json);
			Object root = tokener.nextValue();
			// Any text left after the first value fails the parse, so "{}{}" is rejected rather
			// than read as its first object.
			if (tokener.more())
				throw new DataParseException("unexpected text after JSON");
			return root;
		} catch (JSONException ex) {
			// The library's message is kept; the JSONException itself is not chained.
			throw new DataParseException(ex.getMessage());
		}
	}

	private static void fill(DataMapImpl map, JSONObject object) throws DataParseException {
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, convert(object.opt(key)));
		}
	}

	private static void fill(DataListImpl list, JSONArray array) throws DataParseException {
		for (int i = 0; i < array.length(); i++) {
			list.add(convert(array.opt(i)));
		}
	}

	private static Object convert(Object value) throws DataParseException {
		if (value instanceof JSONObject) {
			DataMapImpl map = new DataMapImpl();
			fill(map, (JSONObject) value);
			return map;
		}
		if (value instanceof JSONArray) {
			DataListImpl list = new DataListImpl();
			fill(list, (JSONArray) value);
			return list;
		}
		// JSONTokener gives Integer for whole numbers that fit an int and Long otherwise, so
		// 3000000000 becomes a LongValue. Decimals stay Double, and booleans and strings pass
		// through unchanged.
		if (value instanceof Integer)
			return IntValue.of((Integer) value);
		if (value instanceof Long)
			return LongValue.of((Long) value);
		if (value == JSONObject.NULL)
			return null;
		return value;
	}
}
