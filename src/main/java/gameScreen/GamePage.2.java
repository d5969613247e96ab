package gameScreen;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;

import gameLibrary.BoardBorder;
import gameLibrary.GameImage;
import gameLibrary.GameMatrix;
import gameLibrary.GameObjects;
import gameLibrary.SpecialImage;
import java.util.ArrayList;

public class GamePage extends InputAdapter implements Screen  {

	public ArrayList<GameImage>alTotalObj;


	public static int row;
	public static int col;

	public static float gap;
	public static float block;
	public static float startx;
	public static float starty;

	public AssetManager manager;
	public int MOVES; 
	public int SCORE;
	public int TIME;


	public Image imgMovePanel;

	public Label labelTarget, labelScore,labelNumber;
	private static Label labelMoves,labelTime,labelCoin;


	private Image imgStar1,imgStar2,imgStar3;


	public ArrayList<String>alpos;


	Group groupCommon;
	Group groupCollectBefore;
	Group groupObject;
	Group groupCollectAfter;
	Group groupBooster;

	private void init() {
		GameMatrix.getMatrixThings(CandyLink.LEVEL);
		groupBooster.setTouchable(Touchable.disabled);
		labelNumber.setText("LVL " +(CandyLink.LEVEL+1));
		if (GameMatrix.MODE==1) {

			imgMovePanel=GameObjects.getImage(groupCommon,LoadingPage.strPkg+"ptime.png",480*0.067f,970f*0.8f,82f,16f, 1f, 1f, true, Touchable.disabled, "", manager);
		}else{
			imgMovePanel=GameObjects.getImage(groupCommon,LoadingPage.strPkg+"pmove.png",480*0.067f,970f*0.8f,82f,16f, 1f, 1f, true, Touchable.disabled, "", manager);
		}

		imgStar1 =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"sd1.png",240f,867*0.8f,24f*0.8f,24f*0.8f, 1f, 1f, true, Touchable.disabled, manager);
		imgStar2 =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"sd1.png",300f,867*0.8f,24f*0.8f,24f*0.8f, 1f, 1f, true, Touchable.disabled, manager);
		imgStar3 =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"sd1.png",336f,867*0.8f,24f*0.8f,24f*0.8f, 1f, 1f, true, Touchable.disabled, manager);


		block=54f;

		gap=0f/(col+1);
		
		startx=(480 - (col * block + (col+1) * gap )) / 2f;
		
		// boards with six or more rows are moved down to keep them on screen
		float ypos=row==6?block*0.46f+gap*0.46f*(row-5):(row>6?block*0.86f+gap*0.86f*(row-5):0);
		float boardHeight=row*block+(row+1)*gap;
		starty=boardHeight+(800-boardHeight)/2f-(gap+block)-ypos+block*0.6f;

		BoardBorder.border(GameMatrix.matrix, groupCommon, startx, starty, gap, block, manager);



		for (int i = 0; i < row ; i++) {
			for (int j = 0; j <col; j++) {
				if (GameMatrix.matrix[i][j]>0) {
					GameObjects.getImage(groupCommon,LoadingPage.strPkg+((i+j)%2==0?"dark":"light")+".png",startx+j*block+(j+1)*gap,starty-i*block-(i+1)*gap,block,block, 1f, 1f, true, Touchable.disabled,"behind",manager);
				}
			}
		}


		labelCoin.setText(""+CandyLink.COIN);
		labelScore.setText(""+SCORE);
		if (GameMatrix.MODE==0) {
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setPosition(480*0.45f, 732f);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTime.setVisible(false);
			labelMoves.setVisible(true);
			labelTarget.setVisible(true);
		}else if (GameMatrix.MODE==1) {
			TIME=GameMatrix.TTIME;
			labelTime.setText(""+TIME);
			labelTarget.setText(""+GameMatrix.TSCORE);
			labelTarget.setPosition(480*0.45f, 732f);

			labelMoves.setVisible(false);
			labelTime.setVisible(true);
			labelTarget.setVisible(true);
		}else if (GameMatrix.MODE==2) {
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);

			labelTarget.setVisible(false);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			Image img =GameObjects.getImage(groupCollectAfter,LoadingPage.strPkg+"choco.png",480*0.475f,732f,block*0.5f,block*0.5f, 1f, 1f, true, Touchable.disabled, manager);
			Label labelSpecial=GameObjects.getLabel(groupCollectAfter,""+(GameMatrix.alCollectTSize.get(0)-GameMatrix.alCollectCrntSize.get(0)),CandyLink.fontPlayCollect,Color.WHITE, 480*0.45f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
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


		}else if (GameMatrix.MODE==3) {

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
			Label labelSpecial=GameObjects.getLabel(groupCollectAfter,GameMatrix.alTeddyPos.size()+"",CandyLink.fontPlayCollect,Color.WHITE, 480*0.38f, 730.39996f, 60*0.8f, true, Touchable.disabled, false,Align.top);
			GameMatrix.alCollectImg.add(img);
			GameMatrix.alCollectLabel.add(labelSpecial);

			for (int i = 0; i < GameMatrix.alTeddyPos.size(); i++) {
				int pos=GameMatrix.alTeddyPos.get(i);
				int type=GameMatrix.alCollectType.get(i)-6;
				SpecialImage spImg=GameObjects.getSpecialMyImage(groupCollectBefore,pos/10, pos%10, type, LoadingPage.strPkg+"teddy"+type+".png",startx+pos%10*block+(pos%10+1)*gap,starty-pos/10*block-(pos/10+1)*gap,block*type,block*type, 1f,true,Touchable.disabled, manager);
				GameMatrix.alTeddyDetails.add(spImg);
				for (int j = 0; j < spImg.alpos.size(); j++) {
					int p=spImg.alpos.get(j);
					spImg.alhideimg.add(GameObjects.getImage(groupCollectBefore,LoadingPage.strPkg+"teddyhide.png",startx+p%10*block+(p%10+1)*gap,starty-p/10*block-(p/10+1)*gap,block,block, 1f, 1f, true, Touchable.disabled, manager));
				}
			}

		}else if (GameMatrix.MODE>4&&GameMatrix.MODE<8) {
			MOVES=GameMatrix.TMOVES;
			labelMoves.setText(""+MOVES);
			labelTarget.setText(""+GameMatrix.TSCORE);

			labelTarget.setVisible(true);
			labelTarget.setPosition(480*(GameMatrix.MODE==5?0.53f:(GameMatrix.MODE==6?0.56f:0.595f)), 732f);
			labelTime.setVisible(false);
			labelMoves.setVisible(true);

			if (GameMatrix.alCollectType.size()==1) {
				for (int i = 0; i < GameMatrix.alCollectType.size(); i++) {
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
				GameImage imgChocolate=GameObjects.getMyImage(groupCollectAfter,r, c, GameMatrix.matrix[r][c], false, LoadingPage.strPkg+"lock2.png",startx+c*block+(c+1)*gap,starty-r*block-(r+1)*gap,block,block, 1f, 1f,true,Touchable.enabled, manager);
				alChoco.add(imgChocolate);
			}

			GameMatrix.alCollectImgInner.add(alChoco);


		}
		else if (GameMatrix.MODE==9) {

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

		targetWork();
	}
	

}
