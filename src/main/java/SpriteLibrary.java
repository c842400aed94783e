/**
 * Holds sprite sheets, fonts and the Animation objects built on them, and loads them in pieces.
 * Each loadNextStage call loads one group, counting through the static loadStage until stage 24
 * sets loaded. loadLevel and loadWeaponSprites then swap sheets in and out for the current mode,
 * level or weapon, and clearSprites frees the weapon sheets. Animations are built right after
 * their sheet's load call, and getSpriteSheet hands sheets out by a numeric type.
 */
public final class SpriteLibrary {
	SpriteSheet arcadeSprites;
	FontRenderer fontStrip;
	FontRenderer mainMenuFont;
	FontRenderer digitFont;
	SpriteSheet menuSprites;
	SpriteSheet loadingSprites;
	SpriteSheet obstacleSprites;
	private SpriteSheet reserveSprites;
	SpriteSheet pointerSprites;
	SpriteSheet buttonSprites;
	SpriteSheet targetSprites;
	SpriteSheet groundSprites;
	SpriteSheet wallSprites;
	SpriteSheet bgElementSprites;
	SpriteSheet pistolSprites;
	SpriteSheet rifleSprites;
	SpriteSheet machineGunSprites;
	SpriteSheet skySprites;
	Animation[] targetAnimations;
	Animation[] wallAnimations;
	Animation[] buttonAnimations;
	Animation[] arcadeAnimations;
	Animation skyAnimation;
	Animation menuAnimation;
	Animation loadingAnimation;
	Animation rifleAnimation;
	Animation machineGunAnimation;
	Animation machineGunAnimation2;
	Animation machineGunAnimation3;
	Animation pistolAnimation;
	Animation pistolAnimation2;
	public Animation groundAnimation;
	Animation[] pointerAnimations;
	/**
	 * Static, so the stage counter and loaded flag are shared by every instance. loadStage starts
	 * at 1, which has no case, so a call returns without loading anything until loadStage is 2.
	 */
	static int loadStage = 1;
	static boolean loaded = false;

	public SpriteLibrary() {
		this.arcadeSprites = new SpriteSheet();
		this.menuSprites = new SpriteSheet();
		this.loadingSprites = new SpriteSheet();
		this.obstacleSprites = new SpriteSheet();
		this.reserveSprites = new SpriteSheet();
		this.pointerSprites = new SpriteSheet();
		this.buttonSprites = new SpriteSheet();
		this.targetSprites = new SpriteSheet();
		this.groundSprites = new SpriteSheet();
		this.wallSprites = new SpriteSheet();
		this.bgElementSprites = new SpriteSheet();
		this.pistolSprites = new SpriteSheet();
		this.rifleSprites = new SpriteSheet();
		this.machineGunSprites = new SpriteSheet();
		this.skySprites = new SpriteSheet();
		// Slots fill later: targets 0–13, walls 0–1, buttons 0–26, arcade 0–33 and pointers 0–4;
		// slots never filled stay null.
		this.targetAnimations = new Animation[14];
		this.wallAnimations = new Animation[13];
		this.buttonAnimations = new Animation[30];
		this.arcadeAnimations = new Animation[34];
		this.pointerAnimations = new Animation[5];
	}

	private void loadWallAnimations() {
		for(int i = 0; i < 2; ++i) {
			// Builds animations for wall rows 0 and 1 only.
			this.wallAnimations[i] = new Animation(this.wallSprites, i);
		}

	}

	// Loads one group of resources per call; stages without a case leave loadStage unchanged
	public final void loadNextStage() {
		switch (loadStage) {
			case 2:
				this.digitFont = new FontRenderer(SpriteSheet.loadResource("/fontdigit.GT"), "0123456789/", true);
				this.mainMenuFont = new FontRenderer(SpriteSheet.loadResource("/mainmenu.GT"), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!(),.-\'|/=%#$~+<>?:;[]{}@^_0123456789*&", true);
				this.fontStrip = new FontRenderer(SpriteSheet.loadResource("/fontstrip.GT"), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!(),.-\'|/=%#$~+<>?:;[]{}@^_0123456789*&", true);
				this.fontStrip.addVariant(SpriteSheet.loadResource("/fontstrip.GT"), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!(),.-\'|/=%#$~+<>?:;[]{}@^_0123456789*&", 3, this.fontStrip.getFontImage(), true);
				break;
			case 3:
				// Stages 3 and 4 add variants to fonts created in stage 2, passing each font its
				// own image, so they rely on stage 2 having run first.
				this.mainMenuFont.addVariant(SpriteSheet.loadResource("/mainmenu.GT"), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!(),.-\'|/=%#$~+<>?:;[]{}@^_0123456789*&", 2, this.mainMenuFont.getFontImage(), true);
				break;
			case 4:
				this.digitFont.addVariant(SpriteSheet.loadResource("/fontdigit.GT"), "0123456789/", 1, this.digitFont.getFontImage(), true);
				break;
			case 5:
				this.loadingSprites.load(SpriteSheet.loadResource("/loading.GT"), true);
				this.loadingAnimation = new Animation(this.loadingSprites, 0);
				break;
			case 6:
				this.pointerSprites.load(SpriteSheet.loadResource("/pointer.GT"), true);

				int i;
				for(i = 0; i <= 4; ++i) {
					this.pointerAnimations[i] = new Animation(this.pointerSprites, i);
				}

				this.buttonSprites.load(SpriteSheet.loadResource("/ButtonsGT.GT"), true);

				for(i = 0; i <= 26; ++i) {
					this.buttonAnimations[i] = new Animation(this.buttonSprites, i);
				}

				// Runs after this same stage has loaded the pointer and button sheets.
				MissionScreen.layoutHud();
				break;
			case 7:
				this.bgElementSprites.load(SpriteSheet.loadResource("/bgelementGt.GT"), true);
				break;
			case 8:
				this.groundSprites.load(SpriteSheet.loadResource("/groundgt.GT"), true);
				this.groundAnimation = new Animation(this.groundSprites, 0);
				break;
			case 9:
				// The empty stages 9 to 19 and 22 still advance loadStage, so each takes one call.
				break;
			case 10:
				break;
			case 11:
				break;
			case 12:
				break;
			case 13:
				break;
			case 14:
				break;
			case 15:
				break;
			case 16:
				break;
			case 17:
				break;
			case 18:
				break;
			case 19:
				break;
			case 20:
				this.skySprites.load(SpriteSheet.loadResource("/skyGT.GT"), true);
				this.skyAnimation = new Animation(this.skySprites, 0);
				break;
			case 21:
				this.menuSprites.load(SpriteSheet.loadResource("/menu.GT"), true);
				this.menuAnimation = new Animation(this.menuSprites, 0);
				break;
			case 22:
				break;
			case 23:
				this.wallSprites.load(SpriteSheet.loadResource("/wall.GT"), true);
				this.loadWallAnimations();
				break;
			case 24:
				this.loadArcadeSprites();
				// Returns before the increment, so loadStage stays at 24 and each further call
				// loads the arcade sheet and rebuilds its animations again.
				loaded = true;
				return;
			default:
				return;
		}

		// Only stages 2 to 23 reach this increment.
		++loadStage;
	}

	public final void loadLevel(int level) {
		// Any exception stops the sequence at that step with nothing reported, and sheets handled
		// before it keep their new state.
		try {
			if(level == 0) {
				switch(GameCanvas.gameMode) {
				case 0:
					// Mode 0 frees the obstacle, arcade and background sheets, then loads the
					// target and wall sheets and builds target rows 0–13 and wall rows 0–1.
					this.obstacleSprites.unload();
					this.arcadeSprites.unload();
					this.bgElementSprites.unload();
					this.targetSprites.load(SpriteSheet.loadResource("/targetGT.GT"), true);
					this.wallSprites.load(SpriteSheet.loadResource("/wall.GT"), true);

					for(int i = 0; i <= 13; ++i) {
						this.targetAnimations[i] = new Animation(this.targetSprites, i);
					}

					this.loadWallAnimations();
					break;
				case 1:
					// Mode 1 loads the background and obstacle sheets and frees wall and target,
					// then falls through to default, which only breaks; any other mode changes
					// nothing.
					this.bgElementSprites.load(SpriteSheet.loadResource("/bgelementGt.GT"), true);
					this.obstacleSprites.load(SpriteSheet.loadResource("/obstaclewall.GT"), true);
					this.wallSprites.unload();
					this.targetSprites.unload();
				default:
					break;
				}
			} else {
				// Any level other than 0 reloads the background and arcade sheets and frees the
				// rest, whatever the mode.
				this.bgElementSprites.unload();
				this.bgElementSprites.load(SpriteSheet.loadResource("/bgelementGt.GT"), true);
				this.wallSprites.unload();
				this.targetSprites.unload();
				this.obstacleSprites.unload();
				this.arcadeSprites.unload();
				this.loadArcadeSprites();
			}
		} catch (Exception e) {
		}

	}

	public final void loadWeaponSprites(int weapon) {
		try {
			switch (weapon) {
				case 0:
				// Weapons 0 and 1 share the pistol sheet.
				case 1:
					// Builds animations from rows 0 and 2 of the pistol sheet.
					this.pistolSprites.load(SpriteSheet.loadResource("/pistal.GT"), true);
					this.pistolAnimation = new Animation(this.pistolSprites, 0);
					this.pistolAnimation2 = new Animation(this.pistolSprites, 2);
					break;
				case 2:
					this.rifleSprites.load(SpriteSheet.loadResource("/rifle.GT"), true);
					this.rifleAnimation = new Animation(this.rifleSprites, 0);
					// Returning here has the same effect as a break.
					return;
				case 3:
					// Uses rows 0, 2 and 1 for machineGunAnimation3, machineGunAnimation and
					// machineGunAnimation2; any weapon value other than 0 to 3 loads nothing.
					this.machineGunSprites.load(SpriteSheet.loadResource("/MG.GT"), true);
					this.machineGunAnimation3 = new Animation(this.machineGunSprites, 0);
					this.machineGunAnimation = new Animation(this.machineGunSprites, 2);
					this.machineGunAnimation2 = new Animation(this.machineGunSprites, 1);
			}
		} catch (Exception e) {
		}

	}

	public final void clearSprites() {
		// An exception from one unload skips the ones after it, and nothing is reported; the
		// weapon Animation fields keep their references to these sheets.
		try {
			this.rifleSprites.unload();
			this.pistolSprites.unload();
			this.machineGunSprites.unload();
		} catch (Exception e) {
		}

	}

	public final SpriteSheet getSpriteSheet(int type) {
		SpriteSheet sheet = null;
		// Types 1 and 6 both give the target sheet, and any value other than 1 to 6 returns null.
		switch(type) {
		case 1:
			sheet = this.targetSprites;
			break;
		case 2:
			sheet = this.arcadeSprites;
			break;
		case 3:
			sheet = this.bgElementSprites;
			break;
		case 4:
			sheet = this.reserveSprites;
			break;
		case 5:
			sheet = this.obstacleSprites;
			break;
		case 6:
			sheet = this.targetSprites;
		}

		return sheet;
	}

	private void loadArcadeSprites() {
		this.arcadeSprites.load(SpriteSheet.loadResource("/arcadenew.GT"), true);

		// Fills all 34 arcade slots, rows 0 to 33.
		for(int i = 0; i <= 33; ++i) {
			this.arcadeAnimations[i] = new Animation(this.arcadeSprites, i);
		}

	}
}
