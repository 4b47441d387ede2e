/*
 * Starts AndroidLauncher through Robolectric with every outside service switched off, restores the
 * same starting preferences on each launch, and feeds the running game frames and touches in its
 * own 136x208 units. Callers launch first, by launch or one of its wrappers; frames, seconds, tap
 * and touch then act on Device.current(). Preferences are reached through PreferenceHandler's
 * private static store by reflection.
 */
package net.lordavel.dg;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.push.plugin.App42GCMController;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;
import com.vungle.publisher.VunglePub;

import java.util.HashMap;
import java.util.Map;

import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.android.AndroidLauncher;
import net.lordavel.dg.device.Device;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android does, on a first run: an empty server, no ads or Facebook account,
 * and the preferences the game writes on its first start.
 */
public class Host {
    public static final String DEVICE_ID = "device-1";
    private static Map<String, ?> firstRun;

    public static ActivityController<AndroidLauncher> launch() {
        // Every SDK switch is set before the activity is built, so the activity is created with no
        // server data, no account, no ads and no Play services.
        App42API.reset();
        SimpleFacebook.signUp(null);
        VunglePub.getInstance().setAdPlayable(false);
        AppLovinIncentivizedInterstitial.setAdAvailable(false);
        AppLovinInterstitialAd.setAdReady(false);
        App42GCMController.setPlayServiceAvailable(false);
        DoggyGame.attemptFBLogin = true;
        // The device id is fixed, so a DatabaseManager made with DEVICE_ID acts as this device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        Preferences prefs = ReflectionHelpers.getStaticField(PreferenceHandler.class, "prefs");
        // The first launch keeps the preferences the game wrote on starting as the baseline. Later
        // launches clear the store and restore that baseline, so no case sees values saved by
        // another. Copying into a new HashMap keeps the baseline separate from the store.
        if (firstRun == null)
            firstRun = new HashMap<String, Object>(prefs.get());
        prefs.clear();
        prefs.put(firstRun);
        // Flushing writes the restored set before the controller is handed back.
        prefs.flush();
        return controller;
    }

    /** Launches the app; its game is made at the first frame. */
    public static DoggyGame start() {
        return (DoggyGame) launch().get().getApplicationListener();
    }

    /** Launches and logs in to Facebook as Ann, with the server's achievements made. */
    public static AndroidLauncher launchLoggedIn() {
        AndroidLauncher launcher = launch().get();
        // The achievements are made before logging in, because logging in unlocks one of them.
        launcher.makeAchievements();
        logIn(launcher);
        return launcher;
    }

    /** Logs in to Facebook as Ann (id 7), the account the Facebook stand-in then has. */
    public static void logIn(AndroidLauncher launcher) {
        SimpleFacebook.signUp(new Profile("7", "Ann"));
        launcher.loginFB();
    }

    public static void frames(int n) {
        Device.current().frames(n);
    }

    /** Seconds of play at the device's 1/60 s frames. */
    public static void seconds(float s) {
        // s / 0.016 is rounded to whole frames: 4.5 s gives round(281.25) = 281 frames, and 0.25 s
        // gives 16.
        frames(Math.round(s / 0.016f));
    }

    /** Touches the game's view at a point of its 136x208 space, as a finger does, and runs a frame. */
    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Down and up come at the same point with no frame between them; one frame then lets the
        // game handle the touch.
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    public static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Points are scaled from the 136x208 space to the view's pixels: on a view 272 pixels
        // wide, x 68 becomes 136.
        MotionEvent event = MotionEvent.obtain(now, now, action, x * Gdx.graphics.getWidth() / 136f, y * Gdx.graphics.getHeight() / 208f, 0);
        Device.current().dispatchTouchEvent(event);
        // The event is recycled after dispatch, as events from MotionEvent.obtain are meant to be.
        event.recycle();
    }
}
