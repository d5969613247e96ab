/*
 * Tests level data from GameMatrix.getMatrixThings and tile choice in BoardBorder. It sets up
 * levels 0 to 200 and checks each board's size, candy range, mode and goals. It then pins the
 * exact goals of a few levels and builds borders for tiny boards to check tile names and
 * positions. getMatrixThings fills static fields on GameMatrix and GamePage, so each check reads
 * what the last call left there. Border building runs on the game thread and takes textures from
 * the game's asset manager.
 */
package gameScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import gameLibrary.BoardBorder;
import gameLibrary.GameMatrix;
import gameLibrary.LevelMatrix;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class LevelSetupTest {
    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Test
    public void everyLevelSetsUpOnItsBoard() {
        // Covers 201 levels, 0 to 200 inclusive.
        for (int level = 0; level <= 200; level++) {
            GameMatrix.getMatrixThings(level);
            String at = "level " + level;
            assertEquals(at, 8, GamePage.row);
            assertEquals(at, 8, GamePage.col);
            for (int[] r : GameMatrix.matrix) for (int v : r) assertTrue(at, v >= 1 && v <= 5);
            assertTrue(at, GameMatrix.MODE >= 0 && GameMatrix.MODE <= 9);
            assertTrue(at, GameMatrix.TSCORE > 0);
            // Mode 1 is timed and needs a time limit; every other mode needs moves.
            assertTrue(at, GameMatrix.MODE == 1 ? GameMatrix.TTIME > 0 : GameMatrix.TMOVES > 0);
            // Modes 5, 6 and 7 have 1, 2 and 3 goals; mode 6, for example, gives 6-4=2. Every
            // other mode has one goal.
            int goals = GameMatrix.MODE >= 5 && GameMatrix.MODE <= 7 ? GameMatrix.MODE - 4 : 1;
            // Every mode from 2 up except 4 lists a size for each goal, and the last of them must
            // be positive.
            if (GameMatrix.MODE >= 2 && GameMatrix.MODE != 4) {
                assertEquals(at, goals, GameMatrix.alCollectTSize.size());
                assertTrue(at, GameMatrix.alCollectTSize.get(goals - 1) > 0);
            }
            if (GameMatrix.MODE == 4) {
                assertFalse(at, GameMatrix.alTeddyPos.isEmpty());
                for (int k = 0; k < GameMatrix.alTeddyPos.size(); k++) {
                    // A position encodes row*10+col, and a teddy of type t has size t-6. The check
                    // keeps the teddy inside the board as it reaches up and right: for p=23 and
                    // type 9, size 3 gives 2-3+1=0 and 3+3-1=5<8.
                    int p = GameMatrix.alTeddyPos.get(k), size = GameMatrix.alCollectType.get(k) - 6;
                    assertTrue(at, p / 10 - size + 1 >= 0 && p % 10 + size - 1 < 8);
                }
            }
        }
        // Each call builds a new array, so GameMatrix writing into one board leaves the next one
        // untouched.
        assertNotSame(LevelMatrix.getMatrix(3), LevelMatrix.getMatrix(3));
    }

    @Test
    public void levelsZeroAndFourKeepTheirCandies() {
        GameMatrix.getMatrixThings(0);
        // assertArrayEquals compares the rows element by element, not by reference.
        assertArrayEquals(LevelMatrix.getMatrix(0), GameMatrix.matrix);
        assertEquals(GameMatrix.matrix[3][2], GameMatrix.matrix[3][3]);
        assertEquals(GameMatrix.matrix[3][3], GameMatrix.matrix[3][4]);
        GameMatrix.getMatrixThings(4);
        assertArrayEquals(LevelMatrix.getMatrix(4), GameMatrix.matrix);
        assertEquals(GameMatrix.matrix[1][2], GameMatrix.matrix[2][2]);
        assertEquals(GameMatrix.matrix[2][2], GameMatrix.matrix[3][2]);
    }

    @Test
    public void goalsPerMode() {
        GameMatrix.getMatrixThings(4);           // chocolate on row 1 and column 2
        assertEquals(2, GameMatrix.MODE);
        assertEquals(Arrays.asList(15), GameMatrix.alCollectTSize);
        // Positions are row*10+col: 10 is (1,0), 17 is (1,7), 2 is (0,2) and 72 is (7,2).
        assertTrue(GameMatrix.alTeddyPos.containsAll(Arrays.asList(10, 17, 2, 72)));
        GameMatrix.getMatrixThings(5);           // chocolate in the first and last columns
        assertEquals(Arrays.asList(16), GameMatrix.alCollectTSize);
        GameMatrix.getMatrixThings(7);           // two teddies
        assertEquals(Arrays.asList(10, 23), GameMatrix.alTeddyPos);
        assertEquals(Arrays.asList(8, 9), GameMatrix.alCollectType);
        assertEquals(Arrays.asList(2), GameMatrix.alCollectTSize);
        GameMatrix.getMatrixThings(9);           // two candy types
        assertEquals(Arrays.asList(15, 20), GameMatrix.alCollectTSize);
        // The second candy type is exactly two above the first.
        assertEquals(GameMatrix.alCollectType.get(0) + 2, (int) GameMatrix.alCollectType.get(1));
        GameMatrix.getMatrixThings(10);          // three candy types
        assertEquals(Arrays.asList(1, 3, 4), GameMatrix.alCollectType);
        GameMatrix.getMatrixThings(12);          // locked rows 4 and 5
        assertEquals(8, GameMatrix.MODE);
        assertEquals(Arrays.asList(16), GameMatrix.alCollectTSize);
        GameMatrix.getMatrixThings(14);          // fill every cell
        // 64 is every cell of the 8x8 board.
        assertEquals(Arrays.asList(64), GameMatrix.alCollectTSize);
    }

    private List<String> border(int[][] board) {
        return run(() -> {
            Group g = border(board, 0);
            List<String> tiles = new ArrayList<>();
            for (Actor a : g.getChildren()) {
                String f = texture(a);
                // Cuts a texture path down to the tile name: "tiles/e10.png" keeps characters 6 up
                // to length-4, giving "e10".
                tiles.add(f.substring(6, f.length() - 4));
            }
            return tiles;
        });
    }

    private Group border(int[][] board, float gap) {
        Group g = new Group();
        // Lays the border out from x 0, y 500 with a 54-unit block.
        BoardBorder.border(board, g, 0, 500, gap, 54, game.manager);
        return g;
    }

    @Test
    public void borderPicksTilesByOpenSides() {
        // The expected lists follow the order in which BoardBorder adds tiles to the group, so
        // they pin that order as well.
        assertEquals(Arrays.asList("e0"), border(new int[][]{{1}}));
        assertEquals(Arrays.asList("e1", "e2", "e3", "e4"), border(new int[][]{{1, 1}, {1, 1}}));
        assertEquals(Arrays.asList("e10", "e14", "e11"), border(new int[][]{{1, 1, 1}}));
        assertEquals(Arrays.asList("e13", "e12"), border(new int[][]{{1}, {1}}));
        // A hole closed on all four sides gets a filler tile.
        assertEquals("e0", border(new int[][]{{1, 1, 1}, {1, 0, 1}, {1, 1, 1}}).get(4));
        // With a gap, a left-end tile stands at its cell, less the overhang, as the others do.
        assertEquals(10 - 5.4f, run(() -> border(new int[][]{{1, 1}}, 10).getChildren().get(0).getX()), 0.01f);
        // The fourth tile sits one block and two gaps across: 54+2*10=74.
        assertEquals(54 + 2 * 10, run(() -> border(new int[][]{{1, 1}, {1, 0}, {1, 1}}, 10).getChildren().get(3).getX()), 0.01f);
    }
}
