/*
 * Runs the game's main menu on a scene2d Stage that it hands on to each screen it opens. show()
 * fills groupCommon with named images, and one touch listener runs a command chosen by the tapped
 * actor's name. dialog(), newdialog() and snakeDialog() build a setup panel in groupDialog. The
 * panel writes player counts, colour or face choices and MODE into GameHundred statics, then
 * switches to LudoPlayScreen or SnakeScreen. The back key goes through keyDown, which closes an
 * open panel or opens the exit panel from gameExit(). isBackPressed, the touchable state of each
 * group and whether groupExit or groupDialog is null together decide which taps and key presses
 * are accepted.
 */
package com.talnonia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.common.GameHundred;
import com.velrenia.screen.ScreenSholoMainPage;

import static com.badlogic.gdx.graphics.Color.GRAY;
import static com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
import static com.badlogic.gdx.math.Interpolation.swing;
import static com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly;
import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.common.GameHundred.soundTouch;
import static com.talnonia.GetActors.getAssetTexture;
import static com.talnonia.GetActors.getImage;
import static com.talnonia.GetActors.getLabel;
import static com.talnonia.GetActors.getMyParticle;
import static com.velrenia.screen.LoadingScreen.strPkg;

/**
 * Acts as the Screen and also as the first InputProcessor in the multiplexer that show() installs.
 * Key presses therefore reach keyDown before the stage sees them. The touch methods inherited from
 * InputAdapter return false, so every touch goes on to the stage and its listeners.
 */
public class MainPage extends InputAdapter implements Screen {
    /**
     * The same Stage instance is passed to SelectScreen, ScreenSholoMainPage, LudoPlayScreen and
     * SnakeScreen. Fade actions queued on it keep running across a screen switch, because they
     * live on the stage's root and not on this screen.
     */
    public Stage stage;
    public AssetManager manager;
    /**
     * groupCommon holds the menu for the life of the screen. groupExit holds the exit panel and
     * groupDialog the open setup panel. Each of those two is null while its panel is not shown,
     * and the builder methods test for null so that only one panel of each kind exists at a time.
     */
    Group groupCommon, groupExit, groupDialog;
    /**
     * Both fonts are created in show() and released in dispose(), so dispose() assumes show() has
     * already run. Only font2 is passed to the labels built here.
     */
    BitmapFont font1, font2;
    /**
     * colorText tints the selection markers in all three setup panels. The other two colours are
     * only assigned in show().
     */
    Color colorText, colorblue, colorBlock;
    /**
     * Four tints for the colour swatches in dialog() and newdialog(). The swatch loop reads them
     * by index 0 to 3, and the tap handlers map the names color0 to color3 back to the same index
     * in USER_REAL.
     */
    Color[] color = new Color[]{
            new Color(1.08f, .81960785f, 0, 1),
            new Color(.017777778f, .5882353f, .27450982f, 1),
            new Color(1.0266666f, .023529412f, .050980393f, 1),
            new Color(.075555556f, .58431375f, .89411765f, 1),};
    /**
     * Set while a menu command is pending, while a setup panel is open, or while the exit panel is
     * up. keyDown ignores back presses while it is true, except when it needs to close an open
     * setup panel.
     */
    boolean isBackPressed;

    /**
     * groupCommon is created and attached to the stage once, here. show() fills it, and dispose()
     * empties it and detaches it from the stage.
     */
    public MainPage(Stage stage, AssetManager m) {
        this.stage = stage;
        manager = m;
        groupCommon = new Group();
        this.stage.addActor(groupCommon);
    }

    /**
     * Builds the whole menu each time the screen is shown. It loads the fonts, draws the
     * background and a particle effect, adds the named buttons, attaches the single dispatching
     * listener and finally installs input handling. Sizes and positions are fractions of
     * GameHundred.width and height, so the layout scales with the screen.
     */
    @Override
    public void show() {
        // Every use of adObj in this class is guarded the same way, so a build without an ad
        // object simply skips the ad calls.
        if (GameHundred.gameObj.adObj != null) {
            GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
        }
        colorBlock = new Color(1, .96862745f, .87058824f, 1);
        colorText = new Color(.25882354f, .22352941f, .19215687f, 1);
        colorblue = new Color(.19607843f, .15294118f, .38431373f, 1);
        // The font scale follows screen width. At width 1080, font1 gets 1080 × .002 = 2.16 and
        // font2 gets 1.62. Linear filtering is set on the glyph texture so the scaled-up text is
        // smoothed rather than pixelated.
        font1 = new BitmapFont(Gdx.files.internal(strPkg + "winfont-export.fnt"));
        font1.getData().setScale(GameHundred.width * .002f);
        font1.getRegion().getTexture().setFilter(Linear, Linear);
        font2 = new BitmapFont(Gdx.files.internal(strPkg + "font2.fnt"));
        font2.getData().setScale(GameHundred.width * .0015f);
        font2.getRegion().getTexture().setFilter(Linear, Linear);

        // The background fills the screen and is not touchable. hit() skips it, so taps only ever
        // resolve to the named buttons on top of it.
        getImage(groupCommon, strPkg + "mainbg.jpg", 0,
                0, GameHundred.width, GameHundred.height,
                1, 1, true, disabled, manager);
        // nextInt(2) returns 0 or 1 with equal chance, so each show() picks one of the two
        // particle effects. The rain effect's scale follows width: 1080 × .0025 = 2.7.
        if (GameHundred.random.nextInt(2) == 0) {
            getMyParticle(groupCommon, "particle/mainpage1", "particle/", GameHundred.width * .8f,
                    GameHundred.height * .85f, .95f, true);
        } else {
            getMyParticle(groupCommon, "particle/rain", "particle/", GameHundred.width * .5f,
                    GameHundred.height * .8f, GameHundred.width * .0025f, true);
        }
        // The title's height is taken from width (.4w) rather than height. The image therefore
        // keeps a 2:1 shape on any screen ratio, with its lower edge at 70% of the height.
        getImage(groupCommon, strPkg + "newt.png",
                GameHundred.width * .1f,
                GameHundred.height * .7f,
                GameHundred.width * .8f, GameHundred.width * .4f,
                1, 1, true, disabled, manager);

        // From here on, each button gets a name, and the group listener dispatches on that name.
        // An x of .4w with a width of .2w centres the button, since .4 + .2 / 2 = .5. The three
        // centre buttons sit at heights .5, .35 and .2.
        getImage(groupCommon, strPkg + "system.png",
                GameHundred.width * .4f,
                GameHundred.height * .5f,
                GameHundred.width * .2f, GameHundred.width * .19f,
                1, true, enabled, "system", manager);
        getImage(groupCommon, strPkg + "user.png",
                GameHundred.width * .4f,
                GameHundred.height * .35f,
                GameHundred.width * .2f, GameHundred.width * .19f,
                1, true, enabled, "user", manager);
        getImage(groupCommon, strPkg + "sicon.png",
                GameHundred.width * .4f,
                GameHundred.height * .2f,
                GameHundred.width * .2f, GameHundred.width * .14f,
                1, true, enabled, "snake", manager);

        // The sholo and multi buttons, at x .65w and .15w, flank the snake button on the same .2h
        // row. Each is .15w square.
        getImage(groupCommon, strPkg + "sholo.png",
                GameHundred.width * .65f,
                GameHundred.height * .2f,
                GameHundred.width * .15f, GameHundred.width * .15f,
                1, true, enabled, "sholo", manager);

        getImage(groupCommon, strPkg + "multi.png",
                GameHundred.width * .15f,
                GameHundred.height * .2f,
                GameHundred.width * .15f, GameHundred.width * .15f,
                1, true, enabled, "multi", manager);

        // The file name and the actor name come from the same flag, so they always match at
        // creation. When sound is paused, the image is soff.png and its name is soff. The listener
        // relies on this to know which way to toggle.
        getImage(groupCommon, strPkg + (GameHundred.isSoundPause ? "soff" : "son") + ".png",
                GameHundred.width * .1f,
                GameHundred.height * .45f,
                GameHundred.width * .1f, GameHundred.width * .1f,
                1, true, enabled, !GameHundred.isSoundPause ? "son" : "soff", manager);

        // One listener on the group handles every menu button. Taps on children bubble up to it,
        // and the tapped child is found again with hit().
        groupCommon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Only the first finger triggers commands, so a second simultaneous touch cannot
                // start a second action.
                if (pointer == 0) {
                    // x and y arrive in groupCommon's local coordinates, which is what Group.hit
                    // expects. Passing true makes hit() skip non-touchable actors, and the name
                    // check then drops any touchable child that has no name.
                    final Actor actor = groupCommon.hit(x, y, true);
                    if (actor != null && actor.getName() != null) {
                        // The button shrinks to .947 over .2 s and grows back over .2 s. Only then
                        // does the command run, so every menu action starts about 0.4 s after the
                        // tap.
                        actor.addAction(sequence(scaleTo(.947f, .947f, .2f), scaleTo(1, 1, .2f),
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Setting the flag and disabling the group blocks the back
                                        // key and further menu taps while the command is pending.
                                        // The sound toggles undo both at once because they stay on
                                        // this screen. The panel branches leave both for the
                                        // panel's close path to restore.
                                        isBackPressed = true;
                                        groupCommon.setTouchable(disabled);
                                        if (!GameHundred.isSoundPause) {
                                            soundTouch.play();
                                        }
                                        if (GameHundred.gameObj.adObj != null) {
                                            GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
                                        }
                                        if ("play".equals(actor.getName())) {
                                            stage.addAction(sequence(fadeOut(.5f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    groupCommon.setTouchable(enabled);
                                                    GameHundred.gameObj.setScreen(new SelectScreen(stage, manager,"both"));
                                                }
                                            }), fadeIn(.5f)));
                                        } else if ("sholo".equals(actor.getName())) {
                                            // Screen-switch pattern: fade the stage root out over
                                            // .5 s, switch screens in the run step, then fade in
                                            // over .5 s. Because the next screen shares this
                                            // stage, the fade-in reveals its actors. groupCommon
                                            // is re-enabled and the flag cleared before the switch
                                            // so this menu is usable again if shown later.
                                            stage.addAction(sequence(fadeOut(.5f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    groupCommon.setTouchable(enabled);
                                                    isBackPressed = false;
                                                    GameHundred.gameObj.setScreen(new ScreenSholoMainPage(manager, stage));

                                                }
                                            }), fadeIn(.5f)));
                                        }else if ("soff".equals(actor.getName())) {
                                            // The name is flipped first, so img.getName() already
                                            // gives the new state when the file name is built.
                                            // Tapping soff renames the image to son and loads
                                            // son.png. Tapping son does the reverse, through the
                                            // next branch.
                                            actor.setName("son");
                                            GameHundred.isSoundPause = false;
                                            Image img = (Image) actor;
                                            // The texture comes from the AssetManager through
                                            // getAssetTexture. A new Sprite and SpriteDrawable are
                                            // wrapped around it on each toggle.
                                            img.setDrawable(new SpriteDrawable(new Sprite(
                                                    getAssetTexture(strPkg + img.getName() + ".png", manager))));
                                            groupCommon.setTouchable(enabled);
                                            isBackPressed = false;
                                        } else if ("son".equals(actor.getName())) {
                                            actor.setName("soff");
                                            GameHundred.isSoundPause = true;
                                            Image img = (Image) actor;
                                            img.setDrawable(new SpriteDrawable(new Sprite(
                                                    getAssetTexture(strPkg + img.getName() + ".png", manager))));
                                            groupCommon.setTouchable(enabled);
                                            isBackPressed = false;
                                        } else if ("system".equals(actor.getName())) {
                                            // n = 0 and n = 1 select the label text and the icon
                                            // set in dialog(). The same n later becomes
                                            // GameHundred.MODE when Play is pressed.
                                            dialog(0);
                                        } else if ("user".equals(actor.getName())) {
                                            dialog(1);
                                        } else if ("multi".equals(actor.getName())) {
                                            // newdialog is always opened with 2, which its Play
                                            // handler stores in MODE.
                                            newdialog(2);
                                        }
                                        else if ("snake".equals(actor.getName())) {
                                            // snakeDialog is opened with 0. That chooses its
                                            // "starting" label text and becomes MODE before
                                            // SnakeScreen starts.
                                            snakeDialog(0);
                                        }
                                    }
                                })));
                    }
                }
                // Returning false means the listener does not claim the touch, so it gets no
                // touchUp or drag events for it. All work is started from touchDown.
                return false;
            }
        });
        // The screen comes first in the multiplexer so keyDown sees back and escape presses. The
        // stage comes second and receives all touches.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // With the back key caught, an Android back press comes to keyDown instead of leaving the
        // app, so the exit panel can ask first.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // The screen is cleared to black every frame. Stage.act() with no argument uses the frame
        // delta, capped at 1/30 s. That delta drives all the scale, slide and fade actions queued
        // in this class.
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
        // clean() is called first, then the flag is reset, so a later show() starts with the back
        // key enabled. dispose() runs from here as well, so leaving the screen releases the fonts
        // and detaches the groups.
        clean();
        isBackPressed = false;
        dispose();
    }

    @Override
    public void dispose() {
        // groupCommon keeps its reference after removal. groupExit and groupDialog are set to null
        // so their "== null" checks let them be built again. show() loads the fonts anew, so
        // these are released.
        font1.dispose();
        font2.dispose();
        if (groupCommon != null) {
            groupCommon.clear();
            groupCommon.remove();
        }
        if (groupExit != null) {
            groupExit.clear();
            groupExit.remove();
            groupExit = null;
        }
        if (groupDialog != null) {
            groupDialog.clear();
            groupDialog.remove();
            groupDialog = null;
        }
    }

    public void clean() {
    }

    @Override
    public boolean keyDown(int keycode) {
        // ESCAPE is handled like BACK so desktop builds behave the same. Presses are ignored while
        // isBackPressed is set, which covers the exit prompt and any pending menu action, except
        // that an open dialog is still closed by back.
        if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && (!isBackPressed || groupDialog != null)) {
            // The flag is set before the branch. A second press while the exit panel is up is then
            // ignored, and back is re-enabled only by the panel's No or Rate path or by the panel
            // close paths.
            isBackPressed = true;
            System.out.println(" back has been pressed ");
            if (groupDialog != null) {
                // The panel slides off to the left over .75 s with swing easing. The run step
                // removes it and sets the field to null. That null is what lets dialog(),
                // newdialog() or snakeDialog() build a new panel.
                groupDialog.addAction(sequence(moveTo(-GameHundred.width, 0, .75f, swing), run(new Runnable() {
                    @Override
                    public void run() {
                        if (groupDialog != null) {
                            groupDialog.clear();
                            groupDialog.remove();
                            groupDialog = null;
                        }
                        // childrenOnly makes the menu buttons tappable again while the group
                        // itself is never a hit target. The taps still bubble to the group's
                        // listener.
                        groupCommon.setTouchable(childrenOnly);
                        isBackPressed = false;
                    }
                })));

            } else {
                gameExit();
            }
        }
        // Returning false passes the key on to the stage as well.
        return false;
    }

    /**
     * Builds the exit panel once. While groupExit is non-null a second call does nothing, so
     * repeated back presses cannot stack panels.
     */
    public void gameExit() {
        if (groupExit == null) {
            groupExit = new Group();
            stage.addActor(groupExit);
            // The menu is disabled at once. The panel also starts disabled and accepts taps only
            // after its slide-in ends.
            groupCommon.setTouchable(disabled);
            groupExit.setTouchable(disabled);
            // The panel starts one screen width to the left and is slid to x = 0 by the action
            // added at the end of this method.
            groupExit.setPosition(-GameHundred.width, 0);

            if (GameHundred.gameObj.adObj != null) {
                // An interstitial is requested each time the exit panel opens, when an ad object
                // exists.
                GameHundred.gameObj.adObj.showInterstitialAdMob();
            }

            // This full-screen backdrop is not touchable, so hit() passes over it and taps outside
            // the buttons do nothing.
            getImage(groupExit, strPkg + "transparent.png", GameHundred.width * .0f, GameHundred.height * .0f,
                    GameHundred.width, GameHundred.height, 1, true, disabled, null, manager);

            // The board is centred horizontally: .08 + .84 / 2 = .5. It spans 30% to 73% of the
            // height, which frames the title label at .67h and the three buttons below it.
            getImage(groupExit, strPkg + "board1.png", Color.WHITE, GameHundred.width * .08f, GameHundred.height * .3f,
                    GameHundred.width * .84f, GameHundred.height * .43f, 1, true, disabled, null, manager);
            // Labels are made not touchable. A tap on the text makes hit() skip the label and
            // return the named button image beneath it.
            getLabel(groupExit, " Do You Want To Exit ? ", font2, Color.WHITE,
                    GameHundred.width * .47f, GameHundred.height * .67f, GameHundred.width * .05f, Align.center,
                    true, disabled);
            // The yes, no and rate buttons are stacked .1h apart at .54, .44 and .34. Each caption
            // label sits .05h above its button's base, and every button reuses playbtn.png.
            getImage(groupExit, strPkg + "playbtn.png", GameHundred.width * .35f, GameHundred.height * .54f,
                    GameHundred.width * .3f, GameHundred.width * .135f, 1, true, enabled, "yes", manager);
            getLabel(groupExit, "YES", font2, Color.WHITE, GameHundred.width * .47f, GameHundred.height * .59f,
                    GameHundred.width * .05f, Align.center, true, disabled);
            getImage(groupExit, strPkg + "playbtn.png", GameHundred.width * .35f, GameHundred.height * .44f,
                    GameHundred.width * .3f, GameHundred.width * .135f, 1, true, enabled, "no", manager);
            getLabel(groupExit, "No", font2, Color.WHITE, GameHundred.width * .47f, GameHundred.height * .49f,
                    GameHundred.width * .05f, Align.center, true, disabled);
            getImage(groupExit, strPkg + "playbtn.png", GameHundred.width * .35f, GameHundred.height * .34f,
                    GameHundred.width * .3f, GameHundred.width * .135f, 1, true, enabled, "rate", manager);
            getLabel(groupExit, "Rate", font2, Color.WHITE, GameHundred.width * .47f, GameHundred.height * .39f,
                    GameHundred.width * .05f, Align.center, true, disabled);

            // Named buttons carry the commands yes, no and rate. Only pointer 0 is handled, as in
            // the menu listener.
            groupExit.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    if (pointer == 0) {
                        final Actor actor = groupExit.hit(x, y, true);
                        if (actor != null && actor.getName() != null) {
                            groupExit.setTouchable(disabled);
                            if (!GameHundred.isSoundPause) {
                                soundTouch.play();
                            }
                            actor.addAction(sequence(scaleTo(.96f, .96f, .1f), scaleTo(1, 1, .1f),
                                    run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // When an ad object exists, Rate opens the URL it
                                            // provides, then the panel slides away exactly as for
                                            // No. The player stays in the game.
                                            if ("rate".equals(actor.getName())) {
                                                if (GameHundred.gameObj.adObj != null) {
                                                    Gdx.net.openURI(GameHundred.gameObj.adObj.getRateUrl());
                                                }
                                                groupExit.addAction(sequence(moveTo(-GameHundred.width, 0, 1, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // clear() drops the panel's children, actions and
                                                                // listeners. Setting the field to null lets
                                                                // gameExit() build a fresh panel next time. Clearing
                                                                // the flag re-enables the back key.
                                                                groupExit.clear();
                                                                groupExit = null;
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                            }
                                                        })));
                                            } else if ("no".equals(actor.getName())) {
                                                groupExit.addAction(sequence(moveTo(-GameHundred.width, 0, 1, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                groupExit.clear();
                                                                groupExit = null;
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                            }
                                                        })));
                                            } else if ("yes".equals(actor.getName())) {
                                                // The stage root's alpha fades to 0 over .25 s
                                                // before the application is asked to exit, so the
                                                // screen goes dark first.
                                                stage.addAction(sequence(alpha(0, .25f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        isBackPressed = false;
                                                        Gdx.app.exit();
                                                    }
                                                })));


                                            }

                                            // This runs right after the chosen branch has queued
                                            // its action. For Rate and No the panel is re-enabled
                                            // while it is still sliding out, until the run step
                                            // clears it.
                                            groupExit.setTouchable(enabled);
                                        }
                                    })));
                        }
                    }
                    return false;
                }
            });
            // The slide-in lasts 1 s with swing easing. The panel becomes childrenOnly only when
            // it arrives, so no button can be hit mid-slide.
            groupExit.addAction(sequence(moveTo(0, 0, 1, swing), run(new Runnable() {
                @Override
                public void run() {
                    groupExit.setTouchable(childrenOnly);
                }
            })));
        }
    }

    /**
     * Builds the board-game setup panel for n = 0 or n = 1. It offers three player-count icons,
     * four colour swatches, a close cross and Play. Each tap updates GameHundred.TOTAL or
     * USER_REAL and moves a marker behind the chosen icon. Play stores n in MODE and switches to
     * LudoPlayScreen. The method does nothing while another panel is open.
     */
    public void dialog(final int n) {

        if (groupDialog == null) {
            // The defaults are reset on every open, so earlier picks are not kept. TOTAL = 2
            // matches the first count icon and USER_REAL = 0 the first swatch, which is where the
            // markers are placed below.
            GameHundred.TOTAL = 2;
            GameHundred.USER_REAL = 0;
            if (GameHundred.gameObj.adObj != null) {
                GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
            }
            groupDialog = new Group();
            stage.addActor(groupDialog);
            isBackPressed = true;
            // The panel starts one width to the right. It slides in from the right and leaves to
            // the left through every close path.
            groupDialog.setPosition(GameHundred.width, 0);
            groupCommon.setTouchable(disabled);
            getImage(groupDialog, strPkg + "trans.png", Color.WHITE, GameHundred.width * .0f, 0,
                    GameHundred.width, GameHundred.height, 1, true, disabled, null, manager);
            // The board is centred vertically on .5h with a height of .9w. On a 720 × 1280 screen,
            // y = 640 − 324 = 316 and the height is 648, so the board spans 316 to 964 around the
            // midpoint 640.
            getImage(groupDialog, strPkg + "board.png", Color.WHITE, GameHundred.width * .0f,
                    GameHundred.height * .5f - GameHundred.width * .9f / 2, GameHundred.width,
                    GameHundred.width * .9f, 1, true, disabled, null, manager);
            // The inner panel uses the same centring with a .8w height. It is inset .045w from the
            // left and is .88w wide.
            getImage(groupDialog, strPkg + "trans.png", Color.WHITE, GameHundred.width * .045f,
                    GameHundred.height * .5f - GameHundred.width * .8f / 2, GameHundred.width * .88f,
                    GameHundred.width * .8f, 1, true, disabled, null, manager);
            // The cross is named, so the listener can close the panel without starting a game.
            getImage(groupDialog, strPkg + "cross.png",
                    GameHundred.width * .837f,
                    GameHundred.height * .685f,
                    GameHundred.width * .125f, GameHundred.width * .125f,
                    1, true, enabled, "cross", manager);
            getLabel(groupDialog, "choose " + (n == 0 ? "computer" : "user") + " player", font2, Color.WHITE,
                    GameHundred.width * .47f, GameHundred.height * .68f, GameHundred.width * .05f, Align.center, true, disabled);
            // Both markers are added before the icons. Children draw in insertion order, so the
            // markers appear behind whatever they mark. They start at size 0 and are sized by the
            // loops, and their names are never returned by hit() because they are not touchable.
            final Image imgSelect1 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "112", manager);
            final Image imgSelect2 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "1112", manager);
            int i;
            // Three count icons are placed at x = .23w + i × .175w. At width 720 that gives 165.6,
            // 291.6 and 417.6. The marker goes to index TOTAL − 2, which is 0 on open, at the
            // icon's own position and size.
            for (i = 0; i < 3; i++) {
                if (i == GameHundred.TOTAL - 2) {
                    imgSelect1.setPosition(GameHundred.width * .23f + i * GameHundred.width * .175f - GameHundred.width * .0f,
                            GameHundred.height * .56f - GameHundred.width * .0f);
                    imgSelect1.setSize(GameHundred.width * .125f, GameHundred.width * .125f);
                }
                // The icon file depends on n: 1.png to 3.png for n = 0, 2.png to 4.png otherwise.
                // The names are always "1" to "3", and the listener maps them to TOTAL 2 to 4.
                getImage(groupDialog, strPkg + (n == 0 ? (i + 1) : (i + 2)) + ".png",
                        GameHundred.width * .23f + i * GameHundred.width * .175f,
                        GameHundred.height * .56f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, true, enabled, "" + (i + 1), manager);
            }
            getLabel(groupDialog, "choose " + (n == 0 ? "your" : "start ") + " color", font2, Color.WHITE,
                    GameHundred.width * .47f, GameHundred.height * .5f, GameHundred.width * .05f, Align.center, true, disabled);
            // Four swatches are white.png tinted by color[i]. The marker is .145w square and
            // shifted by .01w down and left, so it shows a rim .01w wide on every side of the
            // .125w swatch (.125 + 2 × .01 = .145). At width 720 that is a 90 px swatch inside a
            // 104.4 px marker.
            for (i = 0; i < 4; i++) {
                if (i == GameHundred.USER_REAL) {
                    imgSelect2.setPosition(GameHundred.width * .17f + i * GameHundred.width * .175f - GameHundred.width * .01f,
                            GameHundred.height * .38f - GameHundred.width * .01f);
                    imgSelect2.setSize(GameHundred.width * .145f, GameHundred.width * .145f);
                }
                getImage(groupDialog, strPkg + "white.png", color[i],
                        GameHundred.width * .17f + i * GameHundred.width * .175f,
                        GameHundred.height * .38f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, true, enabled, "color" + i, manager);
            }
            getImage(groupDialog, strPkg + "playbtn.png",
                    GameHundred.width * .35f,
                    GameHundred.height * .225f,
                    GameHundred.width * .3f, GameHundred.width * .135f,
                    1, true, enabled, "play", manager);
            getLabel(groupDialog, "PLAY", font2, Color.WHITE, GameHundred.width * .47f,
                    GameHundred.height * .274f, GameHundred.width * .05f, Align.center, true, disabled);

            // Dispatches on the tapped child's name after a .2 s + .2 s press animation. Every
            // named tap also plays the touch sound when sound is on and repeats the banner call.
            groupDialog.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    if (pointer == 0) {
                        final Actor actor = groupDialog.hit(x, y, true);
                        if (actor != null && actor.getName() != null) {
                            if (!GameHundred.isSoundPause) {
                                soundTouch.play();
                            }
                            if (GameHundred.gameObj.adObj != null) {
                                GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
                            }
                            actor.addAction(sequence(scaleTo(.95f, .95f, .2f), scaleTo(1, 1, .2f),
                                    run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Closing slides the panel out over .75 s, removes it
                                            // and sets the field to null, then gives the menu back
                                            // its taps and the back key. Settings already written
                                            // to GameHundred are left as they are.
                                            if ("cross".equals(actor.getName())) {

                                                groupDialog.addAction(sequence(moveTo(-GameHundred.width, 0, .75f, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (groupDialog != null) {
                                                                    groupDialog.clear();
                                                                    groupDialog.remove();
                                                                    groupDialog = null;
                                                                }
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                            }
                                                        })));
                                            } else if ("1".equals(actor.getName())) {
                                                // Count icons "1", "2" and "3" set TOTAL to 2, 3 and
                                                // 4. The marker moves to the tapped icon's x and y
                                                // with no offset because it is the same size as the
                                                // icon.
                                                GameHundred.TOTAL = 2;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("2".equals(actor.getName())) {
                                                GameHundred.TOTAL = 3;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("3".equals(actor.getName())) {
                                                GameHundred.TOTAL = 4;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("color0".equals(actor.getName())) {
                                                // Each swatch sets USER_REAL to its index. The
                                                // marker keeps the .01w offset that centres its
                                                // larger square on the swatch.
                                                GameHundred.USER_REAL = 0;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color1".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 1;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color2".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 2;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color3".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 3;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("play".equals(actor.getName())
                                                    && GameHundred.USER_REAL != -1 && GameHundred.TOTAL != -1) {
                                                // Play closes the panel the same way as the cross.
                                                // Only after removal does it store n in MODE and
                                                // switch screens, using a .25 s fade out and fade in
                                                // on the shared stage.
                                                groupDialog.addAction(sequence(moveTo(-GameHundred.width, 0, .75f, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (groupDialog != null) {
                                                                    groupDialog.clear();
                                                                    groupDialog.remove();
                                                                    groupDialog = null;
                                                                }
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                                GameHundred.MODE = n;
                                                                stage.addAction(sequence(fadeOut(.25f), Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        GameHundred.gameObj.setScreen(new LudoPlayScreen(stage, manager));
                                                                    }
                                                                }), fadeIn(.25f)));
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

            // The panel slides to x = 0 over .75 s. Its touchable state is not changed here, so
            // its icons take taps during the slide as well.
            groupDialog.addAction(sequence(moveTo(0, 0, .75f, swing), run(new Runnable() {
                @Override
                public void run() {
                }
            })));

        }
    }

    /**
     * Builds the mixed setup panel from user count mu and computer count ms, and keeps TOTAL equal
     * to mu + ms after each pick. The rows are four user icons u1 to u4, four computer icons s1 to
     * s4 and four colour swatches. Choosing a user count hides the computer icons that do not fit
     * it. Play stores n in MODE and switches to LudoPlayScreen.
     */
    public void newdialog(final int n) {

        if (groupDialog == null) {
            // Open state: mu = 2 and ms = 1 give TOTAL = 3, and USER_REAL is set to that TOTAL,
            // which is 3. The three markers therefore start on u2 (index mu − 1 = 1), s2 (index ms
            // = 1) and color3 (index TOTAL = 3).
            GameHundred.mu = 2;
            GameHundred.ms = 1;
            GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
            GameHundred.USER_REAL = GameHundred.TOTAL;
            groupDialog = new Group();
            stage.addActor(groupDialog);
            isBackPressed = true;
            groupDialog.setPosition(GameHundred.width, 0);
            groupCommon.setTouchable(disabled);
            getImage(groupDialog, strPkg + "trans.png", Color.WHITE, GameHundred.width * .0f, 0,
                    GameHundred.width, GameHundred.height, 1, true, disabled, null, manager);
            getImage(groupDialog, strPkg + "board.png", Color.WHITE, GameHundred.width * .0f,
                    GameHundred.height * .5f - GameHundred.width * .9f / 2, GameHundred.width,
                    GameHundred.width * .9f, 1, true, disabled, null, manager);
            getImage(groupDialog, strPkg + "trans.png", Color.WHITE, GameHundred.width * .045f,
                    GameHundred.height * .5f - GameHundred.width * .8f / 2, GameHundred.width * .88f,
                    GameHundred.width * .8f, 1, true, disabled, null, manager);
            getImage(groupDialog, strPkg + "cross.png",
                    GameHundred.width * .837f,
                    GameHundred.height * .685f,
                    GameHundred.width * .125f, GameHundred.width * .125f,
                    1, true, enabled, "cross", manager);
            // There are three markers here, one per row, all added before their icons so they draw
            // underneath. The third one tracks the colour row with the same .01w rim as in
            // dialog().
            final Image imgSelect1 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "112", manager);
            final Image imgSelect2 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "1112", manager);
            final Image imgSelect3 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "1112", manager);

            getLabel(groupDialog, "choose user player", font2, Color.WHITE,
                    GameHundred.width * .47f, GameHundred.height * .71f, GameHundred.width * .05f, Align.center, true, disabled);
            int i;
            // User icons sit at .61h, and the icon at index i sets mu = i + 1 when tapped. The
            // marker starts at index mu − 1.
            for (i = 0; i < 4; i++) {
                if (i == GameHundred.mu - 1) {
                    imgSelect1.setPosition(GameHundred.width * .17f + i * GameHundred.width * .175f - GameHundred.width * .0f,
                            GameHundred.height * .61f - GameHundred.width * .0f);
                    imgSelect1.setSize(GameHundred.width * .125f, GameHundred.width * .125f);

                }
                getImage(groupDialog, strPkg + (i + 1) + ".png",
                        GameHundred.width * .17f + i * GameHundred.width * .175f,
                        GameHundred.height * .61f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, true, enabled, "u" + (i + 1), manager);   // u1 < > u4
            }

            getLabel(groupDialog, "choose computer player", font2, Color.WHITE, GameHundred.width * .47f,
                    GameHundred.height * .575f, GameHundred.width * .05f, Align.center, true, disabled);

            // Icons s1 to s4 set ms to 0, 1, 2 and 3. The first shows nothing.png, the others
            // 1.png to 3.png. The marker starts on the icon of ms, which is s2 at open.
            for (i = 0; i < 4; i++) {  // s1 < > s4
                if (i == GameHundred.ms) {
                    imgSelect2.setPosition(GameHundred.width * .17f + i * GameHundred.width * .175f - GameHundred.width * .0f,
                            GameHundred.height * .47f - GameHundred.width * .0f);
                    imgSelect2.setSize(GameHundred.width * .125f, GameHundred.width * .125f);
                }
                getImage(groupDialog, strPkg + (i == 0 ? "nothing" : i) + ".png",
                        GameHundred.width * .17f + i * GameHundred.width * .175f,
                        GameHundred.height * .47f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, i != 3, enabled, "s" + (i + 1), manager);
            }


            getLabel(groupDialog, "choose " + (n == 0 ? "your" : "start ") + " color", font2, Color.WHITE,
                    GameHundred.width * .47f, GameHundred.height * .44f, GameHundred.width * .05f, Align.center, true, disabled);
            // The colour marker starts at index TOTAL, which is 3 on open, since USER_REAL was set
            // equal to TOTAL above.
            for (i = 0; i < 4; i++) {    //color0 <   > color3
                if (i == GameHundred.TOTAL) {
                    imgSelect3.setPosition(GameHundred.width * .17f + i * GameHundred.width * .175f - GameHundred.width * .01f,
                            GameHundred.height * .32f - GameHundred.width * .01f);
                    imgSelect3.setSize(GameHundred.width * .145f, GameHundred.width * .145f);
                }
                getImage(groupDialog, strPkg + "white.png", color[i],
                        GameHundred.width * .17f + i * GameHundred.width * .175f,
                        GameHundred.height * .32f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, true, enabled, "color" + i, manager);
            }

            getImage(groupDialog, strPkg + "playbtn.png",
                    GameHundred.width * .35f,
                    GameHundred.height * .225f,
                    GameHundred.width * .3f, GameHundred.width * .135f,
                    1, true, enabled, "play", manager);
            getLabel(groupDialog, "PLAY", font2, Color.WHITE, GameHundred.width * .47f,
                    GameHundred.height * .274f, GameHundred.width * .05f, Align.center, true, disabled);

            // Same name dispatch as dialog(). Here the panel is also disabled during each press
            // animation and re-enabled at the end of the run step.
            groupDialog.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    if (pointer == 0) {
                        final Actor actor = groupDialog.hit(x, y, true);
                        if (actor != null && actor.getName() != null) {
                            if (!GameHundred.isSoundPause) {
                                soundTouch.play();
                            }
                            System.out.println(" name " + actor.getName());
                            // Disabling the panel until the run step ends stops a second tap from
                            // acting on icon visibility that is about to change.
                            groupDialog.setTouchable(disabled);
                            actor.addAction(sequence(scaleTo(.95f, .95f, .2f), scaleTo(1, 1, .2f),
                                    run(new Runnable() {
                                        @Override
                                        public void run() {

                                            if ("cross".equals(actor.getName())) {
                                                groupDialog.addAction(sequence(moveTo(-GameHundred.width, 0, .75f, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (groupDialog != null) {
                                                                    groupDialog.clear();
                                                                    groupDialog.remove();
                                                                    groupDialog = null;
                                                                }
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                            }
                                                        })));
                                            } else if ("u1".equals(actor.getName())) {
                                                GameHundred.mu = 1;
                                                GameHundred.ms = 1;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {
                                                        if (act.getName().equals("s1")) {
                                                            act.setTouchable(disabled);
                                                            // A hidden icon is also greyed and made not
                                                            // touchable. The restore branch sets it back to
                                                            // WHITE, visible and enabled, so a later user-count
                                                            // pick can reverse this.
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
                                                            if (act.getName().equals("s2")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);
                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            } else if ("u2".equals(actor.getName())) {
                                                GameHundred.mu = 2;
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {
                                                        if (act.getName().equals("s4")) {
                                                            act.setTouchable(disabled);
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s1")) {
                                                            if (act.getName().equals("s1")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);
                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            } else if ("u3".equals(actor.getName())) {
                                                GameHundred.mu = 3;
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {

                                                        if (act.getName().equals("s3") || act.getName().equals("s4")) {
                                                            act.setTouchable(disabled);
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s2") || act.getName().equals("s1")) {
                                                            if (act.getName().equals("s1")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);
                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            } else if ("u4".equals(actor.getName())) {
                                                GameHundred.mu = 4;
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {

                                                        if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
                                                            act.setTouchable(disabled);
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s1")) {
                                                            if (act.getName().equals("s1")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);
                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            } else if ("s1".equals(actor.getName())) {
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("s2".equals(actor.getName())) {
                                                GameHundred.ms = 1;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("s3".equals(actor.getName())) {
                                                GameHundred.ms = 2;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("s4".equals(actor.getName())) {
                                                GameHundred.ms = 3;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("color0".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 0;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color1".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 1;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color2".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 2;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color3".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 3;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("play".equals(actor.getName())
                                                    && GameHundred.USER_REAL != -1 && GameHundred.TOTAL != -1) {
                                                groupDialog.addAction(sequence(moveTo(-GameHundred.width, 0, .75f, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (groupDialog != null) {
                                                                    groupDialog.clear();
                                                                    groupDialog.remove();
                                                                    groupDialog = null;
                                                                }
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                                // MODE receives n, which is 2 when the panel is
                                                                // opened from the menu's multi button.
                                                                GameHundred.MODE = n;
                                                                stage.addAction(sequence(fadeOut(.25f), Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        GameHundred.gameObj.setScreen(new LudoPlayScreen(stage, manager));
                                                                    }
                                                                }), fadeIn(.25f)));
                                                            }
                                                        })));
                                            }
                                            // The field may still be non-null here even after Play
                                            // or the cross, because their slide-out takes .75 s.
                                            // The panel is re-enabled for that time, until removal
                                            // sets the field to null.
                                            if (groupDialog != null) {
                                                groupDialog.setTouchable(enabled);
                                            }
                                        }
                                    })));
                        }
                    }
                    return false;
                }
            });

            groupDialog.addAction(sequence(moveTo(0, 0, .75f, swing), run(new Runnable() {
                @Override
                public void run() {
                }
            })));

        }
    }
    /**
     * Builds the snake setup panel. The user-count and computer-count rows work as in newdialog(),
     * and a row of four faces su0 to su3 sets the starting face in USER_REAL. Play fills
     * GameHundred.strSnake with one face name per player before switching to SnakeScreen.
     */
    public void snakeDialog(final int n) {

        if (groupDialog == null) {
            // Defaults on open: two users, no computers, TOTAL 2, first face. The markers below
            // are placed to match: u2, s1 and the first face.
            GameHundred.mu = 2;
            GameHundred.ms = 0;
            GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
            GameHundred.USER_REAL = 0;
            groupDialog = new Group();
            stage.addActor(groupDialog);
            isBackPressed = true;
            groupDialog.setPosition(GameHundred.width, 0);
            groupCommon.setTouchable(disabled);
            if (GameHundred.gameObj.adObj != null) {
                GameHundred.gameObj.adObj.showHideBannerAdMob(false, true);
            }
            getImage(groupDialog, strPkg + "trans.png", Color.WHITE, GameHundred.width * .0f, 0,
                    GameHundred.width, GameHundred.height, 1, true, disabled, null, manager);
            // The board and inner panel are slightly taller here (.93w and .83w) than in the other
            // panels, to fit three rows of icons.
            getImage(groupDialog, strPkg + "board.png", Color.WHITE, GameHundred.width * .0f,
                    GameHundred.height * .5f - GameHundred.width * .9f / 2, GameHundred.width,
                    GameHundred.width * .93f, 1, true, disabled, null, manager);
            getImage(groupDialog, strPkg + "trans.png", Color.WHITE, GameHundred.width * .045f,
                    GameHundred.height * .5f - GameHundred.width * .8f / 2, GameHundred.width * .88f,
                    GameHundred.width * .83f, 1, true, disabled, null, manager);
            getImage(groupDialog, strPkg + "cross.png",
                    GameHundred.width * .84f,
                    GameHundred.height * .703f,
                    GameHundred.width * .125f, GameHundred.width * .125f,
                    1, true, enabled, "cross", manager);
            final Image imgSelect1 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "112", manager);
            final Image imgSelect2 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "1112", manager);
            final Image imgSelect3 = getImage(groupDialog, strPkg + "white.png", colorText,
                    0, 0, 0, 0, 1, true, disabled, "1112", manager);

            getLabel(groupDialog, "choose snake user player", font2, Color.WHITE,
                    GameHundred.width * .47f, GameHundred.height * .71f, GameHundred.width * .05f, Align.center, true, disabled);
            int i;
            // The user-row marker is placed at a fixed index 1, which equals mu − 1 for the
            // default mu = 2.
            for (i = 0; i < 4; i++) {
                if (i == 1) {
                    imgSelect1.setPosition(GameHundred.width * .17f + i * GameHundred.width * .175f - GameHundred.width * .0f,
                            GameHundred.height * .6f - GameHundred.width * .0f);
                    imgSelect1.setSize(GameHundred.width * .125f, GameHundred.width * .125f);

                }
                getImage(groupDialog, strPkg + (i + 1) + ".png",
                        GameHundred.width * .17f + i * GameHundred.width * .175f,
                        GameHundred.height * .6f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, true, enabled, "u" + (i + 1), manager);   // u1 < > u4
            }



            getLabel(groupDialog, "choose " + (n == 0 ? "starting " : "start ") + " face", font2, Color.WHITE,
                    GameHundred.width * .47f, GameHundred.height * .57f, GameHundred.width * .05f, Align.center, true, disabled);
            // The face icons are named color0 to color3, so the shared handlers store the tapped
            // face index in USER_REAL. The marker starts on index 0, matching the default.
            for (i = 0; i < 4; i++) {    //color0 <   > color3
                if (i == 0) {
                    imgSelect3.setPosition(GameHundred.width * .17f + i * GameHundred.width * .175f - GameHundred.width * .01f,
                            GameHundred.height * .46f - GameHundred.width * .01f);
                    imgSelect3.setSize(GameHundred.width * .145f, GameHundred.width * .145f);
                }
                getImage(groupDialog,
                        strPkg+"su"+i+".png"
                        ,Color.WHITE,
                        GameHundred.width * .17f + i * GameHundred.width * .175f,
                        GameHundred.height * .46f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, true, enabled, "color" + i, manager);
            }

            getLabel(groupDialog, "choose computer player", font2, Color.WHITE, GameHundred.width * .47f,
                    GameHundred.height * .42f, GameHundred.width * .05f, Align.center, true, disabled);

            // The computer row sits lowest, at .31h, and its marker starts at index ms, which is 0
            // on open, so on s1.
            for (i = 0; i < 4; i++) {  // s1 < > s4
                if (i == GameHundred.ms) {
                    imgSelect2.setPosition(GameHundred.width * .17f + i * GameHundred.width * .175f - GameHundred.width * .0f,
                            GameHundred.height * .31f - GameHundred.width * .0f);
                    imgSelect2.setSize(GameHundred.width * .125f, GameHundred.width * .125f);
                }
                getImage(groupDialog, strPkg + (i == 0 ? "nothing" : i) + ".png",
                        GameHundred.width * .17f + i * GameHundred.width * .175f,
                        GameHundred.height * .31f, GameHundred.width * .125f, GameHundred.width * .125f,
                        1, i != 3, enabled, "s" + (i + 1), manager);
            }
            getImage(groupDialog, strPkg + "playbtn.png",
                    GameHundred.width * .35f,
                    GameHundred.height * .225f,
                    GameHundred.width * .3f, GameHundred.width * .135f,
                    1, true, enabled, "play", manager);
            getLabel(groupDialog, "PLAY", font2, Color.WHITE, GameHundred.width * .47f,
                    GameHundred.height * .274f, GameHundred.width * .05f, Align.center, true, disabled);
            groupDialog.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    if (pointer == 0) {
                        final Actor actor = groupDialog.hit(x, y, true);
                        if (actor != null && actor.getName() != null) {
                            if (!GameHundred.isSoundPause) {
                                soundTouch.play();
                            }
                            System.out.println(" name " + actor.getName());
                            groupDialog.setTouchable(disabled);
                            actor.addAction(sequence(scaleTo(.95f, .95f, .2f), scaleTo(1, 1, .2f),
                                    run(new Runnable() {
                                        @Override
                                        public void run() {

                                            if ("cross".equals(actor.getName())) {
                                                groupDialog.addAction(sequence(moveTo(-GameHundred.width, 0, .75f, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (groupDialog != null) {
                                                                    groupDialog.clear();
                                                                    groupDialog.remove();
                                                                    groupDialog = null;
                                                                }
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                            }
                                                        })));
                                            } else if ("u1".equals(actor.getName())) {
                                                GameHundred.mu = 1;
                                                GameHundred.ms = 1;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {
                                                        if (act.getName().equals("s1")) {
                                                            act.setTouchable(disabled);
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
                                                            if (act.getName().equals("s2")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);

                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            } else if ("u2".equals(actor.getName())) {
                                                GameHundred.mu = 2;
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {
                                                        if (act.getName().equals("s4")) {
                                                            act.setTouchable(disabled);
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s1")) {
                                                            if (act.getName().equals("s1")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);

                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            } else if ("u3".equals(actor.getName())) {
                                                GameHundred.mu = 3;
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {

                                                        if (act.getName().equals("s3") || act.getName().equals("s4")) {
                                                            act.setTouchable(disabled);
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s2") || act.getName().equals("s1")) {
                                                            if (act.getName().equals("s1")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);

                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            } else if ("u4".equals(actor.getName())) {
                                                GameHundred.mu = 4;
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect1.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                                for (Actor act : groupDialog.getChildren()) {
                                                    if (act != null && act.getName() != null) {

                                                        if (act.getName().equals("s2") || act.getName().equals("s3") || act.getName().equals("s4")) {
                                                            act.setTouchable(disabled);
                                                            act.setColor(GRAY);
                                                            act.setVisible(false);
                                                        } else if (act.getName().equals("s1")) {
                                                            if (act.getName().equals("s1")) {
                                                                imgSelect2.setPosition(act.getX() - GameHundred.width * .0f,
                                                                        act.getY() - GameHundred.width * .0f);

                                                            }
                                                            act.setTouchable(enabled);
                                                            act.setColor(Color.WHITE);
                                                            act.setVisible(true);
                                                        }
                                                    }
                                                }
                                            }  else if ("s1".equals(actor.getName())) {
                                                GameHundred.ms = 0;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("s2".equals(actor.getName())) {
                                                GameHundred.ms = 1;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("s3".equals(actor.getName())) {
                                                GameHundred.ms = 2;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            } else if ("s4".equals(actor.getName())) {
                                                GameHundred.ms = 3;
                                                GameHundred.TOTAL = GameHundred.mu + GameHundred.ms;
                                                imgSelect2.setPosition(actor.getX() - GameHundred.width * .0f,
                                                        actor.getY() - GameHundred.width * .0f);
                                            }
                                            else if ("color0".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 0;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color1".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 1;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color2".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 2;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("color3".equals(actor.getName())) {
                                                GameHundred.USER_REAL = 3;
                                                imgSelect3.setPosition(actor.getX() - GameHundred.width * .01f,
                                                        actor.getY() - GameHundred.width * .01f);
                                            } else if ("play".equals(actor.getName())
                                                    && GameHundred.USER_REAL != -1 && GameHundred.TOTAL != -1) {
                                                // Builds strSnake from the current picks. User slots
                                                // 0 to mu − 1 get su faces starting at USER_REAL and
                                                // wrapping after 3. Computer slots mu to TOTAL − 1
                                                // get sa0, sa1 and so on. For example, USER_REAL =
                                                // 3, mu = 2 and ms = 2 give su3, su0, sa0, sa1.
                                                // strSnake must hold at least TOTAL entries.
                                                int face = GameHundred.USER_REAL;
                                                // Every slot is reset to null first, so entries from
                                                // an earlier, larger game do not remain past TOTAL.
                                                for(int ci = 0;ci<GameHundred.strSnake.length;ci++){
                                                    GameHundred.strSnake[ci] = null;
                                                }
                                                for (int i = 0; i < GameHundred.mu; i++) {
                                                    GameHundred.strSnake[i] = "su"+face;
                                                    face++;
                                                    if(face>3){
                                                        face = 0;
                                                    }
                                                }
                                                face=0;
                                                // The computer faces always start from sa0, whatever
                                                // face the user picked. When ms is 0 this loop is
                                                // skipped.
                                                if(GameHundred.mu<GameHundred.TOTAL){
                                                    for(int ci = GameHundred.mu;ci<GameHundred.TOTAL;ci++){
                                                        GameHundred.strSnake[ci] = "sa"+face;
                                                        face++;
                                                        if(face>3){
                                                            face = 0;
                                                        }
                                                    }
                                                }
                                                System.out.println(" total "+GameHundred.TOTAL+"  "+GameHundred.mu+"  "+GameHundred.ms+"   "+GameHundred.strSnake[0]+"  "+GameHundred.strSnake[1]+"   "+GameHundred.strSnake[2]+"  "+GameHundred.strSnake[3]);
                                                groupDialog.addAction(sequence(moveTo(-GameHundred.width, 0, .75f, swing),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (groupDialog != null) {
                                                                    groupDialog.clear();
                                                                    groupDialog.remove();
                                                                    groupDialog = null;
                                                                }
                                                                groupCommon.setTouchable(childrenOnly);
                                                                isBackPressed = false;
                                                                GameHundred.MODE = n;
                                                                // The fade here lasts .5 s each way. During the dark
                                                                // phase an interstitial is requested, the menu and
                                                                // the back key are re-enabled, and then SnakeScreen
                                                                // takes over the shared stage.
                                                                stage.addAction(sequence(fadeOut(.5f), Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (GameHundred.gameObj.adObj != null) {
                                                                            GameHundred.gameObj.adObj.showInterstitialAdMob();
                                                                        }
                                                                        groupCommon.setTouchable(enabled);
                                                                        isBackPressed = false;
                                                                        GameHundred.gameObj.setScreen(new SnakeScreen(stage, manager));
                                                                    }
                                                                }), fadeIn(.5f)));
                                                            }
                                                        })));
                                            }
                                            if (groupDialog != null) {
                                                groupDialog.setTouchable(enabled);
                                            }
                                        }
                                    })));
                        }
                    }
                    return false;
                }
            });

            // The panel slides in from the right over .75 s. Its run step is empty, so nothing
            // waits on the slide's end.
            groupDialog.addAction(sequence(moveTo(0, 0, .75f, swing), run(new Runnable() {
                @Override
                public void run() {
                }
            })));

        }
    }


}
