import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FontRenderer {

	SpriteSheet data;
	public String text = "";
	public int lineHeight = 0;
	public int width = 0;
	public static int counter = 0;
	private static int offset = 3;
	/**
	 * Default wrap width: 110 + 30 = 140 pixels.
	 */
	static int maxWidth = 110 + 30;

	public FontRenderer(byte[] image, String string, boolean convert) {
		data = new SpriteSheet();
		data.load(image, true);
		this.text = string;
		lineHeight = data.frameHeights[0];
		width = data.frameWidth;

	}

	public final void load(byte[] bytes, String string, int height, int width,
			boolean convert) {
		data = new SpriteSheet();
		data.load(bytes, true);
		this.text = string;
		this.lineHeight = height;
		// load() adds a fixed 3-pixel gap to the given cell width, while the constructor takes the
		// frame width as is. For example, a width of 8 becomes 11.
		this.width = width + offset;
	}

	public final int measureText(String text) {
		// Null or blank text measures as one cell width, never zero.
		return text == null || text.trim().length() == 0 ? width
				: FontRenderer2.measureText(this, text);
	}

	public final int getWidth() {
		return width;
	}

	public final int measureChar(char ch) {
		return FontRenderer2.measureChar(this, ch);
	}

	public final int getCharWidth(char ch) {
		return FontRenderer2.charWidth(this, ch);
	}

	/**
	 * Text must not be null. An empty string sums to 0.
	 */
	public final int sumCharWidths(String text) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			count += getCharWidth(text.charAt(i));
		}
		return count;
	}

	public final void drawText(Graphics g, String text, int x, int y, int anchor) {
		// Image 0 of the sheet is selected before every draw.
		data.selectImage(0);
		FontRenderer2.drawText(this, g, text, x, y, anchor);
	}

	public final int drawTextAligned(Graphics g, String text, int x, int y,
			int align, int maxWidth, int anchor) {
		data.selectImage(0);
		return FontRenderer2.drawTextAligned(this, g, text, x, y, align, maxWidth, anchor);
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

}
