/*
 * Runs a Ludo match on a libGDX stage: it builds the board, seats, dice and overlays, then drives
 * each turn from the dice roll through the choice of piece to the results panel. show() loads
 * fonts and animation frames, then calls basic() to build the board for the current MODE, TOTAL
 * and mu/ms settings, and waits for a tap on the start strip, after which start() picks a random
 * first seat. In each turn, ludoanimation rolls DICE and checkingEligiblePlayer marks the pieces
 * that can move. Then either the chosen piece's playerTouchWork runs or the board is unlocked for
 * the user to tap a piece. changeTurn moves TURN on, skipping seats flagged isAllChildRed. Nearly
 * all state is static (TURN, DICE, parentObj, the dice arrays, the groups and the scratch flag
 * arrays), so these static helpers share it without an instance. A retry runs clean() and then
 * basic(), and passWork() builds the results panel once; while groupPass is non-null, changeTurn
 * does nothing.
 */
package com.talnonia;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.common.GameHundred;
import com.common.SingleSheetAnimation;
import com.velrenia.screen.LoadingScreen;

import java.util.ArrayList;
import java.util.Random;

/**
 * The class serves both as the Screen and as the first InputAdapter in the multiplexer set up in
 * show(), so it sees key presses before the stage does.
 */
public class LudoPlayScreen extends InputAdapter implements Screen {
	public static BitmapFont fontPass, fontend;
	public static Label label;

	/**
	 * Thirteen fixed integers, rebuilt on every show(); nothing else in this file reads them.
	 */
	public static ArrayList<Integer> alspecialpos;
	/**
	 * Per-seat point lists, copied from GameHundred.alpoint1 to alpoint4 in basic();
	 * checkingEligiblePlayer uses the size of alplayer1Points as the move limit for every seat.
	 */
	public static ArrayList<Points> alplayer1Points, alplayer2Points,
	alplayer3Points, alplayer4Points;
	public static int col, row;
	/**
	 * Set by initsize(): block is one cell of the 15 by 15 grid, startx is the left margin and
	 * starty is the y of the board's top edge.
	 */
	public static float block, startx, starty, gap;
	/**
	 * Cached result of the last isUser() call; it keeps its old value when MODE is not 0, 1 or 2.
	 */
	static boolean isUserTurn;
	public static Image imgLudoValue, imgDiceBack, imgLudo, imgSelect;
	/**
	 * TURN is the current seat, from 0 to TOTAL - 1, and indexes parentObj, imgDice and animDice.
	 * DICE is the last roll, kept between 1 and 6.
	 */
	public static int TURN, DICE;
	/**
	 * Both arrays are sized TOTAL in basic() and indexed by seat, not by colour.
	 */
	private static Image[] imgDice;
	private static SingleSheetAnimation[] animDice;
	public AssetManager manager;
	public Stage stage;
	/**
	 * Indexed by Parent.rank in the MODE 1 results list, so ranks must lie between 0 and 4; rank 0
	 * and rank 4 both print "Last".
	 */
	private String[] strRank = { "Last", "1st", "2nd", "3rd", "Last" };
	public static BitmapFont font, font1;
	public static Random randomObj = new Random();
	/**
	 * Only reset here (to 0 in clean()); nothing else in this file reads or changes it.
	 */
	public static byte finishcounter;
	public static Image imgEnd, imgTransToStart, imgDummy;
	public Label labelStart;
	public static Label[] labelPlayer;
	/**
	 * groupCommon holds the board, pieces and dice, and starts untouchable so nothing reacts
	 * before start(). groupPass and groupEndProgress are non-null only while the results panel or
	 * the quit dialog is on screen, and other methods test them for that.
	 */
	static Group groupCommon;
	static Group groupPass;
	static Group groupEndProgress;
	static Group groupExtra;
	public static MoreSheetAnimation animation;
	public static Parent[] parentObj;
	/**
	 * Set to the newest instance in the constructor.
	 */
	public static LudoPlayScreen playObj;

	TextureRegion[] region;
	/**
	 * Reused by getNewdicepos, so each returned vector is overwritten by the next call.
	 */
	Vector2 vecdicenew = new Vector2();
	/**
	 * Scratch flags per piece index, refilled by every checkingEligiblePlayer call and read
	 * straight afterwards by ludoanimation. bbest marks a piece that can move, bcut the result of
	 * checkmorethanoneNotSameParent, bnonactive an inactive piece on a roll of 6, and bstep the
	 * step of each movable piece.
	 */
	static boolean[] bbest = new boolean[4];
	static boolean[] bcut = new boolean[4];
	static boolean[] bnonactive = new boolean[4];
	static int[] bstep = new int[4];

	/**
	 * groupCommon is added to the stage before groupExtra, so the retry, end and start actors
	 * always draw above the board and are hit first.
	 */
	public LudoPlayScreen(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;
		playObj = this;
		groupCommon = new Group();
		groupCommon.setTouchable(Touchable.disabled);
		this.stage.addActor(groupCommon);

		groupExtra = new Group();
		this.stage.addActor(groupExtra);
	}

	@Override
	public void show() {
		if (GameHundred.gameObj.adObj != null) {
			GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
		}

		// Font sizes follow the screen width: on a 1080 pixel wide screen the factors give 2.16
		// and 1.296.
		font = GetActors.getFont(LoadingScreen.strPkg + "winfont-export.fnt",
				GameHundred.width * 0.002f);
		font1 = GetActors.getFont(LoadingScreen.strPkg + "winfont-export.fnt",
				GameHundred.width * 0.0012f);
		fontPass = GetActors.getFont(LoadingScreen.strPkg + "font2.fnt",
				GameHundred.width * 0.002f);
		fontend = GetActors.getFont(LoadingScreen.strPkg + "font2.fnt",
				GameHundred.width * 0.0012f);

		// Six frames, spr0 to spr5, for the MoreSheetAnimation that basic() creates. They must be
		// loaded before basic() runs.
		region = new TextureRegion[6];
		for (int i = 0; i < region.length; i++) {
			region[i] = new TextureRegion(GetActors.getAssetTexture(
					LoadingScreen.strPkg + "spr" + i + ".png", manager));

		}

		// The list is rebuilt on every show(), so repeated shows do not add duplicates.
		alspecialpos = new ArrayList<Integer>();
		alspecialpos.add(0);
		alspecialpos.add(8);
		alspecialpos.add(13);
		alspecialpos.add(21);
		alspecialpos.add(26);
		alspecialpos.add(34);
		alspecialpos.add(39);
		alspecialpos.add(47);
		alspecialpos.add(51);
		alspecialpos.add(52);
		alspecialpos.add(53);
		alspecialpos.add(54);
		alspecialpos.add(55);
		// 57 is only the starting capacity of each list; basic() clears the lists and refills them
		// from the GameHundred point lists.
		alplayer1Points = new ArrayList<Points>(57);
		alplayer2Points = new ArrayList<Points>(57);
		alplayer3Points = new ArrayList<Points>(57);
		alplayer4Points = new ArrayList<Points>(57);
		// basic() needs region, manager and the four lists set above. The button images made after
		// it go into groupExtra, which sits above groupCommon.
		basic();

		// The listener below dispatches on actor names, so "retry", "end" and "start" must match
		// the names set here.
		GetActors.getImage(groupExtra, LoadingScreen.strPkg + "Lretry.png",
				GameHundred.width * 0.85f, GameHundred.height * 0.9f,
				GameHundred.width * 0.15f, GameHundred.width * 0.14f, 1, 1,
				true, Touchable.enabled, manager).setName("retry");
		// imgEnd is created hidden, and basic() hides it again on every rebuild; its "end" name
		// sends a tap to passWork().
		imgEnd = GetActors.getImage(groupExtra, LoadingScreen.strPkg
				+ "cross.png", GameHundred.width * 0.45f, GameHundred.height
				* 0.9f, GameHundred.width * 0.1f, GameHundred.width * 0.1f, 1,
				1, false, Touchable.enabled, manager);
		imgEnd.setName("end");

		// A full-width strip with the "touch to start" label over it. The label is untouchable, so
		// taps land on the strip named "start". A retry shows both again.
		imgTransToStart = GetActors.getImage(groupExtra, LoadingScreen.strPkg
				+ "transparent.png", GameHundred.width * 0.00f,
				GameHundred.height * 0.45f, GameHundred.width,
				GameHundred.width * 0.15f, 1, 1, true, Touchable.enabled,
				manager);
		imgTransToStart.setName("start");
		labelStart = GetActors.getLabel(groupExtra, "touch to start", font,
				Color.WHITE, GameHundred.width * 0.45f,
				GameHundred.height * 0.62f, block, block, true,
				Touchable.disabled, false, Align.top);
		groupExtra.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first finger counts. Unnamed actors, such as the label, are ignored.
				if (pointer == 0) {
					final Actor actor = groupExtra.hit(x, y, true);
					if (actor != null && actor.getName() != null) {
						// Locking the group until the press animation ends stops a second tap from
						// starting the same action twice.
						groupExtra.setTouchable(Touchable.disabled);
						if (!GameHundred.isSoundPause) {

							GameHundred.soundTouch.play();
						}
						actor.addAction(sequence(
								scaleTo(0.95f, 0.95f, 0.1f),
								scaleTo(1, 1, 0.1f),
								run(new Runnable() {
									public void run() {
										// Touch returns only once the press is done (before passWork
										// locks it again), so a second tap during the press finds nothing.
										groupExtra.setTouchable(Touchable.enabled);
										// A retry shows an interstitial ad, then fades the stage
										// out, rebuilds the board while it is invisible and fades
										// back in, so the teardown is never seen.
										if (actor.getName().equals("retry")) {
											if (GameHundred.gameObj.adObj != null) {
												GameHundred.gameObj.adObj.showInterstitialAdMob();
											}
											stage.addAction(sequence(
													fadeOut(0.2f),
													Actions.run(new Runnable() {
														public void run() {
															// clean() must come before basic(): its
															// groupCommon.clear() drops the old children and the
															// old die listener, so the rebuilt board has exactly
															// one of each.
															clean();
															basic();
															imgTransToStart
															.setVisible(true);
															labelStart
															.setVisible(true);
														}
													}), fadeIn(0.2f)));
										} else if (actor.getName().equals(
												"end")) {
											// Tapping the cross ends the game at once and shows
											// the results panel.
											passWork();
												} else if (actor.getName()
														.equals("start")) {
													imgTransToStart
													.setVisible(false);
													labelStart.setVisible(false);
													// The overlay is hidden first. start() then unlocks
													// groupCommon and, on a computer seat, starts
													// rolling straight away.
													start();
													if (GameHundred.gameObj.adObj != null) {
														GameHundred.gameObj.adObj.showHideBannerAdMob(
																false, true);
													}

												}

											}
										})));
									}
								}
								return false;
							}
						});

				// This screen's keyDown runs first and returns false, so the stage still receives
				// each key afterwards.
				Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));

				// Catching the back key lets keyDown open the quit dialog instead of the platform
				// closing the app.
				Gdx.input.setCatchBackKey(true);

				if (GameHundred.gameObj.adObj != null) {
					GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
				}

			}

			/**
			 * Lays a 15 by 15 grid over 97.5% of the width. For example, with 1080 by 1920: block
			 * = 1053 / 15 = 70.2, startx = 27 / 2 = 13.5, and starty = 1920 - (1920 - 1080) / 2 =
			 * 1500, so the square board is centred vertically.
			 */
			public void initsize() {

				col = 15;
				row = 15;
				block = ((GameHundred.width * 0.975f) / col);
				startx = (GameHundred.width * 0.025f) / 2;
				starty = GameHundred.height
				- ((GameHundred.height - GameHundred.width) / 2);
			}

			/**
			 * Builds a fresh board into groupCommon: background, rotated board image, highlight,
			 * dice and dice animations, then the seats and their pieces for the current MODE and
			 * TOTAL, and finally the die-touch listener. It is called from show() and after
			 * clean() on a retry, so it must not rely on actors from an earlier build.
			 */
			public void basic() {
				initsize();
				// Each list is emptied or created, so pieces from an earlier game never remain as
				// extra points.
				if (alplayer1Points != null) {
					alplayer1Points.clear();
				} else if (alplayer1Points == null) {
					alplayer1Points = new ArrayList<Points>(57);
				}
				if (alplayer2Points != null) {
					alplayer2Points.clear();
				} else if (alplayer2Points == null) {
					alplayer2Points = new ArrayList<Points>(57);
				}
				if (alplayer3Points != null) {
					alplayer3Points.clear();
				} else if (alplayer3Points == null) {

					alplayer3Points = new ArrayList<Points>(57);
				}
				if (alplayer4Points != null) {
					alplayer4Points.clear();
				} else if (alplayer4Points == null) {
					alplayer4Points = new ArrayList<Points>(57);
				}

				if (imgEnd != null) {
					imgEnd.setVisible(false);
				}

				// The board stays locked until start() or changeTurn unlocks it for a human seat.
				groupCommon.setTouchable(Touchable.disabled);

				// An off-screen image (x = 1.85 × width) used only as a holder for timed actions;
				// ludoanimation hangs each computer move's delay on it.
				imgDummy = GetActors.getImage(groupCommon,
						LoadingScreen.strPkg + "select.png",
						GameHundred.width * 1.85f, GameHundred.height * 0.9f,
						0.1f, 0.1f, 1, 1, true, Touchable.disabled, manager);
				GetActors.getImage(groupCommon, LoadingScreen.strPkg
						+ "mainbg.jpg", 0, 0, GameHundred.width,
						GameHundred.height, 1, 1, true, Touchable.disabled,
						manager);
				// The board is width by width with its bottom at starty - width; with the example
				// above that is y = 420, so it spans 420 to 1500. The centre origin makes the
				// setRotation calls below turn it in place.
				imgLudo = GetActors.getImage(groupCommon,
						LoadingScreen.strPkg + "ludo.png", 0, starty
						- GameHundred.width, GameHundred.width,
						GameHundred.width, 1, 1, true, Touchable.disabled,
						manager);
				imgLudo.setOrigin(Align.center);
				// The seat highlight starts hidden; currentselectaction places, sizes and shows
				// it.
				imgSelect = GetActors.getImage(groupCommon,
						LoadingScreen.strPkg + "rect.png", 0, starty - block
						* 15, block * 5.9f, block * 6.f, 1, 1, false,
						Touchable.disabled, manager);

				imgDiceBack = GetActors.getImage(groupCommon,
						LoadingScreen.strPkg + "indicate.png",
						GameHundred.width * 0.32f - block, GameHundred.height
						* 0.13f
						- (GameHundred.width * 0.01f),
						block * 2, block * 2, 1, 1, false, Touchable.enabled,
						manager);

				// The face image and the rolling animation share one spot, and getdiceposition
				// keeps them together.
				imgLudoValue = GetActors.getImage(groupCommon,
						LoadingScreen.strPkg + "1.png", GameHundred.width * 0.5f
						- block, GameHundred.height * .10f, block * 2,
						block * 2, 1, 1, false, Touchable.disabled, manager);
				animation = new MoreSheetAnimation(groupCommon, region, 0.1f,
						Animation.PlayMode.NORMAL, GameHundred.width * 0.5f - block,
						GameHundred.height * .10f, block * 2, block * 2);
				imgLudoValue.setName("animation");

				// One slot per seat. Only the seats filled below get a die and a Parent, so every
				// index below TOTAL must be filled by one of the branches.
				parentObj = new Parent[GameHundred.TOTAL];

				animDice = new SingleSheetAnimation[GameHundred.TOTAL];

				imgDice = new Image[GameHundred.TOTAL];

				// Every seat is first marked -1; the branches below set the human entries to 0,
				// and passWork reads USER_INDEX[0] to find the user's Parent.
				for (int i = 0; i < GameHundred.USER_INDEX.length; i++) {
					GameHundred.USER_INDEX[i] = -1;
				}
				System.out.println(block + " real user value "
						+ GameHundred.USER_REAL);
				// Die images are 1.5 blocks wide and the rolling sheets 2 blocks.
				float dicesize = block * 1.5f;
				float animsize = block * 2;
				// MODE 0 and MODE 1 seat players in colour order from USER_REAL. With two players,
				// seat 1 takes the opposite colour, (USER_REAL + 2) % 4, the alpoint3 list and die
				// position 2.
				if (GameHundred.MODE < 2) {
					System.out.println(" MODE is <2");
					if (GameHundred.TOTAL == 2) {
						// The board turns a quarter turn for each step of USER_REAL, so the user's
						// colour sits at the bottom-left seat.
						imgLudo.setRotation(GameHundred.USER_REAL * 90);

						GameHundred.USER_INDEX[0] = 0;

						for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
							alplayer1Points.add(GameHundred.alpoint1.get(i));
						}

						for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
							alplayer2Points.add(GameHundred.alpoint3.get(i));
						}
						// With two players the sheets sit at 0.29 and 0.62 of the width, matching
						// getNewdicepos 0 and 2; with three or four players they sit at 0.27 and
						// 0.6.
						animDice[0] = new SingleSheetAnimation(groupCommon,
								LoadingScreen.strPkg + "ds"
								+ (GameHundred.USER_REAL % 4) + ".png",
								0.08f, 5, GameHundred.width * 0.29f,
								GameHundred.height * 0.125f, animsize, animsize,
								false, false);

						animDice[1] = new SingleSheetAnimation(groupCommon,
								LoadingScreen.strPkg + "ds"
								+ ((GameHundred.USER_REAL + 2) % 4) + ".png",
								0.08f, 5, GameHundred.width * 0.62f,
								GameHundred.height * 0.82f, animsize, animsize,
								false, false);

						// The touch listener in basic() matches the name "diceanim", and
						// ludoanimation builds the face texture from getUserObject(), so the name
						// and colour index passed last feed those two.
						imgDice[0] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 0) % 4) + "1.png",
								getNewdicepos(0).x, getNewdicepos(0).y,
								dicesize, dicesize, 1, 1, true,
								Touchable.enabled, manager, "diceanim",
								(GameHundred.USER_REAL + 0) % 4);

						imgDice[1] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 2) % 4) + "1.png",
								getNewdicepos(2).x, getNewdicepos(2).y,
								dicesize, dicesize, 1, 1, true,
								Touchable.enabled, manager, "diceanim",
								(GameHundred.USER_REAL + 2) % 4);

					} else if (GameHundred.TOTAL == 3) {
						// Three players take colours USER_REAL, +1 and +2 (mod 4), with dice at
						// positions 0, 1 and 2; the fourth corner stays empty.
						imgLudo.setRotation(GameHundred.USER_REAL * 90);

						GameHundred.USER_INDEX[0] = 0;

						for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
							alplayer1Points.add(GameHundred.alpoint1.get(i));
						}
						for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
							alplayer2Points.add(GameHundred.alpoint2.get(i));
						}
						for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
							alplayer3Points.add(GameHundred.alpoint3.get(i));
						}

						animDice[0] = new SingleSheetAnimation(
								groupCommon,
								LoadingScreen.strPkg
								+ "ds"
								+ ((GameHundred.USER_REAL + 0) % (4))
												+ ".png", 0.08f, 5,
												GameHundred.width * 0.27f,
												GameHundred.height * 0.115f, animsize,
												animsize, false, false);

						animDice[1] = new SingleSheetAnimation(
								groupCommon,
								LoadingScreen.strPkg
								+ "ds"
								+ ((GameHundred.USER_REAL + 1) % 4)
								+ ".png", 0.08f, 5,
								GameHundred.width * 0.27f,
								GameHundred.height * 0.81f, animsize,
								animsize, false, false);

						animDice[2] = new SingleSheetAnimation(
								groupCommon,
								LoadingScreen.strPkg
								+ "ds"
								+ ((GameHundred.USER_REAL + 2) % (4))
												+ ".png", 0.08f, 5,
												GameHundred.width * 0.6f,
												GameHundred.height * 0.81f, animsize,
												animsize, false, false);

						imgDice[0] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 0) % (4))
												+ "1.png", getNewdicepos(0).x,
												getNewdicepos(0).y, dicesize,
												dicesize, 1, 1, true,
												Touchable.enabled, manager,
												"diceanim",
												(GameHundred.USER_REAL + 0) % (4));

						imgDice[1] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 1) % (4))
								+ "1.png", getNewdicepos(1).x,
								getNewdicepos(1).y, dicesize, dicesize,
								1, 1, true, Touchable.enabled, manager,
								"diceanim",
								(GameHundred.USER_REAL + 1) % (4));

						imgDice[2] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 2) % (4))
												+ "1.png", getNewdicepos(2).x,
												getNewdicepos(2).y, dicesize,
												dicesize, 1, 1, true,
												Touchable.enabled, manager,
												"diceanim",
												(GameHundred.USER_REAL + 2) % (4));

					} else {
						// Any TOTAL other than 2 or 3 is treated as four players, filling all four
						// point lists and all four corners.
						imgLudo.setRotation(GameHundred.USER_REAL * 90);

						GameHundred.USER_INDEX[0] = 0;

						for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
							alplayer1Points.add(GameHundred.alpoint1.get(i));
						}

						for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
							alplayer2Points.add(GameHundred.alpoint2.get(i));
						}
						for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
							alplayer3Points.add(GameHundred.alpoint3.get(i));
						}
						for (int i = 0; i < GameHundred.alpoint4.size(); i++) {
							alplayer4Points.add(GameHundred.alpoint4.get(i));
						}

						animDice[0] = new SingleSheetAnimation(
								groupCommon,
								LoadingScreen.strPkg
								+ "ds"
								+ ((GameHundred.USER_REAL + 0) % (4))
												+ ".png", 0.08f, 5,
												GameHundred.width * 0.27f,
												GameHundred.height * 0.115f, animsize,
												animsize, false, false);

						animDice[1] = new SingleSheetAnimation(
								groupCommon,
								LoadingScreen.strPkg
								+ "ds"
								+ ((GameHundred.USER_REAL + 1) % (4))
												+ ".png", 0.08f, 5,
												GameHundred.width * 0.27f,
												GameHundred.height * 0.81f, animsize,
												animsize, false, false);

						animDice[2] = new SingleSheetAnimation(
								groupCommon,
								LoadingScreen.strPkg
								+ "ds"
								+ ((GameHundred.USER_REAL + 2) % (4))
												+ ".png", 0.08f, 5,
												GameHundred.width * 0.6f,
												GameHundred.height * 0.81f, animsize,
												animsize, false, false);

						animDice[3] = new SingleSheetAnimation(
								groupCommon,
								LoadingScreen.strPkg
								+ "ds"
								+ ((GameHundred.USER_REAL + 3) % (4))
								+ ".png", 0.08f, 5,
								GameHundred.width * 0.6f,
								GameHundred.height * 0.115f, animsize,
								animsize, false, false);

						imgDice[0] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 0) % (4))
												+ "1.png", getNewdicepos(0).x,
												getNewdicepos(0).y, dicesize,
												dicesize, 1, 1, true,
												Touchable.enabled, manager,
												"diceanim",
												(GameHundred.USER_REAL + 0) % (4));
						imgDice[1] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 1) % (4))
								+ "1.png", getNewdicepos(1).x,
								getNewdicepos(1).y, dicesize, dicesize,
								1, 1, true, Touchable.enabled, manager,
								"diceanim",
								(GameHundred.USER_REAL + 1) % (4));

						imgDice[2] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 2) % (4))
												+ "1.png", getNewdicepos(2).x,
												getNewdicepos(2).y, dicesize,
												dicesize, 1, 1, true,
												Touchable.enabled, manager,
												"diceanim",
												(GameHundred.USER_REAL + 2) % (4));
						imgDice[3] = GetActors.getImage(
								groupCommon,
								LoadingScreen.strPkg + "d"
								+ ((GameHundred.USER_REAL + 3) % (4))
								+ "1.png", getNewdicepos(3).x,
								getNewdicepos(3).y, dicesize, dicesize,
								1, 1, true, Touchable.enabled, manager,
								"diceanim",
								(GameHundred.USER_REAL + 3) % (4));

					}
					// Parents are made after the point lists are filled and the dice exist.
					assignparent();
				} else {
					// In MODE 2 the dice are laid out by TOTAL just as above. The point lists and
					// human seats then come from the mu/ms pair, not from TOTAL.
					if (GameHundred.MODE == 2) {
						System.out.println(" MODE is 2 and rotating according to this "
								+ GameHundred.USER_REAL);
						imgLudo.setRotation(GameHundred.USER_REAL * 90);
						if (GameHundred.TOTAL == 2) {
							animDice[0] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ (GameHundred.USER_REAL % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.29f,
													GameHundred.height * 0.125f,
													animsize, animsize, false, false);

							animDice[1] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 2) % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.62f,
													GameHundred.height * 0.82f,
													animsize, animsize, false, false);

							imgDice[0] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 0) % (4))
													+ "1.png", getNewdicepos(0).x,
													getNewdicepos(0).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 0) % (4));
							imgDice[1] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 2) % (4))
													+ "1.png", getNewdicepos(2).x,
													getNewdicepos(2).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 2) % (4));

						} else if (GameHundred.TOTAL == 3) {
							animDice[0] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 0) % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.27f,
													GameHundred.height * 0.115f,
													animsize, animsize, false, false);

							animDice[1] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 1) % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.27f,
													GameHundred.height * 0.81f,
													animsize, animsize, false, false);

							animDice[2] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 2) % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.6f,
													GameHundred.height * 0.81f,
													animsize, animsize, false, false);
							imgDice[0] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 0) % (4))
													+ "1.png", getNewdicepos(0).x,
													getNewdicepos(0).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 0) % (4));


							imgDice[1] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 1) % (4))
													+ "1.png", getNewdicepos(1).x,
													getNewdicepos(1).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 1) % (4));

							imgDice[2] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 2) % (4))
													+ "1.png", getNewdicepos(2).x,
													getNewdicepos(2).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 2) % (4));
						} else {
							animDice[0] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 0) % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.27f,
													GameHundred.height * 0.115f,
													animsize, animsize, false, false);

							animDice[1] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 1) % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.27f,
													GameHundred.height * 0.81f,
													animsize, animsize, false, false);

							animDice[2] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 2) % (4))
													+ ".png", 0.08f, 5,
													GameHundred.width * 0.6f,
													GameHundred.height * 0.81f,
													animsize, animsize, false, false);
							animDice[3] = new SingleSheetAnimation(
									groupCommon,
									LoadingScreen.strPkg
									+ "ds"
									+ ((GameHundred.USER_REAL + 3) % (4))
									+ ".png", 0.08f, 5,
									GameHundred.width * 0.6f,
									GameHundred.height * 0.115f,
									animsize, animsize, false, false);

							imgDice[0] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 0) % (4))
													+ "1.png", getNewdicepos(0).x,
													getNewdicepos(0).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 0) % (4));

							imgDice[1] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 1) % (4))
													+ "1.png", getNewdicepos(1).x,
													getNewdicepos(1).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 1) % (4));

							imgDice[2] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 2) % (4))
													+ "1.png", getNewdicepos(2).x,
													getNewdicepos(2).y, dicesize,
													dicesize, 1, 1, true,
													Touchable.enabled, manager,
													"diceanim",
													(GameHundred.USER_REAL + 2) % (4));

							imgDice[3] = GetActors.getImage(
									groupCommon,
									LoadingScreen.strPkg
									+ "d"
									+ ((GameHundred.USER_REAL + 3) % (4))
									+ "1.png", getNewdicepos(3).x,
									getNewdicepos(3).y, dicesize,
									dicesize, 1, 1, true,
									Touchable.enabled, manager, "diceanim",
									(GameHundred.USER_REAL + 3) % (4));

						}

						// The number of lists filled is mu + ms: pairs (2,0) and (1,1) fill two,
						// (1,2) and (2,1) fill three, and (1,3), (2,2), (3,1) and (4,0) fill four.
						// Any other pair fills no list and leaves USER_INDEX at -1.
						if (GameHundred.mu == 2 && GameHundred.ms == 0 || GameHundred.mu == 1
								&& GameHundred.ms == 1) {

							System.out.println(GameHundred.mu + " mu is 2 "
									+ GameHundred.ms);
							GameHundred.USER_INDEX[0] = 0;

							for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
								alplayer1Points.add(GameHundred.alpoint1.get(i));
							}

							for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
								alplayer2Points.add(GameHundred.alpoint3.get(i));
							}
						} else if (GameHundred.mu == 1 && GameHundred.ms == 2) {
							System.out.println(GameHundred.mu + "  12 mu is 3 "
									+ GameHundred.ms);
							GameHundred.USER_INDEX[0] = 0;

							for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
								alplayer1Points.add(GameHundred.alpoint1.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
								alplayer2Points.add(GameHundred.alpoint2.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
								alplayer3Points.add(GameHundred.alpoint3.get(i));
							}

						} else if (GameHundred.mu == 2 && GameHundred.ms == 1) {

							System.out.println(GameHundred.mu + " 21 mu is 3 "
									+ GameHundred.ms);
							GameHundred.USER_INDEX[0] = 0;
							// With mu of 2 or more, the first mu entries of USER_INDEX are set to
							// 0; pair (1,2) sets only entry 0.
							GameHundred.USER_INDEX[1] = 0;

							for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
								alplayer1Points.add(GameHundred.alpoint1.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
								alplayer2Points.add(GameHundred.alpoint2.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
								alplayer3Points.add(GameHundred.alpoint3.get(i));
							}
						} else if (GameHundred.mu == 1 && GameHundred.ms == 3) {
							System.out.println(GameHundred.mu + " 13 mu is 4 "
									+ GameHundred.ms);
							GameHundred.USER_INDEX[0] = 0;

							for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
								alplayer1Points.add(GameHundred.alpoint1.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
								alplayer2Points.add(GameHundred.alpoint2.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
								alplayer3Points.add(GameHundred.alpoint3.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint4.size(); i++) {
								alplayer4Points.add(GameHundred.alpoint4.get(i));
							}
						}
						else if (GameHundred.mu == 2 && GameHundred.ms == 2) {
							System.out.println(GameHundred.mu + " 22 mu is 4 "
									+ GameHundred.ms);
							GameHundred.USER_INDEX[0] = 0;
							GameHundred.USER_INDEX[1] = 0;

							for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
								alplayer1Points.add(GameHundred.alpoint1.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
								alplayer2Points.add(GameHundred.alpoint2.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
								alplayer3Points.add(GameHundred.alpoint3.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint4.size(); i++) {
								alplayer4Points.add(GameHundred.alpoint4.get(i));
							}
						}
						else if (GameHundred.mu == 3 && GameHundred.ms == 1) {
							System.out.println(GameHundred.mu + " 31 mu is 4 "
									+ GameHundred.ms);
							GameHundred.USER_INDEX[0] = 0;
							GameHundred.USER_INDEX[1] = 0;
							GameHundred.USER_INDEX[2] = 0;

							for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
								alplayer1Points.add(GameHundred.alpoint1.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
								alplayer2Points.add(GameHundred.alpoint2.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
								alplayer3Points.add(GameHundred.alpoint3.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint4.size(); i++) {
								alplayer4Points.add(GameHundred.alpoint4.get(i));
							}
						} else if (GameHundred.mu == 4 && GameHundred.ms == 0) {
							System.out.println(GameHundred.mu + " 40 mu is 4 "
									+ GameHundred.ms);
							GameHundred.USER_INDEX[0] = 0;
							GameHundred.USER_INDEX[1] = 0;
							GameHundred.USER_INDEX[2] = 0;
							GameHundred.USER_INDEX[3] = 0;

							for (int i = 0; i < GameHundred.alpoint1.size(); i++) {
								alplayer1Points.add(GameHundred.alpoint1.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint2.size(); i++) {
								alplayer2Points.add(GameHundred.alpoint2.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint3.size(); i++) {
								alplayer3Points.add(GameHundred.alpoint3.get(i));
							}
							for (int i = 0; i < GameHundred.alpoint4.size(); i++) {
								alplayer4Points.add(GameHundred.alpoint4.get(i));
							}
						}

						// assignparent still builds parents from TOTAL, even when the mu/ms pair
						// filled none of the lists above.
						assignparent();

					}
				}
				// Every die starts grey; grayorwhitedice later whitens the die of the seat in
				// turn.
				if (imgDice != null) {
					for (int i = 0; i < imgDice.length; i++) {
						imgDice[i].setColor(Color.GRAY);
					}
				}
				// A new listener is added on each build. clean() calls groupCommon.clear(), which
				// in libGDX also removes listeners, so retries do not stack them.
				groupCommon.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						if (pointer == 0) {
							Actor actor = groupCommon.hit(x, y, true);
							// Only a die named "diceanim" on a human turn starts a roll. Touch on
							// the die, the board and the value animation is switched off first, so
							// a second tap cannot start a second roll before changeTurn re-enables
							// the die, even when the board is unlocked for a choice of piece.
							if (actor != null && actor.getName() != null
									&& actor.getName().equals("diceanim")
									&& isUser()) {

								if (!GameHundred.isSoundPause) {

									GameHundred.soundDice.play();
								}
								System.out
								.println(" touch on animation ");
								animation.setTouchable(Touchable.disabled);
								imgDice[TURN].setTouchable(Touchable.disabled);
								groupCommon.setTouchable(Touchable.disabled);
								// The roll animation, DICE and the choice of piece all follow from
								// here, asynchronously.
								ludoanimation();
							}
						}
						return false;
					}
				});
			}

			/**
			 * Whitens only the die of seat TURN and greys the rest.
			 */
			public static void grayorwhitedice() {
				if (imgDice != null) {
					for (int i = 0; i < imgDice.length; i++) {
						imgDice[i].setColor(i == TURN ? Color.WHITE
								: Color.GRAY);
					}
				}

			}

			/**
			 * Gives each seat a Parent whose texture colour is USER_REAL shifted by the seat's
			 * offset, mod 4; the last argument is that offset (0 and 2 for two players; 0, 1, 2
			 * and 3 for four). For example, USER_REAL = 3 with two players gives seat 0 "p3" and
			 * seat 1 "p1".
			 */
			public void assignparent() {
				if (GameHundred.TOTAL == 2) {

					parentObj[0] = new Parent(0, groupCommon,
							LoadingScreen.strPkg + "p" + GameHundred.USER_REAL,
							manager, 0);

					// The chained ternaries give (USER_REAL + 2) % 4 for USER_REAL from 0 to 3;
					// any other value falls through to 1.
					parentObj[1] = new Parent(
							1,
							groupCommon,
							LoadingScreen.strPkg
							+ "p"
							+ (GameHundred.USER_REAL == 0 ? 2
									: GameHundred.USER_REAL == 1 ? 3
											: GameHundred.USER_REAL == 2 ? 0
													: 1), manager, 2);
				} else if (GameHundred.TOTAL == 3) {

					// With three players the offsets are 0, 1 and 2, so the colour in the fourth
					// corner gets no Parent.
					parentObj[0] = new Parent(0, groupCommon,
							LoadingScreen.strPkg + "p" + GameHundred.USER_REAL,
							manager, 0);
					parentObj[1] = new Parent(
							1,
							groupCommon,
							LoadingScreen.strPkg
							+ "p"
							+ (GameHundred.USER_REAL == 0 ? 1
									: GameHundred.USER_REAL == 1 ? 2
											: GameHundred.USER_REAL == 2 ? 3 : 0),
											manager, 1);
					parentObj[2] = new Parent(
							2,
							groupCommon,
							LoadingScreen.strPkg
							+ "p"
							+ (GameHundred.USER_REAL == 0 ? 2
									: GameHundred.USER_REAL == 1 ? 3
											: GameHundred.USER_REAL == 2 ? 0 : 1),
											manager, 2);

				} else if (GameHundred.TOTAL == 4) {

					// With four players each colour appears once: seats 0 to 3 take USER_REAL, +1,
					// +2 and +3, mod 4.
					parentObj[0] = new Parent(0, groupCommon,
							LoadingScreen.strPkg + "p" + GameHundred.USER_REAL,
							manager, 0);
					parentObj[1] = new Parent(
							1,
							groupCommon,
							LoadingScreen.strPkg
							+ "p"
							+ (GameHundred.USER_REAL == 0 ? 1
									: GameHundred.USER_REAL == 1 ? 2
											: GameHundred.USER_REAL == 2 ? 3 : 0),
											manager, 1);
					parentObj[2] = new Parent(
							2,
							groupCommon,
							LoadingScreen.strPkg
							+ "p"
							+ (GameHundred.USER_REAL == 0 ? 2
									: GameHundred.USER_REAL == 1 ? 3
											: GameHundred.USER_REAL == 2 ? 0 : 1),
											manager, 2);
					parentObj[3] = new Parent(
							3,
							groupCommon,
							LoadingScreen.strPkg
							+ "p"
							+ (GameHundred.USER_REAL == 0 ? 3
									: GameHundred.USER_REAL == 1 ? 0
											: GameHundred.USER_REAL == 2 ? 1 : 2),
											manager, 3);
				}
			}

			/**
			 * Begins a game from the built board and adds the player labels. It runs once per
			 * board build, from the start strip.
			 */
			public void start() {
				// Any seat, human or computer, may move first.
				TURN = randomObj.nextInt(GameHundred.TOTAL);
				groupCommon.setTouchable(Touchable.enabled);
				grayorwhitedice();

				// A computer seat rolls at once. A human seat only gets its die unlocked and
				// highlighted and waits for a tap.
				if (!isUser()) {

					getdiceposition(TURN);
					System.out.println(" system turn " + TURN);
					currentselectaction(TURN);
					ludoanimation();

				} else {

					if (isUser()) {
						// Only the current seat's die stays touchable, so tapping another player's
						// die does nothing.
						for (int i = 0; i < imgDice.length; i++) {
							imgDice[i].setTouchable(i == TURN ? Touchable.enabled
									: Touchable.disabled);
						}
					}
					setdicebackposition();

					getdiceposition(TURN);
					System.out.println(" USER turn " + TURN);
					currentselectaction(TURN);

				}

				// New labels are made on every start(); clean() removes them before the next
				// build.
				labelPlayer = new Label[GameHundred.TOTAL];

				// Seats below 2 use x = 2 blocks and the rest x = 12 blocks. Seats 0 and 3 sit
				// below the board (starty - 14.4 blocks) and seats 1 and 2 above it (starty + 1.8
				// blocks).
				if (GameHundred.TOTAL == 2) {
					System.out
					.println(" total is 2 and index is 0");
					// Label text comes from MODE and mu: MODE 1 gives "user n", MODE 0 gives "you"
					// and "com ...", and MODE 2 names the first mu seats as users and the rest as
					// com.
					labelPlayer[0] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 1"
											: (GameHundred.MODE == 0 ? "you"
													: GameHundred.mu == 2 ? "user 1"
															: "user")),
															font1,
															Color.WHITE,
															block * 2,
															starty
															- (block * 14.4f),
															block,
															block,
															true,
															Touchable.disabled, false,
															Align.top);
					// In the two-player layout seat 1 sits at 12 blocks, above the board, across
					// from seat 0.
					labelPlayer[1] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 2"
											: (GameHundred.MODE == 0 ? "com"
													: GameHundred.mu == 2 ? "user 2"
															: "com")),
															font1,
															Color.WHITE,
															block * 12,
															starty
															+ (block * 1.8f),
															block,
															block,
															true,
															Touchable.disabled, false,
															Align.top);

				} else if (GameHundred.TOTAL == 3) {
					System.out
					.println(" total is 3 and index is 1");
					labelPlayer[0] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 1"
											: (GameHundred.MODE == 0 ? "you"
													: GameHundred.mu == 3 ? "user 1"
															: GameHundred.mu == 2 ? "user 1"
																	: "user ")),
																	font1,
																	Color.WHITE,
																	block * 2,
																	starty
																			- (block * 14.4f),
																			block,
																			block,
																			true,
																			Touchable.disabled, false,
																			Align.top);

					labelPlayer[1] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 2"
											: (GameHundred.MODE == 0 ? "com 1"
													: GameHundred.mu == 3 ? "user 2"
															: GameHundred.mu == 2 ? "user 2"
																	: "com 1")),
																	font1,
																	Color.WHITE,
																	block * 2,
																	starty
																			+ (block * 1.8f),
																			block,
																			block,
																			true,
																			Touchable.disabled, false,
																			Align.top);

					labelPlayer[2] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 3"
											: (GameHundred.MODE == 0 ? "com 2"
													: GameHundred.mu == 3 ? "user 3"
															: GameHundred.mu == 2 ? "com"
																	: "com 2")),
																	font1,
																	Color.WHITE,
																	block * 12,
																	starty
																			+ (block * 1.8f),
																			block,
																			block,
																			true,
																			Touchable.disabled, false,
																			Align.top);
				} else {
					System.out
					.println(" total is else ");
					labelPlayer[0] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 1"
											: (GameHundred.MODE == 0 ? "you"
													: GameHundred.mu == 4 ? "user 1"
															: GameHundred.mu == 3 ? "user 1"
																	: GameHundred.mu == 2 ? "user 1"
																			: "user ")),
																			font1,
																			Color.WHITE,
																			block * 2,
																			starty
																					- (block * 14.4f),
																					block,
																					block,
																					true,
																					Touchable.disabled, false,
																					Align.top);
					labelPlayer[1] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 2"
											: (GameHundred.MODE == 0 ? "com 1"
													: GameHundred.mu == 4 ? "user 2"
															: GameHundred.mu == 3 ? "user 2"
																	: GameHundred.mu == 2 ? "user 2"
																			: "com 1")),
																			font1,
																			Color.WHITE,
																			block * 2,
																			starty
																					+ (block * 1.8f),
																					block,
																					block,
																					true,
																					Touchable.disabled, false,
																					Align.top);

					labelPlayer[2] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 3"
											: (GameHundred.MODE == 0 ? "com 2"
													: GameHundred.mu == 4 ? "user 3"
															: GameHundred.mu == 3 ? "user 3"
																	: GameHundred.mu == 2 ? "com 1"
																			: "com 2")),
																			font1,
																			Color.WHITE,
																			block * 12,
																			starty
																					+ (block * 1.8f),
																					block,
																					block,
																					true,
																					Touchable.disabled, false,
																					Align.top);

					labelPlayer[3] = GetActors
							.getLabel(
									groupCommon,
									(GameHundred.MODE == 1 ? "user 4"
											: (GameHundred.MODE == 0 ? "com 3"
													: GameHundred.mu == 4 ? "user 4"
															: GameHundred.mu == 3 ? "com"
																	: GameHundred.mu == 2 ? "com 2"
																			: "com 3")),
																			font1,
																			Color.WHITE,
																			block * 12,
																			starty
																					- (block * 14.4f),
																					block,
																					block,
																					true,
																					Touchable.disabled, false,
																					Align.top);
				}

			}

			/**
			 * The stage still draws while paused, so the last frame stays on screen, but actions
			 * and animations stop advancing.
			 */
			@Override
			public void render(float delta) {
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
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

			/**
			 * Leaving the screen tears down the board and groups through clean() and dispose(),
			 * and resets the back flag so the next visit starts with back enabled.
			 */
			@Override
			public void hide() {
				clean();
				isBackPressed = false;
				dispose();

			}

			/**
			 * Only clears the static lists and removes the groups from the stage. The groups are
			 * not nulled here, except that clean() and the dialogs null their own.
			 */
			@Override
			public void dispose() {
				if (alplayer1Points != null) {
					alplayer1Points.clear();
				}
				if (alplayer2Points != null) {
					alplayer2Points.clear();
				}
				if (alplayer3Points != null) {
					alplayer3Points.clear();
				}
				if (alplayer4Points != null) {
					alplayer4Points.clear();
				}
				if (groupCommon != null) {
					groupCommon.clear();
					groupCommon.remove();
				}
				if (groupExtra != null) {
					groupExtra.clear();
					groupExtra.remove();
				}
				if (groupPass != null) {
					groupPass.clear();
					groupPass.remove();
				}
				if (groupEndProgress != null) {
					groupEndProgress.clear();
					groupEndProgress.remove();
				}
			}

			/**
			 * Detaches the per-game actors and nulls the static references, so a rebuild never
			 * reuses them. Each parentObj entry must be non-null, and each Parent's child array
			 * must hold at least four slots, or the loop fails.
			 */
			public void clean() {
				if (parentObj != null) {
					for (byte i = 0; i < parentObj.length; i++) {
						for (int j = 0; j < 4; j++) {
							if (parentObj[i].child[j] != null) {
								parentObj[i].child[j].img.remove();
								// Nulling both the image and the slot lets later checks see the
								// piece as gone.
								parentObj[i].child[j].img = null;
								parentObj[i].child[j] = null;
							}
						}
					}
				}
				if (animation != null) {
					animation.clear();
					animation.remove();
					animation = null;
				}
				if (label != null) {
					label.clear();
					label.remove();
					label = null;
				}
				if (imgLudoValue != null) {
					imgLudoValue.clear();
					imgLudoValue.remove();
					imgLudoValue = null;
				}
				if (imgSelect != null) {
					imgSelect.clear();
					imgSelect.remove();
					imgSelect = null;
				}
				if (labelPlayer != null) {
					for (int i = 0; i < labelPlayer.length; i++) {
						if (labelPlayer[i] != null) {
							labelPlayer[i].remove();
							labelPlayer[i] = null;
						}
					}
				}
				// Removes the board's remaining children, actions and listeners; the group itself
				// stays on the stage for basic() to refill.
				if (groupCommon != null) {
					groupCommon.clear();
				}
				finishcounter = 0;
			}

			/**
			 * isBackPressed blocks further back presses while the quit dialog or the results panel
			 * is up; ispause stops stage.act in render.
			 */
			boolean isBackPressed, ispause;

			/**
			 * Back or Escape opens the quit dialog only once, and not while one is already open.
			 * Returning false lets the stage see the key too.
			 */
			@Override
			public boolean keyDown(int keycode) {
				if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
						&& !isBackPressed&&groupEndProgress==null) {
					isBackPressed = true;
					endprogress();
				}

				return false;
			}

			/**
			 * Builds the quit dialog once. It slides in from the right, and its buttons only react
			 * after the slide has finished.
			 */
			public void endprogress() {

				if (groupEndProgress == null) {
					groupEndProgress = new Group();
					stage.addActor(groupEndProgress);
					groupEndProgress.setPosition(GameHundred.width, 0);
					// A hidden full-screen image. Once shown after the slide, it takes hits over
					// the whole screen, so taps no longer reach the board below.
					final Image imgt = GetActors
							.getImage(groupEndProgress, LoadingScreen.strPkg
									+ "transparent.png", 0, 0,
									GameHundred.width, GameHundred.height,
									1, 1, false, Touchable.enabled, manager);

					GetActors.getImage(groupEndProgress,
							LoadingScreen.strPkg + "bg2.png",
							GameHundred.width * 0.02f, GameHundred.height
							* 0.45f, GameHundred.width * 0.96f,
							GameHundred.width * 0.3f, 1, 1, true,
							Touchable.enabled, manager);

					GetActors.getLabel(groupEndProgress,
							"Do You End Current Progress ? ", fontend,
							Color.WHITE, GameHundred.width * 0.475f,
							GameHundred.height * 0.591f, block, block, true,
							Touchable.disabled, false, Align.top);

					GetActors.getImage(groupEndProgress,
							LoadingScreen.strPkg + "check.png",
							GameHundred.width * 0.2f,
							GameHundred.height * 0.47f,
							GameHundred.width * 0.15f,
							GameHundred.width * 0.15f, 1, 1, true,
							Touchable.enabled, manager).setName("yes");

					GetActors.getImage(groupEndProgress,
							LoadingScreen.strPkg + "cross.png",
							GameHundred.width * 0.65f,
							GameHundred.height * 0.47f,
							GameHundred.width * 0.165f,
							GameHundred.width * 0.15f, 1, 1, true,
							Touchable.enabled, manager).setName("no");

					// The listener is added only after the slide-in, so taps during the 0.5 s move
					// are ignored.
					groupEndProgress
					.addAction(sequence(
							moveTo(0, 0, 0.5f, Interpolation.swing),
							run(new Runnable() {

								@Override
								public void run() {
									imgt.setVisible(true);
									groupEndProgress
									.addListener(new InputListener() {
										@Override
										public boolean touchDown(
												InputEvent event, float x,
												float y, int pointer,
												int button) {
											if (pointer == 0) {
												final Actor actor = groupEndProgress
												.hit(x, y, true);
												if (actor != null
														&& actor.getName() != null) {

													actor.addAction(sequence(
															scaleTo(0.95f,
																	0.95f, 0.1f),
																	scaleTo(1, 1, 0.1f),
																	Actions.run(new Runnable() {
																		@Override
																		public void run() {
																			// "yes" removes and nulls the dialog, then fades the
																			// stage and switches to MainPage, whose screen
																			// change tears down this board.
																			if ("yes".equals(actor
																					.getName())) {
																				if (GameHundred.gameObj.adObj != null) {
																					GameHundred.gameObj.adObj
																					.showInterstitialAdMob();
																				}
																				if (groupEndProgress != null) {
																					groupEndProgress
																					.clear();
																					groupEndProgress
																					.remove();
																					groupEndProgress = null;
																				}
																				System.out
																				.println(" back has been pressed ");
																				stage.addAction(sequence(
																						fadeOut(.5f),
																						Actions.run(new Runnable() {
																							public void run() {
																								GameHundred.gameObj
																								.setScreen(new MainPage(
																										stage,
																										manager));
																								isBackPressed = false;
																							}
																						}),
																						fadeIn(.5f)));
																			} else if ("no"
																					.equals(actor
																					.getName())) {
																				// "no" slides the dialog out to the left, then
																				// removes it and clears both the dialog field and
																				// isBackPressed, so back works again.
																				imgt.setVisible(false);
																				groupEndProgress
																				.addAction(sequence(
																						moveTo(-GameHundred.width,
																								0,
																								0.51f,
																								Interpolation.swing),
																								Actions.run(new Runnable() {

																									@Override
																									public void run() {
																										if (groupEndProgress != null) {
																											groupEndProgress
																											.clear();
																											groupEndProgress
																											.remove();
																											groupEndProgress = null;
																										}
																										isBackPressed = false;
																									}
																								})));
																			}
																		}
																	})));

												}
											}
											return false;
										}
									});
								}
							})));
				}
			}

	/**
	 * Passes play to the next seat, or keeps the same seat when isTurnChanged is false. Nothing
	 * happens once the results panel exists.
	 */
	public static void changeTurn(boolean isTurnChanged) {
		if (groupPass == null) {
			if(isTurnChanged){
				TURN++;
			}
			// The seat index wraps around: with three players, TURN 2 becomes 3 and then 0.
			if (TURN >= GameHundred.TOTAL) {
				TURN = 0;
			}
			System.out.println(" inside changing turn " + TURN);
			// Seats flagged isAllChildRed are skipped by recursing with true; with four players,
			// seat 1 flagged and TURN at 0 lands on seat 2.
			if (parentObj[TURN].isAllChildRed) {
				changeTurn(true);
			} else {
				getdiceposition(TURN);
				currentselectaction(TURN);
				grayorwhitedice();
				setdicebackposition();
				// A human seat has its die, the animation and the board unlocked and waits for a
				// tap; a computer seat has every die locked and rolls immediately.
				if (isUser()) {
					System.out.println(
							"inside changingturn method for user only");
					animation.setTouchable(Touchable.enabled);
					groupCommon.setTouchable(Touchable.enabled);
					for (int i = 0; i < imgDice.length; i++) {
						imgDice[i].setTouchable(i == TURN ? Touchable.enabled
								: Touchable.disabled);
					}
				} else {
					for (int i = 0; i < imgDice.length; i++) {
						imgDice[i].setTouchable(Touchable.disabled);
					}
					System.out.println("system only so animating ludo "
							+ " current turn " + TURN);
					if (!GameHundred.isSoundPause) {

						GameHundred.soundDice.play();
					}
					ludoanimation();
				}
			}
		}

	}

	/**
	 * Moves the pulsing 6 by 6 block highlight onto the corner of seat index. clearActions runs
	 * first so that pulses from earlier turns do not stack.
	 */
	public static void currentselectaction(int index) {
		if (imgSelect != null) {
			imgSelect.setVisible(true);
			imgSelect.clearActions();
			imgSelect.setScale(1.f);
			imgSelect.setSize(block * 6, block * 6);
			// With two players and USER_INDEX[0] at 0, seat 1 takes the top-right corner. In every
			// other case the corners go in order: 0 bottom-left, 1 top-left, 2 top-right, 3
			// bottom-right.
			if (GameHundred.TOTAL == 2 && GameHundred.USER_INDEX[0] == 0) {
				if (index == 0) {
					// With the example sizes, seat 0 sits at y = 1500 - 1053 - 13.5 = 433.5, just
					// inside the board's bottom edge.
					imgSelect.setPosition(startx, starty - block * 15 - startx);
				} else if (index == 1) {
					imgSelect.setPosition(startx + block * 9, starty - block
							* 6 - startx);
				}
			} else {
				if (index == 0) {
					imgSelect.setPosition(startx, starty - block * 15 - startx);
				} else if (index == 1) {
					imgSelect.setPosition(startx, starty - block * 6 - startx);
				} else if (index == 2) {
					imgSelect.setPosition(startx + block * 9, starty - block
							* 6 - startx);
				} else if (index == 3) {
					imgSelect.setPosition(startx + block * 9, starty - block
							* 15 - startx);
				}
			}
			imgSelect.addAction(forever(sequence(scaleTo(0.975f, 0.975f, 0.12f),
					scaleTo(1f, 1f, 0.12f))));

		}
	}
	/**
	 * Returns the spot of a die image: 0 bottom-left, 1 top-left, 2 top-right, 3 bottom-right. Any
	 * other index returns the shared vector left unchanged from the previous call.
	 */
	public Vector2 getNewdicepos(int index) {
		return index == 0 ? vecdicenew.set(GameHundred.width * 0.29f,
				GameHundred.height * 0.125f) : (index == 1 ? vecdicenew.set(
						GameHundred.width * 0.29f, GameHundred.height * 0.82f) : (index == 2 ? vecdicenew
								.set(GameHundred.width * 0.62f, GameHundred.height * 0.82f) : (index == 3 ? vecdicenew
										.set(GameHundred.width * 0.62f, GameHundred.height * 0.125f) : vecdicenew)));
	}

	/**
	 * Makes only the current seat's die touchable, and only while isUser() is true.
	 */
	public static void enabledisbletouch() {
		for (int i = 0; i < imgDice.length; i++) {
			if ((i == TURN) && isUser()) {
				imgDice[i].setTouchable(Touchable.enabled);
			} else {
				imgDice[i].setTouchable(Touchable.disabled);
			}
		}
	}

	/**
	 * Plays the rolling sheet, picks DICE after 0.4 s, and then, 0.51 s later, moves a piece,
	 * unlocks the board for a choice of piece or passes the turn.
	 */
	public static void ludoanimation() {
		setdicebackposition();
		if (animDice[TURN] != null) {
			animDice[TURN].setVisible(true);
			animDice[TURN].reset();
		}
		imgLudoValue.setVisible(false);
		imgDice[TURN].setVisible(false);
		System.out.println(" ludo dice animation working ");
		if (imgLudoValue != null) {
			imgLudoValue.addAction(sequence(delay(0.4f), run(new Runnable() {
				@Override
				public void run() {

					// With no active piece, the roll is 5 or 6. If the seat's last two rolls were
					// both 6, the roll is 1 to 5, so a third 6 cannot follow. Otherwise it is 1 to
					// 6.
					DICE = parentObj[TURN].CHILD_ACTIVE_NOW == 0 ? randomObj
							.nextInt(2) + 5 : ((parentObj[TURN].sixChecking[0] == 6)
									&& (parentObj[TURN].sixChecking[1] == 6) ? randomObj
											.nextInt(5) + 1 : randomObj.nextInt(6) + 1);

							imgLudoValue.setVisible(false);
							imgDice[TURN].setVisible(true);
							imgDiceBack.setVisible(true);
							imgDiceBack.clearActions();
							imgDiceBack.setScale(1, 1);
							if (DICE < 1 || DICE > 6) {
								// just for mere sure
								DICE = 1;
							}
							// The face texture is named after DICE and the die texture after the
							// colour index stored on the die plus DICE.
							imgLudoValue.setDrawable(new SpriteDrawable(
									new Sprite(
											GetActors
											.getAssetTexture(LoadingScreen.strPkg
													+ DICE + ".png"))));
							imgDice[TURN].setDrawable(new SpriteDrawable(
									new Sprite(
											GetActors
											.getAssetTexture(LoadingScreen.strPkg
													+ "d"
													+ imgDice[TURN]
															.getUserObject() + DICE
													+ ".png"))));
							System.out.println(" dice animation  finished " + DICE);

				}
			}), delay(.51f), run(new Runnable() {

				@Override
				public void run() {

					// Shifts the two-roll history: with [6, 6] and a roll of 3, it becomes [6, 3].
					parentObj[TURN].sixChecking[0] = parentObj[TURN].sixChecking[1];
					parentObj[TURN].sixChecking[1] = DICE;

					if (isUser()) {
						// With one active piece and no 6, the user has no choice to make, so the
						// board stays locked and the chosen piece moves by itself, or the turn
						// passes when nothing can move.
						if ((parentObj[TURN].CHILD_ACTIVE_NOW == 1 && DICE != 6)) {
							System.out
							.println(" user MODE  and only one active active and finish "
									+ parentObj[TURN].CHILD_ACTIVE_NOW
									+ "  "
									+ parentObj[TURN].CHILD_FINISH);
							parentObj[TURN].touch(Touchable.disabled);
							Player player = checkingEligiblePlayer(parentObj[TURN]);
							if (player != null) {
								player.playerTouchWork();
							} else {
								changeTurn(true);
							}
						} else {
							System.out.println(" user turn >1 active or none active  ");
							// This call refills bbest and bnonactive, which the test below reads.
							Player player = checkingEligiblePlayer(parentObj[TURN]);
							if (player != null) {
								// When no inactive piece can enter and exactly one piece can move,
								// that piece moves by itself; otherwise the board is unlocked so
								// the user taps a piece.
								if (!bnonactive[0] && !bnonactive[1]
										&& !bnonactive[2] && !bnonactive[3]) {

									if ((bbest[0]) && !(bbest[1]) && !(bbest[2])
											&& !(bbest[3])) {
										parentObj[TURN].child[0].playerTouchWork();
									} else if ((bbest[1]) && !(bbest[0])
											&& !(bbest[2]) && !(bbest[3])) {
										parentObj[TURN].child[1].playerTouchWork();
									} else if ((bbest[2]) && !(bbest[0])
											&& !(bbest[1]) && !(bbest[3])) {
										parentObj[TURN].child[2].playerTouchWork();
									} else if ((bbest[3]) && !(bbest[0])
											&& !(bbest[1]) && !(bbest[2])) {
										parentObj[TURN].child[3].playerTouchWork();
									} else {
										groupCommon
										.setTouchable(Touchable.enabled);
										parentObj[TURN].touch(Touchable.enabled);
									}
								} else {
									System.out
									.println(" someone is non active and having 6");
									groupCommon.setTouchable(Touchable.enabled);
									parentObj[TURN].touch(Touchable.enabled);
								}
							} else {
								changeTurn(true);
							}

						}

					} else if (!isUser()) {
						// Clearing imgDummy drops any pending move before the 0.5 s delay is
						// queued, so a computer seat gets only one move per roll.
						imgDummy.clearActions();
						final Player player = checkingEligiblePlayer(parentObj[TURN]);
						if (player != null) {
							imgDummy.addAction(sequence(
									delay(0.5f),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											player.playerTouchWork();
										}

									})));
						} else {
							changeTurn(true);
						}

					}

				}
			})));

		}
	}

	/**
	 * Sets the same touchability on every seat's rolling sheet; each slot below TOTAL must be
	 * filled.
	 */
	public void showhideanim(Touchable touch) {
		for (int i = 0; i < animDice.length; i++) {
			animDice[i].setTouchable(touch);
		}
	}

	/**
	 * MODE 1 makes every seat human, MODE 0 makes only seat 0 human, and MODE 2 makes the first mu
	 * seats human; for example, with mu = 2, TURN 1 is human and TURN 2 is not.
	 */
	public static boolean isUser() {
		if (GameHundred.MODE == 1) {
			isUserTurn = true;
		} else if (GameHundred.MODE == 0) {
			isUserTurn = TURN == 0;
		} else if (GameHundred.MODE == 2) {
			isUserTurn = ((GameHundred.mu == 4)
					|| (GameHundred.mu == 3 && TURN < 3)
					|| (GameHundred.mu == 2 && TURN < 2) || (GameHundred.mu == 1 && TURN == 0));
		}
		return isUserTurn;
	}

	/**
	 * Builds the results panel once, locks the board and buttons, and slides the panel down from
	 * above.
	 */
	public void passWork() {
		if (groupPass == null) {
			if (!GameHundred.isSoundPause) {
				GameHundred.soundPass.play();
			}
			// Setting isBackPressed here blocks the quit dialog while the panel is shown.
			isBackPressed = true;

			fontPass = GameHundred.fontnewpass;
			groupCommon.setTouchable(Touchable.disabled);
			groupExtra.setTouchable(Touchable.disabled);
			groupPass = new Group();
			groupPass.setSize(GameHundred.width, GameHundred.height);
			groupPass.setPosition(0, GameHundred.height);
			stage.addActor(groupPass);
			GetActors.getImage(groupPass, LoadingScreen.strPkg
					+ "transparent.png", 0, 0, GameHundred.width,
					GameHundred.height, 1, 1, true, Touchable.disabled,
					manager).setName("dsdretry");
			// Outside MODE 1, every finished game counts as a battle, and it counts as won when
			// the user's seat, parentObj[USER_INDEX[0]], is flagged isAllChildRed.
			if (GameHundred.MODE != 1) {
				GameHundred.battle++;
				if (parentObj[GameHundred.USER_INDEX[0]].isAllChildRed) {
					GameHundred.battlewon++;
				}
			}
			if (imgSelect != null) {
				imgSelect.clearActions();
				imgSelect.setVisible(false);
			}
			GetActors.getImage(groupPass,
					LoadingScreen.strPkg + "board1.png",
					GameHundred.width * 0.1f, GameHundred.height * 0.325f,
					GameHundred.width * 0.8f, GameHundred.width * 0.64f, 1, 1,
					true, Touchable.disabled, manager).setName("refdtry");

			// A game counts as won in MODE 0 when the user's seat is flagged, always in MODE 1,
			// and in MODE 2 when any of the first mu seats has rank 1. A win adds particles here
			// and cups below.
			boolean isWon = (GameHundred.MODE == 0 && parentObj[GameHundred.USER_INDEX[0]].isAllChildRed)
					|| (GameHundred.MODE == 1)
					|| (GameHundred.MODE == 2 && ((GameHundred.mu == 1 && parentObj[0].rank == 1)
							|| (GameHundred.mu == 2 && (parentObj[0].rank == 1 || parentObj[1].rank == 1))
							|| (GameHundred.mu == 3 && (parentObj[0].rank == 1
							|| parentObj[1].rank == 1 || parentObj[2].rank == 1)) || (GameHundred.mu == 4 && (parentObj[0].rank == 1
									|| parentObj[1].rank == 1 || parentObj[2].rank == 1 || parentObj[3].rank == 1))));
			if (isWon) {
				GetActors.getStartParticle("circle1", groupPass,
						GameHundred.width * 0.48f, GameHundred.height * 0.42f,0.95f);
				GetActors.getStartParticle("newpass", groupPass,
						GameHundred.width * 0.15f, GameHundred.height * 0.742f,0.5f);
				GetActors.getStartParticle("newpass", groupPass,
						GameHundred.width * 0.85f, GameHundred.height * 0.742f,0.5f);
			}

			isWon = (GameHundred.MODE == 0 && parentObj[GameHundred.USER_INDEX[0]].isAllChildRed)
					|| (GameHundred.MODE == 1)
					|| (GameHundred.MODE == 2 && ((GameHundred.mu == 1 && parentObj[0].rank == 1)
							|| (GameHundred.mu == 2 && (parentObj[0].rank == 1 || parentObj[1].rank == 1))
							|| (GameHundred.mu == 3 && (parentObj[0].rank == 1
							|| parentObj[1].rank == 1 || parentObj[2].rank == 1)) || (GameHundred.mu == 4 && (parentObj[0].rank == 1
									|| parentObj[1].rank == 1 || parentObj[2].rank == 1 || parentObj[3].rank == 1))));

			if (isWon) {
				GetActors.getImage(groupPass,
						LoadingScreen.strPkg + "cup.png",
						GameHundred.width * 0.08f, GameHundred.height * 0.635f,
						GameHundred.width * 0.2f, GameHundred.width * 0.22f, 1,
						1, true, Touchable.disabled, manager).setRotation(45);

				GetActors.getImage(groupPass,
						LoadingScreen.strPkg + "cup.png",
						GameHundred.width * 0.72f, GameHundred.height * 0.635f,
						GameHundred.width * 0.2f, GameHundred.width * 0.22f, 1,
						1, true, Touchable.disabled, manager).setRotation(-45);
			}

			// Recomputed for MODE 2 only, so the "You Won" label there depends on ranks alone.
			isWon = (GameHundred.MODE == 2 && ((GameHundred.mu == 1 && parentObj[0].rank == 1)
					|| (GameHundred.mu == 2 && (parentObj[0].rank == 1 || parentObj[1].rank == 1))
					|| (GameHundred.mu == 3 && (parentObj[0].rank == 1
					|| parentObj[1].rank == 1 || parentObj[2].rank == 1)) || (GameHundred.mu == 4 && (parentObj[0].rank == 1
							|| parentObj[1].rank == 1 || parentObj[2].rank == 1 || parentObj[3].rank == 1))));

			// MODE 0 and MODE 2 show win or loss plus the battle and win counts; MODE 1 shows the
			// winner and each seat's rank.
			if (GameHundred.MODE == 0 || GameHundred.MODE == 2) {
				GetActors.getLabel(groupPass,
						(GameHundred.MODE == 0 && parentObj[GameHundred.USER_INDEX[0]].isAllChildRed)
						|| (GameHundred.MODE == 2 && isWon) ? "You Won"
								: "You Lose", fontPass, Color.WHITE,
								GameHundred.width * 0.475f,
								GameHundred.height * 0.7f, block, block, true,
								Touchable.disabled, false, Align.top);
				GetActors.getLabel(groupPass, "Total Battle", fontPass,
						Color.WHITE, GameHundred.width * 0.36f,
						GameHundred.height * 0.6f, block, block, true,
						Touchable.disabled, false, Align.top);

				GetActors.getLabel(groupPass, "" + GameHundred.battle,
						fontPass, Color.WHITE, GameHundred.width * 0.7f,
						GameHundred.height * 0.6f, block, block, true,
						Touchable.disabled, false, Align.top);

				GetActors.getLabel(groupPass, "You Won", fontPass, Color.WHITE,
						GameHundred.width * 0.32f, GameHundred.height * 0.525f,
						block, block, true, Touchable.disabled, false,
						Align.top);

				GetActors.getLabel(groupPass, "" + GameHundred.battlewon,
						fontPass, Color.WHITE, GameHundred.width * 0.7f,
						GameHundred.height * 0.525f, block, block, true,
						Touchable.disabled, false, Align.top);

			} else if (GameHundred.MODE == 1) {
				// In MODE 1 the first seat with rank 1 is named the winner. If no seat has rank 1,
				// winner stays -1 and no winner banner or cups are shown.
				byte winner = -1;
				// Scans seats in order and stops at the first with rank 1, so with ties the lowest
				// seat is named.
				for (byte i = 0; i < GameHundred.TOTAL; i++) {
					if (parentObj[i] != null && parentObj[i].rank == 1) {
						winner = i;
						System.out.println(winner + " parent obj "
								+ parentObj[i].rank);
						break;
					}
				}
				if (winner > -1) {

					if (GameHundred.MODE == 1) {
						final MyParticle particle = new MyParticle(false);
						particle.load(Gdx.files.internal(LoadingScreen.strPkg
								+ "circle1"),
								Gdx.files.internal(LoadingScreen.strPkg));
						particle.setPosition(GameHundred.width * 0.5f,
								GameHundred.height * 0.42f);
						particle.scaleEffect(0.95f);
						particle.start();
						groupPass.addActor(particle);
					}
					GetActors.getLabel(groupPass, "User " + (winner + 1) + " Won ",
							fontPass, Color.WHITE, GameHundred.width * 0.475f,
							GameHundred.height * 0.71f, block, block, true,
							Touchable.disabled, false, Align.top);

					GetActors.getImage(groupPass,
							LoadingScreen.strPkg + "cup.png",
							GameHundred.width * 0.08f,
							GameHundred.height * 0.635f,
							GameHundred.width * 0.2f,
							GameHundred.width * 0.22f, 1, 1, true,
							Touchable.disabled, manager).setRotation(45);

					GetActors.getImage(groupPass,
							LoadingScreen.strPkg + "cup.png",
							GameHundred.width * 0.72f,
							GameHundred.height * 0.635f,
							GameHundred.width * 0.2f,
							GameHundred.width * 0.22f, 1, 1, true,
							Touchable.disabled, manager).setRotation(-45);

				}

				// Each line sits 6% of the height below the previous one: seat 2 sits at 0.65 - 2
				// × 0.06 = 0.53 of the height.
				for (byte i = 0; i < GameHundred.TOTAL; i++) {
					if (parentObj[i] != null) {

						GetActors.getLabel(groupPass, "User " + (i + 1)
								+ " -->  " + strRank[parentObj[i].rank],
								fontPass, Color.WHITE,
								GameHundred.width * 0.45f,
								GameHundred.height * 0.65f - i
								* (GameHundred.height * .06f), block,
								block, true, Touchable.disabled, false, Align.top);

					}
				}
			} else if (GameHundred.MODE == 2) {
			}

			// The listener below dispatches on the names "home", "rate" and "retry".
			GetActors.getImage(groupPass, LoadingScreen.strPkg + "Lhome.png",
					GameHundred.width * 0.1f, GameHundred.height * 0.305f,
					GameHundred.width * 0.15f, GameHundred.width * 0.15f, 1, 1,
					true, Touchable.enabled, manager).setName("home");

			GetActors.getImage(groupPass,
					LoadingScreen.strPkg + "ratebtn.png",
					GameHundred.width * 0.425f, GameHundred.height * 0.305f,
					GameHundred.width * 0.15f, GameHundred.width * 0.15f, 1, 1,
					true, Touchable.enabled, manager).setName("rate");
			GetActors.getImage(groupPass, LoadingScreen.strPkg + "Lretry.png",
					GameHundred.width * 0.75f, GameHundred.height * 0.305f,
					GameHundred.width * 0.15f, GameHundred.width * 0.15f, 1, 1,
					true, Touchable.enabled, manager).setName("retry");

			// Any named actor shows an interstitial ad before its action runs. Each branch fades
			// the stage and does its work while the stage is invisible.
			groupPass.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (pointer == 0) {
						final Actor actor = groupPass.hit(x, y, true);
						if (actor != null && actor.getName() != null) {
							groupPass.setTouchable(Touchable.disabled);

							if (GameHundred.gameObj.adObj != null) {
								GameHundred.gameObj.adObj
								.showInterstitialAdMob();
							}
							actor.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f),
									scaleTo(1, 1, 0.1f), run(new Runnable() {
										public void run() {
											if (actor.getName().equals("retry")) {
												stage.addAction(sequence(fadeOut(0.2f),
														Actions.run(new Runnable() {
															public void run() {
																clean();
																// A retry rebuilds the board, removes the panel and
																// restores touch and the start strip, so the next
																// game begins with a tap, just as in show().
																basic();
																if (groupPass != null) {
																	groupPass
																	.clear();
																	groupPass
																	.remove();
																	groupPass = null;
																}
																isBackPressed = false;

																if (groupCommon != null) {
																	groupCommon.setTouchable(Touchable.enabled);
																}
																if (groupExtra != null) {
																	groupExtra.setTouchable(Touchable.enabled);
																}
																if (imgTransToStart != null) {
																	imgTransToStart
																	.setVisible(true);
																}
																if (labelStart != null) {
																	labelStart.setVisible(true);
																}

															}
														}), fadeIn(0.2f)));
											} else if (actor.getName().equals(
													"home")) {

												stage.addAction(sequence(fadeOut(0.2f),
														Actions.run(new Runnable() {
															public void run() {
																clean();
																if (groupPass != null) {
																	groupPass
																	.clear();
																	groupPass
																	.remove();
																	groupPass = null;
																}
																GameHundred.gameObj
																.setScreen(new MainPage(
																		stage,
																		manager));
																isBackPressed = false;
																if (groupCommon != null) {
																	groupCommon.setTouchable(Touchable.enabled);
																}
																if (groupExtra != null) {
																	groupExtra.setTouchable(Touchable.enabled);
																}
															}
														}), fadeIn(0.2f)));

											} else if (actor.getName().equals(
													"rate")) {
												if (GameHundred.gameObj.adObj != null) {
													// The rate link is opened only when an ad object
													// exists; the screen then returns to MainPage, just
													// as with "home".
													Gdx.net.openURI(GameHundred.gameObj.adObj.getRateUrl());
												}
												stage.addAction(sequence(fadeOut(0.2f),
														Actions.run(new Runnable() {
															public void run() {
																clean();
																if (groupPass != null) {
																	groupPass
																	.clear();
																	groupPass
																	.remove();
																	groupPass = null;
																}
																GameHundred.gameObj
																.setScreen(new MainPage(
																		stage,
																		manager));
																isBackPressed = false;
																if (groupCommon != null) {
																	groupCommon.setTouchable(Touchable.enabled);
																}
																if (groupExtra != null) {
																	groupExtra.setTouchable(Touchable.enabled);
																}
															}
														}), fadeIn(0.2f)));

											}

										}
									})));
							// This runs as soon as the press action is queued, so the panel takes
							// touches again during the 0.2 s press.
							if (groupPass != null) {
								groupPass.setTouchable(Touchable.enabled);
							}
						}
					}
					return false;
				}
			});

			// The panel moves from y = height down to 0 over 0.7 s.
			groupPass.addAction(sequence(
					moveTo(0, 0, 0.7f, Interpolation.circle),
					run(new Runnable() {
						@Override
						public void run() {
						}
					})));


		}
	}

	/**
	 * Marks which pieces of the parent can act on DICE and returns the one to move, or null when
	 * none can. As a side effect it fills bbest, bcut, bnonactive and bstep and starts a pulse on
	 * each candidate piece.
	 */
	public static Player checkingEligiblePlayer(Parent parent) {
		int k = 0;

		for (int i = 0; i < bbest.length; i++) {
			bbest[i] = false;
		}
		for (int i = 0; i < bcut.length; i++) {
			bcut[i] = false;
		}
		for (int i = 0; i < bnonactive.length; i++) {
			bnonactive[i] = false;
		}
		for (int i = 0; i < bstep.length; i++) {
			bstep[i] = 0;
		}
		while (k < parent.child.length) {

			// A piece can move when it is active, not finished, and its step plus DICE stays below
			// the length of alplayer1Points.
			if (parent != null && parent.child[k] != null
					&& parent.child[k].isActive && !parent.child[k].isFinished
					&& (parent.child[k].step + DICE) < alplayer1Points.size()) {
				bbest[k] = true;
				bstep[k] = parent.child[k].step;
				bcut[k] = parent.checkmorethanoneNotSameParent(
						parent.child[k], DICE);
			}
			// An inactive piece is a candidate only on a 6. This line reads child[k] without a
			// null check, so every child slot must be filled.
			if (!parent.child[k].isActive && DICE == 6) {

				bnonactive[k] = true;

			}
			k++;
		}
		// The pulses run forever; they are not cleared here.
		for (int i = 0; i < parent.child.length; i++) {
			if ((bbest[i] || bnonactive[i]) && !parent.child[i].isFinished) {
				parent.child[i].img.addAction(forever(sequence(
						scaleTo(1.1f, 1.1f, .2f), scaleTo(1, 1, .2f))));
			}

		}

		Player player = null;

		System.out.println("cutting boolean  " + bcut[0] + "  " + bcut[1]
				+ "  " + bcut[2] + "  " + bcut[3] + "  ");
		// Priority order: the first piece with bcut set, then the first inactive piece on a 6,
		// then the movable piece furthest along.
		if (bcut[0]) {
			player = parent.child[0];

		} else if (bcut[1]) {
			player = parent.child[1];

		} else if (bcut[2]) {
			player = parent.child[2];

		} else if (bcut[3]) {
			player = parent.child[3];
		} else// non active

		{
			System.out.println("nonactive boolean  " + bnonactive[0] + "  "
					+ bnonactive[1] + "  " + bnonactive[2] + "  "
					+ bnonactive[3] + "  ");
			if (bnonactive[0]) {
				player = parent.child[0];
			} else if (bnonactive[1]) {
				player = parent.child[1];
			} else if (bnonactive[2]) {
				player = parent.child[2];
			} else if (bnonactive[3]) {
				player = parent.child[3];
			} else// other
			{
				System.out.println("normal child boolean  " + bbest[0] + "  "
						+ bbest[1] + "  " + bbest[2] + "  " + bbest[3] + "  ");
				// Picks the movable piece with the largest step, with ties going to the lower
				// index. It picks from parentObj[TURN], which is what every caller here passes.
				// For example, with bbest [T, T, F, F] and bstep [10, 25, 0, 0], piece 1 is
				// picked.
				player = bbest[0]
						&& bstep[0] >= bstep[1]
								&& bstep[0] >= bstep[2]
										&& bstep[0] >= bstep[3] ? parentObj[TURN].child[0]
												: bbest[1] && bstep[1] >= bstep[0]
														&& bstep[1] >= bstep[2]
																&& bstep[1] >= bstep[3] ? parentObj[TURN].child[1]
																		: bbest[2] && bstep[2] >= bstep[1]
																				&& bstep[2] >= bstep[0]
																						&& bstep[2] >= bstep[3] ? parentObj[TURN].child[2]
																								: bbest[3]
																										&& bstep[3] >= bstep[0]
																												&& bstep[3] >= bstep[1]
																														&& bstep[3] >= bstep[2] ? parentObj[TURN].child[3]
																																: null;
			}
		}

		return player;
	}

	/**
	 * Places the face image at the current seat's dice corner; in the two-player layout seat 1
	 * uses the top-right corner.
	 */
	public static void getdiceposition(int turn) {
		System.out.println(" current turn is " + turn);
		if (GameHundred.TOTAL == 2) {

			if (turn == 0) {
				imgLudoValue.setPosition(GameHundred.width * 0.27f,
						GameHundred.height * 0.115f);
			} else if (turn == 1) {
				imgLudoValue.setPosition(GameHundred.width * 0.60f,
						GameHundred.height * 0.81f);
			}

		} else {

			if (turn == 0) {
				imgLudoValue.setPosition(GameHundred.width * 0.27f,
						GameHundred.height * 0.115f);

			} else if (turn == 1) {
				imgLudoValue.setPosition(GameHundred.width * 0.27f,
						GameHundred.height * 0.81f);
			} else if (turn == 2) {
				imgLudoValue.setPosition(GameHundred.width * 0.60f,
						GameHundred.height * 0.81f);
			} else if (turn == 3) {
				imgLudoValue.setPosition(GameHundred.width * 0.60f,
						GameHundred.height * 0.115f);

			}
		}

		// The rolling animation follows the face image so that both appear in the same spot.
		animation.setpos(imgLudoValue.getX(), imgLudoValue.getY());

	}

	/**
	 * Shows the pulsing indicator under the current die, offset by -0.25 and -0.225 block. The old
	 * pulse is cleared and the scale reset first so pulses do not add up.
	 */
	public static void setdicebackposition() {
		imgDiceBack.setVisible(true);
		imgDiceBack.clearActions();
		imgDiceBack.setScale(1);
		if (TURN < imgDice.length) {
			imgDiceBack.setPosition(imgDice[TURN].getX() - block * 0.25f,
					imgDice[TURN].getY() - block * 0.225f);
		}
		imgDiceBack.addAction(forever(sequence(scaleTo(1.15f, 1.15f, 0.15f),
				scaleTo(1f, 1f, 0.15f))));
	}

}
