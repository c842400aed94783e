/*
 * Sets up and draws one mission. isMissionUnlocked checks progress against the placementTable rows
 * for GameCanvas.missionIndex. loadLevel rebuilds the shared entities vector from spawnTable and
 * the bullets vector from placementTable. render then draws each frame. Mode 0 draws every entity
 * plus a rising hit label and an average score. Mode 1, in screenState 3, runs a wave clock from
 * waveTable and, for missions above 11, a sequencer that moves zipPhase 3, then 1, then 2, and
 * decides which entity kinds are drawn. Most state is static and shared with GameCanvas, Sprite,
 * Bullet and MissionScreen, and loadLevel must run before render because render indexes bullets by
 * bulletIndex.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Controls the mission/level gameplay: loading stages, managing sprites and
 * bullets, handling timers, and rendering the game scene.
 */
public final class MissionController {

    /** Status message shown on the HUD during timed phases. */
    static String statusText = "";

    /** Entity sprites (targets, obstacles, etc.) in the current scene. */
    static Vector entities;

    /** Weapon available slots (A and B). */
    static int weaponA = -1;
    static int weaponB = -1;

    /** Vertical offset of the rising percentage label. */
    static int labelOffset;

    /** Bullet list. */
    Vector bullets;

    /** Current bullet index. */
    static int bulletIndex = -1;

    /* ---- Rendering / gameplay state flags ---- */
    static int idleFrames = 0;
    /**
     * The first ground-banner frame sets the status text, adds the 3000 ms pause and snapshots
     * secondsLeft.
     */
    static int groundBannerFrames = 0;
    /**
     * Same role as groundBannerFrames, but for the zip-line banner.
     */
    static int zipBannerFrames = 0;
    /**
     * On the first frame after the ground banner, updateTimers, resetEntityFlags and
     * syncEntityState run together.
     */
    static int groundFrames = 0;
    /**
     * True during a 3-second banner; the HUD then shows secondsLeft and statusText instead of the
     * live countdown, Reloading or Ready.
     */
    static boolean timedPhaseActive;

    /**
     * Set by loadLevel when either weapon id is 3; nothing in this class clears it.
     */
    static boolean bonusUnlocked = false;

    /**
     * Total banner time left out of the wave clock; each banner adds 3000. The time-up check and
     * the countdown subtract it, but the 25% and 75% phase windows use raw elapsed time.
     */
    static long pausedMillis = 0L;
    /**
     * A snapshot of whole seconds taken when a banner starts, so the number shown stays fixed for
     * the whole 3 seconds.
     */
    static long secondsLeft;
    /**
     * Set by isMissionUnlocked: 2 when two placement rows match the mission, otherwise 1.
     */
    static int weaponCount = 1;
    /**
     * The wave start time stamp; it is read here but never written in this class.
     */
    static long startMillis = 0L;
    static long lastTimeMillis = 0L;
    static int frameCounter = 0;

    /**
     * Training progress; a required level L counts as done only when L is less than
     * unlockedLevels.
     */
    static int unlockedLevels = 0;

    /**
     * Sequencer step for missions above 11. It starts at 3 (first quarter), render moves it to 1
     * (zip line) and then to 2 (ground), and nothing here moves it back.
     */
    static int zipPhase = 3;

    /* ---- Dual-phase sequencer timers ---- */
    static long zipStartMillis = 0L;
    /**
     * The ground-phase counterpart of zipStartMillis, also measured from startMillis.
     */
    static long groundStartMillis = 0L;

    /**
     * Only ever incremented, so zipStartMillis is stamped on the first zip-phase frame and never
     * again.
     */
    static int zipPhaseFrames = 0;
    /**
     * Only ever incremented, so groundStartMillis is stamped on the first ground-phase frame and
     * never again.
     */
    static int groundPhaseFrames = 0;

    /**
     * Owns the instruction text and the world backdrop that render draws first.
     */
    MissionScreen hud;

    /**
     * Replaces the static entities vector, so an instance made later discards the sprites loaded
     * by an earlier one.
     */
    public MissionController() {
        // The Preloader object is not kept, so any effect comes only from its constructor.
        new Preloader();
        entities = new Vector();
        bullets = new Vector();
        hud = new MissionScreen();
    }

    /**
     * Determines whether the current mission is accessible based on level
     * progression. Returns {@code true} when all prerequisite levels have
     * been completed; otherwise sets the unlock-requirement title for display.
     *
     * @return {@code true} if the mission is unlocked, {@code false} otherwise
     */
    final boolean isMissionUnlocked() {
        // Instructions are built before the lock checks, so this happens even for a locked
        // mission.
        hud.buildInstructions();

        // Both lists are emptied even when the mission turns out to be locked, so render must not
        // run until loadLevel refills them.
        if (entities.size() > 0) {
            entities.removeAllElements();
        }
        if (bullets.size() > 0) {
            bullets.removeAllElements();
        }

        // Holds at most two matches, and a third placement row for the same mission would overflow
        // it. With no match, candidates[0] stays 0.
        int[] candidates = new int[2];
        int matchCount = 0;

        // Column 0 of a placement row is the mission number and column 1 is used here as the
        // required training level; loadLevel uses that same column as the Bullet id.
        for (int i = 0; i < StageData.placementTable[GameCanvas.gameMode].length; i++) {
            if (GameCanvas.missionIndex == StageData.placementTable[GameCanvas.gameMode][i][0]) {
                candidates[matchCount] = StageData.placementTable[GameCanvas.gameMode][i][1];
                matchCount++;
            }
        }

        // Two matching rows means a two-weapon mission: both weapons' training levels must be
        // below unlockedLevels before the mission opens, and weaponCount is set to 2 as a side effect.
        if (matchCount == 2) {
            weaponCount = matchCount;
            int levelA = candidates[0];
            int levelB = candidates[1];

            // If both levels are locked, B's message is written second and wins. For example, A=1,
            // B=4 and unlockedLevels=2 shows "Trainning 5".
            if (levelA >= unlockedLevels || levelB >= unlockedLevels) {
                if (levelA >= unlockedLevels) {
                    GameCanvas.titleText = "Complete  Trainning  " + (levelA + 1);
                    GameCanvas.subtitleText = "  to  Unlock  this  Mission";
                }
                if (levelB >= unlockedLevels) {
                    GameCanvas.titleText = "Complete  Trainning  " + (levelB + 1);
                    GameCanvas.subtitleText = "  to  Unlock  this  Mission";
                }
                return false;
            }
            // bonusActive is switched on only for an unlocked two-weapon mission; every
            // single-weapon path clears it.
            Bullet.bonusActive = true;
            return true;
        }

        // This path covers zero or one matching row.
        Bullet.bonusActive = false;
        weaponCount = 1;
        int requiredLevel = candidates[0];

        // Mode 0 ignores the placement table and compares missionIndex directly, so missionIndex 3
        // needs unlockedLevels of 3 or more, and the message shows 3 with no +1.
        if (GameCanvas.gameMode == 0) {
            if (unlockedLevels >= GameCanvas.missionIndex) {
                return true;
            }
            if (GameCanvas.gameMode == 0) {
                GameCanvas.titleText = "Complete  Training  " + GameCanvas.missionIndex;
                GameCanvas.subtitleText = "  to  Unlock  Level";
            } else if (GameCanvas.gameMode == 1) {
                GameCanvas.titleText = "Complete  Training  " + GameCanvas.missionIndex;
                GameCanvas.subtitleText = "  to  Unlock  this  Mission";
            }
            return false;
        }

        // Mode 1 adds 1 for display. For example, requiredLevel 0 with unlockedLevels 0 stays
        // locked and shows "Complete Training 1".
        if (requiredLevel >= unlockedLevels) {
            if (GameCanvas.gameMode == 0) {
                GameCanvas.titleText = "Complete  Training  " + (requiredLevel + 1);
                GameCanvas.subtitleText = "  to  Unlock  Level";
            } else if (GameCanvas.gameMode == 1) {
                GameCanvas.titleText = "Complete  Training  " + (requiredLevel + 1);
                GameCanvas.subtitleText = "  to  Unlock  this Mission";
            }
            return false;
        }
        return true;
    }

    /**
     * Loads a level configuration – creates entities, bullets, and
     * configures the HUD for the specified stage.
     *
     * @param stageIndex the level index to load
     */
    public final void loadLevel(int stageIndex) {
        // The camera and the cached sprite sheets are reset before the new stage's sheets are
        // requested.
        Camera.reset();
        GameCanvas.uiAssets.clearSprites();

        if (entities.size() > 0) {
            entities.removeAllElements();
        }
        if (bullets.size() > 0) {
            bullets.removeAllElements();
        }

        // The StageData object is not kept, so any filling of the static tables comes only from
        // its constructor, and spawnTable is read only after it.
        new StageData(stageIndex);

        // Column 11 of each spawn row selects the sprite sheet shared by all four Animation
        // objects, and columns 4, 7, 8 and 15 are passed alongside it. The other columns reach
        // Sprite in the order written, not in column order (9 before 6, 12 before 11).
        for (int i = 0; i < StageData.spawnTable[GameCanvas.gameMode].length; i++) {
            if (GameCanvas.gameMode == 0) {
                // Mode 0 adds every row of its spawn table regardless of missionIndex.
                entities.addElement(new Sprite(
                    StageData.spawnTable[GameCanvas.gameMode][i][0],
                    StageData.spawnTable[GameCanvas.gameMode][i][1],
                    StageData.spawnTable[GameCanvas.gameMode][i][2],
                    StageData.spawnTable[GameCanvas.gameMode][i][3],
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][4]),
                    StageData.spawnTable[GameCanvas.gameMode][i][5],
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][7]),
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][8]),
                    StageData.spawnTable[GameCanvas.gameMode][i][9],
                    StageData.spawnTable[GameCanvas.gameMode][i][6],
                    StageData.spawnTable[GameCanvas.gameMode][i][10],
                    StageData.spawnTable[GameCanvas.gameMode][i][12],
                    StageData.spawnTable[GameCanvas.gameMode][i][11],
                    StageData.spawnTable[GameCanvas.gameMode][i][13],
                    StageData.spawnTable[GameCanvas.gameMode][i][14],
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][15]),
                    StageData.spawnTable[GameCanvas.gameMode][i][16],
                    StageData.spawnTable[GameCanvas.gameMode][i][17]
                ));
            }

            // Mode 1 keeps only the rows whose column 0 equals the current mission.
            if (GameCanvas.gameMode == 1 && GameCanvas.missionIndex == StageData.spawnTable[GameCanvas.gameMode][i][0]) {
                entities.addElement(new Sprite(
                    StageData.spawnTable[GameCanvas.gameMode][i][0],
                    StageData.spawnTable[GameCanvas.gameMode][i][1],
                    StageData.spawnTable[GameCanvas.gameMode][i][2],
                    StageData.spawnTable[GameCanvas.gameMode][i][3],
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][4]),
                    StageData.spawnTable[GameCanvas.gameMode][i][5],
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][7]),
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][8]),
                    StageData.spawnTable[GameCanvas.gameMode][i][9],
                    StageData.spawnTable[GameCanvas.gameMode][i][6],
                    StageData.spawnTable[GameCanvas.gameMode][i][10],
                    StageData.spawnTable[GameCanvas.gameMode][i][12],
                    StageData.spawnTable[GameCanvas.gameMode][i][11],
                    StageData.spawnTable[GameCanvas.gameMode][i][13],
                    StageData.spawnTable[GameCanvas.gameMode][i][14],
                    new Animation(GameCanvas.uiAssets.getSpriteSheet(StageData.spawnTable[GameCanvas.gameMode][i][11]), StageData.spawnTable[GameCanvas.gameMode][i][15]),
                    StageData.spawnTable[GameCanvas.gameMode][i][16],
                    StageData.spawnTable[GameCanvas.gameMode][i][17]
                ));
            }
        }

        // Each matching placement row loads its weapon sprites and then adds one Bullet, so the
        // order of bullets follows the table order.
        for (int i = 0; i < StageData.placementTable[GameCanvas.gameMode].length; i++) {
            if (GameCanvas.missionIndex == StageData.placementTable[GameCanvas.gameMode][i][0]) {
                GameCanvas.uiAssets.loadWeaponSprites(StageData.placementTable[GameCanvas.gameMode][i][1]);
                bullets.addElement(new Bullet(
                    StageData.placementTable[GameCanvas.gameMode][i][1],
                    StageData.placementTable[GameCanvas.gameMode][i][2],
                    StageData.placementTable[GameCanvas.gameMode][i][3],
                    StageData.placementTable[GameCanvas.gameMode][i][4]
                ));
            }
        }

        // At least one placement row must match missionIndex, otherwise elementAt(0) throws.
        // A single weapon clears weaponB, so selectWeapon takes its one-weapon path.
        if (bullets.size() == 2) {
            // With two bullets, slot A is the first table row and slot B the second.
            weaponA = ((Bullet) bullets.elementAt(0)).getId();
            weaponB = ((Bullet) bullets.elementAt(1)).getId();
        } else {
            weaponA = ((Bullet) bullets.elementAt(0)).getId();
            weaponB = -1;
        }

        // A weapon with id 3 in either slot sets bonusUnlocked.
        if (weaponA == 3 || weaponB == 3) {
            bonusUnlocked = true;
        }

        // The order matters: selectWeapon sets Bullet.selectedId, and selectCurrentBullet then
        // turns that id into bulletIndex. If no bullet has available == 1, the earlier selectedId
        // is kept.
        selectWeapon();
        selectCurrentBullet();
    }

    /**
     * Draws the current game frame — background, sprites, bullets, HUD.
     *
     * @param graphics the graphics context to draw on
     * @param originX  horizontal target origin
     * @param originY  vertical target origin
     */
    public final void render(Graphics graphics, int originX, int originY) {
        // The world is drawn first so sprites, bullets and the HUD appear on top of it.
        hud.drawWorld(graphics, originX, originY);

        switch (GameCanvas.gameMode) {
            case 0: {
                // Mode 0 draws entities front to back by index, while the mode 1 helpers walk the
                // vector backwards, so overlap order differs between the modes.
                for (int i = 0; i < entities.size(); i++) {
                    ((Sprite) entities.elementAt(i)).drawWithOffset(graphics, originX, originY);
                }

                // updateBullets may end the round and set screenState 27, yet the rest of this
                // frame is still drawn.
                updateBullets(graphics, originX, originY);

                if (GameCanvas.roundActive && GameCanvas.touchDevice) {
                    MissionScreen.drawGunIcon(graphics);
                }

                // The label's y position is touchY minus labelOffset, so it rises one pixel per
                // frame. Both coordinates are shifted by the camera to turn world coordinates into
                // screen coordinates.
                if (Sprite.lastScore != 0) {
                    graphics.setColor(255, 255, 255);
                    if (labelOffset < 30 * GameCanvas.screenHeight / 100) {
                        GameCanvas.uiAssets.mainMenuFont.drawText(
                            graphics,
                            "" + Sprite.lastScore + "%",
                            Sprite.touchX - Camera.x,
                            Sprite.touchY - labelOffset - Camera.y,
                            0
                        );
                        labelOffset++;
                    }
                } else if (labelOffset < 30 * GameCanvas.screenHeight / 100
                        && Sprite.touchX != 0 && Sprite.touchY != 0) {
                    GameCanvas.uiAssets.mainMenuFont.drawText(
                        graphics,
                        "0%",
                        Sprite.touchX - Camera.x,
                        Sprite.touchY - labelOffset - Camera.y,
                        0
                    );
                    labelOffset++;
                }

                // The ammo icon is hidden in screen states 11, 10 and 17; state 11 is the one set
                // on time-up or when bullets run out.
                if (GameCanvas.screenState != 11
                        && GameCanvas.screenState != 10
                        && GameCanvas.screenState != 17) {
                    MissionScreen.drawAmmoIcon(graphics);
                }

                // The sign of totalScore / totalShots decides which label is shown. A non-positive
                // ratio shows "0 %" one percent lower on the screen.
                if (Sprite.totalScore / Bullet.totalShots > 0.0F) {
                    // The (int) cast drops the fractional part of the average before the % sign is
                    // appended.
                    GameCanvas.uiAssets.mainMenuFont.drawText(
                        graphics,
                        "" + (int) (Sprite.totalScore / Bullet.totalShots) + "%",
                        10 * GameCanvas.screenWidth / 100,
                        1 * GameCanvas.screenHeight / 100,
                        0
                    );
                } else {
                    GameCanvas.uiAssets.mainMenuFont.drawText(
                        graphics,
                        "0 %",
                        10 * GameCanvas.screenWidth / 100,
                        2 * GameCanvas.screenHeight / 100,
                        0
                    );
                }
                // Mode 0 returns here, so none of the mode 1 timers run.
                return;
            }

            case 1: {
                // In mode 1, only screenState 3 draws anything beyond the world backdrop.
                switch (GameCanvas.screenState) {
                    case 3: {
                        // Column 1 of the wave row is the duration in milliseconds, measured
                        // against elapsed time minus banners. For example, with 60000 and two
                        // banners (6000 paused), time is up at 66000 ms of raw elapsed time.
                        if (System.currentTimeMillis() - startMillis - pausedMillis
                                > StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1]) {
                            // The early return skips the entities and the HUD on the frame where
                            // time runs out.
                            GameCanvas.statusMessage = "Time up ";
                            GameCanvas.backArmed = false;
                            GameCanvas.startArmed = false;
                            GameCanvas.screenState = 11;
                            return;
                        }

                        // Each sprite gets its own index through setZone before markers and
                        // entities are drawn.
                        advanceEntities();

                        Sprite.drawMarkers(graphics, originX, originY);

                        // Missions 0 to 11 skip the sequencer and draw every entity while ammo
                        // remains.
                        if (GameCanvas.missionIndex > 11) {
                            switch (zipPhase) {
                                case 1: {
                                    // Zip-line phase: between 25% and 75% of the wave time
                                    if (System.currentTimeMillis() - startMillis
                                            > StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1] * 25 / 100
                                            && System.currentTimeMillis() - startMillis
                                            < StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1] * 75 / 100) {

                                        // Record phase start on first entry
                                        zipPhaseFrames++;
                                        // zipPhaseFrames only counts upward, so the phase start is
                                        // recorded once per run.
                                        if (zipPhaseFrames == 1) {
                                            zipStartMillis =
                                                System.currentTimeMillis() - startMillis;
                                        }

                                        // For the first 3 seconds after the zip phase starts, the
                                        // active bullet moves 4 units up each frame.
                                        if (System.currentTimeMillis() - startMillis
                                                < zipStartMillis + 3000L) {
                                            ((Bullet) bullets.elementAt(bulletIndex))
                                                .move(0, -4);

                                            zipBannerFrames++;
                                            if (zipBannerFrames == 1) {
                                                // The pause offsets the banner's 3 seconds on the
                                                // countdown. secondsLeft here leaves that 3000 out;
                                                // for example, a duration of 60000 at 15020 elapsed
                                                // gives 44.
                                                pausedMillis += 3000L;
                                                statusText = "Shoot  Zip  Line  Targets";
                                                secondsLeft = (int) (
                                                    (StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1]
                                                        - (System.currentTimeMillis() - startMillis))
                                                    / 1000L
                                                );
                                            }
                                            timedPhaseActive = true;
                                        } else {
                                            timedPhaseActive = false;
                                        }
                                        // Throughout the 25% to 75% window, every sprite except
                                        // kind 1 is drawn.
                                        renderNonIdle(graphics, originX, originY);
                                    }
                                    // Outside the window: finish pending targets, then switch phase
                                    else if (hasPendingGroundHits()) {
                                        // Reached after the window; sprites not of kind 1 that are
                                        // away from startX stay visible until all of them are
                                        // back.
                                        renderGroundTargets(graphics, originX, originY);
                                    } else {
                                        // The switch happens only when hasPendingGroundHits finds
                                        // nothing, so no zip-phase target is left mid-move.
                                        zipPhase = 2;
                                        renderStatic(graphics, originX, originY);
                                    }
                                    break;
                                }
                                case 2: {
                                    // Ground phase: after 75% of the wave time
                                    if (System.currentTimeMillis() - startMillis
                                            > StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1] * 75 / 100) {

                                        groundPhaseFrames++;
                                        if (groundPhaseFrames == 1) {
                                            // The stamp is relative to startMillis, in the same
                                            // way as zipStartMillis.
                                            groundStartMillis = System.currentTimeMillis() - startMillis;
                                        }

                                        // The ground phase has a matching 3-second banner in which
                                        // the bullet moves down, but only while downMoves is below
                                        // Config.maxDownMoves.
                                        if (System.currentTimeMillis() - startMillis
                                                < groundStartMillis + 3000L) {
                                            if (MissionScreen.downMoves < Config.maxDownMoves) {
                                                ((Bullet) bullets.elementAt(bulletIndex))
                                                    .move(0, 4);
                                            }

                                            groundBannerFrames++;
                                            if (groundBannerFrames == 1) {
                                                statusText = "Shoot  Ground  Targets";
                                                pausedMillis += 3000L;
                                                // Unlike the zip banner, this snapshot adds 3000
                                                // back; for example, a duration of 60000 at 45010
                                                // elapsed gives 17.
                                                secondsLeft = (int) (
                                                    (StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1]
                                                        - (System.currentTimeMillis() - startMillis)
                                                        + 3000L)
                                                    / 1000L
                                                );
                                            }
                                            timedPhaseActive = true;
                                            renderStatic(graphics, originX, originY);
                                        } else {
                                            // On the first frame after the banner, timers are
                                            // restamped, hitFound flags are cleared and sprites of
                                            // kinds other than 2 and 3 are returned to startX,
                                            // before kinds 2 and 3 are hidden by renderEntities.
                                            groundFrames++;
                                            if (groundFrames == 1) {
                                                updateTimers();
                                                resetEntityFlags();
                                                syncEntityState();
                                            }
                                            timedPhaseActive = false;
                                            renderEntities(graphics, originX, originY);
                                        }
                                    }
                                    // Before 75%: regular targets while ammunition lasts
                                    else if (MissionScreen.ammoLeft > 0) {
                                        idleFrames++;
                                        if (idleFrames == 1) {
                                            updateTimers();
                                        }
                                        renderEntities(graphics, originX, originY);
                                    } else {
                                        renderStatic(graphics, originX, originY);
                                    }
                                    break;
                                }
                                case 3: {
                                    // First 25% of the wave time: regular targets
                                    if (System.currentTimeMillis() - startMillis
                                            <= StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1] * 25 / 100) {
                                        // The first quarter behaves like a short mission: regular
                                        // targets while ammo lasts, otherwise kind 0 only.
                                        if (MissionScreen.ammoLeft > 0) {
                                            idleFrames++;
                                            if (idleFrames == 1) {
                                                updateTimers();
                                            }
                                            renderEntities(graphics, originX, originY);
                                        } else {
                                            renderStatic(graphics, originX, originY);
                                        }
                                    }
                                    // Finish pending targets, then switch to the zip-line phase
                                    else if (hasPendingHits()) {
                                        renderActive(graphics, originX, originY);
                                    } else {
                                        // The zip phase begins only after hasPendingHits reports
                                        // no moved regular targets.
                                        zipPhase = 1;
                                        renderStatic(graphics, originX, originY);
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (MissionScreen.ammoLeft > 0) {
                                idleFrames++;
                                if (idleFrames == 1) {
                                    updateTimers();
                                }
                                renderAll(graphics, originX, originY);
                            } else {
                                renderStatic(graphics, originX, originY);
                            }
                        }

                        // Draw crosshair, bullets, HUD
                        Sprite.drawSecondaryMarkers(graphics, originX, originY);
                        updateBullets(graphics, originX, originY);

                        if (GameCanvas.roundActive && GameCanvas.touchDevice) {
                            MissionScreen.drawGunIcon(graphics);
                        }

                        // The live countdown subtracts pausedMillis; for example, a duration of
                        // 60000, 20500 elapsed and 3000 paused gives 42.
                        if (MissionScreen.ammoLeft > 0 && !timedPhaseActive) {
                            GameCanvas.uiAssets.mainMenuFont.drawText(
                                graphics,
                                "" + (int) (
                                    (StageData.waveTable[GameCanvas.gameMode][GameCanvas.missionIndex][1]
                                        - (System.currentTimeMillis() - startMillis - pausedMillis))
                                    / 1000L),
                                40 * GameCanvas.screenWidth / 100,
                                2 * GameCanvas.screenHeight / 100,
                                0
                            );

                            // A bullet in state 3 gets the Reloading label, and updateBullets also
                            // stops drawing it in that state.
                            if (((Bullet) bullets.elementAt(bulletIndex)).state == 3) {
                                GameCanvas.uiAssets.mainMenuFont.drawText(
                                    graphics,
                                    "Reloading",
                                    50 * GameCanvas.screenWidth / 100
                                        - GameCanvas.uiAssets.mainMenuFont.measureText("Reloading") / 2,
                                    50 * GameCanvas.screenHeight / 100,
                                    0
                                );
                            }
                        } else if (timedPhaseActive) {
                            GameCanvas.uiAssets.mainMenuFont.drawText(
                                graphics,
                                "" + secondsLeft,
                                40 * GameCanvas.screenWidth / 100,
                                2 * GameCanvas.screenHeight / 100,
                                0
                            );
                            GameCanvas.uiAssets.mainMenuFont.drawText(
                                graphics,
                                statusText,
                                50 * GameCanvas.screenWidth / 100
                                    - GameCanvas.uiAssets.mainMenuFont.measureText(statusText) / 2,
                                50 * GameCanvas.screenHeight / 100,
                                0
                            );
                        } else {
                            GameCanvas.uiAssets.mainMenuFont.drawText(
                                graphics,
                                "Ready",
                                50 * GameCanvas.screenWidth / 100
                                    - GameCanvas.uiAssets.mainMenuFont.measureText("Ready") / 2,
                                50 * GameCanvas.screenHeight / 100,
                                0
                            );
                        }

                        if (GameCanvas.screenState != 11
                                && GameCanvas.screenState != 10
                                && GameCanvas.screenState != 17) {
                            MissionScreen.drawAmmoIcon(graphics);
                        }

                        // The leading space is part of the drawn text; the running score sits at
                        // the top left.
                        GameCanvas.uiAssets.mainMenuFont.drawText(
                            graphics,
                            " " + Sprite.totalScore,
                            10 * GameCanvas.screenWidth / 100,
                            2 * GameCanvas.screenHeight / 100,
                            0
                        );
                        return;
                    }
                }
                // Every screenState other than 3 leaves mode 1 with only the backdrop.
                return;
            }
        }
    }

    /** Draws the first entity when the game mode is 0. */
    static void renderIntro(Graphics graphics, int x, int y) {
        if (GameCanvas.gameMode == 0) {
            ((Sprite) entities.elementAt(0)).drawHud(graphics);
        }
    }

    /** Selects the bullet matching the currently active weapon ID. */
    private void selectCurrentBullet() {
        for (int i = 0; i < bullets.size(); i++) {
            if (Bullet.selectedId == ((Bullet) bullets.elementAt(i)).getId()) {
                bulletIndex = i;
                return;
            }
        }
    }

    /**
     * Selects and activates a weapon for use; the weapon is reloaded
     * only on non-touch devices.
     */
    public final void selectWeapon() {
        // With two weapons, odd switch counts select weaponB and even ones weaponA. Only a bullet
        // with available == 1 can be selected.
        if (weaponA >= 0 && weaponB >= 0) {
            // weaponSwitches is read here, not changed, so whatever code increments it decides
            // which weapon is selected on the next call.
            if (GameCanvas.weaponSwitches % 2 != 0) {
                // The loop has no break, so if two bullets share an id, each available one is
                // reloaded.
                for (int i = 0; i < bullets.size(); i++) {
                    if (weaponB == ((Bullet) bullets.elementAt(i)).getId()
                            && ((Bullet) bullets.elementAt(i)).available == 1) {
                        Bullet.selectedId = weaponB;
                        // On devices that are not touch devices, every call reloads the selected
                        // weapon, including the calls made when a level loads.
                        if (!GameCanvas.touchDevice) {
                            ((Bullet) bullets.elementAt(i)).reload();
                        }
                    }
                }
            } else {
                for (int i = 0; i < bullets.size(); i++) {
                    if (weaponA == ((Bullet) bullets.elementAt(i)).getId()
                            && ((Bullet) bullets.elementAt(i)).available == 1) {
                        Bullet.selectedId = weaponA;
                        if (!GameCanvas.touchDevice) {
                            ((Bullet) bullets.elementAt(i)).reload();
                        }
                    }
                }
            }
        } else {
            // The single-weapon path always clears bonusActive, even if isMissionUnlocked set it.
            Bullet.bonusActive = false;
            for (int i = 0; i < bullets.size(); i++) {
                if (weaponA == ((Bullet) bullets.elementAt(i)).getId()
                        && ((Bullet) bullets.elementAt(i)).available == 1) {
                    Bullet.selectedId = weaponA;
                    if (!GameCanvas.touchDevice) {
                        ((Bullet) bullets.elementAt(i)).reload();
                    }
                }
            }
        }
    }

    /**
     * Updates animation timers for all entity sprites based on their state.
     * Active entities are marked as active; idle entities are reset.
     */
    public static void updateTimers() {
        // Animation state 1 marks a sprite active and stamps lastActionTime. Any other state marks it
        // idle, and stateStart is stamped only for state 0.
        if (entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                if (((Sprite) entities.elementAt(i)).getState() == 1) {
                    ((Sprite) entities.elementAt(i)).active = true;
                    ((Sprite) entities.elementAt(i)).idle = false;
                } else {
                    ((Sprite) entities.elementAt(i)).idle = true;
                    ((Sprite) entities.elementAt(i)).active = false;
                }

                // lastActionTime is stamped only for sprites whose state is 1.
                if (((Sprite) entities.elementAt(i)).active
                        && ((Sprite) entities.elementAt(i)).getState() == 1) {
                    ((Sprite) entities.elementAt(i)).lastActionTime =
                        System.currentTimeMillis();
                }
                if (((Sprite) entities.elementAt(i)).idle
                        && ((Sprite) entities.elementAt(i)).getState() == 0) {
                    ((Sprite) entities.elementAt(i)).stateStart =
                        System.currentTimeMillis();
                }
            }
        }
    }

    /** Clears the hitFound state on all entity sprites. */
    private static void resetEntityFlags() {
        // Called only on the first frame after the ground banner, together with updateTimers and
        // syncEntityState.
        if (entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                ((Sprite) entities.elementAt(i)).hitFound = false;
            }
        }
    }

    /**
     * Draws the active weapon's HUD, ammo and bullet each frame. When the
     * weapon is no longer available, ends the round.
     *
     * @param graphics the graphics context to draw on
     * @param x        horizontal origin
     * @param y        vertical origin
     */
    private void updateBullets(Graphics graphics, int x, int y) {
        // bulletIndex is resynced each frame, so a change to selectedId takes effect on the next
        // draw.
        selectCurrentBullet();

        // available == 1 means usable; any other value ends the round on this frame.
        if (((Bullet) bullets.elementAt(bulletIndex)).available == 1) {
            ((Bullet) bullets.elementAt(bulletIndex)).drawHud(graphics, x);
            ((Bullet) bullets.elementAt(bulletIndex)).drawAmmo(graphics);

            // The bullet is hidden while it is in state 3 or while no round is active, but its HUD
            // and ammo are still drawn.
            if (((Bullet) bullets.elementAt(bulletIndex)).state != 3
                    && GameCanvas.roundActive) {
                ((Bullet) bullets.elementAt(bulletIndex)).drawBullet(graphics, x, y);
            }
        } else {
            // Ending the round clears the bonus, disarms back and start, and resets the camera;
            // mode 0 moves to screen 27 and mode 1 to screen 11.
            Bullet.bonusActive = false;
            GameCanvas.roundActive = false;
            GameCanvas.statusMessage = "Bullets finished ";
            GameCanvas.backArmed = false;
            GameCanvas.startArmed = false;
            Camera.y = 0;

            if (GameCanvas.gameMode == 0) {
                GameCanvas.screenState = 27;
            }
            if (GameCanvas.gameMode == 1) {
                GameCanvas.screenState = 11;
            }
        }
    }

    // === Entity type rendering helpers ===

    private static void advanceEntities() {
        // The vector index becomes each sprite's zone, so reordering entities changes the zones.
        for (int i = 0; i < entities.size(); i++) {
            ((Sprite) entities.elementAt(i)).setZone(i);
        }
    }

    private static void syncEntityState() {
        // Only sprites of kinds other than 2 and 3 are returned to startX; kinds 2 and 3 keep
        // their position.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() != 2
                    && ((Sprite) entities.elementAt(i)).getKind() != 3) {
                ((Sprite) entities.elementAt(i)).posX =
                    ((Sprite) entities.elementAt(i)).startX;
            }
        }
    }

    /**
     * Walks backwards, so higher indexes are drawn first and lower ones end up on top.
     */
    private static void renderEntities(Graphics graphics, int x, int y) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() != 2
                    && ((Sprite) entities.elementAt(i)).getKind() != 3) {
                ((Sprite) entities.elementAt(i)).drawWithOffset(graphics, x, y);
            }
        }
    }

    /**
     * Scans every sprite without an early exit; it is true if any sprite of a kind other than 2 or
     * 3 is away from startX.
     */
    private static boolean hasPendingHits() {
        boolean pending = false;
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() != 2
                    && ((Sprite) entities.elementAt(i)).getKind() != 3
                    && ((Sprite) entities.elementAt(i)).posX
                    != ((Sprite) entities.elementAt(i)).startX) {
                pending = true;
            }
        }
        return pending;
    }

    /**
     * Draws kind 0 always, and kind 1 or any other kind except 2 and 3 only while it is away from
     * startX.
     */
    private static void renderActive(Graphics graphics, int x, int y) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() != 2
                    && ((Sprite) entities.elementAt(i)).getKind() != 3
                    && (((Sprite) entities.elementAt(i)).getKind() == 0
                        || ((Sprite) entities.elementAt(i)).posX
                        != ((Sprite) entities.elementAt(i)).startX)) {
                ((Sprite) entities.elementAt(i)).drawWithOffset(graphics, x, y);
            }
        }
    }

    /**
     * Used during the zip window: every kind except 1 is drawn.
     */
    private static void renderNonIdle(Graphics graphics, int x, int y) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() != 1) {
                ((Sprite) entities.elementAt(i)).drawWithOffset(graphics, x, y);
            }
        }
    }

    /**
     * True if any sprite that is not kind 1 is away from startX; kind 0 counts too.
     */
    private static boolean hasPendingGroundHits() {
        boolean pending = false;
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() != 1
                    && ((Sprite) entities.elementAt(i)).posX
                    != ((Sprite) entities.elementAt(i)).startX) {
                pending = true;
            }
        }
        return pending;
    }

    /**
     * Draws kind 0 always, and kinds 2, 3 or others except 1 only while they are away from startX.
     */
    private static void renderGroundTargets(Graphics graphics, int x, int y) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() != 1
                    && (((Sprite) entities.elementAt(i)).getKind() == 0
                        || ((Sprite) entities.elementAt(i)).posX
                        != ((Sprite) entities.elementAt(i)).startX)) {
                ((Sprite) entities.elementAt(i)).drawWithOffset(graphics, x, y);
            }
        }
    }

    /**
     * Kind 0 is the one kind drawn in every phase, including when ammo has run out.
     */
    private static void renderStatic(Graphics graphics, int x, int y) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (((Sprite) entities.elementAt(i)).getKind() == 0) {
                ((Sprite) entities.elementAt(i)).drawWithOffset(graphics, x, y);
            }
        }
    }

    /**
     * Used for missions 0 to 11 while ammo lasts, with no filtering by kind.
     */
    private static void renderAll(Graphics graphics, int x, int y) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            ((Sprite) entities.elementAt(i)).drawWithOffset(graphics, x, y);
        }
    }
}
