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

	private static final String REPLY = "{\"name\":\"新闻\",\"id\":7,\"size\":5000000000,\"skip\":null,"
			+ "\"list\":[{\"title\":\"a\\\"b\"},{\"title\":\"c\"}],\"info\":{\"next\":2}}";

	@Test
	public void parsesNestedReplyAndWritesItBack() throws Exception {
		DataMapImpl map = new DataMapImpl();
		map.deserialize(DataFormat.JSON, REPLY);
		assertEquals("新闻", map.getString("name"));
		assertEquals(7, map.getInt("id"));
		assertEquals(5000000000L, map.getLong("size"));
		assertFalse(map.containsKey("skip"));
		DataList list = (DataList) map.get("list");
		assertEquals("a\"b", list.getMap(0).getString("title"));
		assertEquals(2, ((DataMap) map.get("info")).getInt("next"));

		DataMapImpl again = new DataMapImpl();
		again.deserialize(DataFormat.JSON, map.serialize(DataFormat.JSON));
		assertEquals(map.toString(), again.toString());

		DataListImpl array = new DataListImpl();
		array.deserialize(DataFormat.JSON, "[\"x\",3]");
		assertEquals("[\"x\",3]", array.serialize(DataFormat.JSON));
	}

	@Test
	public void malformedOrWrongKindThrowsParseException() {
		for (String text : new String[] { "{\"a\":", "[1,2]", "<html>", "{\"a\":1} trailing" }) {
			try {
				new DataMapImpl().deserialize(DataFormat.JSON, text);
				fail(text);
			} catch (DataParseException expected) {
			}
		}
		try {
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
		map.put("gone", null);
		assertEquals(3, map.getInt("count"));
		assertFalse(map.containsKey("gone"));
		try {
			map.get("absent");
			fail();
		} catch (DataException expected) {
			assertTrue(expected.getMessage().contains("absent"));
		}
	}
}
