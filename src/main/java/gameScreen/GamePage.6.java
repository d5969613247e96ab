package gameScreen;

import static gameLibrary.GameMatrix.MODE;
import static gameLibrary.GameMatrix.TMOVES;
import static gameLibrary.GameMatrix.TSCORE;
import static gameLibrary.GameMatrix.TTIME;
import static gameLibrary.GameMatrix.alCollectCrntSize;
import static gameLibrary.GameMatrix.alCollectImg;
import static gameLibrary.GameMatrix.alCollectLabel;
import static gameLibrary.GameMatrix.alCollectTSize;
import static gameLibrary.GameMatrix.alTeddyPos;
import static gameLibrary.GameMatrix.matrix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameObjects;
import gameLibrary.LoadingBar;
import gameLibrary.SimpleAnimation;
import java.util.ArrayList;

public class GamePage extends InputAdapter implements Screen {

    public int SCORE = 0, MOVES = 0, TIME = 0;
    public static int col, row;
    public static float startx, block, gap, starty;
    public Label labelScore;
    public Actor dummyActor;

    public Stage stage;
    public AssetManager manager;
    public Image imgTransparent;
    public ArrayList<GameImage> alTouchEligibleObject;
    public TextureRegion[][] regionFruit;

    Group groupCommon, groupObject, groupExtra, groupTarget, groupHelp, groupPass,
            groupCollectAfter, groupCollectBefore, groupBooster, giftGroup;
    private Stage bgStage;
    public ArrayList<GameImage> alLine, alTotalObj;
    public ArrayList<GameImage> alCrntObj;
    public ArrayList<GameImage> alHint;
    Actor actor;

    private static Label labelTime, labelMoves;
    private static LoadingBar progressBar;

    private float eachTimeValuePBar, gotEachTimeValuePBar, eachtimestarvalue;
    /**
     * Progress-bar increment state; gotEachTimeValuePBar accumulates across moves and is reset to
     * 0 by clean().
     */
    private Image imgStar1, imgStar2, imgStar3;

    boolean isBackPressed;
    boolean isgamepause;

    public void addactiononcage(final GameImage img) {
        if (!CandyLink.isSoundPause) {
            CandyLink.soundTile.play();
        }
        img.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.5f),
                        Actions.rotateBy(360 * 0.5f, 0.48f / 2f)),
                Actions.run(new Runnable() {
                    public void run() {
                        img.remove();
                        if (alCollectCrntSize.get(0) < alCollectTSize.get(0)) {
                            alCollectCrntSize.set(0, alCollectCrntSize.get(0) + 1);
                        }
                        alCollectLabel.get(0).setText((alCollectTSize.get(0) - alCollectCrntSize.get(0)) + "");
                        if (MODE == 8) {
                            progressBar.setxy(((float) alCollectCrntSize.get(0)
                                    / ((float) alCollectTSize.get(0) * 1.25f))
                                    * (progressBar.getWidth() * 0.72f));
                            progressbarFlower();
                        }
                        if (alCollectTSize.get(0) - alCollectCrntSize.get(0) <= 0) {
                            GameObjects.getImage(groupCollectAfter, LoadingPage.strPkg + "check.png", alCollectImg.get(0).getX()
                                    - block * 0, alCollectImg.get(0).getY()
                                    - block * 0.2f, block * 0.5f, block * 0.5f, 1, 1, true, Touchable.disabled, manager);
                        }
                    }
                })));
    }

    int actcount = 0;
    private ArrayList<GameImage> all;
    private ArrayList<GameImage> alrowspr;
    private ArrayList<GameImage> alcolspr;

    /**
     * Destroys every image collected in "all" one at a time, spaced by delay seconds, then shifts
     * and refills the board once the last one has gone.
     */
    public void spriteontouchup(final float delay, final boolean isfromautomatic) {


        // One helper actor is created lazily and reused, so later calls queue their repeat actions
        // on the same actor.
        if (actor == null) {
            actor = new Actor();
            actor.setName("");
            groupCommon.addActor(actor);
        }
        // actcount indexes into "all" from inside the repeated action, so it must be reset before
        // the actions are queued.
        actcount = 0;
        // Row and column specials are handled before the clear below, because destroyrow and
        // destroycol read these lists as they stand now.
        for (int i = 0; i < alrowspr.size(); i++) {
            destroyrow(alrowspr.get(i));
        }

        for (int i = 0; i < alcolspr.size(); i++) {
            destroycol(alcolspr.get(i));
        }

        alrowspr.clear();
        alcolspr.clear();
        // The repeat count is fixed to all.size() at this moment; the bounds check inside still
        // guards against "all" shrinking before the last run.
        actor.addAction(Actions.repeat(all.size(), Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        GameImage tempAL = null;
                        if (actcount < all.size()) {
                            tempAL = all.get(actcount);
                        }

                        if (tempAL != null) {
                            tempAL.setScale(0);
                            tempAL.remove();
                            // -1 marks the cell as empty in the shared matrix, so
                            // isShiftingHappens and filling see it as a gap.
                            matrix[tempAL.i][tempAL.j] = -1;
                            if (tempAL.animation != null) {
                                tempAL.animation.removeAnimationObject();
                                tempAL.animation = null;
                            }

                            // tempAL.value % 10 drops the special-type tens digit, so a value of
                            // 13 uses spr3.png and regionFruit[2].
                            new SimpleAnimation(groupExtra, GameObjects.getAssetTexture(LoadingPage.strPkg + "spr" + tempAL.value % 10 + ".png"), 0.03f, 18,
                                    startx + (tempAL.j * block) + (tempAL.j + 1) * gap - (block * 0.3f), starty - (block * tempAL.i) - (tempAL.i + 1) * gap - (block * 0.3f),
                                    block * 1.6f, block * 1.6f);
                            // Only values 1 to 4 get their own font; every other value, including
                            // specials like 12, falls back to fPlayspr5.
                            GameObjects.getLabel(groupExtra, "+" + getCurrentObjectScoreValue(actcount),
                                    tempAL.value == 1 ? CandyLink.fPlayspr1
                                    : tempAL.value == 2 ? CandyLink.fPlayspr2
                                    : tempAL.value == 3 ? CandyLink.fPlayspr3
                                    : tempAL.value == 4 ? CandyLink.fPlayspr4 : CandyLink.fPlayspr5
                                    , Color.WHITE, startx + (tempAL.j * block) + (tempAL.j + 1) * gap, starty - (block * tempAL.i) - (tempAL.i + 1) * gap + (block * 0.8f), block, true, Touchable.disabled, false, 2)
                                    .addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, block * 2, regionFruit[tempAL.value % 10 - 1].length * 0.07f * 4, Interpolation.swing)
                                            , Actions.fadeOut(regionFruit[tempAL.value % 10 - 1].length * 0.07f * 3.5f, Interpolation.bounce)), Actions.removeActor()));
                            // Only the last destroyed object schedules the shift and fill, after
                            // one full fruit animation of length times 0.07 seconds.
                            if (actcount == all.size() - 1) {
                                dummyActor.addAction(Actions.sequence(Actions.delay(regionFruit[tempAL.value % 10 - 1].length * 0.07f), Actions.run(new Runnable() {

                                    public void run() {
                                        // Both branches call filling; shifting only adds
                                        // calculateShiftingFilling beforehand.
                                        boolean isShiftingHappens = GamePage.this.isShiftingHappens();
                                        if (isShiftingHappens) {
                                            GamePage.this.calculateShiftingFilling();
                                            GamePage.this.filling(isfromautomatic);
                                        } else if (!isShiftingHappens) {
                                            GamePage.this.filling(isfromautomatic);
                                        }
                                    }
                                })));
                            }
                            // Incremented only when an object was found, so a shrunken list stops
                            // advancing instead of skipping entries.
                            actcount++;
                        }
                    }
                }), Actions.delay(delay))));
    }


    /**
     * Starts a selection on the first touched GameImage. Later touches with alCrntObj non-empty do
     * nothing here.
     */
    public void touchdownwork(Actor actor) {
        GameImage img;
        if (actor != null) {
            if (actor instanceof GameImage) {

                // In timed mode the countdown starts on the first touch, and only if no timer
                // action is already running, so repeated touches never stack timers.
                if (MODE == 1 && labelTime.getActions().size == 0) {
                    labelTime.addAction(Actions.repeat(TTIME, Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            TIME--;
                            labelTime.setText(TIME + "");
                            // A null groupPass means the pass or fail screen is not shown yet,
                            // which keeps the result from being declared more than once.
                            if (TIME <= 0 && groupPass == null) {
                                // if time is over declare that level is pass or fail.
                                String strPassFail = isLevelPassFailNothing();
                                if (strPassFail != null) {
                                    passFailWork(strPassFail);
                                }
                            }
                        }

                    }), Actions.delay(1))));
                }
                img = (GameImage) actor;
                if (alCrntObj.size() == 0) {
                    removeActionsOnHintObjects();
                    alTouchEligibleObject.clear();
                    // With help on at helpVal 0 or 3, only the hint objects become touchable;
                    // otherwise every cell of the same fruit does.
                    if (CandyLink.isHelpDisable == false && (CandyLink.helpVal == 0 || CandyLink.helpVal == 3)) {
                        for (int i = 0; i < alHint.size(); i++) {
                            alTouchEligibleObject.add(alHint.get(i));
                            alHint.get(i).remove();
                        }
                    } else {
                        for (int i = 0; i < row; i++) {
                            for (int j = 0; j < col; j++) {
                                if (img.value % 10 == matrix[i][j] % 10) {

                                    // In mode 8, cells listed in alTeddyPos are encoded as i*10+j
                                    // and are never eligible, which assumes col stays at 10 or
                                    // less.
                                    if (MODE == 8 && MODE == 8 &&
                                            (alTeddyPos.contains((i * 10) + j))) {
                                    } else {
                                        // alTotalObj is stored row-major, so cell (i, j) sits at
                                        // index col*i + j.
                                        GameImage genimg = alTotalObj.get((col * i) + j);
                                        if (genimg != null) {
                                            alTouchEligibleObject.add(genimg);
                                            genimg.remove();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The transparent overlay is re-added to groupObject before the eligible
                    // objects, so it draws beneath them and above the rest.
                    imgTransparent.remove();
                    imgTransparent.setPosition(0, 136);
                    groupObject.addActor(imgTransparent);
                    imgTransparent.setVisible(true);
                    for (int i = 0; i < alTouchEligibleObject.size(); i++) {

                        groupObject.addActor(alTouchEligibleObject.get(i));
                        alTouchEligibleObject.get(i).updateAnimGroup();
                    }
                    addActionsOnSelected(img);
                    // A value of 10 or more marks a special object; value/10 of 1 clears a row, 2
                    // clears a column.
                    if (img.value / 10 > 0) {
                        addinginrowcol();
                    }
                    if (!CandyLink.isSoundPause) {
                        CandyLink.soundObjAdd.play();
                    }
                }

            }
        }
    }

    /**
     * Rebuilds "all" from the current chain and adds every cell in the rows or columns of special
     * objects, from the last special onward.
     */
    public void addinginrowcol() {
        all.clear();
        alrowspr.clear();
        alcolspr.clear();
        int index = -1;
        int temp = -1;
        for (int i = 0; i < alCrntObj.size(); i++) {
            all.add(alCrntObj.get(i));
        }
        // index ends at the last special in the chain, or at a later plain object when one follows
        // a special; temp keeps the last special's value.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) != null) {
                if (all.get(i).value / 10 > 0) {
                    temp = all.get(i).value;
                    index = i;
                } else if (index > -1 && all.get(i).value / 10 == 0) {
                    index = i;
                }
            } else if (index > -1 && all.get(i).value / 10 == 0) {
                index = i;
            }
        }
        if (index > -1) {
            boolean itwasrow = false;
            // On the first pass (itwasrow false) the row or column choice follows temp, so a plain
            // object at index still sweeps in the direction of the last special.
            for (int i = index; i < all.size(); i++) {
                GameImage testobj = all.get(i);
                if ((all.get(i) != null && testobj.value / 10 == 1) || (itwasrow == false && temp / 10 == 1)) {
                    if (!alrowspr.contains(testobj)) {
                        alrowspr.add(testobj);
                    }
                    for (int j = 0; j < col; j++) {
                        // adding objects horizontally.
                        GameImage genimg = alTotalObj.get((testobj.i * col) + j);
                        // Swept cells are raised above the overlay so they show as selected, and
                        // are skipped if they are already eligible.
                        if (genimg != null && !alTouchEligibleObject.contains(genimg)) {
                            if (MODE == 8 &&
                                    (alTeddyPos.contains((genimg.i * 10) + genimg.j))) {
                            } else {
                                alTouchEligibleObject.add(genimg);
                                genimg.remove();
                                // Inserted just after the overlay, so they draw above it but below
                                // objects added later.
                                groupObject.addActorAfter(imgTransparent, genimg);
                                genimg.updateAnimGroup();
                            }
                        }
                        // "all" stays free of duplicates, so a cell crossed by both a row and a
                        // column is destroyed once.
                        if (genimg != null && !all.contains(genimg)) {
                            if (MODE == 8 &&
                                    (alTeddyPos.contains((genimg.i * 10) + genimg.j))) {
                            } else {
                                all.add(genimg);
                            }
                        }
                    }
                } else if ((testobj != null && testobj.value / 10 == 2) || (itwasrow == false && temp / 10 == 2)) {

                    if (!alcolspr.contains(testobj)) {
                        alcolspr.add(testobj);
                    }

                    for (int j = 0; j < row; j++) {
                        // adding columns vertically.
                        GameImage genimg = alTotalObj.get((col * j) + testobj.j);
                        if (!alTouchEligibleObject.contains(genimg) && genimg != null) {

                            if (MODE == 8 &&
                                    (alTeddyPos.contains((genimg.i * 10) + genimg.j))) {
                            } else {
                                alTouchEligibleObject.add(genimg);
                                genimg.remove();
                                groupObject.addActorAfter(imgTransparent, genimg);
                                genimg.updateAnimGroup();
                            }
                        }

                        if (genimg != null && !all.contains(genimg)) {
                            if (MODE == 8 &&
                                    (alTeddyPos.contains((genimg.i * 10) + genimg.j))) {
                            } else {
                                all.add(genimg);
                            }
                        }
                    }
                }
                // Only the first object takes its direction from temp; after that each object's
                // own tens digit decides.
                itwasrow = true;
            }
        }
    }

    public void addActionsOnSelected(GameImage obj) {
        // A squash pulse that loops until clearActionsFromMyImage clears it.
        obj.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(-0.15f, -0.1f, 0.2f, Interpolation.circle),
                Actions.scaleBy(0.15f, 0.1f, 0.2f, Interpolation.circle))));
        alCrntObj.add(obj);
    }

    public void increaseScoreSlowly(final int temp) {
        // Spreads the target score over 60 percent of the allowed moves. For example, TSCORE 6000
        // and TMOVES 20 give 500 points per step.
        eachTimeValuePBar = (TSCORE / (TMOVES * 0.6f));
        gotEachTimeValuePBar += (temp / eachTimeValuePBar);
        eachtimestarvalue = gotEachTimeValuePBar / TMOVES;
        if (MODE == 1) {
            // The divisor is padded by 1.125 in mode 1 and 1.25 in mode 0, so reaching TSCORE
            // fills only part of the 72 percent track. Star thresholds below are ratios of that
            // track.
            progressBar.setxy(((float) (SCORE + temp) / ((float) TSCORE * 1.125f))
                    * (progressBar.getWidth() * 0.72f));
            progressbarFlower();
        } else if (MODE == 0) {
            progressBar.setxy(((float) (SCORE + temp) / ((float) TSCORE * 1.25f))
                    * (progressBar.getWidth() * 0.72f));
            progressbarFlower();
        }
        // Adds temp in ten steps of temp/10 with integer division, so any remainder below 10 is
        // never added; 95 adds 90.
        labelScore.addAction(Actions.repeat(10,
                Actions.sequence(Actions.delay(0.0005f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        SCORE += temp / 10;
                        labelScore.setText(SCORE + "");
                    }

                }))));

    }

    public void progressbarFlower() {
        float ratio = progressBar.getRatio();

        // The user object "full" marks a star as already earned, so each star plays its sound and
        // changes image at most once per level.
        if (ratio >= 0.5f && imgStar1.getUserObject() == null) {
            if (!CandyLink.isSoundPause) {
                CandyLink.soundStar.play();
            }
            imgStar1.setUserObject("full");
            imgStar1.setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg + "ss1.png", manager))));
        }

        if (ratio >= 0.75f && imgStar2.getUserObject() == null) {
            if (!CandyLink.isSoundPause) {
                CandyLink.soundStar.play();
            }
            imgStar2.setUserObject("full");
            imgStar2.setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg + "ss1.png", manager))));
        }

        if (ratio >= 0.9f && imgStar3.getUserObject() == null) {
            if (!CandyLink.isSoundPause) {
                CandyLink.soundStar.play();
            }
            imgStar3.setUserObject("full");
            imgStar3.setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg + "ss1.png", manager))));
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        bgStage.act();
        bgStage.draw();
        // While paused the stage is still drawn but not updated, so actions and timers freeze; the
        // background keeps updating.
        if (!isgamepause) {
            stage.act();
        }
        stage.draw();
    }

    @Override
    public void pause() {
        isgamepause = true;
    }

    @Override
    public void resume() {
        isgamepause = false;
    }

    /**
     * Leaving the screen resets state and then tears down all groups.
     */
    @Override
    public void hide() {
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
        if (groupObject != null) {
            groupObject.clear();
            groupObject.remove();
        }
        if (groupExtra != null) {
            groupExtra.clear();
            groupExtra.remove();
        }
        if (groupTarget != null) {
            groupTarget.clear();
            groupTarget.remove();
        }
        if (groupHelp != null) {
            groupHelp.clear();
            groupHelp.remove();
        }
        if (groupPass != null) {
            groupPass.clear();
            groupPass.remove();
        }

        if (groupCollectAfter != null) {
            groupCollectAfter.clear();
            groupCollectAfter.remove();
        }
        if (groupCollectBefore != null) {
            groupCollectBefore.clear();
            groupCollectBefore.remove();
        }
        if (groupBooster != null) {
            groupBooster.clear();
            groupBooster.remove();
        }

        if (giftGroup != null) {
            giftGroup.clear();
            giftGroup.remove();
        }
    }

    public void clean() {
        if (groupCommon != null) {
            // i-- after remove keeps the index on the element that shifted into the freed slot.
            for (int i = 0; i < groupCommon.getChildren().size; i++) {
                if ("behind".equals(groupCommon.getChildren().get(i).getName())) {
                    groupCommon.getChildren().get(i).remove();
                    i--;
                } else if ("border".equals(groupCommon.getChildren().get(i).getName())) {
                    groupCommon.getChildren().get(i).remove();
                    i--;
                }
            }
            for (int i = 0; i < groupCommon.getChildren().size; i++) {
                if ("trans".equals(groupCommon.getChildren().get(i).getName())) {
                    groupCommon.getChildren().get(i).remove();
                    // Only the first "trans" child is removed.
                    break;
                }
            }
        }
        // Assumes the screen was built; groupObject, the lists, progressBar and the collect and
        // target groups are dereferenced without null checks.
        groupObject.clear();
        alCrntObj.clear();
        alLine.clear();
        alTotalObj.clear();
        all.clear();
        alTouchEligibleObject.clear();
        SCORE = 0;
        gotEachTimeValuePBar = 0f;
        MOVES = 0;
        if (labelScore != null) {
            labelScore.setText(SCORE + "");
        }
        if (labelMoves != null) {
            labelMoves.setText(MOVES + "");
        }
        if (labelTime != null) {
            // TIME is not reset here, so the label shows whatever value was last set.
            labelTime.setText(TIME + "");
        }
        if (imgStar1 != null) {
            imgStar1.remove();
            // The stars are nulled so they can be rebuilt with no user object, which lets
            // progressbarFlower award them again.
            imgStar1 = null;
        }
        if (imgStar2 != null) {
            imgStar2.remove();
            imgStar2 = null;
        }

        if (imgStar3 != null) {
            imgStar3.remove();
            imgStar3 = null;
        }
        progressBar.setxy(0);
        groupCollectAfter.clear();
        groupCollectBefore.clear();
        groupTarget.clear();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back, Delete and keycode 131 all trigger the back action.
        if (keycode == Keys.BACK || keycode == Keys.DEL || keycode == 131) {
            // Ignored while the target panel has children or a back press is already in progress;
            // hide() clears isBackPressed.
            if (!isBackPressed && groupTarget.getChildren().size == 0) {
                isBackPressed = true;
                if (!CandyLink.isSoundPause) {
                    CandyLink.soundClick.play();
                }
                backbuttonwork();
            }
        }
        // Returns false so the key event still reaches other processors.
        return false;
    }

    /**
     * Stops every action on the images and restores scale 1 and rotation 0, undoing the selection
     * pulse and spin, and can also detach them. A null list throws.
     */
    public void clearActionsFromMyImage(ArrayList<GameImage> alImage, boolean isRemove) {
        if (alImage == null) {
            throw new NullPointerException();
        }
        for (int i = 0; i < alImage.size(); i++) {
            GameImage currentImage = alImage.get(i);
            currentImage.clearActions();
            currentImage.setScale(1);
            currentImage.setRotation(0);
            if (isRemove) {
                currentImage.remove();
            }
        }
    }

}
