/*
 * Walks the main menu from state 2 with Phone's key presses. Down twice then fire opens state 7
 * with two pages; down three times opens state 14, whose picture changes by itself; down once
 * leaves the menu in place. The last test presses the right soft key to reach an AdScreen. It then
 * wraps MicroEmulator in a Proxy to record the URL that the left soft key passes to
 * platformRequest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

/** Job 2: the main menu's Instruction, Credits, Store and exit. */
public class MainMenuTest {

	@Test
	public void instructionsTurnTheirTwoPagesAndGoBack() {
		Phone.home();
		Phone.keys(new int[] { Phone.DOWN, Phone.DOWN, Phone.FIRE });
		Phone.waitState(7);
		Phone.frames(2);
		assertEquals(0, GameCanvas.menuSelection);
		assertTrue(MissionScreen.showUpArrow);
		Phone.key(Phone.DOWN);
		Phone.frames(2);
		assertEquals(1, GameCanvas.menuSelection);
		assertTrue(MissionScreen.showDownArrow);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitState(2);
	}

	@Test
	public void creditsScrollAndGoBack() {
		Phone.home();
		Phone.keys(new int[] { Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE });
		Phone.waitState(14);
		Phone.frames(2);
		// Two pictures taken 900 ms apart must differ, showing that the screen moves without any
		// key.
		int[] before = Phone.snapshot();
		Phone.frames(10);
		assertFalse(Arrays.equals(before, Phone.snapshot()));
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitState(2);
	}

	@Test
	public void storeStaysOnTheMenuAndExitShowsTheExitScreen() {
		Phone.home();
		Phone.keys(new int[] { Phone.DOWN, Phone.FIRE });
		Phone.frames(2);
		assertEquals(2, GameCanvas.screenState);
		GameCanvas canvas = Phone.start();
		Phone.key(Phone.RIGHT_SOFT);
		Phone.frames(3);
		assertTrue(Phone.current() instanceof AdScreen);
		// Buy on the exit screen asks the phone to open the store.
		final String[] asked = new String[1];
		// The Proxy passes every call on to the real emulator and only records platformRequest's
		// argument.
		final MicroEmulator phone = MIDletBridge.getMicroEmulator();
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(MicroEmulator.class.getClassLoader(),
				new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
					if (method.getName().equals("platformRequest")) {
						asked[0] = (String) args[0];
					}
					return method.invoke(phone, args);
				}));
		AdScreen exit = (AdScreen) Phone.current();
		exit.keyPressed(Phone.LEFT_SOFT);
		exit.keyReleased(Phone.LEFT_SOFT);
		// The real emulator and the game canvas are restored so later tests in the same JVM find
		// them as Phone.start left them.
		MIDletBridge.setMicroEmulator(phone);
		Display.getDisplay(MIDletBridge.getCurrentMIDlet()).setCurrent(canvas);
		Phone.frames(3);
		assertSame(canvas, Phone.current());
		assertEquals(GameCanvas.STORE_URL, asked[0]);
	}
}
