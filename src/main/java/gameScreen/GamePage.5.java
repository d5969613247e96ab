package gameScreen;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;
import gameLibrary.LoadingBar;
import gameLibrary.SpecialImage;
import java.util.ArrayList;

	// Manages the playable board, sprites, scoring, and per-mode progression.
	public class GamePage extends InputAdapter implements Screen {

	
	private static LoadingBar progressBar;
	private static Label labelMoves;
	public int MIN_TOUCH_UP; // on touchup minimum no. of objects selected

	public static float startx, starty, gap, block;

	public static TextureRegion[] regionc, regionr;

	public AssetManager manager;
	public TextureRegion[][] regionFruit;
	public int MOVES;
	public Image imgTransparent;

	public ArrayList<GameImage> alHint;
	public ArrayList<GameImage> alCrntObj;
	public ArrayList<GameImage> alBalImg;
	public ArrayList<GameImage> alLine;
	public ArrayList<GameImage> alTotalObj;
	public ArrayList<GameImage> alTouchEligibleObject;

	private ArrayList<GameImage> all;
	public ArrayList<String> alpos;

	Group groupCollectBefore;
	Group groupObject;
	Group groupExtra;
	Group groupCollectAfter;
	Group groupHelp;


	/**
	 * Runs when a selection ends, by hand or automatically. Fewer than MIN_TOUCH_UP objects
	 * cancels the selection and restarts hints; otherwise the match is scored, mode-specific
	 * collection runs, and the board is refilled.
	 */
	public void groupObjectTouchUpWork(boolean isFromAutomatic) {

		// Selection and line animations are stopped first so the removed sprites do not keep
		// pulsing while the match resolves.
		clearActionsFromMyImage(alCrntObj, false);
		clearActionsFromMyImage(alLine, true);

		imgTransparent.setVisible(false);
		imgTransparent.remove();
		alTouchEligibleObject.clear();

		// An undersized selection costs no move and leaves the board touchable.
		if (alCrntObj.size() < MIN_TOUCH_UP) {

			alCrntObj.clear();
			alLine.clear();

			removeActionsOnHintObjects();
			addActionsOnHintObjects();

			// When help is on, the first hint object is touched again so the tutorial path
			// restarts.
			if (!CandyLink.isHelpDisable)
				touchdownwork(alHint.get(0));
		} else if (CandyLink.isHelpDisable
				|| (!CandyLink.isHelpDisable && CandyLink.helpVal == 0)) {

			// The first valid match with help shown turns help off for good by setting helpVal to
			// 1.
			if (CandyLink.helpVal == 0) {
				CandyLink.helpVal = 1;
				groupHelp.setVisible(false);
			}
			if (!CandyLink.isSoundPause)
				CandyLink.soundMatch.play();
			// Touch stays off until the refill completes so no new selection starts on a board
			// that is changing.
			groupObject.setTouchable(Touchable.disabled);

			// Only player-made matches spend a move; automatic ones are free.
			if (!isFromAutomatic) {
				MOVES--;
				// The label fades out, changes text while hidden and fades back in, so the new
				// count never shows mid-fade.
				labelMoves.addAction(Actions.sequence(Actions.fadeOut(.1f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								labelMoves.setText(MOVES + "");
							}
						}), Actions.fadeIn(0.1f)));
			}

			// Score is summed before the collect animations run, since they change values and
			// lists.
			final int score = calculateScore();

			// Modes without a branch here, such as 1, collect nothing and only score.
			if (GameMatrix.MODE == 4) {
				teddyCollectAnimation();
			} else if (GameMatrix.MODE >= 5
					&& GameMatrix.MODE < 8) {
				collectOnlyAnimation();
			} else if (GameMatrix.MODE == 8) {
				mysteryCollectAnimation();
			} else if (GameMatrix.MODE == 9) {
				brustcocoMatchAnimation();
			} else if (GameMatrix.MODE == 2 || GameMatrix.MODE == 3) {
				standardCollectAnimation();
			}

			// for creating special items
			if (alCrntObj.size() > 5 && MIN_TOUCH_UP == 3) {
				createAndAnimateSpecialItem(isFromAutomatic);
			}

			increaseScoreSlowly(score);
			CandyLink gameObj = CandyLink.gameObj;
			// With frame-by-frame sprites the refill waits for every frame at 0.07 s each; for
			// example 10 frames wait 0.7 s.
			if (CandyLink.isOneByOneSprite) {
				System.out.println(" animation time "
								+ (regionFruit[0].length * .07f));
				spriteontouchup(regionFruit[0].length * .07f, isFromAutomatic);
			} else {
				spriteontouchup(.01f, isFromAutomatic);
			}

		}
	}

	/**
	 * Adds the value of each object in all by index; an empty list scores zero.
	 */
	private int calculateScore() {
		int currentScore = 0;
		for (int i = 0; i < all.size(); i++) {
			int val = getCurrentObjectScoreValue(i);
			currentScore = currentScore + val;
		}
		return currentScore;
	}

	private void teddyCollectAnimation() {
		for (int i = 0; i < GameMatrix.alTeddyDetails.size(); i++) {
			final SpecialImage spimg = GameMatrix.alTeddyDetails.get(i);
			for (int k = 0; k < all.size(); k++) {
				final GameImage img = all.get(k);
				// Cells are keyed as i * 10 + j, which keeps keys unique only while both row and
				// column stay below 10.
				if (spimg.alpos.contains(img.i * 10 + img.j)) {
					int index = spimg.alpos.indexOf(img.i * 10 + img.j);
					// The position and its hide image share an index, so both lists must be
					// trimmed at the same index to stay aligned.
					spimg.alpos.remove(index);
					final Image hideimg = spimg.alhideimg.get(index);
					spimg.alhideimg.remove(index);
					hideimg.addAction(Actions.sequence(Actions.parallel(Actions
							.scaleTo(0, 0, 0.25f), Actions.rotateBy(180f,
							0.2f))));
				}
			}
			// A teddy whose covered cells are all cleared flies to the collect counter and is
			// dropped from the pending list.
			if (spimg.alpos.size() == 0) {
				GameMatrix.alTeddyDetails.remove(spimg);
				// the list shifted down, so this index is checked again
				i--;
				groupCollectAfter.addActor(spimg);
				float scalefloat = 1;
				if (spimg.value == 1)
					scalefloat = 3.0f;
				else if (spimg.value == 2)
					scalefloat = 1.5f;
				final Image imgcol = GameMatrix.alCollectImg.get(0);
				if (!CandyLink.isSoundPause)
					CandyLink.soundSpecial.play();
				// Values 1 and 2 get a short swing-up before flying; other values skip straight to
				// the move.
				float time = (spimg.value < 3) ? 0.421f : 0f;
				spimg.addAction(Actions.sequence(Actions.scaleTo(scalefloat,
						scalefloat, time, Interpolation.swing), Actions
						.run(new Runnable() {
							@Override
							public void run() {
								spimg.setSize(block, block);
								spimg.setScale(3);
								spimg.setOrigin(spimg.getWidth() / 2,
										spimg.getHeight() / 2);
							}
						}), Actions.parallel(
						Actions.scaleTo(2.0f, 2.0f, 0.251f,
								Interpolation.swing),
						Actions.rotateTo(360f, 0.5f, Interpolation.swing),
						Actions.moveTo(240 - block, 400 - block, 0.75f,
								Interpolation.circle)), Actions
						.run(new Runnable() {
							@Override
							public void run() {
								System.out.println(block + " from center "
										+ spimg.getWidth() + "  "
										+ spimg.getHeight() + "  "
										+ spimg.getScaleX());
							}
						}),
						Actions.parallel(
								Actions.moveTo(imgcol.getX() - block * 0.25f,
										imgcol.getY() - block * 0.235f, 1.01f,
										Interpolation.swing),
								Actions.rotateBy(360f, 1f, Interpolation.swing),
								Actions.scaleTo(0.5f, 0.5f, 0.75f,
										Interpolation.circle)), Actions
								.run(new Runnable() {
									@Override
									public void run() {
										imgcol.addAction(Actions.sequence(Actions
												.scaleTo(0.95f, 0.95f, 0.1f,
														Interpolation.elastic),
												Actions.scaleTo(1f, 1f, 0.1f,
														Interpolation.elastic)));
										spimg.remove();
										GameMatrix.alCollectLabel.get(0)
												.setText(
														GameMatrix.alTeddyDetails
																.size() + "");
										if (GameMatrix.MODE == 4) {
											// Progress is found/total divided by 1.25 times 72% of
											// the bar width, so a full collection fills 0.8 of
											// that span; for example 3 of 6 teddies gives 0.5 /
											// 1.25 = 0.4 of it.
											progressBar
													.setxy(((GameMatrix.alTeddyPos
															.size() - GameMatrix.alTeddyDetails
															.size()) / (GameMatrix.alTeddyPos
															.size() * 1.25f))
															* (progressBar
																	.getWidth() * .72f));
											progressbarFlower();
										}
										// The check mark appears only when the last teddy finishes
										// its flight, because the count is read inside the final
										// callback.
										if (GameMatrix.alTeddyDetails.size() == 0) {
											GameObjects
													.getImage(groupCollectAfter,
															LoadingPage.strPkg
																	+ "check.png",
															imgcol.getX()
																	- block
																	* .0f,
															imgcol.getY()
																	- block
																	* .2f,
															block * .5f, block
																	* .5f, 1, 1,
															true,
															Touchable.disabled,
															manager);
										}
									}
								})));
			}
		}
	}

	private void collectOnlyAnimation() {
		for (int i = 0; i < all.size(); i++) {
			final GameImage img = all.get(i);
			if (img == null)
				continue;
			for (int j = 0; j < GameMatrix.alCollectType.size(); j++) {
				final Image imgcol = GameMatrix.alCollectImg.get(j);
				int type = GameMatrix.alCollectType.get(j);
				// Only the last digit of value names the candy type; the tens digit marks a
				// special item, so specials still count toward collection.
				if (img.value % 10 == type) {
					final Image tempImg = GameObjects.getImage(groupExtra,
							LoadingPage.strPkg + img.value % 10 + ".png",
							img.getX(), img.getY(), block, block, 1, 1, true,
							Touchable.enabled, manager);
					// The target index rides on the image so the callback updates the right
					// counter after the loop variable has moved on.
					tempImg.setUserObject(j);
					if (!CandyLink.isSoundPause)
						CandyLink.soundCollect.play();
					tempImg.addAction(Actions.sequence(
							Actions.parallel(Actions.rotateBy(180f, 0.5f,
									Interpolation.circle), Actions.moveTo(
									imgcol.getX() - block * 0.25f,
									imgcol.getY() - block * 0.235f, .5f,
									Interpolation.circle), Actions.scaleTo(.5f,
									.5f, 0.5f, Interpolation.circle)), Actions
									.run(new Runnable() {
										@Override
										public void run() {
											tempImg.remove();
											int index = (Integer) tempImg
													.getUserObject();
											// The count is capped at the target so the label never
											// goes below zero and the bar never overshoots.
											if (GameMatrix.alCollectCrntSize
													.get(index) < GameMatrix.alCollectTSize
													.get(index))
												GameMatrix.alCollectCrntSize
														.set(index,
																GameMatrix.alCollectCrntSize
																		.get(index) + 1);

											GameMatrix.alCollectLabel
													.get(index)
													.setText(
															(GameMatrix.alCollectTSize
																	.get(index) - GameMatrix.alCollectCrntSize
																	.get(index))
																	+ "");
											if (GameMatrix.MODE == 5) {
												progressBar
														.setxy((GameMatrix.alCollectCrntSize
																.get(0) / (GameMatrix.alCollectTSize
																.get(0) * 1.25f))
																* (progressBar
																		.getWidth() * .72f));
												progressbarFlower();
											} else if (GameMatrix.MODE == 6) {
												// With two targets each contributes to 36% of the
												// width, so together they span the same 72% as one
												// target in mode 5.
												progressBar
														.setxy((GameMatrix.alCollectCrntSize
																.get(0) / (GameMatrix.alCollectTSize
																.get(0) * 1.25f))
																* (progressBar
																		.getWidth() * .36f)
																+ (GameMatrix.alCollectCrntSize
																		.get(1) / (GameMatrix.alCollectTSize
																		.get(1) * 1.25f))
																* (progressBar
																		.getWidth() * .36f));
												progressbarFlower();
											} else if (GameMatrix.MODE == 7) {
												// Three targets share the 72% span at 24% each.
												progressBar
														.setxy((GameMatrix.alCollectCrntSize
																.get(0) / (GameMatrix.alCollectTSize
																.get(0) * 1.25f))
																* (progressBar
																		.getWidth() * .24f)
																+ (GameMatrix.alCollectCrntSize
																		.get(1) / (GameMatrix.alCollectTSize
																		.get(1) * 1.25f))
																* (progressBar
																		.getWidth() * .24f)
																+ (GameMatrix.alCollectCrntSize
																		.get(2) / (GameMatrix.alCollectTSize
																		.get(2) * 1.25f))
																* (progressBar
																		.getWidth() * .24f));
												progressbarFlower();
											}

											if ((GameMatrix.alCollectTSize
													.get(index) - GameMatrix.alCollectCrntSize
													.get(index)) <= 0) {
												GameObjects
														.getImage(
																groupCollectAfter,
																LoadingPage.strPkg
																		+ "check.png",
																imgcol.getX()
																		- block
																		* .0f,
																imgcol.getY()
																		- block
																		* .2f,
																block * .5f,
																block * .5f, 1,
																1, true,
																Touchable.disabled,
																manager);
											}
										}
									})));
				}
			}
		}
	}

	private void mysteryCollectAnimation() {
		for (int i = 0; i < all.size(); i++) {
			final GameImage img = all.get(i);
			if (img == null)
				continue;
			// Only the first matching side is checked for each cleared object: below, then above,
			// right, left. A cleared object next to two cages opens just one of them.
			if (GameMatrix.alTeddyPos.contains((img.i + 1) * 10 + img.j)) {
				ArrayList<GameImage> al = GameMatrix.alCollectImgInner.get(0);
				for (int j = 0; j < al.size(); j++) {
					GameImage myimg = al.get(j);
					if (img.i + 1 == myimg.i && img.j == myimg.j) {
						// Breaking right after removal keeps the loop from reading past the
						// changed list.
						al.remove(myimg);
						GameMatrix.alTeddyPos.remove(GameMatrix.alTeddyPos
								.indexOf(myimg.i * 10 + myimg.j));
						addactiononcage(myimg);
						break;
					}
				}
			} else if (img != null
					&& GameMatrix.alTeddyPos.contains((img.i - 1) * 10 + img.j)) {
				ArrayList<GameImage> al = GameMatrix.alCollectImgInner.get(0);
				for (int j = 0; j < al.size(); j++) {
					GameImage myimg = al.get(j);
					if (img.i - 1 == myimg.i && img.j == myimg.j) {
						al.remove(myimg);
						GameMatrix.alTeddyPos.remove(GameMatrix.alTeddyPos
								.indexOf(myimg.i * 10 + myimg.j));
						addactiononcage(myimg);
						break;
					}
				}
			} else if (img != null
					&& GameMatrix.alTeddyPos.contains(img.i * 10 + (img.j + 1))) {
				ArrayList<GameImage> al = GameMatrix.alCollectImgInner.get(0);
				for (int j = 0; j < al.size(); j++) {
					GameImage myimg = al.get(j);
					if (img.i == myimg.i && img.j + 1 == myimg.j) {
						al.remove(myimg);
						GameMatrix.alTeddyPos.remove(GameMatrix.alTeddyPos
								.indexOf(myimg.i * 10 + myimg.j));
						addactiononcage(myimg);
						break;
					}
				}
			} else if (img != null
					&& GameMatrix.alTeddyPos.contains(img.i * 10 + (img.j - 1))) {
				ArrayList<GameImage> al = GameMatrix.alCollectImgInner.get(0);
				for (int j = 0; j < al.size(); j++) {
					GameImage myimg = al.get(j);
					if (img.i == myimg.i && img.j - 1 == myimg.j) {
						al.remove(myimg);
						GameMatrix.alTeddyPos.remove(GameMatrix.alTeddyPos
								.indexOf(myimg.i * 10 + myimg.j));
						addactiononcage(myimg);
						break;
					}
				}
			}
		}
	}

	private void brustcocoMatchAnimation() {
		for (int i = 0; i < all.size(); i++) {
			final GameImage img = all.get(i);
			if (img == null)
				continue;
			// Each cleared object standing on a marked tile fills that tile once; removing its key
			// keeps it from being counted again.
			if (GameMatrix.alTeddyPos.contains(img.i * 10 + img.j)) {
				// The tile position mirrors the board layout: columns step right from startx and
				// rows step down from starty, each by block plus gap.
				final Image imgcol = GameObjects.getImage(groupCollectBefore,
						LoadingPage.strPkg + "fill.png", startx + block
								* img.j + (img.j + 1) * gap, starty - block
								* img.i - (img.i + 1) * gap, block, block, 0,
						0, true, Touchable.disabled, manager);
				GameMatrix.alTeddyPos.remove(GameMatrix.alTeddyPos.indexOf(img.i * 10 + img.j));
				if (!CandyLink.isSoundPause)
					CandyLink.soundTile.play();
				imgcol.addAction(Actions.sequence(Actions.parallel(Actions
						.rotateBy(360f, 0.45f, Interpolation.bounce), Actions
						.scaleTo(1, 1, .5f, Interpolation.swing))));
				if (GameMatrix.alCollectCrntSize.get(0) < GameMatrix.alCollectTSize
						.get(0))
					GameMatrix.alCollectCrntSize.set(0,
							GameMatrix.alCollectCrntSize.get(0) + 1);
				GameMatrix.alCollectLabel.get(0).setText(
						(GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize
								.get(0)) + "");
				if (GameMatrix.MODE == 9) {
					progressBar.setxy((GameMatrix.alCollectCrntSize.get(0) / (GameMatrix.alCollectTSize
							.get(0) * 1.25f))
							* (progressBar.getWidth() * .72f));
					progressbarFlower();
				}

				if ((GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize
						.get(0)) <= 0) {
					GameObjects.getImage(groupCollectAfter, LoadingPage.strPkg
							+ "check.png", GameMatrix.alCollectImg.get(0)
							.getX()
							- block * .0f, GameMatrix.alCollectImg.get(0)
							.getY()
							- block * .2f, block * .5f, block * .5f, 1, 1,
							true, Touchable.disabled, manager);
				}
			}
		}
	}

	private void standardCollectAnimation() {
		for (int i = 0; i < all.size(); i++) {
			final GameImage img = all.get(i);
			// Every matched object is searched for a chip under it at the same row and column; the
			// break stops after the first, so one chip clears per cell.
			ArrayList<GameImage> al = GameMatrix.alCollectImgInner.get(0);
			for (int j = 0; j < al.size(); j++) {
				final GameImage imgch = al.get(j);
				if (img.i == imgch.i && img.j == imgch.j) {
					al.remove(imgch);
					groupCollectAfter.addActor(imgch);
					final Image imgcol = GameMatrix.alCollectImg.get(0);
					if (!CandyLink.isSoundPause)
						CandyLink.soundTile.play();
					imgch.addAction(Actions.sequence(
							Actions.parallel(Actions.moveBy(
									(CandyLink.randomObj.nextInt(2) == 0 ? -block
											: block), (CandyLink.randomObj
											.nextInt(2) == 0 ? -block : block),
									0.251f, Interpolation.circle), Actions
									.rotateBy(180f, 0.25f, Interpolation.circle),
									Actions.scaleTo(1.5f, 1.5f, .251f,
											Interpolation.circle)),
							Actions.parallel(Actions.moveTo(
									imgcol.getX() - block * 0.25f,
									imgcol.getY() - block * 0.235f, .51f,
									Interpolation.circle),
									Actions.rotateBy(180f, 0.5f,
											Interpolation.circle), Actions
											.scaleTo(0.5f, 0.5f, 0.51f)), Actions
									.run(new Runnable() {
										@Override
										public void run() {
											imgcol.addAction(Actions.sequence(Actions
													.scaleTo(0.95f, 0.95f, 0.1f,
															Interpolation.elastic),
													Actions.scaleTo(1f, 1f,
															0.1f,
															Interpolation.elastic)));
											imgch.remove();
											if (GameMatrix.alCollectCrntSize
													.get(0) < GameMatrix.alCollectTSize
													.get(0))
												GameMatrix.alCollectCrntSize
														.set(0,
																GameMatrix.alCollectCrntSize
																		.get(0) + 1);
											GameMatrix.alCollectLabel
													.get(0)
													.setText(
															(GameMatrix.alCollectTSize
																	.get(0) - GameMatrix.alCollectCrntSize
																	.get(0))
																	+ "");
											if (GameMatrix.MODE == 2
													|| GameMatrix.MODE == 3) {
												progressBar
														.setxy((GameMatrix.alCollectCrntSize
																.get(0) / (GameMatrix.alCollectTSize
																.get(0) * 1.25f))
																* (progressBar
																		.getWidth() * .72f));
												progressbarFlower();
											}
											if ((GameMatrix.alCollectTSize
													.get(0) - GameMatrix.alCollectCrntSize
													.get(0)) <= 0) {
												GameObjects
														.getImage(
																groupCollectAfter,
																LoadingPage.strPkg
																		+ "check.png",
																imgcol.getX()
																		- block
																		* .0f,
																imgcol.getY()
																		- block
																		* .2f,
																block * .5f,
																block * .5f, 1,
																1, true,
																Touchable.disabled,
																manager);
											}
										}
									})));
					break;
				}
			}
		}
	}

	private void createAndAnimateSpecialItem(boolean isFromAutomatic) {
		alBalImg.clear();
		// Automatic touch-ups never create special items, since alBalImg stays empty and the later
		// check fails.
		if (!isFromAutomatic) {
			for (int i = 0; i < alTotalObj.size(); i++) {
				GameImage img = alTotalObj.get(i);
				if (img != null && img.animation == null
						&& !alCrntObj.contains(img))
					alBalImg.add(img);
			}
		}

		if (alBalImg.size() > 0 && !isFromAutomatic) {
			// One wrapped item per started group of three beyond five: 6-8 selected give 1, 9-11
			// give 2, 12-14 give 3.
			byte wrappedCount = 0;
			for (byte i = 5; i < alCrntObj.size(); i = (byte) (i + 3))
				wrappedCount = (byte) (wrappedCount + 1);
			// Special items are made only when enough untouched, unanimated board objects exist to
			// receive every one; otherwise none are made.
			if (alBalImg.size() >= wrappedCount) {
				for (int i = 0; i < wrappedCount; i++) {
					final GameImage img = alCrntObj.get(i);
					final GameImage imgEnd = alBalImg.get(CandyLink.randomObj
							.nextInt(alBalImg.size()));
					alBalImg.remove(imgEnd);
					float ratio = 1;
					float yPos1 = 0, yPos2 = 0;
					if (img.getY() > imgEnd.getY()) {
						yPos1 = img.getY();
						yPos2 = imgEnd.getY();
					} else {
						yPos1 = imgEnd.getY();
						yPos2 = img.getY();
					}
					// Travel time scales with the ratio of the higher y to the lower, so a point
					// flying further up the board takes longer; a y of zero on the lower image
					// would make this divide by zero.
					ratio = yPos1 / yPos2;
					final Image tempImg = GameObjects.getImage(groupExtra,
							LoadingPage.strPkg + "point.png", img.getX(),
							img.getY(), block * .40f, block * .40f, 1, 1,
							true, Touchable.disabled, manager);
					// Even-numbered targets gain 10 and odd ones 20 on top of the base value, so
					// value / 10 later picks regionc (2) or regionr (1) for the animation.
					imgEnd.value = imgEnd.value + (i % 2 == 0 ? 1 * 10 : 2 * 10);
					tempImg.addAction(Actions.sequence(Actions.moveTo(imgEnd
							.getX()
							+ block
							* 0.3f, imgEnd.getY() + block * .3f, ratio * 0.35f,
							Interpolation.circle), Actions.run(new Runnable() {
						@Override
						public void run() {
							tempImg.remove();

							imgEnd.addAction(Actions.sequence(Actions.parallel(
									Actions.rotateTo(180f, .175f,
											Interpolation.elastic), Actions
											.scaleTo(0f, 0f, 0.175f,
													Interpolation.swing)),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											imgEnd.makeAnimation(
													groupObject,
													(imgEnd.value / 10 == 2) ? regionc
															: regionr,
													(imgEnd.value / 10 == 2));
										}
									}), Actions.parallel(Actions.rotateTo(0f,
											.175f, Interpolation.elastic),
											Actions.scaleTo(1f, 1f, 0.175f,
													Interpolation.swing))));
						}
					})));
				}
			}
		}
	}

}
