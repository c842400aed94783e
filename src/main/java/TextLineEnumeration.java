/*
 * Word-wraps a string for a FontRenderer into lines no wider than maxWidth, measured with
 * sumCharWidths, and hands them out in order as an Enumeration. Wrapping happens once, on the
 * first hasMoreElements call, and the result is cached in lines with index as the read position.
 * Null text gives no lines. Text that fits, or any maxWidth of 0 or less, gives the text as a
 * single line. Otherwise lines break after spaces, at newlines, and inside any word too wide to
 * fit alone.
 */
import java.util.Enumeration;
import java.util.Vector;

public final class TextLineEnumeration implements Enumeration {

	private FontRenderer font;
	private String text;
	private int maxWidth;
	private String[] lines;
	private boolean wrapped = false;
	private int index;
	public TextLineEnumeration(FontRenderer font, String text, int maxWidth) {
		this.font = font;
		this.text = text;
		this.maxWidth = maxWidth;
	}

	/**
	 * nextElement reads lines, which stays null until this method runs once, so call this first.
	 */
	public final boolean hasMoreElements() {
		if (!wrapped) {
			wrapped = true;
			// split the text into lines no wider than maxWidth
			String[] result;
			if (text == null) {
				result = new String[0];
			} else if (maxWidth <= 0) {
				result = new String[] { text };
			} else if (measureWidth(text) <= maxWidth) {
				result = new String[] { text };
			} else {
				char[] chars = text.toCharArray();
				Vector wrappedLines = new Vector();
				StringBuffer line = new StringBuffer();
				StringBuffer word = new StringBuffer();
				// Chars gather in word until a space ends it and moves it onto line. If line and
				// word together exceed maxWidth, line is emitted first. That emitted line is not
				// trimmed, so it keeps its trailing space.
				for (int i = 0; i < chars.length; i++) {
					word.append(chars[i]);
					if (chars[i] == ' ') {
						if (measureWidth(line.toString()) + measureWidth(word.toString()) > maxWidth) {
							wrappedLines.addElement(line.toString());
							line.delete(0, line.length());
						}
						line.append(word);
						word.delete(0, word.length());
					} else if (chars[i] == '\n') {
						line.append(word);
						word.delete(0, word.length());
						wrappedLines.addElement(line.toString().trim());
						line.delete(0, line.length());
					} else if (measureWidth(line.toString()) + measureWidth(word.toString()) > maxWidth) {
						if (line.length() > 0) {
							// Rewinds i to just before the word's first char, so the loop's
							// increment re-reads the word onto a fresh line. For example, with
							// word "far" overflowing at 'r', i drops by 3 and the next pass reads
							// 'f'.
							i -= word.length();
							word.delete(0, word.length());
							wrappedLines.addElement(line.toString().trim());
							line.delete(0, line.length());
						} else {
							// A word wider than maxWidth on its own is split. The overflowing
							// character is dropped and re-read, so it starts the next line; a lone
							// character wider than maxWidth takes a line of its own.
							if (word.length() > 1) {
								word.deleteCharAt(word.length() - 1);
								i--;
							}
							line.append(word);
							word.delete(0, word.length());
							wrappedLines.addElement(line.toString().trim());
							line.delete(0, line.length());
						}
					}
				}
				// Flushes the last word, breaking before it if it does not fit on the current
				// line.
				if (measureWidth(word.toString()) > 0) {
					if (measureWidth(line.toString()) + measureWidth(word.toString()) > maxWidth) {
						wrappedLines.addElement(line.toString().trim());
						line.delete(0, line.length());
					}
					line.append(word);
				}
				if (line.length() > 0) {
					wrappedLines.addElement(line.toString().trim());
				}
				String[] lineArray = new String[wrappedLines.size()];
				int count = 0;
				Enumeration elements = wrappedLines.elements();
				while (elements.hasMoreElements()) {
					lineArray[count] = (String) elements.nextElement();
					count++;
				}
				result = lineArray;
			}
			lines = result;
		}
		if (index < lines.length) {
			return true;
		}
		return false;
	}

	public final Object nextElement() {
		return lines[index++];
	}

	

	private int measureWidth(String str) {
		return font.sumCharWidths(str);
		
	}

}
