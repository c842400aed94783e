/**
 * The view position in world pixels. Bullet.move drags it after the aim, within the scroll range
 * Config sets for the mode; render and Sprite.checkTouch subtract it.
 */
public final class Camera {
	static int x;
	static int y;

	/**
	 * Puts the view back on the world origin.
	 */
	static void reset() {
		x = 0;
		y = 0;
	}
}
