/*
 * Uses high-score slot 58: a higher score replaces the stored one and a lower one is ignored.
 * 40000 reads back as 40000 − 65536 = −25536, the short it is stored as.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Preloader.saveHighScore keeps only a higher score, stored as a short. */
public class PreloaderRulesTest {

	@Test
	public void onlyAHigherScoreIsKeptAndLargeOnesWrap() {
		Phone.start();
		int slot = 58;
		int start = Preloader.getHighScore(slot);
		Preloader.saveHighScore(slot, start + 5, "");
		assertEquals(start + 5, Preloader.getHighScore(slot));
		Preloader.saveHighScore(slot, start + 1, "");
		assertEquals("a lower score is not kept", start + 5, Preloader.getHighScore(slot));
		Preloader.saveHighScore(slot, 40000, "");
		assertEquals(-25536, Preloader.getHighScore(slot));
	}
}
