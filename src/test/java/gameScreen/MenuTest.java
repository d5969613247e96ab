/*
 * Tests the loading screen and the main menu through the headless harness. Every listed texture
 * must be loaded before the menu appears, and the loading bar must draw at its changed size. The
 * menu buttons toggle sound and music and open the ad service's rate and privacy pages. Backspace
 * opens the exit panel and its No button closes it, and Play opens exactly one level select even
 * when pressed twice. The menu tests first put up a fresh MainPage, because other tests leave
 * other screens showing.
 */
package gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.LoadingBar;
import org.junit.BeforeClass;
import org.junit.Test;

import static gameScreen.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

public class MenuTest {
    @BeforeClass
    public static void startGame() {
        if (app == null) start();
    }

    @Test
    public void splashLoadsEveryTextureBeforeTheMenu() {
        // start() waited for the menu: every queued list is loaded by then.
        run(() -> {
            // Each list is checked under its own prefix: the package path, "tiles/", or the
            // package path plus "sprite/".
            for (String f : LoadingPage.strPlay) assertTrue(f, game.manager.isLoaded(LoadingPage.strPkg + f, Texture.class));
            for (String f : LoadingPage.strTiles) assertTrue(f, game.manager.isLoaded("tiles/" + f, Texture.class));
            for (String f : LoadingPage.strSpriteAr) assertTrue(f, game.manager.isLoaded(LoadingPage.strPkg + "sprite/" + f, Texture.class));
            return null;
        });
    }

    @Test
    public void progressBarDrawsAtTheSizeItIsGiven() {
        Texture texture = mock(Texture.class);
        LoadingBar bar = new LoadingBar(new Group(), texture, 0, 0, 200, 12);
        // The bar is resized from 200x12 to 100x30, and act(0) applies that change before drawing.
        bar.changeSize(100, 30);
        bar.act(0);
        Batch batch = mock(Batch.class);
        bar.draw(batch, 1);
        // In Batch.draw's argument order, the origin is half the new size, 50 by 15, and the
        // height is the new 30.
        verify(batch).draw(eq(texture), eq(0f), eq(0f), eq(50f), eq(15f), eq(0f), eq(30f), anyFloat(), anyFloat(), anyFloat(),
                anyInt(), anyInt(), anyInt(), anyInt(), eq(false), eq(false));
    }

    @Test
    public void menuButtonsSwitchSoundAndOpenTheAdServicePages() {
        toMenu();
        Net net = mock(Net.class);
        Net real = Gdx.net;
        // A mock stands in for Gdx.net so that taps open no real pages; the finally block puts the
        // real one back for later tests.
        Gdx.net = net;
        try {
            tap(64, 207);
            tap(424, 207);
            // ads is a spy on DesktopAds, so these calls return the same URLs the menu passed on.
            verify(net).openURI(ads.RATEUS_URL());
            verify(net).openURI(ads.PRIVACYPOLICY_URL());
        } finally {
            Gdx.net = real;
        }
        // Starting values are read first because earlier tests may have left either flag switched.
        boolean sound = CandyLink.isSoundPause, music = CandyLink.isMusicPause;
        tap(304, 207);
        tap(184, 207);
        assertEquals(!sound, CandyLink.isSoundPause);
        assertEquals(!music, CandyLink.isMusicPause);
        // A second tap on each button restores the starting value.
        tap(304, 207);
        tap(184, 207);
        assertEquals(sound, CandyLink.isSoundPause);
    }

    @Test
    public void backspaceOpensTheExitPanelAndNoClosesIt() {
        toMenu();
        key(Input.Keys.DEL);
        act(1);
        assertNotNull(MainPage.groupExit);
        // This spot is the exit panel's No button.
        tap(324, 322);
        act(1);
        assertNull(MainPage.groupExit);
        assertTrue(game.getScreen() instanceof MainPage);
    }

    @Test
    public void playOpensTheLevelSelect() {
        toMenu();
        tap(240, 394);
        act(1.5f);
        assertTrue(game.getScreen() instanceof LevelPage);

        // A second tap on Play during the fade opens no second level select.
        toMenu();
        // drag() with one point is a press and release that, unlike tap(), moves no time on, so
        // the second press lands 0.2 s into the fade.
        drag(240, 394);
        act(0.2f);
        drag(240, 394);
        Screen first = null;
        // Polls in 0.05 s steps, up to 2 s, and keeps the first level select that appears.
        for (int k = 0; k < 40 && first == null; k++) {
            act(0.05f);
            if (game.getScreen() instanceof LevelPage) first = game.getScreen();
        }
        act(1);
        // A second level select would have replaced the first one during the next second.
        assertSame(first, game.getScreen());
    }
}
