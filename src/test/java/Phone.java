import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;

/**
 * Test harness: starts the real TMBootCamp once per JVM in MicroEmulator's headless phone, with
 * the system class loader (so the game's statics are the tests' own) and memory record stores,
 * and drives the game canvas through its own key and pointer methods.
 */
final class Phone {
	/**
	 * Key codes the canvas receives for the soft keys, arrows and fire.
	 */
	static final int LEFT_SOFT = -6;
	static final int RIGHT_SOFT = -7;
	static final int UP = -1;
	static final int DOWN = -2;
	static final int LEFT = -3;
	static final int RIGHT = -4;
	static final int FIRE = -5;

	private static GameCanvas canvas;

	/**
	 * Launches the emulator only on the first call in a JVM; every later call returns the same
	 * canvas.
	 */
	static synchronized GameCanvas start() {
		if (canvas == null) {
			// The system class loader lets the tests share the game's statics, and the memory
			// store keeps no files. The screen is 240 x 320.
			Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "--resizableDevice", "240", "320", "TMBootCamp" });
			// Screen 6 is the sound question, the first one after loading.
			waitState(6);
			canvas = (GameCanvas) current();
		}
		return canvas;
	}

	static Displayable current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	static void key(int code) {
		// Runs on the test thread. Callers let frames pass before reading state that the painting
		// thread sets.
		canvas.keyPressed(code);
		canvas.keyReleased(code);
	}

	static void keys(int[] codes) {
		for (int i = 0; i < codes.length; i++) {
			key(codes[i]);
		}
	}

	static void tap(int x, int y) {
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
	}

	/** Drags the cross hair by dx, dy (a touch drag away from the buttons). */
	static void drag(int dx, int dy) {
		// The drag starts at (100, 100), away from the on-screen buttons.
		canvas.pointerPressed(100, 100);
		canvas.pointerDragged(100 + dx, 100 + dy);
		canvas.pointerReleased(100 + dx, 100 + dy);
	}

	/** Presses fire and waits for the shot to leave. */
	static void shoot() {
		float shots = Bullet.totalShots;
		key(FIRE);
		long end = System.currentTimeMillis() + 5000L;
		// Waits up to 5 s for the count to rise, then requires exactly one more shot.
		while (Bullet.totalShots == shots && System.currentTimeMillis() < end) {
			frames(1);
		}
		assertEquals("shots", shots + 1, Bullet.totalShots, 0f);
	}

	/** The screen as the canvas paints it now. */
	static int[] snapshot() {
		// Paints onto an offscreen image; the display itself is left alone.
		Image image = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
		canvas.paint(image.getGraphics());
		int[] rgb = new int[GameCanvas.screenWidth * GameCanvas.screenHeight];
		image.getRGB(rgb, 0, GameCanvas.screenWidth, 0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		return rgb;
	}

	/** Waits for the painting thread to reach a screen. */
	static void waitState(int state) {
		// After 15 s the assertion fails and reports the screen that was reached.
		long end = System.currentTimeMillis() + 15000L;
		while (GameCanvas.screenState != state && System.currentTimeMillis() < end) {
			frames(1);
		}
		assertEquals("screen", state, GameCanvas.screenState);
	}

	/** Lets the current screen paint, presses a key and waits for the screen it leads to. */
	static void step(int code, int state) {
		// Two frames first let the current screen paint before the key arrives.
		frames(2);
		key(code);
		waitState(state);
	}

	static void frames(int n) {
		try {
			// One frame is a 90 ms sleep, not tied to the painting thread.
			Thread.sleep(90L * n);
		} catch (InterruptedException e) {
		}
	}

	/** Back to the main menu the way Home does it, the menu sheets restored. */
	static void home() {
		start();
		GameCanvas.roundActive = false;
		GameCanvas.nextScreen = 2;
		// Screen 4 with nextScreen 2 is the way back to the main menu.
		GameCanvas.screenState = 4;
		waitState(2);
		frames(2);
	}

	/** From the main menu: Play, the mode, then the row of the list (hand already chosen). */
	static void openLevel(int mode, int row) {
		home();
		// Hand 2 is already chosen, so a touch phone skips the hand question.
		GameCanvas.handControl = 2;
		key(FIRE);
		waitState(12);
		frames(1);
		if (mode == 1) {
			key(DOWN);
		}
		key(FIRE);
		waitState(16);
		frames(1);
		for (int i = 0; i < row; i++) {
			key(DOWN);
		}
		// Callers wait for the screen the row leads to: the intro (20) or the lock screen (17).
		key(FIRE);
	}

	/** Opens an unlocked level's intro and starts it. */
	static void play(int mode, int row) {
		openLevel(mode, row);
		waitState(20);
		frames(1);
		key(FIRE);
		waitState(3);
		frames(2);
	}
}
