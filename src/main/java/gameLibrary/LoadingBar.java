/*
 * An actor that draws a horizontal bar revealing a growing left part of its texture. setxy shifts
 * an internal x by counter from the start position, and setTextureSrc turns that offset into a
 * fraction of the bar width, capped at 1. That fraction sets both how many texture columns are
 * sampled (srcw) and how wide they are drawn (drawx). draw always renders at the starting corner
 * with the actor's current rotation and scale, so only the revealed width changes.
 */
package gameLibrary;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class LoadingBar extends Actor {
	Texture texture;
	int srcx, srcy, srcw, srch;
	public float startx, starty, x,y, rotation, sizex, sizey, scalex, scaley, drawx, drawy;
	float ratio;

	public LoadingBar(Group stage,Texture texture, float xx, float yy, float sizexx, float sizeyy)
	{
		this.texture = texture;
		this.x = xx;
		this.y = yy;
		this.sizex = sizexx;
		this.sizey = sizeyy;
		this.startx = xx;
		this.starty = yy;
		this.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		stage.addActor(this);
		this.setScale(1.0f);
		this.setRotation(0.0f);
		this.setSize(sizex, sizey);
		this.setOrigin(this.getWidth()/2, this.getHeight()/2);

		// The bar starts empty: srcw and drawx stay 0 until x moves past startx.
		srcw = 0;
		srch = texture.getHeight();
		drawx = 0;
		drawy = sizey;
		setTextureSrc();
		this.setPosition(xx, yy);
		this.setSize(sizexx, sizeyy);
	}
	public void changeSize(float sx, float sy) {
		
		sizex = sx;
		sizey = sy;
		drawy = sizey;
		this.setSize(sizex, sizey);
		
	}
	public void setxy(float counter) {
		 x = startx + counter;
		 this.setPosition(x, y);
		 setTextureSrc();
		
	}
	// Fill ratio from the offset to the start, capped at 1; sets the visible texture width.
	private void setTextureSrc() {
		
		// Example: startx 100, sizex 200 and counter 50 give x 150 and ratio 0.25, so a 400-pixel
		// texture samples 100 columns drawn 50 units wide.
		ratio = (x-startx)/sizex;
		if(ratio>=1.0f) {
			srcw = texture.getWidth();
			ratio = 1.0f;
			}
		else
			srcw = (int)(texture.getWidth()*ratio);
		drawx = sizex*ratio;
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
	}
	public float getRatio() {
		return ratio;
		
	}
	public void act(float dt) {
		super.act(dt);
		rotation = this.getRotation();
		scalex = this.getScaleX();
		scaley = this.getScaleY();
		setTextureSrc();
	}
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		batch.draw(texture, startx, starty, sizex/2,sizey/2, drawx, drawy, scalex, scaley,  rotation, srcx, srcy, srcw, srch, false, false);
		
	}
}
