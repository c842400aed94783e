import javax.microedition.lcdui.Graphics;

/**
 * One weapon of the level: its magazine, the bullets left, reloading, the shared aim and the gun,
 * ammo and crosshair drawing. Shots are fired from drawBullet when MissionScreen.isFiring is set.
 */
public final class Bullet {
	static int selectedId;
	static boolean bonusActive;
	static float totalShots;

	/** Aim in world coordinates, shared by all weapons. */
	private static int aimX;
	private static int aimY;

	private static final int MARGIN = 40;
	private static final long RELOAD_MS = 1000L;

	int available;
	int state;

	private int id;
	private int gunX;
	private int gunY;
	private int magazineSize;
	private int magazine;
	private int left;
	private long reloadStart;
	/** A held machine gun fires every second frame, so its firing animation can play. */
	private boolean skipShot;

	/**
	 * The magazine starts full but never holds more than the bullets left, so clips 0 gives
	 * magazine 0 and available 0. Every new weapon re-centres the shared aim on the screen.
	 */
	Bullet(int id, int gunXPercent, int gunYPercent, int clips) {
		this.id = id;
		gunX = gunXPercent;
		gunY = gunYPercent;
		magazineSize = Config.weaponLayoutA[id][2];
		left = magazineSize * clips;
		magazine = magazineSize;
		if (magazine > left) {
			magazine = left;
		}
		available = left > 0 ? 1 : 0;
		state = 0;
		aimX = Camera.x + GameCanvas.screenWidth / 2;
		aimY = Camera.y + GameCanvas.screenHeight / 2;
	}

	int getId() {
		return id;
	}

	/** Starts reloading when the magazine is not full and bullets remain outside it. */
	void reload() {
		// State 3 is reloading; a second call while reloading does not restart the timer. left
		// counts the magazine too, so left > magazine means bullets remain outside it.
		if (state != 3 && magazine < magazineSize && left > magazine) {
			state = 3;
			reloadStart = System.currentTimeMillis();
		}
	}

	/** Moves the aim within the mode's range and drags the camera after it. */
	void move(int dx, int dy) {
		if (dy > 0) {
			MissionScreen.downMoves++;
		}
		aimX = clamp(aimX + dx, Config.viewMinX, Config.viewMaxX);
		aimY = clamp(aimY + dy, Config.viewMinY, Config.viewMaxY);

		// Keeps the aim at least MARGIN pixels inside each screen edge, e.g. width 240, Camera.x
		// 0, aimX 230 > 200 gives Camera.x 230 - 240 + 40 = 30.
		if (aimX < Camera.x + MARGIN) {
			Camera.x = aimX - MARGIN;
		} else if (aimX > Camera.x + GameCanvas.screenWidth - MARGIN) {
			Camera.x = aimX - GameCanvas.screenWidth + MARGIN;
		}
		if (aimY < Camera.y + MARGIN) {
			Camera.y = aimY - MARGIN;
		} else if (aimY > Camera.y + GameCanvas.screenHeight - MARGIN) {
			Camera.y = aimY - GameCanvas.screenHeight + MARGIN;
		}
		// The camera is then held in the view range, which can leave the aim nearer than MARGIN to
		// an edge.
		Camera.x = clamp(Camera.x, Config.viewMinX, Config.viewMaxX);
		Camera.y = clamp(Camera.y, Config.viewMinY, Config.viewMaxY);
	}

	/** Finishes a due reload, publishes the bullets left and draws the gun. */
	void drawHud(Graphics g, int x) {
		if (state == 3 && System.currentTimeMillis() - reloadStart >= RELOAD_MS) {
			// The refill comes out of left, e.g. left 7 with magazineSize 10 gives magazine 7.
			magazine = left < magazineSize ? left : magazineSize;
			state = 0;
		} else if (state == 3) {
			// Fire pressed while reloading is dropped, not kept for later.
			MissionScreen.isFiring = 0;
		}
		MissionScreen.ammoLeft = left;
		gunAnimation().drawAndAdvance(g,
				gunX * GameCanvas.screenWidth / 100 + MissionScreen.scrollX,
				gunY * GameCanvas.screenHeight / 100 + MissionScreen.scrollY, 0, false);
	}

	/** Draws "magazine/rest" at the top right of the screen. */
	void drawAmmo(Graphics g) {
		// left includes the magazine, so the rest is left minus magazine.
		String s = magazine + "/" + (left - magazine);
		GameCanvas.uiAssets.digitFont.drawText(g, s,
				GameCanvas.screenWidth - 2 * GameCanvas.screenWidth / 100
						- GameCanvas.uiAssets.digitFont.measureText(s),
				2 * GameCanvas.screenHeight / 100, 0);
	}

	/** Fires a pending shot, then draws the crosshair on the aim. Not called while reloading. */
	void drawBullet(Graphics g, int x, int y) {
		// A held machine gun uses up every second frame without a shot.
		if (MissionScreen.isFiring != 0 && magazine > 0 && skipShot) {
			skipShot = false;
		} else if (MissionScreen.isFiring != 0 && magazine > 0) {
			skipShot = id == 3;
			magazine--;
			left--;
			totalShots += 1;
			gunAnimation().resetFrame();
			for (int i = 0; i < MissionController.entities.size(); i++) {
				Sprite target = (Sprite) MissionController.entities.elementAt(i);
				// Scenery and the board always take the shot; a soldier only while he is shown.
				if (target.getKind() == 0 || target.getState() == 1) {
					target.checkTouch(aimX, aimY, Camera.x, Camera.y);
				}
			}
			// No bullets left makes the weapon unavailable; an empty magazine with bullets left
			// starts reloading at once.
			if (left == 0) {
				available = 0;
			} else if (magazine == 0) {
				reload();
			}
		}
		// Only the machine gun keeps firing while fire is held; the other weapons fire once per
		// press.
		if (!(id == 3 && GameCanvas.fireHeld)) {
			MissionScreen.isFiring = 0;
			skipShot = false;
		}
		GameCanvas.uiAssets.pointerAnimations[id].drawAndAdvance(g,
				aimX - x - GameCanvas.uiAssets.pointerSprites.frameWidth(0) / 2,
				aimY - y - GameCanvas.uiAssets.pointerSprites.frameHeight(0) / 2, 0, true);
	}

	private Animation gunAnimation() {
		switch (id) {
		case 0:
			return GameCanvas.uiAssets.pistolAnimation;
		case 1:
			return GameCanvas.uiAssets.pistolAnimation2;
		case 2:
			return GameCanvas.uiAssets.rifleAnimation;
		default:
			return MissionScreen.isFiring != 0 ? GameCanvas.uiAssets.machineGunAnimation
					: GameCanvas.uiAssets.machineGunAnimation2;
		}
	}

	private static int clamp(int v, int min, int max) {
		return v < min ? min : (v > max ? max : v);
	}
}
