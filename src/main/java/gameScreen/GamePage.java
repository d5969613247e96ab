package gameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;
import gameLibrary.LoadingBar;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.candysmash.pop.candylink.sweetcandy.CandyLink.soundClick;
import static gameScreen.LoadingPage.strPkg;

public class GamePage extends InputAdapter implements Screen {

    public final float animTime = 0.07f;
    /**
     * One shared swing curve with overshoot 1 is used as the default for animations.
     */
    public static final Interpolation.Swing myswing = new Interpolation.Swing(1);
    public Interpolation interpolationCommon = myswing;
    private static LoadingBar progressBar;
    public Stage stage;
    private Stage bgStage;
    public AssetManager manager;
    float fboosty;
    public Actor dummyActor;
    public ArrayList<GameImage> alTotalObj;
    public ArrayList<GameImage> alTouchEligibleObject;
    public ArrayList<GameImage> alCrntObj;
    public ArrayList<GameImage> alBalImg;
    public ArrayList<GameImage> alLine;
    public ArrayList<GameImage> alHint;

    public ArrayList<String> alpos;
    public ArrayList<ArrayList<String>> alposList;
    public ArrayList<GameImage> alShufflingImg;
    public int MIN_TOUCH_UP;
    public int MOVES;
    public int TIME;
    public int SCORE;
    public int fillingCounter;
    public int shiftCounter;
    public static int row;
    public static int col;
    public static float gap;
    public static float block;
    public static float startx;
    public static float starty;
    public static boolean isgift=false;
    private static Label labelCoin;

    private static Label labelMoves;    // show moves
    public Label labelTarget;
    public Label labelScore;
    public Label labelNumber;
    private static Label labelTime;
    private Image imgStar1;
    private Image imgStar2;
    private Image imgStar3;
    public static TextureRegion[] regionr;
    public static TextureRegion[] regionc;

    Group groupCommon;
    Group groupCollectBefore;
    Group groupObject;
    Group groupExtra;
    Group groupCollectAfter;
    Group groupBooster;
    Group groupTarget;
    Group groupExit;
    Group groupPass;
    Group groupHelp;
    Group giftGroup;
    private Image imgHand;
    public TextureRegion[] regionHammer;
    public TextureRegion[] regionStar;
    public TextureRegion[][] regionFruit;
    public int[][] tempMatrix;
    public Image imgMovePanel;
    private Image imgHelpDialog;
    private Image imgHelpCont;
    private Label labelHelp;
    public Image imgTransparent;
    private float eachTimeValuePBar;
    private float gotEachTimeValuePBar;
    private float eachtimestarvalue;
    private ArrayList<GameImage> all = new ArrayList<GameImage>();
    private ArrayList<GameImage> alrowspr = new ArrayList<GameImage>();
    private ArrayList<GameImage> alcolspr = new ArrayList<GameImage>();
    ArrayList<GameImage> almovebonus=new ArrayList<GameImage>();
    boolean ispasscoinaction = false;
    boolean isgamepause;
    boolean isBackPressed;
    boolean istargetgone;
    int movebonuscounter;
    private Image[] boosterLockImg;
    private Image[] boosterBackPanelImg;
    private Label[] boosterLabel;

    public GamePage(Stage stage, AssetManager manager, Stage bgStage) {

        this.stage = stage;
        this.manager = manager;
        // At least 3 objects are needed for a touch-up to count.
        MIN_TOUCH_UP = 3;
        // The groups are added in this order and the stage draws them in that order, so each later
        // group is drawn above the earlier ones and help ends up topmost. The names let a group be
        // looked up with findActor.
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

    int actcount = 0;
    Actor actor;

    @Override
    public void show() {
        // The stage fades in over 0.01 s, which is close to instant.
        stage.addAction(fadeIn(0.01f));
        dummyActor = new Actor();
        stage.addActor(dummyActor);


        // The grid is only allocated here, so its entries stay null until they are assigned.
        regionFruit = new TextureRegion[5][6];
        regionStar = new TextureRegion[15];
        for (int rt = 0; rt < regionStar.length; rt++) {
            String prefix = "";
            // Indices below 10 get a leading zero, so the names run exp00 to exp09 and then exp10
            // to exp14.
            if (rt < 10) {
                prefix = "0";
            }
            regionStar[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "sprite" + "/" + "exp" + prefix + rt + ".png", manager));
        }
        regionr = new TextureRegion[3];
        for (int rt = 0; rt < regionr.length; rt++) {
            regionr[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "r" + rt + ".png", manager));
        }
        regionc = new TextureRegion[3];

        for (int rt = 0; rt < regionc.length; rt++) {
            regionc[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "c" + rt + ".png", manager));

        }

        regionHammer = new TextureRegion[4];
        for (int rt = 0; rt < regionc.length; rt++) {
            regionHammer[rt] = new TextureRegion(GameObjects.getAssetTexture(strPkg + "sprite" + "/" + "spr" + (rt + 1) + ".png", manager));
        }


        CandyLink.drawBg(strPkg + "playbg.jpg", bgStage);
        // Positions use a 480-wide layout where the top panel spans y 672 to 800.
        GameObjects.getImage(groupCommon, strPkg + "paneltop.png", 0, 672, 480, 128, 1, 1, true, Touchable.disabled, "", manager); //top panel
        GameObjects.getImage(groupCommon, strPkg + "panelbar.png", 120, 696, 240, 14.4f, 1, 1, true, Touchable.disabled, "", manager); //image for progress bar
        // The bar sits 1.6 above the frame's bottom edge and is 2.4 shorter than the frame, so it
        // stays inside the 14.4-high frame.
        progressBar = new LoadingBar(groupCommon, GameObjects.getAssetTexture(strPkg + "panelbar1.png", manager),
                120, 697.6f, 240, 12);  //progress bar.
        // The bar starts empty because the width factor is 0.
        progressBar.setxy(progressBar.getWidth() * 0);
        progressBar.setName("");

        GameObjects.getImage(groupCommon, strPkg + "coin.png", 24, 632, 36, 36, 1, 1, true, Touchable.disabled, "", manager); //coin icon
        labelCoin = GameObjects.getLabel(groupCommon, "" + CandyLink.COIN, CandyLink.fontPlayTargetScr, Color.WHITE,
                57.6f, 636, 48f, true, Touchable.disabled, false, 2);
        labelScore = GameObjects.getLabel(groupExtra, "" + SCORE, CandyLink.fontPlayTargetScr, Color.WHITE,
                384, 732, 48, true, Touchable.disabled, false, 2);
        labelNumber = GameObjects.getLabel(groupCommon, "", CandyLink.fontPlayLevelNumber, Color.WHITE,
                336, 600, 72, true, Touchable.disabled, true, 2);
        labelMoves = GameObjects.getLabel(groupExtra, "", CandyLink.fontPlaymove, Color.WHITE,
                48, 744, 48, true, Touchable.disabled, false, 2);
        labelTime = GameObjects.getLabel(groupExtra, "", CandyLink.fontPlaymove, Color.WHITE,
                48, 744, 48, true, Touchable.disabled, false, 2);
        labelTarget = GameObjects.getLabel(groupExtra, GameMatrix.TSCORE + "", CandyLink.fontPlayTargetScr, Color.WHITE,
                216, 780, 48, true, Touchable.disabled, false, 2);

        alCrntObj = new ArrayList<GameImage>();
        alTotalObj = new ArrayList<GameImage>();
        alLine = new ArrayList<GameImage>();
        alTouchEligibleObject = new ArrayList<GameImage>();
        alBalImg = new ArrayList<GameImage>();
        // The lists are created before init() so they exist when it runs.
        init();

        // The screen itself comes before the stage in the multiplexer, so its InputAdapter
        // handlers see each event first. Only if they return false does the event reach the stage
        // actors.
        final InputMultiplexer multi = new InputMultiplexer(this, stage);

        Gdx.input.setInputProcessor(multi);
        // This keeps the Android back key from closing the app, so the back press arrives as a key
        // event for the screen to handle.
        Gdx.input.setCatchBackKey(true);

        imgTransparent = GameObjects.getImage(groupCommon, strPkg + "transparent.png", 0, 720, 480, 471.99997f, 1, 1, false, Touchable.disabled, "", manager);
        final Image img = GameObjects.getImage(groupCommon, strPkg + "pause.png", 432 + 9.6f, 632.0f, 38.399998f, 39.84f, 1, 1, true, Touchable.enabled, "play", manager);
        img.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers the pause, so a second finger landing on the
                // button is ignored.
                if (pointer == 0) {
                    if (!CandyLink.isSoundPause) soundClick.play();
                    // The button is disabled for the 0.2 s press animation so repeated taps cannot
                    // queue several pause actions. It is enabled again only after backbuttonwork()
                    // has run.
                    img.setTouchable(Touchable.disabled);
                    img.addAction(sequence(scaleTo(0.975f, 0.975f, 0.1f), scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                        public void run() {

                            System.out.println(" touch on pause btn ");
                            backbuttonwork();
                            img.setTouchable(Touchable.enabled);


                        }
                    })));
                }


                // Returning false means this listener does not handle the touch, so it receives no
                // touchUp or drag for it.
                return false;
            }
        });
        // boosterwork() runs before boosterupdate(), so the booster widgets exist before they are
        // refreshed.
        boosterwork();
        boosterupdate();


    }

}
