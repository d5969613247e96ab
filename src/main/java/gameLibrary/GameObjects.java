/*
 * Static factory helpers that build scene2d actors from textures held in an AssetManager. Each one
 * sets position, size, a centered origin, scale, visibility and touchability, adds the actor to
 * the given Group or Stage, and returns it. Every texture comes through getAssetTexture, which
 * fetches an already loaded Texture and switches it to linear filtering, so the asset must be
 * loaded in the manager before any factory call. The overloads differ only in extra settings:
 * flipping through a Sprite, a name, a tint, a rotation, or the grid values passed on to GameImage
 * and SpecialImage. Labels are built the same way, and getFont loads a scaled BitmapFont from an
 * internal file.
 */
package gameLibrary;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.candysmash.pop.candylink.sweetcandy.CandyLink;

public class GameObjects {
	public static Image getImage(Group stage, String path,
			float x, float y, float fwidth, float fheight, float sscalex, float sscaley, boolean svisible, Touchable btouch, AssetManager manager) {
		Image simage = new Image(getAssetTexture(path,manager));
		simage.setPosition(x, y);
		simage.setSize(fwidth, fheight);
		// The origin is set after setSize so it lands at the center of the final size, and scale
		// or rotation then act around the middle of the image rather than its lower-left corner;
		// reversing these two steps would center the origin on the texture's own pixel size
		// instead.
		simage.setOrigin(simage.getWidth()/2, simage.getHeight()/2);
		simage.setScale(sscalex, sscaley);
		simage.setVisible(svisible);
		simage.setTouchable(btouch);
		stage.addActor(simage);
		return simage;
	}
	/**
	 * The texture is wrapped in a Sprite because a Texture alone holds no flip state; the Image
	 * draws that sprite, so the picture is mirrored while the actor's bounds stay the same.
	 */
	public static Image getImage(Group stage, String path,  
			float x, float y, float fwidth, float fheight, float sscalex, float sscaley, boolean svisible, Touchable btouch, AssetManager manager, boolean flipx , boolean flipy) {
		Texture texture = getAssetTexture(path,manager);
		Sprite asprite = new Sprite(texture);
		asprite.setFlip(flipx, flipy);
		Image simage = new Image(asprite);
		simage.setPosition(x, y); 
		simage.setSize(fwidth, fheight);
		simage.setOrigin(simage.getWidth()/2, simage.getHeight()/2);
		simage.setScale(sscalex, sscaley);
		simage.setVisible(svisible);
		simage.setTouchable(btouch);
		stage.addActor(simage);
		return simage;
	}
	/**
	 * Takes one scale value s for both axes, and sets a name so the actor can later be found by
	 * name on its parent Group.
	 */
	public static Image getImage(Group stage, String path,  
			float x, float y, float fwidth, float fheight, float s,boolean svisible, Touchable btouch, String name, AssetManager manager) {
		Image simage = new Image(getAssetTexture(path, manager));
		simage.setPosition(x, y);
		simage.setSize(fwidth, fheight);
		simage.setOrigin(simage.getWidth()/2, simage.getHeight()/2);
		simage.setScale(s);
		simage.setVisible(svisible);
		simage.setTouchable(btouch);
		simage.setName(name);
		stage.addActor(simage);
		return simage;
	}
	public static Image getImage(Group stage, String path,  
			float x, float y, float fwidth, float fheight, float sscalex, float sscaley, boolean svisible, Touchable btouch, String name, AssetManager manager) {
		Image simage = new Image(getAssetTexture(path,manager));
		simage.setPosition(x, y);
		simage.setSize(fwidth, fheight);
		simage.setOrigin(simage.getWidth()/2, simage.getHeight()/2);
		simage.setScale(sscalex, sscaley);
		simage.setVisible(svisible);
		simage.setTouchable(btouch);
		simage.setName(name);
		stage.addActor(simage);
		return simage;
	}
	public static Image getImage(Group stage, String path, Color color,  
			float x, float y, float fwidth, float fheight, float sscalex, float sscaley, boolean svisible, Touchable btouch, String name, AssetManager manager) {
		Image simage = new Image(getAssetTexture(path,manager));
		simage.setPosition(x, y);
		// The color tints the image when it is drawn by multiplying the texture colors, so white
		// leaves the texture unchanged.
		simage.setColor(color);
		simage.setSize(fwidth, fheight);
		simage.setOrigin(simage.getWidth()/2, simage.getHeight()/2);
		simage.setScale(sscalex, sscaley);
		simage.setVisible(svisible);
		simage.setTouchable(btouch);
		simage.setName(name);
		stage.addActor(simage);
		return simage;
	}
	/**
	 * Same steps as the first overload, but the actor is added to a Stage, which places it in the
	 * stage's root group.
	 */
	public static Image getImage(Stage stage, String path,  
			float x, float y, float fwidth, float fheight, float sscalex, float sscaley, boolean svisible, Touchable btouch, AssetManager manager) {
		Image simage = new Image(getAssetTexture(path, manager));
		simage.setPosition(x, y);
		simage.setSize(fwidth, fheight);
		simage.setOrigin(simage.getWidth()/2, simage.getHeight()/2);
		simage.setScale(sscalex, sscaley);
		simage.setVisible(svisible);
		simage.setTouchable(btouch);
		stage.addActor(simage);
		return simage;
	}
	public static GameImage getMyImage(Group stage, int i,int j, int v, boolean r, String path,
			float x, float y, float width, float height, float scalex, float scaley, boolean visible, Touchable touch, AssetManager manager) {
		// i, j, v and r are passed unchanged to the GameImage constructor; the rest of the setup
		// matches getImage.
		GameImage img = new GameImage(getAssetTexture(path, manager),i,j,v,r);
		img.setPosition(x, y);
		img.setSize(width, height);
		img.setOrigin(img.getWidth()/2, img.getHeight()/2);
		img.setScale(scalex, scaley);
		img.setVisible(visible);
		img.setTouchable(touch);
		stage.addActor(img);
		return img;
	}
	public static GameImage getMyImage(Group stage, int i,int j, int v, boolean r, String path,
			float x, float y, float width, float height, float scalex, float scaley, boolean visible, Touchable touch, AssetManager manager, int r2) {
		GameImage img = new GameImage(getAssetTexture(path, manager),i,j,v,r);
		// Rotation is in degrees and is stored now, but it is applied around the origin, which is
		// centered a few lines below, so the image turns about its middle.
		img.setRotation(r2);
		img.setPosition(x, y); 
		img.setSize(width, height);
		img.setOrigin(img.getWidth()/2, img.getHeight()/2);
		img.setScale(scalex, scaley);
		img.setVisible(visible);
		img.setTouchable(touch);
		stage.addActor(img);
		return img;
	}
	
	public static SpecialImage getSpecialMyImage(Group stage, int i,int j, int v, String path,
			float x, float y, float width, float height, float scale, boolean visible, Touchable touch, AssetManager manager) {
		// Unlike getMyImage, this takes one scale for both axes and no boolean flag, and hands
		// only i, j and v to SpecialImage.
		SpecialImage img = new SpecialImage(getAssetTexture(path, manager),i,j,v);
		img.setPosition(x, y); 
		img.setSize(width, height);
		img.setOrigin(img.getWidth()/2, img.getHeight()/2);
		img.setScale(scale, scale);
		img.setVisible(visible);
		img.setTouchable(touch);
		stage.addActor(img);
		return img;
	}
	
	public static GameImage getMyImage(Group stage, int i,int j, int v, boolean r, String path,
			float x, float y, float width, float height, float scalex, float scaley, boolean visible, Touchable touch, AssetManager manager, boolean flipx,boolean flipy, int r2 ) {
		Texture texture = getAssetTexture(path, manager);
		Sprite asprite = new Sprite(texture);
		// Here r2 turns the Sprite itself, together with the flip, while the actor's own rotation
		// stays at its default.
		asprite.rotate(r2);
		asprite.setFlip(flipx, flipy);
		GameImage img = new GameImage(asprite, i,j,v,r);
		img.setPosition(x, y); 
		img.setSize(width, height);
		img.setOrigin(img.getWidth()/2, img.getHeight()/2);
		img.setScale(scalex, scaley);
		img.setVisible(visible);
		img.setTouchable(touch);
		stage.addActor(img);
		return img;
	}
	
	public static Label getLabel(Group stage, String contenttxt, BitmapFont bfont, Color font_color, float x, float y,
			float lwidth, boolean toggle, Touchable txable, boolean sWrap, int alignment) {
		// Each call makes a new LabelStyle around the shared font, so the style object is not
		// shared between labels, even though the font is.
		Label llabel = new Label(contenttxt, new Label.LabelStyle(bfont, font_color));
		llabel.setPosition(x, y);
		// Width and height are both set to lwidth, so the label's bounds are a square lwidth on a
		// side; with wrapping on, text breaks at that width.
		llabel.setSize(lwidth, lwidth);
		llabel.setOrigin(llabel.getWidth()/2, llabel.getHeight()/2);
		llabel.setVisible(toggle);
		llabel.setTouchable(txable);
		llabel.setWrap(sWrap);
		llabel.setAlignment(alignment);
		stage.addActor(llabel);
		return llabel;
	}
	public static Container<Label> getLabelWithContainer(Group stage, String contenttxt, BitmapFont bfont,
			Color font_color, float x, float y, float lwidth, boolean toggle, Touchable txable, boolean sWrap,
			int alignment) {
		Label llabel = new Label(contenttxt, new Label.LabelStyle(bfont, font_color));
		Container<Label> con = new Container<Label>(llabel);
		// With transform enabled, the container applies its own scale and rotation to the label
		// when drawing, so the text can be scaled or rotated through the container; a Group with
		// transform off ignores those settings.
		con.setTransform(true);
		con.setPosition(x, y);
		con.setSize(lwidth, lwidth);
		con.setOrigin(con.getWidth()/2, con.getHeight()/2);
		con.setVisible(toggle);
		con.setTouchable(txable);
		// Wrap and alignment go on the inner label, while position, size, visibility and
		// touchability go on the container.
		llabel.setWrap(sWrap);
		llabel.setAlignment(alignment);
		stage.addActor(con);
		return con;
	}
	/**
	 * Works like the two-argument version, but reads the manager from the static
	 * CandyLink.gameObj, so that object must exist and hold the loaded asset.
	 */
	public static Texture getAssetTexture(String path) {
		Texture texture = CandyLink.gameObj.manager.get(path,Texture.class);
		// The filter is set on the shared Texture, so it applies to every actor drawing that
		// texture, not just the one being built.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	public static Texture getAssetTexture(String path, AssetManager manager) {
		Texture texture = manager.get(path, Texture.class);
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	public static BitmapFont getFont(String fontname, float scale) {
		// Each call loads a new BitmapFont from an internal file; the caller owns it and must
		// dispose of it.
		BitmapFont font = new BitmapFont(Gdx.files.internal(fontname));
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The scale lives in the font data, so every label using this font draws at it; for
		// example, 2 draws glyphs at twice their size.
		font.getData().setScale(scale, scale);
		return font;
	}

}
