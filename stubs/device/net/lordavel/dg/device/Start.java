// The start (part of stubs/): runs the app in its host here, as Android would. Robolectric creates,
// starts and resumes AndroidLauncher, the device gives frames until the game has passed its splash
// screen, then the activity is paused, stopped and destroyed. Run: see the README.
package net.lordavel.dg.device;

import com.badlogic.gdx.Game;

import net.lordavel.dg.android.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        Game game = (Game) controller.get().getApplicationListener();
        for (int frame = 0; frame < 600 && (game.getScreen() == null || game.getScreen().getClass().getSimpleName().equals("SplashScreen")); frame++)
            Device.current().frames(1);
        Device.current().frames(60);
        System.out.println("Start: the game shows " + game.getScreen().getClass().getSimpleName());
        controller.pause().stop().destroy();
    }
}
