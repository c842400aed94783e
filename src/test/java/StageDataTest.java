/*
 * Loads every mission from 0 to Config.maxMission with one MissionController in mode 1. For each
 * level it checks that the entities and bullets match the table rows whose first column is that
 * level. It also checks that the bullet at MissionController.bulletIndex has the selected id.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** StageData's tables as MissionController.loadLevel reads them for every mission. */
public class StageDataTest {

	private static int rows(int[][] table, int level) {
		int n = 0;
		for (int i = 0; i < table.length; i++) {
			if (table[i][0] == level) {
				n++;
			}
		}
		return n;
	}

	@After
	public void backToTheMenu() {
		GameCanvas.gameMode = 0;
		Phone.home();
	}

	@Test
	public void everyMissionLoadsItsRowsAndOneOrTwoWeapons() {
		Phone.home();
		GameCanvas.gameMode = 1;
		// These two calls prepare what loadLevel reads, in the same order SpriteHitTest.load uses.
		GameCanvas.uiAssets.loadLevel(0);
		new Config(0);
		MissionController controller = new MissionController();
		for (int level = 0; level <= Config.maxMission; level++) {
			GameCanvas.missionIndex = level;
			controller.loadLevel(level);
			assertEquals(level, StageData.waveTable[1][level][0]);
			assertEquals("targets of " + level, rows(StageData.spawnTable[1], level), MissionController.entities.size());
			int weapons = rows(StageData.placementTable[1], level);
			assertTrue(weapons == 1 || weapons == 2);
			// The controller keeps one bullet per weapon row, so a mission has one or two.
			assertEquals(weapons, controller.bullets.size());
			assertEquals(Bullet.selectedId, ((Bullet) controller.bullets.elementAt(MissionController.bulletIndex)).getId());
		}
		for (int i = 0; i < StageData.spawnTable[1].length; i++) {
			assertTrue("row " + i, StageData.spawnTable[1][i].length >= 18);
		}
	}
}
