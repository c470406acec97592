/*
 * Plays snakes and ladders through the snake dialog and SnakeScreen, with GameHundred.random
 * replaced so that each die roll comes from a queue. Tests wait on isMoving and TURN to know when
 * a token has finished moving, and check positions against ladders and snakes. They also show that
 * computer seats roll by themselves, while taps outside a human's idle turn do nothing.
 */
package com.talnonia;

import static com.talnonia.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input;
import com.common.GameHundred;

import java.util.ArrayDeque;
import java.util.Random;

import org.junit.jupiter.api.Test;

class SnakeTest {
	/**
	 * Die faces queued for the next rolls, one taken per roll.
	 */
	final ArrayDeque<Integer> rolls = new ArrayDeque<>();

	/** Opens the snake dialog, picks the users and computers, and plays; rolls come from rolls. */
	void game(String users, String computers) {
		startGame();
		tap("snake");
		frames(30);
		tap(users);
		tap(computers);
		// Set after the dialog taps and before play, so every roll on the board comes from it.
		GameHundred.random = new Random() {
			@Override
			public int nextInt(int bound) {
				// Faces are returned one lower as nextInt results; an empty queue returns 0, the
				// lowest result.
				return rolls.isEmpty() ? 0 : rolls.poll() - 1;
			}
		};
		tap("play");
		until(() -> screen() instanceof SnakeScreen, 120);
		frames(20);
	}

	void humanRolls(int dice) {
		rolls.add(dice);
		tap("dice");
		// Waits until the token, including any ladder or snake move, has stopped.
		until(() -> !SnakeScreen.isMoving, 200);
	}

	@Test
	void aGameIsPlayedToItsWinnerAndTheResultPanelRetriesAndGoesHome() {
		game("u1", "s2");
		assertEquals("you", SnakeScreen.labelTurn.getText().toString());
		// A seeded Random makes the whole game play out the same way on every run.
		GameHundred.random = new Random(7);
		for (int i = 0; i < 20000 && SnakeScreen.groupPass == null; i++) {
			// Taps the die only on a human's idle turn, because computers roll by themselves.
			if (SnakeScreen.isUser() && !SnakeScreen.isMoving) {
				tap(SnakeScreen.imgDice);
			}
			frames(1);
		}
		int winner = SnakeScreen.position[0] == 100 ? 0 : 1;
		assertEquals(100, SnakeScreen.position[winner]);
		// The winner reaches exactly 100, and the other token is still short of it.
		assertTrue(SnakeScreen.position[1 - winner] < 100);
		frames(30);
		tap(SnakeScreen.groupPass.findActor("retry"));
		frames(30);
		assertNull(SnakeScreen.groupPass);
		assertArrayEquals(new int[2], SnakeScreen.position);
		key(Input.Keys.ESCAPE);
		frames(40);
		assertTrue(screen() instanceof MainPage);
	}

	@Test
	void laddersClimbSnakesSlideAndARollPast100StaysPut() {
		game("u2", "s1");
		humanRolls(4);
		// 0 + 4 lands on 4, whose ladder climbs to 14.
		assertEquals(14, SnakeScreen.position[0]);
		SnakeScreen.position[1] = 11;
		humanRolls(6);
		// 11 + 6 = 17, whose snake slides down to 7.
		assertEquals(7, SnakeScreen.position[1]);
		SnakeScreen.position[0] = 97;
		humanRolls(4);
		// 97 + 4 = 101 passes 100, so the token stays at 97 and the turn still passes to seat 1.
		assertEquals(97, SnakeScreen.position[0]);
		assertEquals(1, SnakeScreen.TURN);
	}

	@Test
	void humansWaitComputersRollByThemselvesAndOtherTapsAreIgnored() {
		game("u2", "s3");
		assertEquals(4, GameHundred.TOTAL);
		rolls.add(2);
		tap(SnakeScreen.imgDice);
		frames(5);
		// Ignored: the position ends at 2, not 2 + 1 from a roll drawn from the now empty queue.
		tap(SnakeScreen.imgDice); // while the token moves
		until(() -> !SnakeScreen.isMoving, 200);
		assertEquals(2, SnakeScreen.position[0]);
		assertEquals(1, SnakeScreen.TURN);
		rolls.add(3);
		rolls.add(5);
		rolls.add(1);
		tap("dice");
		until(() -> SnakeScreen.TURN == 2, 200);
		// Ignored, so the 5 and the 1 stay queued for seats 2 and 3.
		tap("dice"); // the computer's turn
		until(() -> SnakeScreen.TURN == 0, 400);
		assertArrayEquals(new int[] { 2, 3, 5, 1 }, SnakeScreen.position);
		assertEquals("com 2", SnakeScreen.seatName(3));
		frames(60);
		// After sixty idle frames the human seat 0 still has the turn, so nothing rolled for it.
		assertEquals(0, SnakeScreen.TURN);
	}
}
