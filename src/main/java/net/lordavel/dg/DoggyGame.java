/*
 * Acts as the game's entry point: the constructor keeps the platform ActionResolver in a static
 * field and builds the shared AssetManager, then create loads sounds and splash textures, resets
 * the AssetChecker load flags and hands control to SplashScreen. The init*Textures methods forward
 * to the manager so screens can load their own texture groups later. dispose releases the screen,
 * then textures, then sounds.
 */
package net.lordavel.dg;

import com.badlogic.gdx.Game;

import net.lordavel.dg.Helpers.AssetChecker;
import net.lordavel.dg.Helpers.AssetManager;
import net.lordavel.dg.Helpers.SoundLoader;
import net.lordavel.dg.Screens.SplashScreen;
import net.lordavel.dg.services.ActionResolver;

public class DoggyGame extends Game {
	public static String mostRecentAchievement = "";
	public static int ballReceived = 0;
	private int height;
	private int screenHeight;
	private static int scaleY;
	private static ActionResolver actionResolver = null;
	public static boolean attemptFBLogin = true;
	private static AssetManager manager = null;
	public DoggyGame(ActionResolver actionResolver) {
		DoggyGame.actionResolver = actionResolver;
		// manager is static, so constructing another DoggyGame replaces the manager that
		// getManager returns on every instance.
		manager = new AssetManager();
	}
	

	@Override
	public void create () {
		SoundLoader.load();
		initSplashScreenTextures();
		// All five loaded flags are set to false before SplashScreen is created, so no screen's
		// assets count as loaded at startup.
		AssetChecker.loadedGameAssets = false;
		AssetChecker.loadedMainMenuAssets = false;
		AssetChecker.loadedSocialAssets = false;
		AssetChecker.loadedSplashAssets = false;
		AssetChecker.loadedStoryAssets = false;
		this.setScreen(new SplashScreen(this));
	}
	public void initSplashScreenTextures(){
		manager.initSplashScreenTextures();
	}
	public void initMainMenuTextures(){
		manager.initMainMenuTextures();
	}
	public void initOtherTextures(){
		manager.initTextures();
	}
	public void initStoryboardTextures(){
		manager.initStoryboardTextures();
	}
	@Override
	public void dispose () {
		// Game's own dispose runs first so the current screen is hidden before its textures and
		// sounds are released.
		super.dispose();
		manager.dispose();
		System.out.println("DoggyGame: disposing all");
		SoundLoader.dispose();
	}

	public static ActionResolver getActionresolver() {
		return actionResolver;
	}
	
	public AssetManager getManager(){
		return manager;
	}
	public static int getScaleY() {
		return scaleY;
	}
}
