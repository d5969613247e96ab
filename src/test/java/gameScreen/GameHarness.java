package gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import com.candysmash.pop.candylink.sweetcandy.DesktopAds;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;

import org.mockito.AdditionalAnswers;
import org.mockito.stubbing.Answer;

import java.io.File;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

/**
 * Runs the real game on libGDX's headless backend with a mocked GL, one game per test JVM, and
 * drives it on the game's own thread.
 */
public class GameHarness {
    static final String PREFS_DIR = ".prefs-candylink-test/";
    static HeadlessApplication app;
    static CandyLink game;
    static DesktopAds ads;
    static Stage stage;
    static Stage bgStage;

    /** Starts the game with no saved progress and waits for the menu. */
    static void start() {
        // The headless backend keeps preferences under the home directory. Deleting the file makes
        // create() read every default.
        new File(System.getProperty("user.home"), PREFS_DIR + "candylink").delete();
        launch();
    }

    static void launch() {
        GL20 gl = mock(GL20.class);
        // libGDX treats a shader or program id of 0 as failure, so the mock hands out 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Compile and link status read as success and every other query as 0, so the shader
        // programs built by the stages' batches load.
        Answer<Void> status = inv -> {
            int pname = inv.getArgument(1);
            ((IntBuffer) inv.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        // This has to be set before the app starts, because create() builds stages that need GL.
        Gdx.gl = Gdx.gl20 = gl;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFS_DIR;
        // A spy keeps DesktopAds' own behaviour while letting tests verify its calls.
        ads = spy(new DesktopAds());
        game = new CandyLink(ads);
        app = new HeadlessApplication(game, config);
        waitUntil(() -> game.getScreen() instanceof MainPage, 60);
        run(() -> {
            // The stage takes touches only inside the screen, which the mock graphics sizes 0x0.
            Graphics graphics = mock(Graphics.class, AdditionalAnswers.delegatesTo(Gdx.graphics));
            doReturn(480).when(graphics).getWidth();
            doReturn(800).when(graphics).getHeight();
            Gdx.graphics = graphics;
            stage = ((MainPage) game.getScreen()).stage;
            // bgStage is private in MainPage and is read by name, so renaming the field breaks
            // this.
            java.lang.reflect.Field f = MainPage.class.getDeclaredField("bgStage");
            f.setAccessible(true);
            bgStage = (Stage) f.get(game.getScreen());
            // With the screen at 480x800 too, touch points map one-to-one onto stage coordinates.
            stage.getViewport().update(480, 800, true);
            return null;
        });
    }

    /** Closes the game as its window would and waits for its thread to end. */
    static void stop() {
        app.exit();
        long end = System.currentTimeMillis() + 20000;
        // The game is gone only once its loop thread, named HeadlessApplication, has ended.
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("HeadlessApplication"))) {
            if (System.currentTimeMillis() > end) throw new AssertionError("game did not close");
            Thread.yield();
        }
        // With app null, the next class's @BeforeClass starts a fresh game.
        app = null;
    }

    /** Runs code on the game's thread and returns its result. */
    static <T> T run(Callable<T> code) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The runnable runs on the game thread's next frame. Its result or error is handed back
        // through the references.
        Gdx.app.postRunnable(() -> {
            try {
                result.set(code.call());
            } catch (Throwable t) {
                error.set(t);
            }
            done.countDown();
        });
        try {
            if (!done.await(30, TimeUnit.SECONDS)) throw new AssertionError("game thread did not answer");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The game thread's error is thrown again on the test thread, so a failing assert inside
        // run() fails the test.
        if (error.get() != null) throw new AssertionError(error.get());
        return result.get();
    }

    static void waitUntil(Callable<Boolean> condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            try {
                // Gdx.app can be null while the game is still starting, and run() would fail on
                // it.
                if (Gdx.app != null && Boolean.TRUE.equals(run(condition))) return;
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in " + seconds + " s");
    }

    /** Moves the game's clock on: the stages act in small steps, as frames would. */
    static void act(float seconds) {
        run(() -> {
            // Fixed 0.05 s steps, about 20 per simulated second, so act(3) runs about 60 frames.
            for (float t = 0; t < seconds; t += 0.05f) {
                bgStage.act(0.05f);
                // The board stage stands still while the game page is paused, as in render, but
                // the background always moves.
                if (!(game.getScreen() instanceof GamePage) || !((GamePage) game.getScreen()).isgamepause) stage.act(0.05f);
            }
            return null;
        });
    }

    static void tap(float x, float y) {
        run(() -> {
            // Callers give y from the bottom as stage coordinates do, while touch events count
            // from the top, hence 800 - y.
            stage.touchDown((int) x, (int) (800 - y), 0, 0);
            stage.touchUp((int) x, (int) (800 - y), 0, 0);
            return null;
        });
        // Half a second lets the button's action and any fade finish.
        act(0.5f);
    }

    static void key(int keycode) {
        // Only screens that are InputAdapters can take keys here.
        run(() -> ((InputAdapter) game.getScreen()).keyDown(keycode));
        act(0.5f);
    }

    /** Presses at the first point, drags through the others and releases at the last. */
    static void drag(float... xy) {
        run(() -> {
            stage.touchDown((int) xy[0], (int) (800 - xy[1]), 0, 0);
            // Points come in x,y pairs, so xy needs an even length of at least 2. A single pair is
            // a press and release at one point with no drag and no act.
            for (int k = 2; k < xy.length; k += 2) stage.touchDragged((int) xy[k], (int) (800 - xy[k + 1]), 0);
            stage.touchUp((int) xy[xy.length - 2], (int) (800 - xy[xy.length - 1]), 0, 0);
            return null;
        });
    }

    /** Drags through board cells given as row, column pairs (8x8 board, block 54). */
    static void link(int... cells) {
        float[] xy = new float[cells.length];
        for (int k = 0; k < cells.length; k += 2) {
            // Cell (row, col) sits at x = 51 + 54 * col, y = 575 - 54 * row, so (7,0) is (51,
            // 197).
            xy[k] = 51 + 54 * cells[k + 1];
            xy[k + 1] = 575 - 54 * cells[k];
        }
        drag(xy);
    }

    static void toMenu() {
        run(() -> {
            game.setScreen(new MainPage(stage, game.manager, bgStage));
            return null;
        });
    }

    /** Opens a level as the level select does and lets its goal panel pass. */
    static GamePage play(int level) {
        GamePage page = run(() -> {
            // LEVEL is set before the page is built, as the level select does.
            CandyLink.LEVEL = level;
            GamePage p = new GamePage(stage, game.manager, bgStage);
            game.setScreen(p);
            return p;
        });
        act(5);
        return page;
    }

    /** Puts candy types on the board, in the matrix and on the candies alike. */
    static void setBoard(GamePage page, int[][] types) {
        run(() -> {
            for (int i = 0; i < types.length; i++) {
                for (int j = 0; j < types[i].length; j++) {
                    GameMatrix.matrix[i][j] = types[i][j];
                    // The candy list runs row by row with col entries per row. Null entries are
                    // holes and are skipped.
                    GameImage img = page.alTotalObj.get(i * GamePage.col + j);
                    if (img != null) img.value = types[i][j];
                }
            }
            return null;
        });
    }

    /** The file name of the texture an image shows. */
    static String texture(Actor a) {
        return game.manager.getAssetFileName(((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture());
    }

    /** A board with no three touching candies of one type. */
    static int[][] noGroupBoard() {
        int[][] b = new int[8][8];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // Even rows read 1,2,1,2 and odd rows 3,4,3,4, so equal types sit two cells apart
                // and never touch, diagonals included.
                b[i][j] = 1 + (i % 2) * 2 + (j % 2);
            }
        }
        return b;
    }
}
