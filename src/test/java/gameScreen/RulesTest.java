/*
 * Tests game rules by calling GamePage methods directly instead of through touches: the pass or
 * fail verdict for each mode, the fall and refill into emptied cells, and the hint search. Each
 * test starts from level 1 and overwrites GameMatrix state (MODE, goals, locks, matrix) in place.
 * A hole is made by removing an image from the scene and writing -1 into its cell. Lock positions
 * in alTeddyPos follow row * 10 + column, as 20 for (2,0) and 43 for (4,3).
 */
package gameScreen;

import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class RulesTest {
    private GamePage page;

    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Before
    public void playLevel() {
        CandyLink.isHelpDisable = true;
        page = play(1);
    }

    /** Sets mode, score, moves, time and each goal's target and progress, then asks for the result. */
    private String result(int mode, int score, int moves, int time, int... targetAndDone) {
        return run(() -> {
            GameMatrix.MODE = mode;
            // With TSCORE at 100, a score of 100 meets it and 99 falls short.
            GameMatrix.TSCORE = 100;
            page.SCORE = score;
            page.MOVES = moves;
            page.TIME = time;
            GameMatrix.alCollectTSize.clear();
            GameMatrix.alCollectCrntSize.clear();
            // The varargs come in pairs, target then progress, one pair per goal; an odd count
            // would read past the end.
            for (int k = 0; k < targetAndDone.length; k += 2) {
                GameMatrix.alCollectTSize.add(targetAndDone[k]);
                GameMatrix.alCollectCrntSize.add(targetAndDone[k + 1]);
            }
            return page.isLevelPassFailNothing();
        });
    }

    @Test
    public void passAndFailPerMode() {
        // Mode 0 passes once the score is met, even with moves left, fails at zero moves below the
        // score, and gives null while moves remain.
        assertEquals("pass", result(0, 100, 3, 0));
        assertEquals("fail", result(0, 99, 0, 0));
        assertNull(result(0, 99, 1, 0));

        // Mode 1 runs on TIME, which plays the part that MOVES plays in mode 0.
        assertEquals("pass", result(1, 100, 0, 5));
        assertEquals("fail", result(1, 99, 0, 0));
        assertNull(result(1, 99, 0, 1));

        // In modes 2 and 3 the goals count as well: a met score with 4 of 5 collected still fails
        // at zero moves.
        assertEquals("pass", result(2, 100, 1, 0, 5, 5));
        assertEquals("fail", result(2, 100, 0, 0, 5, 4));
        assertNull(result(2, 100, 1, 0, 5, 4));
        assertEquals("fail", result(3, 100, 0, 0, 5, 4));

        // Every goal must be met: one goal at 2 of 3 keeps the result null.
        assertEquals("pass", result(6, 100, 1, 0, 5, 5, 3, 3));
        assertNull(result(6, 100, 1, 0, 5, 5, 3, 2));
        assertEquals("fail", result(7, 100, 0, 0, 5, 5, 3, 3, 2, 1));
        assertEquals("pass", result(9, 100, 2, 0, 64, 64));

        // Any entry in alTeddyDetails, even a null one, counts as a teddy still hidden in mode 4;
        // once both lists are cleared, the same call passes.
        run(() -> GameMatrix.alTeddyDetails.add(null));
        assertEquals("fail", result(4, 100, 0, 0));
        assertNull(result(4, 100, 2, 0));
        run(() -> {
            GameMatrix.alTeddyDetails.clear();
            GameMatrix.alTeddyPos.clear();
            return null;
        });
        assertEquals("pass", result(4, 100, 2, 0));
        assertEquals("pass", result(8, 100, 2, 0, 1, 1));
    }

    private void hole(int... cells) {
        run(() -> {
            for (int k = 0; k < cells.length; k += 2) {
                // alTotalObj is indexed row * 8 + column.
                GameImage img = page.alTotalObj.get(cells[k] * 8 + cells[k + 1]);
                img.remove();
                GameMatrix.matrix[cells[k]][cells[k + 1]] = -1;
            }
            return null;
        });
    }

    @Test
    public void candiesFallIntoHolesAndNewOnesFillFromAbove() {
        int[][] b = noGroupBoard();
        b[7][5] = b[7][6] = b[7][7] = 5;    // a group, so the refilled board is not shuffled
        setBoard(page, b);
        int[] column = new int[8];
        for (int i = 0; i < 8; i++) column[i] = GameMatrix.matrix[i][0];
        // Empties the three bottom cells of column 0 plus (0,3) in the top row.
        hole(5, 0, 6, 0, 7, 0, 0, 3);
        assertTrue(run(page::isShiftingHappens));
        // Five candies, rows 0 to 4 of column 0, fall three rows: row i of tempMatrix must hold
        // what row i - 3 held.
        assertEquals(5, page.shiftCounter);
        assertEquals(5, run(() -> {
            int moved = 0;
            for (int i = 3; i < 8; i++) if (page.tempMatrix[i][0] == column[i - 3]) moved++;
            return moved;
        }).intValue());
        // Four new candies are needed, one for each hole.
        assertEquals(4, page.fillingCounter);
        run(() -> {
            // Called in this order: shift check, then the sums for shifting and filling, then the
            // fill itself.
            page.isShiftingHappens();
            page.calculateShiftingFilling();
            page.filling(false);
            return null;
        });
        act(1);
        Set<Integer> cells = new HashSet<>();
        for (int i = 0; i < 8; i++) for (int j = 0; j < 8; j++) assertTrue(GameMatrix.matrix[i][j] > 0);
        run(() -> {
            page.groupObject.getChildren().forEach(a -> {
                if (a instanceof GameImage) {
                    GameImage img = (GameImage) a;
                    // Keying each image by i * 10 + j proves that no two images share a cell; 64
                    // keys means every cell has one.
                    assertTrue(cells.add(img.i * 10 + img.j));
                    assertEquals(GameMatrix.matrix[img.i][img.j], img.value);
                }
            });
            return null;
        });
        assertEquals(64, cells.size());
        // The bottom of column 0 now holds what row 4 held before the fall.
        assertEquals(column[4], GameMatrix.matrix[7][0]);
    }

    @Test
    public void onlyTheTopRowEmptyMeansNoShift() {
        hole(0, 0, 0, 5);
        // Holes in the top row have nothing above them to fall, so nothing shifts and both are
        // filled from above.
        assertFalse(run(page::isShiftingHappens));
        assertEquals(2, page.fillingCounter);
    }

    @Test
    public void aLockAboveAHoleHoldsItsColumn() {
        run(() -> {
            GameMatrix.MODE = 8;
            GameMatrix.alTeddyPos.clear();
            GameMatrix.alTeddyPos.add(20);
            return null;
        });
        hole(3, 0);
        assertFalse(run(page::isShiftingHappens));
        // The lock at (2,0) sits over the hole at (3,0): nothing shifts into it and nothing is
        // counted for filling.
        assertEquals(0, page.fillingCounter);
    }

    private Set<String> hintCells() {
        return run(() -> {
            Set<String> cells = new HashSet<>();
            // Joins the two indexes as digits, so "22" stands for (2,2).
            for (GameImage img : page.alHint) cells.add("" + img.i + img.j);
            return cells;
        });
    }

    @Test
    public void hintFindsGroupsOfThreeTouchingInEightDirections() {
        int[][] b = noGroupBoard();
        b[2][2] = b[3][3] = b[4][2] = 5;    // diagonal bend
        setBoard(page, b);
        // (2,2), (3,3) and (4,2) each touch the next at a corner, which makes them one group and a
        // single entry in alposList.
        assertEquals(1, (int) run(page::hint));
        assertEquals(new HashSet<>(Arrays.asList("22", "33", "42")), hintCells());
        assertEquals(1, page.alposList.size());

        b = noGroupBoard();
        b[2][2] = b[3][3] = 5;             // a pair is no group
        setBoard(page, b);
        // Two touching candies are not enough for a group.
        assertEquals(0, (int) run(page::hint));
    }

    @Test
    public void lockedCellsTakeNoPartInHints() {
        int[][] b = noGroupBoard();
        b[4][2] = b[4][3] = b[4][4] = 5;
        setBoard(page, b);
        run(() -> {
            GameMatrix.MODE = 8;
            GameMatrix.alTeddyPos.clear();
            GameMatrix.alTeddyPos.add(43);
            return null;
        });
        // The lock at (4,3) splits the row, so neither end has a group of three.
        assertEquals(0, (int) run(page::hint));
    }

    @Test
    public void tutorialHintIsFixed() {
        CandyLink.isHelpDisable = false;
        CandyLink.helpVal = 0;
        List<String> cells = new ArrayList<>();
        // The help flags are restored in finally, so later tests run with help off even if this
        // one fails.
        try {
            int[][] b = noGroupBoard();
            b[7][0] = b[7][1] = b[7][2] = 5;
            setBoard(page, b);
            run(page::hint);
            cells.addAll(hintCells());
        } finally {
            CandyLink.isHelpDisable = true;
            CandyLink.helpVal = 2;
        }
        // The tutorial hint is (3,2) to (3,4), the link that the tutorial test draws on level 0,
        // and not the row of fives planted in row 7.
        assertEquals(new HashSet<>(Arrays.asList("32", "33", "34")), new HashSet<>(cells));
    }
}
