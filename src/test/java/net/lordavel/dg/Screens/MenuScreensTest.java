/*
 * Drives the app's menus through taps and frame steps: the storyboard, the main menu with its
 * sound and Facebook buttons, the leaderboard, achievements and the social screen. Each case
 * launches with the starting preferences, and menu() then skips the storyboard and waits out the
 * splash. Screens are checked with instanceof on the game's current screen. Toasts and dialogs are
 * read through Robolectric's shadows, and private fields of screens through reflection.
 */
package net.lordavel.dg.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.sromku.simple.fb.SimpleFacebook;

import java.util.Map;
import com.sromku.simple.fb.entities.Profile;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Host;
import net.lordavel.dg.android.AndroidLauncher;
import net.lordavel.dg.android.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private AndroidLauncher launcher;

    /** The app past its splash screen on a later run, at the main menu. */
    private DoggyGame menu() {
        launcher = Host.launch().get();
        // The flag is set before the splash finishes, so the splash opens the menu.
        PreferenceHandler.putShowStoryboardStatus(false);
        DoggyGame game = (DoggyGame) launcher.getApplicationListener();
        Host.seconds(4.5f);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        return game;
    }

    @Test
    public void storyboardNextStepsThroughItsFramesToTheMenuAndTheMenuReplaysIt() {
        // Host.start keeps the starting preference, so the storyboard follows the splash.
        DoggyGame game = Host.start();
        Host.seconds(4.5f);
        for (int frame = 1; frame <= 6; frame++) {
            assertTrue("frame " + frame, game.getScreen() instanceof StoryboardScreen);
            // Tapping (120, 170) moves to the next frame. The sixth tap leaves for the main menu
            // and clears the storyboard flag.
            Host.tap(120, 170);
            Host.seconds(1);
        }
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertFalse(PreferenceHandler.getShowStoryboardStatus());

        // Tapping (125, 43) on the menu replays the storyboard.
        Host.tap(125, 43);
        assertTrue(game.getScreen() instanceof StoryboardScreen);
    }

    @Test
    public void soundToggleFlipsThePreferenceAndPlayOpensTheGame() {
        DoggyGame game = menu();
        assertTrue(PreferenceHandler.getSoundPref());
        // Each tap on (126, 26) flips the sound preference.
        Host.tap(126, 26);
        assertFalse(PreferenceHandler.getSoundPref());
        Host.tap(126, 26);
        assertTrue(PreferenceHandler.getSoundPref());

        Host.tap(63, 102);
        Host.seconds(3);
        assertTrue(game.getScreen() instanceof GameScreen);
    }

    @Test
    public void facebookButtonLogsInAndOut() {
        DoggyGame game = menu();
        assertFalse(launcher.isFBLoggedIn());
        // An account must exist before (21, 175) can log in; the next tap on the same button logs
        // out.
        SimpleFacebook.signUp(new Profile("7", "Ann"));
        Host.tap(21, 175);
        assertTrue(launcher.isFBLoggedIn());
        Host.tap(21, 175);
        assertFalse(launcher.isFBLoggedIn());
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void leaderboardAndAchievementsAskForALoginFirst() {
        DoggyGame game = menu();
        // Without a login, (124, 198) and (12, 198) only show a toast, and the menu stays current.
        Host.tap(124, 198);
        assertTrue(ShadowToast.showedToast("Please login through Facebook to view leaderboard"));
        Host.tap(12, 198);
        assertTrue(ShadowToast.showedToast("Please login through Facebook to view achievements"));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void leaderboardScrollsToThePlayersRowAndBackReleasesItsBatch() {
        DoggyGame game = menu();
        launcher.makeAchievements();
        DatabaseManager server = new DatabaseManager(launcher, Host.DEVICE_ID, null);
        // Thirty scores from 1010 to 1300 in steps of 10.
        for (int i = 1; i <= 30; i++)
            server.addFacebookScore("Dog" + i, "" + i, 1000 + i * 10);
        Host.logIn(launcher);
        // A score of 1155 sits below the fifteen scores from 1160 to 1300, so the player ranks
        // 16th.
        launcher.submitScoreGPGS(1155);
        Host.tap(124, 198);
        // Two frames let the leaderboard replace the menu, and the one-second wait lets it scroll
        // to the player.
        Host.frames(2);
        assertTrue(game.getScreen() instanceof Scene2dLeaderboard);
        Host.seconds(1);
        // Ann ranks 16th, so her row spans 150 to 160 of the 10-unit rows, in a pane 96 high.
        ScrollPane rows = ReflectionHelpers.getField(game.getScreen(), "lbScrollPane");
        assertTrue(rows.getScrollY() <= 150 && 160 <= rows.getScrollY() + 96);

        // The screen's batch mesh is saved before leaving, so its release can be checked
        // afterwards.
        Mesh batch = ReflectionHelpers.getField(ReflectionHelpers.getField(game.getScreen(), "batcher"), "mesh");
        Host.tap(121, 184);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        // libGDX keeps a list of meshes per application. The back tap at (121, 184) must dispose
        // the batch, which removes its mesh from that list.
        Map<Application, Array<Mesh>> meshes = ReflectionHelpers.getStaticField(Mesh.class, "meshes");
        assertFalse(meshes.get(Gdx.app).contains(batch, true));
    }

    @Test
    public void achievementsShowEvenBeforeTheUserHasEarnedAny() {
        DoggyGame game = menu();
        Host.logIn(launcher);
        // The achievements exist but none is earned, and the screen must still open and render for
        // a second.
        launcher.makeAchievements();
        Host.tap(12, 198);
        Host.frames(2);
        assertTrue(game.getScreen() instanceof AchievementsScreen);
        Host.seconds(1);
    }

    @Test
    public void socialScreenPrizeAdCouponShareNewsAndBack() {
        DoggyGame game = menu();
        // News is made and cached first, so the social screen has text to show.
        launcher.makeNews();
        launcher.cacheNews();
        Host.tap(67, 198);
        assertTrue(game.getScreen() instanceof SocialScreen);
        Host.seconds(1);

        PreferenceHandler.putGemCountPreference(5);
        // The prize at (45, 50) costs 2 of the 5 balls. If the prize's name ends with "balls!",
        // its first character is the number of balls won back.
        Host.tap(45, 50);
        // The prize is random: two of its kinds add balls, as its text says.
        String prize = ReflectionHelpers.getField(game.getScreen(), "rewardName");
        int won = prize.endsWith("balls!") ? Integer.parseInt(prize.substring(0, 1)) : 0;
        assertEquals(3 + won, PreferenceHandler.getGemCountPref());
        Host.seconds(3);
        // Tapping (67, 118) closes the prize.
        Host.tap(67, 118);

        // Tapping (70, 96) asks for a video, and none is available.
        Host.tap(70, 96);
        assertEquals("Content unavailable, please try again later.", ShadowToast.getTextOfLatestToast());

        Host.tap(95, 162);
        // The coupon button at (95, 162) opens an Android dialog. Idling the main looper lets the
        // dialog show before its text is set.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("nope01");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two frames let the result of the coupon check reach the toast.
        Host.frames(2);
        assertEquals("Invalid code or no network access", ShadowToast.getTextOfLatestToast());

        // Tapping (42, 162) shares, which fails without an account; (124, 185) goes back, and the
        // 2 s wait covers the transition.
        Host.tap(42, 162);
        assertEquals("Could not connect to Facebook. Please check your network status.", ShadowToast.getTextOfLatestToast());

        Host.tap(124, 185);
        Host.seconds(2);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }
}
