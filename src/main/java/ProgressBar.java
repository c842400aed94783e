/*
 * Stores a bar's position and size, and draws a horizontal color gradient from 0xFFAE00 toward
 * 0xFF4D02 one pixel column at a time. drawGradientBar is static and takes its geometry as
 * parameters rather than from the fields.
 */
import javax.microedition.lcdui.Graphics;

public class ProgressBar {

	int x = 0;
	int y = 0;
	int width = 0;
	int height = 0;

	public ProgressBar(int locX, int locY, int maxWidth, int frmHeight) {
		x = locX;
		y = locY;
		width = maxWidth;
		height = frmHeight;
	}

	public ProgressBar() {

	}

	/**
	 * Only locx, locy, fullVal and barHeight are read. The per-channel steps are 16.16 fixed point
	 * spread over fullVal columns; for fullVal 97 the green step is exactly -1 per column, since
	 * 0x4D - 0xAE is -97. fullVal 0 throws ArithmeticException, which the catch swallows, so
	 * nothing is drawn.
	 */
	public static void drawGradientBar(Graphics g, int currentVal, int maxVal,
			int locx, int locy, int fullVal, int barHeight, int totalVal) {

		try {
			int[] startColor = new int[] { 0xff, 0xae, 0x00 }; // red, green,
			// blue
			int[] endColor = new int[] { 0xff, 0x4d, 0x02 }; // red, green, blue

			int incr[] = new int[] {
				     (endColor[0] - startColor[0] << 0x10) / fullVal,
				     (endColor[1] - startColor[1] << 0x10) / fullVal,
				     (endColor[2] - startColor[2] << 0x10) / fullVal
				                    };


			// Draws fullVal + 1 columns from right to left. Column c gets the start value plus
			// step * c shifted back down by 16 bits.
			for (int currentLoc = fullVal; currentLoc >= 0; currentLoc--) {
				// assign color for a single column
				g.setColor(
					  (startColor[0] + (incr[0] *  currentLoc >> 0x10)) << 0x10 |
					  (startColor[1] + (incr[1] *  currentLoc >> 0x10)) << 0x8 |
					  (startColor[2] + (incr[2] *  currentLoc >> 0x10))
					);

				// draw a single-pixel-wide column
				g.drawLine(locx + currentLoc, locy, locx + currentLoc, locy
						+ barHeight - 1);
			}

		} catch (Exception e) {
		}

	}
}
