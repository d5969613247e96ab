/*
 * Runs one level of a tile-linking board game as a libGDX Screen. show loads the art and HUD, and
 * init builds the board for the level's MODE; targetWork then shows the goal banner and, once it
 * leaves, installs the drag listener and the first hint. A press in touchdownwork lifts
 * same-colour tiles above a dim overlay, dragging grows or trims the chain in alCrntObj with
 * connector images, and release hands the chain to groupObjectTouchUpWork. That method scores the
 * chain, runs the mode's collect animation and removes tiles one by one in spriteontouchup,
 * marking their cells -1, after which isShiftingHappens, calculateShiftingFilling and filling drop
 * and refill tiles. The last tile to land asks isLevelPassFailNothing for a result; a pass with
 * moves or time left first runs the automaticwork bonus turn before passFailWork builds the result
 * panel, and alTotalObj must be rebuilt by changetotalobjectarraylist whenever tiles change cells.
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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;

import gameLibrary.BoardBorder;
import gameLibrary.GameAnimation;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;
import gameLibrary.LoadingBar;
import gameLibrary.SimpleAnimation;
import gameLibrary.SpecialImage;

import java.util.ArrayList;
import java.util.Collections;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.candysmash.pop.candylink.sweetcandy.CandyLink.soundClick;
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
import static gameScreen.LoadingPage.strPkg;

/**
 * Screen whose touch handling links same-colour grid objects by dragging; GameImage.i and j are
 * row and column, and value%10 is the colour compared everywhere.
 */
// Manages the playable board, sprites, scoring, and per-mode progression.
public class GamePage extends InputAdapter implements Screen {

    public final float animTime = 0.07f;
    /**
     * A swing curve with scale 1, a smaller overshoot than the library's built-in
     * Interpolation.swing, which uses 1.5. interpolationCommon points at it.
     */
    public static final Interpolation.Swing myswing = new Interpolation.Swing(1);
    /**
     * Drives every tile move in calculateShiftingFilling, filling and shuffling, so changing it
     * changes the feel of all three at once.
     */
    public Interpolation interpolationCommon = myswing;
    /**
     * Static so the static helpers and the many anonymous runnables share one bar. Each mode sets
     * its fill length with setxy, and updateProgressStars reads the resulting ratio to award the
     * top-bar stars.
     */
    private static LoadingBar progressBar;
    public Stage stage;
    private Stage bgStage;
    /**
     * Passed to every GameObjects loader here and handed on to LevelPage when the player leaves,
     * so all screens share one asset cache.
     */
    public AssetManager manager;
    /**
     * Base y of the booster row; boosterwork sets it to 77.2 and places every slot widget relative
     * to it.
     */
    float fboosty;
    /**
     * An undrawn actor used only as a clock: the delayed hint pulse, the music resume and the
     * post-destroy refill are queued on it. removeActionsOnHintObjects clears its whole queue, not
     * only the hint delay.
     */
    public Actor dummyActor;
    /**
     * Row-major board index: entry col*i+j is the tile at row i, column j, or null where the
     * matrix holds no tile. After init or changetotalobjectarraylist it has row*col entries, which
     * touchdownwork and addinginrowcol rely on when indexing.
     */
    public ArrayList<GameImage> alTotalObj;
    /**
     * Tiles lifted above imgTransparent for the current press: same-colour tiles plus any pulled
     * in by a special's row or column sweep. Only tiles in this list can be added to the chain
     * while dragging.
     */
    public ArrayList<GameImage> alTouchEligibleObject;
    /**
     * Current chain in the order it was dragged. That order becomes the start of alClearedObj, so
     * it decides each tile's score step and which chain tiles launch new specials.
     */
    public ArrayList<GameImage> alCrntObj;
    /**
     * Candidate tiles that may receive a new special: on the board, carrying no animation and not
     * part of the chain being cleared.
     */
    public ArrayList<GameImage> alBalImg;
    /**
     * Connector images, one per link in the chain, so undoing the last link removes the last entry
     * here.
     */
    public ArrayList<GameImage> alLine;
    /**
     * Tiles of the group picked by hint, in the order of its position list; the tutorial reads
     * entries 0 and 2 for the hand's path.
     */
    public ArrayList<GameImage> alHint;

    /**
     * Scratch list for the flood fill in hint, holding positions as the row digit followed by the
     * column digit.
     */
    public ArrayList<String> alpos;
    /**
     * Every distinct group of three or more linked cells found by the most recent hint call.
     */
    public ArrayList<ArrayList<String>> alposList;
    /**
     * Scratch pool for shuffling; emptied as its tiles are dealt back to cells.
     */
    public ArrayList<GameImage> alShufflingImg;
    /**
     * Smallest chain groupObjectTouchUpWork accepts. It is 3 for drags; booster handlers drop it
     * to 1 around their call so any selection clears, and special tiles are created only while it
     * is 3.
     */
    public int MIN_TOUCH_UP;
    /**
     * Remaining moves, spent by each accepted player chain and by each bonus step; the bonus
     * touch-up itself does not spend one.
     */
    public int MOVES;
    /**
     * Seconds left in MODE 1, counted down once a second by the timer touchdownwork starts on the
     * first press.
     */
    public int TIME;
    /**
     * Running score, raised in ten equal steps by increaseScoreSlowly, so the number trails the
     * progress bar briefly after each clear.
     */
    public int SCORE;
    /**
     * Set by isShiftingHappens to the number of cells to refill; filling counts it down and
     * attaches the end-of-turn check to the tile placed while it equals 1.
     */
    public int fillingCounter;
    /**
     * Number of tile moves the shift simulation found; calculateShiftingFilling decrements it once
     * per tile it moves.
     */
    public int shiftCounter;
    /**
     * Board size, static so boosterDragWork and the sweep strips can read GamePage.row and
     * GamePage.col even where parameters shadow these names.
     */
    public static int row;
    public static int col;
    /**
     * Space between cells. init sets it to 0f/(col+1), which is 0, so every cell position reduces
     * to startx+j*block across and starty-i*block down.
     */
    public static float gap;
    /**
     * Cell size in stage units; init fixes it at 54 for every board.
     */
    public static float block;
    /**
     * Left edge of column 0 and y of row 0. Rows run downward: cell i sits at
     * starty-i*block-(i+1)*gap, so a larger i is lower on screen.
     */
    public static float startx;
    public static float starty;
    /**
     * Set when a gift button starts a video ad; static, so it can be read without a GamePage
     * instance.
     */
    public static boolean isgift=false;
    /**
     * Static so videocoin can update it without an instance; it points at the label built by the
     * most recent show.
     */
    private static Label labelCoin;

    /**
     * Moves and time labels share one spot on the top bar; init shows exactly one of them
     * depending on MODE.
     */
    private static Label labelMoves;    // show moves
    public Label labelTarget;
    public Label labelScore;
    public Label labelNumber;
    private static Label labelTime;
    /**
     * Three small stars on the top bar. A user object of "full" marks a star as earned, and clean
     * nulls them so the next init builds unearned ones.
     */
    private Image imgStar1;
    private Image imgStar2;
    private Image imgStar3;
    /**
     * Frames passed to makeAnimation for specials whose value has tens digit 1; regionc below is
     * used for tens digit 2.
     */
    public static TextureRegion[] regionr;
    public static TextureRegion[] regionc;

    /**
     * Layers in the order the constructor adds them to the stage, so later groups draw over
     * earlier ones: backdrop and panels, items under the tiles, tiles, effects, items over the
     * tiles, boosters, target banner, help.
     */
    Group groupCommon;
    Group groupCollectBefore;
    Group groupObject;
    Group groupExtra;
    Group groupCollectAfter;
    Group groupBooster;
    Group groupTarget;
    /**
     * Pause overlay; non-null only while it is open, which backbuttonwork uses as its open test.
     */
    Group groupExit;
    /**
     * Result panel; while it is non-null the board, booster and timer code ignore input and skip
     * further results.
     */
    Group groupPass;
    Group groupHelp;
    /**
     * Gift popup, created only when showGiftBox runs.
     */
    Group giftGroup;
    /**
     * Tutorial hand; null until the first tutorial pass in hintAndShufflingWork, which also builds
     * the help dialog, its label and its continue button.
     */
    private Image imgHand;
    public TextureRegion[] regionHammer;
    public TextureRegion[] regionStar;
    /**
     * Allocated in show as 5 rows of 6 empty slots. Only the array lengths are read in this class,
     * giving the 6*0.07 = 0.42 s per-tile delay and the score popup timing.
     */
    public TextureRegion[][] regionFruit;
    /**
     * Scratch copy of the matrix for the shift simulation, so the real matrix is only changed by
     * calculateShiftingFilling.
     */
    public int[][] tempMatrix;
    public Image imgMovePanel;
    private Image imgHelpDialog;
    private Image imgHelpCont;
    private Label labelHelp;
    /**
     * Dim overlay that touchdownwork moves into groupObject during a press. Tiles placed after it
     * draw on top and are hit first; tiles left before it sit dimmed behind it.
     */
    public Image imgTransparent;
    /**
     * Star bookkeeping from increaseScoreSlowly: gotEachTimeValuePBar accumulates across the whole
     * level until clean resets it, and eachtimestarvalue picks the result screen's star count.
     */
    private float eachTimeValuePBar;
    private float gotEachTimeValuePBar;
    private float eachtimestarvalue;
    /**
     * Tiles to destroy this turn: the chain plus any row and column sweeps, with no duplicates.
     * spriteontouchup detaches them but leaves them listed, and filling then reuses them as new
     * tiles before making any.
     */
    private ArrayList<GameImage> alClearedObj = new ArrayList<GameImage>();
    /**
     * Specials whose sweep strip spriteontouchup plays through destroyrow and destroycol; alcolspr
     * below does the same for column sweeps.
     */
    private ArrayList<GameImage> alrowspr = new ArrayList<GameImage>();
    private ArrayList<GameImage> alcolspr = new ArrayList<GameImage>();
    /**
     * Idle tiles the bonus turn may turn into specials; each pick is removed so no tile is picked
     * twice.
     */
    ArrayList<GameImage> almovebonus=new ArrayList<GameImage>();
    /**
     * Set when the level just passed was the highest open one; the result panel then plays the
     * coin award.
     */
    boolean ispasscoinaction = false;
    /**
     * Set by pause; render then stops acting the game stage, which freezes every action on it, the
     * level timer included.
     */
    boolean isgamepause;
    /**
     * Latch against repeated back handling and against a second bonus turn. passFailWork sets it,
     * and menu buttons and level restarts clear it.
     */
    boolean isBackPressed;
    /**
     * Marks that the target banner has begun leaving, so the timed exit and a skip tap do not both
     * finish it.
     */
    boolean istargetgone;
    /**
     * Bonus steps done so far in automaticwork; compared with ntimes to find the last step.
     */
    int movebonuscounter;
    /**
     * Per-slot widgets for the four boosters, indexed 0 to 3 like boosterCost and boosterUnlock.
     */
    private Image[] boosterLockImg;
    private Image[] boosterImg;
    private Image[] boosterBackPanelImg;
    private Label[] boosterLabel;

    /**
     * Only creates the empty layer groups and stores the stages; no asset loads until show.
     */
    public GamePage(Stage stage, AssetManager manager, Stage bgStage) {

        this.stage = stage;
        this.manager = manager;
        MIN_TOUCH_UP = 3;
        // The add order below fixes the draw order of the layers. Groups created later by
        // passFailWork, backbuttonwork and showGiftBox are added to the stage after these, so they
        // draw above all of them.
        groupCommon = new Group();
        groupCommon.setName("common");
        this.stage.addActor(groupCommon);
        groupCollectBefore = new Group();
        groupCollectBefore.setName("collectbefore");
        this.stage.addActor(groupCollectBefore);
        groupObject = new Group();
        groupObject.setName("object");
        this.stage.addActor(groupObject);
        groupExtra = new Group();
        groupExtra.setName("extra");
        this.stage.addActor(groupExtra);
        groupCollectAfter = new Group();
        groupCollectAfter.setName("collectafter");
        this.stage.addActor(groupCollectAfter);
        groupBooster = new Group();
        groupBooster.setName("booster");
        this.stage.addActor(groupBooster);
        groupTarget = new Group();
        groupTarget.setName("grouptarget");
        this.stage.addActor(groupTarget);
        groupHelp = new Group();
        groupHelp.setName("help");
        this.stage.addActor(groupHelp);
        this.bgStage = bgStage;
    }

    /**
     * Cursor and clock actor for spriteontouchup's repeated removal action; the actor is created
     * on first use and then kept.
     */
    int actcount = 0;
    Actor actor;

    @Override
    public void show() {
        // Near-instant fade in, so the stage is visible from the first frame even if a previous
        // screen left it faded out.
        stage.addAction(fadeIn(0.01f));
        dummyActor = new Actor();
        stage.addActor(dummyActor);


        // Rows of regionFruit are left empty; only their lengths are read later for timing.
        regionFruit = new TextureRegion[5][6];
        regionStar = new TextureRegion[15];
        // Frame names are zero-padded to two digits, giving exp00 to exp09 and then exp10 to
        // exp14.
        for (int rt = 0; rt < regionStar.length; rt++) {
            String prefix = "";
            if (rt < 10) {
                prefix = "0";
            }
            regionStar[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "sprite" + "/" + "exp" + prefix + rt + ".png", manager));
        }
        // regionr and regionc each load three frames named r0 to r2 and c0 to c2.
        regionr = new TextureRegion[3];
        for (int rt = 0; rt < regionr.length; rt++) {
            regionr[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "r" + rt + ".png", manager));
        }
        regionc = new TextureRegion[3];

        for (int rt = 0; rt < regionc.length; rt++) {
            regionc[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "c" + rt + ".png", manager));

        }

        regionHammer = new TextureRegion[4];
        for (int rt = 0; rt < regionHammer.length; rt++) {
            regionHammer[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "sprite" + "/" + "spr" + (rt + 1) + ".png", manager));
        }


        // The background goes on bgStage, which render draws before the game stage every frame.
        CandyLink.drawBg(strPkg + "playbg.jpg", bgStage);
        GameObjects.getImage(groupCommon, strPkg + "paneltop.png", 0, 672, 480, 128, 1, 1, true, Touchable.disabled, "", manager); //top panel
        GameObjects.getImage(groupCommon, strPkg + "panelbar.png", 120, 696, 240, 14.4f, 1, 1, true, Touchable.disabled, "", manager); //image for progress bar
        // The fill image sits just inside the panelbar frame drawn above, 1.6 units up and 2.4
        // units shorter.
        progressBar = new LoadingBar(groupCommon, GameObjects.getAssetTexture(strPkg + "panelbar1.png", manager),
                120, 697.6f, 240, 12);  //progress bar.
        // The bar starts empty; each mode's progress code sets it later.
        progressBar.setxy(0);
        progressBar.setName("");

        GameObjects.getImage(groupCommon, strPkg + "coin.png", 24, 632, 36, 36, 1, 1, true, Touchable.disabled, "", manager); //coin icon
        labelCoin = GameObjects.getLabel(groupCommon, "" + CandyLink.COIN, CandyLink.fontPlayTargetScr, Color.WHITE,
                57.6f, 636, 48f, true, Touchable.disabled, false, Align.top);
        labelScore = GameObjects.getLabel(groupExtra, "" + SCORE, CandyLink.fontPlayTargetScr, Color.WHITE,
                384, 732, 48, true, Touchable.disabled, false, Align.top);
        labelNumber = GameObjects.getLabel(groupCommon, "", CandyLink.fontPlayLevelNumber, Color.WHITE,
                336, 600, 72, true, Touchable.disabled, true, Align.top);
        labelMoves = GameObjects.getLabel(groupExtra, "", CandyLink.fontPlaymove, Color.WHITE,
                48, 744, 48, true, Touchable.disabled, false, Align.top);
        labelTime = GameObjects.getLabel(groupExtra, "", CandyLink.fontPlaymove, Color.WHITE,
                48, 744, 48, true, Touchable.disabled, false, Align.top);
        labelTarget = GameObjects.getLabel(groupExtra, GameMatrix.TSCORE + "", CandyLink.fontPlayTargetScr, Color.WHITE,
                216, 780, 48, true, Touchable.disabled, false, Align.top);

        // The lists must exist before init, which fills alTotalObj and indexes the others.
        alCrntObj = new ArrayList<GameImage>();
        alTotalObj = new ArrayList<GameImage>();
        alLine = new ArrayList<GameImage>();
        alTouchEligibleObject = new ArrayList<GameImage>();
        alBalImg = new ArrayList<GameImage>();
        alHint = new ArrayList<GameImage>();
        alpos = new ArrayList<String>();
        alposList = new ArrayList<ArrayList<String>>();
        alShufflingImg = new ArrayList<GameImage>();
        init();

        // This screen sees input first. keyDown returns false and the inherited touch methods do
        // too, so every key and touch also reaches the stage, which carries all button and board
        // listeners.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Catches the Android back key so it reaches keyDown and opens the pause menu instead of
        // leaving the app.
        Gdx.input.setCatchBackKey(true);

        // Starts invisible and off to the side; touchdownwork moves it to y 136 inside groupObject
        // during a press.
        imgTransparent = GameObjects.getImage(groupCommon, strPkg + "transparent.png", 0, 720, 480, 471.99997f, 1, 1, false, Touchable.disabled, "", manager);
        final Image img = GameObjects.getImage(groupCommon, strPkg + "pause.png", 432 + 9.6f, 632.0f, 38.399998f, 39.84f, 1, 1, true, Touchable.enabled, "play", manager);
        img.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    if (!CandyLink.isSoundPause) soundClick.play();
                    // Disabled for the press animation so repeated taps cannot queue several
                    // menus; re-enabled after backbuttonwork runs.
                    img.setTouchable(Touchable.disabled);
                    img.addAction(sequence(scaleTo(0.975f, 0.975f, 0.1f), scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                        public void run() {

                            System.out.println(" touch on pause btn ");
                            backbuttonwork();
                            img.setTouchable(Touchable.enabled);


                        }
                    })));
                }


                // Returning false leaves the touch unclaimed, so no drag or release events follow
                // for this button.
                return false;
            }
        });
        // boosterwork builds the four slots and their listener; boosterupdate then syncs the locks
        // with the current OPEN level.
        boosterwork();
        boosterupdate();


    }

	private void init() {
		// Loads the level's matrix and targets into GameMatrix statics. Everything below reads
		// those statics, so this call must come first.
		GameMatrix.getMatrixThings(CandyLink.LEVEL);
		// Boosters stay untouchable until the target banner finishes and targetWork re-enables
		// them.
		groupBooster.setTouchable(Touchable.disabled);
		// LEVEL is zero-based, so level index 0 is shown as LVL 1.
		labelNumber.setText("LVL " +(CandyLink.LEVEL+1));
		// Timed levels show the time panel; every other mode shows the moves panel.
		if (GameMatrix.MODE==1) {

			imgMovePanel=GameObjects.getImage(groupCommon,LoadingPage.strPkg+"ptime.png",480*0.067f,970f*0.8f,82f,16f, 1f, 1f, true, Touchable.disabled, "", manager);
		}else{
			imgMovePanel=GameObjects.getImage(groupCommon,LoadingPage.strPkg+"pmove.png",480*0.067f,970f*0.8f,82f,16f, 1f, 1f, true, Touchable.disabled, "", manager);
		}

		// The three stars start as empty sd1 images; updateProgressStars swaps their drawable once
		// earned.
		imgStar1 =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"sd1.png",240f,867*0.8f,24f*0.8f,24f*0.8f, 1f, 1f, true, Touchable.disabled, manager);
		imgStar2 =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"sd1.png",300f,867*0.8f,24f*0.8f,24f*0.8f, 1f, 1f, true, Touchable.disabled, manager);
		imgStar3 =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"sd1.png",336f,867*0.8f,24f*0.8f,24f*0.8f, 1f, 1f, true, Touchable.disabled, manager);


		// Every board uses 54-unit cells whatever its size, so wider boards take more of the
		// 480-unit width.
		block=54f;

		gap=0f/(col+1);
		
		// Centres the board across 480 units: with 7 columns, (480-7*54)/2 = 51.
		startx=(480 - (col * block + (col+1) * gap )) / 2f;
		
		// boards with six or more rows are moved down to keep them on screen
		float ypos=row==6?block*0.46f+gap*0.46f*(row-5):(row>6?block*0.86f+gap*0.86f*(row-5):0);
		float boardHeight=row*block+(row+1)*gap;
		// Example with 8 rows: height 432, spare space halved gives 184, so row 0 sits at
		// 432+184-54-46.44+32.4 = 547.96.
		starty=boardHeight+(800-boardHeight)/2f-(gap+block)-ypos+block*0.6f;

		// The border is drawn into groupCommon from the matrix before the backing tiles.
		BoardBorder.border(GameMatrix.matrix, groupCommon, startx, starty, gap, block, manager);



		// Checkerboard backing behind each playable cell, dark where i+j is even and light
		// otherwise; named behind so clean can remove them.
		for (int i = 0; i < row ; i++) {
			for (int j = 0; j <col; j++) {
				if (GameMatrix.matrix[i][j]>0) {
					GameObjects.getImage(groupCommon,LoadingPage.strPkg+((i+j)%2==0?"dark":"light")+".png",startx+j*block+(j+1)*gap,starty-i*block-(i+1)*gap,block,block, 1f, 1f, true, Touchable.disabled,"behind",manager);
				}
			}
		}


		labelCoin.setText(""+CandyLink.COIN);
		labelScore.setText(""+SCORE);
		// Each mode sets its counter, target label and collect counters. Collect counters are
		// stored in parallel lists alCollectImg and alCollectLabel, which the collect animations
		// read by index.
		if (GameMatrix.MODE==0) {
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setPosition(480*0.45f, 732f);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTime.setVisible(false);
			labelMoves.setVisible(true);
			labelTarget.setVisible(true);
		}else if (GameMatrix.MODE==1) {
			// TIME starts full; the countdown only begins on the first press in touchdownwork.
			TIME=GameMatrix.TTIME;
			labelTime.setText(""+TIME);
			labelTarget.setText(""+GameMatrix.TSCORE);
			labelTarget.setPosition(480*0.45f, 732f);

			labelMoves.setVisible(false);
			labelTime.setVisible(true);
			labelTarget.setVisible(true);
		}else if (GameMatrix.MODE==2) {
			// Chocolate-only mode: no score target is shown, and the counter shows the chocolate
			// still to remove, target minus collected.
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);

			labelTarget.setVisible(false);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			// Counter icon and label for the chocolate count; later code reaches them as index 0
			// of alCollectImg and alCollectLabel.
			Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"choco.png",480*0.475f,732f,block*0.5f,block*0.5f, 1f, 1f, true, Touchable.disabled, manager);
			Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(0)-GameMatrix.alCollectCrntSize.get(0)),CandyLink.fontPlayCollect,Color.WHITE, 480*0.45f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
			GameMatrix.alCollectImg.add(img);
			GameMatrix.alCollectLabel.add(labelSpecial);

			ArrayList<GameImage>alChoco=new ArrayList<GameImage>();
			// alTeddyPos encodes each cell as row*10+column, so 34 is row 3, column 4; every
			// listed cell gets a chocolate image in groupCollectBefore, under the tiles.
			for (int i = 0; i < GameMatrix.alTeddyPos.size(); i++) {
				int r=GameMatrix.alTeddyPos.get(i)/10;
				int c=GameMatrix.alTeddyPos.get(i)%10;
				GameImage imgChocolate=GameObjects.getMyImage(groupCollectBefore,r, c, GameMatrix.matrix[r][c], false, LoadingPage.strPkg+"choco.png",startx+c*block+(c+1)*gap,starty-r*block-(r+1)*gap,block,block, 1f, 1f,true,Touchable.enabled, manager);
				alChoco.add(imgChocolate);
			}

			// One inner list per counter; chocolateCollectAnimation and cageOpenAnimation read
			// index 0.
			GameMatrix.alCollectImgInner.add(alChoco);


		}else if (GameMatrix.MODE==3) {

			// Same chocolate layer as MODE 2 but with a score target too, so the target label and
			// counter shift to share the bar.
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTarget.setVisible(true);
			labelTarget.setPosition(480*0.53f, 732f);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"choco.png",480*0.4f,732f,block*0.5f,block*0.5f, 1f, 1f, true, Touchable.disabled, manager);
			Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(0)-GameMatrix.alCollectCrntSize.get(0)),CandyLink.fontPlayCollect,Color.WHITE, 480*0.38f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
			GameMatrix.alCollectImg.add(img);
			GameMatrix.alCollectLabel.add(labelSpecial);

			ArrayList<GameImage>alChoco=new ArrayList<GameImage>();
			for (int i = 0; i < GameMatrix.alTeddyPos.size(); i++) {
				int r=GameMatrix.alTeddyPos.get(i)/10;
				int c=GameMatrix.alTeddyPos.get(i)%10;
				GameImage imgChocolate=GameObjects.getMyImage(groupCollectBefore,r, c, GameMatrix.matrix[r][c], false, LoadingPage.strPkg+"choco.png",startx+c*block+(c+1)*gap,starty-r*block-(r+1)*gap,block,block, 1f, 1f,true,Touchable.enabled, manager);
				alChoco.add(imgChocolate);
			}

			GameMatrix.alCollectImgInner.add(alChoco);


		}else if (GameMatrix.MODE==4) {
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTarget.setVisible(true);
			labelTarget.setPosition(480*0.53f, 732f);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"teddy1.png",480*0.4f,732f,block*0.6f,block*0.6f, 1f, 1f, true, Touchable.disabled, manager);
			// The counter starts at the number of teddies and counts down as teddyCollectAnimation
			// finds them.
			Label labelSpecial=GameObjects.getLabel(groupCollectAfter,GameMatrix.alTeddyPos.size()+"",CandyLink.fontPlayCollect,Color.WHITE, 480*0.38f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
			GameMatrix.alCollectImg.add(img);
			GameMatrix.alCollectLabel.add(labelSpecial);

			for (int i = 0; i < GameMatrix.alTeddyPos.size(); i++) {
				int pos=GameMatrix.alTeddyPos.get(i);
				// type is alCollectType minus 6 and sets both the sprite name and the span in
				// cells: a collect type of 8 gives teddy2.png, two blocks wide and high.
				int type=GameMatrix.alCollectType.get(i)-6;
				SpecialImage spImg=GameObjects.getSpecialMyImage(groupCollectBefore,pos/10, pos%10, type, LoadingPage.strPkg+"teddy"+type+".png",startx+pos%10*block+(pos%10+1)*gap,starty-pos/10*block-(pos/10+1)*gap,block*type,block*type, 1f,true,Touchable.disabled, manager);
				GameMatrix.alTeddyDetails.add(spImg);
				// Each covered cell in spImg.alpos gets a teddyhide cover; teddyCollectAnimation
				// removes entries of alpos and alhideimg at the same index, so the two lists must
				// stay parallel.
				for (int j = 0; j < spImg.alpos.size(); j++) {
					int p=spImg.alpos.get(j);
					spImg.alhideimg.add(GameObjects.getImage(groupCollectBefore,LoadingPage.strPkg+"teddyhide.png",startx+p%10*block+(p%10+1)*gap,starty-p/10*block-(p/10+1)*gap,block,block, 1f, 1f, true, Touchable.disabled, manager));
				}
			}

		}else if (GameMatrix.MODE>4&&GameMatrix.MODE<8) {
			// Modes 5 to 7 collect one, two or three colours; the target label moves right as more
			// counters share the bar.
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTarget.setVisible(true);
			// MODE 5 places the target at 254.4, MODE 6 at 268.8 and MODE 7 at 285.6.
			labelTarget.setPosition(480*(GameMatrix.MODE==5?0.53f:(GameMatrix.MODE==6?0.56f:0.595f)), 732f);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			// Counter icons sit 48 units apart (480*0.1): one type at 192, two types from 172.8,
			// three types from 146.4.
			if (GameMatrix.alCollectType.size()==1) {
				for (int i = 0; i < GameMatrix.alCollectType.size(); i++) {
					// The icon file name is the collected colour value itself, such as 3.png.
					Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+GameMatrix.alCollectType.get(i)+".png",480*0.4f,732f,block*0.6f,block*0.6f, 1f, 1f, true, Touchable.disabled, manager);
					Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(i)-GameMatrix.alCollectCrntSize.get(i)),CandyLink.fontPlayCollect,Color.WHITE, 480*0.38f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
					GameMatrix.alCollectImg.add(img);
					GameMatrix.alCollectLabel.add(labelSpecial);
				}
			}else if (GameMatrix.alCollectType.size()==2) {

				for (int i = 0; i < GameMatrix.alCollectType.size(); i++) {
					Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+GameMatrix.alCollectType.get(i)+".png",i*480*0.1f+480*0.36f,732f,block*0.6f,block*0.6f, 1f, 1f, true, Touchable.disabled, manager);
					Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(i)-GameMatrix.alCollectCrntSize.get(i)),CandyLink.fontPlayCollect,Color.WHITE, i*480*0.1f+480*0.345f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
					GameMatrix.alCollectImg.add(img);
					GameMatrix.alCollectLabel.add(labelSpecial);
				}

			}else if (GameMatrix.alCollectType.size()==3) {
				for (int i = 0; i < GameMatrix.alCollectType.size(); i++) {
					Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+GameMatrix.alCollectType.get(i)+".png",i*480*0.1f+480*0.305f,732f,block*0.6f,block*0.6f, 1f, 1f, true, Touchable.disabled, manager);
					Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(i)-GameMatrix.alCollectCrntSize.get(i)),CandyLink.fontPlayCollect,Color.WHITE, i*480*0.1f+480*0.29f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
					GameMatrix.alCollectImg.add(img);
					GameMatrix.alCollectLabel.add(labelSpecial);
				}
			}

		}

		else if (GameMatrix.MODE==8) {

			// Cage mode: cages sit over listed cells and open when a neighbouring tile is cleared.
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTarget.setVisible(true);
			labelTarget.setPosition(480*0.53f, 732f);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"lock2.png",480*0.4f,732f,block*0.5f,block*0.5f, 1f, 1f, true, Touchable.disabled, manager);
			Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(0)-GameMatrix.alCollectCrntSize.get(0)),CandyLink.fontPlayCollect,Color.WHITE, 480*0.38f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
			GameMatrix.alCollectImg.add(img);
			GameMatrix.alCollectLabel.add(labelSpecial);

			ArrayList<GameImage>alChoco=new ArrayList<GameImage>();
			for (int i = 0; i < GameMatrix.alTeddyPos.size(); i++) {
				int r=GameMatrix.alTeddyPos.get(i)/10;
				int c=GameMatrix.alTeddyPos.get(i)%10;
				// Cages go into groupCollectAfter, above the tiles, unlike the chocolate layer,
				// which sits under them.
				GameImage imgChocolate=GameObjects.getMyImage(groupCollectAfter,r, c, GameMatrix.matrix[r][c], false, LoadingPage.strPkg+"lock2.png",startx+c*block+(c+1)*gap,starty-r*block-(r+1)*gap,block,block, 1f, 1f,true,Touchable.enabled, manager);
				alChoco.add(imgChocolate);
			}

			GameMatrix.alCollectImgInner.add(alChoco);


		}
		else if (GameMatrix.MODE==9) {

			// Fill mode only builds the counter here; fill images appear later as cells are
			// cleared.
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTarget.setVisible(true);
			labelTarget.setPosition(480*0.53f, 732f);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"fill.png",480*0.4f,732f,block*0.5f,block*0.5f, 1f, 1f, true, Touchable.disabled, manager);
			Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(0)-GameMatrix.alCollectCrntSize.get(0)),CandyLink.fontPlayCollect,Color.WHITE, 480*0.38f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
			GameMatrix.alCollectImg.add(img);
			GameMatrix.alCollectLabel.add(labelSpecial);


		}

		// Tiles are built row-major with null placeholders so index col*i+j lines up; cells
		// holding 0 or less get no tile.
		alTotalObj.clear();
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (GameMatrix.matrix[i][j]>0) {
					GameImage imge=GameObjects.getMyImage(groupObject,i, j, GameMatrix.matrix[i][j], true, LoadingPage.strPkg+GameMatrix.matrix[i][j]+".png",startx+j*block+(j+1)*gap,starty-i*block-(i+1)*gap,block,block,1f, 1f,true, Touchable.enabled, manager);
					alTotalObj.add(imge);
				}else {
					alTotalObj.add(null);
				}

			}
		}

		// The banner runs last, after the board it introduces is in place.
		targetWork();
	}

	public void targetWork() {

		// Reset for this banner so a skip tap can act again.
		istargetgone = false;
		// The banner starts one screen width to the left and slides in to x 25.
		groupTarget.setPosition(-480, 0);
		// Full-size tap catcher sized past the stage edges, starting hidden; it is shown while the
		// banner rests so a tap can skip the wait.
		final Image imgTransparent = GameObjects.getImage(groupTarget,
				LoadingPage.strPkg + "transparent.png", -100, -100, 480 + 200, 640 + 360,
				1, 1, false, Touchable.enabled, manager);
		// Named trans so clean can find it if it is ever left in groupCommon.
		imgTransparent.setName("trans");

		GameObjects.getImage(groupTarget, LoadingPage.strPkg + "tpanel.png",
				480 * 0.065f, 640 * 0.375f, 374, 750 * 0.48f, 1, 1, true,
				Touchable.disabled, manager);

		// Each mode writes its own goal text, built from the same GameMatrix targets init used.
		if (GameMatrix.MODE == 0) {
			GameObjects.getLabel(groupTarget, "Score " + GameMatrix.TSCORE,
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.400f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.350f, 48, true,
					Touchable.disabled, false, Align.top);
		}
		else if (GameMatrix.MODE == 1) {
			GameObjects.getLabel(groupTarget, "Get " + GameMatrix.TSCORE,
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.400f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TTIME + " Seconds",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.350f, 48, true,
					Touchable.disabled, false, Align.top);
		}
		else if (GameMatrix.MODE == 2) {
			GameObjects.getLabel(groupTarget,
					"Remove " + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.405f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "choco.png", 480 * 0.57f,
					800 * 0.403f, block * 0.65f, block * 0.65f, 1, 1, true, Touchable.disabled,
					manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.355f, 48, true,
					Touchable.disabled, false, Align.top);
		}

		else if (GameMatrix.MODE == 3) {
			GameObjects.getLabel(groupTarget, "Score " + GameMatrix.TSCORE + " and ",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.42f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getLabel(groupTarget,
					"Remove " + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.38f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "choco.png",
					480 * 0.6f - block * 0.65f / 2, 800 * 0.38f, block * 0.65f, block * 0.65f, 1,
					1, true, Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.345f, 48, true,
					Touchable.disabled, false, Align.top);
		}

		else if (GameMatrix.MODE == 4) {
			GameObjects.getLabel(groupTarget, "Score " + GameMatrix.TSCORE + " and ",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.42f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getLabel(groupTarget, "Find " + GameMatrix.alTeddyPos.size(),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.38f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "teddy1.png",
					480 * 0.55f, 800 * 0.38f, block * 0.65f, block * 0.64f, 1, 1, true,
					Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.345f, 48, true,
					Touchable.disabled, false, Align.top);
		}

		else if (GameMatrix.MODE > 4 && GameMatrix.MODE < 8) {
			// The word Collect shifts left as more icons follow it: 168 for one type, 129.6 for
			// two, 105.6 for three.
			GameObjects.getLabel(groupTarget, "Collect ", CandyLink.fontPlayHelp, Color.WHITE,
					(GameMatrix.MODE == 5 ? 0.35f : GameMatrix.MODE == 6 ? 0.27f : 0.22f) * 480,
					800 * 0.4f, 48, true, Touchable.disabled, false, Align.top);
			// Icons step 57.6 units apart (0.12*480), starting at 249.6 for one type and 201.6 for
			// more; each shows its target count beneath it.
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
						48, true, Touchable.disabled, false, Align.center);
			}
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.4f, 800 * 0.35f, 48, true,
					Touchable.disabled, false, Align.top);
		}

		else if (GameMatrix.MODE == 8) {
			GameObjects.getLabel(groupTarget,
					"Remove " + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.425f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "lock2.png",
					480 * 0.57f, 800 * 0.423f, block * 0.65f, block * 0.65f, 1, 1, true,
					Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.405f, 800 * 0.37f, 48, true,
					Touchable.disabled, false, Align.top);
		}
		else if (GameMatrix.MODE == 9) {
			GameObjects.getLabel(groupTarget, "Fill the board with", CandyLink.fontPlayHelp,
					Color.WHITE, 480 * 0.4f, 800 * 0.435f, 48, true, Touchable.disabled, false,
					Align.top);
			GameObjects.getLabel(groupTarget,
					"" + GameMatrix.alCollectTSize.get(0),
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.35f, 800 * 0.395f, 48, true,
					Touchable.disabled, false, Align.top);
			GameObjects.getImage(groupTarget, LoadingPage.strPkg + "fill.png",
					480 * 0.6f - block * 0.65f / 2, 800 * 0.395f, block * 0.65f, block * 0.65f, 1,
					1, true, Touchable.disabled, manager);
			GameObjects.getLabel(groupTarget, " in " + GameMatrix.TMOVES + " Moves",
					CandyLink.fontPlayHelp, Color.WHITE, 480 * 0.415f, 800 * 0.355f, 48, true,
					Touchable.disabled, false, Align.top);
		}

		// Slides in over 1 s, reveals the tap catcher, rests 2 s, marks the banner gone, slides
		// out over 1 s, then starts play.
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
						// Marked gone before the exit slide, so a tap during that slide does not
						// start a second exit.
						istargetgone = true;
						imgTransparent.setVisible(false);
					}
				}),
				Actions.moveTo(480, 0, 1, Interpolation.swing), Actions.run(new Runnable() {
					@Override
					public void run() {
						// Emptying groupTarget is also the signal keyDown uses to allow the pause
						// menu.
						groupTarget.clear();
						groupBooster.setTouchable(Touchable.childrenOnly);
						// touchWork adds the board's drag listener here, once per banner; clean's
						// groupObject.clear drops it again before the next init.
						hintAndShufflingWork();
						touchWork();
						// The gift popup is offered on level indexes 6, 8, 10 and upward (5 or
						// more and even), and only when a video ad is ready.
						if (CandyLink.LEVEL >= 5 && CandyLink.LEVEL % 2 == 0) {
							if (CandyLink.ads.checkVideoAdLoaded())
								showGiftBox();
						}
					}
				})));

		imgTransparent.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					// Disabled at once so a second tap on the catcher is ignored.
					imgTransparent.setTouchable(Touchable.disabled);
					// Only acts if the timed exit has not begun; otherwise the running sequence
					// finishes by itself.
					if (!istargetgone) {
						// Clearing the pending sequence cancels its own finishing step, so the
						// start-of-play code below runs only from this path.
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
				// Leaves the touch unclaimed; the catcher needs no drag or release.
				return false;
			}
		});
	}
	
	public void touchWork() 
	{
		// Drag handling for the board: a press starts a chain, dragging grows or trims it, release
		// ends it. Every handler ignores input while the result panel exists.
		groupObject.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// Only the first pointer drives the chain; other fingers are ignored.
				if(pointer==0)
				if(groupPass==null)
				{
					// hit with touchable true returns the topmost tile, which during a chain is
					// one lifted above the overlay.
					Actor actor = groupObject.hit(x, y, true);
					touchdownwork(actor);
				}
				// Returning true claims the touch, which scene2d requires before it sends
				// touchDragged and touchUp to this listener.
				return true;
			}
			
			public void touchDragged(InputEvent event, float x, float y, int pointer) 
			{
				if(pointer==0)
				if(groupPass==null)
				{
					Actor actor = groupObject.hit(x, y, true);
					// Only tiles can join; a drag over a connector, the overlay or empty space
					// does nothing.
					if(actor!=null)
					if(actor instanceof GameImage)
					{
						GameImage crntObj = (GameImage) actor;
						// A tile joins only if it is not yet in the chain and matches the chain
						// end's colour; the eight branches below then require it to be an
						// orthogonal or diagonal neighbour and in the lifted list.
						if(alCrntObj.size()>0&&!alCrntObj.contains(crntObj)&&alCrntObj.get(alCrntObj.size()-1).value%10==crntObj.value%10)
						{
							GameImage lastObj = alCrntObj.get(alCrntObj.size()-1);
							// Length before this step, so the growth test after the branches can
							// tell whether any branch fired.
							int chainSize = alCrntObj.size();
							
							// Right neighbour: the connector is anchored at the last tile, half a
							// block right and 0.3 block up, so it spans the gap between the two
							// centres.
							if(lastObj.value%10==crntObj.value%10&&lastObj.i==crntObj.i && lastObj.j+1 == crntObj.j &&alTouchEligibleObject.contains(crntObj))
							{
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon,lastObj.i, lastObj.j, GameMatrix.matrix[lastObj.i][lastObj.j], false,
										LoadingPage.strPkg+"l"+GameMatrix.matrix[lastObj.i][lastObj.j]%10+".png",
										startx+(block)*lastObj.j+(lastObj.j+1)*gap+block*.5f,starty-(block)*lastObj.i-(lastObj.i+1)*gap+block*.3f,
										block, block*.4f, 1f, 1f, true, Touchable.disabled, manager,false,false,0);
								alLine.add(goi);
								// Inserted just above the overlay, so the connector shows over the
								// dimmed board but under the lifted tiles added after it.
								groupObject.addActorAfter(imgTransparent, goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&lastObj.i==crntObj.i && lastObj.j-1 == crntObj.j && alTouchEligibleObject.contains(crntObj))
							{
								// Left neighbour: the connector is anchored at the new tile,
								// covering the same gap from the other side.
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon,crntObj.i, crntObj.j, GameMatrix.matrix[crntObj.i][crntObj.j], false,
										LoadingPage.strPkg+"l"+GameMatrix.matrix[lastObj.i][lastObj.j]+".png",
										startx+(block)*crntObj.j+(crntObj.j+1)*gap+block*.5f, starty-(block)*lastObj.i-(lastObj.i+1)*gap+block*.3f, block, block*.4f,
										1, 1, true, Touchable.disabled, manager,false,false,0);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent,goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&lastObj.j==crntObj.j&&lastObj.i-1== crntObj.i && alTouchEligibleObject.contains(crntObj))
							{
								// Neighbour one row up (i-1): the same horizontal connector image
								// is turned 90 degrees to stand upright.
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon,crntObj.i,crntObj.j,GameMatrix.matrix[crntObj.i][crntObj.j],false,
										LoadingPage.strPkg+"l"+GameMatrix.matrix[lastObj.i][lastObj.j]+".png",
										startx+(block)*crntObj.j+(crntObj.j+1)*gap+block*0f,starty-(block)*lastObj.i-(lastObj.i+1)*gap+block*.5f,
										block,block*.4f,1,1,true,Touchable.disabled,manager,false,false,0);
								// Rotation turns the 0.4-block-high strip into a vertical link
								// between the two cells.
								goi.setRotation(90);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent,goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&lastObj.j==crntObj.j&&lastObj.i+1== crntObj.i && alTouchEligibleObject.contains(crntObj))
							{
								// Neighbour one row down (i+1), anchored at the new tile and also
								// turned upright.
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon,crntObj.i,crntObj.j,GameMatrix.matrix[crntObj.i][crntObj.j], false, 
										LoadingPage.strPkg+"l"+GameMatrix.matrix[lastObj.i][lastObj.j]+".png", 
										startx+(block)*crntObj.j+(crntObj.j+1)*gap+block*0f,starty-(block)*crntObj.i-(crntObj.i+1)*gap+block*.5f,
										block, block*.4f,1, 1, true, Touchable.disabled, manager,false,false,0);
								alLine.add(goi);
								goi.setRotation(90);
								groupObject.addActorAfter(imgTransparent,goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&(lastObj.i-1==crntObj.i&&lastObj.j+1==crntObj.j)&& alTouchEligibleObject.contains(crntObj))
							{
								// Diagonal up and right (i-1, j+1) uses the line2 image anchored
								// at the last tile.
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon,lastObj.i,lastObj.j,GameMatrix.matrix[lastObj.i][lastObj.j],false,
										LoadingPage.strPkg+"line2"+GameMatrix.matrix[lastObj.i][lastObj.j]+".png",
										startx+(block)*lastObj.j+(lastObj.j+1)*gap+block/2,starty-(block)*lastObj.i-(lastObj.i+1)*gap+block * .5f,
										block,block*1f,1,1,true,Touchable.disabled,manager);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent,goi);
							}

							
							else if(lastObj.value%10==crntObj.value%10&&(lastObj.i+1==crntObj.i&&lastObj.j-1==crntObj.j)&& alTouchEligibleObject.contains(crntObj))
							{
								// Diagonal down and left, the mirror of the previous case, uses
								// line2 anchored at the new tile.
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon, crntObj.i,crntObj.j,GameMatrix.matrix[crntObj.i][crntObj.j],false,
										LoadingPage.strPkg+"line2"+ GameMatrix.matrix[crntObj.i][crntObj.j]+".png",
										startx+(block)*crntObj.j+(crntObj.j+1)*gap+block/2, starty-(block)*crntObj.i-(crntObj.i+1)*gap+block * .5f,
										block,block*1f,1,1,true,Touchable.disabled,manager);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent,goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&(lastObj.i-1==crntObj.i&&lastObj.j-1==crntObj.j)&& alTouchEligibleObject.contains(crntObj))
							{
								// Diagonal up and left uses line3, 1.3 blocks tall, placed at the
								// new tile's column.
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon, lastObj.i, lastObj.j, GameMatrix.matrix[lastObj.i][lastObj.j], false, 
										LoadingPage.strPkg+"line3"+ GameMatrix.matrix[lastObj.i][lastObj.j]+".png", 
										startx+(block)*crntObj.j+(crntObj.j+1)*gap+block * .5f, starty-(block)*lastObj.i-(lastObj.i+1)*gap+block*.5f, 
										block, block*1.3f, 1, 1, true, Touchable.disabled, manager);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent, goi);
							}
		
							
							else if(lastObj.value%10==crntObj.value%10&&(lastObj.i+1==crntObj.i&&lastObj.j+1==crntObj.j)&& alTouchEligibleObject.contains(crntObj))
							{		
								// Diagonal down and right, the mirror of up and left, also uses
								// line3.
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon, lastObj.i, lastObj.j, GameMatrix.matrix[lastObj.i][lastObj.j], false, 
										LoadingPage.strPkg+"line3"+ GameMatrix.matrix[lastObj.i][lastObj.j]+".png", 
										startx+(block)*lastObj.j+(lastObj.j+1)*gap+block * .5f, starty-(block)*crntObj.i-(crntObj.i+1)*gap+block * .5f, 
										block, block*1.3f, 1, 1, true, Touchable.disabled, manager);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent, goi);
							}
							
							
							// Only when a branch added a tile: play the link sound and rebuild the
							// sweep preview.
							if(alCrntObj.size()>chainSize)
							{
								if(!CandyLink.isSoundPause)
								CandyLink.soundObjAdd.play();
								
								// move objects of another colour back behind the transparent overlay
								for(int i=0;i<alTouchEligibleObject.size();i++)
								{
									// Tiles of the chain colour stay lifted. Any other tile was
									// lifted only by an earlier sweep, so it goes back behind the
									// overlay, and addinginrowcol then lifts the sweeps for the
									// chain as it now stands.
									GameImage tempObj = alTouchEligibleObject.get(i);
									if(tempObj.value%10==lastObj.value%10)
										continue;
									tempObj.remove();
									groupObject.addActorBefore(imgTransparent, tempObj);
									alTouchEligibleObject.remove(tempObj);
									// Steps back after the removal so the entry that shifted into
									// this index is not skipped.
									i--;
								}
								addinginrowcol();
							}
						}

					
						else if(alCrntObj.size()>1&&alCrntObj.contains(crntObj))
						{
							// Backtracking: only dragging back onto the second-to-last tile undoes
							// a link, removing the last tile and its connector; dragging onto any
							// earlier chain tile does nothing.
							int p = alCrntObj.size()-2;
							GameImage goi = alCrntObj.get(p);
							if(goi==crntObj)
							{
								goi = alCrntObj.get(p+1);
								goi.clearActions();
								goi.setScale(1);
								goi.setRotation(0);
								alCrntObj.remove(goi);
								// alLine holds one image per link, so its last connector belongs
								// to the tile just removed.
								alLine.get(alLine.size()-1).remove();
								alLine.remove(alLine.size()-1);
							}
							else
								return;
							
							// Same rebuild as after a link is added: drop lifted tiles of other
							// colours, then lift the sweeps for the shortened chain.
							for(int i=0;i<alTouchEligibleObject.size();i++)
							{
								GameImage tempObj = alTouchEligibleObject.get(i);
								if(tempObj.value%10==crntObj.value%10)
									continue;
								tempObj.remove();
								groupObject.addActorBefore(imgTransparent, tempObj);
								tempObj.updateAnimGroup();
								alTouchEligibleObject.remove(tempObj);
								i--;
							}
							
							addinginrowcol();
						}
					}
				}
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if(pointer==0)
				if(groupPass==null)
				{
					// false marks a player move, so groupObjectTouchUpWork spends a move for it.
					groupObjectTouchUpWork(false);
				}
			}
		});
	}


	public void groupObjectTouchUpWork(boolean isFromAutomatic) {

		// Stops the pulse on chain tiles and detaches every connector; the chain tiles themselves
		// stay until spriteontouchup removes them.
		clearActionsFromMyImage(alCrntObj, false);
		clearActionsFromMyImage(alLine, true);

		// The overlay leaves groupObject and the lift list empties; dimmed tiles were never moved,
		// so nothing needs re-adding.
		imgTransparent.setVisible(false);
		imgTransparent.remove();
		alTouchEligibleObject.clear();

		// Too short: the chain is dropped and the 3 s hint pulse restarts. During booster calls
		// MIN_TOUCH_UP is 1, so only an empty selection lands here then.
		if (alCrntObj.size() < MIN_TOUCH_UP) {

			alCrntObj.clear();
			alLine.clear();

			removeActionsOnHintObjects();
			addActionsOnHintObjects();

			// With help on, the tutorial chain restarts from the first hint tile, so the player
			// must trace the shown group.
			if (!CandyLink.isHelpDisable)
				touchdownwork(alHint.get(0));
		} else if (CandyLink.isHelpDisable
				|| (!CandyLink.isHelpDisable && CandyLink.helpVal == 0)) {

			// A valid chain is processed only when help is off or helpVal is 0; the first valid
			// tutorial chain moves helpVal to 1 and hides the help.
			if (CandyLink.helpVal == 0) {
				CandyLink.helpVal = 1;
				groupHelp.setVisible(false);
			}
			if (!CandyLink.isSoundPause)
				CandyLink.soundMatch.play();
			// Board input stays off until the refill ends and hintAndShufflingWork turns it back
			// on.
			groupObject.setTouchable(Touchable.disabled);

			// The bonus turn passes true and spends no move here, since automaticwork already
			// counts its steps down.
			if (!isFromAutomatic) {
				MOVES--;
				labelMoves.addAction(Actions.sequence(Actions.fadeOut(.1f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								labelMoves.setText(MOVES + "");
							}
						}), Actions.fadeIn(0.1f)));
			}

			// Scored now, before spriteontouchup and filling reuse alClearedObj; 7 tiles give 3*10
			// + 3*20 + 30 = 120.
			final int score = calculateScore();

			// Each mode's collect step also reads alClearedObj before the removal starts.
			if (GameMatrix.MODE == 4) {
				teddyCollectAnimation();
			} else if (GameMatrix.MODE >= 5
					&& GameMatrix.MODE < 8) {
				collectOnlyAnimation();
			} else if (GameMatrix.MODE == 8) {
				cageOpenAnimation();
			} else if (GameMatrix.MODE == 9) {
				fillTileAnimation();
			} else if (GameMatrix.MODE == 2 || GameMatrix.MODE == 3) {
				chocolateCollectAnimation();
			}

			// for creating special items
			if (alCrntObj.size() > 5 && MIN_TOUCH_UP == 3) {
				createAndAnimateSpecialItem(isFromAutomatic);
			}

			// The bar and star value move right away; the visible score catches up over ten short
			// steps.
			increaseScoreSlowly(score);
			// One-by-one mode spaces tile removals by regionFruit[0].length*0.07 = 0.42 s;
			// otherwise they go 0.01 s apart.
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
	 * Adds the value of each object in alClearedObj by index; an empty list scores zero.
	 */
	private int calculateScore() {
		int currentScore = 0;
		// Values grow with list position: 10 for the first three, 20 for the next three, up to 50
		// from the thirteenth, so sweep tiles added after the chain score highest.
		for (int i = 0; i < alClearedObj.size(); i++) {
			int val = getCurrentObjectScoreValue(i);
			currentScore = currentScore + val;
		}
		return currentScore;
	}

	private void teddyCollectAnimation() {
		// Each teddy loses the covers over cells cleared this turn; when none remain it counts as
		// found and flies to the counter.
		for (int i = 0; i < GameMatrix.alTeddyDetails.size(); i++) {
			final SpecialImage spimg = GameMatrix.alTeddyDetails.get(i);
			for (int k = 0; k < alClearedObj.size(); k++) {
				final GameImage img = alClearedObj.get(k);
				// Cells are compared in the row*10+column code, and alpos and alhideimg lose the
				// same index so they stay parallel.
				if (spimg.alpos.contains(img.i * 10 + img.j)) {
					int index = spimg.alpos.indexOf(img.i * 10 + img.j);
					spimg.alpos.remove(index);
					final Image hideimg = spimg.alhideimg.get(index);
					spimg.alhideimg.remove(index);
					// The cover spins and shrinks to nothing but stays attached to its group.
					hideimg.addAction(Actions.sequence(Actions.parallel(Actions
							.scaleTo(0, 0, 0.25f), Actions.rotateBy(180f,
							0.2f))));
				}
			}
			// A teddy with no covers left leaves the pending list; the counter then shows how many
			// are still pending.
			if (spimg.alpos.size() == 0) {
				GameMatrix.alTeddyDetails.remove(spimg);
				// the list shifted down, so this index is checked again
				i--;
				// Moved to groupCollectAfter so it draws above the tiles during its flight.
				groupCollectAfter.addActor(spimg);
				// Scale target by spimg.value: 1 gives 3.0, 2 gives 1.5, anything else stays 1
				// with a zero-length first step.
				float scalefloat = 1;
				if (spimg.value == 1)
					scalefloat = 3.0f;
				else if (spimg.value == 2)
					scalefloat = 1.5f;
				final Image imgcol = GameMatrix.alCollectImg.get(0);
				if (!CandyLink.isSoundPause)
					CandyLink.soundSpecial.play();
				float time = (spimg.value < 3) ? 0.421f : 0f;
				// Grows, is reset to one block at scale 3, swings to scale 2 while spinning toward
				// a point near the centre, then shrinks to 0.5 while flying to the counter icon.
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
										// The teddy is detached once it reaches the counter; the
										// list it left was already updated at the start.
										spimg.remove();
										GameMatrix.alCollectLabel.get(0)
												.setText(
														GameMatrix.alTeddyDetails
																.size() + "");
										if (GameMatrix.MODE == 4) {
											// Bar for MODE 4: found over total*1.25, times 72% of
											// the width. With 4 teddies, 2 found gives 2/5*0.72 =
											// 28.8%, all found 57.6%.
											progressBar
													.setxy(((GameMatrix.alTeddyPos
															.size() - GameMatrix.alTeddyDetails
															.size()) / (GameMatrix.alTeddyPos
															.size() * 1.25f))
															* (progressBar
																	.getWidth() * .72f));
											updateProgressStars();
										}
										// The check mark appears once no teddies are pending.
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
		// Null entries are skipped; only tiles of a collected colour produce a flying copy.
		for (int i = 0; i < alClearedObj.size(); i++) {
			final GameImage img = alClearedObj.get(i);
			if (img == null)
				continue;
			// One flying copy per matching counter, drawn in groupExtra above the tiles.
			for (int j = 0; j < GameMatrix.alCollectType.size(); j++) {
				final Image imgcol = GameMatrix.alCollectImg.get(j);
				int type = GameMatrix.alCollectType.get(j);
				if (img.value % 10 == type) {
					final Image tempImg = GameObjects.getImage(groupExtra,
							LoadingPage.strPkg + img.value % 10 + ".png",
							img.getX(), img.getY(), block, block, 1, 1, true,
							Touchable.enabled, manager);
					// The counter index travels as the copy's user object because the loop index
					// is not effectively final and cannot be captured by the runnable.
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
											// The count is capped at the target, so extra matches
											// still fly but do not overcount.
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
											// Bar per mode: MODE 5 has one counter worth 72%, MODE
											// 6 two halves of 36%, MODE 7 three thirds of 24%,
											// each adding collected/(target*1.25) of its share;
											// all complete gives 0.8*72% = 57.6%.
											if (GameMatrix.MODE == 5) {
												progressBar
														.setxy((GameMatrix.alCollectCrntSize
																.get(0) / (GameMatrix.alCollectTSize
																.get(0) * 1.25f))
																* (progressBar
																		.getWidth() * .72f));
												updateProgressStars();
											} else if (GameMatrix.MODE == 6) {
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
												updateProgressStars();
											} else if (GameMatrix.MODE == 7) {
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
												updateProgressStars();
											}

											// A check mark is drawn beside the counter once it
											// reaches zero.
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

	private void cageOpenAnimation() {
		// A cleared tile opens a cage directly below, above, right or left of it, tested in that
		// order; the else-if chain opens at most one cage per cleared tile.
		for (int i = 0; i < alClearedObj.size(); i++) {
			final GameImage img = alClearedObj.get(i);
			if (img == null)
				continue;
			// (img.i+1)*10+img.j is the cell one row down; a tile at row 2, column 3 tests 33.
			if (GameMatrix.alTeddyPos.contains((img.i + 1) * 10 + img.j)) {
				ArrayList<GameImage> al = GameMatrix.alCollectImgInner.get(0);
				for (int j = 0; j < al.size(); j++) {
					GameImage myimg = al.get(j);
					if (img.i + 1 == myimg.i && img.j == myimg.j) {
						// Removing the cage from both its image list and alTeddyPos frees that
						// column for shifting and filling, which treat listed cells as blockers.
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

	private void fillTileAnimation() {
		for (int i = 0; i < alClearedObj.size(); i++) {
			final GameImage img = alClearedObj.get(i);
			if (img == null)
				continue;
			// Each cleared cell still listed gets a fill image that grows from scale 0 and stays;
			// the cell then leaves the list, so it counts only once.
			if (GameMatrix.alTeddyPos.contains(img.i * 10 + img.j)) {
				// The fill image goes into groupCollectBefore, under the tiles that will drop onto
				// the cell.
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
				// Capped at the target, like the other counters.
				if (GameMatrix.alCollectCrntSize.get(0) < GameMatrix.alCollectTSize
						.get(0))
					GameMatrix.alCollectCrntSize.set(0,
							GameMatrix.alCollectCrntSize.get(0) + 1);
				GameMatrix.alCollectLabel.get(0).setText(
						(GameMatrix.alCollectTSize.get(0) - GameMatrix.alCollectCrntSize
								.get(0)) + "");
				if (GameMatrix.MODE == 9) {
					// MODE 9 bar: filled cells over target*1.25, times 72% of the width.
					progressBar.setxy((GameMatrix.alCollectCrntSize.get(0) / (GameMatrix.alCollectTSize
							.get(0) * 1.25f))
							* (progressBar.getWidth() * .72f));
					updateProgressStars();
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

	private void chocolateCollectAnimation() {
		for (int i = 0; i < alClearedObj.size(); i++) {
			final GameImage img = alClearedObj.get(i);
			// Each cleared tile frees at most one chocolate at its own cell; the break stops after
			// the first match.
			ArrayList<GameImage> al = GameMatrix.alCollectImgInner.get(0);
			for (int j = 0; j < al.size(); j++) {
				final GameImage imgch = al.get(j);
				if (img.i == imgch.i && img.j == imgch.j) {
					al.remove(imgch);
					// Moved above the tiles for its flight.
					groupCollectAfter.addActor(imgch);
					final Image imgcol = GameMatrix.alCollectImg.get(0);
					if (!CandyLink.isSoundPause)
						CandyLink.soundTile.play();
					// Bursts one block in a random diagonal direction at scale 1.5, then flies to
					// the counter shrinking to 0.5.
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
												updateProgressStars();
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
		// Candidates are gathered only for player chains; the bonus turn leaves alBalImg empty, so
		// nothing below runs for it.
		if (!isFromAutomatic) {
			for (int i = 0; i < alTotalObj.size(); i++) {
				GameImage img = alTotalObj.get(i);
				if (img != null && img.animation == null
						&& !alCrntObj.contains(img))
					alBalImg.add(img);
			}
		}

		if (alBalImg.size() > 0 && !isFromAutomatic) {
			// One special for six tiles plus one for every three more: 6 to 8 tiles give 1, 9 to
			// 11 give 2, 12 to 14 give 3.
			int wrappedCount = 0;
			for (int i = 5; i < alCrntObj.size(); i += 3)
				wrappedCount++;
			// With fewer candidates than specials to make, none is made.
			if (alBalImg.size() >= wrappedCount) {
				for (int i = 0; i < wrappedCount; i++) {
					// The i-th chain tile is the launch point; each target is a random candidate,
					// removed from the pool so no tile gets two.
					final GameImage img = alCrntObj.get(i);
					final GameImage imgEnd = alBalImg.get(CandyLink.randomObj
							.nextInt(alBalImg.size()));
					alBalImg.remove(imgEnd);
					float ratio = 1;
					float yPos1 = 0, yPos2 = 0;
					// Flight time scales with the larger y over the smaller: tiles at y 500 and
					// 250 give 2*0.35 = 0.7 s.
					if (img.getY() > imgEnd.getY()) {
						yPos1 = img.getY();
						yPos2 = imgEnd.getY();
					} else {
						yPos1 = imgEnd.getY();
						yPos2 = img.getY();
					}
					ratio = yPos1 / yPos2;
					final Image tempImg = GameObjects.getImage(groupExtra,
							LoadingPage.strPkg + "point.png", img.getX(),
							img.getY(), block * .40f, block * .40f, 1, 1,
							true, Touchable.disabled, manager);
					// Even launches add 10 and odd ones 20, leaving the colour in the units digit;
					// a tens digit of 2 later selects regionc and a column sweep.
					imgEnd.value = imgEnd.value + (i % 2 == 0 ? 1 * 10 : 2 * 10);
					tempImg.addAction(Actions.sequence(Actions.moveTo(imgEnd
							.getX()
							+ block
							* 0.3f, imgEnd.getY() + block * .3f, ratio * 0.35f,
							Interpolation.circle), Actions.run(new Runnable() {
						@Override
						public void run() {
							tempImg.remove();

							// The tile shrinks to nothing, gets its special animation, then
							// springs back to full size.
							imgEnd.addAction(Actions.sequence(Actions.parallel(
									Actions.rotateTo(180f, .175f,
											Interpolation.elastic), Actions
											.scaleTo(0f, 0f, 0.175f,
													Interpolation.swing)),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											// makeAnimation is told whether the tens digit is 2,
											// the same test that picks regionc.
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

    public void addactiononcage(final GameImage img) {
        if (!CandyLink.isSoundPause) {
            CandyLink.soundTile.play();
        }
        // Fades the cage while turning it half a circle over 0.24 s, then counts it once it is
        // gone.
        img.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.5f),
                        Actions.rotateBy(360 * 0.5f, 0.48f / 2f)),
                Actions.run(new Runnable() {
                    public void run() {
                        img.remove();
                        // Capped at the target before the remaining count is shown.
                        if (alCollectCrntSize.get(0) < alCollectTSize.get(0)) {
                            alCollectCrntSize.set(0, alCollectCrntSize.get(0) + 1);
                        }
                        alCollectLabel.get(0).setText((alCollectTSize.get(0) - alCollectCrntSize.get(0)) + "");
                        if (MODE == 8) {
                            // MODE 8 bar: opened cages over target*1.25, times 72% of the width.
                            progressBar.setxy((alCollectCrntSize.get(0)
                                    / (alCollectTSize.get(0) * 1.25f))
                                    * (progressBar.getWidth() * 0.72f));
                            updateProgressStars();
                        }
                        if (alCollectTSize.get(0) - alCollectCrntSize.get(0) <= 0) {
                            GameObjects.getImage(groupCollectAfter, LoadingPage.strPkg + "check.png", alCollectImg.get(0).getX()
                                    - block * 0, alCollectImg.get(0).getY()
                                    - block * 0.2f, block * 0.5f, block * 0.5f, 1, 1, true, Touchable.disabled, manager);
                        }
                    }
                })));
    }

    /**
     * Destroys every image collected in alClearedObj one at a time, spaced by delay seconds, then
     * shifts and refills the board once the last one has gone.
     */
    public void spriteontouchup(final float delay, final boolean isfromautomatic) {


        // Created once and kept in groupCommon as the clock for the repeated removal action.
        if (actor == null) {
            actor = new Actor();
            actor.setName("");
            groupCommon.addActor(actor);
        }
        // actcount indexes into alClearedObj from inside the repeated action, so it must be reset
        // before the actions are queued.
        actcount = 0;
        // Sweep strips play at once for every special in the selection, before any tile is
        // removed.
        for (int i = 0; i < alrowspr.size(); i++) {
            destroyrow(alrowspr.get(i));
        }

        for (int i = 0; i < alcolspr.size(); i++) {
            destroycol(alcolspr.get(i));
        }

        // Cleared so the next turn starts with no pending sweeps.
        alrowspr.clear();
        alcolspr.clear();
        // The repeat count is fixed to alClearedObj.size() at this moment; the bounds check inside
        // still guards against alClearedObj shrinking before the last run.
        actor.addAction(Actions.repeat(alClearedObj.size(), Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        GameImage tempAL = null;
                        // The bounds check leaves tempAL null if the list shrank, and a null entry
                        // does nothing.
                        if (actcount < alClearedObj.size()) {
                            tempAL = alClearedObj.get(actcount);
                        }

                        if (tempAL != null) {
                            // Hidden and detached but still listed in alClearedObj; filling takes
                            // it back from there.
                            tempAL.setScale(0);
                            tempAL.remove();
                            // -1 marks a cleared cell for the shift and fill passes; cells holding
                            // 0 have no tile and are never refilled.
                            matrix[tempAL.i][tempAL.j] = -1;
                            // A special's frame animation is removed together with the tile.
                            if (tempAL.animation != null) {
                                tempAL.animation.removeAnimationObject();
                                tempAL.animation = null;
                            }

                            // Burst effect of 18 frames at 0.03 s, 1.6 blocks wide, centred on the
                            // cell by the -0.3 block offset.
                            new SimpleAnimation(groupExtra, GameObjects.getAssetTexture(LoadingPage.strPkg + "spr" + tempAL.value % 10 + ".png"), 0.03f, 18,
                                    startx + (tempAL.j * block) + (tempAL.j + 1) * gap - (block * 0.3f), starty - (block * tempAL.i) - (tempAL.i + 1) * gap - (block * 0.3f),
                                    block * 1.6f, block * 1.6f);
                            // The popup uses the same index rule as calculateScore. Values 1 to 4
                            // pick their own font; anything else, specials included, uses
                            // fPlayspr5. It rises two blocks over 6*0.07*4 = 1.68 s while fading
                            // over 1.47 s.
                            GameObjects.getLabel(groupExtra, "+" + getCurrentObjectScoreValue(actcount),
                                    tempAL.value == 1 ? CandyLink.fPlayspr1
                                    : tempAL.value == 2 ? CandyLink.fPlayspr2
                                    : tempAL.value == 3 ? CandyLink.fPlayspr3
                                    : tempAL.value == 4 ? CandyLink.fPlayspr4 : CandyLink.fPlayspr5
                                    , Color.WHITE, startx + (tempAL.j * block) + (tempAL.j + 1) * gap, starty - (block * tempAL.i) - (tempAL.i + 1) * gap + (block * 0.8f), block, true, Touchable.disabled, false, Align.top)
                                    .addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, block * 2, regionFruit[tempAL.value % 10 - 1].length * 0.07f * 4, Interpolation.swing)
                                            , Actions.fadeOut(regionFruit[tempAL.value % 10 - 1].length * 0.07f * 3.5f, Interpolation.bounce)), Actions.removeActor()));
                            // The last tile starts the refill 6*0.07 = 0.42 s later on dummyActor.
                            if (actcount == alClearedObj.size() - 1) {
                                dummyActor.addAction(Actions.sequence(Actions.delay(regionFruit[tempAL.value % 10 - 1].length * 0.07f), Actions.run(new Runnable() {

                                    public void run() {
                                        // isShiftingHappens is evaluated on both paths, so
                                        // fillingCounter is fresh before filling; only when some
                                        // tile can fall does calculateShiftingFilling move tiles
                                        // first.
                                        if (isShiftingHappens()) {
                                            calculateShiftingFilling();
                                            filling(isfromautomatic);
                                        } else {
                                            filling(isfromautomatic);
                                        }
                                    }
                                })));
                            }
                            actcount++;
                        }
                    }
                }), Actions.delay(delay))));
    }


    public void touchdownwork(Actor actor) {
        GameImage img;
        if (actor != null) {
            if (actor instanceof GameImage) {

                // The MODE 1 timer starts on the first press: labelTime carries no actions until
                // then, so later presses do not start a second countdown. It ticks TTIME times,
                // once a second.
                if (MODE == 1 && labelTime.getActions().size == 0) {
                    labelTime.addAction(Actions.repeat(TTIME, Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            TIME--;
                            labelTime.setText(TIME + "");
                            // The result is skipped if a panel is already up, for example after a
                            // chain ended the level on the same tick.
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
                // Only a press with no chain starts one; a press while a chain exists is ignored.
                if (alCrntObj.size() == 0) {
                    removeActionsOnHintObjects();
                    alTouchEligibleObject.clear();
                    // In the tutorial (help on and helpVal 0 or 3) only the hint tiles are lifted,
                    // so the player can only trace the shown group.
                    if (CandyLink.isHelpDisable == false && (CandyLink.helpVal == 0 || CandyLink.helpVal == 3)) {
                        for (int i = 0; i < alHint.size(); i++) {
                            alTouchEligibleObject.add(alHint.get(i));
                            alHint.get(i).remove();
                        }
                    } else {
                        for (int i = 0; i < row; i++) {
                            for (int j = 0; j < col; j++) {
                                // In Java -1%10 is -1 and 0%10 is 0, so empty and off-board cells
                                // never match a tile with a positive colour.
                                if (img.value % 10 == matrix[i][j] % 10) {

                                    // In MODE 8 caged cells are left out and stay dimmed.
                                    if (MODE == 8 &&
                                            (alTeddyPos.contains((i * 10) + j))) {
                                    } else {
                                        // alTotalObj is row-major, so col*i+j finds the tile; null
                                        // entries are skipped.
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
                    // The overlay is moved into groupObject at y 136 before the lifted tiles are
                    // re-added, which puts it between the dimmed tiles and them.
                    imgTransparent.remove();
                    imgTransparent.setPosition(0, 136);
                    groupObject.addActor(imgTransparent);
                    imgTransparent.setVisible(true);
                    for (int i = 0; i < alTouchEligibleObject.size(); i++) {

                        // Re-added after the overlay, so they draw over it and are what hit finds
                        // during the drag.
                        groupObject.addActor(alTouchEligibleObject.get(i));
                        alTouchEligibleObject.get(i).updateAnimGroup();
                    }
                    // The pressed tile becomes the chain's first entry and starts pulsing.
                    addActionsOnSelected(img);
                    // A special as first tile lifts its row or column at once, so the sweep shows
                    // before any drag.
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
     * Rebuilds alClearedObj from the current chain and adds every cell in the rows or columns of
     * special objects, from the last special onward.
     */
    public void addinginrowcol() {
        alClearedObj.clear();
        alrowspr.clear();
        alcolspr.clear();
        int index = -1;
        int temp = -1;
        for (int i = 0; i < alCrntObj.size(); i++) {
            alClearedObj.add(alCrntObj.get(i));
        }
        // Every entry at or after a special sets index, so once a special is present index ends at
        // the last chain entry and temp holds the last special's value. For a chain of a, S, b
        // where S is 13, index is 2 and b's row is swept.
        for (int i = 0; i < alClearedObj.size(); i++) {
            if (alClearedObj.get(i) != null) {
                if (alClearedObj.get(i).value / 10 > 0) {
                    temp = alClearedObj.get(i).value;
                    index = i;
                } else if (index > -1 && alClearedObj.get(i).value / 10 == 0) {
                    index = i;
                }
            } else if (index > -1 && alClearedObj.get(i).value / 10 == 0) {
                index = i;
            }
        }
        // The loop starts at that index; on its first pass itwasrow is false, so temp's tens digit
        // picks a row sweep (1) or column sweep (2) even when the entry itself is plain.
        if (index > -1) {
            boolean itwasrow = false;
            for (int i = index; i < alClearedObj.size(); i++) {
                GameImage testobj = alClearedObj.get(i);
                // The tile at the loop position is recorded in alrowspr even when it is plain, so
                // its strip plays in spriteontouchup.
                if ((alClearedObj.get(i) != null && testobj.value / 10 == 1) || (itwasrow == false && temp / 10 == 1)) {
                    if (!alrowspr.contains(testobj)) {
                        alrowspr.add(testobj);
                    }
                    for (int j = 0; j < col; j++) {
                        // adding objects horizontally.
                        GameImage genimg = alTotalObj.get((testobj.i * col) + j);
                        // Swept tiles are lifted above the overlay so they show and can be dragged
                        // onto; in MODE 8 caged cells are left out of both lists.
                        if (genimg != null && !alTouchEligibleObject.contains(genimg)) {
                            if (MODE == 8 &&
                                    (alTeddyPos.contains((genimg.i * 10) + genimg.j))) {
                            } else {
                                alTouchEligibleObject.add(genimg);
                                genimg.remove();
                                groupObject.addActorAfter(imgTransparent, genimg);
                                genimg.updateAnimGroup();
                            }
                        }
                        // alClearedObj stays free of duplicates, so a cell crossed by both a row
                        // and a column is destroyed once.
                        if (genimg != null && !alClearedObj.contains(genimg)) {
                            if (MODE == 8 &&
                                    (alTeddyPos.contains((genimg.i * 10) + genimg.j))) {
                            } else {
                                alClearedObj.add(genimg);
                            }
                        }
                    }
                } else if ((testobj != null && testobj.value / 10 == 2) || (itwasrow == false && temp / 10 == 2)) {

                    if (!alcolspr.contains(testobj)) {
                        alcolspr.add(testobj);
                    }

                    // Column sweep: steps down the rows of testobj's column through the row-major
                    // index.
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

                        if (genimg != null && !alClearedObj.contains(genimg)) {
                            if (MODE == 8 &&
                                    (alTeddyPos.contains((genimg.i * 10) + genimg.j))) {
                            } else {
                                alClearedObj.add(genimg);
                            }
                        }
                    }
                }
                itwasrow = true;
            }
        }
    }

    /**
     * Pulses the tile forever, scaling by -0.15 and -0.1 then back for 0.4 s per cycle, until
     * clearActionsFromMyImage stops it, and appends it to the chain.
     */
    public void addActionsOnSelected(GameImage obj) {
        obj.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(-0.15f, -0.1f, 0.2f, Interpolation.circle),
                Actions.scaleBy(0.15f, 0.1f, 0.2f, Interpolation.circle))));
        alCrntObj.add(obj);
    }

    public void increaseScoreSlowly(final int temp) {
        // eachtimestarvalue ends up as 0.6*totalScore/TSCORE whatever TMOVES is. With TSCORE 1000,
        // 834 points give 0.5 (two stars) and 1167 give 0.7 (three).
        eachTimeValuePBar = (TSCORE / (TMOVES * 0.6f));
        gotEachTimeValuePBar += (temp / eachTimeValuePBar);
        eachtimestarvalue = gotEachTimeValuePBar / TMOVES;
        // MODE 1 divides by TSCORE*1.125 and MODE 0 by TSCORE*1.25, so at the target the bar shows
        // 64% of its width for MODE 1 and 57.6% for MODE 0.
        if (MODE == 1) {
            progressBar.setxy(((SCORE + temp) / (TSCORE * 1.125f))
                    * (progressBar.getWidth() * 0.72f));
            updateProgressStars();
        } else if (MODE == 0) {
            progressBar.setxy(((SCORE + temp) / (TSCORE * 1.25f))
                    * (progressBar.getWidth() * 0.72f));
            updateProgressStars();
        }
        // Ten steps of temp/10; calculateScore only yields multiples of ten, so 120 adds 12 per
        // step and lands exactly.
        labelScore.addAction(Actions.repeat(10,
                Actions.sequence(Actions.delay(0.0005f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        SCORE += temp / 10;
                        labelScore.setText(SCORE + "");
                    }

                }))));

    }

    /**
     * Awards each top-bar star once, at ratios 0.5, 0.75 and 0.9; the user object check keeps the
     * sound and texture swap from repeating.
     */
    public void updateProgressStars() {
        float ratio = progressBar.getRatio();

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

    /**
     * The background stage always acts and draws; the game stage draws every frame but acts only
     * when not paused.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        bgStage.act();
        bgStage.draw();
        // Skipping act freezes every action on the game stage, including the MODE 1 countdown and
        // pending refills.
        if (!isgamepause) {
            stage.act();
        }
        stage.draw();
    }

    @Override
    public void pause() {
        // Set when the app loses focus; resume clears it again.
        isgamepause = true;
    }

    @Override
    public void resume() {
        isgamepause = false;
    }

    @Override
    public void hide() {
        // Board state is wiped first, then every layer group is cleared and taken off the stage.
        clean();
        isBackPressed = false;
        dispose();
    }

    @Override
    public void dispose() {
        // Group.clear also drops each group's actions and listeners; the null checks cover groups
        // that exist only after a result or gift popup.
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
            // Backing tiles and border pieces go, since init draws new ones for the next board;
            // panels and HUD in groupCommon stay.
            for (int i = 0; i < groupCommon.getChildren().size; i++) {
                if ("behind".equals(groupCommon.getChildren().get(i).getName())) {
                    groupCommon.getChildren().get(i).remove();
                    i--;
                } else if ("border".equals(groupCommon.getChildren().get(i).getName())) {
                    groupCommon.getChildren().get(i).remove();
                    i--;
                }
            }
            // Removes at most one child named trans; the loop stops at the first.
            for (int i = 0; i < groupCommon.getChildren().size; i++) {
                if ("trans".equals(groupCommon.getChildren().get(i).getName())) {
                    groupCommon.getChildren().get(i).remove();
                    break;
                }
            }
        }
        // groupObject.clear also removes the drag listener; the next targetWork adds a fresh one.
        groupObject.clear();
        alCrntObj.clear();
        alLine.clear();
        alTotalObj.clear();
        alClearedObj.clear();
        alTouchEligibleObject.clear();
        // Score, star bookkeeping and moves restart at zero; init then sets MOVES or TIME from the
        // new level.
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
            labelTime.setText(TIME + "");
        }
        if (imgStar1 != null) {
            imgStar1.remove();
            // The stars are nulled so they can be rebuilt with no user object, which lets
            // updateProgressStars award them again.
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
        // The bar empties so the next level starts with no progress.
        progressBar.setxy(0);
        groupCollectAfter.clear();
        groupCollectBefore.clear();
        groupTarget.clear();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back, Delete and Escape all trigger the back action.
        if (keycode == Keys.BACK || keycode == Keys.DEL || keycode == Keys.ESCAPE) {
            // Ignored while the target banner still has children or after a back press that has
            // not been cleared by the menu.
            if (!isBackPressed && groupTarget.getChildren().size == 0) {
                isBackPressed = true;
                if (!CandyLink.isSoundPause) {
                    CandyLink.soundClick.play();
                }
                backbuttonwork();
            }
        }
        // false lets the stage see the key as well.
        return false;
    }

    public void clearActionsFromMyImage(ArrayList<GameImage> alImage, boolean isRemove) {
        // An explicit null check: a null list throws here instead of being skipped.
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
        // Working from the bottom row up, each negative cell pulls the nearest tile above it,
        // passing -1 and 0 cells; in MODE 8 a cage stops the search. A column holding 2, -1, -1
        // from top to bottom ends as -1, -1, 2: one shift and two refills.
        for (int i = row - 1; i >= 0; i--) {
            for (int j = 0; j < col; j++) {
                if (tempMatrix[i][j] < 0) {
                    int k = i;
                    while (k >= 0) {
                        if (tempMatrix[k][j] != -1 && tempMatrix[k][j] != 0) {
                            break;
                        }
                        k--;
                        if (GameMatrix.MODE == 8) {
                            if (GameMatrix.alTeddyPos.contains((k * 10) + j)) {
                                k = -1;
                                break;
                            }
                        }
                    }
                    // k below 0 means nothing above can fall, so the cell stays empty for filling.
                    if (k >= 0) {
                        tempMatrix[i][j] = tempMatrix[k][j];
                        tempMatrix[k][j] = -1;
                        shiftCounter++;
                    }
                }
            }
        }
        // Remaining -1 cells become refills, except in MODE 8 any cell with a cage at or above it
        // in its column, which stays empty.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                // manage whether there is teddy or not.
                boolean blocked = false;
                if (GameMatrix.MODE == 8) {
                    for (int k = i; k >= 0; k--) {
                        if (GameMatrix.alTeddyPos.contains((k * 10) + j)) {
                            blocked = true;
                            break;
                        }
                    }
                }
                if (tempMatrix[i][j] == -1 && !blocked) {
                    fillingCounter += 1;
                }
            }
        }
        // True only if some tile moves; fillingCounter is set either way.
        if (shiftCounter > 0) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same pass as isShiftingHappens to the real matrix and moves each matching tile,
     * updating its i and j. It must match that simulation step for step, or shiftCounter and
     * fillingCounter will not match the cells actually changed.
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
                        // Scans groupObject for the tile whose i and j still name the source cell.
                        for (int l = 0; l < groupObject.getChildren().size; l++) {
                            if (groupObject.getChildren().get(l) instanceof GameImage) {
                                GameImage gameImage = (GameImage) groupObject.getChildren().get(l);
                                if (gameImage.i == k && gameImage.j == j) {
                                    gameImage.i = i;
                                    gameImage.j = j;
                                    // Both branches drop the tile over 0.51 s with a squash to 1.1
                                    // by 1.2 and back.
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
     * alClearedObj before making new ones. fillingCounter must be set first; only the last tile
     * placed (counter at 1) runs the pass/fail and hint checks after it lands.
     */
    public void filling(final boolean isfromautomatic) {
        // Nothing to refill: the end-of-turn check runs now instead of after a landing.
        if (fillingCounter == 0) {
            final String result = isLevelPassFailNothing();
            if (result != null) {
                // The bonus turn waits 0.5 s before showing the result; a player turn shows it at
                // once.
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
                // No result: alTotalObj is rebuilt from the moved tiles, and boosters and hints
                // come back.
                changetotalobjectarraylist();
                groupBooster.setTouchable(Touchable.childrenOnly);
                hintAndShufflingWork();
            }
        }
        for (int i = row - 1; i >= 0; i--) {
            for (int j = 0; j < col; j++) {
                // manage whether there is teddy or not.
                boolean blocked = false;
                if (GameMatrix.MODE == 8) {
                    for (int k = i; k >= 0; k--) {
                        if (GameMatrix.alTeddyPos.contains((k * 10) + j)) {
                            blocked = true;
                            break;
                        }
                    }
                }
                // Bottom row first; in MODE 8 cells under a cage stay empty, matching the count
                // isShiftingHappens made.
                if (GameMatrix.matrix[i][j] == -1 && !blocked) {
                    final GameImage gameImage;
                    // Pooled tiles from alClearedObj are reused first; a new GameImage is made
                    // only when the pool is empty.
                    if (alClearedObj.size() > 0) {
                        gameImage = alClearedObj.get(0);
                    } else {
                        gameImage = new GameImage(GameObjects.getAssetTexture(LoadingPage.strPkg + "1.png"), -1, -1, -1, true);
                    }
                    if (alClearedObj.size() > 0) {
                        alClearedObj.remove(0);
                    }
                    if (gameImage.animation != null) {
                        gameImage.animation.removeAnimationObject();
                        gameImage.animation = null;
                    }
                    gameImage.i = i;
                    gameImage.j = j;
                    // New colour from 1 to 5, written to both the tile and the matrix.
                    gameImage.value = CandyLink.randomObj.nextInt(5) + 1;
                    GameMatrix.matrix[i][j] = gameImage.value;
                    gameImage.clearActions();
                    gameImage.setRotation(0);
                    gameImage.setSize(block, block);
                    // Every new tile starts at y 672, the top panel, and drops to its cell.
                    gameImage.setPosition(startx + (j * block) + ((j + 1) * gap), 672);
                    gameImage.setScale(1);
                    gameImage.setVisible(true);
                    gameImage.setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg + gameImage.value + ".png", manager))));
                    groupObject.addActor(gameImage);
                    // Only the tile placed while fillingCounter is 1 carries the check, and it
                    // lands together with the others after the same 0.51 s.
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
                                    // With help off or helpVal other than 1, play resumes; while
                                    // helpVal is 1 the help panel slides in with its closing
                                    // message and continue button, whose tap sets helpVal to 2.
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
     * Rebuilds the row-major index from each tile's own i and j, so it reflects shifts, refills
     * and shuffles.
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
                // Size unchanged means no tile claims this cell, so a null keeps later positions
                // aligned.
                if (k == alTotalObj.size()) {
                    alTotalObj.add(null);
                }
            }
        }
    }

    public void hintAndShufflingWork() {
        // A found group clears the chain state before play resumes.
        if (hint() > 0) {
            alCrntObj.clear();
            alLine.clear();
            alClearedObj.clear();
            // Help off, or helpVal other than 0 or 3, is normal play: the board is enabled and the
            // hint pulses after 3 s.
            if (CandyLink.isHelpDisable || (CandyLink.helpVal != 0 && CandyLink.helpVal != 3)) {
                groupObject.setTouchable(Touchable.enabled);
                addActionsOnHintObjects();
            } else {
                // Tutorial widgets are built once and reused on later tutorial passes.
                if (imgHand == null) {
                    imgHand = GameObjects.getImage(groupHelp, LoadingPage.strPkg + "hand.png", 0, 0, block / 2, block / 2, 1, 1, true, Touchable.disabled, "", manager);
                    imgHelpDialog = GameObjects.getImage(groupHelp, LoadingPage.strPkg + "hpanel.png", 60, 432.00003f, 360, 264, 1, 1, true, Touchable.disabled, "", manager);
                    labelHelp = GameObjects.getLabel(groupHelp, "Draw a line connecting 3 or more matching fruits to clear them!", CandyLink.fontPlayHelp, Color.WHITE, 96, 440, 288, true, Touchable.disabled, true, Align.center);
                    imgHelpCont = GameObjects.getImage(groupHelp, LoadingPage.strPkg + "hcontinue.png", 180, 444, 120, 57.6f, 1, 1, false, Touchable.enabled, "", manager);
                    imgHelpCont.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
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
                // helpVal 3 shrinks the dialog, text and button to 67% and shifts them 163.2 to
                // the right, with the continue button hidden.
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
                // The hand moves between the first and third hint tiles, then the chain is started
                // for the player on the first.
                GameImage tempGameImage = alHint.get(0);
                GameImage tempGameImage2 = alHint.get(2);
                imgHand.setPosition(tempGameImage.getX() + block / 2, tempGameImage.getY());
                imgHand.setVisible(true);
                imgHand.addAction(forever(sequence(moveTo(tempGameImage2.getX() + block / 2, tempGameImage2.getY(), 1, Interpolation.circle), delay(0.2f), moveTo(tempGameImage.getX() + block / 2, tempGameImage.getY(), 1, Interpolation.circle), delay(0.2f))));
                touchdownwork(alHint.get(0));
                groupObject.setTouchable(Touchable.enabled);
            }
        } else {
            // No group exists: shuffle and try again, repeating until hint finds one.
            shuffling();
            hintAndShufflingWork();
        }
    }

    /**
     * Returns pass, fail or null, testing in order. For each mode the pass test comes before the
     * fail test, and a final catch-all fails any mode but 1 once moves reach zero.
     */
    public String isLevelPassFailNothing() {
        // MOVES >= 0 lets a pass on the last move count.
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
            // Catch-all: MODE 3 with 0 moves, chocolate done but score short matches neither MODE
            // 3 clause and fails here.
            return "fail";
        } else {
            return null;
        }
    }

    public void addActionsOnHintObjects() {
        // The pulse starts after 3 s; the delay sits on dummyActor so removeActionsOnHintObjects
        // can cancel it.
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

    public void removeActionsOnHintObjects() {
        if (dummyActor.getActions().size > 0) {
            dummyActor.clearActions();
        }
        for (int i = 0; i < alHint.size(); i++) {
            GameImage gameImage = alHint.get(i);
            gameImage.clearActions();
            // alpha(1, 0) restores full opacity at once.
            gameImage.addAction(alpha(1, 0));
            gameImage.setScale(1);
        }
    }

	
	public void passFailWork(String strpassfail)
	{
		if(!isBackPressed)
		{
			// A pass with moves or time left becomes the bonus turn. isBackPressed is latched, so
			// the call that comes after the bonus skips this branch and builds the result.
			if((GameMatrix.MODE==1 && TIME>0) || (GameMatrix.MODE!=1 && MOVES>0))
			{
				if(strpassfail.equals("pass"))
				{
					// Also stops the back key from opening the pause menu during the bonus.
					isBackPressed=true;
					
					if(GameMatrix.MODE==1) {labelTime.clearActions();}
					movebonuscounter=0;
					
					
					Image imgAnim=GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"bonustime.png", 48, 0, 384, 72, 1, 1, true, Touchable.disabled,manager);
					
					imgAnim.addAction(Actions.sequence(
										Actions.moveTo(48,400-imgAnim.getHeight()/2,0.7f,Interpolation.swing),
										Actions.delay(1.2f),
										Actions.moveTo(imgAnim.getX(), 1100, 0.5f,Interpolation.swing),
										Actions.run(new Runnable()
										{
											public void run() 
											{
												// Bonus steps equal the remaining moves or seconds,
												// at most 10.
												int thiscount=10; if(GameMatrix.MODE==1) {thiscount=TIME<=10?TIME:10;}else{thiscount=MOVES<=10?MOVES:10;}
												automaticwork(thiscount);
												
											}
										})
										
										) );
					
					return;
				}
			}
		}
		
		
		// Built only once per result.
		if(groupPass==null)
		{
			ispasscoinaction=false;
			
			groupPass=new Group();
			stage.addActor(groupPass);
			
			if(!CandyLink.isMusicPause) 
			{
				CandyLink.music.pause();
			}
			// Music pauses for the pass or fail sound and resumes after 3 s unless muted.
			dummyActor.addAction(Actions.sequence(Actions.delay(3),Actions.run(new Runnable() {
				@Override
				public void run() {
					if(!CandyLink.isMusicPause)
					{
						CandyLink.music.play();
					}
				}
			})	 ));
			
			if(!CandyLink.isSoundPause)
			{
				if (strpassfail.equals("pass"))
				{
					CandyLink.soundPass.play();
				}
				else if(strpassfail.equals("fail"))
				{
					CandyLink.soundFail.play();
				}
			}
			
			
			
			if(GameMatrix.MODE==1) {labelTime.clearActions();}
			isBackPressed=true;
			
			groupPass.setTouchable(Touchable.childrenOnly);
			groupPass.setOrigin(groupPass.getWidth()/2, groupPass.getHeight()/2);
			groupObject.setTouchable(Touchable.disabled);
			
			if("pass".equals(strpassfail))
			{
				// Stars from eachtimestarvalue: 0.7 or more gives 3, 0.5 or more gives 2, else 1.
				int scrstar=1;
				if(eachtimestarvalue>=0.7f)
				{
					scrstar=3;
				}
				else if(eachtimestarvalue>=0.5f)
				{
					scrstar=2;
				}
				
				// starar keeps the best count ever earned for the level.
				if(CandyLink.starar[CandyLink.LEVEL]<scrstar)
				{
					CandyLink.starar[CandyLink.LEVEL]=scrstar;
				}
			}
			
			if("pass".equals(strpassfail))
			{
				// Passing the highest open level unlocks the next one, saves, and earns the coin
				// award.
				if(CandyLink.LEVEL==CandyLink.OPEN)
				{
					ispasscoinaction=true;
				}
				
				CandyLink.LEVEL++;
				if(CandyLink.LEVEL>CandyLink.OPEN) {CandyLink.OPEN++;CandyLink.gameObj.saveData();}
			}
			
			groupPass.setPosition(-480, 0);
			groupPass.setScale(0, 1);
			
			
			
			
			// Hidden until the panel finishes sliding in.
			final Image imgBg=GameObjects.getImage(groupPass,LoadingPage.strPkg+"transparent.png", 0, 0, 480, 800, 1, 1, false, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"panelbase.png", 48, 220, 374, 360, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+ ("pass".equals(strpassfail)?"win":"lose") +".png", 120, 522, 240, 43.2f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"home.png", 96, 240.00002f, 120, 62.399998f, 1, 1, true, Touchable.enabled,"home",manager);
			
			// the retry button shares the "next" name, so both buttons take the same path below
			if(CandyLink.LEVEL<=CandyLink.OPEN) {GameObjects.getImage(
										groupPass,
										LoadingPage.strPkg+ ("pass".equals(strpassfail)?"nextbtn":"retrybtn") +".png", 
										264, 240.00002f, 120, 62.399998f, 1, 1, true, Touchable.enabled,"next",manager);}
			// Empty star outlines; starAction draws the earned stars over them.
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"sd0.png", 124.799995f, 423.99997f, 64.8f, 64.32f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"sd1.png", 194.4f, 423.99997f, 86.4f, 86.4f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"sd2.png", 285.6f, 423.99997f, 64.8f, 64.32f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"score.png", 132, 347.19998f, 168, 62.399998f, 1, 1, true, Touchable.disabled,manager);
			
			GameObjects.getLabel(groupPass, "" + SCORE, CandyLink.fontPlayPassScore, Color.WHITE, 192, 364, 48, true, Touchable.disabled, false, Align.top);
			
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"coin.png", 324, 360, 62.399998f, 62.399998f, 1, 1, true, Touchable.disabled,manager);
			final Label labelPasscoin=GameObjects.getLabel(groupPass, "" + CandyLink.COIN, CandyLink.fontPlayTargetScr, Color.WHITE, 336, 364, 48, true, Touchable.disabled, false, Align.top);
			
			groupPass.addListener( new InputListener(){
				
				
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					if(pointer==0)
					{
						// Only home and next are touchable here, so hit returns one of them or
						// null.
						final Actor a=groupPass.hit(x, y, true);
						if(a!=null)
						{
							// Disabled at once so a second tap queues nothing.
							groupPass.setTouchable(Touchable.disabled);
							
							// A full-page ad shows on even level indexes, read after a pass has
							// advanced LEVEL.
							if(CandyLink.LEVEL%2==0)
							{
								CandyLink.ads.showFullPage();
							}
							
							
							if(!CandyLink.isSoundPause)
							{
								CandyLink.soundClick.play();
							}
							a.addAction(Actions.sequence(
											Actions.scaleTo(0.96f, 0.96f, 0.1f),
											Actions.scaleTo(1, 1, 0.1f),
											Actions.run(new Runnable(){public void run() {
												
												// Home fades the stage, wipes the board and moves to
												// LevelPage.
												if("home".equals(a.getName()))
												{
													stage.addAction(Actions.sequence(
															Actions.fadeOut(0.5f),
															Actions.run(new Runnable(){public void run() {
																
																clean();
																groupPass.clear();
																groupPass.remove();
																groupPass=null;
																isBackPressed=false;
																CandyLink.gameObj.setScreen(new LevelPage(stage, manager, bgStage));
																
															}}),
															Actions.fadeIn(0.5f)
															));
												}
												else if("next".equals(a.getName()))
												{
													// Next, which is also the retry button, slides the
													// panel out, fades the stage and rebuilds the level
													// at the current LEVEL: the next level after a pass,
													// the same one after a fail.
													imgBg.setVisible(false);
													groupPass.addAction(Actions.sequence(
															Actions.moveTo(480, 0, 0.51f, Interpolation.swing),
																	Actions.run(new Runnable(){public void run() {
																		
																		stage.addAction(Actions.sequence(
																				Actions.fadeOut(0.5f),
																				Actions.run(new Runnable(){public void run() {
																					
																					// clean runs before boosterupdate and init; only
																					// then is groupPass dropped, which lets board and
																					// booster listeners act again.
																					clean();
																					boosterupdate();
																					
																					init();
																					groupPass.clear();
																					groupPass.remove();
																					groupPass=null;
																					isBackPressed=false;
																					// Touch is restored here because the board was
																					// disabled when the result began.
																					groupObject.setTouchable(Touchable.enabled);
																					
																				}}),
																				Actions.fadeIn(0.5f)
																				));
																		
																	}})
															) );
												}
											}})
											
											));
						}
					}
					return false;
				}
			});
			
	        // Final entry: after 0.1 s the panel drops from y 800 while its x scale grows from 0
	        // to 1.
	        groupPass.setSize(480, 800);
	        groupPass.setOrigin(groupPass.getWidth()/2, groupPass.getHeight()/2);
	        // This later position wins over the one set above; the panel starts above the stage.
	        groupPass.setPosition(0, 800);
        	
        	groupPass.addAction(
        			Actions.sequence(
		        		Actions.delay(0.1f),
		        		Actions.parallel(
		        				Actions.scaleTo(1, 1,1,Interpolation.circle),
		        				Actions.moveTo(0, 0, 0.71f,Interpolation.circle)),
		        		Actions.run(new Runnable()
			    	    	{
			    	    		public void run() 
			    	    		{
			    	    			imgBg.setVisible(true);
			    	    			if("pass".equals(strpassfail))
			    	    			{
			    	    				// LEVEL was incremented above, so the level just passed is
			    	    				// LEVEL-1.
			    	    				starAction(CandyLink.starar[CandyLink.LEVEL-1]);
			    	    			}
			    	    			// Five fade cycles add one coin each to the total and the
			    	    			// label.
			    	    			if(ispasscoinaction)
			    	    			{
			    	    				 
			    	    				labelPasscoin.addAction(
			    	    						 Actions.sequence(
			    	    						  Actions.repeat(5,Actions.sequence(
			    	    								  Actions.fadeOut(0.1f),
			    	    								  Actions.run(new Runnable(){public void run() {
				    			 						    	    			 						CandyLink.COIN++;
				    			 						    	    			 						labelPasscoin.setText(""+CandyLink.COIN);
				    			 						    	    			 						System.out.println(" new coin value "+CandyLink.COIN);
				    													}}),
			    	    								  Actions.fadeIn(0.05f))
			    	    								  )
			    	    						  )
			    	    						  
			    	    						  );
			    	    			}
				    	    	}
			    	    	})
		        	)
        		);
		}
	}
	/**
	 * Each star pops in at scale 2, shrinking to 1 with a spin over 0.25 s, and the next starts
	 * only when the previous finishes, up to starCount.
	 */
	public void starAction(final int starCount)
	{
		if(!CandyLink.isSoundPause)
		{
			CandyLink.soundStar.play();
		}
		final Image imgStarBg0=GameObjects.getImage(groupPass,LoadingPage.strPkg+"ss0.png", 124.799995f, 423.99997f, 64.8f, 64.32f, 0, 0, true, Touchable.disabled,manager);
		imgStarBg0.setScale(2);
		imgStarBg0.addAction(Actions.sequence(
									Actions.parallel(Actions.scaleTo(1, 1,0.25f,Interpolation.bounce),Actions.rotateBy(360, 0.25f,Interpolation.elastic)),
									Actions.run(new Runnable()
									{
										public void run() 
										{
											// A second star needs starCount above 1, the third
											// above 2.
											if(starCount>1)
											{
												if(!CandyLink.isSoundPause)
												{
													CandyLink.soundStar.play();
												}
												final Image imgStarBg1=GameObjects.getImage(groupPass,LoadingPage.strPkg+"ss1.png", 194.4f, 423.99997f, 86.4f, 86.4f, 0, 0, true, Touchable.disabled,manager);
												imgStarBg1.setScale(2);
												imgStarBg1.addAction(Actions.sequence(
																			Actions.parallel(Actions.scaleTo(1, 1,0.25f,Interpolation.bounce),Actions.rotateBy(360, 0.25f,Interpolation.elastic)),
																			Actions.run(new Runnable()
																			{
																				public void run() 
																				{
																					if(starCount>2)
																					{
																						if(!CandyLink.isSoundPause)
																						{
																							CandyLink.soundStar.play();
																						}
																						final Image imgStarBg2=GameObjects.getImage(groupPass,LoadingPage.strPkg+"ss2.png", 285.6f, 423.99997f, 64.8f, 64.32f, 0, 0, true, Touchable.disabled,manager);
																						imgStarBg2.setScale(2);
																						imgStarBg2.addAction(Actions.sequence(
																																	Actions.parallel(Actions.scaleTo(1, 1,0.25f,Interpolation.bounce),Actions.rotateBy(360, 0.25f,Interpolation.elastic)),
																																	Actions.run(new Runnable()
																																	{
																																		public void run() 
																																		{
																																		}
																																	})
																																	
																																	) );
																					}

																				}
																			})
																			
																			) );
											}

										}
									})
									
									) );
	}
	// Collects every group of 3+ connected same-valued cells (8 directions, cells encoded as ""+row+col),
	// then picks one at random and fills alHint with its images. Returns 1 if a group was found, else 0.
	public int hint()
	{
		alposList.clear();
		for(int i=0;i<row;i++)
		{
			for(int j=0;j<col;j++)
			{
				alpos.clear();
				
				int val=GameMatrix.matrix[i][j];
				if(val>0)
				{
					// Flood fill from this cell: alpos grows while it is walked, so neighbours
					// found later are expanded too. Positions are the row digit then the column
					// digit, row 3 column 2 being "32", which holds for boards of at most 10 rows
					// and 10 columns.
					alpos.add(""+i+j);
					for(int kl=0;kl<alpos.size();kl++)
					{
						int apos=Integer.parseInt(alpos.get(kl));
						int x=apos/10;
						int y=apos%10;
						int caged=0;
						// In MODE 8 caged cells join no group and are not expanded.
						if(GameMatrix.matrix[x][y]>0)
						{
							if(GameMatrix.MODE==8)
							{
								if(GameMatrix.alTeddyPos.contains(apos))
								{
									caged=1;
								}
							}
							
							if(GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && caged==0))
							{
								// Neighbours must equal val exactly, tens digit included, so a
								// special only groups with tiles of the same special value.
								if(y+1<col && val==GameMatrix.matrix[x][y+1] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x*10)+(y+1)))))
								{
									if(!alpos.contains(""+x+(y+1)))
									{
										alpos.add(""+x+(y+1));
									}
								}
								
								if(y-1>=0 && val==GameMatrix.matrix[x][y-1] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x*10)+(y-1)))))
								{
									if(!alpos.contains(""+x+(y-1)))
									{
										alpos.add(""+x+(y-1));
									}
								}
								
								if(x+1<row && val==GameMatrix.matrix[x+1][y] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x+1)*10+y))))
								{
									if(!alpos.contains(""+(x+1)+y))
									{
										alpos.add(""+(x+1)+y);
									}
								}
								
								if(x-1>=0 && val==GameMatrix.matrix[x-1][y] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x-1)*10+y))))
								{
									if(!alpos.contains(""+(x-1)+y))
									{
										alpos.add(""+(x-1)+y);
									}
								}
								
								// The four diagonal checks use the same rule as the orthogonal
								// ones, matching the eight directions a drag accepts.
								if(y+1<col && x-1>=0 && val==GameMatrix.matrix[x-1][y+1] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x-1)*10+(y+1)))))
								{
									if(!alpos.contains(""+(x-1)+(y+1)))
									{
										alpos.add(""+(x-1)+(y+1));
									}
								}
								
								if(y-1>=0 && x+1<row && val==GameMatrix.matrix[x+1][y-1] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x+1)*10+(y-1)))))
								{
									if(!alpos.contains(""+(x+1)+(y-1)))
									{
										alpos.add(""+(x+1)+(y-1));
									}
								}
								
								if(x-1>=0 && y-1>=0 &&  val==GameMatrix.matrix[x-1][y-1] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x-1)*10+(y-1)))))
								{
									if(!alpos.contains(""+(x-1)+(y-1)))
									{
										alpos.add(""+(x-1)+(y-1));
									}
								}
								
								if(x+1<row && y+1<col && val==GameMatrix.matrix[x+1][y+1] && (GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && !GameMatrix.alTeddyPos.contains((x+1)*10+(y+1)))))
								{
									if(!alpos.contains(""+(x+1)+(y+1)))
									{
										alpos.add(""+(x+1)+(y+1));
									}
								}
								
							}
							
							
						}
					}
					
					// Groups of three or more are stored once: a group equal in size and members
					// to a stored one is skipped.
					if(alpos.size()>2)
					{
						int matched=0;
						for(int li=0;li<alposList.size();li++)
						{
							ArrayList<String>alTemp=alposList.get(li);
							if(alTemp.size()==alpos.size())
							{
								matched=0;
								for(int sz=0;sz<alpos.size();sz++)
								{
									matched=1;
									if(!alTemp.contains(alpos.get(sz)))
									{
										matched=0;
										break;
									}
								}
								// A stored group that matches ends the search.
								if(matched==1)
								{
									break;
								}
							}
						}
						if(matched==0)
						{
							// Stored as a copy, since alpos is cleared for the next cell.
							alposList.add(new ArrayList<String>(alpos));
						}
					}
					

				}
			}
		}
		
		if(alposList.size()>0)
		{
			alHint.clear();
			// One stored group is picked at random for the hint.
			int rindx=CandyLink.randomObj.nextInt(alposList.size());
			ArrayList<String>alTemp=alposList.get(rindx);
			
			// Tutorial overrides: helpVal 0 forces row 3, columns 2 to 4, and helpVal 3 forces
			// column 2, rows 1 to 3.
			if(!CandyLink.isHelpDisable && CandyLink.helpVal==0)
			{
				alTemp.clear();
				alTemp.add("32");
				alTemp.add("33");
				alTemp.add("34");

			}
			else if(!CandyLink.isHelpDisable && CandyLink.helpVal==3)
			{
				alTemp.clear();
				alTemp.add("12");
				alTemp.add("22");
				alTemp.add("32");
				
			}
			
			// Each position maps to the groupObject tile with those i and j, so alHint follows the
			// list order.
			for(int li=0;li<alTemp.size();li++)
			{
				for(int ld=0;ld<groupObject.getChildren().size;ld++)
				{
					if(groupObject.getChildren().get(ld) instanceof GameImage)
					{
						GameImage imgTemp=(GameImage) groupObject.getChildren().get(ld);
						if(alTemp.get(li).equals(""+imgTemp.i+imgTemp.j))
						{
							alHint.add(imgTemp);
							break;
						}
					}
				}
			}
			return 1;
		}
		else
		{
			return 0;
		}
	}

	
	public void shuffling()
	{
		
		alShufflingImg.clear();
		

		
		// Banner opens from zero width, holds 0.4 s, closes and removes itself.
		Image imgShuffle=GameObjects.getImage(groupExtra,LoadingPage.strPkg+"shuffle.png", 120, 360, 240, 80, 0, 1, true, Touchable.disabled,manager);
		imgShuffle.addAction(Actions.sequence(
								Actions.scaleTo(1, 1, 0.3f,Interpolation.swing),
								Actions.delay(0.4f),
								Actions.scaleTo(0, 1, 0.3f,Interpolation.swing),
								Actions.removeActor()
								));
		// Every tile in groupObject is collected, whatever cell it holds.
		for(int li=0;li<groupObject.getChildren().size;li++)
		{
			if(groupObject.getChildren().get(li) instanceof GameImage)
			{
				alShufflingImg.add((GameImage) groupObject.getChildren().get(li));
			}
		}
		
		// The same tiles are dealt back at random to every positive cell, row by row, so colour
		// counts stay the same; the matrix takes each tile's value and the tile slides there over
		// 1 s.
		Collections.shuffle(alShufflingImg);
		
		for(int i=0;i<row;i++)
		{
			for(int j=0;j<col;j++)
			{
				if(GameMatrix.matrix[i][j]>0)
				{
					GameImage img=alShufflingImg.get(0);
					int val=img.value;
					GameMatrix.matrix[i][j]=val;
					img.i=i;
					img.j=j;
					img.addAction(
							Actions.moveTo(startx + (j) * block + (j + 1) * gap, 
									starty - (i) * block - (i + 1) * gap, 1, interpolationCommon));
					
					alShufflingImg.remove(0);
				}
			}
		}
		
		// Tiles changed cells, so the row-major index is rebuilt.
		changetotalobjectarraylist();
	}

	public void backbuttonwork()
	{
		// Opens only if neither the pause menu nor the result panel is up.
		if(groupExit==null && groupPass==null)
		{
			groupExit=new Group();
			stage.addActor(groupExit);
			groupExit.setPosition(0, 0);
			groupExit.setTouchable(Touchable.enabled);
			// Board and top-bar input stay off while the menu is open.
			groupCommon.setTouchable(Touchable.disabled);
			groupObject.setTouchable(Touchable.disabled);
			
			final Image imgbg = GameObjects.getImage(groupExit, LoadingPage.strPkg+"transparent.png", 0, 0, 480, 800, 1, 1, false, Touchable.disabled,manager);
			GameObjects.getImage(groupExit,LoadingPage.strPkg+"pausepanel.png",53,220,374,360,1,1,true,Touchable.disabled,manager);
			GameObjects.getImage(groupExit, LoadingPage.strPkg+"music.png", 153.59999f, 436, 38.399998f, 37.440002f, 1, 1, true, Touchable.disabled, "music",manager);
			GameObjects.getImage(groupExit, LoadingPage.strPkg+"sound.png", 153.59999f, 372, 38.399998f, 37.440002f, 1, 1, true, Touchable.disabled, "sound",manager);
			GameObjects.getImage(groupExit, LoadingPage.strPkg+(CandyLink.isMusicPause ? "off" : "on")+".png", 232.8f, 439.2f, 110.4f, 34.559998f, 1, 1, true, Touchable.enabled,CandyLink.isMusicPause ?  "moff" : "mon",manager);
			GameObjects.getImage(groupExit, LoadingPage.strPkg+(CandyLink.isSoundPause ? "off" : "on")+".png", 232.8f, 373.6f, 110.4f, 34.559998f, 1, 1, true, Touchable.enabled,CandyLink.isSoundPause ? "soff" : "son",manager);//is SOUND ON OR OFF
			float speed=0.08f;
			GameObjects.getImage(groupExit, LoadingPage.strPkg+"home.png", 76.799995f, 248, 107, 72, 1, 1, true, Touchable.enabled, "home",manager);
			GameObjects.getImage(groupExit, LoadingPage.strPkg+"retrybtn.png", 187.2f, 248, 107, 72, 1, 1, true, Touchable.enabled, "retry",manager);
			GameObjects.getImage(groupExit, LoadingPage.strPkg+"play.png", 297.6f, 248, 107, 72, 1, 1, true, Touchable.enabled, "play",manager);
			
			// moveTo to the group's current spot acts as a 0.08 s wait; the listener is added only
			// after it, so early taps do nothing.
			groupExit.addAction(Actions.sequence(Actions.moveTo(0f, 0f, speed,Interpolation.swing),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					imgbg.setVisible(true);
					groupExit.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							if(pointer==0)
							{
								final Actor actor=groupExit.hit(x, y, true);
								if(actor!=null)
								{
									// Home and retry end in a stage fade, so the first tap on one of
									// them shuts off the overlay's touch and a second tap queues no
									// second fade.
									if("home".equals(actor.getName()) || "retry".equals(actor.getName()))
									{
										groupExit.setTouchable(Touchable.disabled);
									}
									if (!CandyLink.isSoundPause)
									CandyLink.soundClick.play();
									actor.addAction(Actions.sequence(Actions.scaleTo(0.975f,0.975f,0.1f,Interpolation.bounce),Actions.scaleTo(1f, 1f, 0.1f,Interpolation.bounce),Actions.run(new Runnable() {
										
										@Override
										public void run() {
											// Each button acts after its 0.2 s press bounce.
											if("home".equals(actor.getName()))
											{
												groupCommon.setTouchable(Touchable.enabled);
												stage.addAction(Actions.sequence(Actions.fadeOut(0.31f),Actions.run(new Runnable() {
													

													@Override
													public void run() {
														CandyLink.gameObj.setScreen(new LevelPage(stage, manager,bgStage));
														isBackPressed=false;
														groupExit.clear();
														groupExit.remove();
														groupExit=null;
													}
												}),Actions.fadeIn(0.3f)));
											}
											else if("retry".equals(actor.getName()))
											{
												groupCommon.setTouchable(Touchable.enabled);
												// Retry fades the stage, closes the menu, wipes the
												// board and rebuilds the same level.
												stage.addAction(Actions.sequence(Actions.fadeOut(0.31f),Actions.run(new Runnable() {
													
													@Override
													public void run() {
														groupExit.clear();
														groupExit.remove();
														groupExit=null;
														groupCommon.setTouchable(Touchable.childrenOnly);
														groupObject.setTouchable(Touchable.childrenOnly);
														clean();
														boosterupdate();
														init();
														isBackPressed=false;
													}
												}),Actions.fadeIn(0.3f)));
											}
											else if("play".equals(actor.getName()))
											{
												// Play slides nowhere for 0.05 s, then closes the
												// menu and gives input back to the board.
												imgbg.setVisible(false);
												groupExit.addAction(Actions.sequence(Actions.moveTo(0f, 0f, 0.05f,Interpolation.swing),Actions.run(new Runnable() {
													
													@Override
													public void run() {
														groupExit.clear();
														groupExit.remove();
														groupExit=null;
														isBackPressed=false;
														groupCommon.setTouchable(Touchable.enabled);
														groupCommon.setTouchable(Touchable.childrenOnly);
														groupObject.setTouchable(Touchable.childrenOnly);
													}
												})));
											}
											else if("son".equals(actor.getName()))
											{
												// The son/soff and mon/moff names flip with each
												// tap, so the next tap on the same button reverses
												// it.
												actor.setName("soff");
												((Image)actor).setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg+"off.png"))));
												CandyLink.isSoundPause=true;
											}
											else if("soff".equals(actor.getName()))
											{
												actor.setName("son");
												((Image)actor).setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg+"on.png"))));
												CandyLink.isSoundPause=false;
											}
											else if("mon".equals(actor.getName()))
											{
												actor.setName("moff");
												((Image)actor).setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg+"off.png"))));
												CandyLink.isMusicPause=true;
												CandyLink.music.pause();
											}
											else if("moff".equals(actor.getName()))
											{
												actor.setName("mon");
												((Image)actor).setDrawable(new SpriteDrawable(new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg+"on.png"))));
												CandyLink.isMusicPause=false;
												CandyLink.music.play();
											}
										}
									})));
								}
							}
							return false;
						}
					});
				}
			})));
		}
	}

	public void boosterwork()
	{
		if(groupBooster!=null)
		{
			// Slots are placed in stage units from the group's origin at 0,0.
			groupBooster.setPosition(0, 0);
			boosterLabel=new Label[4];
			boosterLockImg=new Image[4];
			boosterImg=new Image[4];
			boosterBackPanelImg=new Image[4];
			fboosty=77.2f;
			// Four slots 105.6 apart, each with a panel, a fixed icon copy, the draggable icon
			// named one to four, a level badge, a cost label and a lock.
			for (int i = 0; i < 4; i++)
			{
				Image image=GameObjects.getImage(groupBooster, LoadingPage.strPkg+"bpanel.png", i*105.6f+50.399998f-7.2f, fboosty-7.2f, 74.4f, 74.4f, 1, 1, true, Touchable.disabled, "one",manager);
				GameObjects.getImage(groupBooster, LoadingPage.strPkg+"b"+i+".png", i*105.6f+48f+(i>=2 ? 0.005f : 0f)*480f, fboosty, 60, 60, 1, 1, true, Touchable.disabled, null,manager);
				// Only slots whose unlock level is at most OPEN can be touched.
				boosterImg[i]=GameObjects.getImage(groupBooster, LoadingPage.strPkg+"b"+i+".png", i*105.6f+48f+(i>=2 ? 0.005f : 0f)*480f, fboosty, 60, 60, 1, 1, true,
						CandyLink.boosterUnlock[i]<=CandyLink.OPEN ? Touchable.enabled : Touchable.disabled,
						i == 0 ? "one" : i == 1 ? "two" : i == 2 ? "three" : "four",manager);
				// Badge and cost label start hidden and show only for unlocked slots.
				boosterBackPanelImg[i]=GameObjects.getImage(groupBooster, LoadingPage.strPkg+"blvl.png", i*105.6f+50.399998f+38.399998f, fboosty-4.7999997f, 43.2f, 43.2f, 1, 1, false, Touchable.disabled, "one",manager);
				boosterLabel[i]=GameObjects.getLabel(groupBooster, ""+CandyLink.boosterCost[i], CandyLink.fontBooster, Color.WHITE, i*105.6f+52.704002f+32.640003f, fboosty-16.8f, 48, false, Touchable.disabled, false, Align.top);
				if(CandyLink.boosterUnlock[i]<=CandyLink.OPEN)
				{
					boosterBackPanelImg[i].setVisible(true);
					boosterLabel[i].setVisible(true);
				}
				// lock icon drawn over the inner 70% of the booster panel
				boosterLockImg[i]=GameObjects.getImage(groupBooster, LoadingPage.strPkg+"block.png", image.getWidth()*0.15f+image.getX(), image.getY()+image.getHeight()*0.15f, image.getWidth()*0.7f, image.getHeight()*0.7f, 1, true, Touchable.disabled, "boosterblock"+i,manager);
				if(CandyLink.boosterUnlock[i]>CandyLink.OPEN)
					boosterLockImg[i].setVisible(true);
				else
					boosterLockImg[i].setVisible(false);
			}
			
			// Dragging a booster onto a cell previews its area, and releasing applies it; the drag
			// state lives in this listener's own fields.
			groupBooster.addListener(new InputListener() {
				Actor actor;
				int cost;
				int ti,tj;
				Vector2 vec=new Vector2();
				Vector2 vecdef1=new Vector2(),vecdef2=new Vector2(),vecdef3=new Vector2(),vecdef4=new Vector2();
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(pointer==0 && groupPass==null)
					{
						// Disabled panels and the nameless copy are skipped by hit or the name
						// check, so only the four draggable icons start a drag.
						actor=groupBooster.hit(x, y, true);
						if(actor!=null && actor.getName()!=null)
						{
							ti=-1;
							tj=-1;
							// remember the home position to return the booster to after the drop
							if("one".equals(actor.getName()))
								vecdef1.set(actor.getX(), actor.getY());
							else if("two".equals(actor.getName()))
								vecdef2.set(actor.getX(), actor.getY());
							else if("three".equals(actor.getName()))
								vecdef3.set(actor.getX(), actor.getY());
							else if("four".equals(actor.getName()))
								vecdef4.set(actor.getX(), actor.getY());
							
							// Too few coins clears actor, so the drag and release handlers ignore
							// this touch.
							if("one".equals(actor.getName()) && CandyLink.COIN>=CandyLink.boosterCost[0])
								cost=CandyLink.boosterCost[0];
							else if("two".equals(actor.getName()) && CandyLink.COIN>=CandyLink.boosterCost[1])
								cost=CandyLink.boosterCost[1];
							else if("three".equals(actor.getName()) && CandyLink.COIN>=CandyLink.boosterCost[2])
								cost=CandyLink.boosterCost[2];
							else if("four".equals(actor.getName()) && CandyLink.COIN>=CandyLink.boosterCost[3])
								cost=CandyLink.boosterCost[3];
							else
								actor=null;
							
							// Hint pulses stop while a booster is dragged.
							removeActionsOnHintObjects();
						}
					}
					return true;
				}
				
				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					if(pointer==0 && groupPass==null)
					{
						if(actor!=null && actor.getName()!=null)
						{
							vec.set(x, y);
							// grid cell under the drag point
							tj=(int) ((vec.x-startx)/(block+gap));
							// With startx 51, starty 547.96, block 54 and gap 0, a point at (160,
							// 500) gives tj = 109/54 = 2 and ti = 101.96/54 = 1, and row 1 spans y
							// 493.96 to 547.96.
							ti=(int) ((starty-vec.y+block-gap)/(block+gap));
							if(ti>=0 && ti<row && tj>=0 && tj<col)
							{
								// Preview only, isRelease false: the area is marked and the rest
								// dimmed.
								boosterDragWork("one".equals(actor.getName()) ? 1 : "two".equals(actor.getName()) ? 2 : "three".equals(actor.getName()) ? 3 : 4, ti, tj, false);
							}
							// The icon follows the finger by its bottom-left corner.
							actor.setPosition(x, y);
						}
					}
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(pointer==0 && groupPass==null)
					{
						if(actor!=null && actor.getName()!=null)
						{
							vec.set(x, y);
							tj=(int) ((vec.x-startx)/(block+gap));
							ti=(int) ((starty-vec.y+block-gap)/(block+gap));
							// Release over a board cell holding a tile applies the booster;
							// anywhere else cancels and restores colours.
							if(ti>=0 && ti<row && tj>=0 && tj<col && GameMatrix.matrix[ti][tj]>0)
							{
								boosterDragWork("one".equals(actor.getName()) ? 1 : "two".equals(actor.getName()) ? 2 : "three".equals(actor.getName()) ? 3 : 4, ti, tj, true);
								for (int i = 0; i < groupObject.getChildren().size; i++)
								{
									if(groupObject.getChildren().get(i) instanceof GameImage)
										groupObject.getChildren().get(i).setColor(Color.WHITE);
								}
								
								// Each booster spends its cost, clears its markers and runs the
								// touch-up with MIN_TOUCH_UP at 1 so any selection clears, then
								// restores 3. The touch-up also spends a move.
								if("two".equals(actor.getName()))
								{
									groupBooster.setTouchable(Touchable.disabled);
									CandyLink.COIN-=CandyLink.boosterCost[1];
									labelCoin.setText(""+CandyLink.COIN);
									clearChildBooster("booster2", groupCollectBefore);
									MIN_TOUCH_UP=1;
									groupObjectTouchUpWork(false);
									MIN_TOUCH_UP=3;
								}
								else if("three".equals(actor.getName()))
								{
									// Booster three plays both sweep strips from the target cell.
									for (int i = 0; i < groupObject.getChildren().size; i++)
									{
										Actor child=groupObject.getChildren().get(i);
										if(child!=null && child instanceof GameImage)
										{
											GameImage image=(GameImage) child;
											if(image.i==ti && image.j==tj)
											{
												destroyrow(image);
												destroycol(image);
												break;
											}
										}
									}
									CandyLink.COIN-=CandyLink.boosterCost[2];
									labelCoin.setText(""+CandyLink.COIN);
									groupBooster.setTouchable(Touchable.disabled);
									clearChildBooster("booster3", groupCollectBefore);
									MIN_TOUCH_UP=1;
									groupObjectTouchUpWork(false);
									MIN_TOUCH_UP=3;
								}
								else if("one".equals(actor.getName()))
								{
									// The hammer plays its 4 frames at 0.1 s each, and the clear
									// waits regionHammer.length*0.07 = 0.28 s.
									new GameAnimation(groupExtra, regionHammer, 0.1f, Animation.PlayMode.NORMAL,
											startx+tj*block+(tj+1)*gap,
											starty-block*ti-(ti+1)*gap,
											block*3f, block*3f);
									CandyLink.COIN-=CandyLink.boosterCost[0];
									labelCoin.setText(""+CandyLink.COIN);
									// The group's own action queue serves as the delay before the
									// clear.
									groupExtra.addAction(Actions.sequence(Actions.delay(regionHammer.length*0.07f),Actions.run(new Runnable() {
										
										@Override
										public void run() {
											groupBooster.setTouchable(Touchable.disabled);
											clearChildBooster("booster1", groupCollectBefore);
											MIN_TOUCH_UP=1;
											groupObjectTouchUpWork(false);
											MIN_TOUCH_UP=3;
										}
									})));
								}
								else if("four".equals(actor.getName()))
								{
									CandyLink.COIN-=CandyLink.boosterCost[3];
									labelCoin.setText(""+CandyLink.COIN);
									// Booster four clears from a 0.3 s scale action run on the
									// selected tiles.
									for (int i = 0; i < alCrntObj.size(); i++)
									{
										alCrntObj.get(i).addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.3f),Actions.run(new Runnable() {
											
											@Override
											public void run() {
												groupBooster.setTouchable(Touchable.disabled);
												clearChildBooster("booster4", groupCollectBefore);
												MIN_TOUCH_UP=1;
												groupObjectTouchUpWork(false);
												MIN_TOUCH_UP=3;
											}
										})));
									}
								}
							}
							else
							{
								groupBooster.setTouchable(Touchable.childrenOnly);
								for (int i = 0; i < groupObject.getChildren().size; i++)
								{
									if(groupObject.getChildren().get(i) instanceof GameImage)
										groupObject.getChildren().get(i).setColor(Color.WHITE);
								}
								clearChildBooster("booster", groupCollectBefore);
							}
							
							// The icon snaps back to its recorded home position; moveTo with
							// duration 0 finishes on the next act.
							actor.setPosition(x, y);
							if("one".equals(actor.getName()))
								actor.addAction(Actions.moveTo(vecdef1.x, vecdef1.y, 0f, Interpolation.swing));
							else if("two".equals(actor.getName()))
								actor.addAction(Actions.moveTo(vecdef2.x, vecdef2.y, 0f, Interpolation.swing));
							else if("three".equals(actor.getName()))
								actor.addAction(Actions.moveTo(vecdef3.x, vecdef3.y, 0f, Interpolation.swing));
							else if("four".equals(actor.getName()))
								actor.addAction(Actions.moveTo(vecdef4.x, vecdef4.y, 0f, Interpolation.swing));
						}
					}
				}
			});
		}
	}

	public void boosterupdate() {
		// Unlocks slots whose unlock level the player has reached; nothing is relocked here.
		for (int i = 0; i < CandyLink.boosterUnlock.length; i++) {
			if (CandyLink.boosterUnlock[i] > CandyLink.OPEN) {
				boosterLockImg[i].setVisible(true);
			} else {
				boosterLockImg[i].setVisible(false);
				boosterImg[i].setTouchable(Touchable.enabled);
				boosterBackPanelImg[i].setVisible(true);
				boosterLabel[i].setVisible(true);
				boosterLabel[i].setText("" + CandyLink.boosterCost[i]);
			}
		}
	}

	public static void videocoin() {
		// Reward of 50 coins; labelCoin is the one from the latest show, and the new total is
		// saved at once.
		CandyLink.COIN += 50;
		labelCoin.addAction(Actions.sequence(Actions.scaleTo(0.75f, 0.75f, 1f), Actions.scaleTo(1f, 1f, 1f)));
		labelCoin.setText("" + CandyLink.COIN);
		CandyLink.gameObj.saveData();
	}

	public void clearChildBooster(String str, Group g) {
		// Removes markers whose name starts with str, so "booster" removes all four kinds; each
		// marker's user object is row*10+column of the tile it covered, whose tint is reset.
		for (int i = 0; i < g.getChildren().size; i++) {
			Actor a = g.getChildren().get(i);
			System.out.println("actor " + a);
			if (a != null) {
				if (a.getName() != null) {
					if (a.getName().startsWith(str)) {
						a.remove();
						i--;
						// user object holds the cell as row * 10 + column
						int k = (int) a.getUserObject();
						for (int j = 0; j < groupObject.getChildren().size; j++) {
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

		// All tiles end white whatever str matched.
		for (int j = 0; j < groupObject.getChildren().size; j++) {
			if (groupObject.getChildren().get(j) instanceof GameImage) {
				groupObject.getChildren().get(j).setColor(Color.WHITE);
			}
		}
	}

	public void boosterDragWork(int boosterNo, int row, int col, boolean isRelease) {
		// row and col here are the target cell and shadow the board fields, so board bounds are
		// read as GamePage.row and GamePage.col.
		if (boosterNo == 2) {
			alCrntObj.clear();
			clearChildBooster("booster2", groupCollectBefore);
			// Booster two covers the target and the two rows above it, three columns from the
			// target rightward: target 4,2 covers rows 2 to 4, columns 2 to 4. Cells off the board
			// or without a tile are skipped.
			for (int i = row; i > row - 3; i--) {
				for (int j = col; j < col + 3; j++) {
					if (i >= 0 && j < GamePage.col && GameMatrix.matrix[i][j] > 0) {
						for (int k = 0; k < groupObject.getChildren().size; k++) {
							Actor a = groupObject.getChildren().get(k);
							if (a instanceof GameImage) {
								GameImage gi = (GameImage) a;
								if (gi.i == i && gi.j == j) {
									if (!alCrntObj.contains(gi)) {
										alCrntObj.add(gi);
									}
									break;
								}
							}
						}
						// Marker named booster2 over each covered cell, its user object holding
						// the cell for clearChildBooster.
						GameObjects.getImage(groupCollectBefore, LoadingPage.strPkg + "trans.png",
								GamePage.startx + j * GamePage.block + (j + 1) * GamePage.gap,
								GamePage.starty - i * GamePage.block - (i + 1) * GamePage.gap, GamePage.block,
								GamePage.block, 1, 1, true, Touchable.disabled, "booster" + boosterNo, manager)
								.setUserObject(i * 10 + j);
					}

				}
			}
			// On release, specials in the selection add their sweeps.
			if (isRelease) {
				addinginrowcol();
			}

			// Everything outside the selection is dimmed.
			for (int k = 0; k < groupObject.getChildren().size; k++) {
				if (groupObject.getChildren().get(k) instanceof GameImage) {
					if (!alCrntObj.contains(groupObject.getChildren().get(k)))
						groupObject.getChildren().get(k).setColor(Color.DARK_GRAY);
				}

			}
		} else if (boosterNo == 3) {
			// Booster three selects the full column and row through the target cell.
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
			// The row pass adds the target again only as a marker, since the chain skips tiles
			// already listed.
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

			for (int k = 0; k < groupObject.getChildren().size; k++) {
				if (groupObject.getChildren().get(k) instanceof GameImage) {
					GameImage gi = (GameImage) groupObject.getChildren().get(k);
					if (!alCrntObj.contains(gi)) {
						gi.setColor(Color.DARK_GRAY);
					}
				}
			}
		} else if (boosterNo == 1) {
			// Booster one picks only the target cell, and only on release; during the drag every
			// other tile is dimmed.
			alCrntObj.clear();
			clearChildBooster("booster1", groupCollectBefore);
			if (GameMatrix.matrix[row][col] > 0) {
				for (int k = 0; k < groupObject.getChildren().size; k++) {
					Actor a = groupObject.getChildren().get(k);
					if (a instanceof GameImage) {
						GameImage gi = (GameImage) a;
						if (gi.i == row && gi.j == col) {
							// Added only on release, so previews never leave a chain behind.
							if (!alCrntObj.contains(gi) && isRelease) {
								alCrntObj.add(gi);
							}

						} else {
							groupObject.getChildren().get(k).setColor(Color.DARK_GRAY);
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
			// Booster four selects every tile with the target's colour anywhere on the board.
			alCrntObj.clear();
			clearChildBooster("booster4", groupCollectBefore);
			if (GameMatrix.matrix[row][col] > 0) {
				for (int i = 0; i < groupObject.getChildren().size; i++) {
					Actor a = groupObject.getChildren().get(i);
					if (a instanceof GameImage) {
						GameImage gi = (GameImage) a;
						if (gi.i == row && gi.j == col) {
							for (int k = 0; k < groupObject.getChildren().size; k++) {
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
										groupObject.getChildren().get(k).setColor(Color.DARK_GRAY);
									}
								}
							}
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

	public void automaticwork(final int ntimes) {
		almovebonus.clear();
		movebonuscounter = 0;
		// Only tiles with no special animation can be upgraded.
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
						// Each step spends one move or second; the last step forces the counter to
						// 0 so the final result check finds none left.
						movebonuscounter++;
						if (GameMatrix.MODE == 1) {
							TIME--;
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
						// Runs only while idle tiles remain.
						if (almovebonus.size() > 0) {
							final GameImage actor = almovebonus
									.get(CandyLink.randomObj.nextInt(almovebonus.size()));
							almovebonus.remove(actor);
							// The glow of the last step, or the last glow when the idle tiles run
							// out first, is the one that clears the board.
							final boolean isLastGlow = movebonuscounter >= ntimes || almovebonus.isEmpty();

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
							// Angle in degrees from atan2(dx, dy), so the glows point toward the
							// tile; a tile straight below the label gives 180.
							float theta = (float) (180.0f / Math.PI
									* (Math.atan2(labelMoves.getX() - actor.getX(), actor.getY() - labelMoves.getY())));
							System.out.println(" theta value " + theta);
							imgBonus.setRotation(theta);
							glow2.setRotation(theta);
							glow3.setRotation(theta);
							glow4.setRotation(theta);
							glow5.setRotation(theta);
							// Five glows of falling size fly from the moves label to the tile, the
							// smaller ones slower, from 0.55 s up to 0.7 s.
							glow5.addAction(sequence(parallel(moveTo(actor.getX()
									+ actor.getWidth() / 2f - glow5.getWidth() / 2f,
									actor.getY() - glow5.getMinHeight() / 2f, 0.7f), Actions.scaleTo(1, 1, 0.75f)),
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
											// The main glow lands after 0.5 s and a 0.5 s pause,
											// then upgrades the tile.
											imgBonus.remove();
											if (actor.animation == null) {
												int val;

												// Even values add 10 and odd ones 20: a 3 becomes 23
												// and later sweeps its column; a 4 becomes 14 and
												// sweeps its row.
												val = actor.value % 2 == 0 ? 1 : 2;
												actor.value += val * 10;

												actor.addAction(sequence(Actions.scaleTo(0, 0, 0.1f), Actions.run(
														new Runnable() {

															@Override
															public void run() {
																actor.setDrawable(new SpriteDrawable(
																		new Sprite(GameObjects.getAssetTexture(LoadingPage.strPkg
																				+ (actor.value % 10) + ".png"))));
															}
														}), Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {

															@Override
															public void run() {
																actor.makeAnimation(groupObject,
																		(actor.value / 10 == 2 ? regionc : regionr),
																		actor.value / 10 == 2);
															}
														})));
											}

											// Only the last glow clears the board: values 11 to 15
											// sweep their row and 21 to 25 sweep their column, then
											// the collected tiles are processed as one touch-up.
											if (isLastGlow) {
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
																				alClearedObj.add(img1);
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
																				alClearedObj.add(img1);
																				break;
																			}
																		}
																	}
																}
															}
														}
													}
												}
												// true: no move is spent, and the result shows 0.5 s
												// after the refill.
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

	public void destroyrow(GameImage actor) {
		// Two strips of 2.5 blocks start at x 120 on the tile's row.
		final Image img1 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "r.png", 120,
				starty - actor.i * block - actor.i * gap + block * 0.1f,
				block * 5 - block * 2.5f, block * 0.8f, 1, 1, true, Touchable.disabled, manager);
		final Image img2 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "r.png", 120,
				starty - actor.i * block - actor.i * gap + block * 0.1f,
				block * 5 - block * 2.5f, block * 0.8f, 1, 1, true, Touchable.disabled, manager);
		// They fly apart to -240 and 480 over 0.5 s; purely visual, since the swept tiles were
		// picked elsewhere.
		img1.addAction(sequence(moveTo(-240, img1.getY(), 0.5f), Actions.removeActor()));
		img2.addAction(sequence(moveTo(480, img2.getY(), 0.5f), Actions.removeActor()));
	}

	public void destroycol(GameImage actor) {
		// Two 8-block strips centred on y 400 over the tile's column.
		final Image img1 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "c.png",
				GamePage.startx + GamePage.block * (actor.j % 10) + GamePage.gap * (actor.j + 1) + block * 0.1f,
				400 - block * 4, block * 0.80f, block * 8, 1, 1, true, Touchable.disabled, manager);
		final Image img2 = GameObjects.getImage(groupCollectAfter,
				LoadingPage.strPkg + (actor.value % 10) + "c.png",
				GamePage.startx + GamePage.block * (actor.j) + GamePage.gap * (actor.j + 1) + block * 0.1f,
				400 - block * 4, block * 0.80f, block * 8, 1, 1, true, Touchable.disabled, manager);
		// They fly apart to 800 and -400 over 0.5 s, visual only.
		img1.addAction(sequence(moveTo(img1.getX(), 800, 0.5f), Actions.removeActor()));
		img2.addAction(sequence(moveTo(img2.getX(), -400, 0.5f), Actions.removeActor()));
	}

	private void showGiftBox() {
		// create Group which contains the popup background and buttons
		giftGroup = new Group();
		// The popup is built above the stage at y 800 and slides down.
		giftGroup.setSize(349, 422);
		giftGroup.setPosition(60, 800);

		// Textures are loaded by path here rather than through the asset manager.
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

		// The gift pulses between scale 0.55 and 0.7, one second each way.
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

		// Slides to the vertical centre, 400 minus half its height.
		giftGroup.addAction(Actions.sequence(Actions.moveTo(60, 400
				- giftGroup.getHeight() / 2, 0.5f, Interpolation.swing),
				Actions.run(new Runnable() {
					@Override
					public void run() {
					}
				})));

		giftImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Gift and get-it both start the video ad and set isgift before removing the
				// popup.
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
	 * Resets only the label text to the full TTIME or TMOVES; the MOVES and TIME fields keep their
	 * values.
	 */
	public static void UpdateCoin() {

		if (GameMatrix.MODE == 1) {
			labelTime.setText(GameMatrix.TTIME + "");
		} else {
			labelMoves.setText(GameMatrix.TMOVES + "");
		}

	}

	public int getCurrentObjectScoreValue(int n) {

		// n is the position in alClearedObj, not a property of the tile.
		return n < 3 ? 10 : n < 6 ? 20 : n < 9 ? 30 : n < 12 ? 40 : 50;
	}

	/**
	 * Layout uses fixed stage coordinates, so nothing is recomputed on resize.
	 */
	@Override
	public void resize(int width, int height) {

	}

}
