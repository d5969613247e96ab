/*
 * An Image that carries grid coordinates i and j and a value, and precomputes in alpos the cells
 * it covers, for value up to 3 rows.
 */
package gameLibrary;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class SpecialImage extends Image{
	public int i,j,value;
	public ArrayList<Integer> alpos;
	public ArrayList<Image> alhideimg;

	public SpecialImage(Texture texture, int i,int j, int value) {
		super(texture);
		this.i = i;
		this.j = j;
		this.value = value;
		alpos = new ArrayList<Integer>();
		alhideimg = new ArrayList<Image>();
		// Grid cells covered by this image, encoded as row*10+column
		for(int a=0;a<value;a++) {
			// Example: i 5, j 2 and value 2 give 52, 42, 53 and 43; value 1 gives only 52, and
			// value 0 leaves the list empty.
			alpos.add(i*10+(j+a));
			if(value>1)
			alpos.add((i*10-10)+(j+a));
			if(value>2)
			alpos.add((i*10-20)+(j+a));
		}
	}
	public boolean remove() {
		
		return super.remove();
	}
		public void act(float dt) {
					super.act(dt);
					// The origin is re-centered every frame, so after any size change scale and
					// rotation still act about the image's center.
					setOrigin(getWidth()/2,getHeight()/2);

			}

		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
		}
		public String toString() {
			return "special [" + i + "," + j + "] = " + value + " alpos " + alpos;
		}
}
