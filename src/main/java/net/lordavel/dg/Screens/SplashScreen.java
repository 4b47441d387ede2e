/*
 * Shows a black screen, adds the logo after two seconds, and at four seconds loads each asset
 * group that AssetChecker reports as not yet loaded. It then moves to the storyboard or the main
 * menu, depending on a saved preference. It draws in the same 136 by 208 y-down world as the other
 * screens.
 */
package net.lordavel.dg.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetChecker;
import net.lordavel.dg.Helpers.AssetManager;
import net.lordavel.dg.Helpers.PreferenceHandler;

public class SplashScreen implements Screen{
	private float runTime=0,width,height;
	private DoggyGame game;
	private OrthographicCamera cam;
	private SpriteBatch batcher;
	private TextureRegion famousDogg,black;

	private AssetManager manager;
	public SplashScreen(DoggyGame g){
		game=g;
		manager=game.getManager();
		famousDogg=manager.famousDogg;
		black=manager.blackSplashScreen;
		width=136;
		height=208;
		cam=new OrthographicCamera();
		cam.setToOrtho(true,width, height);
	
		batcher=new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		
		
	}
	
	@Override
	public void show() {
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(200.0f, 200.0f, 200.0f,1);
		runTime+=delta;
		
		//display splash png
		batcher.begin();
		batcher.draw(black, 0, 0, width, height);
		if(runTime>2.0f){
			//show the logo after 2 seconds
			
			batcher.draw(famousDogg, (width/4f)-9f, ((height/3f)-5f), (width/2f), (height/4f)+10f);
		}
		batcher.end();
		
		// The loading and the screen change happen on the first frame at or past four seconds.
		if(runTime>=4.0f){
			//start what the game loads:
			if(!AssetChecker.loadedGameAssets){
				game.initOtherTextures();
			}
			if(!AssetChecker.loadedMainMenuAssets){
				game.initMainMenuTextures();
			}
			if(!AssetChecker.loadedStoryAssets){
				game.initStoryboardTextures();
			}
			if(!AssetChecker.loadedSocialAssets){
				manager.initSocialScreen();
			}
			
			
			//set screen to...
			if(PreferenceHandler.getShowStoryboardStatus()){
				game.setScreen(new StoryboardScreen(game));
			}else{
				game.setScreen(new MainMenuScreen(game));
			}
			// No later dispose happens once the screen is replaced.
			dispose();
		}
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
		
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

	
}
