/*
 * Builds one level's setup in static fields. filldatainmatrix loads the level grid and sets
 * GamePage.row and GamePage.col from it; for most levels it also replaces each filled cell with a
 * random value from 1 to 5. getMatrixThings then uses the level number to pick a goal mode, a
 * target score, and a move or time budget. Collect goals fill parallel lists: alCollectType holds
 * the kind to collect, alCollectCrntSize a progress count starting at 0, alCollectTSize the target
 * count, and alTeddyPos board cells encoded as row*10+column. getMatrixThings must be the entry
 * point, because its switch reads the grid and the row and column counts that the fill step sets.
 */
package gameLibrary;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;

import gameScreen.GamePage;

import java.util.ArrayList;

/**
 * Every member is static, so one level's setup is shared program-wide and is replaced as a whole
 * by the next call to getMatrixThings.
 */
public class GameMatrix {
	/**
	 * Current level grid, indexed [row][column]. For levels other than 0 and 4, after
	 * filldatainmatrix a value above 0 marks a playable cell and 0 an empty one, which is why the
	 * goal loops below test matrix[i][j]>0.
	 */
	public  static int[][] matrix;
	
	/**
	 * Progress count per collect goal, added as 0 by each case that sets a counted goal. Index k
	 * lines up with index k of alCollectTSize, because the cases add to both lists the same number
	 * of times.
	 */
	public static ArrayList<Integer>alCollectCrntSize;
	/**
	 * Image list for the goals; this class only creates and clears it, once per level.
	 */
	public static ArrayList<Image>alCollectImg;
	/**
	 * Label list; created on the first call and cleared on every later call, like the other lists.
	 */
	public static ArrayList<Label> alCollectLabel;
	/**
	 * Target count per goal. Board-scanning cases count matching filled cells, fixed-position
	 * cases use the number of positions added, and random-type cases use a literal per goal index.
	 */
	public static ArrayList<Integer> alCollectTSize;
	/**
	 * Kind to collect per goal. Cases add 6, 8, 9 or 10 directly, while random goals get values
	 * from 1 to 5 through the draw traced in level 8, the same range filldatainmatrix puts on the
	 * board.
	 */
	public static ArrayList<Integer> alCollectType;
	/**
	 * Nested image lists; emptied between levels along with the others so no entries carry over.
	 */
	public static ArrayList<ArrayList<GameImage>> alCollectImgInner;
	
	/**
	 * Score target. Every case in the switch sets it.
	 */
	public static int TSCORE;
	/**
	 * Goal kind for the level. The switch assigns values from 0 to 9; MODE 3 appears only for
	 * level 5.
	 */
	public static int MODE;
	/**
	 * Move budget. Timed (MODE 1) cases never assign it, so after one of them it still holds the
	 * previous level's value.
	 */
	public static int TMOVES;
	/**
	 * Time budget. Only MODE 1 cases set it; every other case leaves the previous value in place.
	 */
	public static int TTIME;
	/**
	 * SpecialImage entries; created and cleared here, once per level setup.
	 */
	public static ArrayList<SpecialImage> alTeddyDetails;
	/**
	 * Board cells tied to the goals, each stored as row*10+column: row 4, column 3 becomes 43. The
	 * code stays unambiguous only while the column index is below 10.
	 */
	public static ArrayList<Integer> alTeddyPos;

	/**
	 * Resets the shared lists, loads the grid for the level, then fills the goal fields through
	 * the switch. A level number with no case leaves MODE, TSCORE, TMOVES and TTIME as the
	 * previous call set them, and leaves every list empty.
	 */
	public static void getMatrixThings(int level) {
		// All eight lists are assigned together in this branch, so this single null test tells the
		// first call apart from later ones.
		if(alCollectCrntSize==null)
		{
			 alCollectCrntSize=new ArrayList<Integer>();
			 alCollectImg=new ArrayList<Image>();
			alCollectTSize=new ArrayList<Integer>();
			alCollectLabel=new ArrayList<Label>();
			alCollectType=new ArrayList<Integer>();
			alCollectImgInner=new ArrayList<ArrayList<GameImage>>();
			alTeddyDetails=new ArrayList<SpecialImage>();
			alTeddyPos=new ArrayList<Integer>();
		}
		else
		{
			// Clearing reuses the same list objects instead of replacing them. Anything already
			// holding a reference to a list sees it emptied, not the previous level's entries.
			alCollectTSize.clear();
			alCollectCrntSize.clear();
			alCollectImg.clear();
			alCollectLabel.clear();
			alCollectType.clear();
			alCollectImgInner.clear();
			alTeddyPos.clear();
			alTeddyDetails.clear();
		}
		
		// Must run before the switch. It sets matrix, GamePage.row and GamePage.col, which the
		// board scans read; run later, the counts and positions would come from the previous
		// level's grid.
		filldatainmatrix(level);
		// per-level goal setup: mode, target score, moves or time, and collectable targets
		switch(level)
		{

		
		// MODE 0 cases set only a score and a move budget and add no collect goals. Here the level
		// needs 350 points in 10 moves.
		case 0: MODE=0;TSCORE=350;TMOVES=10;break;
		case 1:MODE=0;TSCORE=500;TMOVES=13;break;
		// MODE 1 sets TTIME in place of TMOVES: 750 points within a time budget of 50.
		case 2: MODE=1;TSCORE=750;TTIME=50;break;
		case 3:MODE=1;TSCORE=1000;TTIME=95;break;
		// One collect goal of type 6. Its counter starts at 0, and its target starts at 0 and
		// grows by one for each matching filled cell found in the scan below.
		case 4:
				 MODE=2; TSCORE=250;TMOVES=15;
				 alCollectType.add(6);
				 alCollectCrntSize.add(0);
				 alCollectTSize.add(0);
				for(int i=0;i<GamePage.row;i++)
				{
					for(int j=0;j<GamePage.col;j++)
					{
						// Matches filled cells in row 1 or in column 2. The OR counts cell (1,2)
						// once, even though it satisfies both parts. Level 4 skips the random
						// fill, so any positive raw layout value counts as filled.
						if(matrix[i][j]>0 && (i==1||j==2))
							{
								// Each match adds one to the target and one position, so after the
								// scan alCollectTSize.get(0) equals alTeddyPos.size().
								alCollectTSize.set(0,alCollectTSize.get(0)+1);
							   // Row 1, column 2 is stored as 12; row 3, column 2 as 32.
							   alTeddyPos.add(i*10+j);
							}
						
					}
				}
								
				break;
		case 5:
				// The only MODE 3 level: a type-6 goal over the first and last columns, 1750
				// points in 25 moves.
				MODE=3;TMOVES=25;TSCORE=1750;
				alCollectType.add(6);
			  alCollectCrntSize.add(0);
			  alCollectTSize.add(0);
				for(int i=0;i<GamePage.row;i++)
				{
				
					for(int j=0;j<GamePage.col;j++)
					{
						// GamePage.col-1 follows the width of the loaded grid, so with 8 columns
						// this matches columns 0 and 7 in every filled row.
						if(matrix[i][j]>0 && (j==0||j==GamePage.col-1))
							{
								alCollectTSize.set(0, alCollectTSize.get(0)+1);
								alTeddyPos.add(i*10+j);
							}
					}
				}
				
				
				break;
		case 6:
			// MODE 4 with one fixed cell, 22 (row 2, column 2), of type 8. This case adds a type
			// and a position but no counter or target entry.
			MODE=4;TSCORE=1000;TMOVES=18;
			alCollectType.add(8);
			alTeddyPos.add(22);
			break;
		// Two fixed cells: 10 (row 1, column 0) with type 8 and 23 (row 2, column 3) with type 9.
		// Types and positions are added in pairs, so alCollectType.get(k) belongs to
		// alTeddyPos.get(k).
		case 7:
			MODE=4;TSCORE=1500;TMOVES=18;
			alCollectType.add(8);
			alTeddyPos.add(10);
			alCollectType.add(9);
			alTeddyPos.add(23);
			alCollectCrntSize.add(0);
			// The target is read from the position count after the last add, here 2. Placing it
			// before the adds would give 0.
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 8:
			// MODE 5 uses one randomly typed goal: 600 points in 15 moves.
			MODE=5;TSCORE=600;TMOVES=15;
			// The loop runs once and adds one counter. Its size then drives both the type loop and
			// the target loop, so it must come first.
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			// Decides one type per counter, in index order, because later types are derived from
			// earlier ones.
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				// a is the width of the random range, by integer division: 5/1 = 5 for one goal,
				// 5/2 = 2 for two, and 5/3 = 1 for three.
				int a=5/alCollectCrntSize.size();
				// Only the first goal is drawn, as nextInt(a)+1. With two goals that gives 1 or 2,
				// and with three it is always 1, since nextInt(1) returns 0. The second type is
				// first+2 and the third second+1, so two goals give 1 and 3 or 2 and 4, and three
				// goals always give 1, 3 and 4. Each goal type differs from the others and stays
				// within 1..5.
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// With a single goal this adds one target of 15.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0?15:(i==1)?12:10));
			
			break;
		case 9:
			// MODE 6 uses two random goals: 800 points in 18 moves.
			MODE=6;TSCORE=800;TMOVES=18;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			// With two counters a = 2. If nextInt(2) returns 1, the types are 2 and 2+2 = 4; if it
			// returns 0, they are 1 and 3.
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 15 for the first type and 20 for the second.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add(i==0?15:(i==1)?20:10);
			
			break;
		case 10:
			// MODE 7 uses three goals: 850 points in 15 moves.
			MODE=7;TSCORE=850;TMOVES=15;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				// With three counters a = 5/3 = 1, so the draw is always 0 and the types are fixed
				// at 1, 3 and 4. The random call still runs once.
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 17, 12 and 10 for types 1, 3 and 4.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?17:(i==1)?12:10);
			
			break;
		case 11:
			// A score-only level: 800 points in 18 moves, with no collect goals.
			MODE=0;TSCORE=800;TMOVES=18;
			break;
		case 12:
			// MODE 8 uses one type-9 goal over a band of rows: 500 points in 23 moves.
			MODE=8;TSCORE=500;TMOVES=23;
			alCollectType.add(9);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Matches every filled column in rows 4 and 5. With 8 filled columns that is
					// 16 targets.
					if(matrix[i][j]>0 && (i==4||i==5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			break;
		case 13:
			// Same row-1-or-column-2 rule as level 4. Here the grid has been randomized, so filled
			// means a value of 1..5.
			MODE=2;TSCORE=450;TMOVES=21;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0 && (i==1||j==2))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 14:
			// MODE 9 uses a type-10 goal with 650 points in 34 moves.
			MODE=9;TSCORE=650;TMOVES=34;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// No extra condition: every playable cell is a target, so the target equals
					// the number of filled cells on the board.
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 15:
			MODE=1;TSCORE=1100;TTIME=69;
			break;
		case 16:
			MODE=0;TSCORE=850;TMOVES=19;break;
		case 17:
			// Single random goal with a target of 25, within 29 moves.
			MODE=5;TSCORE=500;TMOVES=29;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?25:20);
			
			break;	
		case 18:
			// Another MODE 9 level; it counts every filled cell as in level 14, with 25 moves.
			MODE=9;TSCORE=750;TMOVES=25;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 19:
			MODE=0;TSCORE=1000;TMOVES=18;
			break;
		case 20:
			// Type-6 goal whose cells follow a checkerboard pattern.
			MODE=2;TSCORE=450;TMOVES=21;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// (i+j)%2==0 matches (0,0), (0,2), (1,1), (1,3) and so on, every other cell in
					// each row.
					if(matrix[i][j]>0 && (i+j)%2==0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 21:
			// Three type-8 cells: 50 (row 5, column 0), 23 (row 2, column 3) and 46 (row 4, column
			// 6). One counter is added, with a target of 3.
			MODE=4;TSCORE=500;TMOVES=14;
			alCollectType.add(8);
			alTeddyPos.add(50);
			alCollectType.add(8);
			alTeddyPos.add(23);
			alCollectType.add(8);
			alTeddyPos.add(46);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 22:
			// Single random goal with a target of 22, within 25 moves.
			MODE=5;TSCORE=1000;TMOVES=25;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?22:(i==1)?12:10);
			
			break;	
		case 23:
			MODE=0;TSCORE=1250;TMOVES=23;
			break;
		case 24:
			// Type-9 goal over a middle band of rows.
			MODE=8;TSCORE=800;TMOVES=34;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// i>2&&i<6 admits rows 3, 4 and 5.
					if(matrix[i][j]>0 && (i>2&&i<6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 25:
			MODE=9;TSCORE=750;TMOVES=34;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 26:
			// Timed: 1400 points within a time budget of 57.
			MODE=1;TSCORE=1400;TTIME=57;
			break;
		case 27:
			// Three goals, whose types are always 1, 3 and 4 as traced in level 10.
			MODE=7;TSCORE=1500;TMOVES=33;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 13 for type 1, 8 for type 3 and 15 for type 4.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add(i==0?13:(i==1)?8:15);
			break;
		case 28:
			MODE=2;TSCORE=750;TMOVES=38;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// i%2!=0 keeps the odd rows 1, 3, 5 and so on.
					if(matrix[i][j]>0 && (i%2!=0))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 29:
			MODE=0;TSCORE=1500;TMOVES=28;
			break;
		case 30:
			// Five type-8 cells: 12, 14, 30, 36 and 53, i.e. (1,2), (1,4), (3,0), (3,6) and (5,3).
			// The target becomes 5.
			MODE=4; TSCORE=500;TMOVES=21;
			alCollectType.add(8);
			alTeddyPos.add(12);
			alCollectType.add(8);
			alTeddyPos.add(14);
			alCollectType.add(8);
			alTeddyPos.add(30);
			alCollectType.add(8);
			alTeddyPos.add(36);
			alCollectType.add(8);
			alTeddyPos.add(53);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 31:
			// Two random goals, targets 20 and 25, within 35 moves.
			MODE=6;TSCORE=1100;TMOVES=35;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?20:(i==1)?25:10);
			break;
		case 32:
			MODE=8;TSCORE=1000;TMOVES=30;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 3 and 4 plus the last row. The last row follows the loaded height, so
					// on a 9-row grid it is row 8; if that is row 3 or 4, those cells are counted
					// once.
					if(matrix[i][j]>0 && (i==(GamePage.row-1) || i==3 ||i==4))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 33:
			MODE=9;TSCORE=500;TMOVES=37;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0, alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 34:
			// Type-6 goal over two columns and two rows.
			MODE=2;TSCORE=750;TMOVES=21;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// (j>2&&j<5) is columns 3 and 4; together with rows 0 and 4 it forms a
					// cross-like shape.
					if(matrix[i][j]>0 && ((j>2&&j<5)||i==0||i==4))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 35:
			MODE=0;TSCORE=2050;TMOVES=33;
			break;
		case 36:
			// Three goals, types 1, 3 and 4, within 47 moves.
			MODE=7;TSCORE=1150;TMOVES=47;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 33, 20 and 28.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?33:(i==1)?20:28);
			break;
		case 37:
			MODE=0;TSCORE=1350;TMOVES=17;
			break;
		case 38:
			// Two type-9 cells: 33 (row 3, column 3) and 71 (row 7, column 1). The target is 2.
			MODE=4;TSCORE=500;TMOVES=16;
			alCollectType.add(9);	
			alTeddyPos.add(33);
			alCollectType.add(9);
			alTeddyPos.add(71);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 39:
			MODE=0;TSCORE=1750;TMOVES=29;
			break;
		case 40:
			MODE=1;TSCORE=1350;TTIME=59;
			break;
		case 41:
			// MODE 9 over every filled cell, within 29 moves.
			MODE=9;TSCORE=650;TMOVES=29;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0, alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 42:
			MODE=7;TSCORE=1100;TMOVES=30;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// All three goals get the same target of 10.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add(10);
			break;
		case 43:
			MODE=2;TSCORE=800;TMOVES=26;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// !(j>=2&&j<=5) keeps columns 0, 1 and 6 onward. Rows 1 and 4 add their inner
					// columns, so those two rows count in full.
					if(matrix[i][j]>0 && (!(j>=2&&j<=5)||i==1||i==4))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 44:
			MODE=8;TSCORE=1000;TMOVES=17;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Only row 4 is scanned for targets.
					if(matrix[i][j]>0 && (i==4))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
	
			break;
		case 45:
			MODE=1;TSCORE=2000;TTIME=75;
			break;	
		case 46:
			MODE=9;TSCORE=750;TMOVES=33;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 47:
			// Single random goal with a target of 33.
			MODE=5;TSCORE=950;TMOVES=29;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?33:20);
			
			break;
		case 48:
			MODE=7;TSCORE=800;TMOVES=20;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Each of the three goals targets 12.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add(12);
			break;
		case 49:
			// Five type-8 cells: 25, 43, 73, 10 and 56. The order of adds decides which index of
			// alCollectType pairs with each cell.
			MODE=4;TSCORE=500;TMOVES=19;
			alCollectType.add(8);
			alTeddyPos.add(25);
			alCollectType.add(8);
			alTeddyPos.add(43);
			alCollectType.add(8);
			alTeddyPos.add(73);
			alCollectType.add(8);
			alTeddyPos.add(10);
			alCollectType.add(8);
			alTeddyPos.add(56);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 50:	
			MODE=1;TSCORE=2500;TTIME=70;
			break;
		case 51:
			// Two random goals, targets 18 and 19, within 23 moves.
			MODE=6;TSCORE=800;TMOVES=23;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?18:(i==1)?19:10);
			
			break;
		case 52:
			MODE=2;TSCORE=900;TMOVES=24;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 0, 1 and 6 onward in any row, plus every column in rows 0 to 2.
					if(matrix[i][j]>0 && ((j<2||j>5)||i<3))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 53:
			// Type-9 band goal: 1100 points in 22 moves.
			MODE=8;TSCORE=1100;TMOVES=22;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// i>4&&i<7 admits rows 5 and 6.
					if(matrix[i][j]>0 && (i>4&&i<7))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 54:
			MODE=5;TSCORE=1000;TMOVES=33;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 33.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?33:20);
			
			break;
		case 55:
			MODE=9;TSCORE=900;TMOVES=48;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 56:
			MODE=0;TSCORE=1150;TMOVES=29;
			break;
		case 57:
			// Three type-9 cells: 20 (row 2, column 0), 35 (row 3, column 5) and 70 (row 7, column
			// 0).
			MODE=4; TSCORE=500;TMOVES=24;
			alCollectType.add(9);
			alTeddyPos.add(20);
			alCollectType.add(9);
			alTeddyPos.add(35);
			alCollectType.add(9);
			alTeddyPos.add(70);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 58:
			MODE=6;TSCORE=800;TMOVES=36;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 28 and 24 for the two goals.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?28:(i==1)?24:10);
			
			break;
		case 59:
			MODE=0;TSCORE=1500;TMOVES=31;
			break;
		case 60:
			MODE=2;TSCORE=950;TMOVES=19;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Both parts must hold: columns 0 to 4 within rows 4 onward, a lower-left
					// block.
					if(matrix[i][j]>0 && (j<5&&i>3))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 61:
			MODE=9;TSCORE=1000;TMOVES=36;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 62:
			MODE=8;TSCORE=1200;TMOVES=29;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// i>5&&i<8 admits rows 6 and 7.
					if(matrix[i][j]>0 && (i>5&&i<8))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 63:
			MODE=1;TSCORE=1820;TTIME=66;
			break;
		case 64:
			MODE=5;TSCORE=1500;TMOVES=36;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 42.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?42:20);
			
			break;
		case 65:
			// Single fixed cell 54 (row 5, column 4) of type 8. Like level 6, it adds no counter
			// or target.
			MODE=4; TSCORE=1000;TMOVES=14;
			alCollectType.add(8);
			alTeddyPos.add(54);
			break;
		case 66:
			MODE=0;TSCORE=1100;TMOVES=18;
			break;
		case 67:
			MODE=0;TSCORE=2050;TMOVES=24;
			break;
		case 68:
			MODE=9;TSCORE=1100;TMOVES=45;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 69:
			MODE=8;TSCORE=1000;TMOVES=23;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// i>5&&i<7 admits only row 6.
					if(matrix[i][j]>0 && (i>5&&i<7))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 70:
			MODE=6;TSCORE=950;TMOVES=34;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Both goals target 20.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add(20);
			
			break;
		case 71:
			MODE=2;TSCORE=1000;TMOVES=26;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Row 0 plus every row from 5 down.
					if(matrix[i][j]>0 && (i==0||i>=5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 72:
			// Three type-8 cells (43, 60, 66) and one type-9 cell (20) share one counter, so the
			// target is 4 across both kinds.
			MODE=4; TSCORE=500;TMOVES=29;
			alCollectType.add(8);
			alTeddyPos.add(43);
			alCollectType.add(8);
			alTeddyPos.add(60);
			alCollectType.add(8);
			alTeddyPos.add(66);
			alCollectType.add(9);
			alTeddyPos.add(20);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 73:
			MODE=7;TSCORE=800;TMOVES=42;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Each of the three goals targets 20.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add(20);
			break;
		case 74:
			// Timed: 1200 points within a time budget of 80.
			MODE=1;TSCORE=1200;TTIME=80;
			break;
		case 75:
			MODE=0;TSCORE=1500;TMOVES=34;
			break;
		case 76:
			MODE=9;TSCORE=750;TMOVES=39;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		case 77:
			MODE=4; TSCORE=950;TMOVES=21;
			alCollectType.add(8);
			alTeddyPos.add(41);
			alCollectType.add(8);
			alTeddyPos.add(45);
			alCollectType.add(8);
			alTeddyPos.add(73);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 78:
			MODE=5;TSCORE=500;TMOVES=22;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 19.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?19:20);
			
			break;
		case 79:
			MODE=8;TSCORE=1300;TMOVES=36;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Same single-row band as level 69: row 6 only.
					if(matrix[i][j]>0 && (i>5&&i<7))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 80:
			MODE=1;TSCORE=1300;TTIME=56;
			break;
		case 81:
			MODE=2;TSCORE=800;TMOVES=34;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 5 onward in every column.
					if(matrix[i][j]>0 && (i>4))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 82:
			MODE=7;TSCORE=1000;TMOVES=37;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// (i==0||i==1)?15:20 gives targets 15, 15 and 20.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0||i==1)?15:20);
			break;
		case 83:
			MODE=9;TSCORE=950;TMOVES=37;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 84:
			MODE=0;TSCORE=950;TMOVES=15;
			break;
		case 85:
			MODE=8;TSCORE=1100;TMOVES=17;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Only the last row of the loaded grid.
					if(matrix[i][j]>0 && (i==GamePage.row-1))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 86:
			// Cells 46 and 73 of type 8 and cell 23 of type 9; the shared target is 3.
			MODE=4; TSCORE=650;TMOVES=20;
			alCollectType.add(8);
			alTeddyPos.add(46);
			alCollectType.add(8);
			alTeddyPos.add(73);
			alCollectType.add(9);
			alTeddyPos.add(23);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 87:
			MODE=5;TSCORE=950;TMOVES=29;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?33:20);
			
			break;
		case 88:
			MODE=2;TSCORE=850;TMOVES=25;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// i>1&&i<6 admits rows 2 to 5.
					if(matrix[i][j]>0 && (i>1&&i<6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 89:
			MODE=1;TSCORE=1550;TTIME=68;
			break;
		case 90:
			MODE=9;TSCORE=1050;TMOVES=46;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 91:
			MODE=6;TSCORE=1150;TMOVES=38;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 23 for the first goal and 20 for the second.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?23:20);
			
			break;
		case 92:
			MODE=9;TSCORE=1150;TMOVES=44;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 93:
			MODE=1;TSCORE=1000;TTIME=45;
			break;
		case 94:
			MODE=8;TSCORE=1400;TMOVES=27;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 3 to 5 inclusive.
					if(matrix[i][j]>0 && (i>=3&&i<=5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 95:
			MODE=2;TSCORE=1050;TMOVES=31;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 0, 1 and 6 onward; the doubled parentheses do not change the test.
					if(matrix[i][j]>0 && ((j<2||j>5)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 96:
			MODE=7;TSCORE=1600;TMOVES=44;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 16, 20 and 23.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?16:(i==1)?20:23);
			break;
		case 97:
			// Cells 73, 10 and 40 of type 8 and cell 45 of type 9; the target is 4.
			MODE=4; TSCORE=700;TMOVES=22;
			alCollectType.add(8);
			alTeddyPos.add(73);
			alCollectType.add(8);
			alTeddyPos.add(10);
			alCollectType.add(8);
			alTeddyPos.add(40);
			alCollectType.add(9);
			alTeddyPos.add(45);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 98:
			MODE=0;TSCORE=1400;TMOVES=28;
			break;
		case 99:
			MODE=9;TSCORE=1750;TMOVES=48;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 100:
			MODE=8;TSCORE=1400;TMOVES=37;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 5 onward, leaving out columns 3 and 4.
					if(matrix[i][j]>0 && (i>4&&(!(j>=3&&j<=4))))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 101:
			MODE=5;TSCORE=1100;TMOVES=43;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 50, within 43 moves.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?50:20);
			
			break;
		case 102:
			MODE=0;TSCORE=1650;TMOVES=34;
			break;
		case 103:
			MODE=9;TSCORE=1500;TMOVES=49;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 104:
			MODE=1;TSCORE=1050;TTIME=71;
			break;
		case 105:
			MODE=2;TSCORE=1200;TMOVES=27;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 0 to 5 in every row.
					if(matrix[i][j]>0 && (j<6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 106:
			MODE=7;TSCORE=920;TMOVES=27;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 17, 20 and 23.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?17:(i==1)?20:23);
			break;
		
		case 107:
			// Two type-9 cells, 32 and 73, i.e. (3,2) and (7,3); the target is 2.
			MODE=4; TSCORE=500;TMOVES=15;
			alCollectType.add(9);
			alTeddyPos.add(32);
			alCollectType.add(9);
			alTeddyPos.add(73);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		
		case 108:
			MODE=8;TSCORE=1000;TMOVES=24;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 4 and 5, the same band as level 12.
					if(matrix[i][j]>0 && ((i==4||i==5)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 109:
			MODE=6;TSCORE=1250;TMOVES=49;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 33 and 20.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?33:20);
			break;
		case 110:
			MODE=9;TSCORE=850;TMOVES=33;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 111:
			MODE=5;TSCORE=650;TMOVES=20;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?25:20);
			
			break;
		case 112:
			MODE=1;TSCORE=1450;TTIME=68;
			break;
		case 113:
			MODE=2;TSCORE=1000;TMOVES=29;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Every column except 3 and 4.
					if(matrix[i][j]>0 && ((j<3||j>4)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 114:
			// Three type-8 cells: 30 (row 3, column 0), 36 (row 3, column 6) and 63 (row 6, column
			// 3).
			MODE=4;TSCORE=650;TMOVES=14;
			alCollectType.add(8);
			alTeddyPos.add(30);
			alCollectType.add(8);
			alTeddyPos.add(36);
			alCollectType.add(8);
			alTeddyPos.add(63);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 115:
			MODE=6;TSCORE=1500;TMOVES=47;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 25 and 23.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?25:(i==1)?23:27);
			
			break;
		case 116:
			MODE=8;TSCORE=1100;TMOVES=35;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 5 and 6 limited to columns 2 to 5. With all of those cells filled, that
					// is 2*4 = 8 targets.
					if(matrix[i][j]>0 && ((i==5||i==6))&&(j>1&&j<6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 117:
			MODE=9;TSCORE=800;TMOVES=35;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 118:
			MODE=0;TSCORE=1900;TMOVES=47;
			break;
		case 119:
			MODE=7;TSCORE=500;TMOVES=20;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 5, 10 and 12, for types 1, 3 and 4.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?5:(i==1)?10:12);
			break;
		case 120:
			MODE=9;TSCORE=750;TMOVES=39;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 121:
			MODE=5;TSCORE=500;TMOVES=18;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 11.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?11:20);
			
			break;
		case 122:
			MODE=1;TSCORE=1600;TTIME=75;
			break;
		case 123:
			MODE=2;TSCORE=950;TMOVES=31;
		alCollectType.add(6);
		 alCollectCrntSize.add(0);
		 alCollectTSize.add(0);
		for(int i=0;i<GamePage.row;i++)
		{
			for(int j=0;j<GamePage.col;j++)
			{
				// A MODE 2 scan with no extra condition: every filled cell counts, as in the MODE
				// 9 scans, but with type 6.
				if(matrix[i][j]>0)
					{
						alCollectTSize.set(0, alCollectTSize.get(0)+1);
					   alTeddyPos.add(i*10+j);
					}
				
			}
		}
							
		break;
		case 124:
			MODE=8;TSCORE=800;TMOVES=27;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// !(j>=4&&j<=4) is true for every column but 4, so this means rows 5 onward
					// without column 4.
					if(matrix[i][j]>0 && (i>4&&(!(j>=4&&j<=4))))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 125:
			// Three type-9 cells: 22, 50 and 55; the target is 3.
			MODE=4; TSCORE=950;TMOVES=25;
			alCollectType.add(9);
			alTeddyPos.add(22);
			alCollectType.add(9);
			alTeddyPos.add(50);
			alCollectType.add(9);
			alTeddyPos.add(55);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 126:
			MODE=9;TSCORE=500;TMOVES=28;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		
		case 127:
			MODE=5;TSCORE=900;TMOVES=25;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 26.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?26:20);
			
			break;
		case 128:
			MODE=7;TSCORE=500;TMOVES=26;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Each of the three goals targets 8.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add(8);
			break;
		case 129:
			MODE=9;TSCORE=950;TMOVES=49;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 130:
			MODE=1;TSCORE=1100;TTIME=68;
			break;
		
		case 131:
			MODE=8;TSCORE=500;TMOVES=20;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 3 onward within columns 3 and 4.
					if(matrix[i][j]>0 && (i>2&&j>2&&j<5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 132:
			MODE=2;TSCORE=1500;TMOVES=38;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 0 to 3 in every row.
					if(matrix[i][j]>0 && ((j<4)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 133:
			MODE=5;TSCORE=750;TMOVES=28;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 41.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?41:20);
			
			break;
		case 134:
			// Two type-9 cells, 40 (row 4, column 0) and 45 (row 4, column 5).
			MODE=4; TSCORE=500;TMOVES=17;
			alCollectType.add(9);
			alTeddyPos.add(40);
			alCollectType.add(9);
			alTeddyPos.add(45);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 135:
			MODE=7;TSCORE=1100;TMOVES=39;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 15, 20 and 18.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?15:(i==1)?20:18);
			break;
		case 136:
			MODE=6;TSCORE=1000;TMOVES=34;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 22 and 20.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?22:20);
			
			break;
		case 137:
			MODE=9;TSCORE=1000;TMOVES=50;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 138:
			MODE=1;TSCORE=1350;TTIME=70;
			break;
		case 139:
			MODE=8;TSCORE=800;TMOVES=21;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Last row only, without its first and last columns; with 8 columns that is
					// columns 1 to 6.
					if(matrix[i][j]>0 && (i==GamePage.row-1&&j>0&&j<GamePage.col-1))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 140:
			MODE=2;TSCORE=950;TMOVES=23;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 2 to 5 in every row.
					if(matrix[i][j]>0 && ((j>1&&j<6)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 141:
			MODE=5;TSCORE=1100;TMOVES=28;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?27:20);
			
			break;
		case 142:
			// Two type-9 cells, 60 and 75; the target is 2, within 14 moves.
			MODE=4; TSCORE=450;TMOVES=14;
			alCollectType.add(9);
			alTeddyPos.add(60);
			alCollectType.add(9);
			alTeddyPos.add(75);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 143:
			MODE=7;TSCORE=750;TMOVES=29;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 13, 12 and 13.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?13:(i==1)?12:13);
			break;
		case 144:
			MODE=9;TSCORE=650;TMOVES=31;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 145:
			MODE=1;TSCORE=850;TTIME=50;
			break;
		case 146:
			MODE=8;TSCORE=750;TMOVES=26;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 6 onward.
					if(matrix[i][j]>0 && (i>5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 147:
			// Three type-8 cells: 12, 34 and 72.
			MODE=4; TSCORE=750;TMOVES=22;
			alCollectType.add(8);
			alTeddyPos.add(12);
			alCollectType.add(8);
			alTeddyPos.add(34);
			alCollectType.add(8);
			alTeddyPos.add(72);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 148:
			MODE=5;TSCORE=1050;TMOVES=29;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Single random goal with a target of 40.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?40:20);
			
			break;
		case 149:
			MODE=2;TSCORE=1100;TMOVES=32;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// j%2==0 keeps even columns 0, 2, 4 and so on.
					if(matrix[i][j]>0 && (j%2==0))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 150:
			// Three type-8 cells: 60, 35 and 11. The add order here is not row order, which only
			// affects how the indices pair up.
			MODE=4; TSCORE=450;TMOVES=23;
			alCollectType.add(8);
			alTeddyPos.add(60);
			alCollectType.add(8);
			alTeddyPos.add(35);
			alCollectType.add(8);
			alTeddyPos.add(11);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 151:
			MODE=7;TSCORE=500;TMOVES=29;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 8, 10 and 12.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?8:(i==1)?10:12);
			break;
		case 152:
			MODE=9;TSCORE=850;TMOVES=32;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 153:
			// Three type-9 cells: 22, 70 and 75.
			MODE=4; TSCORE=800;TMOVES=25;
			alCollectType.add(9);
			alTeddyPos.add(22);
			alCollectType.add(9);
			alTeddyPos.add(70);
			alCollectType.add(9);
			alTeddyPos.add(75);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 154:
			MODE=1;TSCORE=900;TTIME=41;
			break;
		case 155:
			MODE=8;TSCORE=1180;TMOVES=29;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 5 onward within columns 2 to 5.
					if(matrix[i][j]>0 && (i>4&&j>1&&j<6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;	
		
		case 156:
			MODE=2;TSCORE=700;TMOVES=39;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 5 onward.
					if(matrix[i][j]>0 && (j>4))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 157:
			MODE=5;TSCORE=1200;TMOVES=32;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?42:20);
			
			break;
		case 158:
			MODE=6;TSCORE=600;TMOVES=23;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// (i==0||i==1)?12:20 gives 12 for both goals.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0 ||i==1)?12:20);
			
			break;
		case 159:
			MODE=8;TSCORE=400;TMOVES=14;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Row 7 is a fixed index, not GamePage.row-1, so on a grid with fewer than 8
					// rows nothing matches and the target stays 0.
					if(matrix[i][j]>0 && (i==7))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 160:
			// Score-only: 450 points in 16 moves.
			MODE=0;TSCORE=450;TMOVES=16;
			break;
		case 161:
			MODE=0;TSCORE=555;TMOVES=15;
			break;
		case 162:
			MODE=2;TSCORE=200;TMOVES=38;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 2 to 5, the same band as level 88.
					if(matrix[i][j]>0 && (i>1&&i<6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 163:
			MODE=9;TSCORE=450;TMOVES=42;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 164:
			// Timed: 1250 points within a time budget of 37.
			MODE=1;TSCORE=1250;TTIME=37;
			break;
		case 165:
			MODE=1;TSCORE=750;TTIME=45;
			break;
		case 166:
			MODE=6;TSCORE=600;TMOVES=44;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 22 and 32.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?22:(i==1)?32:20);
			
			break;
		case 167:
			MODE=9;TSCORE=550;TMOVES=38;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0, alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 168:
			MODE=8;TSCORE=700;TMOVES=44;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0 && (i>5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 169:
			MODE=0;TSCORE=1050;TMOVES=30;
			break;
		case 170:
			MODE=2;TSCORE=500;TMOVES=41;
			alCollectType.add(6);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 0, 1 and 6 onward, without the extra parentheses used elsewhere.
					if(matrix[i][j]>0 && (j<2||j>5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 171:
			MODE=5;TSCORE=200;TMOVES=41;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// With one goal the loop runs once, giving a target of 47.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?47:(i==1)?32:20);
			
			break;
		case 172:
			MODE=1;TSCORE=890;TTIME=49;
			break;
		
		case 173:
			MODE=7;TSCORE=800;TMOVES=46;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 30, 32 and 36, within 46 moves.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?30:(i==1)?32:36);
			break;
		case 174:
			MODE=8;TSCORE=600;TMOVES=39;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 4 onward, limited to columns 0, 1 and 6 onward.
					if(matrix[i][j]>0 && (i>3&&(j<2||j>5)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 175:
			MODE=9;TSCORE=780;TMOVES=37;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 176:
			MODE=2;TSCORE=500;TMOVES=33;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 0 and 1 in any row, plus every column from row 5 down.
					if(matrix[i][j]>0 && ((j<2||i>4)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 177:
			MODE=0;TSCORE=1500;TMOVES=40;
			break;
		
		case 178:
			MODE=8;TSCORE=400;TMOVES=34;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Row 7 plus the first and last columns of every row. Cell (7,0) meets two
					// parts but is counted once.
					if(matrix[i][j]>0 && (i==7 || j==0 || j==GamePage.col-1))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 179:
			MODE=7;TSCORE=1100;TMOVES=49;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 40, 43 and 48, within 49 moves.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?40:(i==1)?43:48);
			break;
	
		case 180:
			// Timed: 2990 points within a time budget of 123.
			MODE=1;TSCORE=2990;TTIME=123;
			break;
	
		case 181:
			MODE=2;TSCORE=600;TMOVES=35;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0 && ((j>1&&j<6)))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 182:
			MODE=4; TSCORE=300;TMOVES=20;
			// Four type-9 cells: 20, 71, 65 and 25; the target is 4.
			alCollectType.add(9);
			alTeddyPos.add(20);
			alCollectType.add(9);
			alTeddyPos.add(71);
			alCollectType.add(9);
			alTeddyPos.add(65);
			alCollectType.add(9);
			alTeddyPos.add(25);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			break;
		case 183:
			MODE=5;TSCORE=500;TMOVES=30;
			for(int i=0;i<1;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// A single goal, so only the first target, 50, is added.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?50:(i==1)?34:33);
			
			break;
		case 184:
			MODE=2;TSCORE=300;TMOVES=39;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 2 to 4.
					if(matrix[i][j]>0 && (j>1&&j<5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 185:
			MODE=9;TSCORE=480;TMOVES=36;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 186:
			MODE=7;TSCORE=550;TMOVES=36;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 20, 14 and 33.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?20:(i==1)?14:33);
			break;
			
		case 187:
			MODE=2;TSCORE=650;TMOVES=43;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0 && (j>1&&j<6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 188:
			// Three type-9 cells: 63, 20 and 25.
			MODE=4; TSCORE=350;TMOVES=21;
			alCollectType.add(9);
			alTeddyPos.add(63);
			alCollectType.add(9);
			alTeddyPos.add(20);
			alCollectType.add(9);
			alTeddyPos.add(25);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 189:
			MODE=0;TSCORE=2500;TMOVES=54;
			break;
		case 190:
			MODE=1;TSCORE=1800;TTIME=91;
			break;
		case 191:
			MODE=6;TSCORE=500;TMOVES=30;
			for(int i=0;i<2;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);

			}
			// Targets are 20 and 34.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?20:(i==1)?34:33);
			
			break;
		case 192:
			MODE=2;TSCORE=450;TMOVES=29;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 6 onward plus row 3.
					if(matrix[i][j]>0 && (i>5||i==3))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 193:
			MODE=8;TSCORE=400;TMOVES=34;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0 && (i>5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 194:
			MODE=2;TSCORE=200;TMOVES=32;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Columns 1 to 6 inclusive.
					if(matrix[i][j]>0 && (j>=1&&j<=6))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 195:
			MODE=9;TSCORE=580;TMOVES=37;
			alCollectType.add(10);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					if(matrix[i][j]>0)
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		
		case 196:
			MODE=8;TSCORE=500;TMOVES=38;
			alCollectType.add(9);
			alCollectCrntSize.add(0);
			alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// Rows 5 onward; the >= includes row 5, unlike the i>5 scans.
					if(matrix[i][j]>0 && (i>=5))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
							alTeddyPos.add(i*10+j);
						}
				}
			}
			
			break;
		case 197:
			MODE=7;TSCORE=500;TMOVES=29;
			for(int i=0;i<3;i++)
				alCollectCrntSize.add(0);
			for(int i=0;i<alCollectCrntSize.size();i++)
			{
				int a=5/alCollectCrntSize.size();
				if(i==0)
				alCollectType.add(CandyLink.randomObj.nextInt(a)+1);
			else if(i==1)
				alCollectType.add(alCollectType.get(0)+2);
			else
				alCollectType.add(alCollectType.get(1)+1);
			}
			// Targets are 20, 24 and 28.
			for(int i=0;i<alCollectCrntSize.size();i++)
				alCollectTSize.add((i==0)?20:(i==1)?24:28);
			break;
		case 198:
			// Three type-9 cells: 40, 73 and 23.
			MODE=4; TSCORE=450;TMOVES=24;
			alCollectType.add(9);
			alTeddyPos.add(40);
			alCollectType.add(9);
			alTeddyPos.add(73);
			alCollectType.add(9);
			alTeddyPos.add(23);
			alCollectCrntSize.add(0);
			alCollectTSize.add(alTeddyPos.size());
			
			break;
		case 199:
			MODE=1;TSCORE=2000;TTIME=111;
			break;
		case 200:
			// Score-only: 4750 points in 63 moves.
			MODE=0;TSCORE=4750;TMOVES=63;
			break;
		case 201:
			MODE=1;TSCORE=3750;TTIME=150;
			break;
		case 202:
			// Timed: 5000 points within a time budget of 195.
			MODE=1;TSCORE=5000;TTIME=195;
			break;
		case 203:
			MODE=2;TSCORE=250;TMOVES=35;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// (j%6)+i==0 holds only when i is 0 and j is a multiple of 6, so it adds cells
					// (0,0) and (0,6) to level 4's row-1-or-column-2 rule.
					if(matrix[i][j]>0 && (i==1||j==2||(j%6)+i==0))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		case 204:
			MODE=2;TSCORE=450;TMOVES=47;
			 alCollectType.add(6);
			 alCollectCrntSize.add(0);
			 alCollectTSize.add(0);
			for(int i=0;i<GamePage.row;i++)
			{
				for(int j=0;j<GamePage.col;j++)
				{
					// i+j>3 covers everything past the line from (0,3) to (3,0). For example,
					// (2,2) and (0,4) match, while (0,3) and (0,0) do not, since they are in
					// neither row 1 nor column 2.
					if(matrix[i][j]>0 && (i==1||j==2||i+j>3))
						{
							alCollectTSize.set(0,alCollectTSize.get(0)+1);
						   alTeddyPos.add(i*10+j);
						}
					
				}
			}
							
			break;
		

		
		}

	}
	
	// loads the level layout; except for levels 0 and 4, filled cells get a random candy type 1..5
	public static void filldatainmatrix(int level) {
		// Points matrix at the array LevelMatrix returns for this level; the random fill below
		// writes into that array.
		matrix =LevelMatrix.getMatrix(level);
		// The row count comes from the outer length and the column count from the first row, so
		// the grid needs at least one row, and the loops assume each row is at least that long.
		GamePage.row = matrix.length;
		GamePage.col = matrix[0].length;

		// Levels 0 and 4 keep the loaded values unchanged, including the exact positive numbers
		// their goal scans test.
		if(level==0||level==4)  
		{
		}
		else
		{
			int random;
			for (int i = 0; i < GamePage.row; i++) {
				for (int j = 0; j < GamePage.col; j++) {
		
					// A positive layout value only marks the cell as playable and is overwritten.
					// The else branch turns any other value, negatives included, into 0.
					if (matrix[i][j] > 0) {
					
						// nextInt(5) yields 0..4, and adding 1 keeps 0 free to mean an empty cell;
						// a draw of 4 stores 5.
						random = CandyLink.randomObj.nextInt(5);

						matrix[i][j] = random+1;
						
					} else
						matrix[i][j] = 0;

				}
			}
		}
		
	}




	
	
}
