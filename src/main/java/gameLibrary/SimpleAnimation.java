/*
 * Plays a horizontal strip of totalFrame equal frames once. act adds elapsed time and steps to the
 * next frame whenever it reaches frameDuration. After the last frame the animation marks itself
 * finished, stops drawing and stays still until reset.
 */
package gameLibrary;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SimpleAnimation extends Actor {
	Texture texture;
	int texturecount = 0;
	float counter,frameduration = 0;
	boolean isFinished;
	int totalFrame;
	float startx, starty, objWidth, objHeight;
	public SimpleAnimation(Group stage, Texture texture,float frameDuration , int totalFrame,
			float startx, float starty, float objWidth, float objHeight) {
		this.texture = texture;
		this.frameduration = frameDuration;
		this.totalFrame = totalFrame;
		this.startx = startx;
		this.starty = starty;
		this.objWidth = objWidth;
		this.objHeight = objHeight;
		stage.addActor(this);
	}
	public void act(float dt) {
		if(!isFinished) {
		counter += dt;
		}
		if( counter>= frameduration) {
			texturecount++;
			counter = 0;
		}
		if(texturecount>=totalFrame) {
					isFinished = true;
					texturecount = 0;
					counter = 0;
				}
	}
	public void reset() {
		isFinished = false;
		texturecount = 0;
		counter = 0;
	}
	public void draw(Batch batch, float parentAlpha) {
		if(isFinished==false) {
			// Frame n samples columns starting at n times width/totalFrame, using integer
			// division; a 600-pixel strip with 6 frames draws frame 2 from x 200 to 300.
			batch.draw(texture, startx, starty, objWidth, objHeight, (texturecount*texture.getWidth()/totalFrame), 0, (texture.getWidth()/totalFrame), texture.getHeight(), false, false);
		}
	}
}
