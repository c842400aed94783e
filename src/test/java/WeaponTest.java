/*
 * Plays mission row 8 with two trainings passed and checks that key 1 switches between weapon 0
 * with 12 rounds and weapon 1 with 18. It also checks that fire during a reload adds no shot and
 * that each weapon keeps its own count. The second test plays the one-weapon row 0 right after row
 * 8 on a keypad phone, where key 1 starts a reload.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 6: weapon switch and reload, in a two-weapon mission and in a one-weapon one played after it. */
public class WeaponTest {

	@Test
	public void keyOneSwitchesWeaponAndAnEmptyMagazineReloads() {
		Phone.start();
		MissionController.unlockedLevels = 2;
		Phone.play(1, 8);
		assertEquals("mission 9", 8, GameCanvas.missionIndex);
		assertEquals("revolver first", 0, Bullet.selectedId);
		assertEquals(12, MissionScreen.ammoLeft);
		Phone.key(GameCanvas.KEY_NUM1);
		Phone.frames(2);
		assertEquals("pistol", 1, Bullet.selectedId);
		assertEquals(18, MissionScreen.ammoLeft);
		Phone.drag(0, -100);
		for (int i = 0; i < 9; i++) {
			Phone.shoot();
		}
		Phone.frames(2);
		Phone.key(Phone.FIRE);
		Phone.frames(3);
		assertEquals("no shot while reloading", 9, Bullet.totalShots, 0f);
		// Twelve more frames, about 1.1 s, let the reload end before the next shot.
		Phone.frames(12);
		Phone.shoot();
		Phone.frames(2);
		// 18 − 9 − 1 = 8 rounds left after the tenth shot.
		assertEquals(8, MissionScreen.ammoLeft);
		Phone.key(GameCanvas.KEY_NUM1);
		Phone.frames(2);
		assertEquals(0, Bullet.selectedId);
		assertEquals(12, MissionScreen.ammoLeft);
		Phone.home();
	}

	@Test
	public void keyOneReloadsTheOneGunOfAMissionPlayedAfterATwoWeaponOne() {
		Phone.start();
		MissionController.unlockedLevels = 2;
		Phone.play(1, 8);
		// touchDevice is turned off only for this round and back on in finally, so later tests
		// still run as a touch phone.
		GameCanvas.touchDevice = false;
		try {
			Phone.play(1, 0);
			Phone.shoot();
			Phone.key(GameCanvas.KEY_NUM1);
			Phone.frames(2);
			Phone.key(Phone.FIRE);
			Phone.frames(3);
			assertEquals("no shot while reloading", 1, Bullet.totalShots, 0f);
		} finally {
			GameCanvas.touchDevice = true;
			Phone.home();
		}
	}
}
