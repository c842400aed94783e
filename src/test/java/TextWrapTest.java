/*
 * Wraps strings with TextLineEnumeration over the game's font strip and compares the lines joined
 * by Vector.toString. At 6 px a letter and 3 per space, "aaaa bbbb" takes 51 px and fits in 60,
 * but adding " cccc" makes 78. Ten letters at width 30 split five and five.
 */
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** TextLineEnumeration's wrapping with the game's small font (glyphs 5 wide plus 1, spaces 3). */
public class TextWrapTest {

	private static String lines(String text, int width) {
		TextLineEnumeration e = new TextLineEnumeration(GameCanvas.uiAssets.fontStrip, text, width);
		Vector v = new Vector();
		while (e.hasMoreElements()) {
			v.addElement(e.nextElement());
		}
		return v.toString();
	}

	/**
	 * The 10 s timeout fails the test instead of hanging if the lines never run out.
	 */
	@Test(timeout = 10000)
	public void textWrapsAtSpacesAndSplitsLongWords() {
		Phone.start();
		assertEquals(6, GameCanvas.uiAssets.fontStrip.getCharWidth('a'));
		assertEquals("[aaaa bbbb, cccc]", lines("aaaa bbbb cccc", 60));
		assertEquals("[abcde, fghij]", lines("abcdefghij", 30));
		assertEquals("[ab, cd, efgh]", lines("ab\ncd efgh", 30));
		assertEquals("text that fits stays one untrimmed line", "[ ab\ncd ]", lines(" ab\ncd ", 100));
		assertEquals("[]", lines(null, 100));
		// Width 4 is narrower than one 6 px letter, yet each letter still gets a line.
		assertEquals("a glyph wider than the box takes a line of its own", "[a, b]", lines("ab", 4));
	}
}
