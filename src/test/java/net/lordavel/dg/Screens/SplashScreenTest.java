/*
 * Checks the splash timing. After 200 frames the splash is still showing; by 260 it has loaded all
 * three asset groups and moved on. On the first run it opens the storyboard, and once the
 * storyboard flag is off it opens the main menu.
 */
package net.lordavel.dg.Screens;

import static org.junit.Assert.assertTrue;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetChecker;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void splashLoadsEverythingThenOpensTheStoryboardOnTheFirstRunAndTheMenuAfter() {
        DoggyGame game = Host.start();
        Host.frames(200);
        assertTrue(game.getScreen() instanceof SplashScreen);
        Host.frames(60);
        assertTrue(game.getScreen() instanceof StoryboardScreen);
        assertTrue(AssetChecker.loadedGameAssets && AssetChecker.loadedMainMenuAssets && AssetChecker.loadedSocialAssets);

        game = Host.start();
        // The flag is set before any frame runs, so this start skips the storyboard.
        PreferenceHandler.putShowStoryboardStatus(false);
        Host.frames(260);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }
}
