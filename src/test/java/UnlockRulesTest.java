/*
 * Asks a fresh MissionController.isMissionUnlocked about a mode, level and number of trainings
 * passed, after Phone.home each time. Trainings open in order. A mission needs the training for
 * each of its weapons, and a locked one leaves the training still to do in titleText. Opening a
 * mission sets weaponCount and Bullet.bonusActive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** The gate of MissionController.isMissionUnlocked: trainings by order, missions by weapons. */
public class UnlockRulesTest {

	private static boolean unlocked(int mode, int level, int trainingsPassed) {
		Phone.home();
		GameCanvas.gameMode = mode;
		GameCanvas.missionIndex = level;
		MissionController.unlockedLevels = trainingsPassed;
		return new MissionController().isMissionUnlocked();
	}

	@After
	public void backToTheMenu() {
		GameCanvas.gameMode = 0;
	}

	@Test
	public void trainingsOpenOneAfterAnother() {
		assertTrue(unlocked(0, 1, 1));
		assertFalse(unlocked(0, 2, 1));
		assertEquals("Complete  Training  2", GameCanvas.titleText);
		assertEquals("  to  Unlock  Level", GameCanvas.subtitleText);
	}

	@Test
	public void aOneWeaponMissionNeedsItsWeaponsTraining() {
		assertFalse("mission 8 uses the machine gun", unlocked(1, 7, 3));
		assertEquals("Complete  Training  4", GameCanvas.titleText);
		assertTrue(unlocked(1, 7, 4));
		assertFalse(Bullet.bonusActive);
	}

	@Test
	public void aTwoWeaponMissionNeedsBothTrainings() {
		assertFalse("revolver and pistol", unlocked(1, 8, 1));
		assertEquals("Complete  Trainning  2", GameCanvas.titleText);
		// With no training passed both weapons are locked, and the message names the second one's
		// training, 4.
		assertFalse("both locked: the second weapon is named", unlocked(1, 12, 0));
		assertEquals("Complete  Trainning  4", GameCanvas.titleText);
		assertTrue(unlocked(1, 8, 2));
		assertEquals(2, MissionController.weaponCount);
		assertTrue(Bullet.bonusActive);
	}

	@Test
	public void aOneWeaponMissionOpenedAfterATwoWeaponOneHasNoSwitchLines() {
		// Opening mission 8 sets weaponCount to 2; opening mission 0 after it must bring it back
		// to 1.
		assertTrue(unlocked(1, 8, 2));
		assertTrue(unlocked(1, 0, 2));
		assertEquals("one weapon", 1, MissionController.weaponCount);
	}
}
