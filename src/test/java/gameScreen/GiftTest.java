/*
 * Tests the gift offer on level pages. On level 6, watching the video adds 50 coins and saves
 * them. On level 8, the cross closes the offer without paying. Levels 7 and 4 build no gift group
 * at all. Each test starts with 10 coins and help off.
 */
package gameScreen;

import com.badlogic.gdx.Gdx;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;

public class GiftTest {
    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Before
    public void coins() {
        CandyLink.isHelpDisable = true;
        CandyLink.COIN = 10;
    }

    @Test
    public void watchingTheGiftVideoPaysFiftyCoinsAndSaves() {
        GamePage page = play(6);
        assertNotNull(page.giftGroup.getStage());
        tap(235, 229);
        assertEquals(60, (int) run(() -> CandyLink.COIN));
        // Reads the stored preferences rather than the field, so this passes only if the reward
        // was flushed.
        assertEquals(60, Gdx.app.getPreferences("candylink").getInteger("coin"));
        assertNull(page.giftGroup.getStage());
    }

    @Test
    public void theCrossClosesTheGiftWithoutPay() {
        GamePage page = play(8);
        tap(349, 584);
        act(1);
        assertNull(page.giftGroup.getStage());
        assertEquals(10, CandyLink.COIN);
    }

    @Test
    public void onlyEvenLevelsFromSixOfferAGift() {
        assertNull(play(7).giftGroup);
        assertNull(play(4).giftGroup);
    }
}
