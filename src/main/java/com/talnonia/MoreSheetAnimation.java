/*
 * Plays a run of texture regions at a position set by setpos, which also restarts the clock, and
 * draws nothing once the run has ended.
 */
package com.talnonia;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * An animation made of several textures, played in its play mode from the start each time it is
 * moved with setpos.
 */
public class MoreSheetAnimation extends Actor {
	private final Animation<TextureRegion> animation;
	private float stateTime;

	public MoreSheetAnimation(Group group, TextureRegion[] regions, float frameDuration,
			Animation.PlayMode mode, float x, float y, float w, float h) {
		animation = new Animation<TextureRegion>(frameDuration, regions);
		animation.setPlayMode(mode);
		setBounds(x, y, w, h);
		group.addActor(this);
	}

	public void setpos(float x, float y) {
		setPosition(x, y);
		stateTime = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// isAnimationFinished counts frames from stateTime alone. With 4 regions at 0.1 s each,
		// the actor goes blank after 0.4 s until setpos resets it.
		if (!animation.isAnimationFinished(stateTime)) {
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
			batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getWidth(), getHeight());
		}
	}
}
