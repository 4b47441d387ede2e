package net.lordavel.dg;

import android.provider.Settings;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;
import com.vungle.publisher.VunglePub;

import net.lordavel.dg.android.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, on an empty server and with no ads or Facebook account. */
public class Host {
    public static final String DEVICE_ID = "device-1";

    public static ActivityController<AndroidLauncher> launch() {
        App42API.reset();
        SimpleFacebook.signUp(null);
        VunglePub.getInstance().setAdPlayable(false);
        AppLovinIncentivizedInterstitial.setAdAvailable(false);
        AppLovinInterstitialAd.setAdReady(false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        return Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    /** Launches and logs in to Facebook as Ann (id 7), with the server's achievements made. */
    public static AndroidLauncher launchLoggedIn() {
        AndroidLauncher launcher = launch().get();
        launcher.makeAchievements();
        SimpleFacebook.signUp(new Profile("7", "Ann"));
        launcher.loginFB();
        return launcher;
    }
}
