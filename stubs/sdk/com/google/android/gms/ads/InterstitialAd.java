// Stand-in for AdMob's interstitial (no ad network here): no ad ever loads unless a test's own call
// delivers one; showing it counts the show, then the ad is closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private static InterstitialAd latest;
    private static int shown;
    private AdListener listener;
    private boolean requested, loaded;

    public InterstitialAd(Context context) {
        latest = this;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The request is only noted, unlike AdMob, which fetches an ad and calls onAdLoaded on its
     * own; here only deliverAd() loads one.
     */
    public void loadAd(AdRequest request) {
        requested = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = requested = false;
        shown++;
        // AdMob calls onAdClosed only after the user closes the ad; here it comes at once, within
        // show().
        listener.onAdClosed();
    }

    /** A test's own call: the pending request of the newest interstitial gets an ad. */
    public static void deliverAd() {
        if (latest.requested) {
            latest.loaded = true;
            latest.listener.onAdLoaded();
        }
    }

    public static int getShown() {
        return shown;
    }
}
