/*
 * Tests boosters on level 1 through the headless harness. A booster dragged onto the board is paid
 * for and scores, a booster unlocked by a pass works on the next level, a locked or unaffordable
 * booster does nothing, and each booster selects its own cells. Before every test, help is off,
 * ten levels are open and there are 100 coins. All of this state is static, so it is shared with
 * the other test classes running in the same game.
 */
package gameScreen;

import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class BoosterTest {
    private GamePage page;

    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Before
    public void coins() {
        CandyLink.isHelpDisable = true;
        CandyLink.OPEN = 10;
        CandyLink.COIN = 100;
    }

    /**
     * Encodes each selected cell as row*10+col, so (5,2) becomes 52. A true last argument is the
     * drop; the final check below shows that false is the drag still in progress.
     */
    private Set<Integer> selected(int booster, int row, int col) {
        return run(() -> {
            page.boosterDragWork(booster, row, col, true);
            Set<Integer> cells = new HashSet<>();
            for (GameImage img : page.alCrntObj) cells.add(img.i * 10 + img.j);
            return cells;
        });
    }

    @Test
    public void aBoosterDraggedOntoTheBoardClearsAndIsPaid() {
        page = play(1);
        // Cell (7,0) sits at x 51+54*0=51 and y 575-54*7=197, the same formula link() uses.
        drag(78, 107, 60, 150, 51, 197);    // booster one onto cell (7,0)
        act(3);
        assertEquals(100 - CandyLink.boosterCost[0], CandyLink.COIN);
        // Booster one selects a single cell, and that one cell scores 10.
        assertEquals(10, page.SCORE);
        // The cleared cell has been refilled, so no hole is left behind.
        for (int[] r : GameMatrix.matrix) for (int v : r) assertTrue(v > 0);
    }

    @Test
    public void aBoosterUnlockedByAPassWorksOnTheLevelNextStarts() {
        // OPEN starts one below booster one's unlock value of 2, and COIN is 10.
        CandyLink.OPEN = CandyLink.boosterUnlock[0] - 1;
        CandyLink.COIN = 10;
        page = play(1);
        int[][] b = noGroupBoard();
        // noGroupBoard's row 7 alternates 3 and 4, so three 5s make the only link on the board.
        b[7][0] = b[7][1] = b[7][2] = 5;
        setBoard(page, b);
        run(() -> {
            // One move left at 490 points, so this link is the last move and ends the level.
            page.SCORE = 490;
            page.MOVES = 1;
            return null;
        });
        link(7, 0, 7, 1, 7, 2);
        act(4);
        // The pass raised the coins from 10 to 15.
        assertEquals(15, CandyLink.COIN);
        tap(324, 271);    // Next
        act(5);
        drag(78, 107, 60, 150, 51, 197);    // booster one onto cell (7,0)
        act(3);
        // The booster cost 5, so 15-5 leaves 10.
        assertEquals(15 - CandyLink.boosterCost[0], CandyLink.COIN);
        assertEquals(10, page.SCORE);
    }

    @Test
    public void lockedOrUnpaidBoostersDoNothing() {
        // With OPEN at 0, booster one is still locked.
        CandyLink.OPEN = 0;
        page = play(1);
        drag(78, 107, 60, 150, 51, 197);
        act(3);
        assertEquals(100, CandyLink.COIN);
        assertEquals(0, page.SCORE);

        CandyLink.OPEN = 10;
        // One coin short: 4 coins against a cost of 5.
        CandyLink.COIN = CandyLink.boosterCost[0] - 1;
        page = play(1);
        drag(78, 107, 60, 150, 51, 197);
        act(3);
        assertEquals(CandyLink.boosterCost[0] - 1, CandyLink.COIN);
        assertEquals(0, page.SCORE);
    }

    @Test
    public void eachBoosterSelectsItsCells() {
        page = play(1);
        int[][] b = noGroupBoard();
        // noGroupBoard holds only types 1 to 4, so these two 5s are the only cells of their type.
        b[0][0] = 5;
        b[6][7] = 5;
        setBoard(page, b);
        assertEquals(Set.of(44), selected(1, 4, 4));
        // Booster two takes a block reaching up and right from the cell: from (5,2) it covers rows
        // 5 to 3 and columns 2 to 4. At (1,7) it is cut off at the top and right edges, leaving
        // only 17 and 7.
        assertEquals(Set.of(52, 53, 54, 42, 43, 44, 32, 33, 34), selected(2, 5, 2));
        assertEquals(Set.of(17, 7), selected(2, 1, 7));
        // Booster three takes row 2 and column 3: 8+8 cells minus the shared (2,3) gives 15.
        Set<Integer> cross = selected(3, 2, 3);
        assertEquals(15, cross.size());
        assertTrue(cross.contains(3) && cross.contains(73) && cross.contains(20) && cross.contains(27));
        // Booster four takes every cell of the tapped cell's type, here both 5s.
        assertEquals(Set.of(0, 67), selected(4, 0, 0));
        // While dragging, the one-cell booster only marks its cell.
        assertTrue(run(() -> {
            page.boosterDragWork(1, 4, 4, false);
            return page.alCrntObj.isEmpty();
        }));
    }
}
