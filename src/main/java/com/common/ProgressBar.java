/*
 * Draws a loading bar that grows from the left: setxy sets how many pixels are filled, and draw
 * shows that much of the texture.
 */
package com.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A loading bar: its texture is drawn over the first fill pixels of its width.
 */
public class ProgressBar extends Actor {
	private final Texture texture;
	private float fill;

	public ProgressBar(Group group, Texture texture, float x, float y, float w, float h) {
		this.texture = texture;
		setBounds(x, y, w, h);
		group.addActor(this);
	}

	public void setxy(float fill, float y) {
		// Clamping at the width keeps u2 = fill / width at most 1. With a width of 300 and a fill
		// of 150, the left half of the texture shows at its own scale, not squeezed into the bar.
		this.fill = Math.min(fill, getWidth());
		setY(y);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(texture, getX(), getY(), fill, getHeight(), 0, 1, fill / getWidth(), 0);
	}
}
