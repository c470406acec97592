/*
 * Provides the shell shared by the two board games: a subclass builds its board on groupCommon in
 * basic and, when a game ends, calls passWork, which slides a result panel down over the board.
 * The panel's home button and the BACK key both go through goHome to MainPage, while retry clears
 * the panel and calls basic again on the same screen. Both groups are static, and hide disposes
 * them when another screen replaces this one.
 */
package com.talnonia;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.common.GameHundred;
import com.velrenia.screen.LoadingScreen;

/**
 * What Snakes and Ladders and Sholo Guti share: their groups on the shared stage, the result
 * panel with home and retry, and the way back to MainPage on BACK or ESCAPE.
 */
public abstract class BoardGameScreen extends InputAdapter implements Screen {
	public static Group groupCommon, groupPass;
	public Stage stage;
	public AssetManager manager;
	protected BitmapFont font;
	boolean isBackPressed, ispause;

	public BoardGameScreen(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		stage.addActor(groupCommon);
	}

	/** Builds the board for a new game; retry calls it again. */
	public abstract void basic();

	/** The result panel: the winner's face and text, with home and retry. */
	protected void passWork(String face, String text) {
		if (!GameHundred.isSoundPause) {
			GameHundred.soundPass.play();
		}
		// The panel starts one screen height above the view; the moveTo at the end slides it down
		// to 0 over 0.7 s.
		groupPass = new Group();
		groupPass.setPosition(0, GameHundred.height);
		stage.addActor(groupPass);
		// This full-screen image is touchable and unnamed, so a tap anywhere hits the panel rather
		// than the board under it, and the listener then ignores it.
		GetActors.getImage(groupPass, LoadingScreen.strPkg + "transparent.png", 0, 0, GameHundred.width,
				GameHundred.height, 1, 1, true, Touchable.enabled, manager);
		GetActors.getImage(groupPass, LoadingScreen.strPkg + "board1.png", GameHundred.width * 0.1f,
				GameHundred.height * 0.325f, GameHundred.width * 0.8f, GameHundred.width * 0.64f, 1, 1,
				true, Touchable.disabled, manager);
		GetActors.getImage(groupPass, LoadingScreen.strPkg + face + ".png",
				GameHundred.width * 0.4f, GameHundred.height * 0.52f, GameHundred.width * 0.2f,
				GameHundred.width * 0.2f, 1, 1, true, Touchable.disabled, manager);
		GetActors.getLabel(groupPass, text, font, Color.WHITE,
				GameHundred.width * 0.45f, GameHundred.height * 0.66f, GameHundred.width * 0.1f,
				GameHundred.width * 0.1f, true, Touchable.disabled, false, Align.top);
		GetActors.getImage(groupPass, LoadingScreen.strPkg + "home.png", GameHundred.width * 0.2f,
				GameHundred.height * 0.36f, GameHundred.width * 0.15f, GameHundred.width * 0.15f, 1,
				true, Touchable.enabled, "home", manager);
		GetActors.getImage(groupPass, LoadingScreen.strPkg + "retry.png", GameHundred.width * 0.65f,
				GameHundred.height * 0.36f, GameHundred.width * 0.15f, GameHundred.width * 0.15f, 1,
				true, Touchable.enabled, "retry", manager);
		// hit uses the group's local coordinates. Only the named home and retry images pass the
		// name test.
		groupPass.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				final Actor actor = groupPass.hit(x, y, true);
				if (pointer == 0 && actor != null && actor.getName() != null) {
					// Disabling the panel at once stops a second tap from starting another press
					// animation before the first one has acted.
					groupPass.setTouchable(Touchable.disabled);
					if (!GameHundred.isSoundPause) {
						GameHundred.soundTouch.play();
					}
					actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f), scaleTo(1, 1, 0.1f),
							run(new Runnable() {
								@Override
								public void run() {
									if ("home".equals(actor.getName())) {
										goHome();
									} else {
										// Retry fades the whole stage out and removes the panel.
										// It sets groupPass to null before basic, so a subclass
										// can tell that play has resumed, and then fades back in.
										stage.addAction(sequence(fadeOut(0.2f), Actions.run(new Runnable() {
											@Override
											public void run() {
												groupPass.clear();
												groupPass.remove();
												groupPass = null;
												basic();
											}
										}), fadeIn(0.2f)));
									}
								}
							})));
				}
				return false;
			}
		});
		groupPass.addAction(moveTo(0, 0, 0.7f, Interpolation.circle));
	}

	protected void goHome() {
		// The fade runs on the shared stage, so the fadeIn queued after setScreen shows the new
		// MainPage. Game.setScreen hides this screen, which disposes its groups.
		stage.addAction(sequence(fadeOut(.5f), run(new Runnable() {
			@Override
			public void run() {
				GameHundred.gameObj.setScreen(new MainPage(stage, manager));
			}
		}), fadeIn(.5f)));
	}

	@Override
	public boolean keyDown(int keycode) {
		// isBackPressed keeps a repeated key from queueing goHome twice; hide clears it again.
		if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && !isBackPressed) {
			isBackPressed = true;
			goHome();
		}
		// Returning false lets the stage, next in the subclasses' multiplexer, also receive the
		// key.
		return false;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// While paused, the stage's actions and delays stop, but the last frame is still drawn.
		if (!ispause) {
			stage.act();
		}
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		ispause = true;
	}

	@Override
	public void resume() {
		ispause = false;
	}

	@Override
	public void hide() {
		isBackPressed = false;
		// Hiding disposes at once, so leaving this screen removes its actors from the shared
		// stage.
		dispose();
	}

	@Override
	public void dispose() {
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (groupPass != null) {
			groupPass.clear();
			groupPass.remove();
			groupPass = null;
		}
	}
}
