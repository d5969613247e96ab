package gameScreen;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;
import java.util.ArrayList;

public class GamePage extends InputAdapter implements Screen {
	public AssetManager manager;

	Group groupCollectBefore;
	Group groupObject;
	Group groupBooster;
	Group groupCollectAfter;

	public ArrayList<GameImage> alCrntObj;

	public static int row;
	public static int col;
	public static float block;

	public static float startx;
	public static float starty;
	public static float gap;

	public static TextureRegion[] regionc;
	public static TextureRegion[] regionr;

	int movebonuscounter;

	private static Label labelTime;
	private static Label labelMoves;
	private static Label labelCoin;

	public int TIME, MOVES;

	Actor actor;
	ArrayList<GameImage> almovebonus;
	private ArrayList<GameImage> all;

	private Image[] boosterBackPanelImg;
	private Image[] boosterLockImg;
	private Label[] boosterLabel;

	public void boosterupdate() {
		for (int i = 0; i < CandyLink.boosterUnlock.length; i++) {
			if (CandyLink.boosterUnlock[i] > CandyLink.OPEN) {
				boosterLockImg[i].setVisible(true);
			} else {
				boosterLockImg[i].setVisible(false);
				boosterBackPanelImg[i].setVisible(true);
				boosterLabel[i].setVisible(true);
				boosterLabel[i].setText("" + CandyLink.boosterCost[i]);
			}
		}
	}

	public static void videocoin() {
		CandyLink.COIN += 50;
		labelCoin.addAction(Actions.sequence(Actions.scaleTo(0.75f, 0.75f, 1f), Actions.scaleTo(1f, 1f, 1f)));
		labelCoin.setText("" + CandyLink.COIN);
		CandyLink.gameObj.saveData();
	}

	public void clearChildBooster(String str, Group g) {
		for (int i = 0; i < g.getChildren().size; i++) {
			Actor a = g.getChildren().get(i);
			System.out.println("actor " + a);
			if (a != null) {
				if (a.getName() != null) {
					if (a.getName().startsWith(str)) {
						a.remove();
						// Removing shifts the remaining children down one slot, so the index steps
						// back to avoid skipping the next actor.
						i--;
						// user object holds the cell as row * 10 + column
						int k = (int) a.getUserObject();
						for (short j = 0; j < groupObject.getChildren().size; j++) {
							Actor a1 = groupObject.getChildren().get(j);
							if (a1 instanceof GameImage) {
								GameImage gi = (GameImage) a1;
								if (gi.i == k / 10 && gi.j == k % 10) {
									gi.setColor(Color.WHITE);
									break;
								}
							}
						}
					}
				}
			}
		}

		// Every tile is reset to white after the markers go, so no dimming from an earlier drag
		// survives even when no marker matched.
		for (short j = 0; j < groupObject.getChildren().size; j++) {
			if (groupObject.getChildren().get(j) instanceof GameImage) {
				((GameImage) groupObject.getChildren().get(j)).setColor(Color.WHITE);
			}
		}
	}

	/**
	 * Recomputes the highlighted cells for a booster dragged over (row, col): clears the previous
	 * markers and selection, marks the affected cells, dims every other tile, and on release hands
	 * the selection to addinginrowcol.
	 */
	public void boosterDragWork(int boosterNo, int row, int col, boolean isRelease) {
		if (boosterNo == 2) {
			alCrntObj.clear();
			clearChildBooster("booster2", groupCollectBefore);
			// Booster 2 covers a 3 by 3 block reaching up from row and right from col; cells past
			// the top or right edge are skipped by the bounds check below.
			for (int i = row; i > row - 3; i--) {
				for (int j = col; j < col + 3; j++) {
					// Only cells with a positive matrix value are selected and marked; zero or
					// negative cells are passed over.
					if (i >= 0 && j < GamePage.col && GameMatrix.matrix[i][j] > 0) {
						for (int k = 0; k < groupObject.getChildren().size; k++) {
							Actor a = groupObject.getChildren().get(k);
							if (a instanceof GameImage) {
								GameImage gi = (GameImage) a;
								if (gi.i == i && gi.j == j) {
									if (!alCrntObj.contains(gi)) {
										alCrntObj.add(gi);
									}
									// Each cell holds at most one tile, so the search stops at the
									// first match.
									break;
								}
							}
						}
						// Cell x is startx + j * block + (j + 1) * gap; with block 60 and gap 2,
						// column 2 sits at startx + 126. Y counts down from starty as the row
						// grows.
						GameObjects.getImage(groupCollectBefore, LoadingPage.strPkg + "trans.png",
								GamePage.startx + j * GamePage.block + (j + 1) * GamePage.gap,
								GamePage.starty - i * GamePage.block - (i + 1) * GamePage.gap, GamePage.block,
								GamePage.block, 1, 1, true, Touchable.disabled, "booster" + boosterNo, manager)
								.setUserObject(i * 10 + j);
					}

				}
			}
			if (isRelease) {
				addinginrowcol();
			}

			for (short k = 0; k < groupObject.getChildren().size; k++) {
				if (groupObject.getChildren().get(k) instanceof GameImage) {
					if (!alCrntObj.contains(((GameImage) groupObject.getChildren().get(k))))
						((GameImage) groupObject.getChildren().get(k)).setColor(Color.DARK_GRAY);
				}

			}
		} else if (boosterNo == 3) {
			// Booster 3 selects the whole column col and then the whole row row; the crossing cell
			// is visited twice, so the contains check keeps it in the list once.
			alCrntObj.clear();
			clearChildBooster("booster3", groupCollectBefore);
			for (int i = 0; i < GamePage.row; i++) {
				if (GameMatrix.matrix[i][col] > 0) {
					for (int k = 0; k < groupObject.getChildren().size; k++) {
						Actor a = groupObject.getChildren().get(k);
						if (a instanceof GameImage) {
							GameImage gi = (GameImage) a;
							if (gi.i == i && gi.j == col) {
								if (!alCrntObj.contains(gi)) {
									alCrntObj.add(gi);
								}
								break;
							}
						}
					}
					GameObjects.getImage(groupCollectBefore, LoadingPage.strPkg + "trans.png",
							GamePage.startx + col * GamePage.block + (col + 1) * GamePage.gap,
							GamePage.starty - i * GamePage.block - (i + 1) * GamePage.gap, GamePage.block,
							GamePage.block, 1, 1, true, Touchable.disabled, "booster" + boosterNo, manager)
							.setUserObject(i * 10 + col);
				}
			}
			for (int i = 0; i < GamePage.col; i++) {
				if (GameMatrix.matrix[row][i] > 0) {
					for (int k = 0; k < groupObject.getChildren().size; k++) {
						Actor a = groupObject.getChildren().get(k);
						if (a instanceof GameImage) {
							GameImage gi = (GameImage) a;
							if (gi.i == row && gi.j == i) {
								if (!alCrntObj.contains(gi)) {
									alCrntObj.add(gi);
								}
								break;
							}
						}
					}
					GameObjects.getImage(groupCollectBefore, LoadingPage.strPkg + "trans.png",
							GamePage.startx + i * GamePage.block + (i + 1) * GamePage.gap,
							GamePage.starty - row * GamePage.block - (row + 1) * GamePage.gap, GamePage.block,
							GamePage.block, 1, 1, true, Touchable.disabled, "booster" + boosterNo, manager)
							.setUserObject(row * 10 + i);
				}
			}
			if (isRelease) {
				addinginrowcol();
			}

			for (short k = 0; k < groupObject.getChildren().size; k++) {
				if (groupObject.getChildren().get(k) instanceof GameImage) {
					GameImage gi = (GameImage) groupObject.getChildren().get(k);
					if (!alCrntObj.contains(gi)) {
						((GameImage) groupObject.getChildren().get(k)).setColor(Color.DARK_GRAY);
					}
				}
			}
		} else if (boosterNo == 1) {
			alCrntObj.clear();
			clearChildBooster("booster1", groupCollectBefore);
			// Booster 1 targets a single cell; the tile is added to the selection only on release,
			// while every other tile is dimmed even during the drag.
			if (GameMatrix.matrix[row][col] > 0) {
				for (short k = 0; k < groupObject.getChildren().size; k++) {
					Actor a = groupObject.getChildren().get(k);
					if (a instanceof GameImage) {
						GameImage gi = (GameImage) a;
						if (gi.i == row && gi.j == col) {
							if (!alCrntObj.contains(gi) && isRelease) {
								alCrntObj.add(gi);
							}

						} else {
							((Actor) groupObject.getChildren().get(k)).setColor(Color.DARK_GRAY);
						}
					}
				}
				GameObjects.getImage(groupCollectBefore, LoadingPage.strPkg + "trans.png",
						GamePage.startx + col * GamePage.block + (col + 1) * GamePage.gap,
						GamePage.starty - row * GamePage.block - (row + 1) * GamePage.gap, GamePage.block,
						GamePage.block, 1, 1, true, Touchable.disabled, "booster" + boosterNo, manager)
						.setUserObject(row * 10 + col);
			}
			if (isRelease) {
				addinginrowcol();
			}

		} else if (boosterNo == 4) {
			alCrntObj.clear();
			clearChildBooster("booster4", groupCollectBefore);
			// Booster 4 selects every tile whose value has the same last digit as the tile under
			// the pointer, so plain and striped tiles of one kind match together.
			if (GameMatrix.matrix[row][col] > 0) {
				for (int i = 0; i < groupObject.getChildren().size; i++) {
					Actor a = groupObject.getChildren().get(i);
					if (a instanceof GameImage) {
						GameImage gi = (GameImage) a;
						if (gi.i == row && gi.j == col) {
							for (short k = 0; k < groupObject.getChildren().size; k++) {
								Actor a1 = groupObject.getChildren().get(k);
								if (a1 instanceof GameImage) {
									GameImage gi1 = (GameImage) a1;
									if (gi.value % 10 == gi1.value % 10) {
										if (!alCrntObj.contains(gi1) && isRelease) {
											alCrntObj.add(gi1);
										}
										GameObjects.getImage(groupCollectBefore, LoadingPage.strPkg + "trans.png",
												GamePage.startx + gi1.j * GamePage.block + (gi1.j + 1) * GamePage.gap,
												GamePage.starty - gi1.i * GamePage.block - (gi1.i + 1) * GamePage.gap,
												GamePage.block, GamePage.block, 1, 1, true, Touchable.disabled,
												"booster" + boosterNo, manager).setUserObject(gi1.i * 10 + gi1.j);
									} else {
										((Actor) groupObject.getChildren().get(k)).setColor(Color.DARK_GRAY);
									}
								}
							}
							// Once the anchor tile is found the outer scan stops, so the inner
							// pass runs only once.
							break;
						}
					}

				}
			}
			if (isRelease) {
				addinginrowcol();
			}
		}

	}

	/**
	 * Spends the leftover time or moves as bonus: each of ntimes steps lowers the counter, and the
	 * last step forces it to zero, then fires a glow at a random idle tile and turns it striped.
	 */
	public void automaticwork(final int ntimes) {
		almovebonus.clear();
		movebonuscounter = 0;
		for (int i = 0; i < groupObject.getChildren().size; i++) {
			if (groupObject.getChildren().get(i) instanceof GameImage
					&& ((GameImage) groupObject.getChildren().get(i)).animation == null) {
				almovebonus.add((GameImage) groupObject.getChildren().get(i));
			}
		}
		labelMoves.addAction(
				sequence(repeat(ntimes, sequence(Actions.run(new Runnable() {

					@Override
					public void run() {
						movebonuscounter++;
						if (GameMatrix.MODE == 1) {
							TIME--;
							// Forcing zero on the final step keeps the shown counter from
							// lingering above zero if ntimes differs from the value left.
							if (movebonuscounter >= ntimes) {
								TIME = 0;
							}
							labelTime.setText("" + TIME);
						} else {
							MOVES--;
							if (movebonuscounter >= ntimes) {
								MOVES = 0;
							}
							labelMoves.setText("" + MOVES);
							System.out.println("move value " + MOVES);
						}
						if (almovebonus.size() > 0) {
							final GameImage actor = almovebonus
									.get(CandyLink.randomObj.nextInt(almovebonus.size()));
							almovebonus.remove(actor);

							final Image imgBonus = GameObjects.getImage(groupBooster, LoadingPage.strPkg + "glow.png",
									labelMoves.getX(), labelMoves.getY(), block * 0.75f, block * 0.75f, 0.5f, true,
									Touchable.disabled, "", manager);
							Image glow2 = GameObjects.getImage(groupBooster, LoadingPage.strPkg + "glow.png",
									labelMoves.getX(), labelMoves.getY() + block * 0.00f, block * 0.67f, block * 0.67f,
									0.45f, true, Touchable.disabled, "", manager);
							Image glow3 = GameObjects.getImage(groupBooster, LoadingPage.strPkg + "glow.png",
									labelMoves.getX(), labelMoves.getY() + block * 0.00f, block * 0.6f, block * 0.6f,
									0.4f, true, Touchable.disabled, "", manager);
							Image glow4 = GameObjects.getImage(groupBooster, LoadingPage.strPkg + "glow.png",
									labelMoves.getX(), labelMoves.getY(), block * 0.50f, block * 0.5f, 0.35f, true,
									Touchable.disabled, "", manager);
							Image glow5 = GameObjects.getImage(groupBooster, LoadingPage.strPkg + "glow.png",
									labelMoves.getX(), labelMoves.getY(), block * 0.4f, block * 0.4f, 0.3f, true,
									Touchable.disabled, "", manager);
							// Angle in degrees from the label towards the tile, measured from the
							// vertical axis, so each glow faces its flight path.
							float theeta = (float) (180.0f / Math.PI
									* (Math.atan2(labelMoves.getX() - actor.getX(), actor.getY() - labelMoves.getY())));
							System.out.println(" theeta value " + theeta);
							imgBonus.setRotation(theeta);
							glow2.setRotation(theeta);
							glow3.setRotation(theeta);
							glow4.setRotation(theeta);
							glow5.setRotation(theeta);
							// Larger glows fly slower (0.7 s down to 0.5 s), which spreads the
							// trail out behind the leading glow.
							glow5.addAction(sequence(parallel(moveTo(actor.getX()
									+ actor.getWidth() / 2f - glow5.getWidth() / 2f,
									actor.getY() + glow5.getMinHeight() / 2f, 0.7f), Actions.scaleTo(1, 1, 0.75f)),
									Actions.removeActor()));
							glow4.addAction(sequence(parallel(moveTo(actor.getX()
									+ actor.getWidth() / 2f - glow4.getWidth() / 2f,
									actor.getY() - glow4.getMinHeight() / 2f, 0.65f), Actions.scaleTo(1, 1, 0.70f)),
									Actions.removeActor()));
							glow3.addAction(sequence(parallel(moveTo(actor.getX()
									+ actor.getWidth() / 2f - glow3.getWidth() / 2f,
									actor.getY() - glow3.getMinHeight() / 2f, 0.6f), Actions.scaleTo(1, 1, 0.625f)),
									Actions.removeActor()));
							glow2.addAction(sequence(parallel(moveTo(actor.getX()
									+ actor.getWidth() / 2f - glow2.getWidth() / 2f,
									actor.getY() - glow2.getMinHeight() / 2f, 0.55f), Actions.scaleTo(1, 1, 0.55f)),
									Actions.removeActor()));
							imgBonus.addAction(sequence(parallel(moveTo(actor.getX()
									+ actor.getWidth() / 2f - imgBonus.getWidth() / 2f,
									actor.getY() - imgBonus.getMinHeight() / 2f, 0.5f), Actions.scaleTo(1, 1, 0.50f)),
									delay(0.5f), Actions.run(new Runnable() {

										@Override
										public void run() {
											imgBonus.remove();
											// A tile already animating keeps its value; otherwise
											// even values gain 10 and odd values gain 20.
											if (actor.animation == null) {
												int val;

												// Example: value 3 is odd and becomes 23, a column
												// tile drawn with regionc; value 4 becomes 14, a row
												// tile drawn with regionr.
												val = actor.value % 2 == 0 ? 1 : 2;
												actor.value += val * 10;

												actor.addAction(sequence(Actions.scaleTo(0, 0, 0.1f), Actions.run(
														new Runnable() {

															@Override
															public void run() {
																// The texture name comes from the last digit only,
																// so 23 loads the same image as 3.
																actor.setDrawable(new SpriteDrawable(
																		new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg
																				+ (actor.value % 10) + ".png"))));
															}
														}), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {

															@Override
															public void run() {
																actor.makeAnimation(groupObject,
																		(actor.value / 10 == 2 ? regionc : regionr),
																		actor.value / 10 == 2 ? true : false);
															}
														})));
											}

											// Only the step that reaches ntimes clears the board:
											// values 11 to 15 sweep their row and 21 to 25 sweep
											// their column, then the collected tiles are processed
											// as one touch-up.
											if (movebonuscounter >= ntimes) {
												for (int j = 0; j < groupObject.getChildren().size; j++) {
													if (groupObject.getChildren().get(j) instanceof GameImage) {
														GameImage img = (GameImage) groupObject.getChildren().get(j);
														if (img.value > 10 && img.value < 16) {
															destroyrow(img);
															for (int r = 0; r < GamePage.col; r++) {
																for (int k = 0; k < groupObject.getChildren()
																		.size; k++) {
																	if (groupObject.getChildren()
																			.get(k) instanceof GameImage) {
																		GameImage img1 = (GameImage) groupObject
																				.getChildren().get(k);
																		if (img1.i == img.i && img1.j == r) {
																			if (!alCrntObj.contains(img1)) {
																				alCrntObj.add(img1);
																				all.add(img1);
																				// The break sits inside the contains check, so an
																				// already selected tile lets the scan keep looking
																				// in that cell.
																				break;
																			}
																		}
																	}
																}
															}
														} else if (img.value > 20 && img.value < 26) {
															destroycol(img);
															for (int r = 0; r < GamePage.row; r++) {
																for (int k = 0; k < groupObject.getChildren()
																		.size; k++) {
																	if (groupObject.getChildren()
																			.get(k) instanceof GameImage) {
																		GameImage img1 = (GameImage) groupObject
																				.getChildren().get(k);
																		if (img1.j == img.j && img1.i == r) {

																			if (!alCrntObj.contains(img1)) {
																				alCrntObj.add(img1);
																				all.add(img1);
																				break;
																			}
																		}
																	}
																}
															}
														}
													}
												}
												groupObjectTouchUpWork(true);
											}
										}
									})));
						}

					}
				}), delay(0)))
				, Actions.run(new Runnable() {

					@Override
					public void run() {

					}
				})));
	}

	/**
	 * Draws two row-wide streaks at the tile's row that slide apart to x -240 and 480 over half a
	 * second and then remove themselves.
	 */
	public void destroyrow(GameImage actor) {
		final Image img1 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "r.png", 120,
				starty - actor.i * block - actor.i * gap + block * 0.1f,
				block * 5 - block * 2.5f, block * 0.8f, 1, 1, true, Touchable.disabled, manager);
		final Image img2 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "r.png", 120,
				starty - actor.i * block - actor.i * gap + block * 0.1f,
				block * 5 - block * 2.5f, block * 0.8f, 1, 1, true, Touchable.disabled, manager);
		img1.addAction(sequence(moveTo(-240, img1.getY(), 0.5f), Actions.removeActor()));
		img2.addAction(sequence(moveTo(480, img2.getY(), 0.5f), Actions.removeActor()));
	}

	/**
	 * Draws two column streaks over the tile's column that slide up to y 800 and down to y -400
	 * and then remove themselves.
	 */
	public void destroycol(GameImage actor) {
		final Image img1 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "c.png",
				GamePage.startx + GamePage.block * (actor.j % 10) + GamePage.gap * (actor.j + 1) + block * 0.1f,
				400 - block * 4, block * 0.80f, block * 8, 1, 1, true, Touchable.disabled, manager);
		final Image img2 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "c.png",
				GamePage.startx + GamePage.block * (actor.j) + GamePage.gap * (actor.j + 1) + block * 0.1f,
				400 - block * 4, block * 0.80f, block * 8, 1, 1, true, Touchable.disabled, manager);
		img1.addAction(sequence(moveTo(img1.getX(), 800, 0.5f), Actions.removeActor()));
		img2.addAction(sequence(moveTo(img2.getX(), -400, 0.5f), Actions.removeActor()));
	}

}
