package gameScreen;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class GamePage extends InputAdapter implements Screen {

    public static int row;
    public static int col;
    public static float startx;
    public static float starty;
    public static float block;
    public static float gap;

    public int SCORE;
    public int MOVES;
    public int TIME;

    public ArrayList<GameImage> alHint;
    public ArrayList<GameImage> alTotalObj;
    public ArrayList<GameImage> alCrntObj;
    public ArrayList<GameImage> alLine;

    public AssetManager manager;
    public Interpolation interpolationCommon;
    private ArrayList<GameImage> all;

    Group groupHelp;
    Group groupBooster;
    Group groupObject;

    private Image imgHand;
    private Image imgHelpDialog;
    private Image imgHelpCont;
    private Label labelHelp;

    public Actor dummyActor;

    public int[][] tempMatrix;
    public int shiftCounter;
    public int fillingCounter;

    // Simulates the shift on a copy of the matrix and counts the moves and the cells to refill.
    public boolean isShiftingHappens() {
        shiftCounter = 0;
        fillingCounter = 0;
        tempMatrix = new int[row][col];
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                tempMatrix[i][j] = GameMatrix.matrix[i][j];
            }
        }
        // Scan from the bottom row up so a hole is filled from the nearest non-empty cell above it
        // in the same column; top-down order would pull tiles past holes that are not yet closed.
        for (int i = row - 1; i >= 0; i--) {
            for (int j = 0; j < col; j++) {
                if (tempMatrix[i][j] < 0) {
                    int k = i;
                    while (k >= 0) {
                        // Both -1 and 0 count as empty while searching upward; a negative cell
                        // other than -1 still starts a search but never stops one.
                        if (tempMatrix[k][j] != -1 && tempMatrix[k][j] != 0) {
                            break;
                        }
                        k--;
                        // In mode 8 a teddy anywhere above the hole blocks the column: k is forced
                        // to -1, so nothing falls through it. Positions are stored as k * 10 + j,
                        // so this encoding assumes fewer than 10 columns, e.g. row 3, column 4 is
                        // 34.
                        if (GameMatrix.MODE == 8) {
                            if (GameMatrix.alTeddyPos.contains((k * 10) + j)) {
                                k = -1;
                                break;
                            }
                        }
                    }
                    // k stays -1 when no tile sits above the hole, so the cell is left as -1 and
                    // counted later for refilling.
                    if (k >= 0) {
                        tempMatrix[i][j] = tempMatrix[k][j];
                        tempMatrix[k][j] = -1;
                        shiftCounter++;
                    }
                }
            }
        }
        // Counts cells still at -1 after the simulated shift, except those under a teddy in mode
        // 8, since filling skips those cells too; the count must match what filling will create.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                // manage whether there is teddy or not.
                boolean b = false;
                if (GameMatrix.MODE == 8) {
                    for (int k = i; k >= 0; k--) {
                        if (GameMatrix.alTeddyPos.contains((k * 10) + j)) {
                            b = true;
                            break;
                        }
                    }
                }
                if (tempMatrix[i][j] == -1 && !b) {
                    fillingCounter += 1;
                }
            }
        }
        // True only if at least one tile would move; a board that needs only new tiles returns
        // false with fillingCounter above zero.
        if (shiftCounter > 0) {
            return true;
        }
        return false;
    }

    /**
     * Applies the shift that isShiftingHappens simulated, on the live matrix, and moves each
     * matching GameImage to its new cell. It relies on shiftCounter from that call: it is counted
     * down once per moved tile, and only the last tile (counter at 1) gets the trailing run step.
     */
    public void calculateShiftingFilling() {
        for (int i = row - 1; i >= 0; i--) {
            for (int j = 0; j < col; j++) {
                if (GameMatrix.matrix[i][j] < 0) {
                    int k = i;
                    while (k >= 0 && (GameMatrix.matrix[k][j] == -1 || GameMatrix.matrix[k][j] == 0)) {
                        k--;
                        if (GameMatrix.MODE == 8) {
                            if (GameMatrix.alTeddyPos.contains((k * 10) + j)) {
                                k = -1;
                                break;
                            }
                        }
                    }
                    if (k >= 0) {
                        GameMatrix.matrix[i][j] = GameMatrix.matrix[k][j];
                        GameMatrix.matrix[k][j] = -1;
                        for (int l = 0; l < groupObject.getChildren().size; l++) {
                            if (groupObject.getChildren().get(l) instanceof GameImage) {
                                GameImage gameImage = (GameImage) groupObject.getChildren().get(l);
                                if (gameImage.i == k && gameImage.j == j) {
                                    gameImage.i = i;
                                    gameImage.j = j;
                                    // The move target uses the cell size plus one gap per column
                                    // or row before it, e.g. with block 60, gap 4, column 2 gives
                                    // startx + 120 + 12.
                                    if (shiftCounter > 1) {
                                        gameImage.addAction(sequence(parallel(moveTo(startx + (gameImage.j * block) + ((gameImage.j + 1) * gap), starty - (gameImage.i * block) - ((i + 1) * gap), 0.51f, interpolationCommon), sequence(scaleTo(1.1f, 1.2f, 0.25f), scaleTo(1, 1, 0.25f)))));
                                    } else {
                                        gameImage.addAction(sequence(parallel(moveTo(startx + (gameImage.j * block) + ((gameImage.j + 1) * gap), starty - (gameImage.i * block) - ((i + 1) * gap), 0.51f, interpolationCommon), sequence(scaleTo(1.1f, 1.2f, 0.25f), scaleTo(1, 1, 0.25f))), run(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        })));
                                    }
                                    shiftCounter--;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops new random tiles into every empty cell from above, reusing GameImages from the pool in
     * all before making new ones. fillingCounter must be set first; only the last tile placed
     * (counter at 1) runs the pass/fail and hint checks after it lands.
     */
    public void filling(final boolean isfromautomatic) {
        // With nothing to fill, no animation will fire the end check, so the level result and hint
        // work run here at once.
        if (fillingCounter == 0) {
            final String result = isLevelPassFailNothing();
            if (result != null) {
                // A pass or fail reached by an automatic chain waits 0.5 seconds so the last
                // animation can finish before the result shows.
                if (isfromautomatic) {
                    groupObject.addAction(sequence(delay(0.5f), run(new Runnable() {
                        @Override
                        public void run() {
                            passFailWork(result);
                        }
                    })));
                } else {
                    passFailWork(result);
                }
            } else {
                changetotalobjectarraylist();
                groupBooster.setTouchable(Touchable.childrenOnly);
                hintAndShufflingWork();
            }
        }
        for (int i = row - 1; i >= 0; i--) {
            for (int j = 0; j < col; j++) {
                // manage whether there is teddy or not.
                boolean b = false;
                if (GameMatrix.MODE == 8) {
                    for (int k = i; k >= 0; k--) {
                        if (GameMatrix.alTeddyPos.contains((k * 10) + j)) {
                            b = true;
                            break;
                        }
                    }
                }
                if (GameMatrix.matrix[i][j] == -1 && !b) {
                    final GameImage gameImage;
                    // Takes the first pooled image and removes it, so a pooled image is never
                    // placed twice.
                    if (all.size() > 0) {
                        gameImage = all.get(0);
                    } else {
                        gameImage = new GameImage(GameObjects.getAssetTexture(LoadingPage.strPkg + "1.png"), -1, -1, -1, true);
                    }
                    if (all.size() > 0) {
                        all.remove(0);
                    }
                    if (gameImage.animation != null) {
                        gameImage.animation.removeAnimationObject();
                        gameImage.animation = null;
                    }
                    gameImage.i = i;
                    gameImage.j = j;
                    // Values are 1 to 5 and pick the texture of the same number.
                    gameImage.value = CandyLink.randomObj.nextInt(5) + 1;
                    GameMatrix.matrix[i][j] = gameImage.value;
                    gameImage.clearActions();
                    gameImage.setRotation(0);
                    gameImage.setSize(block, block);
                    // New tiles start at y 672 and slide down to their cell, looking like they
                    // fall in from above the board.
                    gameImage.setPosition(startx + (j * block) + ((j + 1) * gap), 672);
                    gameImage.setScale(1);
                    gameImage.setVisible(true);
                    gameImage.setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg + gameImage.value + ".png", manager))));
                    groupObject.addActor(gameImage);
                    if (fillingCounter > 1) {
                        gameImage.addAction(sequence(parallel(moveTo(startx + (j * block) + ((j + 1) * gap), starty - (i * block) - ((i + 1) * gap), 0.51f, interpolationCommon), sequence(scaleTo(1.1f, 1.2f, 0.25f), scaleTo(1, 1, 0.25f)))));
                    } else {
                        gameImage.addAction(sequence(parallel(moveTo(startx + (j * block) + ((j + 1) * gap), starty - (i * block) - ((i + 1) * gap), 0.51f, interpolationCommon), sequence(scaleTo(1.1f, 1.2f, 0.25f), scaleTo(1, 1, 0.25f))), run(new Runnable() {
                            @Override
                            public void run() {
                                final String result = isLevelPassFailNothing();
                                if (result != null) {
                                    if (isfromautomatic) {
                                        groupObject.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                passFailWork(result);
                                            }
                                        })));
                                    } else {
                                        passFailWork(result);
                                    }
                                } else {
                                    changetotalobjectarraylist();
                                    // helpVal 1 shows the second help step in place of the hint;
                                    // its continue button sets helpVal to 2 and calls
                                    // hintAndShufflingWork.
                                    if (CandyLink.isHelpDisable || CandyLink.helpVal != 1) {
                                        groupBooster.setTouchable(Touchable.childrenOnly);
                                        hintAndShufflingWork();
                                    } else {
                                        groupHelp.setVisible(true);
                                        imgHand.setVisible(false);
                                        groupHelp.setPosition(480, groupHelp.getY());
                                        labelHelp.setText("Connect as much as you can to get more score.");
                                        imgHelpCont.setVisible(true);
                                        groupHelp.addAction(sequence(moveTo(0, 0, 0.5f, Interpolation.circle)));
                                    }
                                }
                            }
                        })));
                    }
                    fillingCounter--;
                }
            }
        }
    }

    /**
     * Rebuilds alTotalObj in row-major order, one entry per cell, e.g. cell (2, 3) sits at index 2
     * * col + 3. Cells with no GameImage get null so indexes stay aligned.
     */
    private void changetotalobjectarraylist() {
        alTotalObj.clear();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                int k = alTotalObj.size();
                for (int l = 0; l < groupObject.getChildren().size; l++) {
                    if (groupObject.getChildren().get(l) instanceof GameImage) {
                        GameImage gameImage = (GameImage) groupObject.getChildren().get(l);
                        if (gameImage.i == i && gameImage.j == j) {
                            alTotalObj.add(gameImage);
                            break;
                        }
                    }
                }
                if (k == alTotalObj.size()) {
                    alTotalObj.add(null);
                }
            }
        }
    }

    /**
     * If hint() finds no move, the board is shuffled and this runs again, repeating until a move
     * exists. alHint is then read at 0 and 2, so a found hint must hold at least three images.
     */
    public void hintAndShufflingWork() {
        if (hint() > 0) {
            alCrntObj.clear();
            alLine.clear();
            all.clear();
            // The hand tutorial shows only while help is on and helpVal is 0 or 3; otherwise input
            // is enabled and hint objects start pulsing.
            if (CandyLink.isHelpDisable || (CandyLink.helpVal != 0 && CandyLink.helpVal != 3)) {
                groupObject.setTouchable(Touchable.enabled);
                addActionsOnHintObjects();
            } else {
                // The help widgets are built once, on first need, and reused after that.
                if (imgHand == null) {
                    imgHand = GameObjects.getImage(groupHelp, LoadingPage.strPkg + "hand.png", 0, 0, block / 2, block / 2, 1, 1, true, Touchable.disabled, "", manager);
                    imgHelpDialog = GameObjects.getImage(groupHelp, LoadingPage.strPkg + "hpanel.png", 60, 432.00003f, 360, 264, 1, 1, true, Touchable.disabled, "", manager);
                    labelHelp = GameObjects.getLabel(groupHelp, "Draw a line connecting 3 or more matching fruits to clear them!", CandyLink.fontPlayHelp, Color.WHITE, 96, 440, 288, true, Touchable.disabled, true, Align.center);
                    imgHelpCont = GameObjects.getImage(groupHelp, LoadingPage.strPkg + "hcontinue.png", 180, 444, 120, 57.6f, 1, 1, false, Touchable.enabled, "", manager);
                    imgHelpCont.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Only the first pointer reacts; returning false means no touchUp
                            // follows for this listener.
                            if (pointer == 0) {
                                imgHelpCont.addAction(sequence(scaleTo(0.97f, 0.97f, 0.1f), scaleTo(1, 1, 0.1f), run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (CandyLink.helpVal == 1) {
                                            CandyLink.helpVal = 2;
                                            groupHelp.setVisible(false);
                                            CandyLink.isHelpDisable = true;
                                            hintAndShufflingWork();
                                        }
                                    }
                                })));
                            }
                            return false;
                        }
                    });
                }
                // Mode 3 help shrinks the dialog to 67 percent and shifts it right by 163.2, e.g.
                // the 360-wide panel becomes 241.2 wide. This changes the current sizes, so each
                // time it runs the dialog shrinks again.
                if (CandyLink.helpVal == 3) {
                    imgHelpDialog.setSize(imgHelpDialog.getWidth() * 0.67f, imgHelpDialog.getHeight() * 0.67f);
                    labelHelp.setSize(labelHelp.getWidth() * 0.67f, labelHelp.getHeight() * 0.67f);
                    imgHelpCont.setSize(imgHelpCont.getWidth() * 0.67f, imgHelpCont.getHeight() * 0.67f);
                    imgHelpDialog.setPosition(imgHelpDialog.getX() + 163.2f, imgHelpDialog.getY());
                    labelHelp.setPosition(labelHelp.getX() + 163.2f, labelHelp.getY());
                    imgHelpCont.setPosition(imgHelpCont.getX() + 163.2f, imgHelpCont.getY());
                    labelHelp.setText("Connect these objects to collect choco");
                    imgHelpCont.setVisible(false);
                }
                // The hand moves back and forth between the first and third hint tiles for as long
                // as it is shown.
                GameImage tempGameImage = alHint.get(0);
                GameImage tempGameImage2 = alHint.get(2);
                imgHand.setPosition(tempGameImage.getX() + block / 2, tempGameImage.getY());
                imgHand.setVisible(true);
                imgHand.addAction(forever(sequence(moveTo(tempGameImage2.getX() + block / 2, tempGameImage2.getY(), 1, Interpolation.circle), delay(0.2f), moveTo(tempGameImage.getX() + block / 2, tempGameImage.getY(), 1, Interpolation.circle), delay(0.2f))));
                touchdownwork(alHint.get(0));
                groupObject.setTouchable(Touchable.enabled);
            }
        } else {
            shuffling();
            hintAndShufflingWork();
        }
    }

    /**
     * Returns "pass", "fail" or null for play going on. The branches are tried in order, so for a
     * given mode a pass is found before a fail. Collect modes read alCollectTSize and
     * alCollectCrntSize at index 0, mode 6 also at 1, mode 7 also at 2, so those lists must be
     * that long.
     */
    public String isLevelPassFailNothing() {
        if ((GameMatrix.MODE == 0 && SCORE >= GameMatrix.TSCORE && MOVES >= 0)) {
            return "pass";
        } else if ((GameMatrix.MODE == 0 && SCORE < GameMatrix.TSCORE && MOVES <= 0)) {
            return "fail";
        } else if ((GameMatrix.MODE == 1 && SCORE >= GameMatrix.TSCORE && TIME >= 0)) {
            return "pass";
        } else if ((GameMatrix.MODE == 1 && SCORE < GameMatrix.TSCORE && TIME <= 0)) {
            return "fail";
        } else if ((GameMatrix.MODE == 2 || GameMatrix.MODE == 3) && (SCORE >= GameMatrix.TSCORE && MOVES >= 0 && GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) <= 0)) {
            return "pass";
        } else if ((GameMatrix.MODE == 2 && MOVES <= 0 && GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) > 0)) {
            return "fail";
        } else if ((GameMatrix.MODE == 3 && MOVES <= 0 && GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) > 0 && SCORE < GameMatrix.TSCORE)) {
            return "fail";
        } else if ((GameMatrix.MODE == 4 && MOVES >= 0 && SCORE >= GameMatrix.TSCORE && GameMatrix.alTeddyDetails.size() == 0)) {
            return "pass";
        } else if ((GameMatrix.MODE == 4 && MOVES <= 0 && (SCORE < GameMatrix.TSCORE || GameMatrix.alTeddyDetails.size() > 0))) {
            return "fail";
        } else if ((GameMatrix.MODE == 5 && MOVES >= 0 && SCORE >= GameMatrix.TSCORE && GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) <= 0)) {
            return "pass";
        } else if ((GameMatrix.MODE == 5 && MOVES <= 0 && (SCORE < GameMatrix.TSCORE || GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) > 0))) {
            return "fail";
        } else if (GameMatrix.MODE == 6 && MOVES >= 0 && SCORE >= GameMatrix.TSCORE && GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) <= 0 && GameMatrix.alCollectTSize.get(1) - GameMatrix.alCollectCrntSize.get(1) <= 0) {
            return "pass";
        } else if (GameMatrix.MODE == 6 && MOVES <= 0 && (SCORE < GameMatrix.TSCORE || GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) > 0 || GameMatrix.alCollectTSize.get(1) - GameMatrix.alCollectCrntSize.get(1) > 0)) {
            return "fail";
        } else if (GameMatrix.MODE == 7 && MOVES >= 0 && SCORE >= GameMatrix.TSCORE && GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) <= 0 && GameMatrix.alCollectTSize.get(1) - GameMatrix.alCollectCrntSize.get(1) <= 0 && GameMatrix.alCollectTSize.get(2) - GameMatrix.alCollectCrntSize.get(2) <= 0) {
            return "pass";
        } else if (GameMatrix.MODE == 7 && MOVES <= 0 && (SCORE < GameMatrix.TSCORE || GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) > 0 || GameMatrix.alCollectTSize.get(1) - GameMatrix.alCollectCrntSize.get(1) > 0 || GameMatrix.alCollectTSize.get(2) - GameMatrix.alCollectCrntSize.get(2) > 0)) {
            return "fail";
        } else if (GameMatrix.MODE == 8 && MOVES >= 0 && SCORE >= GameMatrix.TSCORE && GameMatrix.alTeddyPos.size() == 0) {
            return "pass";
        } else if (GameMatrix.MODE == 8 && MOVES <= 0 && (SCORE < GameMatrix.TSCORE || GameMatrix.alTeddyPos.size() > 0)) {
            return "fail";
        } else if (GameMatrix.MODE == 9 && MOVES >= 0 && SCORE >= GameMatrix.TSCORE && GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) <= 0) {
            return "pass";
        } else if (GameMatrix.MODE == 9 && MOVES <= 0 && (SCORE < GameMatrix.TSCORE || GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize.get(0) > 0)) {
            return "fail";
        } else if (MOVES <= 0 && GameMatrix.MODE != 1) {
            return "fail";
        } else {
            return null;
        }
    }

    public void addActionsOnHintObjects() {
        // dummyActor only carries the 3 second delay, so removeActionsOnHintObjects can cancel a
        // pending pulse by clearing it.
        dummyActor.addAction(sequence(delay(3), run(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < alHint.size(); i++) {
                    alHint.get(i).setScale(1);
                    alHint.get(i).addAction(forever(sequence(scaleTo(0.88f, 0.88f, 0.2f), scaleTo(1, 1, 0.2f))));
                }
            }
        })));
    }

    /**
     * Stops the hint pulse and puts hint tiles back to full alpha and normal scale; clearing all
     * actions on them also drops any running move.
     */
    public void removeActionsOnHintObjects() {
        if (dummyActor.getActions().size > 0) {
            dummyActor.clearActions();
        }
        for (int i = 0; i < alHint.size(); i++) {
            GameImage gameImage = alHint.get(i);
            gameImage.clearActions();
            gameImage.addAction(alpha(1, 0));
            gameImage.setScale(1);
        }
    }

}
