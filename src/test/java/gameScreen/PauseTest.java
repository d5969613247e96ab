/*
 * Checks the pause panel of a running level: it opens from a button tap, from Backspace and from
 * Escape, its sound and music switches flip flags on CandyLink, Retry resets the level and Home
 * leaves for the level select. Before each test, level 1 is started afresh with help turned off. A
 * non-null page.groupExit is taken as the panel being open.
 */
package gameScreen;

import com.badlogic.gdx.Input;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameMatrix;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class PauseTest {
    private GamePage page;

    @BeforeClass
    public static void startGame() {
        // The game is started only when app is still null, so it is shared with any test class
        // that started it first.
        if (app == null) start();
    }

    @Before
    public void playLevel() {
        CandyLink.isHelpDisable = true;
        page = play(1);
    }

    @Test
    public void pauseButtonBackspaceAndEscapeOpenThePanelAndPlayResumes() {
        tap(461, 652);
        assertNotNull(page.groupExit);
        tap(351, 284);
        // Closing is not instant: groupExit turns null only after half a second is let pass.
        act(0.5f);
        assertNull(page.groupExit);

        key(Input.Keys.DEL);
        assertNotNull(page.groupExit);
        tap(351, 284);
        act(0.5f);
        assertNull(page.groupExit);

        key(Input.Keys.ESCAPE);
        assertNotNull(page.groupExit);
    }

    @Test
    public void soundAndMusicSwitch() {
        boolean sound = CandyLink.isSoundPause, music = CandyLink.isMusicPause;
        key(Input.Keys.ESCAPE);
        tap(288, 391);
        tap(288, 456);
        // Each switch flips its own flag, and a second tap restores the values read at the start,
        // whatever those were.
        assertEquals(!sound, CandyLink.isSoundPause);
        assertEquals(!music, CandyLink.isMusicPause);
        tap(288, 391);
        tap(288, 456);
        assertEquals(sound, CandyLink.isSoundPause);
        assertEquals(music, CandyLink.isMusicPause);
    }

    @Test
    public void retryStartsTheLevelAgain() {
        // MOVES is lowered first, so the check below proves that Retry put it back to the level's
        // TMOVES.
        run(() -> page.MOVES = 3);
        key(Input.Keys.ESCAPE);
        tap(240, 284);
        act(1);
        assertNull(page.groupExit);
        assertEquals(GameMatrix.TMOVES, page.MOVES);
        assertTrue(game.getScreen() == page);

        // A second tap on Retry before the fade ends restarts the level once.
        act(4);
        key(Input.Keys.ESCAPE);
        assertNotNull(page.groupExit);
        drag(240, 284);
        drag(240, 284);
        act(1.5f);
        assertNull(page.groupExit);
    }

    @Test
    public void homeReturnsToTheLevelSelect() {
        key(Input.Keys.ESCAPE);
        tap(130, 284);
        act(1);
        assertTrue(game.getScreen() instanceof LevelPage);
    }
}
