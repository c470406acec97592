/*
 * Wraps a ParticleEffect as an actor that takes no taps: moving the actor moves the effect, act
 * steps it, and draw renders it with the stage's batch.
 */
package com.talnonia;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that plays a libGDX particle effect at its position, once or, with loop, again each
 * time it completes.
 */
public class MyParticle extends Actor {
	private final ParticleEffect effect = new ParticleEffect();
	private final boolean loop;

	public MyParticle(boolean loop) {
		this.loop = loop;
		setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
	}

	public void load(FileHandle effectFile, FileHandle imagesDir) {
		effect.load(effectFile, imagesDir);
	}

	public void scaleEffect(float scale) {
		effect.scaleEffect(scale);
	}

	public void start() {
		effect.start();
	}

	@Override
	protected void positionChanged() {
		// scene2d calls this on every position change, so the effect follows setPosition as well
		// as move actions.
		effect.setPosition(getX(), getY());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		if (loop && effect.isComplete()) {
			// reset(false) restarts the effect without undoing the scale set by scaleEffect.
			effect.reset(false);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}
}
