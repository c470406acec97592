/*
 * Plays Sholo Guti on a board of 37 points joined by the lines in LINES. The static block turns
 * those lines into the point list, the neighbour steps and the three-point jumps once, and every
 * rule check then looks these lists up, with owner holding which side stands on each point. show
 * offers the two modes, basic draws the board, and taps go through tapPoint to move. move animates
 * a bead, then either keeps the turn for a further capture or calls changeTurn; in computer mode
 * both paths reach computerTurn, which plays side 2 after a delay.
 */
package com.velrenia.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.common.GameHundred;
import com.talnonia.BoardGameScreen;
import com.talnonia.GetActors;

import java.util.ArrayList;

/**
 * Sholo Guti, the sixteen-bead game for two sides: one person against the computer ("android")
 * or two people on one device ("normal"). Side 1 starts on the bottom, side 2 on the top.
 */
public class ScreenSholoMainPage extends BoardGameScreen {
	/** The board's lines, each a run of {row, column} points. */
	static final int[][][] LINES = {
			{ { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 } },
			{ { 1, 0 }, { 1, 1 }, { 1, 2 }, { 1, 3 }, { 1, 4 } },
			{ { 2, 0 }, { 2, 1 }, { 2, 2 }, { 2, 3 }, { 2, 4 } },
			{ { 3, 0 }, { 3, 1 }, { 3, 2 }, { 3, 3 }, { 3, 4 } },
			{ { 4, 0 }, { 4, 1 }, { 4, 2 }, { 4, 3 }, { 4, 4 } },
			{ { 0, 0 }, { 1, 0 }, { 2, 0 }, { 3, 0 }, { 4, 0 } },
			{ { 0, 1 }, { 1, 1 }, { 2, 1 }, { 3, 1 }, { 4, 1 } },
			{ { -2, 2 }, { -1, 2 }, { 0, 2 }, { 1, 2 }, { 2, 2 }, { 3, 2 }, { 4, 2 }, { 5, 2 }, { 6, 2 } },
			{ { 0, 3 }, { 1, 3 }, { 2, 3 }, { 3, 3 }, { 4, 3 } },
			{ { 0, 4 }, { 1, 4 }, { 2, 4 }, { 3, 4 }, { 4, 4 } },
			{ { 0, 0 }, { 1, 1 }, { 2, 2 }, { 3, 3 }, { 4, 4 } },
			{ { 0, 4 }, { 1, 3 }, { 2, 2 }, { 3, 1 }, { 4, 0 } },
			{ { 2, 0 }, { 1, 1 }, { 0, 2 }, { -1, 3 }, { -2, 4 } },
			{ { 2, 4 }, { 1, 3 }, { 0, 2 }, { -1, 1 }, { -2, 0 } },
			{ { 2, 0 }, { 3, 1 }, { 4, 2 }, { 5, 3 }, { 6, 4 } },
			{ { 2, 4 }, { 3, 3 }, { 4, 2 }, { 5, 1 }, { 6, 0 } },
			{ { -1, 1 }, { -1, 2 }, { -1, 3 } },
			{ { -2, 0 }, { -2, 2 }, { -2, 4 } },
			{ { 5, 1 }, { 5, 2 }, { 5, 3 } },
			{ { 6, 0 }, { 6, 2 }, { 6, 4 } } };

	/** The 37 points as {row, column}; a point's index is its place here. */
	static final ArrayList<int[]> points = new ArrayList<int[]>();
	/** {from, to} for each pair of neighbours, both ways. */
	static final ArrayList<int[]> steps = new ArrayList<int[]>();
	/** {from, over, to} for each capture along a line, both ways. */
	static final ArrayList<int[]> jumps = new ArrayList<int[]>();

	static {
		// Points are numbered in order of first appearance along LINES, so a shared point gets one
		// index. The 25 points of rows 0 to 4 plus the 12 on the two triangles give 37.
		for (int[][] line : LINES) {
			for (int k = 0; k < line.length; k++) {
				if (pointAt(line[k][0], line[k][1]) < 0) {
					points.add(line[k]);
				}
			}
		}
		for (int[][] line : LINES) {
			// Every consecutive pair on a line is a step both ways, and every run of three is a
			// jump both ways. The nine-point centre column therefore yields 8 step pairs and 7
			// jump pairs.
			for (int k = 0; k + 1 < line.length; k++) {
				int a = pointAt(line[k][0], line[k][1]), b = pointAt(line[k + 1][0], line[k + 1][1]);
				steps.add(new int[] { a, b });
				steps.add(new int[] { b, a });
				if (k + 2 < line.length) {
					int c = pointAt(line[k + 2][0], line[k + 2][1]);
					jumps.add(new int[] { a, b, c });
					jumps.add(new int[] { c, b, a });
				}
			}
		}
	}

	/** 0 for an empty point, else the side (1 or 2) whose bead stands there. */
	public static int[] owner;
	public static int TURN, selected = -1;
	public static boolean isAndroid, chain, isMoving, isOver;
	static Image[] imgBead;
	static Image imgOutline, imgTurn;
	static float gap;

	public ScreenSholoMainPage(AssetManager manager, Stage stage) {
		super(stage, manager);
	}

	static int pointAt(int row, int col) {
		// A linear search that returns -1 for a row and column that are not a point; the static
		// block uses this to find new points.
		for (int k = 0; k < points.size(); k++) {
			if (points.get(k)[0] == row && points.get(k)[1] == col) {
				return k;
			}
		}
		return -1;
	}

	static boolean isStep(int from, int to) {
		for (int[] s : steps) {
			if (s[0] == from && s[1] == to) {
				return true;
			}
		}
		return false;
	}

	/** The point jumped over when a bead on from captures by landing on to, or -1. */
	static int captured(int from, int to) {
		for (int[] j : jumps) {
			// For a bead on from, 3 - owner[from] is the opponent. For an empty from it is 3,
			// which no point holds, so no capture is found. The landing point must also be empty.
			if (j[0] == from && j[2] == to && owner[j[1]] == 3 - owner[from] && owner[to] == 0) {
				return j[1];
			}
		}
		return -1;
	}

	/** Every legal move of a side as {from, to, over}, over being -1 for a plain step. */
	static ArrayList<int[]> moves(int side, boolean capturesOnly) {
		ArrayList<int[]> list = new ArrayList<int[]>();
		// Each jump that starts on a bead of side and that captured accepts becomes {from, to,
		// over}. Note the field order differs from the jumps list's {from, over, to}.
		for (int[] j : jumps) {
			if (owner[j[0]] == side && captured(j[0], j[2]) >= 0) {
				list.add(new int[] { j[0], j[2], j[1] });
			}
		}
		if (!capturesOnly) {
			for (int[] s : steps) {
				if (owner[s[0]] == side && owner[s[1]] == 0) {
					list.add(new int[] { s[0], s[1], -1 });
				}
			}
		}
		return list;
	}

	static boolean canCapture(int from) {
		// Uses the side of the bead on from, so it answers for whichever side has just moved
		// there.
		for (int[] m : moves(owner[from], true)) {
			if (m[0] == from) {
				return true;
			}
		}
		return false;
	}

	/** Sets up the 16 beads of each side; side 1 moves first. */
	static void newBoard() {
		owner = new int[points.size()];
		for (int k = 0; k < points.size(); k++) {
			int row = points.get(k)[0];
			// Rows 3 to 6 hold side 1 and rows -2 to 1 hold side 2, 16 points each, which leaves
			// the five points of row 2 empty.
			owner[k] = row >= 3 ? 1 : row <= 1 ? 2 : 0;
		}
		TURN = 1;
		selected = -1;
		chain = false;
		isMoving = false;
		isOver = false;
	}

	/**
	 * The computer's move for TURN: a capture where there is one (by the chain's bead during a
	 * chain), else a random legal move; null when it has none.
	 */
	static int[] computerMove() {
		ArrayList<int[]> list = moves(TURN, true);
		// In a chain, only the bead that just captured may go on. move starts a chain only when
		// that bead can capture, so this list is not empty there.
		if (chain) {
			ArrayList<int[]> own = new ArrayList<int[]>();
			for (int[] m : list) {
				if (m[0] == selected) {
					own.add(m);
				}
			}
			list = own;
		} else if (list.isEmpty()) {
			list = moves(TURN, false);
		}
		return list.isEmpty() ? null : list.get(GameHundred.random.nextInt(list.size()));
	}

	float pointX(int k) {
		return GameHundred.width / 2 + (points.get(k)[1] - 2) * gap;
	}

	float pointY(int k) {
		// Row 2 sits at 46% of the height and rows grow downward, so side 1's rows 3 to 6 are
		// below the centre.
		return GameHundred.height * 0.46f - (points.get(k)[0] - 2) * gap;
	}

	@Override
	public void show() {
		if (GameHundred.gameObj.adObj != null) {
			GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
		}
		font = GetActors.getFont(LoadingScreen.strPkg + "font2.fnt", GameHundred.width * 0.002f);
		// gap fits 4 column gaps into 90% of the width and 8 row gaps into 78% of the height. On
		// 480 x 800 these give 108 and 78, so gap is 78.
		gap = Math.min(GameHundred.width * 0.9f / 4, GameHundred.height * 0.78f / 8);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "bgg.jpg", 0, 0, GameHundred.width,
				GameHundred.height, 1, 1, true, Touchable.disabled, manager);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "android.png", GameHundred.width * 0.3f,
				GameHundred.height * 0.55f, GameHundred.width * 0.4f, GameHundred.width * 0.2f, 1, true,
				Touchable.enabled, "android", manager);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "normal.png", GameHundred.width * 0.3f,
				GameHundred.height * 0.35f, GameHundred.width * 0.4f, GameHundred.width * 0.2f, 1, true,
				Touchable.enabled, "normal", manager);
		groupCommon.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Point circles are named "p" plus their index; any other named actor here is one
				// of the two mode buttons.
				final Actor actor = groupCommon.hit(x, y, true);
				if (pointer == 0 && actor != null && actor.getName() != null) {
					if (actor.getName().startsWith("p")) {
						tapPoint(Integer.parseInt(actor.getName().substring(1)));
					} else {
						if (!GameHundred.isSoundPause) {
							GameHundred.soundTouch.play();
						}
						isAndroid = "android".equals(actor.getName());
						// The group stays untouchable until basic sets childrenOnly, so a second
						// tap cannot start another game during the press animation.
						groupCommon.setTouchable(Touchable.disabled);
						actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										basic();
									}
								})));
					}
				}
				return false;
			}
		});
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		Gdx.input.setCatchBackKey(true);
	}

	/** Draws the board with both sides' beads for a new game in the chosen mode. */
	public void basic() {
		newBoard();
		groupCommon.clearChildren();
		groupCommon.setTouchable(Touchable.childrenOnly);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "bgg.jpg", 0, 0, GameHundred.width,
				GameHundred.height, 1, 1, true, Touchable.disabled, manager);
		float thick = gap * 0.06f;
		for (int[][] line : LINES) {
			for (int k = 0; k + 1 < line.length; k++) {
				int a = pointAt(line[k][0], line[k][1]), b = pointAt(line[k + 1][0], line[k + 1][1]);
				float dx = pointX(b) - pointX(a), dy = pointY(b) - pointY(a);
				// Each segment is an image as long as the distance between its two points, rotated
				// about its left-middle by atan2(dy, dx); a horizontal step has rotation 0.
				Image img = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "line.png",
						pointX(a), pointY(a) - thick / 2, (float) Math.sqrt(dx * dx + dy * dy), thick, 1,
						1, true, Touchable.disabled, manager);
				img.setOrigin(0, thick / 2);
				img.setRotation((float) Math.toDegrees(Math.atan2(dy, dx)));
			}
		}
		float size = gap * 0.5f;
		imgBead = new Image[points.size()];
		for (int k = 0; k < points.size(); k++) {
			// The circles take taps. The beads drawn later take none, so a tap on a bead hits the
			// circle under it and names its point.
			GetActors.getImage(groupCommon, LoadingScreen.strPkg + "circle.png", pointX(k) - size / 2,
					pointY(k) - size / 2, size, size, 1, true, Touchable.enabled, "p" + k, manager);
		}
		// The outline is added before the beads so that a bead covers its middle. At 1.3 times the
		// circle size, against 0.9 for a bead, a ring stays visible.
		imgOutline = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "outline.png", 0, 0,
				size * 1.3f, size * 1.3f, 1, 1, false, Touchable.disabled, manager);
		for (int k = 0; k < points.size(); k++) {
			if (owner[k] != 0) {
				imgBead[k] = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "obj.png",
						owner[k] == 1 ? Color.WHITE : Color.ORANGE, pointX(k) - size * 0.45f,
						pointY(k) - size * 0.45f, size * 0.9f, size * 0.9f, 1, true, Touchable.disabled,
						null, manager);
			}
		}
		imgTurn = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "user1.png",
				GameHundred.width * 0.42f, GameHundred.height * 0.89f, GameHundred.width * 0.16f,
				GameHundred.width * 0.16f, 1, 1, true, Touchable.disabled, manager);
	}

	/** A tap on point k: chooses a bead of the side in turn, or moves the chosen bead there. */
	void tapPoint(int k) {
		// Taps are ignored once the game is over, while a bead moves, while a computer move is
		// pending, and on the computer's side.
		if (isOver || isMoving || (isAndroid && TURN == 2)) {
			return;
		}
		if (owner[k] == TURN) {
			if (!chain) {
				selected = k;
				imgOutline.setPosition(pointX(k) - imgOutline.getWidth() / 2,
						pointY(k) - imgOutline.getHeight() / 2);
				imgOutline.setVisible(true);
			}
		} else if (selected >= 0 && owner[k] == 0) {
			int over = captured(selected, k);
			// A capture is always allowed. A plain step is allowed only outside a chain and only
			// to a neighbour of the chosen bead.
			if (over >= 0 || (!chain && isStep(selected, k))) {
				move(selected, k, over);
			}
		}
	}

	/** Moves the bead on from to to, taking the bead on over when over is not -1. */
	void move(int from, final int to, int over) {
		isMoving = true;
		if (!GameHundred.isSoundPause) {
			GameHundred.soundTouch.play();
		}
		// owner and imgBead are updated before the animation, so rule checks already see the new
		// board while the bead is still sliding.
		owner[to] = owner[from];
		owner[from] = 0;
		imgBead[to] = imgBead[from];
		imgBead[from] = null;
		imgOutline.setVisible(false);
		if (over >= 0) {
			owner[over] = 0;
			imgBead[over].addAction(sequence(fadeOut(0.2f), removeActor()));
			imgBead[over] = null;
			if (!GameHundred.isSoundPause) {
				GameHundred.soundCut.play();
			}
		}
		// This is decided after the captured bead is cleared from owner. Only a capture can lead
		// to another, and only by the same bead from its new point.
		final boolean again = over >= 0 && canCapture(to);
		imgBead[to].addAction(sequence(moveTo(pointX(to) - imgBead[to].getWidth() / 2,
				pointY(to) - imgBead[to].getHeight() / 2, 0.25f), Actions.run(new Runnable() {
					@Override
					public void run() {
						// isMoving is cleared before computerTurn, which sets it again for the
						// computer side. For a human, the outline marks the bead that must capture
						// again.
						isMoving = false;
						if (again) {
							chain = true;
							selected = to;
							imgOutline.setPosition(pointX(to) - imgOutline.getWidth() / 2,
									pointY(to) - imgOutline.getHeight() / 2);
							imgOutline.setVisible(true);
							computerTurn();
						} else {
							changeTurn();
						}
					}
				})));
	}

	/** Passes the turn, or ends the game when the next side has no bead or no move left. */
	void changeTurn() {
		chain = false;
		selected = -1;
		TURN = 3 - TURN;
		// A side with no bead has no move either, so this one test ends the game in both cases and
		// names the side that just moved as the winner.
		if (moves(TURN, false).isEmpty()) {
			isOver = true;
			passWork(3 - TURN);
			return;
		}
		imgTurn.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(LoadingScreen.strPkg
				+ (TURN == 1 ? "user1" : isAndroid ? "robot" : "user2") + ".png", manager))));
		// Since this side has a move, computerMove will return one whenever computerTurn plays
		// here.
		computerTurn();
	}

	/** Against the computer, it plays side 2 after a short delay. */
	void computerTurn() {
		if (isAndroid && TURN == 2) {
			isMoving = true;
			groupCommon.addAction(sequence(delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					int[] m = computerMove();
					move(m[0], m[1], m[2]);
				}
			})));
		}
	}

	static String sideName(int side) {
		return side == 1 ? (isAndroid ? "you" : "user 1") : (isAndroid ? "com" : "user 2");
	}

	void passWork(int winner) {
		passWork(winner == 1 ? "user1" : isAndroid ? "robot" : "user2", sideName(winner) + " won");
	}
}
