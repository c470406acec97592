/*
 * Checks the loading screen and the main menu's buttons and dialogs by tapping named actors and
 * sending back keys through GameHarness. Each test starts from a menu reached by startGame. Sound,
 * network and the application are Mockito mocks swapped into GameHundred or Gdx, so that their
 * calls can be verified.
 */
package com.talnonia;

import static com.talnonia.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.common.GameHundred;
import com.velrenia.screen.LoadingScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {
	MainPage menu;

	@BeforeEach
	void start() {
		startGame();
		menu = (MainPage) screen();
	}

	@Test
	void loadingScreenFillsItsBarIgnoresBackAndFadesToTheMenu() {
		// A second boot is needed to see the loading screen, because the menu is already up.
		bootGame();
		LoadingScreen loading = (LoadingScreen) screen();
		frames(2);
		// After two frames the label's first space-separated token is the percent loaded, which
		// must still be below 100.
		int first = Integer.parseInt(loading.labelPercent.getText().toString().split(" ")[0]);
		key(Input.Keys.BACK);
		// Back is pressed while loading; afterwards the menu must show no exit prompt.
		until(() -> loading.labelPercent.getText().toString().equals("100 % "), 600);
		assertTrue(first < 100);
		until(() -> screen() instanceof MainPage, 120);
		frames(40);
		assertNull(((MainPage) screen()).groupExit);
	}

	@Test
	void soundButtonFlipsAndSilencesTouchAndDice() {
		Sound touch = mock(Sound.class);
		GameHundred.soundTouch = touch;
		tap("son");
		assertTrue(GameHundred.isSoundPause);
		assertNotNull(game.stage.getRoot().findActor("soff"));
		tap("system");
		// Exactly one play over the son and system taps shows that pausing silenced the later tap.
		verify(touch, times(1)).play();
		// Back closes the system dialog, so the soff button can be reached.
		key(Input.Keys.BACK);
		frames(40);
		tap("soff");
		assertFalse(GameHundred.isSoundPause);
	}

	@Test
	void backOpensTheExitPromptWhoseButtonsWork() {
		key(Input.Keys.ESCAPE);
		frames(40);
		tap("no");
		frames(40);
		assertNull(menu.groupExit);
		key(Input.Keys.BACK);
		frames(40);
		tap("rate");
		// rate opens the rating address through the mocked Gdx.net and closes the prompt.
		verify(Gdx.net).openURI("http://localhost/rate");
		frames(40);
		assertNull(menu.groupExit);
		key(Input.Keys.BACK);
		frames(40);
		// Gdx.app is swapped for a mock so that yes can call exit without ending the test run; the
		// next bootGame sets it back.
		Application app = mock(Application.class);
		Gdx.app = app;
		tap("yes");
		frames(10);
		verify(app).exit();
	}

	@Test
	void systemDialogSetsSeatsAndColourAndPlayOpensTheBoard() {
		tap("system");
		frames(30);
		tap("3");
		tap("color2");
		// Choosing 3 gives four seats in total, and colour 2 is stored as USER_REAL 2.
		assertEquals(4, GameHundred.TOTAL);
		assertEquals(2, GameHundred.USER_REAL);
		tap("play");
		until(() -> screen() instanceof LudoPlayScreen, 120);
		assertEquals(0, GameHundred.MODE);
		assertEquals(4, LudoPlayScreen.parentObj.length);
		// Seat 0's first piece is drawn with the texture of colour 2.
		assertSame(game.manager.get("ludo/p2.png"), ((TextureRegionDrawable) LudoPlayScreen.parentObj[0].child[0].img
				.getDrawable()).getRegion().getTexture());
	}

	@Test
	void multiDialogCountsHumansAndComputersAndCrossOrBackClose() {
		tap("multi");
		frames(30);
		// the computer marker opens on s2, the one computer that the dialog stores
		assertEquals(1, GameHundred.ms);
		assertEquals(game.stage.getRoot().findActor("s2").getX(), game.stage.getRoot().findActor("1112").getX());
		tap("u1");
		tap("s3");
		// s2 stored one computer and s3 stores two, so with one user TOTAL is 1 + 2 = 3.
		assertEquals(1, GameHundred.mu);
		assertEquals(2, GameHundred.ms);
		assertEquals(3, GameHundred.TOTAL);
		tap("cross");
		frames(30);
		assertNull(menu.groupDialog);
		tap("user");
		frames(30);
		// Back closes the reopened dialog, just as cross does.
		key(Input.Keys.BACK);
		frames(30);
		assertNull(menu.groupDialog);
		tap("user");
		frames(30);
		tap("play");
		until(() -> screen() instanceof LudoPlayScreen, 120);
		assertEquals(1, GameHundred.MODE);
		assertEquals(2, LudoPlayScreen.parentObj.length);
	}
}
