/**
 * Holds the game's static tables (menu strings, menu targets, key codes, button and weapon
 * layouts, credit lines) and, on construction, fills in screen-relative positions from
 * GameCanvas.screenWidth, GameCanvas.screenHeight and sprite frame sizes. Every field is static,
 * so each construction overwrites what the last one set, and fields that a mode skips keep their
 * earlier values. The work depends on GameCanvas.gameMode: mode 0 sets messages, targetMetrics and
 * a view box whose minimums are 0, while mode 1 sets a wider scrolling view box plus banner, score
 * and offset values. labelSpacing is set in every mode. Positions are percentages of the screen
 * size computed in integer arithmetic, so the results truncate.
 */
public final class Config {
	static int maxTextRows = 13;
	/**
	 * Set only in mode 0, as one row of seven ints: the width and height of frame 10 of
	 * targetSprites, half that width, that width plus one, then 0x10, 11 and 0.
	 */
	static int targetMetrics[][];

/**
 * Four rows of three ints. Being final fixes only the array reference, so the entries can still be
 * changed.
 */
static final int[][] buttonPositionsA = { { 40, 60, 15 }, { 40, 60, 15 },
            { 40, 60, 15 }, { 40, 55, 15 } };

    static final int[][] buttonPositionsB = { { 40, 60, -10 },
            { 50, 60, -10 }, { 45, 60, -10 }, { 50, 50, -10 } };

    /**
     * Four rows of five ints, in the same shape as weaponLayoutB; in both tables only the first
     * row has 1 in its last column.
     */
    static int[][] weaponLayoutA = { { 30, 60, 6, 6, 1 }, { 20, 60, 9, 9, 0 },
            { 30, 60, 10, 10, 0 }, { 30, 60, 50, 50, 0 } };

    static int[][] weaponLayoutB = { { 65, 60, 6, 6, 1 },
            { 65, 65, 9, 9, 0 }, { 60, 60, 10, 10, 0 }, { 60, 60, 50, 50, 0 } };

    /**
     * The trailing comments mark indexes up to 38. The unmarked tail is 39 for the touch controls
     * text, 40 for "Instruction" and 41 for "Credits", which makes 42 entries in all. Entries 36
     * and 37 differ only by a leading space.
     */
    static String strings[] = {"Play","Store","Instruction","Credits", /*0,1,2,3*/
    	                        "Training","Missions",				  /*4,5*/
    	                        "Mission  1 ","Mission  2","Mission  3","Mission  4 ",/*6,7,8,9*/
    	                        "Mission  5 ","Mission  6 ","Mission  7 ","Mission  8 ",/*10,11,12,13,*/
    	                        "Mission  9 ","Mission  10","Mission  11 ","Mission  12", /*14,15,16,17*/
    	                        "Mission  13","Mission  14 ","Mission 15","Right","Left", /*18,19,20,21,22*/
    	                        "Training  1","Training  2","Training  3","Training  4", /*23,24,25,26*/
    	                        "Instruction","Sound","Store","On","Off",				  /*27,28,29,30,31*/
    	                        " Resume","Restart","Hand Control", "Home",      		  /*32,33,34,35*/
    	                        " Game Objective: \n Welcome to Boot Camp Drive. Use your sharp reflections to shoot maximum targets in the given time limit. Complete the missions and win the medals."    , /*36*/
    	                        "Game Objective: \n Welcome to Boot Camp Drive. Use your sharp reflections to shoot maximum targets in the given time limit. Complete the missions and win the medals.", /*37*/
    	                        "Controls: \n Move: Use 2,4,6,8 or D-pad to move cross hair. \n Shoot: OK/5 key to fire.\n Change Weapon: Press 1 to change the current weapon. ", /*38*/
    	                        "Controls: \n Move: Tap and drag into the desired direction to move crosshair. \n Shoot: Tap on crosshair button. \n Change Weapon: Tap on the gun icon to change the current weapon.",
    	                        "Instruction", "Credits"};
	/**
	 * Holds 42 entries, the same count as strings.
	 */
	static int menuTargets[] = { 12, 15, 7, 14, 0, 1, 0, 1, 2, 3, 4, 5, 6, 7,
		8, 9, 10, 11, 12, 13, 14, 2, 1, 0, 1, 2, 3, 7, 6, 15, 0,
		1, 3, 18, 5, 2, 0, 0, 0, 0, 7, 14 };

    public static int themeValue = 0;
    static int screenState = 16;
    static int viewMaxY;
    /**
     * These are percentages of the screen width. Only mode 1 turns them into viewMinX and
     * viewMaxX; mode 0 stores them without using them.
     */
    private static int scrollStart;
    private static int scrollEnd;
    static int viewMinY;

    static int softKeyLeft = 12;
    static int softKeyRight = 15;
    static int fireKey = 16;
    static int upKey = 7;
    static int downKey = 8;
    static int leftKey = 9;
    static int rightKey = 10;
    static int centerKey = 11;
    static int pauseKey = 5;
    static int menuKey = 6;
    static int zipLowerY;
    static int hudOffsetB;
    static int hudOffsetC;
    static int hudOffsetD;
    static int hudOffsetE;
    static int zipUpperY;
    static int labelSpacing;
    static int lineSpacing = 10;
    
    /**
     * Each row is a line of text ending in a newline, paired with a tag that is either "B" or "N".
     * Rows holding only a newline separate the groups.
     */
    static final String creditsLines[][] = {
	    { "Boot Camp\n", "B" },
	    { "\n", "N" },
	    { "Info and Support\n", "N" },
	    { "Version 1.0.1\n", "N" },
	    { "2013 Bluefin Studio\n", "N" },
	    { "WWW.BLUEFIN.EXAMPLE\n", "N" },
	    { "support@bluefin.example\n", "N" },
	    { "Developed and Published\n", "N" },
	    { "Bluefin Studio, Inc.\n", "N" },

	    { "\n", "N" },
	    { "Director\n", "B" },
	    { "Alex Morgan\n", "N" },

	    { "\n", "N" },
	    { "Executive Producer\n", "B" },
	    { "Jordan Lee\n", "N" },

	    { "\n", "N" },
	    { "Designer\n", "B" },
	    { "Sam Carter\n", "N" },

	    { "\n", "N" },
	    { "Lead Programmer\n", "B" },
	    { "Chris Taylor\n", "N" },

	    { "\n", "N" },
	    { "Programmer\n", "B" },
	    { "Robin Morgan\n", "N" },

	    { "\n", "N" },
	    { "Art Manager\n", "B" },
	    { "Jamie Brooks\n", "N" },

	    { "\n", "N" },
	    { "Art\n", "B" },
	    { "Casey Reed\n", "N" },
	    
	    { "\n", "N" },
	    { "QA\n", "B" },
	    { "Drew Parker\n", "N" },
	    { "Taylor Quinn\n", "N" },
	    { "Riley Ellis\n", "N" },
	    
	    { "\n", "N" }, { "This software is\n", "N" },
	    { "provided without\n", "N" }, { "warranty of any kind.\n", "N" },
	    { "Bluefin Studio, Inc.\n", "N" },
	    { "will not be liable for\n", "N" },
	    { "any consequential or\n", "N" },
	    { "incidental damages\n", "N" }, { "relating to your use\n", "N" },
	    { "of this software.\n", "N" }, { "All use of this\n", "N" },
	    { "software is subject to\n", "N" },
	    { "the terms and conditions\n", "N" },
	    { "at bluefin.example.\n", "N" },
    };
    
    static int zipLeftX;
    static int zipRightX;
    static int zipSlopeRightY;
    static int zipSlopeLeftY;
    static int subtitleX;
    static int subtitleY;
    static int scoreX;
    static int scoreY;
    static int leftLimit;
    static int timerY;
    static int ammoX;
    static int rightLimit;
    static int comboY;
    static int maxTraining = 3;
    static int handIconFrame = 14;
    public static int viewMinX;
    public static int viewMaxX;
    static int rowHeight = 18;
    public static String messages[];
    static long fadeDurationMs = 1500L;
    static int bannerY1;
    static int bannerY2;
    static int bannerY3;
    static int maxMission = 14;
    static int panLimit = 60;
    static int maxDownMoves = 25;

    /**
     * coord is not read. Every step reads GameCanvas statics, so GameCanvas.uiAssets with its
     * sprite sheets and the screen size must be set first; otherwise the frameWidth calls on a
     * null uiAssets throw NullPointerException.
     */
    public Config(int coord) {
	
	
	// messages and targetMetrics are assigned only in mode 0. In any other mode they keep earlier
	// values, or null if never set.
	if (GameCanvas.gameMode == 0) {
	    messages = new String[] { "Well Job!", "You  have  Completed",
		    "  the  Training  Sessions.  ", "Now  try  your  luck  with",
		    "  missions."
	    };
	    targetMetrics = new int[][] { { GameCanvas.uiAssets.targetSprites.frameWidth(10),
		    GameCanvas.uiAssets.targetSprites.frameHeight(10),
		    GameCanvas.uiAssets.targetSprites.frameWidth(10) / 2,
		    GameCanvas.uiAssets.targetSprites.frameWidth(10) + 1, 0x10, 11,
		    0 } };
	}
	
	// This is a third of the width of frame 5, truncated, so a 50-pixel frame gives 16.
	labelSpacing = GameCanvas.uiAssets.buttonSprites.frameWidth(5) / 3;
	
	if (GameCanvas.gameMode == 0) {
	    viewMinY = 0;
	    // Multiplying before dividing keeps precision: 68 * 320 / 100 is 217, while 68 / 100 would
	    // already be 0 in integer arithmetic.
	    viewMaxY = 68 * GameCanvas.screenHeight / 100;
	    // Mode 0 stores these values but derives nothing from them, because viewMinX and viewMaxX
	    // below use fixed percentages.
	    scrollStart = -25;
	    scrollEnd = 125;

	    // viewMinX is always 0 here. viewMaxX is 80 percent of the width, so a width of 240
	    // gives 192.
	    viewMinX = 0 * GameCanvas.screenWidth / 100;
	    viewMaxX = 80 * GameCanvas.screenWidth / 100;

	}
	// This test is separate from the mode 0 test. A gameMode other than 0 or 1 therefore sets only
	// labelSpacing and leaves every other field as it was.
	if (GameCanvas.gameMode == 1) {
	    
	    leftLimit = -74;
	    timerY = 61 * GameCanvas.screenHeight / 100;
	    ammoX = 4 * GameCanvas.screenHeight / 100;
	    // rightLimit is a fixed 152, not scaled. zipRightX then treats it as a percentage of the width:
	    // 152 * 240 / 100 = 364.
	    rightLimit = -10 + 162;
	    // Integer division truncates toward zero, so negative offsets round up: a height of 321
	    // gives -30 * 321 / 100 = -96, not -97.
	    viewMinY = -30 * GameCanvas.screenHeight / 100;
	    viewMaxY = 68 * GameCanvas.screenHeight / 100;
	    scrollStart = -45;
	    scrollEnd = 120;

	    // Here the scroll percentages become pixels that reach past both screen edges, so a width
	    // of 240 gives -108 and 288.
	    viewMinX = scrollStart * GameCanvas.screenWidth / 100;
	    viewMaxX = scrollEnd * GameCanvas.screenWidth / 100;

	    // All three values share a base of half the screen height plus half the height of
	    // arcadeSprites frame 2, then add -8, 0 and +13 percent of the height. A height of 320
	    // with a 40-pixel frame gives a base of 180, so the results are 155, 180 and 221.
	    bannerY1 = (GameCanvas.screenHeight / 2) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2) / 2 - 8 * GameCanvas.screenHeight / 100;
	    bannerY2 = (GameCanvas.screenHeight / 2) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2) / 2 + 0 * GameCanvas.screenHeight / 100;
	    bannerY3 = (GameCanvas.screenHeight / 2) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2) / 2 + 13 * GameCanvas.screenHeight / 100;
	    // These use the same base as the banner rows, with offsets of -26, -15 and -17 percent of
	    // the height. With a height of 320 and a 40-pixel frame, scoreX is 180 - 83 = 97.
	    scoreX = (GameCanvas.screenHeight / 2) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2) / 2 - 26 * GameCanvas.screenHeight / 100;
	    scoreY = (GameCanvas.screenHeight / 2) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2) / 2 - 15 * GameCanvas.screenHeight / 100;
	    comboY = (GameCanvas.screenHeight / 2) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2) / 2 - 17 * GameCanvas.screenHeight / 100;
	    // A width of 240 gives zipLeftX -48.
	    zipLeftX = -20 * GameCanvas.screenWidth / 100;
	    zipRightX = rightLimit * GameCanvas.screenWidth / 100;

	    zipSlopeRightY = -48 * GameCanvas.screenHeight / 100;
	    zipSlopeLeftY = -46 * GameCanvas.screenHeight / 100;
	    subtitleX = -15 * GameCanvas.screenHeight / 100;
	    subtitleY = 4 * GameCanvas.screenHeight / 100;

	     // The remaining offsets are percentages of the height that truncate toward zero. With a
	     // height of 320, zipLowerY is -28 and zipUpperY is -57.
	     zipLowerY=-9*GameCanvas.screenHeight/100;
	    
	     
	     hudOffsetB=10*GameCanvas.screenHeight/100;
	     
	     hudOffsetC=-16*GameCanvas.screenHeight/100;
	     
	     hudOffsetE=-16*GameCanvas.screenHeight/100;
	     zipUpperY=-18*GameCanvas.screenHeight/100;
	     hudOffsetD=-8*GameCanvas.screenHeight/100;
	}
	
    }
}
