/**
 * Positions read by StageData.buildSpawnTable for a mission. x values are percentages of the
 * screen width, y values pixels from the screen height, and the Sprite ids are frames of the
 * background sheet. Config and the sheets must be set up first, as the level start does.
 */
public final class StageLayout {
	// The ends of the zip lines: Config.zipLeftX is -20 % and Config.zipRightX is 152 % of the width.
	static int leftX = -20;
	static int rightX = 152;
	static int upperY;
	static int lowerY;
	static int backdropY;
	static int smallUnitY;
	static int mediumUnitY;
	static int largeUnitY;
	static int groundY;
	static int foregroundY;
	static int heavyY;
	static int heavyFlippedY;
	static int giantY;
	static int giantFlippedY;
	static int titanY;
	static int colossusY;
	static int upperSprite = 5;
	static int lowerSprite = 6;
	static int cloudSprite = 7;
	static int hillSprite = 8;
	static int treeSprite = 9;
	static int bushSprite = 10;
	static int rockSprite = 11;
	static int stumpSprite = 12;
	static int grassSprite = 13;
	static int flowerSprite = 14;

	/**
	 * Every construction rereads the screen height, e.g. 320 gives upperY 38, lowerY 108, groundY
	 * 230 and foregroundY 256.
	 */
	public StageLayout(int missionIndex) {
		SpriteSheet units = GameCanvas.uiAssets.arcadeSprites;
		upperY = 12 * GameCanvas.screenHeight / 100;
		lowerY = 34 * GameCanvas.screenHeight / 100;
		backdropY = 18 * GameCanvas.screenHeight / 100;
		// Units are drawn from their feet, which stand on the three target bands.
		smallUnitY = Config.bannerY1 + 6;
		mediumUnitY = Config.bannerY2 + 6;
		largeUnitY = Config.bannerY3 + 6;
		groundY = 72 * GameCanvas.screenHeight / 100;
		foregroundY = 80 * GameCanvas.screenHeight / 100;
		// Riders hang from the ropes MissionScreen draws at these Config positions.
		heavyY = Config.zipUpperY + 2 + units.frameHeight(41);
		heavyFlippedY = Config.zipLowerY + 2 + units.frameHeight(41);
		giantY = Config.zipSlopeLeftY + 4 + units.frameHeight(64);
		titanY = Config.zipSlopeLeftY + 4 + units.frameHeight(65);
		colossusY = Config.zipSlopeLeftY + 4 + units.frameHeight(66);
		giantFlippedY = Config.zipSlopeRightY + 4 + units.frameHeight(64);
	}
}
