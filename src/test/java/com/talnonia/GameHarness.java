package com.talnonia;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.common.AdStandIn;
import com.common.GameHundred;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

/**
 * Runs GameHundred on the test thread: a HeadlessApplication for files and natives, a Mockito GL20
 * whose shader and program calls report success, a 480 x 800 screen and a recorded input
 * processor. Each frame is one GameHundred.render() of 1/30 s.
 */
public class GameHarness {
	public static HeadlessApplication app;
	public static InputProcessor processor;
	public static GameHundred game;

	/** Starts a new GameHundred and runs it until the loading screen has opened the menu. */
	public static GameHundred startGame() {
		bootGame();
		until(() -> game.getScreen() instanceof MainPage, 600);
		frames(40);
		return game;
	}

	/** Creates a new GameHundred, which shows its loading screen. */
	public static void bootGame() {
		if (app == null) {
			app = new HeadlessApplication(new ApplicationAdapter() {
			});
		}
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(inv -> status(inv.getArgument(2), (int) inv.getArgument(1) == GL20.GL_COMPILE_STATUS))
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(inv -> status(inv.getArgument(2), (int) inv.getArgument(1) == GL20.GL_LINK_STATUS))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		when(graphics.getBackBufferWidth()).thenReturn(480);
		when(graphics.getBackBufferHeight()).thenReturn(800);
		when(graphics.getDeltaTime()).thenReturn(1 / 30f);
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		doAnswer(inv -> processor = inv.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;
		Gdx.net = mock(Net.class);
		Gdx.app = app;
		GameHundred.isSoundPause = false;
		game = new GameHundred(new AdStandIn());
		game.create();
	}

	private static Object status(IntBuffer buffer, boolean ok) {
		buffer.put(0, ok ? 1 : 0);
		return null;
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
		}
	}

	/** Runs frames until the condition holds; fails after max frames. */
	public static void until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			game.render();
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not reached in " + max + " frames");
		}
	}

	public static Screen screen() {
		return game.getScreen();
	}

	/** Taps the centre of an actor through the input processor, as a finger would. */
	public static void tap(Actor actor) {
		Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		int x = (int) v.x, y = (int) (800 - v.y);
		processor.touchDown(x, y, 0, 0);
		processor.touchUp(x, y, 0, 0);
	}

	/** Taps the actor of that name on the stage, then lets its press animation run. */
	public static void tap(String name) {
		Actor actor = game.stage.getRoot().findActor(name);
		if (actor == null) {
			throw new AssertionError("no actor named " + name);
		}
		tap(actor);
		frames(20);
	}

	public static void key(int keycode) {
		processor.keyDown(keycode);
	}
}
