/*
 * Calls MissionScreen.drawResult directly on an off-screen 240 by 320 image for mission index 0 in
 * mode 1, with kills and shots set by hand. It reads the medal written to savedRecords[1]. Records
 * are copied before each test and written back after it, and the mode and bonus are reset, since
 * these statics are shared by every test in the JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The pass and medal rules of MissionScreen.drawResult: kills, accuracy and the bonus. */
public class MedalRulesTest {
	private short[] records;

	@Before
	public void keepRecords() {
		Phone.home();
		records = (short[]) GameCanvas.savedRecords.clone();
	}

	@After
	public void restore() {
		System.arraycopy(records, 0, GameCanvas.savedRecords, 0, records.length);
		GameCanvas.gameMode = 0;
		MissionController.bonusUnlocked = false;
	}

	/** The medal of mission 1 (3 kills asked) for these kills and shots, 0 when failed. */
	private static int medal(int kills, int shots) {
		GameCanvas.gameMode = 1;
		GameCanvas.missionIndex = 0;
		// Cleared first, so a call that writes no medal returns 0 rather than the previous call's
		// value.
		GameCanvas.savedRecords[1] = 0;
		Sprite.totalScore = kills;
		Bullet.totalShots = shots;
		new MissionScreen().drawResult(Image.createImage(240, 320).getGraphics());
		return GameCanvas.savedRecords[1];
	}

	@Test
	public void medalsFollowKillsAndAccuracy() {
		assertEquals("gold: twice the kills, over 70 %", 93, medal(6, 6));
		assertEquals("silver: half again the kills, over 40 %", 92, medal(5, 10));
		// 6 kills from 20 shots is 30 %, below the 40 % that silver needs, so only bronze remains.
		assertEquals("accuracy too low for silver", 91, medal(6, 20));
		assertEquals(91, medal(3, 3));
		// Index 3 holds the kills of the last call, 3 here and 2 below, even for a failed round.
		assertEquals(3, GameCanvas.savedRecords[3]);
		assertEquals(0, medal(2, 2));
		assertFalse(GameCanvas.levelPassed);
		assertEquals(2, GameCanvas.savedRecords[3]);
	}

	@Test
	public void theMachineGunBonusLowersTheGoldAccuracy() {
		// 6 of 10 is 60 %: under the gold accuracy without the bonus, enough with it.
		assertEquals(92, medal(6, 10));
		MissionController.bonusUnlocked = true;
		assertEquals(93, medal(6, 10));
	}
}
