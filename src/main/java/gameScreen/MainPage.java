/*
 * Shows the main menu screen: a play button, a row of rate, music, sound and policy buttons, and a
 * title image, all in one group on a shared stage, over a background drawn on a second stage. A
 * single listener on that group finds the tapped child by its name and runs that button's action
 * through a queued runnable. Music and sound state lives in static flags on CandyLink that the
 * buttons flip. The back, Escape and DEL keys slide in an exit panel with yes and no buttons. The
 * static isBackPressed flag and the group's touchable setting together keep taps and key presses
 * from starting a second action while one is pending.
 */
package gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;

import gameLibrary.GameObjects;

import static com.badlogic.gdx.math.Interpolation.bounce;
import static com.badlogic.gdx.math.Interpolation.swing;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class MainPage extends InputAdapter implements Screen {
    /**
     * Shared guard: true while a menu action is pending or the exit panel is open. keyDown will
     * not open a panel while it is set.
     */
    public static boolean isBackPressed;
    /**
     * The exit panel. It is non-null only while the panel is on screen or sliding, and exitWork
     * builds a new one only when this is null.
     */
    public static Group groupExit;
    public Stage stage;
    public AssetManager manager;
    /**
     * Holds every menu button and the title, so a single listener and a single setTouchable call
     * cover the whole menu.
     */
    Group groupCommon;
    private Stage bgStage;
    private Texture titleTexture;

    public MainPage(Stage stage, AssetManager manager, Stage bgStage) {
        this.stage = stage;
        this.manager = manager;
        groupCommon = new Group();
        groupCommon.setSize(480, 800);
        // The origin is set to the centre, so any scale action on the group pivots around its
        // middle, 240 by 400.
        groupCommon.setOrigin(groupCommon.getWidth() / 2, groupCommon.getHeight() / 2);
        this.stage.addActor(groupCommon);
        this.bgStage = bgStage;
    }

    @Override
    public void show() {
        // Each button gets a name, such as play, rate, mon or pp. The touch listener below picks
        // the action by that name, so a renamed image no longer responds.
        GameObjects.getImage(groupCommon, LoadingPage.strPkg + "playbtnm.png", 123, 344, 235, 101, 1, 1, true, Touchable.enabled, "play", manager);


        GameObjects.getImage(groupCommon, LoadingPage.strPkg + "ratebtn.png", 18, 160, 92, 95, 1, 1, true, Touchable.enabled, "rate", manager);

        // The music and sound buttons take both their image and their name from the current flag:
        // music paused gives moff.png and the name moff. The toggle code later relies on the name
        // matching the shown state.
        GameObjects.getImage(groupCommon, LoadingPage.strPkg + (CandyLink.isMusicPause ? "moff" : "mon") + ".png", 138, 160, 92, 95,
                1, 1, true, Touchable.enabled, CandyLink.isMusicPause ? "moff" : "mon", manager);

        GameObjects.getImage(groupCommon, LoadingPage.strPkg + (CandyLink.isSoundPause ? "soff" : "son") + ".png", 258, 160, 92, 95,
                1, 1, true, Touchable.enabled, CandyLink.isSoundPause ? "soff" : "son", manager);
        GameObjects.getImage(groupCommon, LoadingPage.strPkg + "policy.png", 378, 160, 92, 95,
                1, 1, true, Touchable.enabled, "pp", manager);


        // This texture is created directly rather than through the AssetManager, so dispose
        // frees it with this screen.
        titleTexture = new Texture(Gdx.files.internal("candylink/title.png"));
        titleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image titleImage = new Image(titleTexture);
        titleImage.setPosition(25, 500);
        groupCommon.addActor(titleImage);


        // Music starts only if the player has not muted it and it is not already playing, so
        // coming back to the menu does not restart the track.
        if (!CandyLink.isMusicPause && !CandyLink.music.isPlaying())
            CandyLink.music.play();

        groupCommon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger is handled, so a second finger touching at the same time
                // cannot fire another button.
                if (pointer == 0) {
                    // The listener gets x and y in groupCommon's own coordinates, so hit can take
                    // them directly. Passing true skips children that are not touchable.
                    final Actor actor = groupCommon.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        if (!CandyLink.isSoundPause)
                            CandyLink.soundClick.play();
                        // The press animation scales the button to 92.5 by 95 percent for 0.1 s
                        // and back for 0.1 s. It is added only when the actor has no running
                        // actions, so fast repeated taps do not stack animations.
                        if (actor.getActions().size == 0) {
                            actor.addAction(
                                    sequence(
                                            scaleTo(0.925f, 0.95f, 0.1f, swing),
                                            scaleTo(1f, 1f, 0.1f, swing))

                            );
                        }
                    }
                    if (actor != null && actor.getName() != null) {
                        // Touch on the menu is disabled until the queued runnable re-enables it at
                        // its end, or for good after Play, which leaves the menu. This stops a
                        // second tap from queuing another action meanwhile.
                        groupCommon.setTouchable(Touchable.disabled);
                        isBackPressed = true;
                        // The sequence holds only the runnable, so it fires on the next act call
                        // alongside the press animation, not after it.
                        actor.addAction(
                                sequence(
                                        run(new Runnable() {
                                            @Override
                                            public void run() {
                                                if ("play".equals(actor.getName())) {
                                                    // Play fades the whole stage to transparent over 0.5
                                                    // s, switches to LevelPage, then fades back in over
                                                    // 0.5 s. The new screen is handed this same stage,
                                                    // so the fade-in shows its content.
                                                    stage.addAction(sequence(alpha(0f, 0.5f), Actions.run(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            CandyLink.gameObj.setScreen(new LevelPage(stage, manager, bgStage));
                                                        }
                                                    }), alpha(1f, 0.5f)));
                                                } else if ("son".equals(actor.getName()) || "soff".equals(actor.getName())) {
                                                    // Both toggles flip the name first, then the flag,
                                                    // then reload the image named after the new state. A
                                                    // tap on son renames it soff, sets isSoundPause to
                                                    // true and shows soff.png.
                                                    Image imageButton = (Image) actor;
                                                    if (imageButton.getName().equals("son")) {
                                                        imageButton.setName("soff");
                                                    } else {
                                                        imageButton.setName("son");
                                                    }
                                                    if (!CandyLink.isSoundPause) {
                                                        CandyLink.isSoundPause = true;
                                                    } else {
                                                        CandyLink.isSoundPause = false;
                                                    }
                                                    imageButton.setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg + imageButton.getName() + ".png"))));
                                                } else if ("mon".equals(actor.getName()) || "moff".equals(actor.getName())) {
                                                    Image imageButton = (Image) actor;
                                                    if (imageButton.getName().equals("mon")) {
                                                        imageButton.setName("moff");
                                                    } else {
                                                        imageButton.setName("mon");
                                                    }
                                                    // Unlike sound, the music toggle also pauses or
                                                    // resumes the track right away, so the change is
                                                    // heard at once.
                                                    if (!CandyLink.isMusicPause) {
                                                        CandyLink.isMusicPause = true;
                                                        CandyLink.music.pause();
                                                    } else {
                                                        CandyLink.isMusicPause = false;
                                                        CandyLink.music.play();
                                                    }
                                                    imageButton.setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg + imageButton.getName() + ".png"))));
                                                } else if ("watch".equals(actor.getName())) {
                                                    System.out.println("inside watch video");
                                                    CandyLink.ads.showVideoAd();
                                                } else if ("rate".equals(actor.getName())) {
                                                    // Each link opens only when the ad interface returns
                                                    // a non-null address. Otherwise the tap does nothing
                                                    // but re-enable the menu.
                                                    if (CandyLink.ads.RATEUS_URL() != null)
                                                        Gdx.net.openURI(CandyLink.ads.RATEUS_URL());
                                                } else if ("pp".equals(actor.getName())) {
                                                    if (CandyLink.ads.PRIVACYPOLICY_URL() != null)
                                                        Gdx.net.openURI(CandyLink.ads.PRIVACYPOLICY_URL());
                                                }
                                                // Every button except play hands the menu back here.
                                                // Play keeps the menu disabled because the screen is
                                                // about to be replaced.
                                                if (!"play".equals(actor.getName())) {
                                                    groupCommon.setTouchable(Touchable.enabled);
                                                    isBackPressed = false;
                                                }
                                            }
                                        })
                                )
                        );
                    }
                }
                // Returning true claims the touch, so this group also receives the touchUp for it.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
        // This screen comes first in the multiplexer, so keyDown sees keys before the stage, and
        // the stage still gets every touch.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Without catching the back key, Android would handle Back itself and keyDown would never
        // open the exit panel.
        Gdx.input.setCatchBackKey(true);
        // Cleared here so a flag left set by an earlier screen or dialog does not block the back
        // key on this menu.
        isBackPressed = false;
        CandyLink.drawBg(LoadingPage.strPkg + "menubg.jpg", bgStage);
    }

    @Override
    public void render(float delta) {
        // The screen is cleared to opaque black each frame before drawing.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The background stage is acted and drawn first, so the menu stage draws on top of it.
        bgStage.act();
        bgStage.draw();
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Hiding tears the screen down fully: the shared flag is reset and dispose runs, so this
     * instance is not meant to be shown again.
     */
    @Override
    public void hide() {
        clean();
        isBackPressed = false;
        // finishLoading blocks until every asset queued on the manager has loaded before the
        // screen's actors are released.
        manager.finishLoading();
        dispose();
    }

    @Override
    public void dispose() {
        // Clearing removes the group's children and listeners. Removing detaches it from the
        // shared stage, which the next screen keeps using.
        if (groupCommon != null) {
            groupCommon.clear();
            groupCommon.remove();
        }
        // groupExit is static and shared. Clearing and nulling it here removes an exit panel left
        // open when the screen was hidden, so a later exitWork call builds a new panel.
        if (groupExit != null) {
            groupExit.clear();
            groupExit.remove();
            groupExit = null;
        }
        // Only the title texture is disposed here. Button textures come through the manager and
        // GameObjects and are left to them.
        if (titleTexture != null) titleTexture.dispose();
    }

    /**
     * Called from hide. It has no body, so hide's real cleanup is all in dispose.
     */
    public void clean() {
    }

    @Override
    public boolean keyDown(int keycode) {
        // The DEL key, Escape and the Android back key all open the exit dialog. The
        // isBackPressed check blocks a second dialog while one is open or a menu action is
        // pending.
        if ((keycode == Input.Keys.DEL || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) && !isBackPressed) {
            isBackPressed = true;
            exitWork();
        }
        // Returning false does not consume the key, so the stage next in the multiplexer still
        // receives it.
        return false;
    }

    public void exitWork() {
        // The null check means a repeated call while a panel is open or sliding does not add a
        // second panel.
        if (groupExit == null) {
            groupExit = new Group();
            stage.addActor(groupExit);
            // The panel starts one screen width, 480, to the left, out of view, and slides to x 0
            // over 0.8 s.
            groupExit.setPosition(-480, 0);
            // The menu under the panel stops taking taps until yes or no is handled.
            groupCommon.setTouchable(Touchable.disabled);

            // The backing image is not touchable, so hit skips it and only the yes and no buttons
            // can be picked.
            GameObjects.getImage(groupExit, LoadingPage.strPkg + "base.png", 53, 260, 374, 280, 1, 1, true, Touchable.disabled, manager);

            GameObjects.getImage(groupExit, LoadingPage.strPkg + "yes.png", 76.799995f, 296, 160, 52, 1, true, Touchable.enabled, "yes", manager);
            GameObjects.getImage(groupExit, LoadingPage.strPkg + "no.png", 244.79999f, 296, 160, 52, 1, 1, true, Touchable.enabled, "no", manager);

            groupExit.addAction(
                    sequence(
                            moveTo(0, 0, 0.8f, swing),
                            run(new Runnable() {
                                @Override
                                public void run() {

                                    // The listener is attached only once the slide-in has
                                    // finished, so taps during the 0.8 s slide do nothing.
                                    groupExit.addListener(new InputListener() {
                                        @Override
                                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                            if (pointer == 0) {
                                                final Actor actor = groupExit.hit(x, y, true);
                                                if (actor != null) {
                                                    if (!CandyLink.isSoundPause)
                                                        CandyLink.soundClick.play();
                                                    // After a short press bounce, the panel slides back
                                                    // off to x -480 over 0.5 s. Only then does the
                                                    // chosen action run.
                                                    actor.addAction(
                                                            sequence(
                                                                    scaleTo(0.975f, 0.975f, 0.1f, bounce),
                                                                    scaleTo(1f, 1f, 0.1f, bounce),
                                                                    Actions.run(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            groupExit.addAction(
                                                                                    sequence(
                                                                                            moveTo(-480, 0, 0.5f, swing),
                                                                                            Actions.run(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    // The panel is torn down and nulled before acting on
                                                                                                    // the choice, so a later back press builds a fresh
                                                                                                    // panel.
                                                                                                    groupExit.clear();
                                                                                                    groupExit.remove();
                                                                                                    groupExit = null;
                                                                                                    if ("yes".equals(actor.getName())) {
                                                                                                        // Gdx.app.exit asks the application to close. The
                                                                                                        // lines after it still run in this frame and restore
                                                                                                        // the menu state.
                                                                                                        Gdx.app.exit();
                                                                                                        isBackPressed = false;
                                                                                                        groupCommon.setTouchable(Touchable.enabled);
                                                                                                    } else if ("no".equals(actor.getName())) {
                                                                                                        // No just closes the panel and gives the menu back
                                                                                                        // its touch and the back key its guard.
                                                                                                        isBackPressed = false;
                                                                                                        groupCommon.setTouchable(Touchable.enabled);
                                                                                                    }
                                                                                                }
                                                                                            })
                                                                                    )
                                                                            );
                                                                        }
                                                                    })
                                                            )
                                                    );
                                                }
                                            }
                                            // Returning false means the panel does not claim the
                                            // touch, so it gets no later touchUp or drag events
                                            // for it.
                                            return false;
                                        }
                                    });

                                }
                            })
                    )

            );

        }
    }


}
