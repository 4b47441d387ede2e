/*
 * Runs the main gameplay screen. The constructor builds a GameWorld and a GameRenderer, links
 * them, sets up the dogs and sends touch input to an InputHandler over the world. Each frame,
 * render advances runTime, counts frames for the AI player, switches screens on RESTART or EXIT,
 * then updates the world and the renderer. pause, hide and dispose each save the high score and
 * gem count through PreferenceHandler and submit the high score through the action resolver.
 * Static fields hold the 136x208 virtual size and the screen-to-virtual scale factors, which the
 * static getters return.
 */
package net.lordavel.dg.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.GameWorld.GameRenderer;
import net.lordavel.dg.GameWorld.GameWorld;
import net.lordavel.dg.Helpers.InputHandler;
import net.lordavel.dg.Helpers.PreferenceHandler;

/**
 * Main gameplay screen; updates the world and the renderer every frame and saves the
 * high score and gem count when the screen is paused, hidden or disposed.
 */
public class GameScreen implements Screen {
    private DoggyGame game;
    private GameRenderer renderer;
    private float runTime = 0;
    private GameWorld world;
    private int tickCount = 0;
    private float tickTimer = 0;
    private boolean thirtyFps;
    private float timeStep;
    /**
     * Static, so the getters work without an instance; each new GameScreen and each resize
     * overwrites them for every reader.
     */
    private static float screenWidth, screenHeight, width, scaleX, height, scaleY;
    private long start = System.currentTimeMillis(), diff;

    public GameScreen(DoggyGame game) {
        this.game = game;

        screenHeight = Gdx.graphics.getHeight();
        screenWidth = Gdx.graphics.getWidth();

        width = 136;
        scaleX = width / screenWidth;

        height = 208;
        scaleY = height / screenHeight;
        world = new GameWorld(game);
        renderer = new GameRenderer(world, game);
        // The renderer is attached to the world before setUpDogs runs.
        world.setRenderer(renderer);
        world.setUpDogs();

        Gdx.input.setInputProcessor(new InputHandler(world));

        System.out.println("GameScreen: HighScore is " + PreferenceHandler.getHighScore());
        //Set textviews everytime screen is changed.
        DoggyGame.getActionresolver().setTextViewHeight();

    }

    @Override
    public void render(float delta) {
        // Frames are counted until tickTimer passes one second, so tickCount is roughly the frame
        // rate. At a delta of 1/60, about 60 frames go by before setMinMoves receives the count
        // and both counters reset.
        runTime += delta;
        // Count frames over one second and pass the count to the AI player
        if (tickTimer < 1) {
            tickCount++;
            tickTimer += delta;
        }
        if (tickTimer > 1) {
            world.getAIPlayer().setMinMoves(tickCount);
            tickTimer = 0;
            tickCount = 0;
        }
        // The screen swap does not return early, so this frame still updates the world and the
        // renderer.
        if (world.getGameState() == GameWorld.GameState.RESTART)
            game.setScreen(new GameScreen(game));
        else if (world.getGameState() == GameWorld.GameState.EXIT)
            game.setScreen(new MainMenuScreen( game));
        world.update(delta, runTime);
        // 1/delta is the frame rate of this frame alone; a delta of 0.016 gives 62.5.
        renderer.update(runTime, delta, 1.0f / delta);

    }

    public void sleep(int fps) {
        if (fps > 0) {
            diff = System.currentTimeMillis() - start;
            // Integer division gives 33 ms at 30 fps. diff is measured from the start time set on
            // the previous call, so only the rest of the frame is slept.
            long targetDelay = 1000 / fps; //Milliseconds per frame for the requested fps
            if (diff < targetDelay) {
                try {
                    Thread.sleep(targetDelay - diff);
                } catch (InterruptedException e) {
                }
            }
            start = System.currentTimeMillis();
        }
    }

    @Override
    public void resize(int width, int height) {
        screenHeight = Gdx.graphics.getHeight();
        screenWidth = Gdx.graphics.getWidth();

        // Multiplying screen pixels by these gives virtual units; on a 1080-pixel-wide screen,
        // scaleX is 136/1080, about 0.126.
        this.scaleX = this.width / screenWidth;
        this.scaleY = this.height / screenHeight;

        // Called only after the static scales are recomputed.
        InputHandler.resize();
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        System.out.println("GameScreen: putting HighScore");
        PreferenceHandler.putHighScore(world.getHighScore());
        DoggyGame.getActionresolver().submitScoreGPGS(world.getHighScore());

        System.out.println("GameScreen: putting gemCount");
        PreferenceHandler.putGemCountPreference(world.getGemCount());
    }

    @Override
    public void pause() {
        // pauseManager is called only when the world is not already in PAUSE.
        if (world.getGameState() != GameWorld.GameState.PAUSE)
            world.pauseManager();
        System.out.println("GameScreen: putting HighScore");
        PreferenceHandler.putHighScore(world.getHighScore());
        DoggyGame.getActionresolver().submitScoreGPGS(world.getHighScore());
        System.out.println("GameScreen: putting gemCount");
        PreferenceHandler.putGemCountPreference(world.getGemCount());
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        System.out.println("GameScreen: putting HighScore");
        PreferenceHandler.putHighScore(world.getHighScore());
        DoggyGame.getActionresolver().submitScoreGPGS(world.getHighScore());
        System.out.println("GameScreen: putting gemCount");
        PreferenceHandler.putGemCountPreference(world.getGemCount());
        renderer.disposeFont();
    }

    /**
     * Returns the virtual width of 136, not the pixel width.
     */
    public static float getScreenWidth() {
        return width;
    }

    public static float getScreenHeight() {
        return height;
    }

    public static float getScreenScaleX() {
        return scaleX;
    }

    public static float getScreenScaleY() {
        return scaleY;
    }

}
