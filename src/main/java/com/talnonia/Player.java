package com.talnonia;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One Ludo piece. x and y are its board position without startx, defx and defy its yard slot, i
 * and j its cell, and step its index on its seat's path (-1 while in the yard).
 */
public class Player {
	public float x, y, defx, defy;
	public int i = -1, j = -1;
	public int step = -1;
	public boolean isActive, isFinished, isSizeScaleOnMore;
	public Image img;
	public Group group;
	public Parent parent;
	int index;

	public Player(float x, float y, int index, Parent parent) {
		this.x = defx = x;
		this.y = defy = y;
		this.index = index;
		this.parent = parent;
	}

	/**
	 * A tap moves the piece only on its own seat's human turn, when the last roll made it
	 * eligible.
	 */
	public void addMyListener() {
		img.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0 && parent == LudoPlayScreen.parentObj[LudoPlayScreen.TURN]
						&& LudoPlayScreen.isUser()
						&& (LudoPlayScreen.bbest[index] || LudoPlayScreen.bnonactive[index])) {
					playerTouchWork();
				}
				return false;
			}
		});
	}

	/**
	 * Makes the move for the current DICE: a yard piece enters its start cell on a 6, an active
	 * piece walks DICE cells along its seat's path.
	 */
	public void playerTouchWork() {
		for (Player p : parent.child) {
			if (p != null && !p.isFinished && p.img != null) {
				p.img.clearActions();
				p.img.setScale(p.isSizeScaleOnMore ? 0.75f : 1);
			}
		}
		parent.touch(Touchable.disabled);
		if (!isActive) {
			if (LudoPlayScreen.DICE == 6) {
				isActive = true;
				parent.CHILD_ACTIVE_NOW++;
				parent.moveParticular(this, path(), 0);
			}
		} else {
			parent.moveParticular(this, path(), LudoPlayScreen.DICE - 1);
		}
	}

	private java.util.ArrayList<Points> path() {
		return parent.type == 0 ? LudoPlayScreen.alplayer1Points
				: parent.type == 1 ? LudoPlayScreen.alplayer2Points
						: parent.type == 2 ? LudoPlayScreen.alplayer3Points : LudoPlayScreen.alplayer4Points;
	}

	@Override
	public String toString() {
		return "piece " + index + " of seat " + parent.type + " at step " + step;
	}
}
