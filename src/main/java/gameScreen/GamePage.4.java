package gameScreen;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;
import java.util.ArrayList;

/**
 * Screen whose touch handling links same-colour grid objects by dragging; GameImage.i and j are
 * row and column, and value%10 is the colour compared everywhere.
 */
public class GamePage extends InputAdapter implements Screen 
{
	public AssetManager 	manager;
	Group 			groupPass,groupObject,groupCommon;
	public Image 			imgTransparent;
	public static float 	block,gap,startx,starty;
	Actor 			actor;
	public ArrayList<GameImage> alTouchEligibleObject,alCrntObj,alLine;
	
	public void touchWork() 
	{
		groupObject.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// Only the first pointer drives linking, and all input is ignored while groupPass
				// is set.
				if(pointer==0)
				if(groupPass==null)
				{
					// A null hit is passed on to touchdownwork as is.
					Actor actor = groupObject.hit(x, y, true);
					touchdownwork(actor);
				}
				// Returning true claims the touch so that touchDragged and touchUp are delivered
				// to this listener.
				return true;
			}
			
			public void touchDragged(InputEvent event, float x, float y, int pointer) 
			{
				if(pointer==0)
				if(groupPass==null)
				{
					Actor actor = groupObject.hit(x, y, true);
					if(actor!=null)
					if(actor instanceof GameImage)
					{
						GameImage crntObj = (GameImage) actor;
						// Extends the chain only when the hit object is not already in it and
						// shares the last object's colour (value%10), so 13 links after 23 but not
						// after 24.
						if(alCrntObj.size()>0&&!alCrntObj.contains(crntObj)&&alCrntObj.get(alCrntObj.size()-1).value%10==crntObj.value%10)
						{
							GameImage lastObj = alCrntObj.get(alCrntObj.size()-1);
							// Chain length before this move; the step after the direction checks
							// compares against it, because addActionsOnSelected is expected to
							// append crntObj to alCrntObj.
							int pe = alCrntObj.size();
							
							// Same row, one column right. The eight branches cover the four
							// straight and four diagonal neighbours, so a drag that skips a cell
							// adds nothing.
							if(lastObj.value%10==crntObj.value%10&&lastObj.i==crntObj.i && lastObj.j+1 == crntObj.j &&alTouchEligibleObject.contains(crntObj))
							{
								addActionsOnSelected(crntObj);
								// The connector is anchored on the left cell of the pair, so for a
								// rightward step it uses lastObj's column, placed half a block
								// right to sit between the two cells.
								GameImage goi = GameObjects.getMyImage(groupCommon,lastObj.i, lastObj.j, GameMatrix.matrix[lastObj.i][lastObj.j], false,
										LoadingPage.strPkg+"l"+GameMatrix.matrix[lastObj.i][lastObj.j]%10+".png",
										startx+(block)*lastObj.j+(lastObj.j+1)*gap+block*.5f,starty-(block)*lastObj.i-(lastObj.i+1)*gap+block*.3f,
										block, block*.4f, 1f, 1f, true, Touchable.disabled, manager,false,false,0);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent, goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&lastObj.i==crntObj.i && lastObj.j-1 == crntObj.j && alTouchEligibleObject.contains(crntObj))
							{
								addActionsOnSelected(crntObj);
								// For a leftward step crntObj is the left cell, so the connector
								// position is taken from crntObj's column instead.
								GameImage goi = GameObjects.getMyImage(groupCommon,crntObj.i, crntObj.j, GameMatrix.matrix[crntObj.i][crntObj.j], false,
										LoadingPage.strPkg+"l"+GameMatrix.matrix[lastObj.i][lastObj.j]+".png",
										startx+(block)*crntObj.j+(crntObj.j+1)*gap+block*.5f, starty-(block)*lastObj.i-(lastObj.i+1)*gap+block*.3f, block, block*.4f,
										1, 1, true, Touchable.disabled, manager,false,false,0);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent,goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&lastObj.j==crntObj.j&&lastObj.i-1== crntObj.i && alTouchEligibleObject.contains(crntObj))
							{
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon,crntObj.i,crntObj.j,GameMatrix.matrix[crntObj.i][crntObj.j],false,
										LoadingPage.strPkg+"l"+GameMatrix.matrix[lastObj.i][lastObj.j]+".png",
										startx+(block)*crntObj.j+(crntObj.j+1)*gap+block*0f,starty-(block)*lastObj.i-(lastObj.i+1)*gap+block*.5f,
										block,block*.4f,1,1,true,Touchable.disabled,manager,false,false,0);
								// Vertical steps reuse the horizontal connector image turned a
								// quarter turn.
								goi.setRotation(90);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent,goi);
							}
							
							
							else if(lastObj.value%10==crntObj.value%10&&lastObj.j==crntObj.j&&lastObj.i+1== crntObj.i && alTouchEligibleObject.contains(crntObj))
							{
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
								addActionsOnSelected(crntObj);
								// Diagonal links use separate images ("line2" for one slant,
								// "line3" for the other) that are a full block tall or more,
								// rather than the 0.4-block straight connector.
								GameImage goi = GameObjects.getMyImage(groupCommon,lastObj.i,lastObj.j,GameMatrix.matrix[lastObj.i][lastObj.j],false,
										LoadingPage.strPkg+"line2"+GameMatrix.matrix[lastObj.i][lastObj.j]+".png",
										startx+(block)*lastObj.j+(lastObj.j+1)*gap+block/2,starty-(block)*lastObj.i-(lastObj.i+1)*gap+block * .5f,
										block,block*1f,1,1,true,Touchable.disabled,manager);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent,goi);
							}

							
							else if(lastObj.value%10==crntObj.value%10&&(lastObj.i+1==crntObj.i&&lastObj.j-1==crntObj.j)&& alTouchEligibleObject.contains(crntObj))
							{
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
								addActionsOnSelected(crntObj);
								GameImage goi = GameObjects.getMyImage(groupCommon, lastObj.i, lastObj.j, GameMatrix.matrix[lastObj.i][lastObj.j], false, 
										LoadingPage.strPkg+"line3"+ GameMatrix.matrix[lastObj.i][lastObj.j]+".png", 
										startx+(block)*lastObj.j+(lastObj.j+1)*gap+block * .5f, starty-(block)*crntObj.i-(crntObj.i+1)*gap+block * .5f, 
										block, block*1.3f, 1, 1, true, Touchable.disabled, manager);
								alLine.add(goi);
								groupObject.addActorAfter(imgTransparent, goi);
							}
							
							
							// Runs only when one of the branches above accepted crntObj, so a
							// rejected move plays no sound and leaves the eligible list as it is.
							if(alCrntObj.size()>pe)
							{
								if(!CandyLink.isSoundPause)
								CandyLink.soundObjAdd.play();
								
								// move objects of another colour back behind the transparent overlay
								for(int i=0;i<alTouchEligibleObject.size();i++)
								{
									GameImage tempObj = alTouchEligibleObject.get(i);
									if(tempObj.value%10==lastObj.value%10)
										continue;
									// Objects of another colour go back behind the overlay and
									// leave the eligible list; i is decremented because remove
									// shifts the next item into index i.
									tempObj.remove();
									groupObject.addActorBefore(imgTransparent, tempObj);
									alTouchEligibleObject.remove(tempObj);
									i--;
								}
								// Rebuilds the eligible set around the new chain end.
								addinginrowcol();
							}
						}

					
						else if(alCrntObj.size()>1&&alCrntObj.contains(crntObj))
						{
							// Dragging back onto the second-to-last chain object undoes the last
							// link. Touching any other chained object changes nothing.
							int p = alCrntObj.size()-2;
							GameImage goi = alCrntObj.get(p);
							if(goi==crntObj)
							{
								// Restores the dropped object's scale and rotation and removes its
								// connector. alLine is assumed to hold one connector per link, in
								// the same order as alCrntObj.
								goi = alCrntObj.get(p+1);
								goi.clearActions();
								goi.setScale(1);
								goi.setRotation(0);
								alCrntObj.remove(goi);
								alLine.get(alLine.size()-1).remove();
								alLine.remove(alLine.size()-1);
							}
							else
								return;
							
							// Same eligible-list rebuild as after a step forward, this time keyed
							// to crntObj, which is the new chain end.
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
					// Finishes the current link attempt when the first pointer is lifted.
					groupObjectTouchUpWork(false);
				}
			}
		});
	}
}
