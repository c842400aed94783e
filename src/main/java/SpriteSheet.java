/*
 * Parses a big-endian ".GT" stream: the PNG length and bytes, then each frame's rectangle with its
 * hit rectangles, then the animations as frame and duration pairs. The image is created last, so a
 * stream that ends early leaves images[0] as it was. drawFrame draws from the selected image slot,
 * falling back to slot 0 and drawing nothing when both are empty.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A ".GT" sprite sheet: one PNG, the frame rectangles inside it with their hit areas, and the
 * animations as lists of (frame, duration) steps.
 */
public final class SpriteSheet {

	/**
	 * Image slots; slot 0 is the one load() creates, FontRenderer.addVariant fills others.
	 */
	Image[] images = new Image[1];
	/**
	 * Set by selectImage. An index outside images, or an empty slot, falls back to slot 0.
	 */
	private int selected = 0;
	private int[] frameX = new int[0];
	private int[] frameY = new int[0];
	private int[] frameW = new int[0];
	private int[][] hits = new int[0][];
	/**
	 * The widest frame of the sheet, found while loading.
	 */
	int frameWidth;
	int[] frameHeights = new int[0];
	int[] frameCounts = new int[0];
	int[][] frameIds = new int[0][];
	int[][] frameDurations = new int[0][];

	public SpriteSheet() {
	}

	void load(byte[] data, boolean convert) {
		if (data == null) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			byte[] png = new byte[in.readInt()];
			in.readFully(png);
			int frames = in.readShort();
			frameX = new int[frames];
			frameY = new int[frames];
			frameW = new int[frames];
			frameHeights = new int[frames];
			hits = new int[frames][];
			frameWidth = 0;
			for (int i = 0; i < frames; i++) {
				frameX[i] = in.readShort();
				frameY[i] = in.readShort();
				frameW[i] = in.readShort();
				frameHeights[i] = in.readShort();
				if (frameW[i] > frameWidth) {
					frameWidth = frameW[i];
				}
				// Four shorts per hit area: the first two are offsets from the frame position, and
				// the last two are kept unchanged by hitAreas.
				hits[i] = new int[in.readShort() * 4];
				for (int j = 0; j < hits[i].length; j++) {
					hits[i][j] = in.readShort();
				}
			}
			int anims = in.readShort();
			frameCounts = new int[anims];
			frameIds = new int[anims][];
			frameDurations = new int[anims][];
			for (int i = 0; i < anims; i++) {
				frameCounts[i] = in.readShort();
				frameIds[i] = new int[frameCounts[i]];
				frameDurations[i] = new int[frameCounts[i]];
				for (int j = 0; j < frameCounts[i]; j++) {
					frameIds[i][j] = in.readShort();
					frameDurations[i][j] = in.readShort();
				}
			}
			images[0] = Image.createImage(png, 0, png.length);
		} catch (IOException e) {
		}
	}

	void unload() {
		images = new Image[1];
	}

	static byte[] loadResource(String name) {
		InputStream in = SpriteSheet.class.getResourceAsStream(name);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			// Stops at end of stream (-1) and also on a read of 0 bytes.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	int frameWidth(int frame) {
		return frameW[frame];
	}

	int frameHeight(int frame) {
		return frameHeights[frame];
	}

	void drawFrame(Graphics g, int anim, int step, int x, int y, int anchor) {
		drawFrame(g, frameIds[anim][step], x, y, anchor);
	}

	/**
	 * Transform 1 mirrors horizontally and extends left of x; transform 2 flips vertically.
	 */
	void drawFrame(Graphics g, int frame, int x, int y, int transform) {
		Image image = selected < images.length ? images[selected] : null;
		if (image == null) {
			image = images[0];
		}
		if (image == null) {
			return;
		}
		int trans = 0;
		if (transform == 1) {
			trans = javax.microedition.lcdui.game.Sprite.TRANS_MIRROR;
			// The mirrored frame ends at x. For example, width 30 at x 100 is drawn from 70 to
			// 100.
			x -= frameW[frame];
		} else if (transform == 2) {
			trans = javax.microedition.lcdui.game.Sprite.TRANS_MIRROR_ROT180;
		}
		g.drawRegion(image, frameX[frame], frameY[frame], frameW[frame], frameHeights[frame], trans, x, y,
				Graphics.TOP | Graphics.LEFT);
	}

	int[] hitAreas(int frame, int x, int y) {
		// Builds a new array each call, shifting every area's offsets by x and y.
		int[] areas = new int[hits[frame].length];
		for (int i = 0; i < areas.length; i += 4) {
			areas[i] = hits[frame][i] + x;
			areas[i + 1] = hits[frame][i + 1] + y;
			areas[i + 2] = hits[frame][i + 2];
			areas[i + 3] = hits[frame][i + 3];
		}
		return areas;
	}

	/**
	 * bounds must hold at least four ints.
	 */
	void getBounds(int frame, int x, int y, int[] bounds) {
		bounds[0] = x;
		bounds[1] = y;
		bounds[2] = frameW[frame];
		bounds[3] = frameHeights[frame];
	}

	void selectImage(int index) {
		selected = index;
	}
}
