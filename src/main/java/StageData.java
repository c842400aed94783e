/**
 * Holds lookup tables as static arrays. Every table but spawnTable is a fixed literal set when the
 * class loads. spawnTable is built only when a StageData is constructed, after a StageLayout for
 * GameCanvas.missionIndex has been created, so its coordinates and sprite values follow that
 * mission. Every field is static, so all instances share one set of tables, and the most recent
 * construction replaces spawnTable for all readers. spawnTable is null until the first
 * construction, so it must not be read before a StageData has been made.
 */
public final class StageData {
    /**
     * Holds two groups. Group 0 is a single row of 21 values. Group 1 holds the rows of stages 0
     * through 14 in nondecreasing order of the leading stage number, with a different number of
     * rows per stage (stage 0 has 12). Most group-1 rows have 18 values, but one stage-4 ground
     * row has 19, so any read past index 17 must check the row's length. Each stage opens with the
     * same four rows, which carry 10, 11, 12 and 13 at index 13. The field has no initializer, so
     * it is null until buildSpawnTable assigns it.
     */
    static int[][][] spawnTable;

    /**
     * Holds exactly one row, so 0 is the only valid row index. Within that row the smaller value,
     * 6, comes first and the larger, 8, second.
     */
    static int[][] zoneSpeedRange = {{6, 8}};

    /**
     * Four low-high pairs laid end to end. Each row's high value equals the next row's low value,
     * so together they cover 1000 to 12000 with no gap or overlap. The first row is 2000 wide and
     * each of the other three is 3000 wide. Unlike hideRanges and showRanges, the low values here
     * rise row by row.
     */
    static int[][] moverHideRanges = {{1000, 3000}, {3000, 6000}, {6000, 9000}, {9000, 12000}};
    /**
     * Three low-high pairs. The first two meet at 3000 and together span 2000 to 5000. The third,
     * 2000 to 6000, contains both of them and is the widest at 4000, against widths of 1000 and
     * 2000 for the first two.
     */
    static int[][] hideRanges = {{2000, 3000}, {3000, 5000}, {2000, 6000}};
    /**
     * As with hideRanges, the third range, 4000 to 10000, overlaps both of the others, so the
     * rows are not in increasing order.
     */
    static int[][] lateHideRanges = {{5000, 8000}, {8000, 12000}, {4000, 10000}};
    /**
     * Three low-high pairs that are not ordered by row. The second, 1000 to 2000, lies wholly
     * below the first, 3000 to 4000, and the third, 4000 to 7000, starts where the first ends. The
     * widths are 1000, 1000 and 3000. Every pair keeps its low value first, as in the other range
     * tables.
     */
    static int[][] showRanges = {{3000, 4000}, {1000, 2000}, {4000, 7000}};

    /**
     * Two groups of five-value rows. In group 0 the first two values are equal in every row,
     * running 0 to 3, and the third value is 79 or 80. Group 1 has 22 rows whose first value runs
     * 0 through 14, the same span as spawnTable's stage numbers. The values 0 to 7 appear once
     * each; 8 to 14 appear twice each, with two different second values between 0 and 3. In group
     * 1 the third value is always 79, the fourth is 70 or 56, and the fifth is 1, 2 or 3. A lookup
     * in group 1 by first value must therefore expect one or two matches.
     */
    static int[][][] placementTable = {
        {{0, 0, 79, 70, 1}, {1, 1, 79, 70, 1}, {2, 2, 80, 56, 1}, {3, 3, 80, 56, 1}},
        {{0, 0, 79, 70, 2}, {1, 0, 79, 70, 2}, {2, 1, 79, 56, 2}, {3, 1, 79, 70, 2}, {4, 2, 79, 70, 1}, {5, 2, 79, 70, 2}, {6, 3, 79, 56, 1}, {7, 3, 79, 56, 1}, {8, 0, 79, 70, 2}, {8, 1, 79, 70, 2}, {9, 2, 79, 70, 1}, {9, 3, 79, 70, 1}, {10, 0, 79, 70, 2}, {10, 2, 79, 70, 2}, {11, 1, 79, 70, 2}, {11, 3, 79, 70, 1}, {12, 0, 79, 70, 2}, {12, 3, 79, 70, 1}, {13, 1, 79, 70, 2}, {13, 2, 79, 70, 3}, {14, 2, 79, 70, 2}, {14, 3, 79, 70, 1}}};

    /**
     * Two groups of three-value rows. In both, the first value equals the row's index, so a row
     * can be found either by position or by its number. Group 0 has 16 rows: the second value is
     * 5000 except in row 1, where it is 1000, and the third value goes 50, 70, 80, 50 and then is
     * 4 for rows 4 to 15. Group 1 has 15 rows whose second value steps from 60000 up to 160000 but
     * drops to 110000 at row 12, after two rows of 120000. Its third value rises overall from 3 to
     * 20 but dips at rows 2, 4 and 13.
     */
    static int[][][] waveTable = {
        {{0, 5000, 50}, {1, 1000, 70}, {2, 5000, 80}, {3, 5000, 50}, {4, 5000, 4}, {5, 5000, 4}, {6, 5000, 4}, {7, 5000, 4}, {8, 5000, 4}, {9, 5000, 4}, {10, 5000, 4}, {11, 5000, 4}, {12, 5000, 4}, {13, 5000, 4}, {14, 5000, 4}, {15, 5000, 4}},
        {{0, 60000, 3}, {1, 60000, 5}, {2, 60000, 3}, {3, 60000, 6}, {4, 60000, 4}, {5, 60000, 5}, {6, 60000, 8}, {7, 60000, 11}, {8, 90000, 12}, {9, 90000, 13}, {10, 120000, 14}, {11, 120000, 15}, {12, 110000, 16}, {13, 160000, 15}, {14, 160000, 20}}};

    /**
     * Seventeen pairs sorted by their first value. The first values 2, 3, 4, 7 and 9 occur once
     * each, while 12, 13 and 14 occur four times each. For each of those three, the second values
     * come in the same order: 0, 4, 1, 2. Second values stay between 0 and 4, and first values
     * stay within 0 to 14. A search that stops at the first match for 12, 13 or 14 finds only the
     * entry with 0.
     */
    static int[][] positionTable = {{2, 2}, {3, 2}, {4, 0}, {7, 1}, {9, 1}, {12, 0}, {12, 4}, {12, 1}, {12, 2}, {13, 0}, {13, 4}, {13, 1}, {13, 2}, {14, 0}, {14, 4}, {14, 1}, {14, 2}};

    /**
     * The constructor's only work is these two steps, and their order matters. buildSpawnTable
     * reads StageLayout's static fields, so the layout for GameCanvas.missionIndex has to be created
     * first. If the two calls were swapped, the rows would take whatever values those fields held
     * before this layout was made. The parameter i is not read.
     */
    public StageData(int i) {
        // The new object is not stored anywhere; this call runs only so that StageLayout is set up
        // for GameCanvas.missionIndex before the table below reads it.
        new StageLayout(GameCanvas.missionIndex);
        // The fresh array assigned to the static field replaces the table for every reader that
        // looks it up through StageData.spawnTable afterwards. A reader that kept a reference to
        // the earlier array keeps the earlier values. The ints are copied out of StageLayout and
        // GameCanvas as the array is built, so later changes to those fields do not reach the
        // table until another StageData is constructed.
        buildSpawnTable();
    }

    // Rows start with the stage number followed by x and y; most positions come from the current layout.
    private static void buildSpawnTable() {
        // Group 0's position scales with the screen. On a 240 by 320 screen, x is 240*50/100 = 120
        // and y is 320*45/100 = 144. Multiplying before dividing matters, since 45/100 alone would
        // be 0 in integer math; a height of 175 gives 7875/100 = 78. In group 1, index 16 is 1
        // only in the two rightX rows of each stage's opening four and in rows whose y is
        // giantFlippedY or heavyFlippedY. Rows ending in 0 carry 21 or 22 at index 15 and 1000 to
        // 7000 at index 6. Rows ending in 1 carry 3 to 8 at index 6.
        spawnTable = new int[][][] {
{{0,GameCanvas.screenWidth*50/100,GameCanvas.screenHeight*45/100,13,11,1, 0,11,0,11,0,6,0, 0,0,0,0, 2, 0,0,0}},
{
{0,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{0,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{0,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{0,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{0,-35,StageLayout.backdropY,StageLayout.cloudSprite,StageLayout.cloudSprite,1, 0,StageLayout.cloudSprite,StageLayout.cloudSprite,StageLayout.cloudSprite,2,3,0, 20,0,0, 0, 2},
{0,41,StageLayout.backdropY,StageLayout.hillSprite,StageLayout.hillSprite,1, 0,StageLayout.hillSprite,StageLayout.hillSprite,StageLayout.hillSprite,2,3,0, 20,0,0, 0, 2},
{0,40,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,1000,21, 0,0},
{0,-36,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,2000,21, 0,0},
{0,0,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{0,113,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{0,-1,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,3000,22, 0,0},
{0,103,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,1000,22, 0,0},
{1,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{1,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{1,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{1,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{1,79,StageLayout.backdropY,StageLayout.cloudSprite,StageLayout.cloudSprite,1, 0,StageLayout.cloudSprite,StageLayout.cloudSprite,StageLayout.cloudSprite,2,3,0, 20,0,0, 0, 2},
{1,8,StageLayout.backdropY,StageLayout.hillSprite,StageLayout.hillSprite,1, 0,StageLayout.hillSprite,StageLayout.hillSprite,StageLayout.hillSprite,2,3,0, 20,0,0, 0, 2},
{1,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 8,0,9,3,3,2,1, 1,1000,0, 0,1},
{1,StageLayout.rightX,StageLayout.smallUnitY,11,3,0, 4,0,9,3,2,2,1, 2,1000,0, 0,1},
{1,60,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{1,-9,StageLayout.groundY,1,1,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{1,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 5,1,10,4,2,2,1, 6,1000,0, 0,1},
{1,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 4,2,11,5,2,2,1, 4,1000,0, 0,1},
{2,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{2,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{2,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{2,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{2,10,StageLayout.backdropY,StageLayout.treeSprite,StageLayout.treeSprite,1, 0,StageLayout.treeSprite,StageLayout.treeSprite,StageLayout.treeSprite,2,3,0, 20,0,0, 0, 2},
{2,89,StageLayout.backdropY,StageLayout.bushSprite,StageLayout.bushSprite,1, 0,StageLayout.bushSprite,StageLayout.bushSprite,StageLayout.bushSprite,2,3,0, 20,0,0, 0, 2},
{2,-28,StageLayout.groundY,3,3,1, 0,0,0,0,0,5,0, 7,0,0, 0, 2},
{2,70,StageLayout.groundY,1,1,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{2,StageLayout.leftX,StageLayout.giantY,64,24,1, 3,27,0,0,1,2,3, 10,6000,0, 0,1},
{2,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,3,2,1, 3,2000,0, 0,1},
{2,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,2,2,1, 4,2000,0, 0,1},
{2,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,2,2,1, 4,5000,0, 0,1},
{3,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{3,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{3,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{3,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{3,-38,StageLayout.backdropY,StageLayout.rockSprite,StageLayout.rockSprite,1, 0,StageLayout.rockSprite,StageLayout.rockSprite,StageLayout.rockSprite,2,3,0, 20,0,0, 0, 2},
{3,75,StageLayout.backdropY,StageLayout.bushSprite,StageLayout.bushSprite,1, 0,StageLayout.bushSprite,StageLayout.bushSprite,StageLayout.bushSprite,2,3,0, 20,0,0, 0, 2},
{3,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 5,4000,0, 0,1},
{3,88,StageLayout.groundY,1,1,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{3,4,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{3,StageLayout.leftX,StageLayout.titanY,65,25,1, 3,29,0,0,1,2,3, 10,6000,0, 0,1},
{3,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 5,1,10,4,3,2,1, 3,2000,0, 0,1},
{3,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,2,2,1, 2,2000,0, 0,1},
{3,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,2,2,1, 4,5000,0, 0,1},
{3,StageLayout.leftX,StageLayout.largeUnitY,34,5,0, 6,2,11,5,3,2,1, 4,2000,0, 0,1},
{4,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{4,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{4,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{4,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{4,54,StageLayout.backdropY,StageLayout.stumpSprite,StageLayout.stumpSprite,1, 0,StageLayout.stumpSprite,StageLayout.stumpSprite,StageLayout.stumpSprite,2,3,0, 20,0,0, 0, 2},
{4,StageLayout.leftX,StageLayout.heavyY,41,24,1, 5,17,0,0,1,2,2, 10,1000,0, 0,1},
{4,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 5,0,9,3,3,2,1, 1,2000,0, 0,1},
{4,100,StageLayout.foregroundY,21,21,1, 0,21,21,21,2,3,0, 20,0,0, 0, 2},
{4,41,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{4,4,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2,2},
{4,65,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,4000,21, 0,0},
{4,-4,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,3000,22, 0,0},
{4,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 4,2,11,5,2,2,1, 4,2000,0, 0,1},
{5,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{5,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{5,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{5,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{5,-33,StageLayout.backdropY,17,17,1, 0,17,17,17,2,3,0, 20,0,0, 0, 2},
{5,72,StageLayout.backdropY,20,20,1, 0,20,20,20,2,3,0, 20,0,0, 0, 2},
{5,91,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,2000,21, 0,0},
{5,-33,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,2000,21, 0,0},
{5,StageLayout.rightX,StageLayout.smallUnitY,11,3,0, 4,0,9,3,2,2,1, 2,6000,0, 0,1},
{5,22,StageLayout.groundY,1,1,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{5,3,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,3000,22, 0,0},
{5,58,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{5,91,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{5,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 4,2,11,5,2,2,1, 4,2000,0, 0,1},
{6,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{6,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{6,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{6,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{6,8,StageLayout.backdropY,StageLayout.cloudSprite,StageLayout.cloudSprite,1, 0,StageLayout.cloudSprite,StageLayout.cloudSprite,StageLayout.cloudSprite,2,3,0, 20,0,0, 0, 2},
{6,70,StageLayout.backdropY,StageLayout.grassSprite,StageLayout.grassSprite,1, 0,StageLayout.grassSprite,StageLayout.grassSprite,StageLayout.grassSprite,2,3,0, 20,0,0, 0, 2},
{6,77,StageLayout.smallUnitY,11,3,0, 4000,0,9,3,0,2,1, 5,2000,21, 0,0},
{6,StageLayout.rightX,StageLayout.smallUnitY,11,3,0, 7,0,9,3,2,2,1, 2,6000,0, 0,1},
{6,22,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,4000,21, 0,0},
{6,-8,StageLayout.groundY,1,1,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{6,60,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{6,-8,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,3000,22, 0,0},
{6,53,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,3000,22, 0,0},
{6,95,StageLayout.foregroundY,21,21,1, 0,21,21,21,2,3,0, 20,0,0, 0, 2},
{6,StageLayout.leftX,StageLayout.largeUnitY,34,5,0, 4,2,11,5,3,2,1, 4,2000,0, 0,1},
{7,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{7,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{7,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{7,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{7,83,StageLayout.backdropY,StageLayout.bushSprite,StageLayout.bushSprite,1, 0,StageLayout.bushSprite,StageLayout.bushSprite,StageLayout.bushSprite,2,3,0, 20,0,0, 0, 2},
{7,20,StageLayout.backdropY,StageLayout.treeSprite,StageLayout.treeSprite,1, 0,StageLayout.treeSprite,StageLayout.treeSprite,StageLayout.treeSprite,2,3,0, 20,0,0, 0, 2},
{7,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 5,6000,0, 0,1},
{7,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 4,0,9,3,3,2,1, 1,3000,0, 0,1},
{7,-5,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{7,StageLayout.rightX,StageLayout.giantFlippedY,64,24,1, 3,27,0,0,0,2,3, 10,4000,1, 1,1},
{7,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,3,2,1, 3,6000,0, 0,1},
{7,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,2,2,1, 4,2000,0, 0,1},
{7,33,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{7,45,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{7,58,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{7,95,StageLayout.foregroundY,25,25,1, 0,25,25,25,2,3,0, 20,0,0, 0, 2},
{7,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,0,2,1, 3,6000,0, 0,1},
{7,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,2,2,1, 2,4000,0, 0,1},
{8,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{8,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{8,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{8,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{8,50,StageLayout.backdropY,StageLayout.rockSprite,StageLayout.rockSprite,1, 0,StageLayout.rockSprite,StageLayout.rockSprite,StageLayout.rockSprite,2,3,0, 20,0,0, 0, 2},
{8,-16,StageLayout.backdropY,StageLayout.rockSprite,StageLayout.rockSprite,1, 0,StageLayout.rockSprite,StageLayout.rockSprite,StageLayout.rockSprite,2,3,0, 20,0,0, 0, 2},
{8,77,StageLayout.smallUnitY,11,3,0, 4000,0,9,3,0,2,1, 5,2000,21, 0,0},
{8,10,StageLayout.smallUnitY,11,3,0, 4000,0,9,3,0,2,1, 5,6000,21, 0,0},
{8,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 5,4000,0, 0,1},
{8,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 1,10000,0, 0,1},
{8,45,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{8,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,3,2,1, 3,8000,0, 0,1},
{8,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,2,2,1, 4,12000,0, 0,1},
{8,100,StageLayout.foregroundY,24,24,1, 0,24,24,24,2,3,0, 20,0,0, 0, 2},
{8,-30,StageLayout.foregroundY,21,21,1, 0,21,21,21,2,3,0, 20,0,0, 0, 2},
{8,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,0,2,1, 3,5000,0, 0,1},
{8,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,2,2,1, 2,2000,0, 0,1},
{9,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{9,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{9,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{9,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{9,-37,StageLayout.backdropY,StageLayout.hillSprite,StageLayout.hillSprite,1, 0,StageLayout.hillSprite,StageLayout.hillSprite,StageLayout.hillSprite,2,3,0, 20,0,0, 0, 2},
{9,25,StageLayout.backdropY,StageLayout.stumpSprite,StageLayout.stumpSprite,1, 0,StageLayout.stumpSprite,StageLayout.stumpSprite,StageLayout.stumpSprite,2,3,0, 20,0,0, 0, 2},
{9,92,StageLayout.backdropY,StageLayout.cloudSprite,StageLayout.cloudSprite,1, 0,StageLayout.cloudSprite,StageLayout.cloudSprite,StageLayout.cloudSprite,2,3,0, 20,0,0, 0, 2},
{9,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 5,4000,0, 0,1},
{9,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 1,2000,0, 0,1},
{9,-5,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{9,StageLayout.rightX,StageLayout.giantFlippedY,64,24,1, 3,27,0,0,0,2,3, 10,4000,1, 1,1},
{9,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,3,2,1, 3,2000,0, 0,1},
{9,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,2,2,1, 4,2000,0, 0,1},
{9,50,StageLayout.foregroundY,24,24,1, 0,24,24,24,2,3,0, 20,0,0, 0, 2},
{9,95,StageLayout.foregroundY,25,25,1, 0,25,25,25,2,3,0, 20,0,0, 0, 2},
{9,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,0,2,1, 3,5000,0, 0,1},
{9,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,2,2,1, 2,2000,0, 0,1},
{10,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{10,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{10,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{10,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{10,75,StageLayout.backdropY,StageLayout.bushSprite,StageLayout.bushSprite,1, 0,StageLayout.bushSprite,StageLayout.bushSprite,StageLayout.bushSprite,2,3,0, 20,0,0, 0, 2},
{10,-8,StageLayout.backdropY,StageLayout.bushSprite,StageLayout.bushSprite,1, 0,StageLayout.bushSprite,StageLayout.bushSprite,StageLayout.bushSprite,2,3,0, 20,0,0, 0, 2},
{10,StageLayout.rightX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,2,2,1, 5,4000,0, 0,1},
{10,83,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 2,2000,21, 0,0},
{10,0,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 4,2000,21, 0,0},
{10,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,3,2,1, 3,2000,0, 0,1},
{10,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,2,2,1, 4,2000,0, 0,1},
{10,-36,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{10,8,StageLayout.foregroundY,22,22,1, 0,22,22,22,2,3,0, 20,0,0, 0, 2},
{10,95,StageLayout.foregroundY,25,25,1, 0,25,25,25,2,3,0, 20,0,0, 0, 2},
{10,42,StageLayout.foregroundY,25,25,1, 0,25,25,25,2,3,0, 20,0,0, 0, 2},
{10,StageLayout.leftX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,1,2,1, 3,5000,0, 0,1},
{10,StageLayout.leftX,StageLayout.largeUnitY,34,5,0, 6,2,11,5,3,2,1, 2,2000,0, 0,1},
{11,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{11,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{11,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{11,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{11,96,StageLayout.backdropY,StageLayout.stumpSprite,StageLayout.stumpSprite,1, 0,StageLayout.stumpSprite,StageLayout.stumpSprite,StageLayout.stumpSprite,2,3,0, 20,0,0, 0, 2},
{11,15,StageLayout.backdropY,StageLayout.grassSprite,StageLayout.grassSprite,1, 0,StageLayout.grassSprite,StageLayout.grassSprite,StageLayout.grassSprite,2,3,0, 20,0,0, 0, 2},
{11,45,StageLayout.backdropY,StageLayout.cloudSprite,StageLayout.cloudSprite,1, 0,StageLayout.cloudSprite,StageLayout.cloudSprite,StageLayout.cloudSprite,2,3,0, 20,0,0, 0, 2},
{11,-37,StageLayout.backdropY,StageLayout.hillSprite,StageLayout.hillSprite,1, 0,StageLayout.hillSprite,StageLayout.hillSprite,StageLayout.hillSprite,2,3,0, 20,0,0, 0, 2},
{11,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 5,4000,0, 0,1},
{11,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 4,0,9,3,3,2,1, 1,2000,0, 0,1},
{11,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,3,2,1, 3,2000,0, 0,1},
{11,StageLayout.rightX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,2,2,1, 4,2000,0, 0,1},
{11,42,StageLayout.foregroundY,21,21,1, 0,21,21,21,2,3,0, 20,0,0, 0, 2},
{11,95,StageLayout.foregroundY,25,25,1, 0,25,25,25,2,3,0, 20,0,0, 0, 2},
{11,-12,StageLayout.foregroundY,25,25,1, 0,25,25,25,2,3,0, 20,0,0, 0, 2},
{11,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,0,2,1, 3,5000,0, 0,1},
{11,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,2,2,1, 2,2000,0, 0,1},
{12,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{12,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{12,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{12,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{12,StageLayout.leftX,StageLayout.heavyY,41,24,1, 5,17,0,0,1,2,2, 10,3000,0, 0,1},
{12,StageLayout.rightX,StageLayout.heavyFlippedY,41,24,1, 5,17,0,0,0,2,2, 10,7000,0, 1,1},
{12,-40,StageLayout.backdropY,StageLayout.rockSprite,StageLayout.rockSprite,1, 0,StageLayout.rockSprite,StageLayout.rockSprite,StageLayout.rockSprite,2,3,0, 20,0,0, 0, 2},
{12,50,StageLayout.backdropY,StageLayout.bushSprite,StageLayout.bushSprite,1, 0,StageLayout.bushSprite,StageLayout.bushSprite,StageLayout.bushSprite,2,3,0, 20,0,0, 0, 2},
{12,55,StageLayout.smallUnitY,11,3,0, 4000,0,9,3,0,2,1, 5,3000,21, 0,0},
{12,0,StageLayout.smallUnitY,11,3,0, 3000,0,9,3,0,2,1, 5,2000,21, 0,0},
{12,-26,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,1000,21, 0,0},
{12,StageLayout.rightX,StageLayout.smallUnitY,11,3,0, 7,0,9,3,2,2,1, 5,2000,0, 0,1},
{12,-30,StageLayout.groundY,3,3,1, 0,0,0,0,0,5,0, 7,0,0, 0, 2},
{12,40,StageLayout.groundY,2,2,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{12,105,StageLayout.groundY,1,1,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{12,StageLayout.rightX,StageLayout.giantFlippedY,64,24,1, 3,27,0,0,0,2,3, 10,4000,1, 1,1},
{12,StageLayout.leftX,StageLayout.colossusY,66,26,1, 3,29,0,0,1,2,3, 10,6000,0, 0,1},
{12,90,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,3000,22, 0,0},
{12,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 5,1,10,4,3,2,1, 3,2000,0, 0,1},
{12,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 6,1,10,4,1,2,1, 3,2000,0, 0,1},
{12,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 6,2,11,5,0,2,1, 3,3000,0, 0,1},
{13,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{13,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{13,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{13,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{13,StageLayout.rightX,StageLayout.heavyY,41,24,1, 5,17,0,0,0,2,2, 10,3000,0, 0,1},
{13,StageLayout.leftX,StageLayout.heavyFlippedY,41,24,1, 7,17,0,0,1,2,2, 10,7000,0, 1,1},
{13,-10,StageLayout.backdropY,StageLayout.stumpSprite,StageLayout.stumpSprite,1, 0,StageLayout.stumpSprite,StageLayout.stumpSprite,StageLayout.stumpSprite,2,3,0, 20,0,0, 0, 2},
{13,-40,StageLayout.backdropY,StageLayout.grassSprite,StageLayout.grassSprite,1, 0,StageLayout.grassSprite,StageLayout.grassSprite,StageLayout.grassSprite,2,3,0, 20,0,0, 0, 2},
{13,40,StageLayout.backdropY,StageLayout.hillSprite,StageLayout.hillSprite,1, 0,StageLayout.hillSprite,StageLayout.hillSprite,StageLayout.hillSprite,2,3,0, 20,0,0, 0, 2},
{13,110,StageLayout.backdropY,StageLayout.flowerSprite,StageLayout.flowerSprite,1, 0,StageLayout.flowerSprite,StageLayout.flowerSprite,StageLayout.flowerSprite,2,3,0, 20,0,0, 0, 2},
{13,-36,StageLayout.smallUnitY,11,3,0, 3000,0,9,3,0,2,1, 5,2000,21, 0,0},
{13,60,StageLayout.smallUnitY,11,3,0, 5000,0,9,3,0,2,1, 5,4000,21, 0,0},
{13,90,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{13,30,StageLayout.groundY,2,2,1, 0,0,0,0,0,5,0, 5,0,0, 0, 2},
{13,-30,StageLayout.groundY,3,3,1, 0,0,0,0,0,5,0, 7,0,0, 0, 2},
{13,StageLayout.rightX,StageLayout.giantFlippedY,64,24,1, 3,27,0,0,0,2,3, 10,4000,1, 1,1},
{13,StageLayout.leftX,StageLayout.colossusY,66,26,1, 3,29,0,0,1,2,3, 10,6000,0, 0,1},
{13,90,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,3000,22, 0,0},
{13,20,StageLayout.mediumUnitY,20,4,0, 7000,1,10,4,0,2,1, 4,4000,22, 0,0},
{13,-20,StageLayout.mediumUnitY,20,4,0, 3000,1,10,4,0,2,1, 4,5000,22, 0,0},
{14,StageLayout.leftX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 10,0,0, 0, 2},
{14,StageLayout.leftX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 11,0,0, 0, 2},
{14,StageLayout.rightX,StageLayout.upperY,StageLayout.upperSprite,StageLayout.upperSprite,1, 0,StageLayout.upperSprite,StageLayout.upperSprite,StageLayout.upperSprite,2,3,0, 12,0,0, 1, 2},
{14,StageLayout.rightX,StageLayout.lowerY,StageLayout.lowerSprite,StageLayout.lowerSprite,1, 0,StageLayout.lowerSprite,StageLayout.lowerSprite,StageLayout.lowerSprite,2,3,0, 13,0,0, 1, 2},
{14,StageLayout.rightX,StageLayout.heavyY,41,24,1, 5,17,0,0,0,2,2, 10,3000,0, 0,1},
{14,StageLayout.leftX,StageLayout.heavyFlippedY,41,24,1, 7,17,0,0,1,2,2, 10,7000,0, 1,1},
{14,-40,StageLayout.backdropY,StageLayout.hillSprite,StageLayout.hillSprite,1, 0,StageLayout.hillSprite,StageLayout.hillSprite,StageLayout.hillSprite,2,3,0, 20,0,0, 0, 2},
{14,80,StageLayout.backdropY,StageLayout.treeSprite,StageLayout.treeSprite,1, 0,StageLayout.treeSprite,StageLayout.treeSprite,StageLayout.treeSprite,2,3,0, 20,0,0, 0, 2},
{14,0,StageLayout.backdropY,18,18,1, 0,18,18,18,2,3,0, 20,0,0, 0, 2},
{14,-36,StageLayout.smallUnitY,11,3,0, 1000,0,9,3,0,2,1, 5,3000,21, 0,0},
{14,50,StageLayout.smallUnitY,11,3,0, 2000,0,9,3,0,2,1, 5,4000,21, 0,0},
{14,100,StageLayout.smallUnitY,11,3,0, 3000,0,9,3,0,2,1, 5,5000,21, 0,0},
{14,StageLayout.leftX,StageLayout.smallUnitY,11,3,0, 6,0,9,3,3,2,1, 5,4000,0, 0,1},
{14,50,StageLayout.groundY,0,0,1, 0,0,0,0,0,5,0, 4,0,0, 0, 2},
{14,StageLayout.rightX,StageLayout.giantFlippedY,64,24,1, 3,27,0,0,0,2,3, 10,4000,1, 1,1},
{14,StageLayout.leftX,StageLayout.colossusY,66,26,1, 3,29,0,0,1,2,3, 10,6000,0, 0,1},
{14,StageLayout.leftX,StageLayout.mediumUnitY,20,4,0, 4,1,10,4,3,2,1, 3,2000,0, 0,1},
{14,40,StageLayout.mediumUnitY,20,4,0, 2000,1,10,4,0,2,1, 4,4000,22, 0,0},
{14,90,StageLayout.foregroundY,25,25,1, 0,25,25,25,2,3,0, 20,0,0, 0, 2},
{14,-40,StageLayout.foregroundY,21,21,1, 0,21,21,21,2,3,0, 20,0,0, 0, 2},
{14,StageLayout.rightX,StageLayout.largeUnitY,34,5,0, 5,2,11,5,0,2,1, 3,5000,0, 0,1},
}
        };
    }
}
