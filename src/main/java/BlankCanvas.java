/*
 * A canvas that paints nothing; its constructor ignores its argument.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class BlankCanvas extends Canvas {
	BlankCanvas(GameCanvas canvas) {
	}

	protected final void paint(Graphics graphics) {
	}
}
