/*
 * Checks which progress outlives the app. After stop() and launch(), the open level, coins, a star
 * count, helpVal and isHelpDisable come back. start() instead begins with nothing opened and the
 * tutorial on.
 */
package gameScreen;

import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import org.junit.Test;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class RestartTest {
    @Test
    public void progressSurvivesARestart() {
        if (app == null) start();
        CandyLink.OPEN = 4;
        CandyLink.COIN = 42;
        CandyLink.starar[3] = 2;
        CandyLink.helpVal = 2;
        CandyLink.isHelpDisable = true;
        stop();
        // Zeroed between stop and launch, so the checks pass only if launch brings the saved
        // values back.
        CandyLink.OPEN = CandyLink.COIN = CandyLink.starar[3] = CandyLink.helpVal = 0;
        CandyLink.isHelpDisable = false;
        launch();
        assertEquals(4, CandyLink.OPEN);
        assertEquals(42, CandyLink.COIN);
        assertEquals(2, CandyLink.starar[3]);
        assertEquals(2, CandyLink.helpVal);
        assertTrue(CandyLink.isHelpDisable);
    }

    @Test
    public void aFreshStartOpensOnlyLevelOneWithTheTutorialOn() {
        // Stopped first so that start() runs on a game that is not running.
        if (app != null) stop();
        CandyLink.OPEN = 7;
        CandyLink.helpVal = 2;
        CandyLink.isHelpDisable = true;
        start();
        assertEquals(0, CandyLink.OPEN);
        assertEquals(0, CandyLink.COIN);
        assertEquals(0, CandyLink.helpVal);
        assertFalse(CandyLink.isHelpDisable);
    }
}
