package gameScreen;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameMatrix;

public class GamePage extends InputAdapter implements Screen {

	
	private static Label labelMoves;
	private static Label labelTime;

	/**
	 * Static, so the flag keeps its value across every GamePage instance.
	 */
	public static boolean isgift = false;
	Group giftGroup;
	public Stage stage;

	private void showGiftBox() {
		// create Group which contains the popup background and buttons
		giftGroup = new Group();
		giftGroup.setSize(349, 422);
		giftGroup.setPosition(60, 800);

		Texture panelTexture = new Texture("candylink/panelbase.png");
		panelTexture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image panelImage = new Image(panelTexture);
		panelImage.setPosition(0, 0);
		giftGroup.addActor(panelImage);

		Texture msgTexture = new Texture("candylink/msg.png");
		msgTexture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image msgImage = new Image(msgTexture);
		msgImage.setScale(0.6f);
		// Scale 0.6 halves to 0.3, so this centres the scaled image horizontally.
		msgImage.setPosition(
				giftGroup.getWidth() / 2.0f - (msgImage.getWidth() * 0.3f),
				(giftGroup.getHeight() * 0.75f) - (msgImage.getHeight() / 2.0f));
		giftGroup.addActor(msgImage);

		Texture giftTexture = new Texture("candylink/gift.png");
		giftTexture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image giftImage = new Image(giftTexture);
		giftImage.setScale(0.6f);
		giftImage.setOrigin(giftImage.getWidth() / 2.0f,
				giftImage.getHeight() / 2.0f);
		giftImage.setPosition(giftGroup.getWidth() / 2.0f
				- (giftImage.getHeight() / 2.0f), (giftGroup.getHeight() / 2.0f)
				- (giftImage.getHeight() * 0.6f));
		giftGroup.addActor(giftImage);

		// The gift pulses without end between scale 0.55 and 0.7, taking one second each way. The
		// origin set above keeps the pulse centred on the image.
		giftImage.addAction(Actions.forever(new SequenceAction(Actions
				.scaleTo(0.55f, 0.55f, 1.0f), Actions.scaleTo(0.7f, 0.7f, 1.0f))));

		Texture adsTexture = new Texture("candylink/ads.png");
		adsTexture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image adsImage = new Image(adsTexture);
		adsImage.setPosition(giftGroup.getWidth() / 2.0f
				- (adsImage.getWidth() / 2.0f), (giftGroup.getHeight())
				- adsImage.getHeight() - 10);
		giftGroup.addActor(adsImage);

		Texture getitTexture = new Texture("candylink/getit.png");
		getitTexture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image getitImage = new Image(getitTexture);
		getitImage.setScale(0.75f);
		getitImage
				.setPosition(giftGroup.getWidth() / 2.0f + 26
						- (getitImage.getWidth() / 2.0f), 10);
		giftGroup.addActor(getitImage);

		Texture closeTexture = new Texture("candylink/close.png");
		closeTexture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image closeImage = new Image(closeTexture);
		closeImage.setPosition(giftGroup.getWidth() - closeImage.getWidth()
				- 40, giftGroup.getHeight() - closeImage.getHeight() - 7);
		giftGroup.addActor(closeImage);

		stage.addActor(giftGroup);

		// Slides the popup from its start at y=800 to a y centred on 400; with height 422 that is
		// 400 - 211 = 189. The x stays at 60.
		giftGroup.addAction(Actions.sequence(Actions.moveTo(60, 400
				- giftGroup.getHeight() / 2, 0.5f, Interpolation.swing),
				Actions.run(new Runnable() {
					@Override
					public void run() {
					}
				})));

		// Tapping the gift or the get-it button shows a video ad, sets isgift, and removes the
		// popup at once, with no slide-out. Returning false means the listener does not take the
		// touch.
		giftImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				CandyLink.ads.showVideoAd();
				isgift = true;
				giftGroup.clear();
				giftGroup.remove();
				return false;
			}
		});

		getitImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				CandyLink.ads.showVideoAd();
				isgift = true;
				giftGroup.clear();
				giftGroup.remove();
				return false;
			}
		});

		// Closing does not set isgift. The popup slides below the screen before it is removed.
		closeImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// slide the popup out, then remove it from the stage
				giftGroup.addAction(Actions.sequence(Actions.moveTo(60, -100,
						0.5f, Interpolation.swing), Actions.run(new Runnable() {
					@Override
					public void run() {
						giftGroup.clear();
						giftGroup.remove();
					}
				})));
				return false;
			}
		});

	}

	/**
	 * Static, so it relies on labelMoves and labelTime being assigned before it is first called.
	 */
	public static void UpdateCoin() {

		// Mode 1 shows the time left, and every other mode shows the moves left. Only the label
		// for the current mode is refreshed.
		if (GameMatrix.MODE == 1) {
			labelTime.setText(GameMatrix.TTIME + "");
		} else {
			labelMoves.setText(GameMatrix.TMOVES + "");
		}

	}

	public int getCurrentObjectScoreValue(int n) {

		// Score per object grows by 10 for every three objects: n of 0-2 gives 10, 3-5 gives 20,
		// 6-8 gives 30, 9-11 gives 40, and 12 or more gives 50.
		return n < 3 ? 10 : n < 6 ? 20 : n < 9 ? 30 : n < 12 ? 40 : 50;
	}

	@Override
	public void resize(int width, int height) {

	}

}
