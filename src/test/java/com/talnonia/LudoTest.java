/*
 * Drives LudoPlayScreen through GameHarness. The board's Random is replaced with a queue, so the
 * test chooses every roll and every start draw. Tests either roll and tap as a player would, or
 * put pieces straight onto path cells with place and finish, set TURN and DICE, and call
 * playerTouchWork to start one move. Each test begins with board, which resets the static mode,
 * seat and battle counters because they outlive a screen. Every value the board draws must be
 * queued first: an empty queue makes poll return null, which fails on unboxing.
 */
package com.talnonia;

import static com.talnonia.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.common.GameHundred;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

class LudoTest {
	/** The values that the board's Random gives, in order. */
	final ArrayDeque<Integer> script = new ArrayDeque<>();

	/**
	 * Opens a fresh board in the given mode and seat count and presses start. The queued 0 is the
	 * one value the start tap draws, and the tests expect TURN to equal it.
	 */
	void board(int mode, int total) {
		startGame();
		GameHundred.MODE = mode;
		GameHundred.TOTAL = total;
		GameHundred.USER_REAL = 0;
		GameHundred.battle = GameHundred.battlewon = 0;
		LudoPlayScreen.randomObj = new Random() {
			@Override
			public int nextInt(int bound) {
				// Ignores the bound, so a queued value must already lie in the range the board
				// asks for.
				return script.poll();
			}
		};
		game.setScreen(new LudoPlayScreen(game.stage, game.manager));
		frames(20);
		script.add(0);
		tap("start");
	}

	static Player piece(int seat, int k) {
		return LudoPlayScreen.parentObj[seat].child[k];
	}

	/**
	 * Puts a yard piece on cell step of path and copies that cell's i and j. Each call adds one to
	 * the active count, so call it only on a piece still in the yard.
	 */
	static void place(Player p, int step, ArrayList<Points> path) {
		p.isActive = true;
		p.step = step;
		p.i = path.get(step).i;
		p.j = path.get(step).j;
		p.parent.CHILD_ACTIVE_NOW++;
	}

	/**
	 * Marks a piece home at step 56, the last index of a 57-cell path, and adds one to the
	 * finished count without touching the active count.
	 */
	static void finish(Player p) {
		p.isActive = p.isFinished = true;
		p.step = 56;
		p.parent.CHILD_FINISH++;
	}

	/**
	 * Looks only at the group's direct children, so labels inside nested groups are not found.
	 */
	static boolean shows(Group group, String text) {
		for (Actor a : group.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	void pathsStartOnTheirSeatsTurnByQuartersAndPutSafeStepsOnStars() {
		startGame();
		ArrayList<Points> p1 = GameHundred.alpoint1;
		ArrayList<ArrayList<Points>> all = new ArrayList<>(Arrays.asList(p1, GameHundred.alpoint2,
				GameHundred.alpoint3, GameHundred.alpoint4));
		int[][] starts = { { 13, 6 }, { 6, 1 }, { 1, 8 }, { 8, 13 } };
		for (int s = 0; s < 4; s++) {
			ArrayList<Points> p = all.get(s);
			assertEquals(57, p.size());
			assertEquals(starts[s][0], p.get(0).i);
			assertEquals(starts[s][1], p.get(0).j);
			// the other seats' start cells lie on this seat's ring at 13, 26 and 39 steps
			assertEquals(p1.get(13 * s).toString(), p.get(0).toString());
			for (int k = 1; k < 57; k++) {
				// d is 1 for a move to an edge neighbour; a d of 2 is accepted at every index
				// except 51.
				int d = Math.abs(p.get(k).i - p.get(k - 1).i) + Math.abs(p.get(k).j - p.get(k - 1).j);
				assertTrue(d == 1 || (d == 2 && k != 51), "step " + k + " of seat " + s);
			}
		}
		// Seat 0's last cell; the four safe stars are 13 steps apart, starting from step 8.
		assertEquals("(8,7)", p1.get(56).toString());
		assertEquals("[(8,2), (2,6), (6,12), (12,8)]",
				Arrays.asList(p1.get(8), p1.get(21), p1.get(34), p1.get(47)).toString());
	}

	@Test
	void aSixBringsAPieceOutAndRollsAgainThenItMovesAndTheComputerRollsByItself() {
		board(0, 2);
		assertEquals(0, LudoPlayScreen.TURN);
		script.add(1); // 5 + 1: the roll with no piece out
		tap("diceanim");
		frames(40);
		assertTrue(LudoPlayScreen.bnonactive[2]);
		tap(piece(0, 2).img);
		frames(30);
		// The step is looked up on the path, so the piece that came out stands on the seat's start
		// cell. TURN stays 0 because a six rolls again.
		assertEquals("(13,6)", GameHundred.alpoint1.get(piece(0, 2).step).toString());
		assertEquals(13, piece(0, 2).i);
		assertEquals(0, LudoPlayScreen.TURN);
		script.add(2); // 2 + 1
		script.add(0); // the computer's roll: 5 + 0, no piece can move
		// With sound paused, the mocked dice sound must not play during these rolls.
		GameHundred.isSoundPause = true;
		GameHundred.soundDice = mock(Sound.class);
		tap("diceanim");
		// DICE of 5 with TURN back at 0 means the computer's roll came and went without a move.
		until(() -> LudoPlayScreen.DICE == 5 && LudoPlayScreen.TURN == 0, 200);
		assertEquals(3, piece(0, 2).step);
		// Three steps from (13,6) lower i by three: 13 - 3 = 10, with j unchanged.
		assertEquals(10, piece(0, 2).i);
		assertEquals(6, piece(0, 2).j);
		verify(GameHundred.soundDice, never()).play();
	}

	@Test
	void landingOnAnOpponentSendsItHomeExceptOnASafeCell() {
		board(1, 2);
		LudoPlayScreen.TURN = 0;
		Player mover = piece(0, 0), victim = piece(1, 0), safe = piece(1, 1);
		place(mover, 3, GameHundred.alpoint1);
		place(victim, 31, GameHundred.alpoint3); // (8,5), step 5 of seat 0
		place(safe, 34, GameHundred.alpoint3); // the star (8,2), step 8 of seat 0
		LudoPlayScreen.DICE = 2;
		// Moves two steps, from 3 to 5, onto the victim's cell.
		mover.playerTouchWork();
		until(() -> victim.step == -1, 300);
		frames(30);
		assertFalse(victim.isActive);
		// A piece sent home goes back to its yard spot, defx offset by the board's startx.
		assertEquals(victim.defx + LudoPlayScreen.startx, victim.img.getX(), 0.01);
		// Set again so that the next move is seat 0's, whatever the capture did to the turn.
		LudoPlayScreen.TURN = 0;
		LudoPlayScreen.DICE = 3;
		mover.playerTouchWork();
		frames(60);
		assertEquals(8, mover.step);
		// Step 8 is a star, so the piece sharing it stays out at step 34.
		assertTrue(safe.isActive);
		assertEquals(34, safe.step);
	}

	@Test
	void severalMovablePiecesPulseAndOnlyAnEligibleTapMovesOne() {
		board(1, 2);
		Player a = piece(0, 0), b = piece(0, 1);
		place(a, 3, GameHundred.alpoint1);
		place(b, 10, GameHundred.alpoint1);
		script.add(1); // 1 + 1
		tap("diceanim");
		frames(40);
		// Both pieces can move 2, so both pulse with running actions.
		assertTrue(a.img.hasActions() && b.img.hasActions());
		script.add(3); // a second roll, which the die must refuse until a piece has moved
		tap("diceanim");
		frames(40);
		// The refused second roll leaves DICE at 2 and the queued 3 unused.
		assertEquals(2, LudoPlayScreen.DICE);
		tap(piece(0, 2).img); // in the yard, no six
		tap(piece(1, 0).img); // not this seat's piece
		frames(10);
		assertEquals(-1, piece(0, 2).step);
		assertEquals(-1, piece(1, 0).step);
		tap(b.img);
		frames(30);
		// 10 + 2 = 12; the other piece stays at 3 and stops pulsing.
		assertEquals(12, b.step);
		assertEquals(3, a.step);
		assertFalse(a.img.hasActions());
	}

	@Test
	void theLastPieceHomeBlinksCrownsItsSeatAndEndsTheGameWithTheResultPanel() {
		board(0, 2);
		LudoPlayScreen.TURN = 0;
		for (int k = 0; k < 3; k++) {
			finish(piece(0, k));
		}
		Player last = piece(0, 3);
		// Two steps from 54 land exactly on 56, the home cell.
		place(last, 54, GameHundred.alpoint1);
		LudoPlayScreen.DICE = 2;
		last.playerTouchWork();
		until(() -> LudoPlayScreen.groupPass != null, 100);
		assertTrue(last.isFinished && last.img.hasActions());
		assertEquals(1, LudoPlayScreen.parentObj[0].rank);
		assertTrue(LudoPlayScreen.imgEnd.isVisible());
		assertTrue(shows(LudoPlayScreen.groupPass, "You Won"));
		// In mode 0 a win adds one to both the battle count and the battles won.
		assertEquals(1, GameHundred.battle);
		assertEquals(1, GameHundred.battlewon);
		frames(30);
		tap(LudoPlayScreen.groupPass.findActor("retry"));
		frames(30);
		assertNull(LudoPlayScreen.groupPass);
		// retry puts the pieces back in the yard.
		assertEquals(-1, piece(0, 3).step);
		script.add(0);
		tap("start");
		tap(LudoPlayScreen.imgEnd); // hidden until a seat is home
		assertNull(LudoPlayScreen.groupPass);
	}

	@Test
	void endButtonShowsEachSeatsRankInTheAllHumanMode() {
		board(1, 3);
		LudoPlayScreen.TURN = 1;
		for (int k = 0; k < 3; k++) {
			finish(piece(1, k));
		}
		place(piece(1, 3), 55, GameHundred.alpoint2);
		LudoPlayScreen.DICE = 1;
		piece(1, 3).playerTouchWork();
		frames(30);
		// In this all-human mode, a seat finishing opens no panel; the end button shows the ranks.
		assertNull(LudoPlayScreen.groupPass);
		tap("end");
		// Seat 1 is shown as User 2, because the labels count users from one.
		assertTrue(shows(LudoPlayScreen.groupPass, "User 2 Won"));
		assertTrue(shows(LudoPlayScreen.groupPass, "User 1 -->  Last"));
		assertTrue(shows(LudoPlayScreen.groupPass, "User 2 -->  1st"));
		frames(30);
		tap(LudoPlayScreen.groupPass.findActor("home"));
		frames(30);
		assertTrue(screen() instanceof MainPage);
	}

	@Test
	void inGameButtonsAndTheBackDialog() {
		board(1, 2);
		place(piece(0, 0), 5, GameHundred.alpoint1);
		tap("retry");
		frames(20);
		assertEquals(-1, piece(0, 0).step);
		// a quick double tap on the start overlay starts the game once
		Actor start = game.stage.getRoot().findActor("start");
		script.add(1);
		script.add(0);
		tap(start);
		tap(start);
		frames(20);
		// The second tap is ignored: only one value was drawn (the 1, which gave TURN 1), and the
		// 0 is left in the queue.
		assertEquals(1, LudoPlayScreen.TURN);
		assertEquals(1, script.size());
		key(Input.Keys.ESCAPE);
		frames(30);
		tap("no");
		frames(30);
		// no closes the back dialog and clears it.
		assertNull(LudoPlayScreen.groupEndProgress);
		key(Input.Keys.BACK);
		frames(30);
		tap("yes");
		frames(30);
		assertTrue(screen() instanceof MainPage);
	}
}
