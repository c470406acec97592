package com.common;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.talnonia.GetActors;
import com.talnonia.Points;
import com.velrenia.screen.LoadingScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * The game: it holds the state that all screens share, one AssetManager and one Stage, and opens
 * on LoadingScreen.
 */
public class GameHundred extends Game {
	public static float width, height;
	public static int TOTAL, MODE, USER_REAL, mu, ms;
	public static int[] USER_INDEX = new int[4];
	public static String[] strSnake = new String[4];
	public static int battle, battlewon;
	public static boolean isSoundPause;
	public static Random random;
	public static Sound soundTouch, soundDice, soundCut, soundFinal, soundPass;
	public static BitmapFont fontnewpass;
	/** The four Ludo paths, one per board corner, 57 cells each. */
	public static ArrayList<Points> alpoint1, alpoint2, alpoint3, alpoint4;
	public static GameHundred gameObj;

	public AdService adObj;
	public AssetManager manager;
	public Stage stage;

	public GameHundred(AdService adObj) {
		this.adObj = adObj;
	}

	@Override
	public void create() {
		gameObj = this;
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		random = new Random();
		soundTouch = Gdx.audio.newSound(Gdx.files.internal("sound/touch.wav"));
		soundDice = Gdx.audio.newSound(Gdx.files.internal("sound/dice.wav"));
		soundCut = Gdx.audio.newSound(Gdx.files.internal("sound/cut.wav"));
		soundFinal = Gdx.audio.newSound(Gdx.files.internal("sound/final.wav"));
		soundPass = Gdx.audio.newSound(Gdx.files.internal("sound/pass.wav"));
		fontnewpass = GetActors.getFont(LoadingScreen.strPkg + "font2.fnt", width * 0.002f);
		alpoint1 = path(0);
		alpoint2 = path(1);
		alpoint3 = path(2);
		alpoint4 = path(3);
		manager = new AssetManager();
		stage = new Stage();
		setScreen(new LoadingScreen(manager, stage));
	}

	/**
	 * The path of the bottom-left seat, turned clockwise by 90 degrees per quarter about the
	 * centre cell (7,7): start cell, 50 cells round the board, 5 home-column cells and home.
	 */
	static ArrayList<Points> path(int quarter) {
		// Runs of {row step, column step, cells}, walked from the start cell (13,6).
		int[][] runs = { { -1, 0, 4 }, { -1, -1, 1 }, { 0, -1, 5 }, { -1, 0, 2 }, { 0, 1, 5 },
				{ -1, 1, 1 }, { -1, 0, 5 }, { 0, 1, 2 }, { 1, 0, 5 }, { 1, 1, 1 }, { 0, 1, 5 },
				{ 1, 0, 2 }, { 0, -1, 5 }, { 1, -1, 1 }, { 1, 0, 5 }, { 0, -1, 1 }, { -1, 0, 6 } };
		ArrayList<Points> al = new ArrayList<Points>(57);
		int i = 13, j = 6;
		al.add(turn(i, j, quarter));
		for (int[] run : runs) {
			for (int k = 0; k < run[2]; k++) {
				i += run[0];
				j += run[1];
				al.add(turn(i, j, quarter));
			}
		}
		return al;
	}

	private static Points turn(int i, int j, int quarter) {
		for (int q = 0; q < quarter; q++) {
			int t = i;
			i = j;
			j = 14 - t;
		}
		return new Points(i, j);
	}

	@Override
	public void dispose() {
		super.dispose();
		if (stage != null) {
			stage.dispose();
		}
		if (manager != null) {
			manager.dispose();
		}
	}
}
