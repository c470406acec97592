/*
 * Plays a strip of equal frames cut from one texture as a stage actor. act advances the clock and,
 * for a one-shot animation, hides the actor once its last frame has passed.
 */
package com.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.talnonia.GetActors;

/**
 * An animation from one sheet of frames in a row. It plays from the start on each reset(); played
 * once, it hides itself when it ends.
 */
public class SingleSheetAnimation extends Actor {
	private final Animation<TextureRegion> animation;
	private final boolean loop;
	private float stateTime;

	public SingleSheetAnimation(Group group, String path, float frameDuration, int frames, float x,
			float y, float w, float h, boolean visible, boolean loop) {
		Texture sheet = GetActors.getAssetTexture(path);
		// Frame width is the sheet width divided by frames, rounded down, so a 600-pixel sheet
		// with 6 frames gives 100-pixel frames. Only the first row of the split is used.
		animation = new Animation<TextureRegion>(frameDuration,
				TextureRegion.split(sheet, sheet.getWidth() / frames, sheet.getHeight())[0]);
		animation.setPlayMode(loop ? Animation.PlayMode.LOOP : Animation.PlayMode.NORMAL);
		this.loop = loop;
		setBounds(x, y, w, h);
		setVisible(visible);
		group.addActor(this);
	}

	public void reset() {
		stateTime = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The clock keeps running while the actor is hidden. A one-shot animation must therefore
		// be reset before it is shown again, or the next act finds it finished and hides it.
		stateTime += delta;
		if (!loop && isVisible() && animation.isAnimationFinished(stateTime)) {
			setVisible(false);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getWidth(), getHeight());
	}
}
