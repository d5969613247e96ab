/*
 * Tests the level select through the headless harness: tile textures and labels, paging by buttons
 * and swipes, the last page, the escape key, and taps on open and locked tiles. Before each test,
 * levels up to 3 are open, the first two levels hold 2 and 3 stars, and a fresh LevelPage is
 * opened. Helpers find the page group as the parent of the actor named "0" and the button group as
 * the stage child right after it, so they depend on that child order.
 */
package gameScreen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class LevelSelectTest {
    private Group pages;
    private Group buttons;

    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Before
    public void openLevelSelect() {
        CandyLink.OPEN = 3;
        CandyLink.starar[0] = 2;
        CandyLink.starar[1] = 3;
        open();
    }

    private void open() {
        run(() -> {
            game.setScreen(new LevelPage(stage, game.manager, bgStage));
            pages = stage.getRoot().findActor("0").getParent();
            // The button group is found by its position: it is the stage child straight after the
            // page group.
            buttons = (Group) stage.getRoot().getChildren().get(stage.getRoot().getChildren().indexOf(pages, true) + 1);
            return null;
        });
    }

    private int page() {
        // The page group moves 480 per page, so an x of -960 rounds to page 2.
        return run(() -> Math.round(-pages.getX() / 480));
    }

    private boolean backShown() {
        // Child 0 of the button group is the back button and child 1 is next.
        return run(() -> buttons.getChildren().get(0).isVisible());
    }

    private boolean nextShown() {
        return run(() -> buttons.getChildren().get(1).isVisible());
    }

    @Test
    public void openLevelsAreNumberedOthersLockedPassedOnesStarred() {
        run(() -> {
            int open = 0, locked = 0;
            for (Actor a : pages.getChildren()) {
                // Only named images count as level tiles. With OPEN 3, levels 0 to 3 give 4 open
                // tiles and the other 196 are locked.
                if (a instanceof Image && a.getName() != null && !a.getName().isEmpty()) {
                    if (texture(a).endsWith("/unlock.png")) open++;
                    if (texture(a).endsWith("/lock.png")) locked++;
                }
            }
            assertEquals(4, open);
            assertEquals(196, locked);
            Actor tile = pages.findActor("1");
            // Tile "1" is labelled "2", so names count from 0 and labels from 1. The label's user
            // object is the star image, a 3-star for starar[1]=3.
            assertEquals("2", ((com.badlogic.gdx.scenes.scene2d.ui.Label) tile.getUserObject()).getText().toString());
            Actor star = (Actor) ((Actor) tile.getUserObject()).getUserObject();
            assertTrue(texture(star).endsWith("3star.png"));
            // Level 2 has no stars saved, so its label holds no star image.
            assertNull(((Actor) pages.findActor("2").getUserObject()).getUserObject());
            return null;
        });
    }

    @Test
    public void buttonsAndSwipesMoveOnePage() {
        assertEquals(0, page());
        assertFalse(backShown());
        // The button at x 408 is next and the one at x 72 is back.
        tap(408, 70);
        act(1.5f);
        assertEquals(1, page());
        assertTrue(backShown());
        tap(72, 70);
        act(1.5f);
        assertEquals(0, page());
        assertFalse(backShown());

        // A 300-pixel drag to the left swipes forward one page.
        drag(400, 120, 300, 120, 100, 120);
        act(1.5f);
        assertEquals(1, page());
        assertTrue(backShown());
        assertTrue(nextShown());
        drag(100, 120, 300, 120, 400, 120);
        act(1.5f);
        assertEquals(0, page());
        assertFalse(backShown());
        // A swipe back on page 0 leaves the page unchanged.
        drag(100, 120, 300, 120, 400, 120);
        act(1.5f);
        assertEquals(0, page());
        // A short drag is no swipe.
        drag(300, 120, 290, 120);
        act(1.5f);
        assertEquals(0, page());
    }

    @Test
    public void lastPageHidesNextAndOpensOnTheNewestLevelsPage() {
        // With the newest open level at 185, the select opens on page 9, the last one, and next is
        // hidden.
        CandyLink.OPEN = 185;
        open();
        assertEquals(9, page());
        assertFalse(nextShown());
        drag(100, 120, 300, 120, 100, 120, 50, 120);
        act(1.5f);
        assertEquals(9, page());
        // Static state outlives the test, so OPEN is reset here to keep 185 out of later test
        // classes.
        CandyLink.OPEN = 3;
    }

    @Test
    public void escapeReturnsToTheMenu() {
        key(Input.Keys.ESCAPE);
        act(1);
        assertTrue(game.getScreen() instanceof MainPage);
    }

    @Test
    public void tappingAnOpenLevelStartsIt() {
        // Level 1 is open because OPEN is 3, and tapping its tile sets LEVEL to 1.
        tap(296 - 112, 610);
        act(1);
        assertTrue(game.getScreen() instanceof GamePage);
        assertEquals(1, CandyLink.LEVEL);
    }

    @Test
    public void tappingALockedLevelDoesNothing() {
        // This spot holds a locked tile, so the screen stays the level select.
        tap(296, 400);
        act(1);
        assertTrue(game.getScreen() instanceof LevelPage);
    }
}
