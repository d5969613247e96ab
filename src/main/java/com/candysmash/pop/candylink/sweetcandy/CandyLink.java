/*
 * Sets up the game's shared state when create() runs. It loads every sound and the looping music,
 * builds fonts at several scales, reads saved progress from the "candylink" preferences into
 * static fields, and opens the loading screen on two 480x800 stretch viewports. Progress lives in
 * public static fields, so any code can read and change it, but nothing reaches the preferences
 * until saveData() runs, and dispose() calls it. The ad service arrives through the constructor,
 * before create(), and is kept static.
 */
package com.candysmash.pop.candylink.sweetcandy;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import gameLibrary.GameObjects;
import gameScreen.LoadingPage;

import java.util.Random;

/**
 * The game class: shared sounds, fonts, progress and the two stages every screen draws on, in a
 * 480x800 layout. The platform's launcher hands in the ad service.
 */
public class CandyLink extends Game {
    /**
     * Set at the start of create(); drawBg reads the asset manager through it, so drawBg must not
     * run before create().
     */
    public static CandyLink gameObj;
    public AssetManager manager;
    public static AdService ads;

    /**
     * These flags start false. create() reads only isHelpDisable from preferences, and saveData()
     * writes only that one, so the sound and music pauses are not saved.
     */
    public static boolean isMusicPause, isSoundPause, isHelpDisable, isOneByOneSprite;
    public static Music music;
    public static Sound soundClick, soundStar, soundTile, soundObjAdd, soundSpecial, soundPass, soundMatch, soundFail, soundCollect;

    /**
     * OPEN, COIN and helpVal are loaded and saved under their own keys. LEVEL is neither loaded
     * nor saved.
     */
    public static int OPEN, LEVEL, COIN, helpVal;
    // One entry per level that GameMatrix sets up (0 to 204).
    public static int[] starar = new int[205];
    public static int[] boosterCost = {5, 10, 15, 20};
    public static int[] boosterUnlock = {2, 4, 6, 8};
    public static Random randomObj = new Random();

    public static BitmapFont fontPlayHelp, fontPlayCollect, fontPlayTargetScr, fontPlaymove, fontPlayPassScore,
            fontPlayLevelNumber, fontLevelPage, fontBooster, fPlayspr1, fPlayspr2, fPlayspr3, fPlayspr4, fPlayspr5;

    private static final String FONT = "com/badlogic/gdx/utils/arial-15.fnt";
    private Preferences prefs;

    /**
     * Runs before create(). Because the service is kept in a static, a second CandyLink would
     * replace the first one's service.
     */
    public CandyLink(AdService ads) {
        CandyLink.ads = ads;
    }

    @Override
    public void create() {
        // Set before anything else, so any code create() reaches can already use the manager
        // through gameObj.
        gameObj = this;
        manager = new AssetManager();

        soundClick = newSound("click");
        soundStar = newSound("star");
        soundTile = newSound("tile");
        soundObjAdd = newSound("objadd");
        soundSpecial = newSound("special");
        soundPass = newSound("pass");
        soundMatch = newSound("match");
        soundFail = newSound("fail");
        soundCollect = newSound("collect");
        // The music is created and set to loop here, but it is not started.
        music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.wav"));
        music.setLooping(true);

        // Every font is this one bitmap font file at a different scale.
        fontPlayHelp = GameObjects.getFont(FONT, 1.3f);
        fontPlayCollect = GameObjects.getFont(FONT, 1.2f);
        fontPlayTargetScr = GameObjects.getFont(FONT, 1.5f);
        fontPlaymove = GameObjects.getFont(FONT, 2f);
        fontPlayPassScore = GameObjects.getFont(FONT, 2f);
        fontPlayLevelNumber = GameObjects.getFont(FONT, 1.2f);
        fontLevelPage = GameObjects.getFont(FONT, 2f);
        fontBooster = GameObjects.getFont(FONT, 1f);
        fPlayspr1 = GameObjects.getFont(FONT, 1.2f);
        fPlayspr2 = GameObjects.getFont(FONT, 1.2f);
        fPlayspr3 = GameObjects.getFont(FONT, 1.2f);
        fPlayspr4 = GameObjects.getFont(FONT, 1.2f);
        fPlayspr5 = GameObjects.getFont(FONT, 1.2f);

        // A missing key falls back to the default given, so a first run starts with no levels
        // open, no coins and no stars.
        prefs = Gdx.app.getPreferences("candylink");
        OPEN = prefs.getInteger("open", 0);
        COIN = prefs.getInteger("coin", 0);
        helpVal = prefs.getInteger("helpval", 0);
        isHelpDisable = prefs.getBoolean("helpdisable", false);
        // Reads one key per starar entry, "star0" up to "star204"; saveData() writes the same
        // keys.
        for (int i = 0; i < starar.length; i++) {
            starar[i] = prefs.getInteger("star" + i, 0);
        }

        // Both stages use the same 480x800 virtual size as the desktop window and stretch it to
        // the real screen. drawBg fills the second stage.
        Stage stage = new Stage(new StretchViewport(480, 800));
        Stage bgStage = new Stage(new StretchViewport(480, 800));
        setScreen(new LoadingPage(stage, manager, bgStage));
    }

    /**
     * Maps a short name to a file, for example "click" to sounds/click.wav.
     */
    private static Sound newSound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
    }

    /**
     * Shows the named texture from the manager full screen on the background stage.
     */
    public static void drawBg(String path, Stage bgStage) {
        // Clearing first removes the old background and anything else on bgStage, so backgrounds
        // never stack.
        bgStage.clear();
        GameObjects.getImage(bgStage, path, 0, 0, 480, 800, 1, 1, true, Touchable.disabled, gameObj.manager);
    }

    /**
     * Writes back every value create() read, under the same keys. flush() then makes the puts
     * persistent; until it runs they stay in memory.
     */
    public void saveData() {
        prefs.putInteger("open", OPEN);
        prefs.putInteger("coin", COIN);
        prefs.putInteger("helpval", helpVal);
        prefs.putBoolean("helpdisable", isHelpDisable);
        for (int i = 0; i < starar.length; i++) {
            prefs.putInteger("star" + i, starar[i]);
        }
        prefs.flush();
    }

    @Override
    public void dispose() {
        // Game.dispose() hides the current screen before progress is saved and the assets are
        // unloaded.
        super.dispose();
        // Coins paid or spent and stars won since the last save are kept too.
        saveData();
        // Assets are unloaded only after the save, so saving does not depend on them.
        LoadingPage.unloadAllAssets(manager);
    }
}
