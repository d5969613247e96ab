/*
 * A scene2d Image tied to a grid cell (i, j) with a value, which can own a looping GameAnimation
 * that follows it. makeAnimation creates the animation in a given group. Each time the image
 * draws, draw moves the animation over it. updateAnimGroup places the animation just after the
 * image among the parent's children so it draws on top, and remove takes the animation away with
 * the image. Object images draw only while their y is below GamePage.starty plus half a block;
 * other images always draw.
 */
package gameLibrary;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import gameScreen.GamePage;

public class GameImage extends Image {
    public int i;
    public int j;
    public int value;
    public boolean isObject;
    public int special = -1;
    public GameAnimation animation;
    boolean ischoco;

    public GameImage(Texture texture, int i, int j, int value, boolean isObject) {
        super(texture);
        this.i = i;
        this.j = j;
        this.value = value;
        this.isObject = isObject;
    }

    public GameImage(Sprite sprite, int i, int j, int value, boolean isObject) {
        super(sprite);
        this.i = i;
        this.j = j;
        this.value = value;
        this.isObject = isObject;
    }

    private boolean isCol;
    /**
     * Horizontal animations are 1.2 by 0.6 of the image size, column ones 0.6 by 1.4, looping at
     * 0.3 s per frame; isCol is kept to pick offsets in draw.
     */
    public GameAnimation makeAnimation(Group group, TextureRegion[] animationFrames, boolean isCol) {

        this.isCol=isCol;

        if (!isCol) {
            animation = new GameAnimation(group, animationFrames, 0.3f, Animation.PlayMode.LOOP, getX(), getY(), getWidth() * 1.2f, getHeight() * 0.6f);
        } else {
            animation = new GameAnimation(group, animationFrames, 0.3f, Animation.PlayMode.LOOP, getX(), getY(), getWidth() * 0.6f, getHeight() * 1.4f);
        }

        return animation;
    }

    @Override
    public boolean remove() {
        if (animation != null) animation.remove();
        return super.remove();
    }

    public void updateAnimGroup() {
        if (animation != null) {
            // Needs the image to have a parent; the animation is moved right after it in draw
            // order.
            this.getParent().addActorAfter(this, animation);

            System.out.println(" updated animation group "+this);
        }
    }

    public void draw(Batch batch, float alpha) {
        // Object images above the threshold line neither draw nor move their animation, which
        // stays at its last position.
        if (getY() < (GamePage.starty + GamePage.block / 2.0f) && isObject) {
            super.draw(batch, alpha);
            if (animation != null) {
                // Offsets centre the animation: for a 100 by 100 image the horizontal strip spans
                // x-10 to x+110 and y+20 to y+80, the column case x+20 to x+80 and y-20 to y+120.
                if(!isCol)animation.setpos(getX() - 0.1f * getWidth(),   getY() + 0.2f * getHeight());
                else animation.setpos(getX() + 0.2f * getWidth(),   getY() - 0.2f * getHeight());
            }
        } else if (!isObject) super.draw(batch, alpha);

    }

    @Override
    public String toString() {
        return "[" + i + "," + j + "]," + value + "," + getScaleX() + " size " + getWidth();
    }
}
