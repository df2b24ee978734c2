package com.v.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonDataTest {

	/**
	 * 5000000000 is above the int maximum of 2147483647, so size needs getLong. A null value and
	 * an escaped quote are the other edge cases.
	 */
	private static final String REPLY = "{\"name\":\"新闻\",\"id\":7,\"size\":5000000000,\"skip\":null,"
			+ "\"list\":[{\"title\":\"a\\\"b\"},{\"title\":\"c\"}],\"info\":{\"next\":2}}";

	@Test
	public void parsesNestedReplyAndWritesItBack() throws Exception {
		DataMapImpl map = new DataMapImpl();
		map.deserialize(DataFormat.JSON, REPLY);
		assertEquals("新闻", map.getString("name"));
		assertEquals(7, map.getInt("id"));
		assertEquals(5000000000L, map.getLong("size"));
		// A null value in the JSON leaves no key.
		assertFalse(map.containsKey("skip"));
		DataList list = (DataList) map.get("list");
		assertEquals("a\"b", list.getMap(0).getString("title"));
		assertEquals(2, ((DataMap) map.get("info")).getInt("next"));

		DataMapImpl again = new DataMapImpl();
		again.deserialize(DataFormat.JSON, map.serialize(DataFormat.JSON));
		// Serializing and then parsing again gives the same text, nested parts included.
		assertEquals(map.toString(), again.toString());

		DataListImpl array = new DataListImpl();
		array.deserialize(DataFormat.JSON, "[\"x\",3]");
		// The output is compact, with no spaces, and keeps element order.
		assertEquals("[\"x\",3]", array.serialize(DataFormat.JSON));
	}

	@Test
	public void malformedOrWrongKindThrowsParseException() {
		// Cut-off text, an array where an object is expected, non-JSON text and trailing text all
		// fail with the parse exception.
		for (String text : new String[] { "{\"a\":", "[1,2]", "<html>", "{\"a\":1} trailing" }) {
			try {
				new DataMapImpl().deserialize(DataFormat.JSON, text);
				fail(text);
			} catch (DataParseException expected) {
			}
		}
		try {
			// A list refuses an object in turn.
			new DataListImpl().deserialize(DataFormat.JSON, "{\"a\":1}");
			fail();
		} catch (DataParseException expected) {
		}
	}

	@Test
	public void missingKeyThrowsAndNumbersReadAsInt() {
		DataMapImpl map = new DataMapImpl();
		map.putInt("count", 3);
		map.put("gone", "x");
		// Putting null removes the key.
		map.put("gone", null);
		assertEquals(3, map.getInt("count"));
		assertFalse(map.containsKey("gone"));
		try {
			// A missing key throws instead of giving null, and the message names the key.
			map.get("absent");
			fail();
		} catch (DataException expected) {
			assertTrue(expected.getMessage().contains("absent"));
		}
	}

	@Test
	public void listReadsFollowRemoveClearReplaceAndIteratorRemove() {
		DataListImpl list = new DataListImpl();
		list.add("a");
		list.add("b");
		list.add("c");
		assertEquals("b", list.get(1));
		list.remove(0);
		assertEquals("c", list.get(1));
		list.clear();
		list.add("x");
		list.add("y");
		assertEquals("y", list.get(1));
		DataListImpl other = new DataListImpl();
		other.add("p");
		other.add("q");
		// replace copies the other list: adding to it later leaves this one at two elements.
		list.replace(other);
		assertEquals("q", list.get(1));
		other.add("r");
		assertEquals(2, list.size());

		DataListImpl maps = new DataListImpl();
		maps.setDefaultClass(DataMapImpl.class);
		DataMapImpl first = new DataMapImpl(), second = new DataMapImpl();
		maps.add(first);
		maps.add(second);
		java.util.Iterator it = maps.iterator();
		assertEquals(first, it.next());
		// Removing through the iterator removes from the list itself, and iteration goes on with
		// the next element.
		it.remove();
		assertEquals(second, it.next());
		assertFalse(it.hasNext());
		assertEquals(1, maps.size());
	}

	@Test
	public void mapReadsFollowRemoveClearAndReplace() {
		DataMapImpl map = new DataMapImpl();
		map.put("gone", "x");
		assertEquals("x", map.get("gone"));
		map.put("gone", null);
		assertMissing(map, "gone");
		map.put("cleared", "y");
		assertEquals("y", map.get("cleared"));
		map.clear();
		assertMissing(map, "cleared");
		map.put("k", "old");
		assertEquals("old", map.get("k"));
		DataMapImpl other = new DataMapImpl();
		other.put("k", "new");
		// replace copies entries, and so does the copy constructor, so later changes to one side
		// don't reach the other.
		map.replace(other);
		assertEquals("new", map.get("k"));
		other.put("added", "z");
		assertFalse(map.containsKey("added"));
		new DataMapImpl(other).put("copy", "c");
		assertFalse(other.containsKey("copy"));
	}

	private static void assertMissing(DataMapImpl map, String key) {
		try {
			map.get(key);
			fail(key);
		} catch (DataException expected) {
		}
	}
}
