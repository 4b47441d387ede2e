// Stand-in for AppLovin's rewarded video (no ad network here): a preload gets an ad only while a
// test's own call has made one available; showing it plays it to the end for the listeners.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    private static boolean available;
    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /** A test's own call: whether the network has a rewarded video for the next preload. */
    public static void setAdAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public void preload(AppLovinAdLoadListener listener) {
        if (available) {
            ad = new AppLovinAd() {
            };
            listener.adReceived(ad);
        } else {
            listener.failedToReceiveAd(204);
        }
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Activity activity, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener) {
        if (ad == null)
            return;
        AppLovinAd shown = ad;
        ad = null;
        // Unlike AppLovin's SDK, which shows a video and calls back as it plays, everything
        // happens at once on the caller's thread, and the reward comes before playback has begun.
        rewardListener.userRewardVerified(shown, new HashMap<String, String>());
        playbackListener.videoPlaybackBegan(shown);
        playbackListener.videoPlaybackEnded(shown, 100, true);
    }
}
