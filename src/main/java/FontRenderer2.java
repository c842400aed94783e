import java.util.Enumeration;
import javax.microedition.lcdui.Graphics;

/**
 * Static bitmap-font drawing for FontRenderer. A glyph is the sheet frame at the char's index in
 * font.text; chars not in it (space, newline) draw nothing and advance half a cell.
 */
public final class FontRenderer2 {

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
			x += charWidth(font, ch);
		}
	}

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
