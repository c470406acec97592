package com.talnonia;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.common.GameHundred;
import com.velrenia.screen.LoadingScreen;

/**
 * Snakes and Ladders for the seats that MainPage.snakeDialog sets up.
 */
public class SnakeScreen extends InputAdapter implements Screen {
	public Stage stage;
	public AssetManager manager;
	Group groupCommon;
	boolean isBackPressed;

	public SnakeScreen(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		stage.addActor(groupCommon);
	}

	@Override
	public void show() {
		GetActors.getImage(groupCommon, LoadingScreen.strPkg + "snakebg.jpg", 0,
				(GameHundred.height - GameHundred.width) / 2, GameHundred.width, GameHundred.width, 1, 1,
				true, Touchable.disabled, manager);
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public boolean keyDown(int keycode) {
		if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && !isBackPressed) {
			isBackPressed = true;
			stage.addAction(sequence(fadeOut(.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					GameHundred.gameObj.setScreen(new MainPage(stage, manager));
				}
			}), fadeIn(.5f)));
		}
		return false;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
	}
}
