/*
 * Plays training row 0 and opens the pause menu, state 10, four times, taking its entries in
 * order. Fire resumes with the shot count kept. The second entry restarts with the count at 0. The
 * third goes through state 5 to change the hand from 2 to 1. The fourth stops the round and
 * returns to state 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: the pause menu's Resume, Restart, Hand Control and Home. */
public class PauseTest {

	private static void pause() {
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitState(10);
		Phone.frames(2);
	}

	@Test
	public void pauseResumesRestartsChangesHandAndGoesHome() {
		Phone.start();
		Phone.play(0, 0);
		Phone.shoot();
		pause();
		// Five frames are 450 ms of pause, which pausedMillis must show as at least 400.
		Phone.frames(5);
		Phone.key(Phone.FIRE);
		Phone.waitState(3);
		assertEquals("resumed with the shot kept", 1, Bullet.totalShots, 0f);
		assertTrue("the pause is not counted as play time", MissionController.pausedMillis >= 400L);

		pause();
		Phone.keys(new int[] { Phone.DOWN, Phone.FIRE });
		Phone.waitState(3);
		assertEquals("restarted", 0, Bullet.totalShots, 0f);
		assertTrue(GameCanvas.roundActive);

		// Hand 2 is set first so choosing hand 1 below is a visible change.
		GameCanvas.handControl = 2;
		pause();
		Phone.keys(new int[] { Phone.DOWN, Phone.DOWN, Phone.FIRE });
		Phone.waitState(5);
		assertEquals(10, GameCanvas.pendingChoice);
		Phone.frames(2);
		Phone.keys(new int[] { Phone.DOWN, Phone.FIRE });
		Phone.waitState(10);
		assertEquals("left hand", 1, GameCanvas.handControl);

		Phone.frames(2);
		Phone.keys(new int[] { Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE });
		Phone.waitState(2);
		assertEquals(false, GameCanvas.roundActive);
	}
}
