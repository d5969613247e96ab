/*
 * First screen: loads three textures at once to draw a background and a progress bar. It then
 * queues every game texture, and render advances the AssetManager a step per frame while the bar
 * grows with progress. When progress reaches 1, it fades its group out and sets MainPage on the
 * same stages. The static name arrays and the load and unload helpers are also used by LevelPage
 * for its own textures. Hiding unloads only the three loading textures; the queued game textures
 * stay loaded for later screens.
 */
package gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;

import gameLibrary.GameObjects;
import gameLibrary.LoadingBar;

public class LoadingPage extends InputAdapter implements Screen {
	/**
	 * Folder prefix for most asset paths; tiles load from "tiles/" and sprites from strPkg +
	 * "sprite/".
	 */
	public static String strPkg = "candylink/";
	public static String[] strMainPage = { "menubg.jpg", "policy.png",
			"playbtnm.png", "ratebtn.png",
			"soff.png", "son.png", "moff.png", "mon.png", };
	/**
	 * Names for LevelPage, which loads them again in its constructor and unloads them in its
	 * dispose.
	 */
	public static String[] strLevelPage = { "levelbg.png", "light.png",
			"dark.png", "nextpage.png" };
	public static String[] strPlay = { "b0.png", "bonustime.png", "1c.png",
			"1r.png", "2c.png", "2r.png", "3c.png", "3r.png", "4c.png",
			"4r.png", "5c.png", "5r.png", "spr1.png", "spr2.png", "spr3.png",
			"spr4.png", "spr5.png", "vcoin.png", "streak.png", "glow.png",
			"sbonus.png", "bonuss.png", "b1.png", "b2.png", "b3.png",
			"blvl.png", "bpanel.png", "block.png", "coin.png", "match5.png",
			"trans.png", "brect.png", "bvert.png", "bcir.png", "collect.png",
			"bomb.png", "rc.png", "destroy.png", "obj.png", "hcontinue.png",
			"hpanel.png", "tpanel.png", "l5.png", "sd0.png", "sd1.png",
			"sd2.png", "ss0.png", "ss1.png", "ss2.png", "home.png",
			"play.png", "music.png", "sound.png", "on.png", "off.png",
			"base.png", "yes.png", "no.png", "close.png", "cross.png",
			"nextbtn.png", "outofmoves.png", "panelbase.png", "retrybtn.png",
			"score.png", "win.png", "lose.png", "pause.png", "l1.png",
			"hand.png", "l2.png", "l3.png", "fill.png", "l4.png", "playbg.jpg",
			"lock2.png", "teddyhide.png", "obs1.png", "obs2.png", "r0.png",
			"r1.png", "r2.png", "c0.png", "c1.png", "c2.png", "pmove.png",
			"ptime.png", "panelbar.png", "panelbar1.png", "choco.png",
			"teddy1.png", "teddy2.png", "teddy3.png", "check.png", "lock.png",
			"unlock.png", "1star.png", "2star.png", "3star.png", "levelbg.jpg",
			"point.png", "pinside.png", "rect.png", "shuffle.png", "bar.png",
			"paneltop.png", "transparent.png", "bound.png", "1.png", "2.png",
			"3.png", "4.png", "5.png", "35.png", "31.png", "32.png", "33.png",
			"34.png", "line25.png", "line21.png", "line22.png"
			, "line23.png", "line24.png", "line35.png", "line31.png",
			"line32.png", "line33.png", "line34.png", "light.png", "dark.png",
			"light1.png", "dark1.png", "light2.png", "dark2.png", "pausepanel.png"

	};// end String[]

	public static String[] strSpriteAr = { "spr1.png", "spr2.png", "spr3.png",
			"spr4.png", "exp00.png", "exp01.png", "exp02.png", "exp03.png",
			"exp04.png", "exp05.png", "exp06.png", "exp07.png", "exp08.png",
			"exp09.png", "exp10.png", "exp11.png", "exp12.png", "exp13.png",
			"exp14.png", };
	public static String[] strTiles = {
			"e0.png",
			"e1.png", "e2.png", "e3.png", "e4.png", "e5.png", "e6.png",
			"e7.png", "e8.png", "e9.png", "e10.png", "e11.png", "e12.png",
			"e13.png", "e14.png", "e15.png" };

	/**
	 * Fraction of queued assets loaded, 0 to 1, read from manager.getProgress() each frame.
	 */
	float progress;
	private LoadingBar progressBar;
	private Stage stage;
	private AssetManager manager;
	private Group group;
	private Stage bgStage;

	public LoadingPage(Stage stage, AssetManager manager, Stage bgStage) {
		this.stage = stage;
		this.manager = manager;
		group = new Group();
		this.stage.addActor(group);

		this.bgStage = bgStage;
	}

	@Override
	public void show() {
		stage.addAction(Actions.moveTo(0, 0));
		manager.load(strPkg + "loadingbg.jpg", Texture.class);
		manager.load(strPkg + "loading.png", Texture.class);
		manager.load(strPkg + "loading1.png", Texture.class);
		// The bar and frame below need these textures immediately, so these three load
		// synchronously.
		manager.finishLoading();
		manager.update();

		CandyLink.drawBg(strPkg + "loadingbg.jpg", bgStage);

		// These calls only queue; render's manager.update() loads them a piece per frame.
		loadTextureAssets(strPkg, strMainPage, manager);
		loadTextureAssets(strPkg, strLevelPage, manager);
		loadTextureAssets(strPkg, strPlay, manager);
		loadTextureAssets(strPkg + "sprite/", strSpriteAr, manager);
		loadTextureAssets("tiles/", strTiles, manager);
		GameObjects.getImage(group, strPkg + "loading1.png", 120, 360, 240,
				57.6f, 1f, 1f, true, Touchable.disabled, manager);
		// The bar sits on the same 120, 360, 240 by 57.6 rectangle as the frame image drawn under
		// it.
		progressBar = new LoadingBar(group, GameObjects.getAssetTexture(strPkg
				+ "loading.png", manager), 120, 360, 240, 57.6f);

		// Here the stage gets input before this screen's keyDown.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
		Gdx.input.setCatchBackKey(true);
	}

	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// Centers the camera on the 480-by-800 world; 240 and 400 are its half sizes.
		stage.getCamera().position.x = 240f;
		stage.getCamera().position.y = 400f;
		stage.getCamera().update();

		bgStage.getViewport().update(width, height);

	}

	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		bgStage.act();
		bgStage.draw();
		stage.act();
		stage.draw();
		manager.update();

		progress = manager.getProgress();
		if (progressBar != null) {
			// Passes progress times the bar width, e.g. 0.5 * 240 = 120.
			progressBar.setxy(progress * progressBar.getWidth());
		}

		// Requiring an empty action list keeps a new sequence from being queued every frame once
		// loading is done. The sequence fades out over 0.5 s, sets MainPage, then fades the group
		// back in.
		if (manager.getProgress() >= 1f && group.getActions().size == 0) {
			group.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions
					.run(new Runnable() {
						public void run() {
							CandyLink.gameObj.setScreen(new MainPage(stage, manager,
									bgStage));
						}
					}), Actions.fadeIn(0.5f))); // end sequence
		}
	}

	public void hide() {
		// libGDX Game.setScreen calls hide on the old screen, so switching away also disposes.
		dispose();
	}

	public void dispose() {
		// Only the loading textures are released; the game textures queued in show stay in the
		// manager.
		manager.unload(strPkg + "loadingbg.jpg");
		manager.unload(strPkg + "loading.png");
		manager.unload(strPkg + "loading1.png");
		if (group != null) {
			group.clear();
			group.remove();
		}
	}

	/**
	 * Queues each pkg + name, e.g. "candylink/" + "light.png". Nothing loads until update or
	 * finishLoading runs.
	 */
	public static void loadTextureAssets(String pkg, String[] strArr,
			AssetManager manager) {
		for (int j = 0; j < strArr.length; j++) {
			manager.load(pkg + strArr[j], Texture.class);
		}
	}

	public static void unloadTextureAssets(String pkg, String[] strArr,
			AssetManager manager) {
		for (int j = 0; j < strArr.length; j++) {
			manager.unload(pkg + strArr[j]);
		}
	}

	/**
	 * Shuts the game down: unloads the play textures found loaded, clears and disposes the
	 * manager, then exits the app. The manager cannot be used after this.
	 */
	public static void unloadAllAssets(AssetManager manager) {
		if (manager == null) {
			throw new RuntimeException("manager can not be null");
		}

		System.out.println("printing size of all arrays ");

		// unloading play assets
		for (int j = 0; j < strPlay.length; j++) {
			if (manager.isLoaded(strPlay[j]))
				manager.unload(strPlay[j]);
			manager.finishLoading();
		}
		manager.clear();
		manager.dispose();
		System.out.println("all the resources has been released by this game ");
		Gdx.app.exit();
	}

	public boolean keyDown(int keycode) {
		// Consumes every key, so back does nothing while loading.
		return true;
	}

	public void pause() {
	}

	public void resume() {
	}
}
