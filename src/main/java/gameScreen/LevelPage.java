/*
 * Level-select screen: builds ten 480-wide pages of 4-by-5 level tiles side by side inside one
 * group, and slides that group 480 units per page turn. A turn comes from the back or next button
 * or a horizontal swipe. pageCount tracks the page shown, and isBackPressed marks a running
 * transition so the back key waits until a slide or level launch ends. Tapping an open tile fades
 * it and the stage, stores its index in CandyLink.LEVEL and switches to GamePage. The back key
 * fades to MainPage, and hide releases the groups and the page's textures.
 */
package gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;

import gameLibrary.GameObjects;

public class LevelPage extends InputAdapter implements Screen {
	/**
	 * Left margin of the grid and y of its first row, in 480-by-800 stage units.
	 */
	private float startx, starty;
	private static int col, row;
	/**
	 * Tile width and the gap between tiles; show derives both so four columns plus margins fill
	 * exactly 480.
	 */
	private float block, gap;
	/**
	 * True while a slide, level launch or back-key fade runs; keyDown ignores back while it is
	 * set.
	 */
	boolean isBackPressed;
	/**
	 * Index of the page shown, 0 to 9; groupCommon sits at x = -480 * pageCount when at rest.
	 */
	private int pageCount = 0;
	/**
	 * Signed distance of the current swipe slide: +480 brings the previous page in, -480 the next.
	 */
	float slideX = 0;

	private Stage stage;
	private AssetManager manager;
	private Group group;
	/**
	 * Holds every page's tiles, stars and labels; moving this one group is how pages change.
	 */
	private Group groupCommon;
	/**
	 * Holds the back and next buttons; added last, it stays above the tiles and does not slide
	 * with them.
	 */
	private Group groupNextPrev;
	private Image imgBack, imgNext;
	private Stage bgStage;

	LevelPage(Stage stage, AssetManager manager, Stage bgStage) {
		this.stage = stage;
		this.manager = manager;
		group = new Group();
		this.stage.addActor(group);
		groupCommon = new Group();
		this.stage.addActor(groupCommon);
		// Loading only queues the textures; finishLoading blocks until they are ready so show can
		// build images at once.
		LoadingPage.loadTextureAssets(LoadingPage.strPkg, LoadingPage.strLevelPage, manager);
		manager.finishLoading();
		groupNextPrev = new Group();
		this.stage.addActor(groupNextPrev);
		this.bgStage = bgStage;
	}

	@Override
	public void show() {
		// Opens on the page holding the highest open level: with 20 levels per page, OPEN 45 gives
		// page 2. Level index 200 has no tile, so the last page is 9.
		pageCount = Math.min(CandyLink.OPEN / 20, 9);
		CandyLink.drawBg(LoadingPage.strPkg + "levelbg.jpg", bgStage);
		// childrenOnly lets the tiles take touches while the group itself is never the hit target.
		groupCommon.setTouchable(Touchable.childrenOnly);
		group.setTouchable(Touchable.enabled);
		// The swipe listener below needs a size to be hit; the tiles and buttons above it take
		// their own touches first.
		group.setSize(480, 800);
		col = 4;
		row = 5;
		startx = 4.7999997f;
		// With four columns, gap = 120 / 5 = 24 and block = (480 - (9.6 + 120)) / 4 = 87.6. Column
		// 0 starts at x 28.8 and column 3 ends at 451.2, leaving 24 + 4.8 on the right.
		gap = 120f / (col + 1);
		block = (480f - (startx * 2 + gap * (col + 1))) / col;
		// Row 0 tiles sit at y 568, and each lower row drops by 1.1 * 87.6 + 12 = 108.36, so row 4
		// sits at about 134.6.
		starty = 800 - 220;

		System.out.println("pagecount " + pageCount);
		imgBack = GameObjects.getImage(groupNextPrev, LoadingPage.strPkg + "nextpage.png",
				24f, 40f, 96f, 60f, 1f, 1f, false, Touchable.enabled, manager,
				true, false);
		imgBack.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first finger acts. Tiles and this button stop taking touches until the
				// 0.2 s press pulse and the 1 s slide to the previous page finish, so a second tap
				// cannot start a second slide.
				if (pointer == 0) {
					groupCommon.setTouchable(Touchable.disabled);
					imgBack.setTouchable(Touchable.disabled);
					isBackPressed = true;
					pageCount--;
					System.out.println("page count " + pageCount);
					imgBack.addAction(Actions.sequence(
							Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions
									.scaleTo(1f, 1f, 0.1f), Actions
									.run(new Runnable() {
										public void run() {
											groupCommon
													.addAction(Actions
															.sequence(
																	Actions.moveBy(
																			480,
																			0f,
																			1f,
																			Interpolation.circle),
																	Actions.run(new Runnable() {
																		public void run() {
																			// Button visibility is set only after the slide
																			// ends: next shows again unless on page 9, and back
																			// hides on page 0.
																			if (pageCount < 9) {
																				imgNext.setVisible(true);
																			} else
																				imgNext.setVisible(false);

																			if (pageCount == 0) {
																				imgBack.setVisible(false);
																			}
																			isBackPressed = false;
																			groupCommon
																					.setTouchable(Touchable.enabled);
																			imgBack.setTouchable(Touchable.enabled);
																		}
																	}))); // end
																			// runnable
										}
									})));
				} // end if
				// Returning false leaves the touch unclaimed, so this listener gets no later drag
				// or up events.
				return false;
			}
		});
		imgNext = GameObjects
				.getImage(groupNextPrev, LoadingPage.strPkg + "nextpage.png", 360f, 40f,
						96f, 60f, 1f, 1f, true, Touchable.enabled, manager);
		// Places page pageCount at screen x 0 without animation, before any slide.
		groupCommon.setX(-480 * pageCount);
		imgBack.setVisible(pageCount > 0);
		imgNext.setVisible(pageCount < 9);
		imgNext.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Mirrors the back handler: the count rises, the group slides -480 over 1 s, then
				// back shows on any page past 0 and next hides past page 8.
				if (pointer == 0) {
					groupCommon.setTouchable(Touchable.disabled);
					imgNext.setTouchable(Touchable.disabled);
					isBackPressed = true;
					pageCount++;
					System.out.println("page count " + pageCount);
					imgNext.addAction(Actions.sequence(
							Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions
									.scaleTo(1f, 1f, 0.1f), Actions
									.run(new Runnable() {
										public void run() {
											groupCommon
													.addAction(Actions
															.sequence(
																	Actions.moveBy(
																			-480,
																			0f,
																			1f,
																			Interpolation.circle),
																	Actions.run(new Runnable() {
																		public void run() {
																			isBackPressed = false;
																			if (pageCount > 0) {
																				imgBack.setVisible(true);
																			} else
																				imgBack.setVisible(false);

																			if (pageCount > 8) {
																				imgNext.setVisible(false);
																			}
																			groupCommon
																					.setTouchable(Touchable.enabled);
																			imgNext.setTouchable(Touchable.enabled);
																		}
																	}))); // end
																			// Run
										}
									})));
				} // end if
				return false;
			}
		});
		Image starImg;
		Label label;
		// Running level index. It only grows while tiles are open, so every tile from the first
		// locked one on keeps the same value and gets no label or listener. Example: with OPEN 3,
		// tiles 0 to 3 are open and the rest are locked.
		int level = 0;

		for (int k = 0; k < 10; k++) // 10 pages of 20 levels
		{

			for (int j = 0; j < row; j++) {// rows

				for (int i = 0; i < col; i++) {// columns
					// Tile x adds 480 per page k, so page 1's first column sits at 28.8 + 480 =
					// 508.8.
					Image img = GameObjects.getImage(
							groupCommon,
							LoadingPage.strPkg + (level <= CandyLink.OPEN ? "unlock" : "lock")
									+ ".png",
							startx + block * i + gap * (i + 1) + k
									* 480,
							starty - block * 1.1f * j - gap * (j + 1) / 2f,
							block, block * 1.1f, 1f, 1f, true,
							Touchable.enabled, level + "", manager);

					starImg = null;
					// Stars sit only over tiles strictly below OPEN with a positive count; the
					// count picks 1star, 2star or 3star. The tile at index OPEN itself shows none.
					if (level < CandyLink.OPEN && CandyLink.starar[level] > 0) {
						starImg = GameObjects.getImage(groupCommon, LoadingPage.strPkg
								+ CandyLink.starar[level] + "star.png", startx + block
								* i + gap * (i + 1) + k * 480,
								starty - block * 1.1f * j - gap * (j + 1) / 2f,
								block, block * 1.1f, 1f, 1f, true,
								Touchable.disabled, null, manager);
					}
					// the counter only advances while levels are open
					if (level <= CandyLink.OPEN) {
						level++;
						// level has just been incremented, so labels read 1-based numbers while
						// tile indices start at 0. The label y is raised by 0.35 * block, about
						// 30.7, above the tile's base.
						label = GameObjects.getLabel(groupCommon, (level) + "",
								CandyLink.fontLevelPage, Color.WHITE, startx + block * i
										+ gap * (i + 1) + k * 480 + 0f
										* block, starty - 1.1f * block * j
										- (j + 1) * gap / 2f + 0.35f * block,
								block, true, Touchable.disabled, false, 0);
						// Chains tile to label to star image (null when there is none), so the
						// touch handler can fade all three from the tile alone.
						img.setUserObject(label);
						label.setUserObject(starImg);
						img.addListener(new InputListener() {

							@Override
							public boolean touchDown(InputEvent event, float x,
									float y, int pointer, int button) {
								if (pointer == 0) {
									if (!CandyLink.isSoundPause) {
										CandyLink.soundClick.play();
									}

									// Blocks the back key and further tile taps for the whole
									// launch.
									isBackPressed = true;

									groupCommon.setTouchable(Touchable.disabled);

									// The index is parsed from the tile's name and is 0-based, so
									// tapping the tile labelled 1 sets LEVEL to 0.
									CandyLink.LEVEL = Integer.parseInt(img.getName());
									System.out.println(" touch on " + CandyLink.LEVEL);
									Label lab = (Label) img.getUserObject();
									Image starImg = (Image) lab.getUserObject();
									if (lab != null) {
										lab.addAction(Actions
												.sequence(Actions.fadeOut(0.25f)));
									}

									if (starImg != null) {
										starImg.addAction(Actions
												.sequence(Actions.fadeOut(0.25f)));
									}
									// The tile fades over 0.25 s, then the whole stage fades over
									// 0.31 s before GamePage is set. GamePage is handed the same
									// stage, manager and background stage.
									img.addAction(Actions.sequence(
											Actions.fadeOut(0.25f),
											Actions.run(new Runnable() {

												@Override
												public void run() {
													stage.addAction(Actions
															.sequence(
																	Actions.fadeOut(0.31f),
																	Actions.run(new Runnable() {

																		@Override
																		public void run() {
																			CandyLink.gameObj.setScreen(new GamePage(
																					stage,
																					manager,
																					bgStage));
																			groupCommon
																					.setTouchable(Touchable.enabled);
																			isBackPressed = false;
																		}
																	})));
												}
											}))); // end sequence in action

								}
								return false;
							}
						});
					}

				}

			}
		}

		// Swipe detector on the full-screen background group. touchDown returns true to claim the
		// touch, so this listener receives the drag and up events.
		group.addListener(new InputListener() {

			float tx, ty, dx, dy;

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pointer == 0) {
					System.out.println(" touch on common level page ");
					tx = x;
					ty = y;

				}
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if (pointer == 0) {
					// Keeps only the latest drag point; dy is stored, but swipeWork compares only
					// x values.
					dx = x;
					dy = y;
				}
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pointer == 0) {
					swipeWork(tx, ty, dx, dy);
					// Resetting means a later tap with no drag passes dx 0, which swipeWork
					// ignores.
					tx = ty = dx = dy = 0f;
				}
			}
		});

		// This screen sees keys before the stage; keyDown returns false, so the stage still gets
		// them.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Keeps the Android back key from leaving the app, so keyDown can handle it.
		Gdx.input.setCatchBackKey(true);
	}

	public void swipeWork(float x, float y, float dx, float dy) {
		// A touch without any drag leaves dx at 0, so plain taps end here.
		if (dx > 1) {
			String action = "nomove";

			slideX = 0;
			System.out.println(" inside swipeWork " + x + "  " + y + "       " + dx
					+ "   " + dy);
			// A horizontal move of more than 34.08 counts as a swipe. Start 200 and end 260 gives
			// 260 > 234.08, a right swipe that returns one page with slideX 480. Smaller moves
			// stay "nomove".
			if (dx > x + 34.08f)// rt
			{
				slideX = 480f;
				action = "backa";
			} else if (x - 34.08f > dx)// lt
			{
				slideX = -480;
				action = "fora";// forward action
			}

			// Moves one page like the back and next buttons; past the first or last page nothing
			// moves.
			if (action.equals("backa") && pageCount > 0 || action.equals("fora") && pageCount < 9) {
				pageCount += action.equals("backa") ? -1 : 1;
				isBackPressed = true;
				groupCommon.setTouchable(Touchable.disabled);
				groupCommon.addAction(Actions.sequence(
						Actions.moveBy(slideX, 0f, 1f, Interpolation.circle),
						Actions.run(new Runnable() {
							public void run() {
								imgBack.setVisible(pageCount > 0);
								imgNext.setVisible(pageCount < 9);
								isBackPressed = false;
								groupCommon.setTouchable(Touchable.enabled);
							}
						}))); // end Run
			}

		}
	}

	@Override
	public void render(float delta) {
		// Clears to black, then draws the background stage first so the page stage lands on top.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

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

	@Override
	public void hide() {
		// Hiding also disposes, so the groups and textures are released as soon as another screen
		// is set.
		clean();
		isBackPressed = false;
		dispose();
	}

	@Override
	public void dispose() {
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (group != null) {
			group.clear();
			group.remove();
		}

		if (groupNextPrev != null) {
			groupNextPrev.clear();
			groupNextPrev.remove();
		}
		// Releases the same names the constructor loaded.
		LoadingPage.unloadTextureAssets(LoadingPage.strPkg, LoadingPage.strLevelPage, manager);
		manager.finishLoading();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back or Escape fades the stage to alpha 0 over 0.5 s, switches to MainPage, then
		// restores alpha to 1 so the next screen on the shared stage is visible. The flag stays
		// set here; hide clears it.
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed) {
			isBackPressed = true;
			stage.addAction(Actions.sequence(Actions.alpha(0, 0.5f),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							CandyLink.gameObj.setScreen(new MainPage(stage, manager,
									bgStage));

						}
					}), Actions.alpha(1, 0.5f)));

		}
		return false;
	}

	public void clean() {

	}

}
