/*
 * Plays a six-panel intro storyboard that cross-fades from one panel to the next each time the
 * skip button is tapped, then marks the storyboard as seen and switches to the main menu. render
 * draws the current panel at fadeInAlpha and the previous one over it at fadeOutAlpha, both driven
 * by the tween manager. It also counts down a per-panel delay before playing that panel's sound
 * cue once. touchUp advances currentFrame and restarts both fades, and it resets the previousFrame
 * and wasSoundPlayed state that render reads. Everything is laid out in a fixed 136 by 208 y-down
 * view, and touches are scaled into it.
 */
package net.lordavel.dg.Screens;

import aurelienribon.tweenengine.Tween;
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
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetManager;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Helpers.SoundLoader;
import net.lordavel.dg.TweenAccessors.Value;
import net.lordavel.dg.TweenAccessors.ValueAccessor;

public class StoryboardScreen implements Screen, InputProcessor {

    private SpriteBatch batcher;

    private DoggyGame game;
    private OrthographicCamera cam;
    private ShapeRenderer shaper;
    private TweenManager tweenManager;

    private AssetManager manager;
    private TextureRegion storyboard01, storyboard02, storyboard03, storyboard04, storyboard05, storyboard06;
    private TextureRegion skipButton;
    private BitmapFont font;

    private float runTime;
    private float screenWidth;
    private float screenHeight;
    private float width;
    private float height;
    /**
     * Virtual units per screen pixel. For example, on a 1080-pixel-wide screen it is about 0.126,
     * so a tap at x 1000 maps to about 126 in the 136-wide view.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Kept from touchDown so that touchUp can require both the press and the release to fall
     * inside the same button.
     */
    private float touchDownX;
    private float touchUpX;
    private float touchDownY;
    private float touchUpY;

    /**
     * Hit boxes in view units. Index 0 is the skip button, and render and touchUp both read it by
     * that index.
     */
    private ArrayList<Rectangle> menuBounds = new ArrayList<Rectangle>();
    /**
     * Panel shown, from 1 to maxFrames; reaching maxFrames + 1 ends the storyboard.
     */
    private int currentFrame = 1;
    private int maxFrames = 6;
    /**
     * Panel fading out. It stays 0 until the first advance, so nothing fades out over panel 1.
     */
    private int previousFrame;

    private Value fadeInAlpha;
    private Value fadeOutAlpha;

    private float savedAlpha;

    private Sound soundToPlay;
    private float volume;
    // Below -1 means no sound is pending for the current frame
    private float delay = -2f;

    /**
     * Set once the current panel's cue has fired, so that panel's case in render does not arm the
     * delay again; touchUp clears it for each new panel.
     */
    private boolean wasSoundPlayed = false;

    private Sound doorShut;
    private Sound envAmbience;
    private Sound ideaSound;
    private Sound huhSound;
    private Sound happyBark;
    private Music gameBackground;

    Color c;

    /**
     * Restarts the background music each time it finishes, which loops it while the sound
     * preference stays on.
     */
    Music.OnCompletionListener musicListener = new Music.OnCompletionListener() {

        @Override
        public void onCompletion(Music music) {
            playBgMusic();
        }
    };

    /**
     * Order matters here: the bounds must exist before render reads index 0, the Value accessor
     * must be registered before any Value tween starts, and initSounds must assign gameBackground
     * before playBgMusic plays it.
     */
    public StoryboardScreen(DoggyGame game) {

        this.game = game;
        cam = new OrthographicCamera();
        shaper = new ShapeRenderer();

        screenHeight = Gdx.graphics.getHeight();
        screenWidth = Gdx.graphics.getWidth();

        width = 136.0f;
        scaleX = width / screenWidth;
        height = 208.0f;
        scaleY = height / screenHeight;

        // From here on, touches are delivered to this screen's touchDown and touchUp.
        Gdx.input.setInputProcessor(this);

        cam = new OrthographicCamera();
        // A y-down camera, so view y grows downward like touch y and touches can be scaled without
        // flipping.
        cam.setToOrtho(true, width, height);

        shaper.dispose();
        shaper = new ShapeRenderer();
        batcher = new SpriteBatch();

        batcher.setProjectionMatrix(cam.combined);
        shaper.setProjectionMatrix(cam.combined);

        setupBounds();

        manager = game.getManager();
        fadeInAlpha = new Value(0.0f);
        fadeOutAlpha = new Value(1.0f);
        tweenManager = new TweenManager();
        Tween.registerAccessor(Value.class, new ValueAccessor());

        initTextures();
        initSounds();
        playBgMusic();
        initFadeInTween();
    }

    public void initTextures() {

        font = manager.bubbleFont;

        storyboard01 = manager.storyboard01;
        storyboard02 = manager.storyboard02;
        storyboard03 = manager.storyboard03;
        storyboard04 = manager.storyboard04;
        storyboard05 = manager.storyboard05;
        storyboard06 = manager.storyboard06;
        skipButton = manager.skipButton;
        c = new Color();
    }

    public void initSounds() {
        doorShut = SoundLoader.doorShut;
        envAmbience = SoundLoader.envAmbience1;
        ideaSound = SoundLoader.ideaSound;
        huhSound = SoundLoader.huhSound;
        happyBark = SoundLoader.happyBark;
        gameBackground = SoundLoader.gameBackground;
        gameBackground.setOnCompletionListener(musicListener);
    }

    /**
     * Does nothing when the sound preference is off; the volume of 0.15 is applied right after
     * play starts.
     */
    public void playBgMusic() {
        if (PreferenceHandler.getSoundPref()) {
            gameBackground.play();
            gameBackground.setVolume(0.15f);
        }

    }

    /**
     * Stops the five storyboard cues but leaves the background music playing.
     */
    public void stopAllSounds() {
        doorShut.stop();
        huhSound.stop();
        envAmbience.stop();
        happyBark.stop();
        ideaSound.stop();
    }

    /**
     * The skip button spans x 110 to 130 and y 160 to 180 in view units.
     */
    public void setupBounds() {
        menuBounds.add(new Rectangle(110, 160, 20, 20));
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        runTime += delta;
        // Advancing the tweens before drawing means this frame draws with the fade values for the
        // current time step.
        tweenManager.update(delta);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 1);

        shaper.begin(ShapeType.Line);
        shaper.setColor(Color.BLUE);

        batcher.begin();

        // The current frame fades in under fadeInAlpha. Each frame from 2 on also chooses its cue and
        // volume here.
        makeTransparent(batcher, fadeInAlpha.getValue());

        switch (currentFrame) {
            case 1:
                batcher.draw(storyboard01, 0, 20, width, 168);
                break;
            case 2:
                batcher.draw(storyboard02, 0, 20, width, 168);
                soundToPlay = doorShut;
                volume = 0.25f;
                // Arms the cue only when no countdown is running and this panel's cue has not
                // played yet. If a tap lands while an earlier countdown is still running, that
                // countdown keeps its remaining time and plays the newly chosen cue instead.
                if (delay < -1 && !wasSoundPlayed) {
                    delay = 0.5f;
                }
                break;
            case 3:
                batcher.draw(storyboard03, 0, 20, width, 168);
                soundToPlay = envAmbience;
                volume = 0.15f;
                if (delay < -1 && !wasSoundPlayed) {
                    delay = 0.5f;
                }
                break;
            case 4:
                batcher.draw(storyboard04, 0, 20, width, 168);
                soundToPlay = ideaSound;
                volume = 0.15f;
                if (delay < -1 && !wasSoundPlayed) {
                    // Panel 4 waits 0.8 seconds instead of 0.5.
                    delay = 0.8f;
                }

                break;
            case 5:
                batcher.draw(storyboard05, 0, 20, width, 168);
                soundToPlay = happyBark;
                volume = 0.25f;
                if (delay < -1 && !wasSoundPlayed) {
                    delay = 0.5f;
                }
                break;
            case 6:
                batcher.draw(storyboard06, 0, 20, width, 168);
                soundToPlay = huhSound;
                volume = 0.5f;
                if (delay < -1 && !wasSoundPlayed) {
                    delay = 0.5f;
                }
                break;
        }

        // The previous frame is drawn on top with fadeOutAlpha falling to 0, which makes the cross-fade.
        // previousFrame 0 and currentFrame 7 match no case and draw nothing.
        makeTransparent(batcher, fadeOutAlpha.getValue());

        switch (previousFrame) {
            case 1:
                batcher.draw(storyboard01, 0, 20, width, 168);
                break;
            case 2:
                batcher.draw(storyboard02, 0, 20, width, 168);
                break;
            case 3:
                batcher.draw(storyboard03, 0, 20, width, 168);
                break;
            case 4:
                batcher.draw(storyboard04, 0, 20, width, 168);
                break;
            case 5:
                batcher.draw(storyboard05, 0, 20, width, 168);
                break;
            case 6:
                batcher.draw(storyboard06, 0, 20, width, 168);
                break;
        }

        // Counts down only while armed. For example, at 60 frames per second (delta about 0.0167),
        // a delay of 0.5 reaches 0 or below after about 30 frames.
        if (delay > -1) {
            delay -= delta;
        }

        // The window from -1 to 0 catches the step that crosses zero. The cue plays once, then
        // delay returns to -2 and wasSoundPlayed stops it being re-armed. With sound off, the cue
        // is skipped but still counted as played.
        if (delay >= -1 && delay <= 0) {
            if (PreferenceHandler.getSoundPref()) {
                stopAllSounds();
                try{
                    soundToPlay.play(volume);
                }catch(Exception ex){
                }

            }
            wasSoundPlayed = true;
            delay = -2f;
        }

        // The skip button is drawn fully opaque whatever the fades are, and the batch alpha is put
        // back afterward.
        savedAlpha = batcher.getColor().a;
        makeTransparent(batcher, 1);

        // Inset by 2 on each side, so the 20 by 20 hit box shows a 16 by 16 image at 112, 162.
        batcher.draw(skipButton, menuBounds.get(0).x + 2, menuBounds.get(0).y + 2,
                menuBounds.get(0).width - 4, menuBounds.get(0).height - 4);
        makeTransparent(batcher, savedAlpha);
        batcher.end();
        shaper.end();
    }

    @Override
    public void resize(int width, int height) {

        screenHeight = Gdx.graphics.getHeight();
        screenWidth = Gdx.graphics.getWidth();

        // The width and height arguments are not used. The scales are recomputed from the current
        // screen size so that touches keep mapping into 136 by 208.
        scaleX = this.width / screenWidth;
        scaleY = this.height / screenHeight;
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

        // Mapped to view units so touchUp can compare them with menuBounds.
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
            // A button counts only when both the press and the release fall inside it, so sliding
            // off the button before releasing cancels the tap.
            if (menuBounds.get(i).contains(touchUpX, touchUpY)
                    && menuBounds.get(i).contains(touchDownX, touchDownY)) {
                switch (i) {
                    case 0:
                        stopAllSounds();
                        // Advancing sets previousFrame to the panel just left and restarts both
                        // fades. For example, from panel 3, panel 4 fades in while panel 3 fades
                        // out over 0.7 seconds.
                        currentFrame++;
                        previousFrame = currentFrame - 1;
                        wasSoundPlayed = false;
                        initFadeInTween();
                        initFadeOutTween();
                        // After panel 6, currentFrame becomes 7, which ends the storyboard and
                        // stores that it should not be shown again.
                        if (currentFrame > maxFrames) {
                            PreferenceHandler.putShowStoryboardStatus(false);
                            game.setScreen(new MainMenuScreen(game));
                            // No later dispose happens once the screen is replaced.
                            dispose();
                        }
                        break;
                }
            }
        }

        return true;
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
     * Replaces fadeInAlpha with a new Value at 0 rather than resetting the old one, so an
     * unfinished earlier tween keeps driving the discarded object instead of the one render reads.
     * Tween type 1 is passed to the accessor registered for Value, with a target of 1 over 0.7
     * seconds.
     */
    public void initFadeInTween() {

        this.fadeInAlpha = new Value(0.0f);
        Tween.to(fadeInAlpha, 1, 0.7f)
                .target(1)
                .ease(TweenEquations.easeOutQuad)
                .start(tweenManager);
    }

    /**
     * Works like initFadeInTween, but moves from 1 toward 0.
     */
    public void initFadeOutTween() {

        this.fadeOutAlpha = new Value(1.0f);
        Tween.to(fadeOutAlpha, 1, 0.7f)
                .target(0)
                .ease(TweenEquations.easeOutQuad)
                .start(tweenManager);
    }

    /**
     * Keeps the batch's red, green and blue and changes only alpha, which affects every later draw
     * until it is changed again.
     */
    public void makeTransparent(SpriteBatch batcher, float alpha) {
        c = batcher.getColor();
        batcher.setColor(c.r, c.g, c.b, alpha);
    }
}
