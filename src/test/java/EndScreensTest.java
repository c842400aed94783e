/*
 * Forces each round to end, then checks the screens and counters that follow the last training and
 * the last mission. finish sets the round flag, score, shots and screen state 11 by hand, then
 * presses the right soft key. The mission test also checks that one down press scrolls the
 * statistics by 8 and that leaving resets the scroll to 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 8: the training-complete screen, the all-missions screen and the mission statistics. */
public class EndScreensTest {

	/** Plays the given level and ends its round with these kills (or points) and shots. */
	private static void finish(int mode, int level, int score, int shots) {
		Phone.start();
		// 3 + mode means 3 trainings passed in training mode and 4 in mission mode; the first test
		// expects passing row 3 to raise this to 4.
		MissionController.unlockedLevels = 3 + mode;
		Phone.play(mode, level);
		GameCanvas.roundActive = false;
		Sprite.totalScore = score;
		Bullet.totalShots = shots;
		GameCanvas.screenState = 11;
		// Three 90 ms frames give the painting thread time to judge the round before levelPassed
		// is read.
		Phone.frames(3);
		assertTrue("passed", GameCanvas.levelPassed);
		Phone.key(Phone.RIGHT_SOFT);
	}

	@Test
	public void passingTheLastTrainingShowsTrainingComplete() {
		finish(0, 3, 300, 5);
		Phone.waitState(21);
		assertEquals(4, MissionController.unlockedLevels);
		Phone.step(Phone.RIGHT_SOFT, 12);
	}

	@Test
	public void passingTheLastMissionShowsTheEndAndTheStatisticsScroll() {
		Phone.start();
		// Every fourth record from index 1 gets 93, the value MedalRulesTest calls gold, so
		// allGold can become true.
		for (int i = 1; i < GameCanvas.savedRecords.length; i += 4) {
			GameCanvas.savedRecords[i] = 93;
		}
		// 40 kills from 40 shots is full accuracy.
		finish(1, 14, 40, 40);
		Phone.waitState(28);
		assertTrue("every medal gold", GameCanvas.allGold);
		assertEquals(15, GameCanvas.unlockedMissions);
		Phone.step(Phone.FIRE, 21);
		Phone.frames(2);
		int offset = GameCanvas.scrollOffset;
		Phone.key(Phone.DOWN);
		assertEquals(offset + 8, GameCanvas.scrollOffset);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitState(12);
		assertEquals(0, GameCanvas.scrollOffset);
	}
}
