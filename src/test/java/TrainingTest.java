/*
 * Plays training rows 0 and 1 with real shots through Phone. The first puts the cross hair on the
 * board centre and 8 and 20 px to its right, scoring 450 over six shots. It then passes through
 * review state 27 and result state 11 into training 1. The second aims 60 px aside, fails, and
 * retries into a fresh round with no shots counted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 4: a training played to the end of its bullets, reviewed, passed, then one failed. */
public class TrainingTest {

	@Test
	public void revolverShotsScoreByDistanceThenTheReviewAndResultFollow() {
		Phone.start();
		MissionController.unlockedLevels = 0;
		Phone.play(0, 0);
		// The cross hair starts at the screen centre; the board's scoring centre is 17 px lower.
		Phone.drag(0, 17);
		Phone.shoot();
		assertEquals(100, Sprite.lastScore);
		// Drags add up: +8 then +12 puts the hair 20 px right of centre, and −20 brings it back.
		Phone.drag(8, 0);
		Phone.shoot();
		assertEquals(50, Sprite.lastScore);
		Phone.drag(12, 0);
		Phone.shoot();
		assertEquals(0, Sprite.lastScore);
		Phone.drag(-20, 0);
		Phone.shoot();
		Phone.shoot();
		// Five shots leave four marks, since the 0-point shot leaves none.
		assertEquals("the miss at 20 px leaves no mark", 4, Sprite.markers.size());
		Phone.shoot();
		// 100 + 50 + 0 + 100 + 100 + 100 = 450, which is 75 % of 600.
		assertEquals(450, Sprite.totalScore);
		Phone.waitState(27);
		assertEquals("Bullets finished ", GameCanvas.statusMessage);
		Phone.step(Phone.FIRE, 11);
		Phone.frames(3);
		assertTrue("75% passes the 50% asked", GameCanvas.levelPassed);
		assertEquals(1, MissionController.unlockedLevels);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitState(20);
		assertEquals(1, GameCanvas.missionIndex);
	}

	@Test
	public void failedTrainingOffersARetryThatStartsAFreshRound() {
		Phone.start();
		MissionController.unlockedLevels = 1;
		Phone.play(0, 1);
		Phone.drag(60, 0);
		for (int i = 0; i < 9; i++) {
			Phone.shoot();
		}
		Phone.waitState(27);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitState(11);
		Phone.frames(3);
		assertFalse(GameCanvas.levelPassed);
		assertEquals(1, MissionController.unlockedLevels);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitState(3);
		assertEquals(0, Bullet.totalShots, 0f);
		assertEquals(1, GameCanvas.missionIndex);
	}
}
