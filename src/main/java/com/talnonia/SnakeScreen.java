/*
 * Runs Snakes and Ladders on a 10 x 10 board drawn as a square of the screen's width, centred
 * vertically. basic places each seat's token below square 1 and gives the turn to seat 0.
 * changeTurn shows the seat; for a computer seat it schedules roll, while a human seat rolls by
 * tapping the die. roll picks the number, updates position at once and queues the token's walk,
 * whose last action either ends the game through passWork or passes the turn.
 */
package com.talnonia;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.common.GameHundred;
import com.velrenia.screen.LoadingScreen;

/**
 * Snakes and Ladders for the seats that MainPage.snakeDialog sets up: GameHundred.TOTAL seats,
 * the first GameHundred.mu of them human, each with the face GameHundred.strSnake[seat].
 */
public class SnakeScreen extends BoardGameScreen {
	/** Each row is {foot, top}. */
	static final int[][] LADDERS = { { 4, 14 }, { 9, 31 }, { 21, 42 }, { 28, 84 }, { 51, 67 },
			{ 71, 91 }, { 80, 100 } };
	/** Each row is {head, tail}. */
	static final int[][] SNAKES = { { 17, 7 }, { 54, 34 }, { 62, 19 }, { 64, 60 }, { 87, 24 },
			{ 93, 73 }, { 95, 75 }, { 98, 79 } };

	public static int TURN, DICE;
	/** The square of each seat, 0 while off the board. */
	public static int[] position;
	public static boolean isMoving;
	static float block, starty;
	static Image[] imgToken;
	static Image imgDice, imgTurn;
	static Label labelTurn;

	public SnakeScreen(Stage stage, AssetManager manager) {
		super(stage, manager);
	}

	/** The square a token ends on after climbing a ladder or sliding down a snake. */
	static int jump(int square) {
		// Ladders are checked before snakes, but no square is in both tables. Landing on 28 gives
		// 84, and landing on 98 gives 79.
		for (int[] l : LADDERS) {
			if (l[0] == square) {
				return l[1];
			}
		}
		for (int[] s : SNAKES) {
			if (s[0] == square) {
				return s[1];
			}
		}
		return square;
	}

	/** The first GameHundred.mu seats are human. */
	static boolean isUser() {
		return TURN < GameHundred.mu;
	}

	static String seatName(int seat) {
		// A single human seat is "you" and a single computer seat is "com". Otherwise seats are
		// numbered within their kind, so with 4 seats and 2 humans, seat 2 is "com 1".
		return seat < GameHundred.mu ? (GameHundred.mu == 1 ? "you" : "user " + (seat + 1))
				: (GameHundred.TOTAL - GameHundred.mu == 1 ? "com" : "com " + (seat - GameHundred.mu + 1));
	}

	@Override
	public void show() {
		if (GameHundred.gameObj.adObj != null) {
			GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
		}
		font = GetActors.getFont(LoadingScreen.strPkg + "font2.fnt", GameHundred.width * 0.0015f);
		// block and starty must be set before basic, which places every actor from them. On a 480
		// x 800 window, block is 48 and the board starts at y 160.
		block = GameHundred.width / 10;
		starty = (GameHundred.height - GameHundred.width) / 2;
		basic();
		// The listener is added only here. Retry calls only basic, and clearChildren leaves the
		// group's listeners in place.
		groupCommon.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					Actor actor = groupCommon.hit(x, y, true);
					if (actor != null && "dice".equals(actor.getName()) && isUser() && !isMoving
							&& groupPass == null) {
						roll();
					}
				}
				return false;
			}
		});
		// This screen comes first so that its keyDown sees BACK and ESCAPE before the stage does.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		Gdx.input.setCatchBackKey(true);
	}

	/** Builds the board for a new game with the same seats; seat 0 plays first. */
	public void basic() {
		groupCommon.clearChildren();
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "mainbg.jpg", 0, 0, GameHundred.width,
				GameHundred.height, 1, 1, true, Touchable.disabled, manager);
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "snakebg.jpg", 0, starty,
				GameHundred.width, GameHundred.width, 1, 1, true, Touchable.disabled, manager);
		// New arrays put every seat back on square 0 for a retry.
		position = new int[GameHundred.TOTAL];
		imgToken = new Image[GameHundred.TOTAL];
		for (int k = 0; k < GameHundred.TOTAL; k++) {
			imgToken[k] = GetActors.getImage(groupCommon,
					LoadingScreen.strPkg + GameHundred.strSnake[k] + ".png", squareX(0, k), squareY(0),
					block * 0.6f, block * 0.6f, 1, 1, true, Touchable.disabled, manager);
		}
		imgDice = GetActors.getImage(groupCommon, LoadingScreen.strPkg + "0.png",
				GameHundred.width * 0.42f, starty - block * 2.6f, block * 1.6f, block * 1.6f, 1,
				true, Touchable.enabled, "dice", manager);
		imgTurn = GetActors.getImage(groupCommon, LoadingScreen.strPkg + GameHundred.strSnake[0] + ".png",
				GameHundred.width * 0.7f, starty - block * 2.4f, block * 1.2f, block * 1.2f, 1, 1,
				true, Touchable.disabled, manager);
		labelTurn = GetActors.getLabel(groupCommon, "", font, Color.WHITE, GameHundred.width * 0.7f,
				starty - block * 3.2f, block * 1.2f, block * 0.6f, true, Touchable.disabled, false, Align.top);
		isMoving = false;
		TURN = 0;
		changeTurn();
	}

	static float squareX(int square, int seat) {
		// Rows alternate direction. Square 15 is in row 1, which is odd, so its column 4 is
		// mirrored to 5; square 100 ends at column 0, the top left.
		int col = square == 0 ? 0 : (square - 1) % 10;
		if (square > 0 && ((square - 1) / 10) % 2 == 1) {
			col = 9 - col;
		}
		// Each seat is shifted right by a tenth of a block so that tokens on one square stay
		// apart.
		return col * block + seat * block * 0.1f;
	}

	static float squareY(int square) {
		// Square 0 sits just below the board; other squares rise one block per row of ten from
		// starty.
		return square == 0 ? starty - block * 0.7f : starty + ((square - 1) / 10) * block + block * 0.2f;
	}

	/** Shows whose turn it is; a computer seat rolls by itself after a short delay. */
	void changeTurn() {
		imgTurn.setDrawable(new SpriteDrawable(new Sprite(GetActors.getAssetTexture(
				LoadingScreen.strPkg + GameHundred.strSnake[TURN] + ".png", manager))));
		labelTurn.setText(seatName(TURN));
		// Bringing the current token to the front keeps it visible when it shares a square.
		imgToken[TURN].toFront();
		if (!isUser()) {
			imgDice.addAction(sequence(delay(0.6f), run(new Runnable() {
				@Override
				public void run() {
					roll();
				}
			})));
		}
	}

	/** Rolls the die for TURN and moves its token. */
	void roll() {
		isMoving = true;
		if (!GameHundred.isSoundPause) {
			GameHundred.soundDice.play();
		}
		DICE = GameHundred.random.nextInt(6) + 1;
		imgDice.setDrawable(new SpriteDrawable(new Sprite(
				GetActors.getAssetTexture(LoadingScreen.strPkg + DICE + ".png", manager))));
		final int seat = TURN;
		final Image token = imgToken[seat];
		SequenceAction walk = sequence(delay(0.3f));
		// A roll that would pass 100 leaves the token where it is and only passes the turn. From
		// 97, a 4 does nothing and a 3 wins.
		if (position[seat] + DICE <= 100) {
			for (int n = position[seat] + 1; n <= position[seat] + DICE; n++) {
				walk.addAction(moveTo(squareX(n, seat), squareY(n), 0.15f));
			}
			// position changes now, before the token has moved; the walk only animates squares
			// already decided.
			position[seat] += DICE;
			int end = jump(position[seat]);
			if (end != position[seat]) {
				walk.addAction(moveTo(squareX(end, seat), squareY(end), 0.5f, Interpolation.sine));
				position[seat] = end;
			}
		}
		walk.addAction(run(new Runnable() {
			@Override
			public void run() {
				isMoving = false;
				if (position[seat] == 100) {
					passWork(seat);
				} else {
					// Every roll passes the turn, a 6 included, wrapping from the last seat back
					// to seat 0.
					TURN = (TURN + 1) % GameHundred.TOTAL;
					changeTurn();
				}
			}
		}));
		token.addAction(walk);
	}

	void passWork(int winner) {
		passWork(GameHundred.strSnake[winner], seatName(winner) + " won");
	}
}
