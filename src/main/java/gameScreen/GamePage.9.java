package gameScreen;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameAnimation;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;
import java.util.ArrayList;

public class GamePage extends InputAdapter implements Screen
{
public Stage stage;
public AssetManager manager;
private Stage bgStage;

Group groupCommon,groupExit,groupCollectBefore;
Group groupObject,groupExtra;
Group groupBooster,groupPass;

private Image[] boosterBackPanelImg,boosterLockImg;
private Label[] boosterLabel;
private static Label labelCoin;

public ArrayList<GameImage> alCrntObj;

float fboosty;
Actor actor;

boolean isBackPressed;

public static float gap,block,startx,starty;
public static int row,col;
public int MIN_TOUCH_UP;

public TextureRegion[] regionHammer;

	public void backbuttonwork()
	{
		// Builds the pause overlay only when neither the pause nor the pass overlay is open, so
		// repeated back presses add one overlay at most.
		if(groupExit==null && groupPass==null)
		{
			groupExit=new Group();
			stage.addActor(groupExit);
			groupExit.setPosition(0, 0);
			groupExit.setTouchable(Touchable.enabled);
			// Shuts off input to the board and common controls while the overlay is up; each close
			// path below turns it back on.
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
			
			// The move to the current position is a zero-distance tween that serves as a short
			// delay before the backdrop shows and the buttons start taking touches.
			groupExit.addAction(Actions.sequence(Actions.moveTo(0f, 0f, speed,Interpolation.swing),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					imgbg.setVisible(true);
					groupExit.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							// Only the first pointer counts, so a second finger cannot set off a
							// button as well.
							if(pointer==0)
							{
								final Actor actor=groupExit.hit(x, y, true);
								if(actor!=null)
								{
									if (!CandyLink.isSoundPause)
									CandyLink.soundClick.play();
									// The button's action runs after its press-bounce finishes,
									// which is about 0.2 seconds after the touch.
									actor.addAction(Actions.sequence(Actions.scaleTo(0.975f,0.975f,0.1f,Interpolation.bounce),Actions.scaleTo(1f, 1f, 0.1f,Interpolation.bounce),Actions.run(new Runnable() {
										
										@Override
										public void run() {
											if("home".equals(actor.getName()))
											{
												groupCommon.setTouchable(Touchable.enabled);
												// The screen switch runs inside the fade, at the
												// moment the stage is fully faded out, and the
												// fade-in brings the stage back afterward.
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
												stage.addAction(Actions.sequence(Actions.fadeOut(0.31f),Actions.run(new Runnable() {
													
													@Override
													public void run() {
														// The overlay is removed before clean() and init(),
														// so the rebuilt level starts with groupExit null
														// and the back button works again.
														groupExit.clear();
														groupExit.remove();
														groupExit=null;
														groupCommon.setTouchable(Touchable.childrenOnly);
														groupObject.setTouchable(Touchable.childrenOnly);
														// This order matters: clean() tears down the current
														// board, boosterupdate() refreshes booster state,
														// and init() builds a new board.
														clean();
														boosterupdate();
														init();
														isBackPressed=false;
													}
												}),Actions.fadeIn(0.3f)));
											}
											else if("play".equals(actor.getName()))
											{
												imgbg.setVisible(false);
												groupExit.addAction(Actions.sequence(Actions.moveTo(0f, 0f, 0.05f,Interpolation.swing),Actions.run(new Runnable() {
													
													@Override
													public void run() {
														groupExit.clear();
														groupExit.remove();
														groupExit=null;
														isBackPressed=false;
														groupCommon.setTouchable(Touchable.enabled);
														// The last setting wins, so the common group ends as
														// childrenOnly and the earlier enabled call has no
														// lasting effect.
														groupCommon.setTouchable(Touchable.childrenOnly);
														groupObject.setTouchable(Touchable.childrenOnly);
													}
												})));
											}
											else if("son".equals(actor.getName()))
											{
												// The actor's name records the toggle state, so
												// renaming it changes which branch the next tap
												// takes.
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
							// Returning false means the overlay never keeps the touch, so it gets
							// no drag or touch-up events.
							return false;
						}
					});
				}
			})));
		}
	}

	/**
	 * Builds the four booster slots and the drag-to-board listener. This does nothing if
	 * groupBooster has not been created.
	 */
	public void boosterwork()
	{
		if(groupBooster!=null)
		{
			groupBooster.setPosition(0, 0);
			boosterLabel=new Label[4];
			boosterLockImg=new Image[4];
			boosterBackPanelImg=new Image[4];
			fboosty=77.2f;
			for (int i = 0; i < 4; i++)
			{
				// Slots are spaced 105.6 apart. For example, slot 2's panel sits at x = 2*105.6 +
				// 50.4 - 7.2 = 254.4.
				Image image=GameObjects.getImage(groupBooster, LoadingPage.strPkg+"bpanel.png", i*105.6f+50.399998f-7.2f, fboosty-7.2f, 74.4f, 74.4f, 1, 1, true, Touchable.disabled, "one",manager);
				// Slots 2 and above are shifted right by 0.005*480 = 2.4 units.
				GameObjects.getImage(groupBooster, LoadingPage.strPkg+"b"+i+".png", i*105.6f+48f+(i>=2 ? 0.005f : 0f)*480f, fboosty, 60, 60, 1, 1, true, Touchable.disabled, null,manager);
				// This is the draggable copy of the icon drawn over the static one. It takes
				// touches only when the booster's unlock value is at or below OPEN, so locked
				// boosters cannot be picked up.
				GameObjects.getImage(groupBooster, LoadingPage.strPkg+"b"+i+".png", i*105.6f+48f+(i>=2 ? 0.005f : 0f)*480f, fboosty, 60, 60, 1, 1, true,
						CandyLink.boosterUnlock[i]<=CandyLink.OPEN ? Touchable.enabled : Touchable.disabled,
						i == 0 ? "one" : i == 1 ? "two" : i == 2 ? "three" : "four",manager);
				// The cost badge and label start hidden and are shown below only for unlocked
				// boosters.
				boosterBackPanelImg[i]=GameObjects.getImage(groupBooster, LoadingPage.strPkg+"blvl.png", i*105.6f+50.399998f+38.399998f, fboosty-4.7999997f, 43.2f, 43.2f, 1, 1, false, Touchable.disabled, "one",manager);
				boosterLabel[i]=GameObjects.getLabel(groupBooster, ""+CandyLink.boosterCost[i], CandyLink.fontBooster, Color.WHITE, i*105.6f+52.704002f+32.640003f, fboosty-16.8f, 48, false, Touchable.disabled, false, 2);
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
			
			groupBooster.addListener(new InputListener() {
				// These fields keep the drag state from touchDown through touchUp. A null actor
				// means there is no valid drag in progress.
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
							
							// If there are too few coins, actor is cleared, so the drag and drop
							// handlers skip this gesture completely.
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
							
							removeActionsOnHintObjects();
						}
					}
					// Always returns true so this listener keeps the touch and receives the drag
					// and touch-up events that follow.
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
							ti=(int) ((starty-vec.y+block-gap)/(block+gap));
							if(ti>=0 && ti<row && tj>=0 && tj<col)
							{
								// The last argument, false, marks this call as a hover preview.
								// The real effect is applied in touchUp with true.
								boosterDragWork("one".equals(actor.getName()) ? 1 : "two".equals(actor.getName()) ? 2 : "three".equals(actor.getName()) ? 3 : 4, ti, tj, false);
							}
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
							// A drop counts only if it lands inside the grid on a cell whose
							// matrix value is above zero. Any other drop cancels the booster and
							// charges nothing.
							if(ti>=0 && ti<row && tj>=0 && tj<col && GameMatrix.matrix[ti][tj]>0)
							{
								boosterDragWork("one".equals(actor.getName()) ? 1 : "two".equals(actor.getName()) ? 2 : "three".equals(actor.getName()) ? 3 : 4, ti, tj, true);
								for (short i = 0; i < groupObject.getChildren().size; i++)
								{
									if(groupObject.getChildren().get(i) instanceof GameImage)
										groupObject.getChildren().get(i).setColor(Color.WHITE);
								}
								
								if("two".equals(actor.getName()))
								{
									groupBooster.setTouchable(Touchable.disabled);
									CandyLink.COIN-=CandyLink.boosterCost[1];
									labelCoin.setText(""+CandyLink.COIN);
									clearChildBooster("booster2", groupCollectBefore);
									// MIN_TOUCH_UP is set to 1 only for the booster-triggered
									// resolve and is restored to 3 right after, so normal player
									// matches still need at least three.
									MIN_TOUCH_UP=1;
									groupObjectTouchUpWork(false);
									MIN_TOUCH_UP=3;
								}
								else if("three".equals(actor.getName()))
								{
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
												// Only the first candy found at the target cell is
												// cleared across its row and column.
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
									// The hammer animation is placed at the cell's top-left
									// corner, worked out from the same cell geometry as the hit
									// test, and drawn three blocks wide.
									new GameAnimation(groupExtra, regionHammer, 0.1f, Animation.PlayMode.NORMAL,
											startx+tj*block+(tj+1)*gap,
											starty-block*ti-(ti+1)*gap,
											block*3f, block*3f);
									CandyLink.COIN-=CandyLink.boosterCost[0];
									labelCoin.setText(""+CandyLink.COIN);
									// Board resolution is held back until about 0.07 seconds per
									// hammer frame have passed, so the board changes only after
									// the swing plays.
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
									for (int i = 0; i < alCrntObj.size(); i++)
									{
										// Every current object gets a run callback, so the resolve
										// code below runs once per object in alCrntObj, not once
										// in all. If alCrntObj is empty, it never runs.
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
								// On a cancelled drop the booster bar takes touches again and the
								// board tint is reset to white.
								groupBooster.setTouchable(Touchable.childrenOnly);
								for (short i = 0; i < groupObject.getChildren().size; i++)
								{
									if(groupObject.getChildren().get(i) instanceof GameImage)
										groupObject.getChildren().get(i).setColor(Color.WHITE);
								}
								clearChildBooster("booster", groupCollectBefore);
							}
							
							// The moves back home use a duration of 0, so the icon snaps back to
							// its saved spot on the next act.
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
}
