/*
 * Plays the whole game inside a Robolectric activity, using taps in its 136x208 space, frame steps
 * and key events, then checks GameWorld's state, its counters and the stored preferences. Each
 * case launches a fresh app with the starting preferences, marks the storyboard and tutorials as
 * seen, sets the bone count, and passes through the splash and main menu to the ready screen;
 * running cases then tap to start. Each wait gives the screen transition enough frames before its
 * state is asserted. Private fields such as world, level and distanceTravelled are read by
 * reflection.
 */
package net.lordavel.dg.GameWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Arrays;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.GameObjects.Environment;
import net.lordavel.dg.GameObjects.Token;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Host;
import net.lordavel.dg.Screens.GameScreen;
import net.lordavel.dg.Screens.MainMenuScreen;
import net.lordavel.dg.android.AndroidLauncher;

import android.view.KeyEvent;
import android.view.MotionEvent;

import net.lordavel.dg.device.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    private ActivityController<AndroidLauncher> controller;
    private DoggyGame game;

    /** From a later run's main menu, PLAY opens the game's ready screen. */
    private GameWorld ready() {
        return ready(0);
    }

    /**
     * A tutorial preference of true keeps that tutorial from showing; the tutorials case sets all
     * four back to false so that each one appears.
     */
    private GameWorld ready(int bones) {
        controller = Host.launch();
        game = (DoggyGame) controller.get().getApplicationListener();
        PreferenceHandler.putShowStoryboardStatus(false);
        PreferenceHandler.putControlTutPreference(true);
        PreferenceHandler.putBallBonesTutPreference(true);
        PreferenceHandler.putPowerUpTutAttackPreference(true);
        PreferenceHandler.putPowerUpTutForwardPreference(true);
        PreferenceHandler.putBoneCountPreference(bones);
        // The 4.5 s wait covers the splash screen; after PLAY at (63, 102), the game screen needs
        // 3 s before it becomes current.
        Host.seconds(4.5f);
        Host.tap(63, 102);
        Host.seconds(3);
        assertTrue(game.getScreen() instanceof GameScreen);
        // A restart makes a new world, so cases read this field again after one.
        GameWorld world = ReflectionHelpers.getField(game.getScreen(), "world");
        assertEquals(GameWorld.GameState.READY, world.getGameState());
        return world;
    }

    private GameWorld running() {
        return running(0);
    }

    private GameWorld running(int bones) {
        GameWorld world = ready(bones);
        // Tapping (56, 105) starts the run from the ready screen, and the 2.5 s wait lets the
        // state reach RUNNING.
        Host.tap(56, 105);
        Host.seconds(2.5f);
        assertEquals(GameWorld.GameState.RUNNING, world.getGameState());
        return world;
    }

    /** Plays on, up to two minutes, until the standing dog is caught and the run is over. */
    private static void untilCaught(GameWorld world) {
        // The loop stops as soon as the state is GAMEOVER, so it waits for at most 120 one-second
        // steps.
        for (int s = 0; s < 120 && world.getGameState() != GameWorld.GameState.GAMEOVER; s++)
            Host.seconds(1);
    }

    @Test
    public void dogMenuBuysWithBallsSelectsAndStartsAndBackLeaves() {
        GameWorld world = ready();
        // The achievements must exist and the user must be logged in, because buying the dog
        // unlocks one and rewards it.
        controller.get().makeAchievements();
        Host.logIn(controller.get());
        Host.tap(81, 105);
        assertEquals(GameWorld.GameState.DOGMENU, world.getGameState());
        // Tapping (121, 96) moves the menu to the next dog, index 1.
        Host.tap(121, 96);
        Host.seconds(1);
        assertEquals(1, world.getCurrentDogPosition());
        int cost = world.getDogType().get(1).getDogCost();
        // With one ball short of the price the dog stays unbought; with cost + 2 the purchase goes
        // through and leaves 2 balls.
        PreferenceHandler.putGemCountPreference(cost - 1);
        Host.tap(68, 159);
        assertFalse(PreferenceHandler.getDogPurchased(1));

        PreferenceHandler.putGemCountPreference(cost + 2);
        Host.tap(68, 159);
        assertTrue(PreferenceHandler.getDogPurchased(1));
        assertEquals("Oscie boy!", DoggyGame.mostRecentAchievement);
        // Two balls are left, and Oscar's silver achievement gives two more.
        assertEquals(2 + 2, PreferenceHandler.getGemCountPref());
        // Tapping the same button on a dog that is already owned starts the run with it.
        Host.tap(68, 159);
        Host.seconds(2.5f);
        assertEquals(GameWorld.GameState.RUNNING, world.getGameState());

        // A second launch gives a new ready screen, where (68, 125) leads back to the main menu.
        ready();
        Host.tap(68, 125);
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void steeringMovesTheDogAndACaughtDogEndsTheRunWithItsScoreKept() {
        GameWorld world = running();
        float x = world.getPlayer().getX();
        // Four ways of steering are checked in turn: the left key, holding the left edge, holding
        // the right edge, and dragging 20 units left from the centre.
        Device.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        Host.seconds(0.5f);
        Device.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(world.getPlayer().getX() < x);
        x = world.getPlayer().getX();
        Host.touch(MotionEvent.ACTION_DOWN, 10, 130);
        Host.seconds(0.5f);
        Host.touch(MotionEvent.ACTION_UP, 10, 130);
        assertTrue(world.getPlayer().getX() < x);
        x = world.getPlayer().getX();
        Host.touch(MotionEvent.ACTION_DOWN, 120, 130);
        Host.seconds(0.5f);
        Host.touch(MotionEvent.ACTION_UP, 120, 130);
        assertTrue(world.getPlayer().getX() > x);
        x = world.getPlayer().getX();
        Host.touch(MotionEvent.ACTION_DOWN, 68, 160);
        Host.touch(MotionEvent.ACTION_MOVE, 48, 160);
        Host.seconds(0.5f);
        Host.touch(MotionEvent.ACTION_UP, 48, 160);
        assertTrue(world.getPlayer().getX() < x);

        untilCaught(world);
        assertEquals(GameWorld.GameState.GAMEOVER, world.getGameState());
        assertTrue(world.getScore() > 0);
        Host.logIn(controller.get());
        // Pausing the activity and running one frame stores the high score.
        controller.pause();
        Host.frames(1);
        assertTrue(PreferenceHandler.getHighScore() >= world.getScore());
        controller.get().cacheFBData();
        // When logged in, the cached Facebook scores hold exactly the saved high score.
        assertEquals(Arrays.asList(PreferenceHandler.getHighScore()), controller.get().getListOfFBScores());
    }

    @Test
    public void gameOverContinuesForBallsThenGivesUpToARestart() {
        GameWorld world = running();
        untilCaught(world);
        // The 3 s wait lets the game-over menu appear before its buttons are tapped.
        Host.seconds(3);
        PreferenceHandler.putGemCountPreference(1);
        // Continue at (52, 118) spends the only ball and resumes the run.
        Host.tap(52, 118);
        assertEquals(GameWorld.GameState.RUNNING, world.getGameState());
        assertEquals(0, PreferenceHandler.getGemCountPref());

        untilCaught(world);
        Host.seconds(3);
        // With 0 balls, continue is refused with a toast, and the video offer at (115, 195) has no
        // ad to play.
        Host.tap(52, 118);
        assertEquals("Not enough balls. Watch ad to get 1 free ball.", ShadowToast.getTextOfLatestToast());
        Host.tap(115, 195);
        assertEquals("Content unavailable, please try again later.", ShadowToast.getTextOfLatestToast());

        int restarts = PreferenceHandler.getContRestart();
        // Giving up at (85, 118) opens a screen with two buttons. Its share button fails without a
        // Facebook account. Its restart button builds a new world and counts one more restart.
        Host.tap(85, 118);
        Host.seconds(3);
        Host.tap(72, 137);
        assertEquals("Could not connect to Facebook. Please check your network status.", ShadowToast.getTextOfLatestToast());
        Host.tap(72, 157);
        Host.seconds(1);
        assertEquals(restarts + 1, PreferenceHandler.getContRestart());
        assertTrue(game.getScreen() instanceof GameScreen);
        GameWorld restarted = ReflectionHelpers.getField(game.getScreen(), "world");
        assertTrue(restarted != world && restarted.getGameState() == GameWorld.GameState.READY);
    }

    @Test
    public void bonesAndBallsInTheDogsWayAreTakenOnce() {
        GameWorld world = running();
        int balls = PreferenceHandler.getGemCountPref();
        Circle dog = world.getPlayer().getBound();
        // A token placed at the dog's centre is taken within two frames.
        world.getEnvironment().get(0).getTokens().add(new Token(dog.x, dog.y, "bone"));
        Host.frames(2);
        // The count is still 1 after both frames, so a taken token is not counted a second time.
        assertEquals(1, world.getBoneCount());
        dog = world.getPlayer().getBound();
        // The dog's bound is read again because it may have moved. A gem adds one stored ball and
        // leaves the bone count alone.
        world.getEnvironment().get(1).getTokens().add(new Token(dog.x, dog.y, "gem"));
        Host.frames(2);
        assertEquals(balls + 1, PreferenceHandler.getGemCountPref());
        assertEquals(1, world.getBoneCount());
    }

    @Test
    public void everyFifthLaneCrossedIsALevelUpAndLevelThreeBringsRain() {
        // The 300 bones pay for every copter ride that the loop needs.
        GameWorld world = running(300);
        // The copter's immunity carries the dog safely across the lanes.
        for (int i = 0; i < 480 && world.getLaneCrossCounter() < 10; i++) {
            // The copter is tapped again only once its forward power has run out; 480
            // quarter-second steps allow at most 120 s.
            if (!world.getPlayer().getForwardPower())
                Host.tap(126, 198);
            Host.seconds(0.25f);
        }
        assertEquals(10, world.getLaneCrossCounter());
        // Ten crossings, starting from level 1 and rising one level per five lanes, give 1 + 10 /
        // 5 = 3.
        assertEquals(3, (int) ReflectionHelpers.getField(world, "level"));
        assertTrue(world.getRainStatus());
        float distance = ReflectionHelpers.getField(world, "distanceTravelled");
        int bonus = ReflectionHelpers.getField(world, "bonusScore");
        // The score is the whole number of 25-unit distance steps times 3, plus the bonus: a
        // distance of 1010 gives 40 times 3 = 120, plus the bonus.
        assertEquals((int) (distance / 25) * 3 + bonus, world.getScore());
    }

    @Test
    public void tutorialsShowOnceEachThenPromptTheCopter() {
        // Eight bones is the amount that the copter prompt at the end uses up.
        GameWorld world = ready(8);
        // These are set to false after ready, so the next start shows every tutorial, in the order
        // the loop lists them.
        PreferenceHandler.putControlTutPreference(false);
        PreferenceHandler.putBallBonesTutPreference(false);
        PreferenceHandler.putPowerUpTutAttackPreference(false);
        PreferenceHandler.putPowerUpTutForwardPreference(false);
        Host.tap(56, 105);
        Host.seconds(2.5f);
        for (String tutorial : new String[] {"control", "ballBones", "powerUpAttack", "powerUpForward"}) {
            assertEquals(GameWorld.GameState.TUTORIAL, world.getGameState());
            assertEquals(tutorial, world.getTutorialType());
            // Tapping (70, 160) dismisses the current tutorial, and the 0.5 s wait lets the next
            // one open.
            Host.tap(70, 160);
            Host.seconds(0.5f);
        }
        // After the last tutorial, the game waits for the copter tap, which starts the run with
        // forward power and spends all 8 bones.
        assertEquals(GameWorld.GameState.PERFORMACTION, world.getGameState());
        assertEquals("powerUpForward", world.getPerformActionType());
        Host.tap(126, 198);
        assertEquals(GameWorld.GameState.RUNNING, world.getGameState());
        assertTrue(world.getPlayer().getForwardPower());
        assertEquals(0, world.getBoneCount());
    }

    @Test
    public void pauseMenuTogglesSoundResumesRestartsAndExits() {
        GameWorld world = running();
        // Tapping (127, 10) pauses, and the 2.5 s wait lets the pause menu settle before it is
        // tapped.
        Host.tap(127, 10);
        assertEquals(GameWorld.GameState.PAUSE, world.getGameState());
        Host.seconds(2.5f);
        // Tapping (95, 144) turns the sound off, and (46, 144) resumes the run.
        Host.tap(95, 144);
        assertFalse(PreferenceHandler.getSoundPref());
        Host.tap(46, 144);
        Host.seconds(3);
        assertEquals(GameWorld.GameState.RUNNING, world.getGameState());

        // The P key also pauses; tapping (106, 169) then leaves for the main menu.
        Device.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P));
        Host.frames(1);
        assertEquals(GameWorld.GameState.PAUSE, world.getGameState());
        Host.seconds(2.5f);
        Host.tap(106, 169);
        Host.seconds(3);
        assertTrue(game.getScreen() instanceof MainMenuScreen);

        world = running();
        // Pausing the activity pauses the world too. After resuming, (69, 144) restarts with a new
        // world in READY.
        controller.pause();
        Host.frames(1);
        assertEquals(GameWorld.GameState.PAUSE, world.getGameState());
        controller.resume();
        Host.seconds(2.5f);
        Host.tap(69, 144);
        Host.seconds(1);
        GameWorld restarted = ReflectionHelpers.getField(game.getScreen(), "world");
        assertTrue(restarted != world && restarted.getGameState() == GameWorld.GameState.READY);
    }

    @Test
    public void poopAndCopterCostBonesAndNeedEnough() {
        GameWorld world = running(13);
        // Poop at (10, 198) costs 5 of the 13 bones and turns the attack on; the copter at (126,
        // 198) then costs the remaining 8.
        Host.tap(10, 198);
        assertEquals(8, world.getBoneCount());
        assertTrue(world.getAttackPower().getActive());
        Host.seconds(1);
        Host.tap(126, 198);
        assertEquals(0, world.getBoneCount());
        Host.seconds(1);
        // With no bones left, neither tap changes the count.
        Host.tap(10, 198);
        Host.tap(126, 198);
        assertEquals(0, world.getBoneCount());
    }

    @Test
    public void aTrainInTheSecondEnvironmentHitsTheDog() {
        GameWorld world = ready();
        Circle dog = world.getPlayer().getBound();
        // Both environments are built on the world's lanes with the dog's circle as their player,
        // then swapped into the world by reflection.
        Environment houses = new Environment(world.getLanes(), 2, false, dog);
        Environment train = new Environment(world.getLanes(), 10, false, dog);
        Rectangle carriage = train.getBounds().get(0);
        // The dog is placed at the centre of the train's first carriage box, so the check is bound
        // to find an overlap.
        dog.setPosition(carriage.x + carriage.width / 2, carriage.y + carriage.height / 2);
        ReflectionHelpers.setField(world, "environment1", houses);
        ReflectionHelpers.setField(world, "environment2", train);
        assertTrue(world.checkCollisionTrain(world.getPlayer()));
    }

    @Test
    public void aLoggedInRunWithNoFacebookScoresYetKeepsRunning() {
        GameWorld world = ready();
        // The case goes back to the main menu, logs in, and gives the launcher an empty score list
        // before starting again; the run must still reach RUNNING with no Facebook scores.
        Host.tap(68, 125);
        Host.logIn(controller.get());
        ReflectionHelpers.setField(controller.get(), "listOfFBScores", new ArrayList<Integer>());
        Host.tap(63, 102);
        Host.seconds(3);
        // PLAY builds a new world, so the field is read again.
        world = ReflectionHelpers.getField(game.getScreen(), "world");
        Host.tap(56, 105);
        Host.seconds(2.5f);
        assertEquals(GameWorld.GameState.RUNNING, world.getGameState());
    }
}
