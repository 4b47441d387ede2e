/*
 * Draws the main menu in a fixed 136 by 208 virtual space, animates a pulsing play button and the
 * music volume with one tween manager, and turns taps into menu actions. The constructor registers
 * the screen for input, builds the camera, batch and shape renderer, the hit rectangles, the
 * tweens, textures and music, and asks the game's action resolver for news and FB data. Each
 * render frame advances the tweens, plays the timed bark, copies soundValue into the music volume,
 * then draws. A tap counts only when both touchDown and touchUp fall in the same rectangle, and
 * that rectangle's list index picks the action.
 */
package net.lordavel.dg.Screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetManager;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Helpers.SoundLoader;
import net.lordavel.dg.TweenAccessors.Value;
import net.lordavel.dg.TweenAccessors.ValueAccessor;

public class MainMenuScreen implements Screen, InputProcessor {

	/**
	 * Tweened position and size of the play button; initPlayButtonTween replaces these objects at
	 * the start of every pulse cycle.
	 */
	private Value playX, playY, playW, playH;
	private BitmapFont font;


	private float runTime;
	private float DOGBARKTIMEGAP = 6f;
	/**
	 * Starting one gap in the past makes playDogBark's test pass on the first frame: runTime -
	 * (-6) is 6 plus delta, which is more than 6, so the menu barks at once.
	 */
	private float dogBarkTime = -DOGBARKTIMEGAP;
	/**
	 * Hit rectangles in virtual coordinates; touchUp acts on their list index, so reordering or
	 * inserting entries changes which action a tap triggers.
	 */
	private ArrayList<Rectangle> menuBounds = new ArrayList<Rectangle>();

	private Sound dogBark;
	private Music menuBackground;

	/**
	 * Read from SoundLoader when the object is created, so SoundLoader's sounds must be loaded
	 * before this screen is constructed.
	 */
	private Sound buttonClick = SoundLoader.buttonClick;

	boolean playMusic = true;
	private boolean thirtyFps;
	/**
	 * Counts down before each gift box play; runTimeGift, the animation clock, only advances once
	 * it reaches zero.
	 */
	private float giftBoxTimer = 0f;
	private float runTimeGift = 0f;

	/**
	 * Calls playBGMusic when the track ends, which replays it with a new volume fade-in, or does
	 * nothing while sound is off.
	 */
	Music.OnCompletionListener musicListener = new Music.OnCompletionListener() {
		@Override
		public void onCompletion(Music mainMusic) {
			playBGMusic();
		}
	};

	private DoggyGame game;

	private AssetManager manager;
	private float screenHeight, screenWidth;
	private float width;
	/**
	 * Maps pixel touch coordinates into the virtual space; on a 1080-pixel-wide screen scaleX is
	 * 136 / 1080, so a touch at x 540 maps to 68, the centre.
	 */
	private float scaleX;
	private float height;
	private float scaleY;

	private OrthographicCamera cam;
	private ShapeRenderer shaper;
	private SpriteBatch batcher;

	private float touchDownX, touchDownY, touchUpX, touchUpY;

	/**
	 * Local copy of the sound preference, flipped together with the stored one in touchUp.
	 */
	private boolean sound;

	private TextureRegion ballImage, playButton, soundButtonOn, soundButtonOff,
			facebook, play, leaderboard, trophyButton, dogAi, roadImage,
			gameImage, score, highScore, noAds, fbOn, fbOff, storyboardButton;
	private float cloudX;
	private float cloudVelocity;
	private float roadImageX;
	private float roadImageVelocity;
	private float roadImageY;
	private float roadImageTimer;
	private float gameImageX;
	private float gameImageY;
	private Animation<TextureRegion> giftBox;

	public MainMenuScreen(DoggyGame game) {
		DoggyGame.getActionresolver().showAds(false);
		this.game = game;
		manager = game.getManager();
		screenHeight = Gdx.graphics.getHeight();
		screenWidth = Gdx.graphics.getWidth();
		// Input goes to this screen from construction on, not from show().
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(false);
		width = 136f;
		scaleX = width / screenWidth;
		height = 208f;
		scaleY = height / screenHeight;
		cam = new OrthographicCamera();
		// With y pointing down, the camera matches touch coordinates, so scaled touch points
		// compare directly with menuBounds.
		cam.setToOrtho(true, this.width, this.height);
		shaper = new ShapeRenderer();
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		shaper.setProjectionMatrix(cam.combined);
		setupBounds();
		sound = PreferenceHandler.getSoundPref();
		cloudX = 0;
		cloudVelocity = -30;
		roadImageX = 22;
		roadImageVelocity = 0.02f;
		roadImageY = 78f;
		roadImageTimer = 0f;
		gameImageX = width / 2;
		gameImageY = height / 2;
		// soundValue and tweenManager must exist before initSoundEffect, initPlayButtonTween and
		// playBGMusic, which start tweens on them.
		soundValue = new Value(0);
		tweenManager = new TweenManager();
		Tween.registerAccessor(Value.class, new ValueAccessor());
		initSoundEffect();
		initPlayButtonTween();

		initTextures();
		playBGMusic();
		PreferenceHandler.putContRestart(0);
		DoggyGame.getActionresolver().cacheFBData();
		// News is requested only while the cached list is empty.
		if (DoggyGame.getActionresolver().getNews().size() == 0) {
			DoggyGame.getActionresolver().cacheNews();
		}
		// The FB login is tried once: attemptFBLogin is cleared after the first connected attempt.
		if (DoggyGame.getActionresolver().isConnectedToNetwork()
				&& DoggyGame.attemptFBLogin) {
			DoggyGame.getActionresolver().loginFB();
			DoggyGame.attemptFBLogin = false;
		}
		giftBoxTimer = 4f;

	}

	public void initTextures() {
		dogAi = manager.dogAi;
		playButton = manager.playButton;
		soundButtonOn = manager.soundButtonOn;
		soundButtonOff = manager.soundButtonOff;
		roadImage = manager.roadImage;
		gameImage = manager.gameImage;
		highScore = manager.highScore;
		ballImage = manager.ballImage;
		font = manager.bubbleFont;
		noAds = manager.noAdsButton;
		facebook = manager.facebook;
		leaderboard = manager.leaderboard;
		trophyButton = manager.trophyButton;
		storyboardButton = manager.storyboardButton;
		fbOn = manager.fbOn;
		fbOff = manager.fbOff;
		giftBox = manager.mainMenuGiftBox;

	}

	/**
	 * Indices: 0 play, 1 sound, 2 gift box, 3 leaderboard, 4 social, 6 achievements, 7 storyboard,
	 * 8 facebook. Example: play spans x 37 to 89 and y 89 to 115.
	 */
	public void setupBounds() {

		menuBounds.add(new Rectangle(width / 2 - 31, height / 2 - 15, 52, 26)); // play

		menuBounds.add(new Rectangle(width - 20, 20, 20, 12)); // sound

		menuBounds.add(new Rectangle(width / 2 - 10, height / 2 + 40, 20, 20)); // gift
		// Box
		// Animation
		menuBounds.add(new Rectangle(width / 2 + 46, height - 20, 20, 20)); // leaderboard
		menuBounds.add(new Rectangle(width / 2 - 10, height - 20, 18, 20)); // social
		menuBounds.add(new Rectangle(20, height - 20, 18, 20));
		menuBounds.add(new Rectangle(2, height - 20, 20, 20)); // achievements

		menuBounds.add(new Rectangle(width - 20, 37, 30, 13)); // story board
		menuBounds.add(new Rectangle(10, height / 2 + 65, 23, 13)); // facebook
	}

	@Override
	public void render(float delta) {

		// The preference is read every frame, so toggling sound stops new barks at once.
		if (PreferenceHandler.getSoundPref()) {
			playDogBark();
		}
		// Tweens update before the volume is read, so the music follows this frame's fade value.
		tweenManager.update(delta);
		runTime += delta;
		menuBackground.setVolume(soundValue.getValue());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(200, 200, 200, 1);

		// First we draw the entire background

		shaper.begin(ShapeRenderer.ShapeType.Line);
		shaper.setColor(Color.BLUE);

		batcher.begin();
		// The full-size background is drawn first so every later draw lands on top of it.
		batcher.draw(dogAi, 0, 0, width, height);
		roadImageTimer += delta;

		// reverse the floating direction every second
		if (roadImageTimer > 1.0f) {
			// The drift flips after a bit more than one second; the step is 0.02 units per frame,
			// not scaled by delta.
			roadImageVelocity = -roadImageVelocity;
			roadImageTimer = 0;
		}
		// Road and title images share one step, moving diagonally, right and up, then back.
		roadImageX += roadImageVelocity;
		roadImageY -= roadImageVelocity;
		gameImageX += roadImageVelocity;
		gameImageY -= roadImageVelocity;
		batcher.draw(roadImage, roadImageX - 19, roadImageY - 72,
				width / 2 + 20, (height / 5) - 2);

		batcher.draw(gameImage, gameImageX - 52, gameImageY - 70, width / 2,
				height / 7 + 9);

		batcher.draw(playButton, playX.getValue() + 8, playY.getValue() - 49,
				playW.getValue() - 26, playH.getValue() - 2);

		if (PreferenceHandler.getSoundPref()) {
			batcher.draw(soundButtonOn, width - 15, 20, 13, 12);
		} else
			batcher.draw(soundButtonOff, width - 15, 20, 13, 12);
		batcher.draw(highScore, width / 2 - 29, height / 2 + 62,
				width / 2 - 14, height / 12 + 3);

		batcher.draw(ballImage, width - 30, 4, width / 4 - 5, height / 12 - 7);

		batcher.draw(leaderboard, width / 2 + 47, height / 2 + 86,
				width / 2 - 50, height / 12 - 4);
		batcher.draw(trophyButton, 2, height / 2 + 86, width / 2 - 50,
				(height / 12 - 4));

		batcher.draw(storyboardButton, width - 22, 37, 20, 15);

		// <--------------------------------Scores drawn----------------------->

		font.setColor(Color.WHITE);
		font.draw(batcher, "" + PreferenceHandler.getHighScore(),
				width / 2 - 10, height / 2 + 72);
		font.draw(batcher, "" + PreferenceHandler.getGemCountPref(),
				width - 14, 7);

		// Decreases by 0.1 per frame, not by delta, so the initial 4 runs out after about 40
		// frames.
		giftBoxTimer -= 0.1f;

		if (giftBoxTimer <= 0) {
			runTimeGift += delta;
		}

		drawGiftBoxAnimation(batcher, shaper);
		if (DoggyGame.getActionresolver().isFBLoggedIn()) {
			batcher.draw(fbOn, 2, 65 + (height / 2), 26, 10);
		} else {
			batcher.draw(fbOff, 2, 65 + (height / 2), 26, 10);
		}

		batcher.end();
		shaper.end();

		// The order we draw elements in is important in LibGdx

	}

	/**
	 * While giftBoxTimer is positive runTimeGift stays at zero, so the first frame is shown; once
	 * the animation finishes, both are reset, giving a pause before the next play.
	 */
	public void drawGiftBoxAnimation(SpriteBatch batcher, ShapeRenderer shaper) {
		batcher.draw(giftBox.getKeyFrame(runTimeGift), width / 2 - 10,
				80 + (height / 2), 16, 22);
		if (giftBox.isAnimationFinished(runTimeGift)) {
			runTimeGift = 0;
			giftBoxTimer = 4f;
		}
	}

	/**
	 * Must run before playBGMusic, since it assigns menuBackground and hooks the completion
	 * listener.
	 */
	public void initSoundEffect() {
		dogBark = SoundLoader.dogBarkMenu;
		menuBackground = SoundLoader.gameBackground;

		menuBackground.setOnCompletionListener(musicListener);
	}

	/**
	 * Restarts the fade: volume goes from 0 to 0.5 over five seconds, applied by render each
	 * frame.
	 */
	public void playBGMusic() {
		if (PreferenceHandler.getSoundPref()) {
			initMenuSoundUPTween();
			menuBackground.play();
		}
	}

	public boolean playButtonClick() {
		if (PreferenceHandler.getSoundPref()) {
			buttonClick.play(0.2f);
			return true;
		}
		return false;
	}

	/**
	 * Plays at most once per six seconds of runTime.
	 */
	public void playDogBark() {
		if (runTime - dogBarkTime > DOGBARKTIMEGAP) {
			dogBark.play(0.65f);
			dogBarkTime = runTime;
		}
	}

	public void stopAllSound() {

		menuBackground.stop();
		dogBark.stop();
	}

	/**
	 * Only the scale factors change; the camera keeps its 136 by 208 virtual size.
	 */
	@Override
	public void resize(int width, int height) {
		screenHeight = Gdx.graphics.getHeight();
		screenWidth = Gdx.graphics.getWidth();

		scaleX = this.width / screenWidth;
		scaleY = this.height / screenHeight;
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Textures, font and sounds come from the asset manager and SoundLoader and are not disposed
	 * here.
	 */
	@Override
	public void dispose() {
		batcher.dispose();
		shaper.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The scaled down point is kept for touchUp, which checks that press and release hit the
		// same rectangle.
		touchDownX = screenX * scaleX;
		touchDownY = screenY * scaleY;

		for (int i = 0; i < menuBounds.size(); i++) {

			if (menuBounds.get(i).contains(touchDownX, touchDownY)) {
			}
		}

		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchUpX = screenX * scaleX;
		touchUpY = screenY * scaleY;

		for (int i = 0; i < menuBounds.size(); i++) {
			if (menuBounds.get(i).contains(touchUpX, touchUpY)) {
				if (menuBounds.get(i).contains(touchDownX, touchDownY)) {
					// Play does not switch screens directly; initMenuSoundDOWNTween switches after
					// the fade-out completes.
					if (i == 0) {
						playButtonClick();
						initMenuSoundDOWNTween();
					}

					if (i == 1) {

						// Storing !sound before flipping the field keeps the preference and the
						// field equal.
						PreferenceHandler.putSoundPreference(!sound);
						sound = !sound;
						if (!sound) {
							stopAllSound();
						} else {
							// Music restarts before the click; the preference is already true, so
							// the click is heard.
							playBGMusic();
							playButtonClick();
						}
					}

					if (i == 3) {
						playButtonClick();
						DoggyGame.getActionresolver().getLeaderboardGPGS();

					}
					if (i == 4) {
						playButtonClick();
						stopAllSound();
						// Sound is stopped before leaving; SocialScreen gets this screen's name as
						// a string.
						game.setScreen(new SocialScreen(game, "MainMenuScreen"));
					}

					if (i == 6) {
						playButtonClick();
						DoggyGame.getActionresolver().getAchievementsGPGS();
					}
					if (i == 7) {
						playButtonClick();
						stopAllSound();
						game.setScreen(new StoryboardScreen(game));
					}

					if (i == 8) {
						playButtonClick();
						// Toggles the FB session: logged in means log out, otherwise log in.
						if (DoggyGame.getActionresolver().isFBLoggedIn()) {
							DoggyGame.getActionresolver().logoutFB();

						} else if (!DoggyGame.getActionresolver()
								.isFBLoggedIn()) {
							DoggyGame.getActionresolver().loginFB();

						}
					}

				}
			}
		}
		return true;
	}

	/**
	 * Each call makes fresh Values at the base geometry and starts four 0.8-second yoyo tweens,
	 * out and back in 1.6 seconds. Only playX carries the completion callback, which calls this
	 * method again, so the pulse repeats. Example: playX starts at 136 / 2 - 32 = 36, moves to 38,
	 * returns.
	 */
	public void initPlayButtonTween() {
		playX = new Value(width / 2 - 32);
		playY = new Value(height / 2 + 38);
		playW = new Value(width / 2 - 6);
		playH = new Value(height / 8 - 2);
		TweenCallback cb = new TweenCallback() { // A short anonymous class

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				initPlayButtonTween();
			}
		};
		Tween.to(playX, 1, 0.8f).target(width / 2 - 32 + 2)
				.ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f)
				.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE)
				.start(tweenManager);

		Tween.to(playY, 1, 0.8f).target(height / 2 + 38 + 1)
				.ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f)
				.start(tweenManager);

		Tween.to(playW, 1, 0.8f).target(width / 2 - 6 - 4)
				.ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f)
				.start(tweenManager);

		Tween.to(playH, 1, 0.8f).target(height / 8 - 2 - 2)
				.ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f)
				.start(tweenManager);

	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {

		return false;
	}

	/**
	 * Music volume between 0 and 0.5, copied to menuBackground in render.
	 */
	private Value soundValue;
	private TweenManager tweenManager;

	public void initMenuSoundUPTween() {

		soundValue.setValue(0);
		Tween.to(soundValue, 1, 5.0f).target(0.5f)
				.ease(TweenEquations.easeNone).start(tweenManager);

	}

	/**
	 * Fades from the current volume to 0 over one second; on completion the callback stops the
	 * music, enables ads and opens GameScreen.
	 */
	public void initMenuSoundDOWNTween() {

		TweenCallback cb = new TweenCallback() { // A short anonymous class

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				menuBackground.stop();
				DoggyGame.getActionresolver().showAds(true);
				game.setScreen(new GameScreen(game));
			}
		};
		Tween.to(soundValue, 1, 1.0f).target(0.0f)
				.ease(TweenEquations.easeNone).start(tweenManager)
				.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE);

	}

}
