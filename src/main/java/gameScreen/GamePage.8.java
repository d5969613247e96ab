package gameScreen;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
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
import java.util.ArrayList;
import java.util.Collections;

public class GamePage extends InputAdapter implements Screen
{
	public static float block;
	public static int col;
	public static float gap;
	private static Label labelTime;
	public static int row;
	public static float startx;
	public static float starty;
	public int MOVES;
	public int SCORE;
	public int TIME;
	Actor actor;
	public Actor dummyActor;
	private float eachtimestarvalue;
	Group groupPass;
	boolean isBackPressed;
	int movebonuscounter;
	public Interpolation interpolationCommon;
	boolean ispasscoinaction;
	public ArrayList<GameImage> alHint;
	public ArrayList<String> alpos;
	public ArrayList<ArrayList<String>> alposList;
	public ArrayList<GameImage> alShufflingImg;
	public Stage stage;
	public AssetManager manager;
	Group groupObject;
	Group groupExtra;
	Group groupCollectAfter;
	private Stage bgStage;

	
	/**
	 * Ends a level as "pass" or "fail". isBackPressed works as a once-only latch: the first call
	 * sets it, so any later call skips the bonus branch and goes straight to building the result
	 * panel.
	 */
	public void passFailWork(String strpassfail)
	{
		if(!isBackPressed)
		{
			// The leftover-bonus branch runs only while the mode's budget remains. In MODE 1 that
			// budget is TIME; in every other mode it is MOVES.
			if((GameMatrix.MODE==1 && TIME>0) || (GameMatrix.MODE!=1 && MOVES>0))
			{
				if(strpassfail.equals("pass"))
				{
					// The latch is set before the bonus animation starts. If passFailWork is
					// reached again during the bonus, it falls through to the panel code instead
					// of starting another bonus.
					isBackPressed=true;
					
					if(GameMatrix.MODE==1) {labelTime.clearActions();}
					movebonuscounter=0;
					
					
					Image imgAnim=GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"bonustime.png", 48, 0, 384, 72, 1, 1, true, Touchable.disabled,manager);
					
					// The banner slides in so it is centred on y=400, holds for 1.2s, then leaves
					// upward to y=1100. The bonus work starts only after the banner has gone.
					imgAnim.addAction(Actions.sequence(
										Actions.moveTo(48,400-imgAnim.getHeight()/2,0.7f,Interpolation.swing),
										Actions.delay(1.2f),
										Actions.moveTo(imgAnim.getX(), 1100, 0.5f,Interpolation.swing),
										Actions.run(new Runnable()
										{
											public void run() 
											{
												// The leftover budget is capped at 10. For example,
												// 4 moves left gives 4 automatic steps, and 25 gives
												// 10.
												int thiscount=10; if(GameMatrix.MODE==1) {thiscount=TIME<=10?TIME:10;}else{thiscount=MOVES<=10?MOVES:10;}
												automaticwork(thiscount);
												
											}
										})
										
										) );
					
					// Returning here leaves the result panel for a later call.
					return;
				}
			}
		}
		
		
		// The groupPass null check stops the panel from being built twice. groupPass is reset to
		// null only when the panel is dismissed by the home or next button.
		if(groupPass==null)
		{
			ispasscoinaction=false;
			
			groupPass=new Group();
			stage.addActor(groupPass);
			
			if(!CandyLink.isMusicPause) 
			{
				CandyLink.music.pause();
			}
			// Music is paused for the result jingle and resumes after 3 seconds through
			// dummyActor's action queue. It is resumed only if the user has not paused music.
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
			
			// Star rating comes from eachtimestarvalue: 0.7 or more gives 3 stars, 0.5 or more
			// gives 2, and anything lower gives 1. A replay can only raise the stored rating,
			// never lower it.
			if("pass".equals(strpassfail))
			{
				int scrstar=1;
				if(eachtimestarvalue>=0.7f)
				{
					scrstar=3;
				}
				else if(eachtimestarvalue>=0.5f)
				{
					scrstar=2;
				}
				
				// The rating is stored under CandyLink.LEVEL before that value is incremented
				// below.
				if(CandyLink.starar[CandyLink.LEVEL]<scrstar)
				{
					CandyLink.starar[CandyLink.LEVEL]=scrstar;
				}
			}
			
			// The coin reward is armed only when the level just passed was the highest unlocked
			// one. Replaying an older level gives no coins.
			if("pass".equals(strpassfail))
			{
				if(CandyLink.LEVEL==CandyLink.OPEN)
				{
					ispasscoinaction=true;
				}
				
				// When the increment moves LEVEL past OPEN, a new level is unlocked and progress
				// is saved immediately.
				CandyLink.LEVEL++;
				if(CandyLink.LEVEL>CandyLink.OPEN) {CandyLink.OPEN++;CandyLink.gameObj.saveData();}
			}
			
			// These position and scale values are overridden further down, before the entry
			// animation starts.
			groupPass.setPosition(-480, 0);
			groupPass.setScale(0, 1);
			
			
			
			
			// The dimming background stays hidden while the panel slides. It is shown once the
			// panel has settled, and hidden again when the panel leaves.
			final Image imgBg=GameObjects.getImage(groupPass,LoadingPage.strPkg+"transparent.png", 0, 0, 480, 800, 1, 1, false, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"panelbase.png", 48, 220, 374, 360, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+ ("pass".equals(strpassfail)?"win":"lose") +".png", 120, 522, 240, 43.2f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"home.png", 96, 240.00002f, 120, 62.399998f, 1, 1, true, Touchable.enabled,"home",manager);
			
			// the retry button shares the "next" name, so both buttons take the same path below
			if(CandyLink.LEVEL<=CandyLink.OPEN) {GameObjects.getImage(
										groupPass,
										LoadingPage.strPkg+ ("pass".equals(strpassfail)?"nextbtn":"retrybtn") +".png", 
										264, 240.00002f, 120, 62.399998f, 1, 1, true, Touchable.enabled,"next",manager);}
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"sd0.png", 124.799995f, 423.99997f, 64.8f, 64.32f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"sd1.png", 194.4f, 423.99997f, 86.4f, 86.4f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"sd2.png", 285.6f, 423.99997f, 64.8f, 64.32f, 1, 1, true, Touchable.disabled,manager);
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"score.png", 132, 347.19998f, 168, 62.399998f, 1, 1, true, Touchable.disabled,manager);
			
			GameObjects.getLabel(groupPass, "" + SCORE, CandyLink.fontPlayPassScore, Color.WHITE, 192, 364, 48, true, Touchable.disabled, false, 2);
			
			GameObjects.getImage(groupPass,LoadingPage.strPkg+"coin.png", 324, 360, 62.399998f, 62.399998f, 1, 1, true, Touchable.disabled,manager);
			final Label labelPasscoin=GameObjects.getLabel(groupPass, "" + CandyLink.COIN, CandyLink.fontPlayTargetScr, Color.WHITE, 336, 364, 48, true, Touchable.disabled, false, 2);
			
			groupPass.addListener( new InputListener(){
				
				
				// Only the first pointer is handled. The panel's touch is disabled on the first
				// hit, so a double tap cannot trigger two transitions. The listener returns false,
				// so no touchUp or drag events follow.
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					if(pointer==0)
					{
						final Actor a=groupPass.hit(x, y, true);
						if(a!=null)
						{
							groupPass.setTouchable(Touchable.disabled);
							
							// A full-page ad is shown on every tap when the already-incremented
							// LEVEL is even.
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
												
												if("home".equals(a.getName()))
												{
													stage.addAction(Actions.sequence(
															Actions.fadeOut(0.5f),
															Actions.run(new Runnable(){public void run() {
																
																// clean() runs while the stage is faded out, and the
																// screen switch happens before the fade-in.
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
													imgBg.setVisible(false);
													groupPass.addAction(Actions.sequence(
															Actions.moveTo(480, 0, 0.51f, Interpolation.swing),
																	Actions.run(new Runnable(){public void run() {
																		
																		stage.addAction(Actions.sequence(
																				Actions.fadeOut(0.5f),
																				Actions.run(new Runnable(){public void run() {
																					
																					// boosterupdate() and init() rebuild the board
																					// before the panel is discarded. Only after that is
																					// the board made touchable again.
																					clean();
																					boosterupdate();
																					
																					init();
																					groupPass.clear();
																					groupPass.remove();
																					groupPass=null;
																					isBackPressed=false;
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
			
	        groupPass.setSize(480, 800);
	        groupPass.setOrigin(groupPass.getWidth()/2, groupPass.getHeight()/2);
	        groupPass.setPosition(0, 800);
        	
        	// The panel drops from y=800 to 0 while its horizontal scale grows from 0 to 1.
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
			    	    				// The star count passed here depends on whether LEVEL+1
			    	    				// equals OPEN after the increment above. It picks starar
			    	    				// at either LEVEL or LEVEL-1.
			    	    				starAction((CandyLink.LEVEL+1)==CandyLink.OPEN?CandyLink.starar[CandyLink.LEVEL]:CandyLink.starar[CandyLink.LEVEL-1]);
			    	    			}
			    	    			if(ispasscoinaction)
			    	    			{
			    	    				 
			    	    				// Five fade cycles each add one coin, so the coin count
			    	    				// rises by exactly 5.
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
	 * Reveals up to three stars one after another. Each later star is created only when the
	 * previous star's animation finishes and starCount is large enough, so a starCount of 1 shows
	 * one star.
	 */
	public void starAction(final int starCount)
	{
		if(!CandyLink.isSoundPause)
		{
			CandyLink.soundStar.play();
		}
		// The stars start at scale 2 and bounce down to 1 while spinning a full turn in 0.25s.
		final Image imgStarBg0=GameObjects.getImage(groupPass,LoadingPage.strPkg+"ss0.png", 124.799995f, 423.99997f, 64.8f, 64.32f, 0, 0, true, Touchable.disabled,manager);
		imgStarBg0.setScale(2);
		imgStarBg0.addAction(Actions.sequence(
									Actions.parallel(Actions.scaleTo(1, 1,0.25f,Interpolation.bounce),Actions.rotateBy(360, 0.25f,Interpolation.elastic)),
									Actions.run(new Runnable()
									{
										public void run() 
										{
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
		// Cells are encoded as the string ""+row+col and decoded with /10 and %10. This is only
		// correct while row and col are at most 10. For example, cell (3,4) becomes "34", which
		// decodes to 34/10=3 and 34%10=4.
		alposList.clear();
		for(int i=0;i<row;i++)
		{
			for(int j=0;j<col;j++)
			{
				// alpos is reused as the flood-fill queue for each start cell. It grows while it
				// is being iterated, so the loop over kl visits newly added neighbours too.
				alpos.clear();
				
				int val=GameMatrix.matrix[i][j];
				if(val>0)
				{
					alpos.add(""+i+j);
					for(int kl=0;kl<alpos.size();kl++)
					{
						int apos=Integer.parseInt(alpos.get(kl));
						int x=apos/10;
						int y=apos%10;
						int d=0;
						if(GameMatrix.matrix[x][y]>0)
						{
							// In MODE 8, a cell listed in alTeddyPos neither expands the group nor
							// can be added to it.
							if(GameMatrix.MODE==8)
							{
								if(GameMatrix.alTeddyPos.contains(apos))
								{
									d=1;
								}
							}
							
							if(GameMatrix.MODE!=8 || (GameMatrix.MODE==8 && d==0))
							{
								// Neighbours are the 8 surrounding cells with the same value,
								// bounds-checked against row and col. The contains check keeps
								// each cell in the group only once.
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
					
					// Only groups of 3 or more cells become hint candidates.
					if(alpos.size()>2)
					{
						int per=0;
						for(int li=0;li<alposList.size();li++)
						{
							ArrayList<String>alTemp=alposList.get(li);
							if(alTemp.size()==alpos.size())
							{
								per=0;
								for(int sz=0;sz<alpos.size();sz++)
								{
									per=1;
									if(!alTemp.contains(alpos.get(sz)))
									{
										per=0;
										break;
									}
								}
							}
						}
						if(per==0)
						{
							alposList.add(new ArrayList<String>(alpos));
						}
					}
					

				}
			}
		}
		
		if(alposList.size()>0)
		{
			alHint.clear();
			// One candidate group is chosen at random.
			int rindx=(int) CandyLink.randomObj.nextInt(alposList.size());
			ArrayList<String>alTemp=alposList.get(rindx);
			
			// With help enabled, helpVal 0 and 3 replace the chosen group with fixed cells. This
			// clear() also changes the list stored in alposList.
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
			
			for(int li=0;li<alTemp.size();li++)
			{
				// Each cell code is matched to the GameImage whose i and j produce the same
				// string. Cells with no matching image are skipped.
				for(int ld=0;ld<groupObject.getChildren().size;ld++)
				{
					if(groupObject.getChildren().get(ld) instanceof GameImage)
					{
						GameImage imgTemp=(GameImage) groupObject.getChildren().get(ld);
						if(alTemp.get(li).equals(""+imgTemp.i+imgTemp.j))
						{
							GameImage img0=imgTemp;
							
							alHint.add(img0);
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

	
	/**
	 * Redistributes the existing candy images over the occupied cells in random order and rewrites
	 * the matrix values to match. Each image is taken once, so the number of GameImages must be at
	 * least the number of cells with a value greater than 0.
	 */
	public void shuffling()
	{
		
		alShufflingImg.clear();
		

		
		Image imgShulfle=GameObjects.getImage(groupExtra,LoadingPage.strPkg+"shuffle.png", 120, 360, 240, 80, 0, 1, true, Touchable.disabled,manager);
		imgShulfle.addAction(Actions.sequence(
								Actions.scaleTo(1, 1, 0.3f,Interpolation.swing),
								Actions.delay(0.4f),
								Actions.scaleTo(0, 1, 0.3f,Interpolation.swing),
								Actions.removeActor()
								));
		// Only GameImage children are shuffled. Other actors in groupObject are left where they
		// are.
		for(int li=0;li<groupObject.getChildren().size;li++)
		{
			if(groupObject.getChildren().get(li) instanceof GameImage)
			{
				alShufflingImg.add((GameImage) groupObject.getChildren().get(li));
			}
		}
		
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
					// The target position follows the grid layout. For example, at j=2 the x
					// position is startx + 2*block + 3*gap, and rows step downward from starty.
					img.addAction(
							Actions.moveTo(startx + (j) * block + (j + 1) * gap, 
									starty - (i) * block - (i + 1) * gap, 1, interpolationCommon));
					
					alShufflingImg.remove(0);
				}
			}
		}
		
		// Called after the matrix and image coordinates have been rewritten, so it sees the
		// shuffled layout.
		changetotalobjectarraylist();
	}
	
}
