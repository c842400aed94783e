/*
 * Parses literal texts with JsonArray over JsonTokenizer and checks the items that come back,
 * including escaped quotes, a nested array, Integer, Boolean and Double items. Each broken text
 * must throw a JsonException that reports where it failed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Job 10: JSON arrays parsed by JsonArray through JsonTokenizer, and their syntax errors. */
public class JsonTest {

	@Test
	public void arraysHoldNestedValuesAndEmptySlots() throws JsonException {
		// Five slots: the string, the inner array, an empty slot, 2.5 and null; the empty slot
		// still counts in size but throws on getItem.
		JsonArray array = new JsonArray(new JsonTokenizer("[\"a\\\"b\", [1, true], ,2.5, null]"));
		assertEquals(5, array.size());
		assertEquals("a\"b", array.getItem(0));
		JsonArray inner = (JsonArray) array.getItem(1);
		assertEquals(new Integer(1), inner.getItem(0));
		assertEquals(Boolean.TRUE, inner.getItem(1));
		assertEquals(new Double(2.5), array.getItem(3));
		try {
			array.getItem(2);
			fail("an empty slot is not found");
		} catch (JsonException expected) {
		}
		assertEquals("a trailing comma adds nothing", 1, new JsonArray(new JsonTokenizer("[7,]")).size());
	}

	@Test
	public void brokenTextsThrowWithThePosition() {
		String[] broken = { "[1, 2", "1, 2]", "[\"open]", "[1 2]", "[x]" };
		for (int i = 0; i < broken.length; i++) {
			try {
				new JsonArray(new JsonTokenizer(broken[i]));
				fail(broken[i]);
			} catch (JsonException expected) {
				// indexOf > 0 needs the phrase present and not at the very start of the message.
				assertEquals(broken[i], true, expected.getMessage().indexOf("at character") > 0);
			}
		}
	}
}
