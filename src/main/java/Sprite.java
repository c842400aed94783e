/*
 * Models one on-screen target together with marker and score state that is shared across every
 * sprite, for two game modes. In mode 0 the sprite is a scoring target: checkTouch measures how
 * far a touch lands from its centre, turns that into a score from 0 to 100, and records markers
 * that drawWithOffset and drawHud then draw. In mode 1, drawWithOffset is the per-frame update as
 * well as the draw: it runs a timed cycle of visible and hidden phases, moves the sprite between
 * limits given as percentages of screen width, and plays the alert and death animations, while
 * checkTouch starts a death or leaves a marker. The static items, markers, scores, paceIndex and
 * shotIndex belong to the class, so a call on one sprite changes what the others draw and roll.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Sprite {

    /**
     * Horizontal position in pixels. In mode 1 the constructor reads the given x as a percentage
     * of screen width, so x = 50 on a 240-pixel screen gives 120.
     */
    int posX;
    /**
     * Spawn x, restored whenever a mode 1 sprite hides or finishes its death animation.
     */
    int startX;
    private int posY;
    private int startDirection;
    /**
     * Counts hidden phases for sprites at level 12 or above; it is compared with a random 2 to 5
     * to decide on a burst speed.
     */
    int stage;
    /**
     * Kind 0 is not stepped and is drawn from posY itself, kind 3 steps diagonally, and the other
     * non-zero kinds step horizontally at moveSpeed; kind 1 also draws shadowAnim.
     */
    private int kind;
    /**
     * 0 steps left, 1 steps right, 2 and 3 bounce between the limits; any other value leaves the
     * sprite in place.
     */
    private int direction;
    /**
     * Has two roles: the pixels moved per step, and the milliseconds after lastActionTime that the
     * visible phase lasts. Mode 0 sprites are never stepped, so there it is only a duration,
     * rolled by chooseStep.
     */
    private long moveSpeed;
    /**
     * Spawn y, restored together with startX.
     */
    private int savedY;
    /**
     * A value of 1 mirrors the mainAnim and death drawing and, for non-zero kinds in mode 1, moves
     * the touch origin left by bodyWidth.
     */
    private int flip;
    /**
     * Chooses insideLimit's speed profile (9 to 11) and the stage bursts (12 and up). In mode 0 it
     * also chooses which hide table chooseDuration uses (below 13 or not).
     */
    private int level;
    /**
     * Start of the hidden phase. It is reset on every visible frame, so the hidden timer counts
     * from the last visible frame.
     */
    long stateStart;
    /**
     * Frame size from the sprite sheet, set only when gameMode is 1. Otherwise both stay 0, and
     * the offsets and culling that use them fall back to posX and posY.
     */
    private int bodyWidth;
    private int bodyHeight;
    /**
     * Index passed to getSpriteSheet for sizes and hit areas. It is also the marker type recorded
     * when a kind 0 sprite is touched.
     */
    private int category;
    /**
     * Frame index used for bodyWidth and bodyHeight. Category 3 typeIds 21 to 25 get marker
     * variant 20 instead of 21.
     */
    private int typeId;
    /**
     * Copied into selectedIndex when a touch lands inside this sprite's bounds.
     */
    private int zone;
    /**
     * 1 while the sprite is visible and drawn through mainAnim, 0 while it is hidden or dying.
     */
    private int state;
    private Animation mainAnim;
    private Animation altAnim;
    /**
     * Drawn under kind 1 sprites in mode 1, anchored at posY rather than the body top.
     */
    private Animation shadowAnim;
    /**
     * Played while alert is set, once a mode 0 sprite has hidden without being hit.
     */
    Animation hitAnim;
    private int startSpeed;
    /**
     * Length in milliseconds of the hidden phase. The constructor's value covers the first hidden
     * phase, and chooseDuration rolls each later one.
     */
    private long waitTime;
    /**
     * True while a mode 1 sprite is stepping; the first frame on which it cannot step ends the
     * visible phase early.
     */
    private boolean moved;
    private boolean alert = false;
    /**
     * Counts hidden frames in mode 0. Only the first one, which comes straight after a visible
     * frame, can raise alert.
     */
    private int tickCount = 0;
    /**
     * Frames spent in insideLimit's slowdown band. The speed is rolled only on the first of them,
     * so it stays fixed through the rest of the band.
     */
    private int holdCount = 0;
    private int phaseState = 0;
    /**
     * Counts frames of the current hidden phase in mode 1, so that stage rises once per phase. It
     * is reset on the first visible frame.
     */
    private int comboCount = 0;
    /**
     * drawX and drawY hold the hit origin frozen by checkTouch for the death animation. mode 0
     * runs only the timed show and hide cycle, while mode 1 also moves the sprite.
     */
    private int drawX, drawY, mode;
    private static int markerType, markerX, markerY;
    private ProgressBar lastMarker;
    /**
     * Score of the latest mode 0 touch, from 0 to 100; a touch outside the bounds sets it to 0.
     */
    static int lastScore = 0;
    private double shotScore;
    /**
     * Lets a blocked step end the visible phase only once. It is cleared when that happens or when
     * the sprite hides, and set again on each visible frame.
     */
    private boolean canReset = true;
    /**
     * Shared marker records. Each is a ProgressBar whose x field is read as a type, y as the
     * horizontal position, width as the vertical position and height as a variant.
     */
    static Vector items = new Vector();
    /**
     * -1 until a touch lands inside some sprite's bounds; after that it holds that sprite's zone.
     */
    static int selectedIndex = -1;
    static int touchX = 0;
    static int touchY = 0;
    /**
     * Mode 0 hit offsets from the target centre, which drawHud draws scaled up.
     */
    static Vector markers = new Vector();
    private Random random = new Random();
    /**
     * Mode 1 adds 1 per kill, and mode 0 adds each shot's score.
     */
    static int totalScore = 0;
    /**
     * Row counters for chooseDuration and chooseStep, shared by all sprites and taken modulo each
     * table's length.
     */
    static int paceIndex = 1;
    static int shotIndex = 1;
    /**
     * Start of the visible-phase timeout. Every hidden frame and every successful step refreshes
     * it.
     */
    long lastActionTime;
    /**
     * Phase flags: active during the visible phase and idle during the hidden one. The constructor
     * sets them from state.
     */
    boolean active;
    boolean idle;
    boolean hitFound  = false;
    /**
     * Scratch origin for checkTouch, shared by all sprites.
     */
    private static int hitX, hitY;
    boolean touched = false;
    boolean dying = false;

    /**
     * When gameMode is 1, x is a percentage of screen width; otherwise it is in pixels. A starting
     * state of 1 begins in the visible phase, and any other value begins in the hidden phase.
     */
    Sprite(int level, int x, int y, int typeId, Animation mainAnim, int state,
           Animation altAnim, Animation shadowAnim, int reserved,
           long moveSpeed, int direction, int kind, int category, int zone, int waitTime, Animation hitAnim, int flip, int mode)
    {
        this.altAnim    = altAnim;
        this.shadowAnim   = shadowAnim;
        this.level   = level;
        this.waitTime = waitTime;
        this.hitAnim       = hitAnim;
        this.category     = category;
        posX    = x;
        if (GameCanvas.gameMode == 1) {
            posX = posX * GameCanvas.screenWidth / 100;
        }
        startX  = posX;
        this.mode   = mode;
        posY  = y;
        savedY = posY;
        this.direction    = direction;
        startDirection   = direction;
        this.moveSpeed = moveSpeed;
        // Truncated copy of the starting speed; each hidden phase puts moveSpeed back to this
        // value.
        startSpeed = (int)this.moveSpeed;
        this.flip    = flip;
        this.typeId    = typeId;
        this.zone = zone;
        this.kind   = kind;
        this.mainAnim     = mainAnim;
        this.state   = state;
        if (GameCanvas.gameMode == 1) {
            bodyWidth  = GameCanvas.uiAssets.getSpriteSheet(this.category).frameWidth(this.typeId);
            bodyHeight = GameCanvas.uiAssets.getSpriteSheet(this.category).frameHeight(this.typeId);
        }
        if (this.state == 1) {
            active = true;
            idle = false;
        } else {
            idle = true;
            active = false;
        }
    }

    public final void setZone(int newZone) {
        zone = newZone;
    }

    public final int getKind()
    {
        return kind;
    }

    public final Animation getSprite()
    {
        return altAnim;
    }

    public final int getState()
    {
        return state;
    }

    public final Animation getMainAnim()
    {
        return mainAnim;
    }

    /**
     * Per-frame draw and, in mode 1, also the update: camX and camY are subtracted from world
     * positions. The phase changes and steps happen only when this runs, so it has to be called
     * every frame for timers and movement to advance.
     */
    final void drawWithOffset(Graphics graphics, int camX, int camY)
    {
        switch (GameCanvas.gameMode)
        {
        // Mode 0 draws the target and then the marker records in items. The records are banded by
        // their vertical position against MissionScreen.hudY and labelY.
        case 0:
            GameCanvas.uiAssets.targetAnimations[0].drawAndAdvance(graphics, posX -
                                                           GameCanvas.uiAssets.targetSprites.frameWidth(0) / 2 - 1 - camX,
                                                           posY + GameCanvas.uiAssets.targetSprites.frameHeight(13) - camY, 0, true);
            GameCanvas.uiAssets.targetAnimations[11].drawAndAdvance(graphics, posX -
                    GameCanvas.uiAssets.targetSprites.frameWidth(13) / 2 - camX, posY - camY, 0, true);
            for (int i = 0; i < items.size(); i++)
            {
                // Records inside the hudY to labelY band are drawn by type: 0 as a wall frame, 1
                // as a target frame. Other types are skipped.
                if (((ProgressBar)items.elementAt(i)).width >= MissionScreen.hudY && ((ProgressBar)items.
                        elementAt(i)).width <= MissionScreen.labelY)
                {
                    switch (((ProgressBar)items.elementAt(i)).x)
                    {
                    case 0:
                        GameCanvas.uiAssets.wallSprites.drawFrame(graphics, 1, ((ProgressBar)items.elementAt(i)).y - 3 -
                                                               camX, ((ProgressBar)items.elementAt(i)).width - 5 - camY, 0);
                        break;

                    case 1:
                        GameCanvas.uiAssets.targetSprites.drawFrame(graphics, 5, ((ProgressBar)items.elementAt(i)).y -  camX, ((ProgressBar)items.elementAt(i)).width - camY, 0);
                        break;
                    }
                }
                else if (((ProgressBar)items.elementAt(i)).width >= MissionScreen.labelY)
                {
                    GameCanvas.uiAssets.groundSprites.drawFrame(graphics, 1, ((ProgressBar)items.elementAt(i)).y - 1 - camX, ((ProgressBar)items.elementAt(i)).
                                                     width - 1 - camY, 0);
                }
            }

            break;
        case 1:
            // alternate between a visible phase and a hidden phase, each with its own timer
            if (mode == 0)
            {
                // While the visible timeout lasts, every frame restarts stateStart and rerolls
                // waitTime. The hidden phase that follows is therefore timed from the last visible
                // frame, using the last roll.
                if (lastActionTime + moveSpeed > System.currentTimeMillis() && active) {
                    tickCount = 0;
                    stateStart = System.currentTimeMillis();
                    chooseDuration();
                    state = 1;
                }
                else {
                    active = false;
                    idle = true;
                }

                // The hidden phase likewise refreshes lastActionTime and rerolls moveSpeed on each
                // frame. The next visible phase then lasts the last rolled value, counted from the
                // moment hiding ends.
                if (stateStart + waitTime > System.currentTimeMillis() && idle) {
                    mainAnim.resetFrame();
                    tickCount++;
                    // State is still 1 on the first hidden frame only if the sprite hid on its
                    // own, because checkTouch clears state on a hit.
                    if (tickCount == 1) {
                        if (state == 1) {
                            alert = true;
                        }
                    }
                    lastActionTime = System.currentTimeMillis();
                    chooseStep();
                    state = 0;
                }
                else {
                    // Once waitTime has elapsed, the flags flip so that the next frame's first
                    // test opens a new visible phase.
                    active = true;
                    idle = false;
                }
            }

            if (mode == 1)
            {
                // Same visible timeout as mode 0, but each step refreshes lastActionTime. A moving
                // sprite therefore stays visible while it moves, and the timeout only counts once
                // it stops.
                if (lastActionTime + moveSpeed > System.currentTimeMillis() && active) {
                    tickCount = 0;
                    stateStart = System.currentTimeMillis();
                    moved = false;
                    state = 1;
                }
                else {
                    // The timeout has run out or the phase already ended: the sprite hides and
                    // cannot end another phase until it shows again.
                    active = false;
                    idle = true;
                    canReset = false;
                    state = 0;
                }

                // While hidden, the sprite is put back to its spawn point, its starting speed and
                // its starting direction.
                if (stateStart + waitTime > System.currentTimeMillis() && idle) {
                    comboCount++;
                    mainAnim.resetFrame();
                    moved = false;
                    posX         = startX;
                    posY         = savedY;
                    moveSpeed    = startSpeed;
                    // Picks 0 or 1, which insideLimit uses to choose a speed profile for levels 9
                    // to 11.
                    phaseState   = randomRange(0, 1);
                    holdCount    = 0;
                    direction        = startDirection;

                    if (kind != 0) {
                        state = 0;
                    }

                    // Stage rises on the first hidden frame. Each hidden frame rerolls whether
                    // this phase uses a burst speed of 8 to 11 or startSpeed, and the roll made on
                    // the last hidden frame is the one that stands. Example: stage 4 bursts when
                    // randomRange(2, 5) returns 4, and stage 3 never bursts.
                    if (level >= 12) {
                        if (comboCount == 1) {
                            stage++;
                        }
                        if (stage == randomRange(2, 5) && stage != 3) {
                            moveSpeed = randomRange(8, 11);
                        }
                        else {
                            moveSpeed = startSpeed;
                        }
                    }
                }
                else {
                    // Visible again; resetting comboCount lets stage rise again on the next hidden
                    // phase.
                    active = true;
                    idle = false;
                    comboCount = 0;
                    moved = true;
                    state = 1;
                    canReset = true;
                }

                // Kind 0 is not stepped here, and kind 3 has its own diagonal rules further down.
                if (kind != 0 && kind != 3) {
                    switch (direction)
                    {
                    default:
                        break;

                    // A step is taken only while insideLimit allows it. The first blocked frame
                    // after stepping ends the visible phase at once and starts the hidden timer,
                    // rather than waiting for the timeout.
                    case 0:
                        if (insideLimit() && active)
                        {
                            posX = (int)(posX - moveSpeed);
                            lastActionTime = System.currentTimeMillis();
                            moved = true;
                        }
                        else if (moved) {
                            if (canReset && !idle) {
                                idle = true;
                                active = false;
                                stateStart = System.currentTimeMillis();
                                canReset = false;
                            }
                            moved = false;
                        }

                        break;

                    // Mirror of direction 0 for moving right, with the same early end.
                    case 1:
                        if (insideLimit() && active)
                        {
                            posX = (int)(posX + moveSpeed);
                            lastActionTime = System.currentTimeMillis();
                            moved = true;
                        }
                        else if (moved) {
                            if (canReset && !idle) {
                                idle = true;
                                active = false;
                                stateStart = System.currentTimeMillis();
                                canReset = false;
                            }
                            moved = false;
                        }

                        break;

                    // Directions 2 and 3 bounce between the leftLimit and rightLimit, which are
                    // percentages of screen width, by switching to direction 1 or 0 at the edge.
                    // They never set moved, so they never end the visible phase early.
                    case 2:
                        if (posX > Config.leftLimit * GameCanvas.screenWidth / 100 && active)
                        {
                            posX = (int)(posX - moveSpeed);
                            lastActionTime = System.currentTimeMillis();
                        }
                        else if ( !idle) {
                            direction = 1;
                        }

                        break;

                    case 3:
                        if (posX <= Config.rightLimit * GameCanvas.screenWidth / 100 && active)
                        {
                            posX = (int)(posX + moveSpeed);
                            lastActionTime = System.currentTimeMillis();
                        }
                        else if ( !idle) {
                            direction = 0;
                        }

                        break;
                    }
                }
                else if (kind == 3) {
                    switch (direction)
                    {
                    default:
                        break;

                    case 0:
                        if (posX > Config.leftLimit * GameCanvas.screenWidth / 100 && active)
                        {
                            posX -= 5;
                            ++posY;
                            lastActionTime = System.currentTimeMillis();
                            moved = true;
                        }
                        else if (moved) {
                            if (canReset && !idle) {
                                idle = true;
                                active = false;
                                stateStart = System.currentTimeMillis();
                                canReset = false;
                            }
                            moved = false;
                        }

                        break;

                    case 1:
                        if (posX <= Config.rightLimit * GameCanvas.screenWidth / 100 && active)
                        {
                            posX += 5;
                            ++posY;
                            lastActionTime = System.currentTimeMillis();
                            moved = true;
                        }
                        else if (moved) {
                            if (canReset && !idle) {
                                idle = true;
                                active = false;
                                stateStart = System.currentTimeMillis();
                                canReset = false;
                            }
                            moved = false;
                        }

                        break;
                    }
                }
            }
            // A touched sprite plays altAnim once at the origin checkTouch froze, and this takes
            // priority over every other draw of the sprite.
            if(dying)
            {
                state = 0;

                mainAnim.resetFrame();

                // With flip set, kinds 2 and 3 draw the mirrored death frame bodyWidth to the
                // right, which cancels checkTouch's shift and places it at posX. Other flipped
                // kinds die unmirrored, bodyWidth to the left.
                if (   flip == 1 && kind != 3  && kind != 2 ) {
                    altAnim.drawAndAdvance(graphics, drawX - camX,       drawY - camY, 0, false);

                }
                else if (   flip == 1 && (kind == 3 || kind == 2 ) ) {
                    altAnim.drawAndAdvance(graphics, drawX + bodyWidth - camX, drawY - camY, flip, false);
                }
                else
                {
                    altAnim.drawAndAdvance(graphics, drawX - camX, drawY - camY, 0, false);
                }

                // On the last frame the sprite rerolls its timers, returns to spawn and stops
                // dying. Active stays false, so the sprite remains hidden until waitTime has
                // passed from this moment.
                if (altAnim.isLastFrame())

                {
                    altAnim.resetFrame();
                    alert = false;
                    stateStart = System.currentTimeMillis();

                    if (mode == 0) {
                        chooseDuration();
                        chooseStep();
                    }
                    else {
                        chooseDuration();
                    }
                    posY  = savedY;
                    posX  = startX;
                    dying = false;
                }
            }
            else if (posX + bodyWidth > camX && posX - camX < GameCanvas.screenWidth + GameCanvas.screenWidth / 2)
            {
                // Non-zero kinds are anchored at their bottom edge, so their top is bodyHeight
                // above posY.
                if ( state == 1 && kind != 0)
                {
                    if (mode == 0) {
                        mainAnim.drawAndAdvance(graphics, posX - camX,
                                                          posY - bodyHeight -  camY, 0, false);
                    }
                    else if (mode == 1)
                    {
                        if (kind == 1) {
                            shadowAnim.drawAndAdvance(graphics, posX - camX,
                                                       posY -  camY, 0, true);

                        }
                        mainAnim.drawAndAdvance(graphics, posX - camX,
                                          posY - bodyHeight - camY, flip, false);
                    }

                }
                else if (state == 1 && kind == 0) {
                    if (posY - camY - bodyHeight / 2 < GameCanvas.screenHeight) {
                        mainAnim.drawAndAdvance(graphics, posX - camX,
                                          posY - camY, flip, false);
                    }
                }
                else if (alert) {
                    hitAnim.drawAndAdvance(graphics, posX - camX,
                    posY - bodyHeight - camY, 0, true);
                    // When the alert animation finishes, a sprite moving right is moved to a
                    // random x, in one of three ranges picked by randomRange(0, 2).
                    if (hitAnim.isLastFrame())
                    {
                        if (direction == 1)
                        {
                            switch (randomRange(0, 2))
                            {
                            default:
                                break;

                            case 0:
                                posX = randomRange(50, 200);
                                break;

                            case 1:
                                posX = randomRange(-50, 100);
                                break;

                            case 2:
                                posX = randomRange(0, 50);
                                break;
                            }
                        }
                        hitAnim.resetFrame();
                        alert = false;
                    }
                }
            }
            // Type 5 marker records, which touches on category 5 kind 0 sprites leave behind, are
            // drawn over the sprite here, with horizontal culling.
            if (kind == 0 && category == 5) {
                for (int i = 0; i < items.size(); i++) {
                    if (((ProgressBar)items.elementAt(i)).x == 5 && ((ProgressBar)items.elementAt(i)).y +
                             GameCanvas.uiAssets.obstacleSprites.frameWidth(4) - 5 > camX &&
                        ((ProgressBar)items.elementAt(i)).y - 5 - camX < GameCanvas.screenWidth)
                    {
                        GameCanvas.uiAssets.obstacleSprites.drawFrame(graphics, 4, ((ProgressBar)items.elementAt(i)).y - 5 - camX, ( (ProgressBar) items.elementAt( i ) ).width
                                                       - 5 - camY, 0);
                    }

                }
            }
            // Category 3 sprites with typeIds 21 to 25 draw the variant 20 type 3 records that
            // checkTouch leaves for them. Variant 21 records are drawn by drawSecondaryMarkers
            // instead.
            if (kind == 0 && category == 3) {

                if (typeId == 21 || typeId == 22 || typeId == 23 || typeId == 24 || typeId == 25) {
                    for (int i = 0; i < items.size(); i++) {
                        if (((ProgressBar)items.elementAt(i)).x == 3 && ((ProgressBar)items.elementAt(i)).height == 20 &&
                            ((ProgressBar)items.elementAt(i)).y +
                                GameCanvas.uiAssets.bgElementSprites.frameWidth(27) > camX &&
                            ( ( ProgressBar) items.elementAt( i ) ).y  - camX < GameCanvas.screenWidth) {
                            GameCanvas.uiAssets.bgElementSprites.drawFrame(graphics, 27, ((ProgressBar) items.elementAt( i )).y - camX,
                            ( (ProgressBar) items.elementAt( i ) ).width - camY, 0);

                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Tests a touch at x, y, minus offsetX and offsetY, against this sprite: first the frame's
     * bounding box, then its hit areas. The hit origin is in world space and is shifted by
     * Camera.x and Camera.y before the sprite-sheet lookups.
     */
    final void checkTouch(int x, int y, int offsetX, int offsetY)
    {
        hitX = posX;
        hitY = posY;
        // Mode 0 raises the origin 2 pixels and, further down, centres it on the width of target
        // frame 13.
        if (GameCanvas.gameMode == 0) {
            hitY -= 2;
        }
        // Non-zero kinds in mode 1 are drawn bodyHeight above posY, so the origin moves up to
        // match; mirrored sprites extend to the left of posX.
        if (kind != 0 && GameCanvas.gameMode == 1) {
            hitY = posY - bodyHeight;
            if (flip == 1) {
                hitX = posX - bodyWidth;
            }
        }
        if (GameCanvas.gameMode == 0) {
            hitX = posX - GameCanvas.uiAssets.targetSprites.frameWidth(13) / 2;
        }
        // Hit shapes follow the current mainAnim frame, so a touch is judged against what is on
        // screen at that moment.
        int frame = mainAnim.currentFrame();
        int bounds[] = new int[4];
        int areas[] = GameCanvas.uiAssets.getSpriteSheet(category).hitAreas(frame, hitX - Camera.x, hitY - Camera.y);
        GameCanvas.uiAssets.getSpriteSheet(category).getBounds(frame, hitX - Camera.x, hitY - Camera.y, bounds);
        // bounds holds x, y, width and height, and a touch on an edge counts as inside.
        if (x - offsetX >= bounds[0] && x - offsetX <= bounds[0] + bounds[2] && y - offsetY >= bounds[1] && y - offsetY <= bounds[1] + bounds[3])
        {
            // Set for any touch inside the box, even when no hit area matches.
            selectedIndex = zone;
            touchX = x;
            touchY = y;
            int localY = y - offsetY;
            int localX = x - offsetX;
            // areas holds consecutive x, y, width, height quadruples
            hitFound = false;
            label0:
            {
                for (int n = 0; n < areas.length;)
                {
                    int areaX = areas[n++];
                    int areaY = areas[n++];
                    int areaWidth = areas[n++];
                    int areaHeight = areas[n++];
                    if (localX < areaX || localX > areaX + areaWidth || localY < areaY || localY > areaY + areaHeight)
                    {
                        continue;
                    }
                    hitFound = true;
                    break label0;
                }

            }
            if (hitFound)
            {
                touched = true;
                // A hit first drops the most recent record. Once items is non-empty, a hit that
                // then adds a marker leaves its length unchanged, while a mode 1 kill shortens it.
                if (items.size() > 0)
                {
                    items.removeElementAt(items.size() - 1);
                }
                switch (GameCanvas.gameMode)
                {
                    case 1:
                        // A non-zero kind dies: its origin is frozen for the death animation, it
                        // adds 1 to totalScore and it leaves the visible phase.
                        if (kind != 0)
                        {
                            drawX = hitX;
                            drawY = hitY;
                            mainAnim.resetFrame();
                            state = 0;
                            totalScore++;
                            mainAnim.resetFrame();
                            dying = true;
                            active = false;
                        }
                        else if (category == 3 )
                        {
                            if (typeId == 21 || typeId == 22 || typeId == 23 || typeId == 24 || typeId == 25 )
                                addMarker(category, x, y, 20);
                            else
                                addMarker(category, x, y, 21);
                        } else if (category == 5 ) {
                            addMarker(category, x, y, 0);
                        }
                    break;
                    case 0:
                        addMarker(1, x, y, 0);
                        localY = y - offsetY;
                        localX = x - offsetX;
                        // This sets the sprite's own level field to 0, which also affects later
                        // insideLimit and chooseDuration calls on this sprite.
                        level = 0;
                        // Euclidean distance in pixels from the target centre. Because level was
                        // just set to 0, the centre always comes from row 0 of targetMetrics.
                        double dist = Math.sqrt((Config.targetMetrics[level][2] + posX - 16 - offsetX - localX) * (Config.targetMetrics[level][2] + posX - 16 - offsetX - localX) + (posY + Config.targetMetrics[level][3] - offsetY - localY) * (posY + Config.targetMetrics[level][3] - offsetY - localY));
                        if (dist > 16D)
                        {
                            // Clamping at 16 makes the score bottom out at 0.
                            dist = 16D;
                        }
                        // Example: dist 8 gives 100 - 800 / 16 = 50, and dist 16 gives 0, which
                        // takes the no-marker branch. Any dist of 3 or less scores a full 100.
                        if (dist > 3D)
                        {
                            shotScore = Math.abs(100D - (dist * 100D) / 16D);
                        } else
                        if (dist <= 3D)
                        {
                            shotScore = 100D;
                        }
                        if (shotScore > 0.0D)
                        {
                            // labelOffset is cleared on every mode 0 touch, whether it hits or
                            // misses.
                            MissionController.labelOffset = 0;
                            // The marker is stored relative to the target centre, and drawHud
                            // scales it by 5. markerType is the type just set by addMarker(1, ...).
                            lastMarker = new ProgressBar(markerType, localX - (posX - offsetX - 16), localY - (posY + Config.targetMetrics[level][3] - offsetY), 0);
                            markers.addElement(lastMarker);

                        }
                        else
                        {
                            MissionController.labelOffset = 0;
                            shotScore = 0.0D;
                        }
                        // Truncated before it is added to totalScore, so 62.5 counts as 62.
                        lastScore = (int)shotScore;
                        totalScore += lastScore;
                    break;
                }
            }
        } else if (GameCanvas.gameMode == 0)
        {
            lastScore = 0;
            MissionController.labelOffset = 0;
            touchX = x;
            touchY = y;
        }
    }

    /**
     * Records a marker of the given type at x, y in the shared items list. The static markerType,
     * markerX and markerY keep the last values, for the next marker built in checkTouch.
     */
    public final void addMarker(int type, int x, int y, int variant)
    {
        markerType = type;
        markerX = x;
        markerY = y;
        lastMarker = new ProgressBar(markerType, markerX, markerY, variant);
        items.addElement(lastMarker);
    }

    /**
     * Draws the shared type 0 records with horizontal culling. It uses an arcade frame inside the
     * hudY to labelY band and a ground frame below it, and leaves records of other types to the
     * sprite draws.
     */
    static void drawMarkers(Graphics g, int camX, int camY)
    {
        for (int k = 0; k < items.size(); k++)
        {
            if (((ProgressBar)items.elementAt(k)).width >= MissionScreen.hudY && ((ProgressBar)items.elementAt(k)).width <= MissionScreen.labelY)
            {
                if (((ProgressBar)items.elementAt(k)).x == 0 && ((ProgressBar)items.elementAt(k)).y + GameCanvas.uiAssets.arcadeSprites.frameWidth(71) > camX &&
                    ((ProgressBar)items.elementAt(k)).y - camX < GameCanvas.screenWidth)
                {
                    GameCanvas.uiAssets.arcadeSprites.drawFrame(g, 71, ((ProgressBar)items.elementAt(k)).y - camX, ((ProgressBar)items.elementAt(k)).
                                                                 width - camY, 0);

                }
            }
            else if (((ProgressBar)items.elementAt(k)).width >= MissionScreen.labelY && ((ProgressBar)items.elementAt(k)).x == 0 && ((ProgressBar)items.
                     elementAt(k)).y + GameCanvas.uiAssets.groundSprites.frameWidth(1) - 1 > camX &&
                     ((ProgressBar)items.elementAt(k)).y - 1 - camX < GameCanvas.screenWidth)
            {
                GameCanvas.uiAssets.groundSprites.drawFrame(g, 1, ((ProgressBar)items.elementAt(k)).y - 1 - camX, ((ProgressBar)items.elementAt(k)).
                                                                 width - 1 - camY, 0);
            }

        }
    }

    /**
     * Draws type 3 records with variant 21, which checkTouch leaves for category 3 sprites outside
     * typeIds 21 to 25, shifted 2 pixels up and left.
     */
    static void drawSecondaryMarkers(Graphics g, int camX, int camY)
    {
        for (int k = 0; k < items.size(); k++)
            if (((ProgressBar)items.elementAt(k)).x == 3 && ((ProgressBar)items.elementAt(k)).height == 21 &&
                ((ProgressBar)items.elementAt(k)).y - 2 + GameCanvas.uiAssets.bgElementSprites.frameWidth(26) > camX &&
                 ((ProgressBar)items.elementAt(k)).y - 2 - camX < GameCanvas.screenWidth) {
                            GameCanvas.uiAssets.bgElementSprites.drawFrame(g, 26, ((ProgressBar) items.elementAt( k )).y - 2 - camX, ( (ProgressBar) items.elementAt( k ) ).width -
            2 - camY, 0);
            }
    }

    /**
     * Draws the enlarged mode 0 target at screen centre and marks each stored hit offset on it at
     * five times scale. Example: an offset of (2, -1) lands at baseX + 10, baseY - 5, and the mark
     * frame is then centred on that point.
     */
    final void drawHud(Graphics g)
    {
        GameCanvas.uiAssets.targetAnimations[12].drawAndAdvance(g, GameCanvas.screenWidth / 2, GameCanvas.screenHeight * 50 /
                                                        100, 0, true);
        // Top-left for the marks: target frame 11 centred horizontally and set 26 pixels below the
        // vertical centre. Frame 11's width is used for both axes.
        int baseX = (GameCanvas.screenWidth - GameCanvas.uiAssets.targetSprites.frameWidth(11)) / 2;
        int baseY = GameCanvas.screenHeight / 2 + 26 -
                    GameCanvas.uiAssets.targetSprites.frameWidth(11) / 2;
        if (!markers.isEmpty()) {
            for (int k = 0; k < markers.size(); k++)
            {
                int markX = baseX + ( (ProgressBar) markers.elementAt( k ) ).y * 5;
                int markY = baseY + ( (ProgressBar) markers.elementAt( k ) ).width * 5;
                GameCanvas.uiAssets.targetAnimations[9].drawAndAdvance(g, markX - GameCanvas.uiAssets.targetSprites.frameWidth(9) / 2, markY -
                                                              GameCanvas.uiAssets.targetSprites.frameHeight(9) / 2, 0, true);
                g.setColor(255, 0, 0);
            }
        }
    }

    /**
     * Returns a value from min to max inclusive. Example: randomRange(2, 5) is value % 4 + 2. If
     * max is min - 1, the modulus is 0 and this throws ArithmeticException.
     */
    private int randomRange(int min, int max)
    {
        int value = Math.abs(random.nextInt());
        if (value < 0)
        {
            value = -value;
        }
        // Example: randomRange(-50, 100) takes value % 151 and subtracts 50, giving -50 to 100.
        return value % (max - min + 1) + min;
    }

    /**
     * Answers whether a direction 0 or 1 sprite may step this frame, and for levels 9 to 11 also
     * slows it as it nears the stop line. Any other direction returns false.
     */
    private boolean insideLimit()
    {
        boolean flag = false;
        // Example with a 240-pixel screen and leftLimit 10: the stop line is 24. Under phaseState
        // 1, a sprite moving left keeps its speed above 24 + 96 = 120, then crawls at 2 to 5
        // pixels until it reaches 24.
        if (level > 8 && level < 12)
        {
            switch (phaseState)
            {
            default:
                break;

            case 0:
                switch (direction)
                {
                default:
                    break;

                case 0:
                    // phaseState 0 starts the slowdown once the sprite passes 80% of the screen
                    // width, or 20% for direction 1. Speeds come from StageData.zoneSpeedRange[0].
                    if (posX > 80 * GameCanvas.screenWidth / 100)
                    {
                        flag = true;
                        holdCount = 0;
                    }
                    else
                    if (posX > Config.leftLimit * GameCanvas.screenWidth / 100)
                    {
                        holdCount++;
                        flag = true;
                        if (holdCount == 1) {
                            moveSpeed = randomRange(StageData.zoneSpeedRange[0][0], StageData.zoneSpeedRange[0][1]);
                        }
                    }
                    else
                    {
                        holdCount = 0;
                        flag = false;
                    }
                    break;

                case 1:
                    // Moving right, the slowdown band runs from 20% of the width up to rightLimit.
                    if (posX < 20 * GameCanvas.screenWidth / 100)
                    {
                        flag = true;
                        holdCount = 0;
                    }
                    else
                    if (posX <= Config.rightLimit * GameCanvas.screenWidth / 100)
                    {
                        holdCount++;
                        flag = true;
                        if (holdCount == 1) {
                            moveSpeed = randomRange(StageData.zoneSpeedRange[0][0], StageData.zoneSpeedRange[0][1]);
                        }
                    }
                    else
                    {
                        holdCount = 0;
                        flag = false;
                    }
                    break;
                }

                break;

            // phaseState 1 starts the slowdown 40% of the width before the limit and uses fixed
            // ranges: 2 to 5 moving left and 3 to 5 moving right.
            case 1:
                switch (direction)
                {
                default:
                    break;

                case 0:
                    if (posX > Config.leftLimit * GameCanvas.screenWidth / 100 + 40 *
                        GameCanvas.screenWidth / 100)
                    {
                        flag = true;
                        holdCount = 0;
                    }
                    else
                    if (posX > Config.leftLimit * GameCanvas.screenWidth / 100)
                    {
                        holdCount++;
                        flag = true;
                        if (holdCount == 1) {
                            moveSpeed = randomRange(2, 5);
                        }
                    }
                    else
                    {
                        holdCount = 0;
                        flag = false;
                    }
                    break;

                case 1:
                    if (posX <= Config.rightLimit * GameCanvas.screenWidth / 100 - 40 *
                        GameCanvas.screenWidth / 100)
                    {
                        flag = true;
                        holdCount = 0;
                    }
                    else
                    if (posX <= Config.rightLimit * GameCanvas.screenWidth / 100)
                    {
                        holdCount++;
                        flag = true;
                        if (holdCount == 1) {
                            moveSpeed = randomRange(3, 5);
                        }
                    }
                    else
                    {
                        holdCount = 0;
                        flag = false;
                    }
                    break;
                }

                break;
            }
        }
        else
        {
            // Other levels simply stop at leftLimit when moving left, or past rightLimit when
            // moving right, with no change of speed.
            switch (direction)
            {
            case 0:
                if (posX > Config.leftLimit * GameCanvas.screenWidth / 100) {
                    flag = true;
                }
                break;
            case 1:
                if (posX <= Config.rightLimit * GameCanvas.screenWidth / 100) {
                    flag = true;
                }
                break;
            default:
                break;
            }

        }
        return flag;
    }

    /**
     * Rolls waitTime from the row that paceIndex selects, then advances paceIndex for whichever
     * sprite calls next. Example: paceIndex 7 with a 3-row table uses row 1.
     */
    private void chooseDuration() {
        if (mode == 0) {
            // In mode 0, levels below 13 use hideRanges and later levels use lateHideRanges. Mode 1
            // always uses moverHideRanges.
            if (level < 13) {
                waitTime = randomRange(StageData.hideRanges[paceIndex % StageData.hideRanges.length][0], StageData.hideRanges[paceIndex % StageData.hideRanges.length][1]);
            }
            else {
                waitTime = randomRange(StageData.lateHideRanges[paceIndex % StageData.lateHideRanges.length][0], StageData.lateHideRanges[paceIndex % StageData.hideRanges.length][1]);
            }
        }
        else {
            waitTime = randomRange(StageData.moverHideRanges[paceIndex % StageData.moverHideRanges.length][0], StageData.moverHideRanges[paceIndex % StageData.moverHideRanges.length][1]);
        }

        paceIndex++;
    }

    /**
     * Rolls moveSpeed from showRanges. In mode 0 it is the visible-phase length in ms. shotIndex
     * is shared by all sprites, like paceIndex.
     */
    private void chooseStep() {
        // Example: shotIndex 4 with a 4-row table uses row 0, after which shotIndex becomes 5.
        moveSpeed = randomRange(StageData.showRanges[shotIndex % StageData.showRanges.length][0], StageData.showRanges[shotIndex % StageData.showRanges.length][1]);
        shotIndex++;
    }
}
