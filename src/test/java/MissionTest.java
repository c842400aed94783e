import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: a mission played: targets hit and killed until the time runs out, then the medal. */
public class MissionTest {

	@Test
	public void killsBeforeTimeUpEarnAMedalAndAreRecorded() {
		Phone.start();
		MissionController.unlockedLevels = 1;
		GameCanvas.unlockedMissions = 0;
		GameCanvas.savedRecords[1] = 0;
		Phone.play(1, 0);
		assertEquals(1, GameCanvas.gameMode);
		assertEquals(0, GameCanvas.missionIndex);
		// The small soldier of mission 1 stands at 40 % of the width with his feet on the far band.
		Phone.drag(96 + 6 - 120, StageLayout.smallUnitY - 12 - 160);
		Phone.shoot();
		Phone.shoot();
		Phone.shoot();
		assertEquals("kills", 3, Sprite.totalScore);
		MissionController.startMillis -= StageData.waveTable[1][0][1];
		Phone.waitState(11);
		Phone.frames(3);
		assertEquals("Time up ", GameCanvas.statusMessage);
		assertTrue(GameCanvas.missionStarted);
		assertEquals("bronze: 3 kills are the minimum", 91, GameCanvas.savedRecords[1]);
		assertEquals("accuracy", 100, GameCanvas.savedRecords[2]);
		assertEquals("kills", 3, GameCanvas.savedRecords[3]);
		assertEquals(1, GameCanvas.unlockedMissions);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitState(16);
	}
}
