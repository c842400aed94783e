import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** Sprite.checkTouch: the training board scores by distance, mission targets by their box. */
public class SpriteHitTest {

	/** Loads a level the way the level start does, with a controller of its own. */
	private static Sprite load(int mode, int level, int index) {
		Phone.home();
		GameCanvas.gameMode = mode;
		GameCanvas.missionIndex = level;
		GameCanvas.uiAssets.loadLevel(0);
		new Config(0);
		// A fresh controller fills the static entities the same way the level start does.
		new MissionController().loadLevel(level);
		return (Sprite) MissionController.entities.elementAt(index);
	}

	@After
	public void backToTheMenu() {
		GameCanvas.gameMode = 0;
		Phone.home();
	}

	@Test
	public void theBoardScoresByDistanceFromItsCentre() {
		Sprite board = load(0, 0, 0);
		// The scoring centre is at the board's middle: x 120, y 144 + 33.
		int[][] shots = { { 120, 177, 100 }, { 128, 177, 50 }, { 120, 185, 50 }, { 122, 179, 100 }, { 136, 177, 0 } };
		for (int i = 0; i < shots.length; i++) {
			board.checkTouch(shots[i][0], shots[i][1], 0, 0);
			assertEquals(shots[i][0] + "," + shots[i][1], shots[i][2], Sprite.lastScore);
		}
		// Set to 7 so the check shows that a miss resets it to 0.
		Sprite.lastScore = 7;
		board.checkTouch(80, 177, 0, 0);
		assertEquals("a miss beside the board", 0, Sprite.lastScore);
		// The touch point is recorded even for a miss.
		assertEquals(80, Sprite.touchX);
	}

	@Test
	public void aFlippedRiderIsHitLeftOfItsAnchor() {
		Sprite rider = null;
		load(1, 7, 0);
		// The last sprite of kind 3 is the one kept.
		for (int i = 0; i < MissionController.entities.size(); i++) {
			Sprite s = (Sprite) MissionController.entities.elementAt(i);
			if (s.getKind() == 3) {
				rider = s;
			}
		}
		// The rider's top is 4 px below zipSlopeRightY, and the shots go 10 px below that.
		int top = Config.zipSlopeRightY + 4;
		int kills = Sprite.totalScore;
		// The rider is flipped, so his hit box lies left of startX.
		rider.checkTouch(rider.startX + 4, top + 10, 0, 0);
		assertEquals("right of the anchor", kills, Sprite.totalScore);
		rider.checkTouch(rider.startX - 4, top + 10, 0, 0);
		assertEquals(kills + 1, Sprite.totalScore);
	}
}
