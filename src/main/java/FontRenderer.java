/*
 * Draws and measures text with a bitmap font whose glyphs are frames of a SpriteSheet, each found
 * by the char's position in the text field. Instance methods delegate to static helpers that take
 * the font as a parameter. drawTextAligned word-wraps through TextLineEnumeration and draws each
 * line with drawText. drawText and the static measureText both advance by charWidth, so measured
 * and drawn widths agree.
 */
import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FontRenderer {

	/**
	 * width is the nominal cell width: the sheet's frameWidth after the constructor, or the given
	 * width plus offset after load. It sets the advance for unknown chars and the measureText
	 * result for blank text.
	 */
	SpriteSheet data;
	public String text = "";
	public int lineHeight = 0;
	public int width = 0;
	public static int counter = 0;
	private static int offset = 3;
	static int maxWidth = 110 + 30;

	/**
	 * convert is not read. lineHeight comes from the height of frame 0, so the sheet must hold at
	 * least one frame.
	 */
	public FontRenderer(byte[] image, String string, boolean convert) {
		data = new SpriteSheet();
		data.load(image, true);
		this.text = string;
		lineHeight = data.frameHeights[0];
		width = data.frameWidth;

	}

	/**
	 * Replaces the sheet and adds offset to the width. A width of 8 stores 11, so unknown chars
	 * then advance max(11 / 2, 3) = 5.
	 */
	public final void load(byte[] bytes, String string, int height, int width,
			boolean convert) {
		data = new SpriteSheet();
		data.load(bytes, true);
		this.text = string;
		this.lineHeight = height;
		this.width = width + offset;
	}

	/**
	 * Null or all-blank text returns the cell width instead of a sum, so " " and "" both measure
	 * as width. Any other text sums charWidth for each char, spaces included.
	 */
	public final int measureText(String text) {
		return text == null || text.trim().length() == 0 ? width
				: measureText(this, text);
	}

	public final int getWidth() {
		return width;
	}

	/**
	 * Unlike getCharWidth, unknown chars measure 0 here and known ones get no extra pixel.
	 */
	public final int measureChar(char ch) {
		return measureChar(this, ch);
	}

	public final int getCharWidth(char ch) {
		return charWidth(this, ch);
	}

	/**
	 * Gives the same sum as measureText but has no null or blank shortcut: "" gives 0 and null
	 * throws NullPointerException.
	 */
	public final int sumCharWidths(String text) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			count += getCharWidth(text.charAt(i));
		}
		return count;
	}

	public final void drawText(Graphics g, String text, int x, int y, int anchor) {
		data.selectImage(0);
		drawText(this, g, text, x, y, anchor);
	}

	/**
	 * align is passed on as the wrap width, and maxWidth as the bottom y limit of the static
	 * drawTextAligned.
	 */
	public final int drawTextAligned(Graphics g, String text, int x, int y,
			int align, int maxWidth, int anchor) {
		data.selectImage(0);
		return drawTextAligned(this, g, text, x, y, align, maxWidth, anchor);
	}

	public final int getHeight() {
		return lineHeight;
	}

	public final Image getFontImage() {
		return data.images[0];
	}

	/**
	 * Puts fontImage in image slot index of the font's sheet, for selectImage(index). The other
	 * parameters are unused.
	 */
	public final void addVariant(byte[] image, String string, int index, Image fontImage,
			boolean convert) {
		if (index >= data.images.length) {
			Image[] grown = new Image[index + 1];
			System.arraycopy(data.images, 0, grown, 0, data.images.length);
			data.images = grown;
		}
		data.images[index] = fontImage;
	}

	/*
	 * Static bitmap-font drawing. A glyph is the sheet frame at the char's index in font.text;
	 * chars not in it (space, newline) draw nothing and advance half a cell.
	 */
	static int measureChar(FontRenderer font, char ch) {
		int glyph = font.text.indexOf(ch);
		return glyph < 0 ? 0 : font.data.frameWidth(glyph);
	}

	static int charWidth(FontRenderer font, char ch) {
		int glyph = font.text.indexOf(ch);
		if (glyph < 0) {
			return Math.max(font.width / 2, 3);
		}
		return font.data.frameWidth(glyph) + 1;
	}

	static int measureText(FontRenderer font, String text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += charWidth(font, text.charAt(i));
		}
		return width;
	}

	/**
	 * Anchor bits shift the start point. HCENTER moves x left by half the measured width, so
	 * 40-pixel text at x 120 starts at 100, and RIGHT moves it by the full width. BOTTOM and
	 * VCENTER lift y by a full or half line height; other anchors leave x and y unchanged.
	 */
	static void drawText(FontRenderer font, Graphics g, String text, int x, int y, int anchor) {
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= measureText(font, text) / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= measureText(font, text);
		}
		if ((anchor & Graphics.BOTTOM) != 0) {
			y -= font.lineHeight;
		} else if ((anchor & Graphics.VCENTER) != 0) {
			y -= font.lineHeight / 2;
		}
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			int glyph = font.text.indexOf(ch);
			if (glyph >= 0) {
				font.data.drawFrame(g, glyph, x, y, 0);
			}
			// The advance happens after every char, drawn or not, which keeps the drawn width
			// equal to measureText.
			x += charWidth(font, ch);
		}
	}

	/**
	 * Stops once the next line would start at or below bottom, so the last line may extend past
	 * it. Returns the y after the last drawn line: y 10, line height 12 and bottom 40 draw at 10,
	 * 22 and 34 and return 46.
	 */
	static int drawTextAligned(FontRenderer font, Graphics g, String text, int x, int y, int width,
			int bottom, int anchor) {
		Enumeration lines = new TextLineEnumeration(font, text, width);
		int lineY = y;
		while (lineY < bottom && lines.hasMoreElements()) {
			drawText(font, g, (String) lines.nextElement(), x, lineY, anchor);
			lineY += font.lineHeight;
		}
		return lineY;
	}
}
