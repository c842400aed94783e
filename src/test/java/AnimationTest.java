/*
 * Checks Animation against the data of animation 0 of the arcade sheet, which Phone.start loads
 * through GameCanvas.uiAssets. Two animations are drawn in step, one without looping and one with
 * looping.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Animation holds each step for its duration in draws, then stops or loops at the end. */
public class AnimationTest {

	@Test
	public void stepsLastTheirDurationAndTheEndStopsOrLoops() {
		Phone.start();
		SpriteSheet sheet = GameCanvas.uiAssets.arcadeSprites;
		int anim = 0;
		int steps = sheet.frameCounts[anim];
		assertTrue("a death animation has several steps", steps > 1);
		Graphics g = Image.createImage(240, 320).getGraphics();
		Animation once = new Animation(sheet, anim);
		Animation looping = new Animation(sheet, anim);
		for (int step = 0; step < steps; step++) {
			// Each step must show its frame for exactly its duration in draws before the next step
			// starts.
			for (int tick = 0; tick < sheet.frameDurations[anim][step]; tick++) {
				assertEquals(sheet.frameIds[anim][step], once.currentFrame());
				assertEquals(step == steps - 1, once.isLastFrame());
				once.drawAndAdvance(g, 0, 0, 0, false);
				looping.drawAndAdvance(g, 0, 0, 0, true);
			}
		}
		assertTrue("without looping it rests on the last step", once.isLastFrame());
		// After the final draw, the looping copy is back on the first step, while the other rests
		// on the last.
		assertEquals(sheet.frameIds[anim][0], looping.currentFrame());
		assertFalse(looping.isLastFrame());
		once.resetFrame();
		assertEquals(sheet.frameIds[anim][0], once.currentFrame());
	}
}
