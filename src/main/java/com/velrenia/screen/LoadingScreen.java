/*
 * Shows a splash screen with a progress bar while textures are queued on a shared AssetManager,
 * then fades to the main page once loading completes. show() loads the four splash textures
 * synchronously and builds the background, logo, bar frame, bar and percentage label in one group
 * on the shared stage. It then queues the full texture list. render() advances loading one step
 * per frame and copies the manager's progress into the bar and label. When progress reaches 1, a
 * fade sequence switches screens, and hide() unloads the splash art and drops the font.
 */
package com.velrenia.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.common.GameHundred;
import com.common.ProgressBar;
import com.talnonia.GetActors;
import com.talnonia.MainPage;

public class LoadingScreen extends InputAdapter implements Screen {

	public BitmapFont font;
	private ProgressBar progressBar;
	private AssetManager manager;
	private Group group;
	private Stage stage;
	/**
	 * Stage receives input first, then this screen's keyDown, which consumes every key.
	 */
	private InputMultiplexer touchObj;
	float progress;

	public Label labelPercent;
	/**
	 * Prefix added to every asset path; load and unload calls must use the same prefix or the
	 * manager keys won't match.
	 */
	public static String strPkg="ludo/";
	 /**
	  * Texture names queued by show() through loadAssets; passing the same array to unloadAssets
	  * releases them.
	  */
	 public static String[] strPlayAr = { "transparent.png" ,
		 "su0.png","su1.png","su2.png","su3.png","sa0.png","sa1.png","sa2.png","sa3.png",
		 "newt.png","multi.png","nothing.png",
		 "ratebtn.png","sicon.png","cup.png","board.png","board1.png","inside.png","Lhome.png",
		 "Lretry.png","trans.png","crown.png","arrow.png","snakebg.jpg","sholo.png","android.png","normal.png","white.png","home.png","retry.png",
		 "cross.png","system.png","user.png","outline.png",
			
		 "playbtn.png","son.png","soff.png","bg2.png","ludo.png",
		 "bg.png","mainbg.jpg",
		 "0.png","1.png","2.png","3.png","4.png","5.png","6.png",
		 "spr0.png","spr1.png","spr2.png","spr3.png","spr4.png","spr5.png",
		 "select.png","p1.png","p2.png","p3.png","p0.png",
		 "rect.png","bgg.jpg","user1.png","user2.png","robot.png",
		 "check.png","close.png","rectn.png","rectr.png","panel.png","obj.png",
		  "in1.png","line.png","circle.png",
		 
		 "ds0.png","ds1.png","ds2.png","ds3.png",
		 
		 "d01.png","d02.png","d03.png","d04.png","d05.png","d06.png",
		 "d11.png","d12.png","d13.png","d14.png","d15.png","d16.png",
		 "d21.png","d22.png","d23.png","d24.png","d25.png","d26.png",
		 "d31.png","d32.png","d33.png","d34.png","d35.png","d36.png",
				 "indicate.png"};
	 public LoadingScreen(AssetManager manager, Stage stage) {

	 this.stage=stage;
		 this.manager=manager;
		group = new Group();
		stage.addActor(group);
		 
		 touchObj = new InputMultiplexer();

	     touchObj.addProcessor(stage);
		 touchObj.addProcessor(this);

	    
	}
	
	
	 
	@Override
	public void show() {
		stage.addAction(Actions.moveTo(0, 0));
		Gdx.input.setInputProcessor(touchObj);
		Gdx.input.setCatchBackKey(true);
		
		manager.load(strPkg + "ofmbg.png", Texture.class);
		manager.load(strPkg + "ofm.png", Texture.class);
		manager.load(strPkg+"poutside.png", Texture.class);
		manager.load(strPkg+"pinside.png", Texture.class);

		// Blocks until the four splash textures are ready, because the images and bar built below
		// fetch them from the manager straight away.
		manager.finishLoading();
		manager.update();
		
		font=new BitmapFont( Gdx.files.internal(strPkg+"font2.fnt"));
		// Font scale grows with screen width, e.g. a width of 1000 gives a scale of 1.68.
		font.getData().setScale(GameHundred.width*.00168f);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		GetActors.getImage(group,strPkg+"ofmbg.png",0, 0, GameHundred.width, GameHundred.height, 1, 1, true, Touchable.disabled, manager);
		GetActors.getImage(group,strPkg+"ofm.png",GameHundred.width*.30f, GameHundred.height*.65f, GameHundred.width*.4f, GameHundred.width*.35f, 1, 1, true, Touchable.disabled, manager);
	
		GetActors.getImage(group,strPkg+"pinside.png",GameHundred.width*.255f, GameHundred.height*.23f, GameHundred.width*.49f, GameHundred.width*.08f, 1, 1, true, Touchable.disabled, manager);
	
		// The bar sits just inside the pinside frame: it starts at x .260 against .255 and is .48
		// wide against .49.
		progressBar = new ProgressBar(group,GetActors.getAssetTexture(strPkg+"poutside.png", manager),GameHundred.width*.260f, GameHundred.height*.232f, GameHundred.width*.48f, GameHundred.width*.073f);
	
		labelPercent = GetActors.getLabel(group, "0 %",font,Color.WHITE, GameHundred.width*.45f, GameHundred.height*.202f, GameHundred.width*.2f, GameHundred.width*.2f, true, Touchable.disabled, false, Align.top);

		
		// Only queues the textures; they actually load piece by piece through manager.update() in
		// render().
		loadAssets(strPkg, strPlayAr, manager);
		
	}
	
	@Override
	public void resize(int width, int height) {
		
	}
	
	@Override
	public void render(float delta) {
		
				Gdx.gl.glClearColor(0f, 0f, 0f, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				
				stage.act();
				stage.draw();
				manager.update();
				
				progress=manager.getProgress();
				
				if(labelPercent!=null){
					labelPercent.setText((int)(manager.getProgress()*100f) + " % ");
					if(progressBar!=null){
						// Passes the filled extent as progress times bar width, e.g. 0.5 of a
						// 480-wide bar gives 240, with y unchanged.
						progressBar.setxy(progress*progressBar.getWidth(), progressBar.getY());
						}
					
					}

				// once everything is loaded, fade out and switch to the main page
				if (manager.getProgress() == 1 && group.getActions().size == 0) {


					// The empty-actions check keeps the sequence from being queued again on later
					// frames while the fade runs. The run step clears the group and sets MainPage,
					// which gets the same stage and manager.
					group.addAction(Actions.sequence(Actions.fadeOut(.5f), Actions.run(new Runnable() {

						@Override
						public void run() {
							group.clear();
							GameHundred.gameObj.setScreen(new MainPage(stage,manager));
						}
					}), Actions.fadeIn(.5f)));

				
				}
					
				
			}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// Only the logo and background are released; the bar textures stay loaded.
		manager.unload(strPkg+"ofm.png");	
		manager.unload(strPkg+"ofmbg.png");	
		manager.finishLoading();
		font.dispose();
		// Clears the group, removes it from the stage and drops the font reference.
		dispose();
	}

	@Override
	public void dispose() {
		
		if(group!=null){
		group.clear();
		group.remove();
		}
		
		font=null;
	}
	
	 @Override
	    public boolean keyDown(int keycode) {
	
		 // Returning true marks every key as handled, so with catchBackKey set the back key does
		 // nothing on this screen.
		 return true; 
	    } 
	 
	    public static void loadAssets(String pre,String[] strAr,AssetManager manager){
			for (int i = 0; i < strAr.length; i++) {
				manager.load(pre+strAr[i], Texture.class);
				
			}	
		 }
	    
	    /**
	     * Mirror of loadAssets; each name must match a loaded key built with the same prefix.
	     */
	    public static void unloadAssets(String pre,String[] strAr,AssetManager manager){
			for (int i = 0; i < strAr.length; i++) {
				manager.unload(pre+strAr[i]);
				
			}	
		 }
	

}
