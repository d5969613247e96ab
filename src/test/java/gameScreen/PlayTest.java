/*
 * Exercises play on a level page: the goal panel, linking candies by dragging, scoring, refill,
 * hints, shuffling, striped candies and the first-play tutorial. Most tests replace the board
 * through setBoard with noGroupBoard(), a layout that the shuffle test shows holds no group, then
 * plant candies of type 5 so that only the planted cells can link. Assertions read GamePage fields
 * and GameMatrix.matrix directly, and reads of scene actors go through run. Before each test,
 * helpVal is set to 2 and help is disabled, so no tutorial shows; the last test turns it back on.
 */
package gameScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class PlayTest {
    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Before
    public void helpDone() {
        CandyLink.isHelpDisable = true;
        // 2 is the value the tutorial test sees once the tutorial is done, so each level plays as
        // for a player who has seen it.
        CandyLink.helpVal = 2;
    }

    /** The no-group board with one row of candies of type 5 from (7,0) to (7, n-1). */
    private GamePage boardWithFives(int level, int n) {
        GamePage page = play(level);
        int[][] b = noGroupBoard();
        // Row 7, columns 0 to n-1; n may be at most 8, since the board is eight cells wide
        // (alTotalObj is indexed row * 8 + column).
        for (int j = 0; j < n; j++) b[7][j] = 5;
        setBoard(page, b);
        return page;
    }

    private static boolean full() {
        return run(() -> {
            // A cell of zero or less counts as empty, so true means every cell holds a candy
            // again.
            for (int[] r : GameMatrix.matrix) for (int v : r) if (v <= 0) return false;
            return true;
        });
    }

    @Test
    public void goalPanelSlidesInAndATapSkipsIt() {
        GamePage page = run(() -> {
            CandyLink.LEVEL = 1;
            // Built directly rather than through play(), which the next test shows returns only
            // after the goal panel has gone, so the slide-in can be watched here.
            GamePage p = new GamePage(stage, game.manager, bgStage);
            game.setScreen(p);
            return p;
        });
        act(1.2f);
        // An x of 25 is where the panel must rest once it has slid in.
        assertTrue(run(() -> page.groupTarget.getChildren().size > 0 && page.groupTarget.getX() == 25));
        tap(240, 400);
        act(1.2f);
        assertEquals(0, (int) run(() -> page.groupTarget.getChildren().size));
        // Once the panel is gone, the booster group takes touches for its children only.
        assertEquals(Touchable.childrenOnly, page.groupBooster.getTouchable());
    }

    @Test
    public void goalPanelLeavesByItself() {
        GamePage page = play(1);
        assertEquals(0, (int) run(() -> page.groupTarget.getChildren().size));
    }

    @Test
    public void linkOfThreeClearsScoresSpendsAMoveAndRefills() {
        GamePage page = boardWithFives(1, 3);
        // The move is spent on release, before any animation; after act(2) the three cleared
        // candies score 3 x 10 = 30.
        link(7, 0, 7, 1, 7, 2);
        assertEquals(GameMatrix.TMOVES - 1, page.MOVES);
        act(2);
        assertEquals(30, page.SCORE);
        assertTrue(full());
        // 64 is the 8 x 8 board: every cleared image was replaced by the refill.
        assertEquals(64, (int) run(() -> countCandies(page)));
    }

    private static int countCandies(GamePage page) {
        int n = 0;
        for (Actor a : page.groupObject.getChildren()) if (a instanceof GameImage) n++;
        return n;
    }

    @Test
    public void linkOfTwoCancelsAtNoCost() {
        GamePage page = boardWithFives(1, 3);
        // Two candies make no link: moves, score and the first cell stay as they were, and the
        // selection is emptied.
        link(7, 0, 7, 1);
        act(2);
        assertEquals(GameMatrix.TMOVES, page.MOVES);
        assertEquals(0, page.SCORE);
        assertEquals(5, GameMatrix.matrix[7][0]);
        assertTrue(page.alCrntObj.isEmpty());
    }

    @Test
    public void linkTakesOnlyTouchingCandiesOfOneTypeAndUndoesOnTheWayBack() {
        GamePage page = boardWithFives(1, 2);
        int[][] b = noGroupBoard();
        b[7][0] = b[7][1] = b[6][2] = b[7][4] = 5;
        setBoard(page, b);
        int size = run(() -> {
            // Screen y counts down from the top of an 800-high view, so 800 - 197 is row 7 and 800
            // - 251 is row 6; columns are 54 pixels apart starting at x = 51.
            stage.touchDown(51, 800 - 197, 0, 0);
            stage.touchDragged(51 + 54, 800 - 197, 0);          // (7,1) same type, beside
            stage.touchDragged(51 + 108, 800 - 197, 0);         // (7,2) another type
            stage.touchDragged(51 + 216, 800 - 197, 0);         // (7,4) same type, not touching
            return page.alCrntObj.size();
        });
        // Only (7,0) and (7,1) are held: the cell of another type and the same-type cell two
        // columns away are both passed over.
        assertEquals(2, size);
        size = run(() -> {
            stage.touchDragged(51 + 108, 800 - 251, 0);         // (6,2) diagonal
            return page.alCrntObj.size();
        });
        // (6,2) joins because it touches (7,1) at a corner.
        assertEquals(3, size);
        size = run(() -> {
            stage.touchDragged(51 + 54, 800 - 197, 0);          // back onto (7,1)
            return page.alCrntObj.size();
        });
        // Dragging back onto the previous candy drops the last one; a single line is left, between
        // the two held candies.
        assertEquals(2, size);
        assertEquals(1, page.alLine.size());
        run(() -> stage.touchUp(51 + 54, 800 - 197, 0, 0));
        act(1);
        // Releasing with only two held cancels the link, so no move is spent.
        assertEquals(GameMatrix.TMOVES, page.MOVES);
    }

    @Test
    public void aGroupPulsesAfterThreeSeconds() {
        GamePage page = play(1);
        // The board that play(1) lays out already has a group of at least three for the hint.
        assertTrue(page.alHint.size() >= 3);
        act(3.5f);
        // Each hinted candy must have an action running once more than three seconds have passed.
        for (GameImage img : page.alHint) assertTrue(run(() -> img.getActions().size > 0));
    }

    @Test
    public void boardWithoutAGroupIsShuffled() {
        GamePage page = play(1);
        setBoard(page, noGroupBoard());
        run(() -> {
            // Called directly so that this group-less board is handled at once.
            page.hintAndShufflingWork();
            return null;
        });
        // Sorting both flattened boards compares their values as a multiset: the shuffle only
        // rearranges candies. The hint count of 1 then shows that the new layout has a group, and
        // each image's value must match its cell.
        int[] before = Arrays.stream(noGroupBoard()).flatMapToInt(Arrays::stream).sorted().toArray();
        int[] after = Arrays.stream(GameMatrix.matrix).flatMapToInt(Arrays::stream).sorted().toArray();
        assertArrayEquals(before, after);
        assertEquals(1, (int) run(page::hint));
        for (GameImage img : page.alTotalObj) assertEquals(GameMatrix.matrix[img.i][img.j], img.value);
    }

    @Test
    public void linkOfSixMakesAStripedCandy() {
        GamePage page = boardWithFives(1, 6);
        link(7, 0, 7, 1, 7, 2, 7, 3, 7, 4, 7, 5);
        act(3);
        assertTrue(run(() -> {
            for (Actor a : page.groupObject.getChildren()) {
                // A value in the teens with an animation attached is what the test takes as the
                // new striped candy.
                if (a instanceof GameImage && ((GameImage) a).value / 10 == 1 && ((GameImage) a).animation != null) return true;
            }
            return false;
        }));
    }

    @Test
    public void linkingAStripedCandyClearsItsRowOrColumn() {
        GamePage page = boardWithFives(1, 3);
        // Cell (7,1) becomes 15; linked with the fives, it clears its row, the eight candies that
        // the next comment counts.
        page.alTotalObj.get(7 * 8 + 1).value = 15;
        link(7, 0, 7, 1, 7, 2);
        act(2);
        assertEquals(150, page.SCORE);   // eight candies: 3 x 10 + 3 x 20 + 2 x 30

        page = boardWithFives(1, 3);
        // With 25 the clear runs down the column instead: eight candies plus the two other fives,
        // 220 points.
        page.alTotalObj.get(7 * 8 + 1).value = 25;
        link(7, 0, 7, 1, 7, 2);
        act(2);
        assertEquals(220, page.SCORE);   // a column of eight and two more
    }

    @Test
    public void firstPlayTutorialLeadsTheFirstLinkThenShowsContinue() {
        CandyLink.isHelpDisable = false;
        CandyLink.helpVal = 0;
        // Level 0 with helpVal 0 starts the tutorial: the hand shows and only three cells are
        // touchable.
        GamePage page = play(0);
        assertTrue(page.groupHelp.isVisible());
        assertTrue(run(() -> page.groupHelp.getChildren().select(a -> texture(a).endsWith("hand.png")).iterator().next().isVisible()));
        assertEquals(3, page.alTouchEligibleObject.size());
        link(3, 2, 3, 3, 3, 4);
        act(2.5f);
        // The guided link moves helpVal from 0 to 1 and scores 30 as usual, but the help group
        // stays up until the Continue tap sets helpVal to 2 and disables help.
        assertEquals(1, CandyLink.helpVal);
        assertEquals(30, page.SCORE);
        assertTrue(page.groupHelp.isVisible());
        tap(240, 473);
        assertEquals(2, CandyLink.helpVal);
        assertTrue(CandyLink.isHelpDisable);
        assertFalse(page.groupHelp.isVisible());

        GamePage again = play(0);
        // Playing level 0 again shows no help content.
        assertFalse(again.groupHelp.isVisible() && again.groupHelp.getChildren().size > 0);
    }
}
