/*
 * Plays a TextureRegion animation as a scene2d actor that draws at its own stored position and
 * size instead of the actor's bounds. The constructor builds the Animation, sets its play mode and
 * adds the actor to the given group. act advances a private clock, and draw shows the frame for
 * that clock. Once a NORMAL animation ends the actor removes itself, while a LOOP animation
 * rewinds its clock to zero.
 */
package gameLibrary;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GameAnimation extends Actor {
    float startx;
    float starty;
    float objWidth;
    float objHeight;
    Animation<TextureRegion> anim;
    float animdelta;

    public GameAnimation(Group group, TextureRegion[] animationTexture, float animationFrameTime, Animation.PlayMode animationMode, float startx, float starty, float objsize_x, float objsize_y) {
        anim = new Animation<TextureRegion>(animationFrameTime, animationTexture);
        anim.setPlayMode(animationMode);
        this.startx = startx;
        this.starty = starty;
        this.objWidth = objsize_x;
        this.objHeight = objsize_y;
        group.addActor(this);
    }

    /**
     * Moves the drawing origin; GameImage.draw calls this to keep the animation over its image.
     */
    public void setpos(float startx, float starty) {
        this.startx = startx;
        this.starty = starty;
    }

    public void act(float delta) {
        // Advances by the global frame time, not the delta argument.
        animdelta += Gdx.graphics.getDeltaTime();
    }

    public void draw(Batch batch, float alpha) {
        if (anim.getKeyFrame(animdelta) != null && !anim.isAnimationFinished(animdelta) && Animation.PlayMode.NORMAL == anim.getPlayMode()) {
            batch.draw(anim.getKeyFrame(animdelta), startx, starty, objWidth, objHeight);
        } else if (anim.getKeyFrame(animdelta) != null && !anim.isAnimationFinished(animdelta) && Animation.PlayMode.LOOP == anim.getPlayMode()) {
            batch.draw(anim.getKeyFrame(animdelta), startx, starty, objWidth, objHeight);
        } else if (anim.isAnimationFinished(animdelta) && Animation.PlayMode.NORMAL == anim.getPlayMode()) {
            this.remove();
        } else if (anim.isAnimationFinished(animdelta) && Animation.PlayMode.LOOP == anim.getPlayMode()) {
            // isAnimationFinished depends only on elapsed time, so LOOP also reports finished
            // after one pass; resetting restarts at frame zero. Other play modes draw nothing.
            animdelta =0;
        }
    }

    public void removeAnimationObject() {
        this.remove();
    }
}
