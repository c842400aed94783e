import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: a mission played: targets hit and killed until the time runs out, then the medal. */
public class MissionTest {

	@Test
	public void killsBeforeTimeUpEarnAMedalAndAreRecorded() {
		Phone.start();
		// Starts from no missions opened and no medal, so this round's results can be seen.
		MissionController.unlockedLevels = 1;
		GameCanvas.unlockedMissions = 0;
		GameCanvas.savedRecords[1] = 0;
		Phone.play(1, 0);
		assertEquals(1, GameCanvas.gameMode);
		assertEquals(0, GameCanvas.missionIndex);
		Sprite soldier = aimAtTheSmallSoldier();
		for (int i = 0; i < 3; i++) {
			shootWhenShown(soldier);
		}
		assertEquals("kills", 3, Sprite.totalScore);
		// Moving the start back by waveTable[1][0][1] ends the mission's time at once, with no
		// real wait.
		MissionController.startMillis -= StageData.waveTable[1][0][1];
		Phone.waitState(11);
		Phone.frames(3);
		assertEquals("Time up ", GameCanvas.statusMessage);
		assertTrue(GameCanvas.levelPassed);
		// 3 hits from 3 shots is 100 % accuracy, but only the bare minimum of kills, so bronze.
		assertEquals("bronze: 3 kills are the minimum", 91, GameCanvas.savedRecords[1]);
		assertEquals("accuracy", 100, GameCanvas.savedRecords[2]);
		assertEquals("kills", 3, GameCanvas.savedRecords[3]);
		assertEquals(1, GameCanvas.unlockedMissions);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitState(16);
	}

	@Test
	public void aShotAtAFallingSoldierAddsNoKill() {
		Phone.start();
		MissionController.unlockedLevels = 1;
		Phone.play(1, 0);
		shootWhenShown(aimAtTheSmallSoldier());
		int kills = Sprite.totalScore;
		// The killed soldier is now falling, and a second shot at him must not count again.
		Phone.shoot();
		assertEquals(kills, Sprite.totalScore);
		Phone.home();
	}

	/** The small soldier of mission 1 stands at 40 % of the width with his feet on the far band. */
	private static Sprite aimAtTheSmallSoldier() {
		// The cross hair starts at the centre (120, 160), so these offsets aim at x 102 and 12 px
		// above smallUnitY.
		Phone.drag(96 + 6 - 120, StageLayout.smallUnitY - 12 - 160);
		// There is no bound: if no sprite has a kind other than 0, elementAt throws.
		for (int i = 0;; i++) {
			Sprite s = (Sprite) MissionController.entities.elementAt(i);
			if (s.getKind() != 0) {
				return s;
			}
		}
	}

	/** Waits until the soldier comes out (he stays out a second or more), then fires at him. */
	private static void shootWhenShown(Sprite soldier) {
		long end = System.currentTimeMillis() + 15000L;
		// State 1 is the soldier shown. After 15 s the test fires anyway.
		while (soldier.getState() != 1 && System.currentTimeMillis() < end) {
			Phone.frames(1);
		}
		Phone.shoot();
	}
}
