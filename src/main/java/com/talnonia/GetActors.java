/*
 * Creates images, labels, fonts and particle actors with one call each. Textures come from an
 * AssetManager, either the one passed in or GameHundred.gameObj.manager, and must already be
 * loaded there. The image overloads build on each other: the name and color variants call the
 * plain form first and then set their extra property. Bounds, scale, visibility and touchability
 * are therefore applied in the same order every time.
 */
package com.talnonia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.common.GameHundred;
import com.velrenia.screen.LoadingScreen;

/**
 * Builds the actors of every screen. Each one is added to the given group and returned; images
 * keep their origin at the bottom-left corner.
 */
public class GetActors {

	public static Image getImage(Group group, String path, float x, float y, float w, float h,
			float scaleX, float scaleY, boolean visible, Touchable touchable, AssetManager manager) {
		// AssetManager.get throws when the path was not loaded, so every texture a screen uses has
		// to be loaded before the screen builds its actors.
		Image img = new Image(getAssetTexture(path, manager));
		img.setBounds(x, y, w, h);
		// Scale is applied about the origin, which Image leaves at the bottom-left corner, so a
		// 0.95 press scale shrinks the image toward that corner.
		img.setScale(scaleX, scaleY);
		img.setVisible(visible);
		img.setTouchable(touchable);
		group.addActor(img);
		return img;
	}

	public static Image getImage(Group group, String path, float x, float y, float w, float h,
			float scaleX, float scaleY, boolean visible, Touchable touchable) {
		return getImage(group, path, x, y, w, h, scaleX, scaleY, visible, touchable,
				GameHundred.gameObj.manager);
	}

	public static Image getImage(Group group, String path, float x, float y, float w, float h,
			float scaleX, float scaleY, boolean visible, Touchable touchable, AssetManager manager,
			String name, Object userObject) {
		Image img = getImage(group, path, x, y, w, h, scaleX, scaleY, visible, touchable, manager);
		// The name is what screen listeners test after a hit, such as "dice", "home" or "p12".
		img.setName(name);
		img.setUserObject(userObject);
		return img;
	}

	public static Image getImage(Group group, String path, float x, float y, float w, float h,
			float scale, boolean visible, Touchable touchable, String name, AssetManager manager) {
		Image img = getImage(group, path, x, y, w, h, scale, scale, visible, touchable, manager);
		img.setName(name);
		return img;
	}

	public static Image getImage(Group group, String path, Color color, float x, float y, float w,
			float h, float scale, boolean visible, Touchable touchable, String name,
			AssetManager manager) {
		Image img = getImage(group, path, x, y, w, h, scale, visible, touchable, name, manager);
		img.setColor(color);
		return img;
	}

	public static Label getLabel(Group group, String text, BitmapFont font, Color color, float x,
			float y, float w, float h, boolean visible, Touchable touchable, boolean wrap, int align) {
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setBounds(x, y, w, h);
		label.setVisible(visible);
		label.setTouchable(touchable);
		label.setWrap(wrap);
		label.setAlignment(align);
		group.addActor(label);
		return label;
	}

	public static Label getLabel(Group group, String text, BitmapFont font, Color color, float x,
			float y, float w, int align, boolean visible, Touchable touchable) {
		// The width is passed as the height too, so this label is square, and wrapping is off.
		return getLabel(group, text, font, color, x, y, w, w, visible, touchable, false, align);
	}

	public static BitmapFont getFont(String path, float scale) {
		BitmapFont font = new BitmapFont(Gdx.files.internal(path));
		// The scale goes into the font data, so every label built with this font shares it. A
		// scale of width * 0.002 on a 480-pixel screen gives 0.96.
		font.getData().setScale(scale);
		// Linear filtering smooths the glyph texture when the scale is not 1.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		return font;
	}

	public static Texture getAssetTexture(String path, AssetManager manager) {
		return manager.get(path, Texture.class);
	}

	public static Texture getAssetTexture(String path) {
		return getAssetTexture(path, GameHundred.gameObj.manager);
	}

	public static MyParticle getMyParticle(Group group, String effect, String imagesDir, float x,
			float y, float scale, boolean loop) {
		MyParticle particle = new MyParticle(loop);
		// The effect and its image folder are loaded first, because scaleEffect and setPosition
		// act on the emitters that load creates.
		particle.load(Gdx.files.internal(effect), Gdx.files.internal(imagesDir));
		particle.setPosition(x, y);
		particle.scaleEffect(scale);
		particle.start();
		group.addActor(particle);
		return particle;
	}

	/** A one-shot effect from the Ludo folder, such as "circle1" or "newpass". */
	public static MyParticle getStartParticle(String name, Group group, float x, float y,
			float scale) {
		return getMyParticle(group, LoadingScreen.strPkg + name, LoadingScreen.strPkg, x, y, scale,
				false);
	}
}
