package gameScreen;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;

public class GamePage extends InputAdapter implements Screen {

	/**
	 * Icon sizes below scale from this; while it is 0 the icons have zero size.
	 */
	public static float block = 0;
	boolean istargetgone;
	public AssetManager manager;
	Group groupTarget;
	Group groupBooster;

	public void targetWork() {

		istargetgone = false;
		// The panel starts one screen width (480) to the left and slides in to x=25, then out to
		// x=480; the three positions share the 480-wide layout used for every offset below.
		groupTarget.setPosition(-480, 0);
		// Sized 100 px larger than the screen on each side so it covers the whole view even while
		// the group is moving; it catches taps anywhere during the display.
		final Image imgTransparent = GameObjects.getImage(groupTarget,
				LoadingPage.strPkg + "transparent.png", -100, -100, 480 + 200, 640 + 360,
				1, 1, false, Touchable.enabled, manager);
		imgTransparent.setName("trans");

		GameObjects.getImage(groupTarget, LoadingPage.strPkg + "tpanel.png",
				480 * 0.065f, 640 * 0.375f, 374, 750 * 0.48f, 1, 1, true,
				Touchable.disabled, manager);

		if (GameMatrix.MODE == 0) {
			GameObjects.getLabel(groupTarget, "Score " + GameMatrix.TSCORE,
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.400f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.350f, 48, true,
					Touchable.disabled, false, 2);
		}
		else if (GameMatrix.MODE == 1) {
			GameObjects.getLabel(groupTarget, "Get " + GameMatrix.TSCORE,
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.400f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TTIME + " Seconds",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.350f, 48, true,
					Touchable.disabled, false, 2);
		}
		else if (GameMatrix.MODE == 2) {
			// Modes 2, 3, 8 and 9 read only the first entry, so alCollectTSize must hold at least
			// one value in those modes.
			GameObjects.getLabel(groupTarget,
					"Remove " + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.405f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "choco.png", 480 * 0.57f,
					800 * 0.403f, block * 0.65f, block * 0.65f, 1, 1, true, Touchable.disabled,
					manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.355f, 48, true,
					Touchable.disabled, false, 2);
		}

		else if (GameMatrix.MODE == 3) {
			GameObjects.getLabel(groupTarget, "Score " + GameMatrix.TSCORE + " and ",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.42f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getLabel(groupTarget,
					"Remove " + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.38f, 48, true,
					Touchable.disabled, false, 2);
			// Subtracting half the icon width centres it on 0.6 × 480 = 288 px.
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "choco.png",
					480 * 0.6f - block * 0.65f / 2, 800 * 0.38f, block * 0.65f, block * 0.65f, 1,
					1, true, Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.345f, 48, true,
					Touchable.disabled, false, 2);
		}

		else if (GameMatrix.MODE == 4) {
			GameObjects.getLabel(groupTarget, "Score " + GameMatrix.TSCORE + " and ",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.42f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getLabel(groupTarget, "Find " + GameMatrix.alTeddyPos.size(),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.38f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "teddy1.png",
					480 * 0.55f, 800 * 0.38f, block * 0.65f, block * 0.64f, 1, 1, true,
					Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.345f, 48, true,
					Touchable.disabled, false, 2);
		}

		else if (GameMatrix.MODE > 4 && GameMatrix.MODE < 8) {
			// The start of "Collect " moves left as the mode number rises, leaving room for more
			// icons.
			GameObjects.getLabel(groupTarget, "Collect ", CandyLink.fontPlayHelp, Color.WHITE,
					(GameMatrix.MODE == 5 ? 0.35f : GameMatrix.MODE == 6 ? 0.27f : 0.22f) * 480,
					800 * 0.4f, 48, true, Touchable.disabled, false, 2);
			// Each further icon sits 0.12 × 480 = 57.6 px to the right; in mode 5 the first is at
			// 0.52 × 480 = 249.6 px, so a second is at 307.2 px. alCollectTSize must have at least
			// as many entries as alCollectType.
			for (int i = 0; i < GameMatrix.alCollectType.size(); i++) {
				GameObjects.getImage(groupTarget,
						LoadingPage.strPkg + GameMatrix.alCollectType.get(i) + ".png",
						((GameMatrix.MODE == 5 ? 0.52f : 0.42f) * 480) + 0.12f * (i * 480),
						800 * 0.403f, block * 0.76f, block * 0.76f, 1, 1, true, Touchable.disabled,
						manager);
				GameObjects.getLabel(groupTarget,
						"" + GameMatrix.alCollectTSize.get(i),
						CandyLink.fontPlayHelp, Color.WHITE,
						((GameMatrix.MODE == 5 ? 0.51f : 0.41f) * 480) + (i * 480) * 0.121f, 800 * 0.395f,
						48, true, Touchable.disabled, false, 1);
			}
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.35f, 48, true,
					Touchable.disabled, false, 2);
		}

		else if (GameMatrix.MODE == 8) {
			GameObjects.getLabel(groupTarget,
					"Remove " + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.425f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "lock2.png",
					480 * 0.57f, 800 * 0.423f, block * 0.65f, block * 0.65f, 1, 1, true,
					Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.405f, 800 * 0.37f, 48, true,
					Touchable.disabled, false, 2);
		}
		else if (GameMatrix.MODE == 9) {
			GameObjects.getLabel(groupTarget, "Fill the board with", CandyLink.fontPlayHelp,
					Color.WHITE, 480 * 0.4f, 800 * 0.435f, 48, true, Touchable.disabled, false,
					2);
			GameObjects.getLabel(groupTarget,
					"" + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.395f, 48, true,
					Touchable.disabled, false, 2);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "fill.png",
					480 * 0.6f - block * 0.65f / 2, 800 * 0.395f, block * 0.65f, block * 0.65f, 1,
					1, true, Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.415f, 800 * 0.355f, 48, true,
					Touchable.disabled, false, 2);
		}

		// Slide in over one second, show the overlay, hold for two seconds, hide it, slide out,
		// then clear the panel and enable play.
		groupTarget.addAction(Actions.sequence(
				Actions.parallel(Actions.moveTo(25, 0, 1, Interpolation.swing)),
				Actions.sequence(Actions.run(new Runnable() {
					@Override
					public void run() {
						imgTransparent.setVisible(true);
					}
				})),
				Actions.delay(2),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Set before the slide-out so a tap arriving now does not restart it.
						istargetgone = true;
						imgTransparent.setVisible(false);
					}
				}),
				Actions.moveTo(480, 0, 1, Interpolation.swing), Actions.run(new Runnable() {
					@Override
					public void run() {
						// Clearing removes every child, including the overlay, so this method must
						// run again to show the panel a second time.
						groupTarget.clear();
						// Booster buttons stay untouchable until the panel has left the screen.
						groupBooster.setTouchable(Touchable.childrenOnly);
						hintAndShufflingWork();
						touchWork();
						// The gift box is offered only on even levels from 5 on (6, 8, 10, ...)
						// and only if a video ad has loaded.
						if (CandyLink.LEVEL >= 5 && CandyLink.LEVEL % 2 == 0) {
							if (CandyLink.ads.checkVideoAdLoaded())
								showGiftBox();
						}
					}
				})));

		// Tapping the overlay skips the remaining display time: it cancels the running sequence
		// and starts the slide-out at once, ending in the same setup steps as the normal path.
		imgTransparent.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer reacts, so a second finger cannot start another
				// slide-out.
				if (pointer == 0) {
					// Disabled at once so repeated taps during the slide-out are ignored.
					imgTransparent.setTouchable(Touchable.disabled);
					// Once the timed sequence has set this flag the slide-out is already under
					// way, and clearing actions here would leave the panel stopped part-way.
					if (!istargetgone) {
						groupTarget.clearActions();
						istargetgone = true;
						imgTransparent.setVisible(false);
						groupTarget.addAction(Actions.sequence(
								Actions.moveTo(480, 0, 1, Interpolation.swing),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										groupTarget.clear();
										groupBooster.setTouchable(Touchable.childrenOnly);
										hintAndShufflingWork();
										touchWork();
										if (CandyLink.LEVEL >= 5 && CandyLink.LEVEL % 2 == 0) {
											if (CandyLink.ads.checkVideoAdLoaded())
												showGiftBox();
										}
									}
								})));
					}
				}
				// Returning false means the event is not claimed, so this listener gets no later
				// touchUp or touchDragged calls for the touch.
				return false;
			}
		});
	}

}
