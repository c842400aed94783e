/*
 * Draws the game's menu screens, world backdrop, HUD buttons, credits, statistics and level
 * results on a Java ME Graphics, and changes screens when OK is released. Most state is static and
 * shared with GameCanvas: screenState, gameMode, missionIndex and the input flags decide what each
 * draw method paints. The static leftX, rightX and bottomY slots that the button methods read must
 * be set by layoutHud first. drawWorld and drawScreen build scenes from sprite strips in
 * GameCanvas.uiAssets and cull tiles against the camera. drawResult scores a finished level and
 * writes medal, accuracy and kills into GameCanvas.savedRecords, which drawScreen and
 * drawStatistics read back; advancePath and moveCamera update the sway and pan values used while
 * drawing.
 */
import javax.microedition.lcdui.Graphics;

public final class MissionScreen {
    /**
     * Sway table built by buildPath: column 0 of each row holds an x offset and column 1 a height,
     * and advancePath walks the rows back and forth.
     */
    private int[][] pathPoints;
    /**
     * True while advancePath moves pathIndex upward; it turns false after the last row and true
     * again when pathIndex reaches 0.
     */
    private boolean ascending = true;
    /**
     * Current sway x and y, copied from pathPoints by advancePath on each step.
     */
    static int scrollX;
    static int scrollY;
    static int rangeCount;
    static int hudY;
    static int labelY;
    /**
     * Time of the last advancePath step in milliseconds; because it starts at 0, the first call
     * steps at once.
     */
    private long lastTickTime;
    /**
     * Horizontal pan in pixels, shared by the sky, track and training landmark drawing; moveCamera
     * changes it by one on every third step.
     */
    static int horizontalOffset;
    static int isFiring;
    static int downMoves;
    static int ammoLeft;
    /**
     * When set, the selected menu row gets highlight frame 2 instead of the animated cursor.
     */
    static boolean hintVisible;
    /**
     * Read by drawPageArrows to pick each arrow's animation; drawScreen sets them per page.
     */
    static boolean showUpArrow;
    static boolean showDownArrow;
    /**
     * Starts at 1, so the first ascending step outputs row 1.
     */
    private int pathIndex = 1;
    static float accuracy;
    /**
     * Signed step counter; only its multiples of three move horizontalOffset.
     */
    private int stepCount;
    /**
     * Net pan steps, kept between -Config.panLimit and Config.panLimit by moveCamera.
     */
    private int netSteps = 0;
    /**
     * Menu sprite frame of the last mission medal (12 gold, 11 silver, 13 bronze), or -1 after a
     * failed mission; drawResult draws the medal only when this is above 0.
     */
    static int lastMedal = -1;
    /**
     * Medal name or failure line set by drawResult; buildStats puts it first among the mission
     * stat lines.
     */
    private String resultText = "";
    /**
     * Button sprite frame of the medal on the mission result screen (26, 27 or 28), or -1 on
     * failure.
     */
    private int medalSprite = 0;
    /**
     * Medal code 91, 92 or 93, matching the value written to savedRecords; it is set only when a
     * mission is passed.
     */
    static int medalKind;
    /**
     * HUD button slots filled by layoutHud from the screen size; the button draw methods place
     * their sprites at these coordinates.
     */
    static int leftX = 0;
    static int rightX;
    static int bottomY = 0;
    private String[] instructionLines;
    private String[] statLines;
    private String[] messageLines;
    /**
     * Number of credit lines revealed so far; drawCredits resets it to 0 once every line has
     * scrolled away.
     */
    private static int creditIndex = 0;
    /**
     * Pixel shift of the credit lines, counted down by one per call and reset to one font line
     * plus a pixel when it drops below 0.
     */
    private static int creditTimer = 5;
    /**
     * Pixels the statistics list has scrolled by itself; drawStatistics adds 2 per call and resets
     * it when the list wraps.
     */
    private int listScroll = 0;
    /**
     * Set once the last saved record has been drawn inside the window, which allows drawStatistics
     * to restart the list from the top.
     */
    private boolean listEnded = false;

    /**
     * The sway table has to exist before advancePath runs, because that method indexes it without
     * a check.
     */
    public MissionScreen() {
    	buildPath();
    }

    /**
     * Draws the start button in the right slot for side 1 or the left slot for side 0, using frame
     * 12 while startArmed and 11 otherwise; any other side value draws it at x 0.
     */
    private static void drawButton(Graphics g, int side) {
        int x = 0;
        if (side == 1) {
            x = rightX;
        }
        if (side == 0) {
            x = leftX;
        }
        if (GameCanvas.startArmed) {
        	GameCanvas.uiAssets.buttonAnimations[12].drawAndAdvance(g, x, bottomY, 0, true);
        } else {
        	GameCanvas.uiAssets.buttonAnimations[11].drawAndAdvance(g, x, bottomY, 0, true);
        }
    }

    /**
     * Draws the back button in the left slot, frame 20 while backArmed and 19 otherwise.
     */
    public static void drawBackButton(Graphics g) {
        if (GameCanvas.backArmed) {
        	GameCanvas.uiAssets.buttonAnimations[20].drawAndAdvance(g, leftX, bottomY, 0, true);
        } else {
        	GameCanvas.uiAssets.buttonAnimations[19].drawAndAdvance(g, leftX, bottomY, 0, true);
        }
    }

    /**
     * Draws the OK button and, on release while armed, performs the screen transition once.
     * releaseFlag and okArmed are cleared so one release triggers only one change.
     */
    public final void drawOkButton(Graphics g) {
        if (GameCanvas.okArmed) {
        	GameCanvas.uiAssets.buttonAnimations[26].drawAndAdvance(g, rightX, bottomY, 0, true);
            // While not armed only frame 25 is drawn and no screen changes; while armed, a frame
            // without a release draws frame 26 and returns with nothing changed.
            if (GameCanvas.releaseFlag) {
            	GameCanvas.okArmed = false;
                // States 11, 20, 21 and 28 don't switch directly: they store the target in
                // nextScreen and enter state 4, while the others set screenState to the new screen
                // at once.
                switch (GameCanvas.screenState) {
                    case 2:
                    	GameCanvas.screenState = 2;
                        break;
                    case 5:
                        // With pendingChoice 10 the hand-control screen goes to state 10; any
                        // other choice moves on to state 16.
                        if (GameCanvas.pendingChoice != 10) {
                        	GameCanvas.screenState = 16;
                            break;
                        }
                        GameCanvas.screenState = 10;
                        break;
                    case 7:
                    	GameCanvas.screenState = 2;
                    	GameCanvas.menuSelection = 0;
                    	GameCanvas.selectionIndex = 0;
                        break;
                    case 11:
                    	GameCanvas.nextScreen = 12;
                    	GameCanvas.screenState = 4;
                        break;
                    case 12:
                    	GameCanvas.screenState = 2;
                        break;
                    case 14:
                        // Restarts the credits from the first line so a later visit begins at the
                        // top.
                        creditIndex = 0;
                        GameCanvas.screenState = 2;
                        break;
                    case 16:
                    	GameCanvas.screenState = 12;
                        break;
                    case 17:
                    	GameCanvas.screenState = 12;
                        break;
                    case 20:
                    	GameCanvas.nextScreen = 16;
                    	GameCanvas.screenState = 4;
                        break;
                    case 21:
                        // In mission mode both statistics scroll counters go back to 0 so the list
                        // starts at the top next time; creditIndex is reset in either mode.
                        if (GameCanvas.gameMode == 1) {
                        	GameCanvas.scrollOffset = 0;
                            listScroll = 0;
                        }
                        creditIndex = 0;
                        GameCanvas.nextScreen = 12;
                        GameCanvas.screenState = 4;
                        break;
                    case 28:
                        // Only mission mode leaves state 28; in training mode the release is used
                        // up with no screen change.
                        if (GameCanvas.gameMode == 1) {
                        	GameCanvas.scrollOffset = 0;
                            listScroll = 0;
                            GameCanvas.nextScreen = 12;
                            GameCanvas.screenState = 4;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                GameCanvas.releaseFlag = false;
                return;
            }
            return;
        }
        GameCanvas.uiAssets.buttonAnimations[25].drawAndAdvance(g, rightX, bottomY, 0, true);
    }

    /**
     * When handControl equals 2 the gun icon moves to the right slot. Otherwise it uses the left
     * slot.
     */
    public static void drawGunIcon(Graphics g) {
        // On touch devices this puts the gun icon in the slot opposite the one drawAmmoIcon uses
        // for handControl values 1 and 2.
        if (GameCanvas.handControl == 2) {
            if (GameCanvas.gunIconHeld) {
            	GameCanvas.uiAssets.buttonAnimations[6].drawAndAdvance(g, rightX, bottomY, 0, true);
                return;
            } else {
            	GameCanvas.uiAssets.buttonAnimations[5].drawAndAdvance(g, rightX, bottomY, 0, true);
                return;
            }
        }
        if (GameCanvas.gunIconHeld) {
        	GameCanvas.uiAssets.buttonAnimations[6].drawAndAdvance(g, leftX, bottomY, 0, true);
        } else {
        	GameCanvas.uiAssets.buttonAnimations[5].drawAndAdvance(g, leftX, bottomY, 0, true);
        }
    }

    /**
     * Draws the play scene for the camera at (cameraX, cameraY): sky, a landmark for the mode, the
     * ground strip, mission targets, then the wall or fence and any mission scenery. As a side
     * effect it sets labelY and hudY from the current sprite sizes.
     */
    final void drawWorld(Graphics g, int cameraX, int cameraY) {
        drawBackground(g, cameraX, cameraY);
        switch (GameCanvas.gameMode) {
            case 0:
                // Landmark frame 2 sits at 70% of the screen width and is drawn only while part of
                // it is in view, shifted by horizontalOffset. Example: width 240 puts it at world
                // x 168, which is visible while cameraX is below 168 plus the frame width and
                // above 168 minus 240.
                if ((70 * GameCanvas.screenWidth) / 100 + GameCanvas.uiAssets.wallSprites.frameWidth(2) > cameraX && (70 * GameCanvas.screenWidth) / 100 - cameraX < GameCanvas.screenWidth) {
                    GameCanvas.uiAssets.wallSprites.drawFrame(g, 2, ((70 * GameCanvas.screenWidth) / 100) - cameraX + horizontalOffset, (-14 * GameCanvas.screenHeight) / 100 - cameraY, 0);
                }
                break;
            case 1:
                drawTrack(g, cameraX, cameraY);
                // The mission landmark sits at 70% of the width and 13% of the height, and the
                // cull test uses the width of wall frame 1.
                if ((70 * GameCanvas.screenWidth) / 100 + GameCanvas.uiAssets.wallSprites.frameWidth(1) > cameraX && (70 * GameCanvas.screenWidth) / 100 - cameraX < GameCanvas.screenWidth) {
                    GameCanvas.uiAssets.arcadeAnimations[7].drawAndAdvance(g, ((70 * GameCanvas.screenWidth) / 100) - cameraX, ((13 * GameCanvas.screenHeight) / 100) - cameraY, 0, true);
                }
                break;
            default:
                break;
        }

        // groundY is the top of the ground strip; labelY gets the same value for the current mode.
        int groundY = 0;
        switch (GameCanvas.gameMode) {
            case 0:
                // Example for training with screen height 320 and wall frame height 100: -48 - 30
                // + 89 + 100 - 10 gives 101.
                labelY = groundY = (((((-15 * GameCanvas.screenHeight) / 100) - 30) + 89) + GameCanvas.uiAssets.wallSprites.frameHeight(0)) - 10;
                break;
            case 1:
                labelY = groundY = ((((((-5 * GameCanvas.screenHeight) / 100) - 10) + 89) - ((GameCanvas.uiAssets.arcadeSprites.frameHeight(0) * 3) / 4)) + GameCanvas.uiAssets.arcadeSprites.frameHeight(0)) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2) - 3;
                break;
            default:
                break;
        }
        // States 5 and 12 use the training ground height in both modes, while labelY keeps the
        // value for the mode.
        if (GameCanvas.screenState == 5 || GameCanvas.screenState == 12) {
            groundY = (((((-15 * GameCanvas.screenHeight) / 100) - 30) + 89) + GameCanvas.uiAssets.wallSprites.frameHeight(0)) - 10;
        }
        int width = GameCanvas.screenWidth;
        int height = GameCanvas.screenHeight;
        int groundWidth = GameCanvas.uiAssets.groundSprites.frameWidth(0);
        int groundHeight = GameCanvas.uiAssets.groundSprites.frameHeight(0);
        // Twenty ground tiles span world x from -9 to 10 tile widths; tiles outside the view,
        // widened by half a screen to the right, are skipped.
        for (int col = -10; col < 10; col++) {
            int x = col * groundWidth + groundWidth;
            if (x + groundWidth > cameraX && x - cameraX < width + (width / 2) && groundY + groundHeight > cameraY && groundY - cameraY < height) {
                // Only in play state 3 does the strip move with the camera; other states draw it
                // at its world position as a fixed backdrop.
                if (GameCanvas.screenState == 3) {
                	GameCanvas.uiAssets.groundAnimation.drawAndAdvance(g, x - cameraX, groundY - cameraY, 0, true);
                } else {
                	GameCanvas.uiAssets.groundAnimation.drawAndAdvance(g, x, groundY, 0, true);
                }
            }
        }
        // Targets appear only in mission mode and never in states 10 or 11.
        if (!(GameCanvas.screenState == 11 || GameCanvas.screenState == 10 || GameCanvas.gameMode != 1)) {
            drawTargets(g, cameraX, cameraY);
        }
        int screenWidth = GameCanvas.screenWidth;
        switch (GameCanvas.gameMode) {
            case 0:
                {
                    // hudY is 39 pixels below the wall top. Returning here means training never
                    // draws the mission scenery below.
                    int wallY = (((-15 * GameCanvas.screenHeight) / 100) - 30) + 89;
                    hudY = wallY + 39;
                    int wallWidth = GameCanvas.uiAssets.wallSprites.frameWidth(0);
                    for (int col = -10; col < 10; col++) {
                        int x = col * wallWidth + wallWidth;
                        if (x + wallWidth > cameraX && x - cameraX < screenWidth) {
                            GameCanvas.uiAssets.wallAnimations[0].drawAndAdvance(g, x - cameraX, wallY - cameraY, 0, true);
                        }
                    }
                    return;
                }
            case 1:
                {
                    // This is the mission ground formula without the fence frame height and the
                    // -3, so the ground strip starts one fence-frame height minus 3 pixels below
                    // the fence top.
                    int fenceY = ((((-5 * GameCanvas.screenHeight) / 100) - 10) + 89) - ((GameCanvas.uiAssets.arcadeSprites.frameHeight(0) * 3) / 4) + GameCanvas.uiAssets.arcadeSprites.frameHeight(0);
                    hudY = fenceY + 15;
                    int fenceWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(2);
                    // Sixty fence tiles, from -19 to 40 tile widths, so the fence spans a much
                    // wider world than the ground strip.
                    for (int col = -20; col < 40; col++) {
                        int x = col * fenceWidth + fenceWidth;
                        if (x + fenceWidth > cameraX && x - cameraX < screenWidth + (screenWidth / 2)) {
                            // Outside play the fence still follows cameraX but ignores cameraY.
                            if (GameCanvas.screenState == 3) {
                            	GameCanvas.uiAssets.arcadeAnimations[8].drawAndAdvance(g, x - cameraX, fenceY - cameraY, 0, true);
                            } else {
                            	GameCanvas.uiAssets.arcadeAnimations[8].drawAndAdvance(g, x - cameraX, fenceY, 0, true);
                            }
                        }
                    }
                    // Extra scenery pieces listed per mission
                    for (int entry = 0; entry < StageData.positionTable.length; entry++) {
                        // Each positionTable row pairs a mission index with a piece kind. Several
                        // rows can match one mission, and kinds other than 0, 1, 2 and 4 draw
                        // nothing.
                        if (GameCanvas.missionIndex == StageData.positionTable[entry][0]) {
                            switch (StageData.positionTable[entry][1]) {
                                case 0:
                                    {
                                        int visibleWidth = GameCanvas.screenWidth;
                                        int x = Config.zipRightX;
                                        int y = Config.zipUpperY;
                                        int pieceWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(9);
                                        // Twenty-one straight pieces are laid leftward from
                                        // Config.zipRightX at the upper height, and each step
                                        // moves x back one frame width.
                                        for (int k = -10; k < 11; k++) {
                                            if (x + pieceWidth >= cameraX && x - cameraX <= visibleWidth + (visibleWidth / 2)) {
                                            	GameCanvas.uiAssets.arcadeSprites.drawFrame(g, 9, x - cameraX, y - cameraY, 0);
                                            }
                                            x -= pieceWidth;
                                        }
                                        break;
                                    }
                                case 1:
                                    {
                                        int visibleWidth = GameCanvas.screenWidth;
                                        int x = Config.zipRightX;
                                        int y = Config.zipSlopeRightY;
                                        int pieceWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(10);
                                        int pieceHeight = GameCanvas.uiAssets.arcadeSprites.frameHeight(10);
                                        // Each step goes one width left and one height minus a
                                        // pixel down, so neighbouring pieces overlap by one row
                                        // and form a slope that falls to the left.
                                        for (int k = -10; k < 11; k++) {
                                            if (x + pieceWidth >= cameraX && x - cameraX <= visibleWidth + (visibleWidth / 2)) {
                                            	GameCanvas.uiAssets.arcadeSprites.drawFrame(g, 10, x - cameraX, y - cameraY, 0);
                                            }
                                            x -= pieceWidth;
                                            y += pieceHeight - 1;
                                        }
                                        break;
                                    }
                                case 2:
                                    {
                                        int visibleWidth = GameCanvas.screenWidth;
                                        int x = Config.zipLeftX;
                                        int y = Config.zipSlopeLeftY;
                                        int pieceWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(10);
                                        int pieceHeight = GameCanvas.uiAssets.arcadeSprites.frameHeight(10);
                                        // Counterpart of kind 1 that starts at Config.zipLeftX and
                                        // moves right; the frame is drawn with last argument 1
                                        // instead of 0.
                                        for (int k = -10; k < 11; k++) {
                                            if (x + pieceWidth >= cameraX && x - cameraX <= visibleWidth + (visibleWidth / 2)) {
                                            	GameCanvas.uiAssets.arcadeSprites.drawFrame(g, 10, x - cameraX, y - cameraY, 1);
                                            }
                                            x += pieceWidth;
                                            y += pieceHeight - 1;
                                        }
                                        break;
                                    }
                                case 4:
                                    {
                                        int visibleWidth = GameCanvas.screenWidth;
                                        // Same straight run as kind 0, at Config.zipLowerY.
                                        int x = Config.zipRightX;
                                        int y = Config.zipLowerY;
                                        int pieceWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(9);
                                        for (int k = -10; k < 11; k++) {
                                            if (x + pieceWidth >= cameraX && x - cameraX <= visibleWidth + (visibleWidth / 2)) {
                                            	GameCanvas.uiAssets.arcadeSprites.drawFrame(g, 9, x - cameraX, y - cameraY, 0);
                                            }
                                            x -= pieceWidth;
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    private void drawBackground(Graphics g, int cameraX, int cameraY) {
        g.setColor(6450246);
        // The lower half is filled first; the upper fill is half the screen high minus cameraY.
        g.fillRect(0, GameCanvas.screenHeight / 2, GameCanvas.screenWidth, GameCanvas.screenHeight / 2);
        g.setColor(5821692);
        g.fillRect(0, 0, GameCanvas.screenWidth, (GameCanvas.screenHeight / 2) - cameraY);
        int width = GameCanvas.screenWidth;
        int skyY;
        // The sky row sits at y 35, except in training during play state 3, where it is 8% of the
        // screen height: a height of 320 gives 2560 / 100 = 25.
        if (GameCanvas.gameMode != 0 || GameCanvas.screenState != 3) {
            skyY = 35;
        } else {
            skyY = (GameCanvas.screenHeight << 3) / 100;
        }
        int tileWidth = GameCanvas.uiAssets.skySprites.frameWidth(0);
        // Ninety sky tiles start ten widths left of 0. In play they move with horizontalOffset and
        // cameraY but not cameraX, so the sky scrolls only with the pan.
        for (int col = -10; col < 80; col++) {
            int x = col * tileWidth;
            if (GameCanvas.screenState == 3) {
                if (x + tileWidth + horizontalOffset > 0 && x + horizontalOffset < width + (width / 2)) {
                	GameCanvas.uiAssets.skyAnimation.drawAndAdvance(g, x + horizontalOffset, skyY - cameraY, 0, true);
                }
            } else if (x >= 0 && x <= width + (width / 2)) {
            	GameCanvas.uiAssets.skyAnimation.drawAndAdvance(g, x, skyY, 0, true);
            }
        }
    }

    private static void drawTrack(Graphics g, int cameraX, int cameraY) {
        int width = GameCanvas.screenWidth;
        // Example: height 320 and track frame height 40 give -16 + 89 - 30 + 5 = 48.
        int trackY = ((((-5 * GameCanvas.screenHeight) / 100) + 89) - ((GameCanvas.uiAssets.arcadeSprites.frameHeight(0) * 3) / 4)) + 5;
        int tileWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(0);
        for (int col = -10; col < 11; col++) {
            int x = col * tileWidth + tileWidth;
            // In play the tiles move with the pan and the camera. Elsewhere they are drawn at
            // fixed x, but the same cull test decides which of them appear.
            if (GameCanvas.screenState == 3) {
                if (x + tileWidth + horizontalOffset > cameraX && x + horizontalOffset - cameraX < width) {
                	GameCanvas.uiAssets.arcadeAnimations[6].drawAndAdvance(g, (x - cameraX) + horizontalOffset, trackY - cameraY, 0, true);
                }
            } else if (x + tileWidth + horizontalOffset > cameraX && x + horizontalOffset - cameraX < width) {
            	GameCanvas.uiAssets.arcadeAnimations[6].drawAndAdvance(g, x, trackY, 0, true);
            }
        }
    }

    /**
     * Draws three rows of target strips: far (frame 8 width, animation 14), middle (frame 7,
     * animation 13) and near (frame 6, animation 12), each tiled by its own frame width.
     */
    private void drawTargets(Graphics g, int cameraX, int cameraY) {
        int width = GameCanvas.screenWidth;
        int farY = Config.bannerY1;
        int middleY = Config.bannerY2;
        int nearY = Config.bannerY3;
        int nearWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(6);
        int middleWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(7);
        int farWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(8);
        for (int col = -10; col < 12; col++) {
            int nearX = col * nearWidth + nearWidth;
            int middleX = col * middleWidth + middleWidth;
            int farX = col * farWidth + farWidth;
            if (GameCanvas.screenState == 3) {
                // Each column is kept or skipped as a whole, tested with the far row's x and the
                // near frame's width.
                if (farX + nearWidth > cameraX && farX - cameraX < width) {
                    // Mission 0 shows only the middle row.
                    if (GameCanvas.missionIndex == 0) {
                    	GameCanvas.uiAssets.arcadeAnimations[13].drawAndAdvance(g, middleX - cameraX, middleY - cameraY, 0, true);
                    } else {
                    	GameCanvas.uiAssets.arcadeAnimations[14].drawAndAdvance(g, farX - cameraX, farY - cameraY, 0, true);
                    	GameCanvas.uiAssets.arcadeAnimations[13].drawAndAdvance(g, middleX - cameraX, middleY - cameraY, 0, true);
                    	GameCanvas.uiAssets.arcadeAnimations[12].drawAndAdvance(g, nearX - cameraX, nearY - cameraY, 0, true);
                    }
                }
            } else if (farX + nearWidth > 0 && farX < width) {
            	GameCanvas.uiAssets.arcadeAnimations[14].drawAndAdvance(g, farX, (GameCanvas.screenHeight * 60) / 100, 0, true);
            	GameCanvas.uiAssets.arcadeAnimations[13].drawAndAdvance(g, middleX, (GameCanvas.screenHeight * 68) / 100, 0, true);
            	GameCanvas.uiAssets.arcadeAnimations[12].drawAndAdvance(g, nearX, (GameCanvas.screenHeight * 78) / 100, 0, true);
            }
        }
    }

    // Precomputes a zig-zag sway path, filled one quarter of the table at a time.
    private void buildPath() {
        // Only columns 0 and 1 of each row are written: x offset and height.
        this.pathPoints = new int[60][60];
        double height = 0.0d;
        double offset = -1.0d;
        int direction = 1;
        int end = 0;
        int start = 0;
        // The quarters end at rows 15, 30, 45 and 60 of the 60-row table.
        for (int quarter = 0; quarter < 4; quarter++) {
            if (quarter == 0) {
                end = this.pathPoints.length / 4;
            }
            if (quarter == 1) {
                end = this.pathPoints.length / 2;
            }
            if (quarter == 2) {
                end = (this.pathPoints.length * 3) / 4;
            }
            if (quarter == 3) {
                end = this.pathPoints.length;
            }
            for (int index = start; index < end; index++) {
                // Height climbs by 1 up to 11, then falls by 1 to -1. At -1 the direction turns
                // back to rising without changing the height on that row, and direction carries
                // over between quarters.
                if (height <= 10.0d && direction == 1) {
                    height += 1.0d;
                } else {
                    direction = 2;
                    if (height >= 0.0d) {
                        height -= 1.0d;
                    } else {
                        direction = 1;
                    }
                }
                // The two passes apply the 0.75 step twice, so x moves 1.5 per row, and the row
                // keeps the value from the second pass.
                for (int pass = 0; pass < 2; pass++) {
                    // Quarters one and four move x right, and quarters two and three move it left.
                    // Example: row 0 goes from -1 to 0.5 and stores 0, and row 14 reaches 21.5 and
                    // stores 21.
                    if (end == this.pathPoints.length / 4 || end == this.pathPoints.length) {
                        offset += 0.75d;
                    }
                    if (end == this.pathPoints.length / 2 || end == (this.pathPoints.length * 3) / 4) {
                        offset -= 0.75d;
                    }
                    // The int cast truncates toward zero, so -1.5 is stored as -1.
                    this.pathPoints[index][0] = (int) offset;
                    this.pathPoints[index][1] = (int) height;
                }
            }
            start = end;
            // Each quarter restarts from the stored int values, not the running doubles: quarter
            // two starts at 21 and ends at -1, quarter three ends at -23 and quarter four comes
            // back to 0.
            offset = this.pathPoints[end - 1][0];
            height = this.pathPoints[end - 1][1];
        }
    }

    public final void advancePath() {
        // Steps the sway at most once per 200 ms, bouncing pathIndex between 0 and the last row.
        if (System.currentTimeMillis() - this.lastTickTime > 200) {
            this.lastTickTime = System.currentTimeMillis();
            // Going up it outputs the current row; going down it outputs the row below, so the top
            // row isn't repeated after the turn. Example: at pathIndex 59 it outputs row 59 and
            // moves to 58 descending, and the next step outputs row 57.
            if (this.ascending) {
                scrollX = this.pathPoints[this.pathIndex][0];
                scrollY = this.pathPoints[this.pathIndex][1];
            } else {
                scrollX = this.pathPoints[this.pathIndex - 1][0];
                scrollY = this.pathPoints[this.pathIndex - 1][1];
            }
            if (this.pathIndex < this.pathPoints.length - 1 && this.ascending) {
                this.pathIndex++;
                return;
            }
            this.pathIndex--;
            // Reaching 0 turns the walk upward; the next step outputs row 0 again and moves to 1.
            if (this.pathIndex == 0) {
                this.ascending = true;
            } else {
                this.ascending = false;
            }
        }
    }

    /**
     * Pans one step according to where x lies relative to GameCanvas.pointerX: left of the pointer
     * counts up, right counts down, and an equal x does nothing. Steps stop at plus or minus
     * Config.panLimit, and horizontalOffset changes on every third step, so steps 1, 2, 3 from 0
     * move it only on the third. Java's % keeps the sign and -3 % 3 is 0, so the rule also holds
     * below zero.
     */
    public final void moveCamera(int x) {
        if (x < GameCanvas.pointerX && this.netSteps < Config.panLimit) {
            this.stepCount++;
            if (this.stepCount % 3 == 0) {
                horizontalOffset++;
            }
            this.netSteps++;
        }
        if (x > GameCanvas.pointerX && this.netSteps > -Config.panLimit) {
            this.stepCount--;
            if (this.stepCount % 3 == 0) {
                horizontalOffset--;
            }
            this.netSteps--;
        }
    }

    /**
     * On non-touch devices the icon always goes to the right slot. On touch devices it follows
     * handControl 2 (left) or 1 (right). Any other value leaves x at -1.
     */
    public static void drawAmmoIcon(Graphics g) {
        int x = -1;
        if (!GameCanvas.touchDevice) {
            x = rightX;
        } else {
            if (GameCanvas.handControl == 2) {
                x = leftX;
            }
            if (GameCanvas.handControl == 1) {
                x = rightX;
            }
        }
        if (GameCanvas.fireHeld) {
        	GameCanvas.uiAssets.buttonAnimations[8].drawAndAdvance(g, x, bottomY, 0, true);
        } else {
        	GameCanvas.uiAssets.buttonAnimations[7].drawAndAdvance(g, x, bottomY, 0, true);
        }
    }

    /**
     * Draws menu screens. Outside play state 3 it first paints a static scene and then tiles menu
     * frame 5 over it. Then it lays out a list of rows whose labels come from consecutive
     * Config.strings entries starting at labelIndex.
     */
    public final void drawScreen(Graphics g) {
        // State 3 is play. There this backdrop is skipped and only the menu layer below is drawn.
        if (GameCanvas.screenState != 3) {
            int width = GameCanvas.screenWidth;
            drawBackground(g, 0, 0);
            // Ground, wall or track and fence are drawn at fixed positions with no camera, and
            // each tile is kept only when its left edge lies on screen.
            int groundY = -5 * GameCanvas.screenHeight / 100 - 8 * GameCanvas.screenHeight / 100 + 89 - GameCanvas.uiAssets.arcadeSprites.frameHeight(0) * 3 / 4 + GameCanvas.uiAssets.arcadeSprites.frameHeight(0) + GameCanvas.uiAssets.arcadeSprites.frameHeight(2);
            int groundWidth = GameCanvas.uiAssets.groundSprites.frameWidth(0);
            for (int col = -20; col < 40; col++) {
                int x = col * groundWidth + groundWidth;
                if (x >= 0 && x <= width) {
                    GameCanvas.uiAssets.groundAnimation.drawAndAdvance(g, x, groundY, 0, true);
                }
            }
            // Training screens 10, 20 and 21, and the hand-control screen reached with
            // pendingChoice 10, show the training wall; all other menus show the mission track,
            // fence and targets.
            if (GameCanvas.gameMode == 0 && (GameCanvas.screenState == 10 || GameCanvas.screenState == 20 || GameCanvas.screenState == 21 || (GameCanvas.pendingChoice == 10 && GameCanvas.screenState == 5))) {
                int wallY = -15 * GameCanvas.screenHeight / 100 - 30 + 89;
                int wallWidth = GameCanvas.uiAssets.wallSprites.frameWidth(0);
                for (int col = -10; col < 10; col++) {
                    int x = col * wallWidth + wallWidth;
                    if (x >= 0 && x <= width) {
                        GameCanvas.uiAssets.wallAnimations[0].drawAndAdvance(g, x, wallY, 0, true);
                    }
                }
            } else {
                drawTrack(g, 0, 0);
                int fenceY = -5 * GameCanvas.screenHeight / 100 - 4 * GameCanvas.screenHeight / 100 + 89 - GameCanvas.uiAssets.arcadeSprites.frameHeight(0) * 3 / 4 + GameCanvas.uiAssets.arcadeSprites.frameHeight(0);
                int fenceWidth = GameCanvas.uiAssets.arcadeSprites.frameWidth(2);
                for (int col = -20; col < 30; col++) {
                    int x = col * fenceWidth + fenceWidth;
                    if (x >= 0 && x <= width) {
                        GameCanvas.uiAssets.arcadeAnimations[8].drawAndAdvance(g, x, fenceY, 0, true);
                    }
                }
                // This branch runs only outside state 3, so drawTargets takes its fixed-height
                // path and ignores the camera values passed in.
                drawTargets(g, Camera.x, Camera.y);
            }
            // Tile frame 5 over the whole screen behind the menu
            int tileWidth = GameCanvas.uiAssets.menuSprites.frameWidth(5);
            int tileHeight = GameCanvas.uiAssets.menuSprites.frameHeight(5);
            for (int col = 0; col < 10; col++) {
                for (int row = 0; row < 10; row++) {
                    // A tile is drawn when its right edge lies between 0 and 120% of the screen
                    // size on both axes, so the 10 by 10 grid covers the screen when ten tiles
                    // span it.
                    if (col * tileWidth + tileWidth > 0 && col * tileWidth + tileWidth < GameCanvas.screenWidth + (GameCanvas.screenWidth / 5) && row * tileHeight + tileHeight > 0 && row * tileHeight + tileHeight < GameCanvas.screenHeight + (GameCanvas.screenHeight / 5)) {
                    	GameCanvas.uiAssets.menuSprites.drawFrame(g, 5, col * tileWidth, row * tileHeight, 0);
                    }
                }
            }
        }
        // Each state below sets the row count, row sprite frame, first label index, top and
        // spacing (used as percentages of panel frame 6's height), and the text and cursor x.
        String title = "";
        int rowCount = 0;
        int top = 0;
        int spacing = 0;
        int labelIndex = -1;
        int frame = -1;
        int panelX = (GameCanvas.screenWidth * 50) / 100;
        int textX = 0;
        int cursorX = -1;
        // States that leave rowCount at 0 (7, 14, 20, 21, 28 and any unlisted state) skip the row
        // loop, so their labelIndex of -1 is not used as an index.
        switch (GameCanvas.screenState) {
            case 2:
                // Going back to the first row also resets menuSelection.
                if (GameCanvas.selectionIndex == 0) {
                	GameCanvas.menuSelection = 0;
                }
                spacing = 16;
                frame = 1;
                drawFooter(g, 6);
                rowCount = 4;
                textX = panelX;
                // Example: height 240 gives top 16, so row 1 is drawn at frameHeight(6) times 32 /
                // 100.
                top = 7 * GameCanvas.screenHeight / 100;
                cursorX = panelX - GameCanvas.uiAssets.menuSprites.frameWidth(1) / 2;
                labelIndex = 0;
                break;
            case 5:
                frame = 1;
                spacing = 18;
                textX = panelX;
                cursorX = panelX - GameCanvas.uiAssets.menuSprites.frameWidth(1) / 2;
                drawFooter(g, 6);
                drawBanner(g, "Hand Control");
                rowCount = 2;
                top = 14 * GameCanvas.screenHeight / 100;
                labelIndex = 21;
                break;
            case 6:
                frame = 1;
                spacing = 18;
                drawFooter(g, 6);
                textX = panelX;
                cursorX = panelX - GameCanvas.uiAssets.menuSprites.frameWidth(1) / 2;
                rowCount = 2;
                top = 14 * GameCanvas.screenHeight / 100;
                labelIndex = 30;
                break;
            case 7:
                {
                    drawFooter(g, 6);
                    drawBanner(g, "Instruction");
                    labelIndex = 35;
                    // Instruction pages: menuSelection 0 shows label 36 on keypad devices or 37 on
                    // touch devices, 1 shows 38 or 39, and 2 or more leaves label 35.
                    if (GameCanvas.menuSelection <= 0) {
                        if (!GameCanvas.touchDevice) {
                            labelIndex = 36;
                        } else {
                            labelIndex = 37;
                        }
                    } else if (GameCanvas.menuSelection < 2) {
                        if (!GameCanvas.touchDevice) {
                            labelIndex = 38;
                        } else {
                            labelIndex = 39;
                        }
                    }
                    // The first page draws the end prompt and sets the up arrow, and the second
                    // draws the start prompt and sets the down arrow; label 35 draws neither
                    // prompt and leaves both arrow flags as they were.
                    if (labelIndex == 36 || labelIndex == 37) {
                        drawEndPrompt(g);
                        showUpArrow = true;
                        showDownArrow = false;
                    }
                    if (labelIndex == 38 || labelIndex == 39) {
                        drawStartPrompt(g);
                        showDownArrow = true;
                        showUpArrow = false;
                    }
                    GameCanvas.uiAssets.fontStrip.drawTextAligned(g, Config.strings[labelIndex], GameCanvas.screenWidth / 2 - 2 - 40 * GameCanvas.uiAssets.menuSprites.frameWidth(6) / 100,
                            GameCanvas.screenHeight * 45 / 100 - GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2 + 50 * (GameCanvas.uiAssets.menuSprites.frameWidth(6) / 100),
                            90 * GameCanvas.uiAssets.menuSprites.frameWidth(6) / 100,
                            GameCanvas.screenHeight * 45 / 100 - GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2 + 75 * (GameCanvas.uiAssets.menuSprites.frameWidth(6) / 100), 0);
                    break;
                }
            case 10:
                frame = 1;
                spacing = 16;
                drawFooter(g, 6);
                textX = panelX;
                cursorX = panelX - GameCanvas.uiAssets.menuSprites.frameWidth(1) / 2;
                rowCount = 4;
                top = 7 * GameCanvas.screenHeight / 100;
                labelIndex = 32;
                break;
            case 12:
                {
                    if (GameCanvas.selectionIndex == 0) {
                    	GameCanvas.menuSelection = 0;
                    }
                    frame = 1;
                    spacing = 18;
                    String modeTitle = "Mode";
                    drawFooter(g, 6);
                    drawBanner(g, modeTitle);
                    textX = panelX;
                    cursorX = panelX - GameCanvas.uiAssets.menuSprites.frameWidth(1) / 2;
                    rowCount = 2;
                    top = 14 * GameCanvas.screenHeight / 100;
                    labelIndex = 4;
                    break;
                }
            case 14:
                drawFooter(g, 6);
                drawBanner(g, "Credits");
                break;
            case 16:
                drawFooter(g, 6);
                frame = 8;
                // Training and mission lists use different x and top values. Panel and cursor x
                // are computed with frame 8's width before frame becomes 21, which is then used to
                // draw the rows and to centre the text.
                if (GameCanvas.gameMode == 0) {
                    title = "Training";
                    spacing = 15;
                    panelX = 73 * GameCanvas.screenWidth / 100 - GameCanvas.uiAssets.menuSprites.frameWidth(6) / 4;
                    cursorX = panelX - GameCanvas.uiAssets.menuSprites.frameWidth(8) / 2;
                    top = 10 * GameCanvas.screenHeight / 100;
                    frame = 21;
                }
                if (GameCanvas.gameMode == 1) {
                    title = "Mission";
                    spacing = 18;
                    panelX = 73 * GameCanvas.screenWidth / 100 - GameCanvas.uiAssets.menuSprites.frameWidth(6) / 2 + GameCanvas.uiAssets.menuSprites.frameWidth(frame) * 20 / 100;
                    cursorX = panelX - GameCanvas.uiAssets.menuSprites.frameWidth(frame) / 2;
                    top = 12 * GameCanvas.screenHeight / 100;
                    frame = 21;
                }
                drawBanner(g, title);
                rowCount = 3;
                textX = cursorX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) / 2;
                if (GameCanvas.gameMode == 1) {
                    // Missions are paged three at a time: selections 0-2 list labels 6-8, 3-5 list
                    // 9-11, and so on up to 12-14 listing 18-20. Example: selection 7 lists labels
                    // 12, 13 and 14.
                    if (GameCanvas.menuSelection < 3) {
                        drawEndPrompt(g);
                        showUpArrow = true;
                        showDownArrow = false;
                        labelIndex = 6;
                    } else if (GameCanvas.menuSelection < 6) {
                        showUpArrow = true;
                        showDownArrow = true;
                        drawEndPrompt(g);
                        drawStartPrompt(g);
                        labelIndex = 9;
                    } else if (GameCanvas.menuSelection < 9) {
                        showUpArrow = true;
                        showDownArrow = true;
                        drawEndPrompt(g);
                        drawStartPrompt(g);
                        labelIndex = 12;
                    } else if (GameCanvas.menuSelection < 12) {
                        showUpArrow = true;
                        showDownArrow = true;
                        drawStartPrompt(g);
                        drawEndPrompt(g);
                        labelIndex = 15;
                    } else if (GameCanvas.menuSelection < 15) {
                        showUpArrow = false;
                        showDownArrow = true;
                        drawStartPrompt(g);
                        labelIndex = 18;
                    }
                }
                // Training lists four rows, starting at label 23.
                if (GameCanvas.gameMode == 0) {
                    labelIndex = 23;
                    rowCount = 4;
                }
                break;
            case 20:
                {
                    drawFooter(g, 6);
                    String levelTitle;
                    if (GameCanvas.gameMode == 0) {
                        // Titles show the one-based index, so missionIndex 0 reads Training  1.
                        levelTitle = "Training  " + (GameCanvas.missionIndex + 1);
                    } else {
                        levelTitle = "Mission  " + (GameCanvas.missionIndex + 1);
                    }
                    drawBanner(g, levelTitle);
                    break;
                }
            case 21:
                drawFooter(g, 6);
                if (GameCanvas.gameMode == 1) {
                    drawBanner(g, "Mission Statistics");
                    // Only keypad devices get the scroll prompts and both arrows on the mission
                    // statistics screen.
                    if (!GameCanvas.touchDevice) {
                        showUpArrow = true;
                        showDownArrow = true;
                        drawEndPrompt(g);
                        drawStartPrompt(g);
                    }
                }
                break;
            case 28:
                drawFooter(g, 6);
                drawMessages(g);
                break;
            default:
                break;
        }
        for (int row = 0; row < rowCount; row++) {
            // Rows are placed at (top + row * spacing) percent of panel frame 6's height.
            GameCanvas.uiAssets.menuSprites.drawFrame(g, frame, panelX, GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100, 0);
            // On the hand-control screen reached from state 10, the hand icon marks row 0 for
            // handControl 2 or row 1 for handControl 1, drawn at that same spot on every loop
            // pass.
            if (GameCanvas.screenState == 5 && GameCanvas.pendingChoice == 10) {
                if (GameCanvas.handControl == 2) {
                    GameCanvas.uiAssets.buttonSprites.drawFrame(g, Config.handIconFrame, panelX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) / 2 - (GameCanvas.uiAssets.buttonSprites.frameWidth(Config.handIconFrame) + GameCanvas.uiAssets.buttonSprites.frameWidth(Config.handIconFrame) / 2),
                            GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + spacing * 0) / 100 + GameCanvas.uiAssets.buttonSprites.frameHeight(Config.handIconFrame) / 2, 0);
                } else if (GameCanvas.handControl == 1) {
                    GameCanvas.uiAssets.buttonSprites.drawFrame(g, Config.handIconFrame, panelX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) / 2 - (GameCanvas.uiAssets.buttonSprites.frameWidth(Config.handIconFrame) + GameCanvas.uiAssets.buttonSprites.frameWidth(Config.handIconFrame) / 2),
                            GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + spacing * 1) / 100 + GameCanvas.uiAssets.buttonSprites.frameHeight(Config.handIconFrame) / 2, 0);
                }
            }
            // A lock frame is drawn over rows whose threshold is beyond progress. Missions use
            // unlockedMissions - 1 and training uses MissionController.unlockedLevels. labelIndex must stay a
            // valid index into both tables for every row.
            if (GameCanvas.unlockedMissions - 1 >= Config.menuTargets[labelIndex] && GameCanvas.gameMode == 1 && GameCanvas.screenState == 16) {
            	// Frame 8 goes over a row once progress reaches the row's threshold: with
            	// unlockedMissions 3, mission rows whose Config.menuTargets value is 2 or less get
            	// it, while training compares MissionController.unlockedLevels directly.
            	GameCanvas.uiAssets.menuSprites.drawFrame(g, 8, panelX, GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100, 0);
            } else if (MissionController.unlockedLevels >= Config.menuTargets[labelIndex] && GameCanvas.gameMode == 0 && GameCanvas.screenState == 16) {
            	GameCanvas.uiAssets.menuSprites.drawFrame(g, 8, panelX, GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100, 0);
            }
            // Label text is centred on textX and placed a third of the font height plus 5 pixels
            // below the row top.
            GameCanvas.uiAssets.mainMenuFont.drawText(g, Config.strings[labelIndex], textX - GameCanvas.uiAssets.mainMenuFont.measureText(Config.strings[labelIndex]) / 2,
                    GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100 + GameCanvas.uiAssets.mainMenuFont.getHeight() / 3 + 5, 0);
            // Mission list rows also get frames 9 and 10 near the right end of the row, with the
            // stored medal for that mission on top.
            if (GameCanvas.screenState == 16 && GameCanvas.gameMode == 1) {
            	GameCanvas.uiAssets.menuSprites.drawFrame(g, 9, panelX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) + GameCanvas.uiAssets.menuSprites.frameWidth(frame) * -39 / 100,
            	        GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100, 0);
            	GameCanvas.uiAssets.menuSprites.drawFrame(g, 10, panelX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) + GameCanvas.uiAssets.menuSprites.frameWidth(frame) * -30 / 100,
            	        GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100 + GameCanvas.uiAssets.menuSprites.frameHeight(9) * 6 / 100, 0);
                // Medal earned for this mission: 91 bronze, 92 silver, 93 gold
                if (GameCanvas.savedRecords[4 * (labelIndex - 6) + 1] == 91) {
                	GameCanvas.uiAssets.menuSprites.drawFrame(g, 13, panelX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) + GameCanvas.uiAssets.menuSprites.frameWidth(frame) * -30 / 100,
                	        GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100 + GameCanvas.uiAssets.menuSprites.frameHeight(9) * 6 / 100, 0);
                }
                if (GameCanvas.savedRecords[4 * (labelIndex - 6) + 1] == 92) {
                	GameCanvas.uiAssets.menuSprites.drawFrame(g, 11, panelX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) + GameCanvas.uiAssets.menuSprites.frameWidth(frame) * -30 / 100,
                	        GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100 + GameCanvas.uiAssets.menuSprites.frameHeight(9) * 6 / 100, 0);
                }
                if (GameCanvas.savedRecords[4 * (labelIndex - 6) + 1] == 93) {
                	GameCanvas.uiAssets.menuSprites.drawFrame(g, 12, panelX + GameCanvas.uiAssets.menuSprites.frameWidth(frame) + GameCanvas.uiAssets.menuSprites.frameWidth(frame) * -30 / 100,
                	        GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100 + GameCanvas.uiAssets.menuSprites.frameHeight(9) * 6 / 100, 0);
                }
            }
            // The selected row gets highlight frame 2 when hintVisible is set. Otherwise keypad
            // devices get the animated cursor and touch devices get no marker.
            if (GameCanvas.selectionIndex == row) {
                if (hintVisible) {
                	GameCanvas.uiAssets.menuSprites.drawFrame(g, 2, cursorX + (GameCanvas.uiAssets.menuSprites.frameWidth(3) / 2 + 3 - GameCanvas.uiAssets.menuSprites.frameWidth(2) / 2),
                	        GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + row * spacing) / 100 + GameCanvas.uiAssets.menuSprites.frameHeight(3) / 2 - GameCanvas.uiAssets.menuSprites.frameHeight(2) / 2 + 4, 0);
                } else if (!GameCanvas.touchDevice) {
                	GameCanvas.uiAssets.menuAnimation.drawAndAdvance(g, cursorX, ((GameCanvas.uiAssets.menuSprites.frameHeight(6) * (top + (row * spacing))) / 100) - ((GameCanvas.uiAssets.menuSprites.frameHeight(6) * 0) / 100), 0, true);
                }
            }
            // Consecutive rows show consecutive Config.strings entries.
            labelIndex++;
        }
    }

    // Always draws panel frame 6; the argument is not used.
    public final void drawFooter(Graphics g, int panel) {
        int frame = 6;
        if (frame == 6) {
        	GameCanvas.uiAssets.menuSprites.drawFrame(g, frame, (GameCanvas.screenWidth * 50) / 100, (GameCanvas.screenHeight * 45) / 100, 0);
        }
        // Decoration frame 8 is left out on training screens 10, 11, 20 and 21 and on the
        // hand-control screen reached with pendingChoice 10; mission mode draws it on every
        // screen.
        if (GameCanvas.gameMode != 0 || GameCanvas.screenState != 10 && GameCanvas.screenState != 20 && GameCanvas.screenState != 11 && GameCanvas.screenState != 21 && (GameCanvas.pendingChoice != 10 || GameCanvas.screenState != 5)) {
        	GameCanvas.uiAssets.bgElementSprites.drawFrame(g, 8, (GameCanvas.screenWidth * 50) / 100 - ((GameCanvas.uiAssets.menuSprites.frameWidth(frame) / 2) + (GameCanvas.uiAssets.bgElementSprites.frameWidth(8) / 4)), (GameCanvas.screenHeight * 62) / 100, 0);
        }
    }

    /**
     * Draws frame 4 while leftKeyPulse is set and frame 15 otherwise, at 45% of the width and 21%
     * of the way down panel frame 6.
     */
    private static void drawStartPrompt(Graphics g) {
        if (GameCanvas.leftKeyPulse) {
        	GameCanvas.uiAssets.menuSprites.drawFrame(g, 4, (GameCanvas.screenWidth * 45) / 100, (((GameCanvas.screenHeight * 50) / 100) - (GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2)) + ((GameCanvas.uiAssets.menuSprites.frameHeight(6) * 21) / 100), 0);
        } else {
        	GameCanvas.uiAssets.menuSprites.drawFrame(g, 15, (GameCanvas.screenWidth * 45) / 100, (((GameCanvas.screenHeight * 50) / 100) - (GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2)) + ((GameCanvas.uiAssets.menuSprites.frameHeight(6) * 21) / 100), 0);
        }
    }

    /**
     * Matches drawStartPrompt but follows rightKeyPulse, sits 86% of the way down the panel and
     * passes 2 as the last argument.
     */
    private static void drawEndPrompt(Graphics g) {
        if (GameCanvas.rightKeyPulse) {
        	GameCanvas.uiAssets.menuSprites.drawFrame(g, 4, (GameCanvas.screenWidth * 45) / 100, (((GameCanvas.screenHeight * 50) / 100) - (GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2)) + ((GameCanvas.uiAssets.menuSprites.frameHeight(6) * 86) / 100), 2);
        } else {
        	GameCanvas.uiAssets.menuSprites.drawFrame(g, 15, (GameCanvas.screenWidth * 45) / 100, (((GameCanvas.screenHeight * 50) / 100) - (GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2)) + ((GameCanvas.uiAssets.menuSprites.frameHeight(6) * 86) / 100), 2);
        }
    }

    /**
     * Both arrows are drawn on every call; the flags only choose which frame each one uses. The up
     * arrow sits at the bottom-left, 2% from the edge, and the down arrow at the bottom-right, 1%
     * from the edge.
     */
    public final void drawPageArrows(Graphics g) {
        if (showUpArrow) {
        	GameCanvas.uiAssets.buttonAnimations[16].drawAndAdvance(g, (2 * GameCanvas.screenWidth) / 100, ((GameCanvas.screenHeight - GameCanvas.uiAssets.buttonSprites.frameHeight(15)) - ((1 * GameCanvas.screenHeight) / 100)) + 0, 0, true);
        } else {
        	GameCanvas.uiAssets.buttonAnimations[15].drawAndAdvance(g, (2 * GameCanvas.screenWidth) / 100, ((GameCanvas.screenHeight - GameCanvas.uiAssets.buttonSprites.frameHeight(15)) - ((1 * GameCanvas.screenHeight) / 100)) + 0, 0, true);
        }
        if (showDownArrow) {
        	GameCanvas.uiAssets.buttonAnimations[18].drawAndAdvance(g, ((GameCanvas.screenWidth - ((1 * GameCanvas.screenWidth) / 100)) - GameCanvas.uiAssets.buttonSprites.frameWidth(17)) + 0, ((GameCanvas.screenHeight - GameCanvas.uiAssets.buttonSprites.frameHeight(17)) - ((1 * GameCanvas.screenHeight) / 100)) + 0, 0, true);
        } else {
        	GameCanvas.uiAssets.buttonAnimations[17].drawAndAdvance(g, ((GameCanvas.screenWidth - ((1 * GameCanvas.screenWidth) / 100)) - GameCanvas.uiAssets.buttonSprites.frameWidth(17)) + 0, ((GameCanvas.screenHeight - GameCanvas.uiAssets.buttonSprites.frameHeight(17)) - ((1 * GameCanvas.screenHeight) / 100)) + 0, 0, true);
        }
    }

    /**
     * Draws the training result line and then the stat lines from the same top, so statLines must
     * already be filled by buildStats. The first training stat line is empty, so row 0 shows only
     * the result line.
     */
    private void drawTrainingResult(Graphics g) {
        drawFooter(g, 6);
        drawBanner(g, "Training " + (GameCanvas.missionIndex + 1));
        int centerX = (GameCanvas.screenWidth * 50) / 100;
        // The block starts two font lines above the middle of the screen.
        int top = ((GameCanvas.screenHeight * 50) / 100) - (2 * GameCanvas.uiAssets.fontStrip.getHeight());
        int line = 0;
        String result;
        if (GameCanvas.levelPassed) {
            result = "" + getWeaponName() + " Training Completed";
        } else {
            result = "" + getWeaponName() + " Training  " + "Failed";
        }
        GameCanvas.uiAssets.fontStrip.drawText(g, result, centerX - (GameCanvas.uiAssets.fontStrip.measureText(result) / 2), top + (0 * GameCanvas.uiAssets.fontStrip.getHeight()), 0);
        for (int i = 0; i < statLines.length; i++) {
            String text = statLines[i];
            GameCanvas.uiAssets.fontStrip.drawText(g, text, centerX - (GameCanvas.uiAssets.fontStrip.measureText(text) / 2), top + (line * GameCanvas.uiAssets.fontStrip.getHeight()), 0);
            line++;
        }
    }

    /**
     * Computes the HUD slots with 1% margins from the left, right and bottom edges, using button
     * frame 8's width and frame 19's height. Example: width 240 and frame width 30 give leftX 2
     * and rightX 240 - 2 - 30 = 208.
     */
    static void layoutHud() {
        leftX = (1 * GameCanvas.screenWidth) / 100;
        rightX = (GameCanvas.screenWidth - ((1 * GameCanvas.screenWidth) / 100)) - GameCanvas.uiAssets.buttonSprites.frameWidth(8);
        bottomY = ((GameCanvas.screenHeight - GameCanvas.uiAssets.buttonSprites.frameHeight(19)) - ((1 * GameCanvas.screenHeight) / 100)) + 0;
    }

    /**
     * Training shows all lines only for mission index 3, which adds the hold-to-fire hint.
     * Missions show all lines only with two weapons. Otherwise the last two lines are dropped and
     * the block is shifted to stay centred.
     */
    final void drawInstructions(Graphics g) {
        int centerX = (50 * GameCanvas.screenWidth) / 100;
        // Starts three font lines above 48% of the height; instructionLines must already be filled
        // by buildInstructions.
        int top = ((48 * GameCanvas.screenHeight) / 100) + -3 * GameCanvas.uiAssets.fontStrip.getHeight();
        int count = 4;
        int line = 0;
        switch (GameCanvas.gameMode) {
            case 0:
                // With the 8-line keypad training list, count is 6 and the block moves down one
                // line; mission 3 draws all 8 lines and moves up one line less 4 pixels.
                count = instructionLines.length - 2;
                if (GameCanvas.missionIndex == 3) {
                    count = instructionLines.length;
                    top = top - 1 * GameCanvas.uiAssets.fontStrip.getHeight() + 4;
                    break;
                }
                top += 1 * GameCanvas.uiAssets.fontStrip.getHeight();
                break;
            case 1:
                count = instructionLines.length - 2;
                // Mission lists have 9 lines, and with one weapon the last two, the weapon-change
                // hint, are dropped.
                if (MissionController.weaponCount == 2) {
                    count = instructionLines.length;
                    top -= 1 * GameCanvas.uiAssets.fontStrip.getHeight();
                }
                break;
            default:
                break;
        }
        for (int i = 0; i < count; i++) {
            String str = instructionLines[i];
            GameCanvas.uiAssets.fontStrip.drawText(g, str, centerX - (GameCanvas.uiAssets.fontStrip.measureText(str) / 2), top + (line * GameCanvas.uiAssets.fontStrip.getHeight()), 0);
            line++;
        }
    }

    /**
     * Weapon names for training indexes 0 to 3; any other index gives an empty name.
     */
    private static String getWeaponName() {
        String str = "";
        switch (GameCanvas.missionIndex) {
            case 0:
                str = "Revolver";
                break;
            case 1:
                str = "Pistol";
                break;
            case 2:
                str = "Rifle";
                break;
            case 3:
                str = "Machine Gun";
                break;
            default:
                break;
        }
        return str;
    }

    private void drawMessages(Graphics g) {
        int centerX = (GameCanvas.screenWidth * 50) / 100;
        int top = 0;
        // The five-line completion message starts three font heights above the middle and the
        // four-line gold message two, which keeps each block near the centre.
        if (!GameCanvas.allGold) {
            top = ((GameCanvas.screenHeight * 50) / 100) - (3 * GameCanvas.uiAssets.mainMenuFont.getHeight());
            messageLines = new String[]{"Great  job!", "You   have  completed  the ", " Boot Camp.", "You  can  play  all  the  missions  ", "again   to   improve   your  Rank."};
        } else if (GameCanvas.allGold) {
            top = ((GameCanvas.screenHeight * 50) / 100) - (2 * GameCanvas.uiAssets.mainMenuFont.getHeight());
            messageLines = new String[]{"Awesome!", "All  the  missions  with", "  Gold  Medal", "Really,  you  are  a  pro-shooter."};
        }
        for (int i = 0; i < messageLines.length; i++) {
            GameCanvas.uiAssets.mainMenuFont.drawText(g, messageLines[i], centerX - (GameCanvas.uiAssets.mainMenuFont.measureText(messageLines[i]) / 2), top + (i * GameCanvas.uiAssets.mainMenuFont.getHeight()), 0);
        }
    }

    /**
     * Builds the pre-level text for the current mode, mission and input type, reading the bullet
     * count from Config.weaponLayoutA column 3 and the target and time from StageData.waveTable.
     * The blank trailing entries keep the lists at 8 or 9 lines, which drawInstructions expects
     * when it drops the last two.
     */
    public final void buildInstructions() {
        switch (GameCanvas.gameMode) {
            case 0:
                String hint;
                if (!GameCanvas.touchDevice) {
                    hint = "Press and Hold 5/OK key.";
                } else {
                    hint = "Hold fire button for a continuous fire.";
                }
                // Only mission 3 adds the hold-to-fire hint: one hint line on keypad devices and
                // two on touch devices.
                if (GameCanvas.missionIndex == 3) {
                    if (!GameCanvas.touchDevice) {
                        instructionLines = new String[]{"Weapon:  " + getWeaponName(), "", "Number of Bullets:  " + Config.weaponLayoutA[GameCanvas.missionIndex][3], "", "Accuracy  Required:  " + StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] + "%", "", "Keep firing: ", hint};
                        return;
                    } else {
                        instructionLines = new String[]{"Weapon:  " + getWeaponName(), "", "Number of Bullets:  " + Config.weaponLayoutA[GameCanvas.missionIndex][3], "", "Accuracy  Required:  " + StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] + "%", "", "Keep firing: ", "Hold fire button", "for a continuous fire."};
                        return;
                    }
                } else if (!GameCanvas.touchDevice) {
                    instructionLines = new String[]{"Weapon:  " + getWeaponName(), "", "Number of Bullets:  " + Config.weaponLayoutA[GameCanvas.missionIndex][3], "", "Accuracy  Required:  " + StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] + "%", "", " ", ""};
                    return;
                } else {
                    instructionLines = new String[]{"Weapon:  " + getWeaponName(), "", "Number of Bullets:  " + Config.weaponLayoutA[GameCanvas.missionIndex][3], "", "Accuracy  Required:  " + StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] + "%", "", "", "", ""};
                    return;
                }
            case 1:
                if (!GameCanvas.touchDevice) {
                    // Time is stored in milliseconds, and integer division gives whole seconds, so
                    // 45500 shows as 45.
                    instructionLines = new String[]{"Objective:", "Shoot Minimum ", " " + StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] + " Targets", "", "Time given: ", StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1] / 1000 + " seconds", "", "Change Weapon:", "Press 1"};
                    return;
                } else {
                    instructionLines = new String[]{"Objective:", "Shoot Minimum ", " " + StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] + " Targets", "", "Time given: ", StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1] / 1000 + " seconds", "", "Change Weapon:", "Tap on the gun icon"};
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Fills statLines for the result screens. Missions show the result text, kills, truncated
     * accuracy and GameCanvas.statusMessage; training has two blank lines before the required and
     * achieved accuracy.
     */
    private void buildStats() {
        if (GameCanvas.gameMode == 1) {
            statLines = new String[]{resultText, "Number of Kills: " + Sprite.totalScore, "Accuracy: " + (int) accuracy + "%", GameCanvas.statusMessage};
        }
        if (GameCanvas.gameMode == 0) {
            statLines = new String[]{"", "", "Accuracy Required: " + StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] + "%", "", "Your Accuracy: " + (int) (Sprite.totalScore / Bullet.totalShots) + "%"};
        }
    }

    /**
     * Draws banner frame 7 near the top of panel frame 6 (panel centred at 48% of the height,
     * banner 10% of the panel height below its top edge) and centres s on it.
     */
    private static void drawBanner(Graphics g, String s) {
        GameCanvas.uiAssets.menuSprites.drawFrame(g, 7, (GameCanvas.screenWidth * 50) / 100, (GameCanvas.screenHeight * 48) / 100 - GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2 + GameCanvas.uiAssets.menuSprites.frameHeight(6) * 10 / 100, 0);
        GameCanvas.uiAssets.mainMenuFont.drawText(g, s, (GameCanvas.screenWidth * 50) / 100 - GameCanvas.uiAssets.mainMenuFont.measureText(s) / 2,
                (GameCanvas.screenHeight * 48) / 100 - GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2 + (GameCanvas.uiAssets.menuSprites.frameHeight(6) * 9 / 100 + GameCanvas.uiAssets.fontStrip.getHeight() / 2 + 1), 0);
    }

    /**
     * Right-slot arrow, frame 18 while continueArmed and 17 otherwise, drawn as a still frame
     * rather than an advancing animation.
     */
    static void drawContinueArrow(Graphics g) {
        if (GameCanvas.continueArmed) {
            GameCanvas.uiAssets.buttonSprites.drawFrame(g, 18, rightX, bottomY, 0);
        } else {
            GameCanvas.uiAssets.buttonSprites.drawFrame(g, 17, rightX, bottomY, 0);
        }
    }

    // Scrolls the credit lines upwards; entries marked "B" use the larger font.
    public static void drawCredits(Graphics g, int x, int y) {
        int end = creditIndex;
        int start = 0;
        int slot = 8 - creditIndex;
        if (slot < 0) {
            end = creditIndex;
            start = -slot;
            slot = 0;
        }
        // Past the last line no new lines appear, and when start reaches the line count every line
        // has scrolled away and the sequence restarts.
        if (end >= Config.creditsLines.length) {
            end = Config.creditsLines.length;
            if (start == Config.creditsLines.length) {
                creditIndex = 0;
            }
        }
        int line = start;
        int row = slot;
        while (line < end) {
            if (Config.creditsLines[line][1].compareTo("B") == 0) {
                // Each row is one font line plus a pixel below the last, starting at y 80 and
                // shifted by creditTimer; the HCENTER anchor centres the text on the screen's
                // middle.
                GameCanvas.uiAssets.mainMenuFont.drawText(g, Config.creditsLines[line][0], 0 + (GameCanvas.screenWidth / 2), 80 + ((GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * row) + creditTimer, Graphics.HCENTER);
            } else {
            	GameCanvas.uiAssets.fontStrip.drawText(g, Config.creditsLines[line][0], 0 + (GameCanvas.screenWidth / 2), 80 + ((GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * row) + creditTimer, Graphics.HCENTER);
            }
            line++;
            row++;
        }
        // When the timer drops below 0 a new line is revealed and the timer jumps up by one row
        // height. Every line moves up a row at that moment, so the text keeps rising one pixel per
        // call without a jump.
        if (creditTimer < 0) {
            creditIndex++;
            creditTimer = GameCanvas.uiAssets.mainMenuFont.getHeight() + 1;
        }
        creditTimer--;
    }

    /**
     * Training draws the fixed Config.messages block. Missions draw a self-scrolling list of the
     * saved records, shown only between minY and baseY.
     */
    final void drawStatistics(Graphics g) {
        if (GameCanvas.gameMode == 0) {
            for (int i = 0; i < Config.messages.length; i++) {
                GameCanvas.uiAssets.mainMenuFont.drawText(g, Config.messages[i], (50 * GameCanvas.screenWidth) / 100 - (GameCanvas.uiAssets.mainMenuFont.measureText(Config.messages[i]) / 2), (50 * GameCanvas.screenHeight) / 100 - 3 * GameCanvas.uiAssets.mainMenuFont.getHeight() + i * GameCanvas.uiAssets.mainMenuFont.getHeight(), 0);
            }
            return;
        }
        int minY;
        int baseY;
        // Keypad devices start the window 23 pixels lower and put the base line at 26% instead of
        // 33% of the panel height.
        if (!GameCanvas.touchDevice) {
            minY = (GameCanvas.screenHeight * 48) / 100 - GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2 + GameCanvas.uiAssets.menuSprites.frameHeight(6) * 10 / 100 + GameCanvas.uiAssets.menuSprites.frameHeight(7) + 23;
            baseY = 26 * GameCanvas.uiAssets.menuSprites.frameHeight(6) / 100 + (GameCanvas.screenHeight * 50) / 100;
        } else {
            minY = (GameCanvas.screenHeight * 48) / 100 - GameCanvas.uiAssets.menuSprites.frameHeight(6) / 2 + GameCanvas.uiAssets.menuSprites.frameHeight(6) * 10 / 100 + GameCanvas.uiAssets.menuSprites.frameHeight(7);
            baseY = 33 * GameCanvas.uiAssets.menuSprites.frameHeight(6) / 100 + (GameCanvas.screenHeight * 50) / 100;
        }
        // Each mission takes four records: title, medal, accuracy, kills
        for (int i = 0; i < GameCanvas.savedRecords.length; i++) {
            // A record's y is its row below baseY minus both scroll counters, and it is drawn only
            // strictly between minY and baseY, so rows enter at the bottom and leave at the top.
            // Example: with font height 11, record 5 sits 60 pixels below baseY and appears once
            // the combined scroll exceeds 60.
            if (baseY + (GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * i - GameCanvas.scrollOffset - listScroll > minY) {
                if (baseY + (GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * i - GameCanvas.scrollOffset - listScroll < baseY) {
                    switch (i % 4) {
                        case 0:
                            {
                                // The title comes from the record's position, not its stored
                                // value: i / 4 + 1, so record 8 is titled Mission 3.
                                String s = " Mission " + ((i / 4) + 1);
                                GameCanvas.uiAssets.mainMenuFont.drawText(g, s, GameCanvas.screenWidth / 2 - GameCanvas.uiAssets.mainMenuFont.measureText(s) / 2,
                                        baseY + (GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * i - GameCanvas.scrollOffset - listScroll, 0);
                                break;
                            }
                        case 1:
                            {
                                String medal = "";
                                // Medal codes 91, 92 and 93 are the values written in drawResult.
                                // Any other value leaves the medal text empty.
                                switch (GameCanvas.savedRecords[i]) {
                                    case 91:
                                        medal = "Bronze Medal";
                                        break;
                                    case 92:
                                        medal = "Silver Medal";
                                        break;
                                    case 93:
                                        medal = "Gold Medal";
                                        break;
                                    default:
                                        break;
                                }
                                String s = "Medal: " + medal;
                                GameCanvas.uiAssets.fontStrip.drawText(g, s, GameCanvas.screenWidth / 2 - GameCanvas.uiAssets.fontStrip.measureText(s) / 2,
                                        baseY + (GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * i - GameCanvas.scrollOffset - listScroll, 0);
                                break;
                            }
                        case 2:
                            {
                                String s = " Accuracy: " + GameCanvas.savedRecords[i] + "%";
                                GameCanvas.uiAssets.fontStrip.drawText(g, s, GameCanvas.screenWidth / 2 - GameCanvas.uiAssets.fontStrip.measureText(s) / 2,
                                        baseY + (GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * i - GameCanvas.scrollOffset - listScroll, 0);
                                break;
                            }
                        case 3:
                            {
                                String s = "Total Kills: " + GameCanvas.savedRecords[i] + "\n";
                                GameCanvas.uiAssets.fontStrip.drawText(g, s, GameCanvas.screenWidth / 2 - GameCanvas.uiAssets.fontStrip.measureText(s) / 2,
                                        baseY + (GameCanvas.uiAssets.mainMenuFont.getHeight() + 1) * i - GameCanvas.scrollOffset - listScroll, 0);
                                break;
                            }
                        default:
                            break;
                    }
                    // Drawing the last record inside the window allows the wrap-around below.
                    if (i == GameCanvas.savedRecords.length - 1) {
                        listEnded = true;
                    }
                } else if (i == 0) {
                    GameCanvas.scrollOffset = 0;
                    listScroll = 0;
                }
            } else if (i == GameCanvas.savedRecords.length - 1 && listEnded) {
                listScroll = 0;
                GameCanvas.scrollOffset = 0;
            }
        }
        // The list moves 2 pixels on every call, on top of any manual scrollOffset.
        listScroll += 2;
    }

    /**
     * Repaints the world with no camera offset, scores the finished level and draws the result
     * panel with its buttons. Scoring runs on every call, so the same values are written to
     * savedRecords each time.
     */
    final void drawResult(Graphics g) {
        g.setColor(13091259);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        drawWorld(g, 0, 0);
        // drawTrainingResult reads statLines, which buildStats fills here.
        if (GameCanvas.gameMode == 0 && GameCanvas.screenState == 11) {
            buildStats();
            drawTrainingResult(g);
        }
        // Training passes when the integer accuracy meets the required percentage. levelPassed
        // is only set here; the level start clears it.
        if (GameCanvas.gameMode == 0) {
            // Passing also needs missionIndex to be no greater than Config.maxTraining.
            if ((int) (Sprite.totalScore / Bullet.totalShots) >= StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2] && GameCanvas.missionIndex <= Config.maxTraining) {
            	GameCanvas.levelPassed = true;
            }
        } else {
            // Accuracy is kills per shot as a percentage, and values of 1% or less are shown as 0.
            accuracy = Sprite.totalScore / Bullet.totalShots * 100.0f;
            if (Sprite.totalScore / Bullet.totalShots * 100.0f > 1.0f) {
                accuracy = Sprite.totalScore / Bullet.totalShots * 100.0f;
            } else {
                accuracy = 0.0f;
            }
            if (GameCanvas.missionIndex <= Config.maxMission) {
                // Pass or fail depends only on kills reaching the target in column 2 of the wave
                // table.
                if (Sprite.totalScore >= StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2]) {
                	GameCanvas.levelPassed = true;
                } else {
                	GameCanvas.levelPassed = false;
                }
                // With MissionController.bonusUnlocked set, the gold accuracy bar drops from above 70% to above
                // 50%.
                int bonus = 0;
                if (MissionController.bonusUnlocked) {
                    bonus = -20;
                }
                float reqKills = StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][2];
                String str;
                if (Sprite.totalScore >= reqKills) {
                    // Gold needs more than 70% accuracy (50% with the bonus) and at least twice
                    // the target. Silver needs more than 40% and at least 1.5 times the target,
                    // and any other pass is bronze. Example with a target of 20: 40 kills at 75%
                    // is gold, 30 kills at 45% is silver and 25 kills is bronze.
                    if (accuracy > bonus + 70 && Sprite.totalScore >= reqKills * 2.0f) {
                        GameCanvas.savedRecords[(4 * GameCanvas.missionIndex) + 1] = 93;
                        medalKind = 93;
                        lastMedal = 12;
                        medalSprite = 26;
                        str = " Gold  Medal ";
                    } else if (accuracy > 40.0f && Sprite.totalScore - reqKills >= reqKills / 100.0f * 50.0f) {
                        GameCanvas.savedRecords[(4 * GameCanvas.missionIndex) + 1] = 92;
                        lastMedal = 11;
                        medalKind = 92;
                        medalSprite = 27;
                        str = " Silver  Medal ";
                    } else {
                        str = " Bronze Medal ";
                        lastMedal = 13;
                        medalKind = 91;
                        medalSprite = 28;
                        GameCanvas.savedRecords[(4 * GameCanvas.missionIndex) + 1] = 91;
                    }
                } else {
                    // On failure the stored medal code is left unchanged, but accuracy and kills
                    // below are still overwritten.
                    lastMedal = -1;
                    medalSprite = -1;
                    str = "Level  Failed";
                }
                // For mission m, record 4m+2 holds accuracy and 4m+3 holds kills, both cast to
                // short.
                GameCanvas.savedRecords[(4 * GameCanvas.missionIndex) + 2] = (short) accuracy;
                GameCanvas.savedRecords[(4 * GameCanvas.missionIndex) + 3] = (short) Sprite.totalScore;
                resultText = str;
            }
        }
        switch (GameCanvas.gameMode) {
            case 0:
                drawTrainingResult(g);
                // A pass shows the start button on the right with back on the left. A fail shows
                // it on the left with OK on the right, and releasing OK changes screen through
                // drawOkButton.
                if (GameCanvas.levelPassed && GameCanvas.missionIndex <= Config.maxTraining) {
                    drawButton(g, 1);
                    drawBackButton(g);
                    return;
                }
                if (GameCanvas.missionIndex <= Config.maxTraining) {
                    drawButton(g, 0);
                    drawOkButton(g);
                    return;
                }
                break;
            case 1:
                {
                    buildStats();
                    drawFooter(g, 6);
                    drawBanner(g, "Mission  " + (GameCanvas.missionIndex + 1));
                    int centerX = (50 * GameCanvas.screenWidth) / 100;
                    // The block starts 23% of the panel height above 48% of the screen.
                    int top = ((48 * GameCanvas.screenHeight) / 100) - ((GameCanvas.uiAssets.menuSprites.frameHeight(6) * 23) / 100);
                    int line = 0;
                    // The medal sprite is drawn only after a pass, since failure sets lastMedal to
                    // -1. The text then starts below the medal frame, or one font line down on
                    // failure.
                    if (lastMedal > 0) {
                        GameCanvas.uiAssets.buttonSprites.drawFrame(g, medalSprite, centerX - (GameCanvas.uiAssets.buttonSprites.frameWidth(medalSprite) / 2), top, 0);
                    }
                    int textY;
                    if (GameCanvas.levelPassed) {
                        textY = top + GameCanvas.uiAssets.buttonSprites.frameHeight(medalSprite);
                    } else {
                        textY = top + GameCanvas.uiAssets.fontStrip.getHeight();
                    }
                    for (int i = 0; i < statLines.length; i++) {
                        String text = statLines[i];
                        GameCanvas.uiAssets.fontStrip.drawText(g, text, centerX - (GameCanvas.uiAssets.fontStrip.measureText(text) / 2), textY + (line * GameCanvas.uiAssets.fontStrip.getHeight()), 0);
                        line++;
                    }
                    if (GameCanvas.levelPassed && GameCanvas.missionIndex <= Config.maxMission) {
                        drawButton(g, 1);
                        drawBackButton(g);
                        return;
                    }
                    if (GameCanvas.missionIndex <= Config.maxMission) {
                        drawButton(g, 0);
                        drawOkButton(g);
                    }
                    break;
                }
            default:
                break;
        }
    }
}
