package com.velrenia.screen;

import static com.talnonia.GameHarness.*;
import static com.velrenia.screen.ScreenSholoMainPage.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.common.GameHundred;
import com.talnonia.GameHarness;
import com.talnonia.MainPage;

import java.util.Random;

import org.junit.jupiter.api.Test;

class SholoTest {
	void open(String mode) {
		startGame();
		tap("sholo");
		until(() -> screen() instanceof ScreenSholoMainPage, 120);
		frames(30);
		tap(mode);
	}

	static int at(int row, int col) {
		return pointAt(row, col);
	}

	static void tapPoint(int row, int col) {
		GameHarness.tap(groupCommon.findActor("p" + at(row, col)));
		frames(15);
	}

	static int count(int side) {
		int n = 0;
		for (int o : owner) {
			n += o == side ? 1 : 0;
		}
		return n;
	}

	/** Clears the board, then puts beads of side 1 and side 2 on the given points. */
	static void setup(int[][] bottom, int[][] top) {
		for (int k = 0; k < owner.length; k++) {
			owner[k] = 0;
			if (imgBead[k] != null) {
				imgBead[k].remove();
				imgBead[k] = null;
			}
		}
		for (int side = 1; side <= 2; side++) {
			for (int[] p : side == 1 ? bottom : top) {
				owner[at(p[0], p[1])] = side;
				imgBead[at(p[0], p[1])] = new Image();
				groupCommon.addActor(imgBead[at(p[0], p[1])]);
			}
		}
	}

	static String result() {
		for (Actor a : groupPass.getChildren()) {
			if (a instanceof Label) {
				return ((Label) a).getText().toString();
			}
		}
		return null;
	}

	@Test
	void boardHas37PointsJoinedThroughBothTriangles() {
		assertEquals(37, points.size());
		assertEquals(152, steps.size());
		assertTrue(isStep(at(-1, 2), at(-2, 2)));
		assertTrue(isStep(at(-1, 1), at(-2, 0)));
		assertTrue(isStep(at(0, 2), at(-1, 3)));
		assertTrue(isStep(at(5, 3), at(6, 4)));
		assertTrue(isStep(at(5, 1), at(5, 2)));
		assertFalse(isStep(at(-1, 1), at(-2, 2)));
		assertFalse(isStep(at(0, 1), at(-1, 1)));
		assertFalse(isStep(at(0, 1), at(1, 2)));
	}

	@Test
	void twoPeopleTakeTurnsAlongLinesAndBackLeaves() {
		open("normal");
		assertEquals(16, count(1));
		assertEquals(16, count(2));
		assertEquals(0, owner[at(2, 2)]);
		tapPoint(3, 2);
		tapPoint(2, 2);
		assertEquals(1, owner[at(2, 2)]);
		assertEquals(2, TURN);
		tapPoint(1, 2); // the top side captures along column 2
		tapPoint(3, 2);
		assertEquals(15, count(1));
		assertEquals(2, owner[at(3, 2)]);
		assertEquals(1, TURN);
		key(Input.Keys.BACK);
		frames(40);
		assertTrue(screen() instanceof MainPage);
	}

	@Test
	void theComputerAnswersEveryMoveAndPrefersACapture() {
		open("android");
		// the last of its moves would be a plain step
		GameHundred.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		tapPoint(3, 1);
		tapPoint(2, 1); // the computer can now jump from (1,1) to (3,1)
		until(() -> TURN == 1 && !isMoving, 120);
		assertEquals(15, count(1));
		assertEquals(2, owner[at(3, 1)]);
		tapPoint(1, 2); // the computer's bead cannot be chosen
		assertEquals(-1, selected);
	}

	@Test
	void aCaptureMustGoOnWithTheSameBeadWhileItCan() {
		open("normal");
		setup(new int[][] { { 4, 0 }, { 6, 4 } }, new int[][] { { 3, 0 }, { 1, 0 }, { -2, 4 } });
		tapPoint(4, 0);
		tapPoint(2, 0);
		assertEquals(0, owner[at(3, 0)]);
		assertTrue(chain);
		assertEquals(1, TURN);
		tapPoint(6, 4); // another own bead is not chosen during a chain
		tapPoint(2, 1); // nor is a plain step allowed
		assertEquals(1, owner[at(2, 0)]);
		tapPoint(0, 0);
		assertEquals(0, owner[at(1, 0)]);
		assertFalse(chain);
		assertEquals(2, TURN);
	}

	@Test
	void movesOffTheLinesOrOverOwnBeadsAreRefused() {
		open("normal");
		tapPoint(2, 2); // an empty point with no bead chosen
		tapPoint(1, 1); // the other side's bead
		assertEquals(-1, selected);
		tapPoint(3, 0);
		tapPoint(1, 0); // not a neighbour
		tapPoint(2, 1); // not on a line from (3,0)
		tapPoint(4, 2);
		tapPoint(2, 2); // a jump over an own bead
		assertEquals(1, TURN);
		assertEquals(16, count(1));
		assertEquals(at(4, 2), selected);
	}

	@Test
	void aSideLosesWithNoBeadsOrNoMoveAndTheResultPanelWorks() {
		open("normal");
		setup(new int[][] { { 4, 0 } }, new int[][] { { 3, 0 } });
		tapPoint(4, 0);
		tapPoint(2, 0);
		frames(30);
		assertEquals("user 1 won", result());
		GameHarness.tap(groupPass.findActor("retry"));
		frames(30);
		assertNull(groupPass);
		assertEquals(16, count(2));
		// the top bead's neighbours and the points behind them are all taken
		setup(new int[][] { { -2, 2 }, { -1, 1 }, { -2, 4 }, { 0, 2 }, { 4, 4 } }, new int[][] { { -2, 0 } });
		tapPoint(4, 4);
		tapPoint(3, 4);
		frames(30);
		assertEquals("user 1 won", result());
		GameHarness.tap(groupPass.findActor("home"));
		frames(40);
		assertTrue(screen() instanceof MainPage);
	}
}
