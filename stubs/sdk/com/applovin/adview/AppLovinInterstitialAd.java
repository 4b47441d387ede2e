// Stand-in for AppLovin's interstitial (no ad network here): ready only after a test's own call.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
    private static boolean ready;
    private static int shown;

    /** A test's own call: whether an interstitial is ready to display. */
    public static void setAdReady(boolean isReady) {
        ready = isReady;
    }

    public static boolean isAdReadyToDisplay(Activity activity) {
        return ready;
    }

    /**
     * Nothing is displayed, unlike AppLovin's interstitial: a show only clears the ready flag and
     * adds one to the count.
     */
    public static void show(Activity activity) {
        if (ready) {
            ready = false;
            shown++;
        }
    }

    public static int getShown() {
        return shown;
    }
}
