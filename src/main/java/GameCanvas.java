/*
 * Runs the whole game on one canvas. A thread started in the constructor repaints about every 80
 * ms, and each paint branches on screenState. State 4 is a transition: the thread calls enterNext,
 * which loads the sheets that nextScreen needs before switching to it. In play (state 3), keys and
 * touches aim and fire. On the other screens, soft keys arm a flag on press and act on release,
 * and the direction keys move the cursor of the list that menuLayout describes. Progress comes
 * from Preloader slots 0 to 61 at construction and is written back once per visit to the result
 * screen.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The game: one full-screen canvas whose screenState picks the screen. Screens are drawn by
 * MissionScreen and MissionController; this class loads the sheets, turns keys and touches into
 * menu choices, aiming and shots, starts levels and keeps the progress.
 */
public final class GameCanvas extends Canvas implements Runnable {
	static SpriteLibrary uiAssets;
	static int gameMode;
	static int screenWidth;
	static int screenHeight;
	static int missionIndex;
	static int screenState;
	static boolean touchDevice;
	/** Per mission title slot, medal (91, 92, 93), accuracy and kills. */
	static short[] savedRecords = new short[60];
	static int scrollOffset;
	static int menuSelection;
	static int selectionIndex;
	static boolean levelPassed;
	static String titleText = "";
	static String subtitleText = "";
	/** The hand chosen in Hand Control: Right 2, Left 1, 0 while none is chosen. */
	static int handControl;
	static int pendingChoice;
	static int nextScreen;
	static boolean roundActive;
	static String statusMessage = "";
	static boolean startArmed;
	static boolean backArmed;
	static boolean okArmed;
	static boolean releaseFlag;
	static int pointerX;
	static boolean allGold;
	static boolean gunIconHeld;
	static boolean fireHeld;
	static boolean continueArmed;
	static boolean leftKeyPulse;
	static boolean rightKeyPulse;
	static int unlockedMissions;
	static int weaponSwitches;

	/**
	 * These values lie outside the Canvas game action codes, so press and release can take either
	 * kind of key through one int.
	 */
	private static final int SOFT_LEFT = 100;
	private static final int SOFT_RIGHT = 101;
	private static final int WEAPON = 102;
	/**
	 * Pixels the aim moves per frame while a direction is held, so at most 75 px per second with
	 * the 80 ms sleep.
	 */
	private static final int AIM_STEP = 6;
	static final String STORE_URL = "http://www.bluefin.example/store";

	private TMBootCamp midlet;
	private MissionController controller;
	private boolean soundOn = true;
	/**
	 * The direction held in play. Each paint of state 3 aims by it until that same key is
	 * released.
	 */
	private int heldAction;
	private int pointerY;
	/**
	 * Starts at -1, so the very first paint counts as a state change and resets the selection.
	 */
	private int paintedState = -1;
	private long pauseStart;
	/**
	 * Makes saveProgress run only once per entry into state 11, although paint runs every frame.
	 */
	private boolean resultSaved;
	/**
	 * Set when a touch lands on a list row. pointerReleased then selects that row.
	 */
	private boolean rowPressed;

	public GameCanvas(TMBootCamp midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		touchDevice = hasPointerEvents();
		// A touch screen shows no row cursor, so the hint frame marks the chosen row.
		MissionScreen.hintVisible = touchDevice;
		uiAssets = new SpriteLibrary();
		// The state 0 progress bar shows loadStage out of 24.
		SpriteLibrary.loadStage = 2;
		controller = new MissionController();
		// Slots 0 to 59 hold the records, 60 the unlocked levels and 61 the unlocked missions.
		// saveProgress writes back to the same slots.
		for (int i = 0; i < savedRecords.length; i++) {
			savedRecords[i] = Preloader.getHighScore(i);
		}
		MissionController.unlockedLevels = Preloader.getHighScore(60);
		unlockedMissions = Preloader.getHighScore(61);
		handControl = Preloader.getSetting(0);
		// The thread starts last, so the first paint finds the controller and the records ready.
		new Thread(this).start();
	}

	protected void sizeChanged(int w, int h) {
		screenWidth = w;
		screenHeight = h;
	}

	public void run() {
		while (true) {
			// The transition is resolved here between frames. Paint for state 4 only clears the
			// screen, so the screen stays black while enterNext loads.
			if (screenState == 4) {
				enterNext();
			}
			repaint();
			// Waits for the paint to finish before sleeping, so one tick is one paint plus 80 ms.
			serviceRepaints();
			try {
				Thread.sleep(80L);
			} catch (InterruptedException e) {
			}
		}
	}

	/** State 4: sets a level up before play, or restores the menu sheets before a menu. */
	private void enterNext() {
		// Entering play: loads the level sheets and the mission, then zeroes every per-round
		// counter so the scores, shots and timers of the round start fresh.
		if (nextScreen == 3) {
			uiAssets.loadLevel(0);
			new Config(0);
			weaponSwitches = 0;
			controller.loadLevel(missionIndex);
			Sprite.totalScore = 0;
			Sprite.lastScore = 0;
			Sprite.touchX = 0;
			Sprite.touchY = 0;
			Sprite.items.removeAllElements();
			Sprite.markers.removeAllElements();
			Bullet.totalShots = 0;
			MissionScreen.downMoves = 0;
			MissionScreen.isFiring = 0;
			MissionController.idleFrames = 0;
			MissionController.groundBannerFrames = 0;
			MissionController.zipBannerFrames = 0;
			MissionController.groundFrames = 0;
			MissionController.zipPhaseFrames = 0;
			MissionController.groundPhaseFrames = 0;
			MissionController.zipPhase = 3;
			MissionController.timedPhaseActive = false;
			MissionController.pausedMillis = 0L;
			statusMessage = "";
			levelPassed = false;
			roundActive = true;
			Display.getDisplay(midlet).setCurrent(new BlankCanvas(this));
			TMBootCamp.vservDisplayable = this;
			midlet.showAddVserv("bootcamp", "mid");
			MissionController.startMillis = System.currentTimeMillis();
		} else {
			// Any other target restores the menu sheets.
			uiAssets.loadLevel(1);
		}
		// Set only after loading, so no other screen is painted with sheets that are half loaded.
		screenState = nextScreen;
	}

	protected void paint(Graphics g) {
		// A new screen always opens on its first row, and the result can be saved again.
		if (screenState != paintedState) {
			paintedState = screenState;
			menuSelection = 0;
			selectionIndex = 0;
			resultSaved = false;
		}
		switch (screenState) {
		case 0:
			uiAssets.loadNextStage();
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			if (uiAssets.loadingAnimation != null) {
				uiAssets.loadingAnimation.drawAndAdvance(g, (screenWidth - uiAssets.loadingSprites.frameWidth(0)) / 2, screenHeight / 3, 0, true);
			}
			// The bar width is evaluated left to right. For example, width 240 and stage 12 give
			// 3*240/5 = 144, then 144*12/24 = 72 px.
			ProgressBar.drawGradientBar(g, SpriteLibrary.loadStage, 24, screenWidth / 5, 2 * screenHeight / 3, 3 * screenWidth / 5 * SpriteLibrary.loadStage / 24, 8, 24);
			if (SpriteLibrary.loaded) {
				screenState = 6;
			}
			break;
		case 3:
			// A held direction aims once per frame, which gives continuous movement.
			if (heldAction != 0) {
				aim(heldAction);
			}
			controller.hud.advancePath();
			controller.render(g, Camera.x, Camera.y);
			break;
		case 4:
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			break;
		case 11:
			controller.hud.drawResult(g);
			if (!resultSaved) {
				resultSaved = true;
				saveProgress();
			}
			break;
		case 18:
			// State 18 is entered to retry after a failed result. It goes straight back to play
			// through the transition.
			nextScreen = 3;
			screenState = 4;
			break;
		case 27:
			g.setColor(13091259);
			g.fillRect(0, 0, screenWidth, screenHeight);
			MissionController.renderIntro(g, Camera.x, Camera.y);
			MissionScreen.drawContinueArrow(g);
			break;
		default:
			controller.hud.drawScreen(g);
			if (screenState == 17) {
				uiAssets.mainMenuFont.drawText(g, titleText, screenWidth / 2, screenHeight * 40 / 100, Graphics.HCENTER);
				uiAssets.mainMenuFont.drawText(g, subtitleText, screenWidth / 2, screenHeight * 40 / 100 + uiAssets.mainMenuFont.getHeight() + 2, Graphics.HCENTER);
			} else if (screenState == 20) {
				controller.hud.drawInstructions(g);
			} else if (screenState == 14) {
				MissionScreen.drawCredits(g, 0, 0);
			} else if (screenState == 21) {
				controller.hud.drawStatistics(g);
			}
			// The lists of states 6 and 10 draw without the back and OK buttons.
			if (screenState != 6 && screenState != 10) {
				MissionScreen.drawBackButton(g);
				controller.hud.drawOkButton(g);
			}
			if (screenState == 7 || (screenState == 16 && gameMode == 1)) {
				controller.hud.drawPageArrows(g);
			}
		}
	}

	/** Entering the result screen: the passed level raises the progress, then all of it is saved. */
	private void saveProgress() {
		// Passing level i unlocks level i+1. Math.max keeps any higher progress already reached.
		if (levelPassed) {
			if (gameMode == 0) {
				MissionController.unlockedLevels = Math.max(MissionController.unlockedLevels, missionIndex + 1);
			} else {
				unlockedMissions = Math.max(unlockedMissions, missionIndex + 1);
			}
		}
		allGold = true;
		for (int i = 0; i < savedRecords.length; i++) {
			// Every fourth short, starting at 1, is a record's medal. allGold holds only if all 15
			// medals are 93.
			if (i % 4 == 1 && savedRecords[i] != 93) {
				allGold = false;
			}
			Preloader.saveHighScore(i, savedRecords[i], "");
		}
		Preloader.saveHighScore(60, MissionController.unlockedLevels, "");
		Preloader.saveHighScore(61, unlockedMissions, "");
	}

	/** {first label, rows, top, spacing} of the list drawn by MissionScreen.drawScreen, or null. */
	private static int[] menuLayout() {
		// layout[1] is the row count. For the 15-row mission list, navigate and pointerPressed
		// work in pages of three rows.
		switch (screenState) {
		case 2:
			return new int[] { 0, 4, 7 * screenHeight / 100, 16 };
		case 5:
			return new int[] { 21, 2, 14 * screenHeight / 100, 18 };
		case 6:
			return new int[] { 30, 2, 14 * screenHeight / 100, 18 };
		case 10:
			return new int[] { 32, 4, 7 * screenHeight / 100, 16 };
		case 12:
			return new int[] { 4, 2, 14 * screenHeight / 100, 18 };
		case 16:
			if (gameMode == 0) {
				return new int[] { 23, 4, 10 * screenHeight / 100, 15 };
			}
			return new int[] { 6, 15, 12 * screenHeight / 100, 18 };
		default:
			return null;
		}
	}

	private int keyOf(int keyCode) {
		// Soft keys are checked first because their codes depend on the platform. The numeric keys
		// then stand in for directions, fire and the weapon key before falling back to
		// getGameAction.
		if (keyCode == DeviceInfo.getLeftSoftKey(this)) {
			return SOFT_LEFT;
		}
		if (keyCode == DeviceInfo.getRightSoftKey(this)) {
			return SOFT_RIGHT;
		}
		switch (keyCode) {
		case KEY_NUM1:
			return WEAPON;
		case KEY_NUM2:
			return UP;
		case KEY_NUM4:
			return LEFT;
		case KEY_NUM5:
			return FIRE;
		case KEY_NUM6:
			return RIGHT;
		case KEY_NUM8:
			return DOWN;
		default:
			return getGameAction(keyCode);
		}
	}

	protected void keyPressed(int keyCode) {
		press(keyOf(keyCode));
	}

	protected void keyReleased(int keyCode) {
		release(keyOf(keyCode));
	}

	private void press(int key) {
		// In play, keys act at once. An arrow key only records heldAction, and the motion comes
		// from paint.
		if (screenState == 3) {
			if (key == FIRE) {
				MissionScreen.isFiring = 1;
				fireHeld = true;
			} else if (key == WEAPON) {
				switchWeapon();
			} else if (key == SOFT_RIGHT) {
				pauseStart = System.currentTimeMillis();
				heldAction = 0;
				screenState = 10;
			} else if (key == UP || key == DOWN || key == LEFT || key == RIGHT) {
				heldAction = key;
			}
			return;
		}
		// These pulses mark a direction press for navigate and stay set until the next release.
		leftKeyPulse = key == UP || key == LEFT;
		rightKeyPulse = key == DOWN || key == RIGHT;
		// Soft keys only arm a flag here, and release acts on it. Left soft on a failed result
		// arms a retry, and right soft on a passed result arms going on.
		if (key == SOFT_LEFT) {
			if (screenState == 11 && !levelPassed) {
				startArmed = true;
			} else {
				backArmed = true;
			}
		} else if (key == SOFT_RIGHT) {
			if (screenState == 11 && levelPassed) {
				startArmed = true;
			} else if (screenState == 27) {
				continueArmed = true;
			} else {
				okArmed = true;
			}
		} else if (key == FIRE) {
			select();
		} else if (leftKeyPulse || rightKeyPulse) {
			navigate(key);
		}
	}

	private void release(int key) {
		// Releasing fire only clears fireHeld. isFiring is cleared by Bullet.drawBullet. Releasing
		// a direction other than heldAction keeps heldAction.
		if (screenState == 3) {
			if (key == FIRE) {
				fireHeld = false;
			} else if (key == heldAction) {
				heldAction = 0;
			}
			return;
		}
		leftKeyPulse = false;
		rightKeyPulse = false;
		if (key == SOFT_LEFT && (backArmed || startArmed)) {
			backArmed = false;
			startArmed = false;
			// Left soft after a pass goes to the mission list, with the menu sheets reloaded
			// through state 4.
			if (screenState == 11 && levelPassed) {
				nextScreen = 16;
				screenState = 4;
			} else {
				select();
			}
		} else if (key == SOFT_RIGHT && (okArmed || startArmed || continueArmed)) {
			startArmed = false;
			continueArmed = false;
			// Right soft exits from the main menu and selects on the pause menu, the intro and a
			// passed result. Elsewhere it only passes the OK press on as releaseFlag.
			if (screenState == 2) {
				okArmed = false;
				exit();
			} else if (screenState == 10 || screenState == 27 || screenState == 11 && levelPassed) {
				okArmed = false;
				select();
			} else {
				releaseFlag = okArmed;
			}
		}
	}

	/** Moves the cursor of a list, or the page of the instructions and statistics. */
	private void navigate(int key) {
		int[] layout = menuLayout();
		if (layout != null) {
			// Up and down step one row, clamped to the list. On the 15-row list, left and right
			// step three: from row 4, RIGHT gives row 7 and selectionIndex 7 % 3 = 1.
			int step = key == UP ? -1 : key == DOWN ? 1 : 0;
			if (layout[1] == 15) {
				step = key == LEFT ? -3 : key == RIGHT ? 3 : step;
			}
			menuSelection = Math.max(0, Math.min(layout[1] - 1, menuSelection + step));
			selectionIndex = layout[1] == 15 ? menuSelection % 3 : menuSelection;
		} else if (screenState == 7) {
			menuSelection = leftKeyPulse ? 0 : 1;
		} else if (screenState == 21) {
			// The statistics page scrolls 8 px per press.
			scrollOffset += leftKeyPulse ? -8 : 8;
		}
	}

	/** The chosen row of the current screen, or its main action. */
	private void select() {
		int[] layout = menuLayout();
		// Config.menuTargets[first label + row] is what a row leads to. For example, row 1 of
		// state 5 reads menuTargets[22]. It is 0 on screens without a list.
		int target = layout == null ? 0 : Config.menuTargets[layout[0] + menuSelection];
		switch (screenState) {
		case 2:
			// Target 15 on the main menu asks the platform to open STORE_URL. If that fails, the
			// menu stays as it is.
			if (target == 15) {
				try {
					midlet.platformRequest(STORE_URL);
				} catch (ConnectionNotFoundException e) {
				}
			} else {
				screenState = target;
			}
			break;
		case 5:
			handControl = target;
			Preloader.saveSetting(0, handControl);
			// pendingChoice 10 means Hand Control was opened from the pause menu, so the choice
			// returns there. Otherwise it goes on to the mission list.
			screenState = pendingChoice == 10 ? 10 : 16;
			break;
		case 6:
			soundOn = target == 0;
			screenState = 2;
			break;
		case 10:
			// Resuming adds the pause to pausedMillis so the round time leaves it out. Quitting
			// ends the round and reaches the main menu through state 4.
			if (target == 3) {
				MissionController.pausedMillis += System.currentTimeMillis() - pauseStart;
			} else if (target == 5) {
				pendingChoice = 10;
			} else if (target == 2) {
				roundActive = false;
				nextScreen = 2;
				target = 4;
			}
			screenState = target;
			break;
		case 11:
			if (!levelPassed) {
				screenState = 18;
			} else {
				nextLevel();
			}
			break;
		case 12:
			gameMode = target;
			pendingChoice = 0;
			// On a touch device with no hand chosen yet, Hand Control (state 5) comes before the
			// mission list.
			screenState = touchDevice && handControl == 0 ? 5 : 16;
			break;
		case 16:
			missionIndex = target;
			// An unlocked mission shows its instructions (20) and then play. A locked one shows
			// state 17, which leads back to the list.
			screenState = controller.isMissionUnlocked() ? 20 : 17;
			break;
		case 17:
			screenState = 16;
			break;
		case 20:
			nextScreen = 3;
			screenState = 4;
			break;
		case 27:
			screenState = 11;
			break;
		case 28:
			screenState = 21;
			break;
		default:
			break;
		}
	}

	/** After a pass: the next level's intro, or the end of the trainings or of the missions. */
	private void nextLevel() {
		// At the last index of the mode, the trainings end on statistics (21) and the missions on
		// state 28, whose select also leads to 21.
		if (missionIndex >= (gameMode == 0 ? Config.maxTraining : Config.maxMission)) {
			nextScreen = gameMode == 0 ? 21 : 28;
		} else {
			missionIndex++;
			// The unlocked check uses the incremented index.
			nextScreen = controller.isMissionUnlocked() ? 20 : 17;
		}
		screenState = 4;
	}

	private void switchWeapon() {
		// Reset to 0 by enterNext at every level start.
		weaponSwitches++;
		controller.selectWeapon();
	}

	private void exit() {
		AdScreen ad = new AdScreen(midlet);
		new Thread(ad).start();
		AdScreen.showScreen(midlet, ad);
	}

	private Bullet currentGun() {
		// MissionController.bulletIndex picks the current gun, and controller.selectWeapon changes
		// it.
		return (Bullet) controller.bullets.elementAt(MissionController.bulletIndex);
	}

	private void aim(int key) {
		int dx = key == LEFT ? -AIM_STEP : key == RIGHT ? AIM_STEP : 0;
		// The dx of a key aim also pans by pointerX - dx, the position a drag of dx to pointerX
		// would have started from.
		currentGun().move(dx, key == UP ? -AIM_STEP : key == DOWN ? AIM_STEP : 0);
		if (dx != 0) {
			controller.hud.moveCamera(pointerX - dx);
		}
	}

	/** Which bottom button a touch at x, y is on: SOFT_LEFT, SOFT_RIGHT or 0. */
	private static int buttonAt(int x, int y) {
		// Any touch below MissionScreen.bottomY counts as a button, with the left half as left
		// soft and the right half as right soft.
		if (y < MissionScreen.bottomY) {
			return 0;
		}
		return x < screenWidth / 2 ? SOFT_LEFT : SOFT_RIGHT;
	}

	protected void pointerPressed(int x, int y) {
		int button = buttonAt(x, y);
		pointerX = x;
		pointerY = y;
		if (screenState == 3) {
			// The gun icon is on the hand's side and the fire button on the other.
			if (button != 0 && (button == SOFT_RIGHT) == (handControl == 2)) {
				gunIconHeld = true;
			} else if (button != 0) {
				press(FIRE);
			}
			return;
		}
		int[] layout = menuLayout();
		if (button != 0) {
			// On state 7 and on the 15-row list, the bottom buttons page instead of acting as back
			// and OK.
			if (screenState == 7 || layout != null && layout[1] == 15) {
				navigate(button == SOFT_LEFT ? UP : DOWN);
			} else {
				press(button);
			}
		} else if (layout != null) {
			int fh6 = uiAssets.menuSprites.frameHeight(6);
			for (int row = 0; row < Math.min(layout[1], 4); row++) {
				int top = fh6 * (layout[2] + row * layout[3]) / 100;
				if (y >= top && y < top + uiAssets.menuSprites.frameHeight(1)) {
					// Keeps the current page of three on the long list. For example, selection 7
					// and row 2 give 7/3*3+2 = 8.
					menuSelection = layout[1] == 15 ? menuSelection / 3 * 3 + row : row;
					selectionIndex = row;
					rowPressed = true;
				}
			}
		} else {
			// On screens without a list, a touch anywhere acts as fire, which selects.
			press(FIRE);
		}
	}

	protected void pointerDragged(int x, int y) {
		// Aims only if the touch began above the buttons. pointerX and pointerY move with each
		// event, so every call adds only the new delta.
		if (screenState == 3 && buttonAt(pointerX, pointerY) == 0) {
			currentGun().move(x - pointerX, y - pointerY);
			int old = pointerX;
			pointerX = x;
			pointerY = y;
			controller.hud.moveCamera(old);
		}
	}

	protected void pointerReleased(int x, int y) {
		if (screenState == 3) {
			// The gun icon switches weapon on lift. release(FIRE) clears fireHeld for both
			// buttons.
			if (gunIconHeld) {
				gunIconHeld = false;
				switchWeapon();
			}
			release(FIRE);
			return;
		}
		int button = buttonAt(x, y);
		// A button acts only when the touch began and ended on it, so sliding off cancels.
		// Otherwise a pressed row is selected wherever the finger lifts.
		if (button != 0 && buttonAt(pointerX, pointerY) == button) {
			release(button);
		} else if (rowPressed) {
			rowPressed = false;
			select();
		}
	}
}
