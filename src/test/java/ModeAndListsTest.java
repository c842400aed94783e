/*
 * Steps from the main menu through the mode choice into the training and mission lists, and checks
 * the lock messages in titleText and subtitleText. The first test forces a touch phone with no
 * hand chosen, so the path stops at state 5 before the list, and down then fire stores hand 1 as
 * setting 0. The other tests go through Phone.openLevel, which sets hand 2 first and so skips that
 * question.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 3: mode choice, hand control on a touch phone, the training and mission lists and locks. */
public class ModeAndListsTest {

	@Test
	public void touchPhoneWithoutHandAsksForItBeforeTheTrainingList() {
		Phone.home();
		GameCanvas.touchDevice = true;
		GameCanvas.handControl = 0;
		Phone.key(Phone.FIRE);
		Phone.waitState(12);
		Phone.step(Phone.FIRE, 5);
		assertEquals(0, GameCanvas.gameMode);
		Phone.frames(2);
		Phone.keys(new int[] { Phone.DOWN, Phone.FIRE });
		Phone.waitState(16);
		assertEquals("Left", 1, GameCanvas.handControl);
		assertEquals(1, Preloader.getSetting(0));
		Phone.step(Phone.RIGHT_SOFT, 12);
	}

	@Test
	public void lockedTrainingShowsWhatToCompleteAndOpenTrainingShowsItsIntro() {
		Phone.start();
		// With one training passed, row 2 is locked.
		MissionController.unlockedLevels = 1;
		Phone.openLevel(0, 2);
		Phone.waitState(17);
		assertEquals("Complete  Training  2", GameCanvas.titleText);
		assertEquals("  to  Unlock  Level", GameCanvas.subtitleText);
		Phone.step(Phone.FIRE, 16);
		Phone.frames(2);
		Phone.keys(new int[] { Phone.DOWN, Phone.FIRE });
		Phone.waitState(20);
		assertEquals(1, GameCanvas.missionIndex);
		Phone.step(Phone.RIGHT_SOFT, 16);
	}

	@Test
	public void missionListPagesThreeAtATimeAndLocksByTraining() {
		Phone.start();
		MissionController.unlockedLevels = 1;
		Phone.openLevel(1, 0);
		Phone.waitState(20);
		Phone.step(Phone.RIGHT_SOFT, 16);
		Phone.frames(2);
		// Right moves a page of three and down moves one row: 0 + 3 + 3 + 1 gives row 7, the
		// second entry of its page.
		Phone.keys(new int[] { Phone.RIGHT, Phone.RIGHT, Phone.DOWN });
		assertEquals(7, GameCanvas.menuSelection);
		assertEquals(1, GameCanvas.selectionIndex);
		Phone.key(Phone.FIRE);
		Phone.waitState(17);
		assertEquals(7, GameCanvas.missionIndex);
		assertEquals("Complete  Training  4", GameCanvas.titleText);
		assertEquals("  to  Unlock  this Mission", GameCanvas.subtitleText);
	}
}
