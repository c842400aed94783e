import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: loading reaches the sound question, and choosing a sound setting opens the main menu. */
public class StartTest {

	@Test
	public void loadingAsksForSoundThenShowsTheMainMenu() {
		Phone.start();
		// Restarting loading from stage 2 at screen 0 replays it without relaunching the emulator.
		SpriteLibrary.loaded = false;
		SpriteLibrary.loadStage = 2;
		GameCanvas.screenState = 0;
		Phone.waitState(6);
		assertTrue(SpriteLibrary.loaded);
		assertEquals(24, SpriteLibrary.loadStage);
		assertTrue(MissionScreen.bottomY > GameCanvas.screenHeight / 2);
		Phone.frames(2);
		// Down then Fire picks the second sound choice.
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		Phone.waitState(2);
	}
}
