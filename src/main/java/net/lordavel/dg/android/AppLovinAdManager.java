/*
 * Wraps the AppLovin SDK for a rewarded video and a plain interstitial. initAppLovinAd initializes
 * the SDK and creates and preloads the rewarded ad. It must run before showAppLovinAd or
 * getIsAppLovinLoaded, because both use the object it creates. When a rewarded video ends, the
 * playback listener adds one gem and calls initAppLovinAd again to load the next ad. The context
 * must be an Activity, since the show and readiness calls cast it.
 */
package net.lordavel.dg.android;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import net.lordavel.dg.Helpers.PreferenceHandler;

public class AppLovinAdManager {

    private Context context;

    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

    /**
     * Every reward callback is empty; the gem is granted from the playback listener instead.
     */
    private AppLovinAdRewardListener appLovinRewardListener = new AppLovinAdRewardListener() {

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int responseCode) {

        }

        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {

        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {

        }

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {

        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {

        }
    };

    private AppLovinAdVideoPlaybackListener appLovinPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {

        }

        // Adds a gem however much of the video was watched, since percentViewed and fullyWatched
        // are not checked.
        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref() + 1);
            initAppLovinAd();
        }
    };


    public AppLovinAdManager(Context ctx) {
        this.context = ctx;
    }

    public void initAppLovinAd() {
        AppLovinSdk.initializeSdk(context);
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(context);
        // Load results are only logged.
        incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
            @Override
            public void failedToReceiveAd(int errorCode) {
                System.out.println("App Lovin Manager: ad failed to load " + errorCode);
            }

            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                System.out.println("App Lovin Manager: ad loaded");
            }
        });
    }

    public void showAppLovinAd() {
        incentivizedInterstitial.show((Activity) context, appLovinRewardListener, appLovinPlaybackListener);
    }

    public void showAppLovinInterstitialAd() {

        // Shows an ad only when one is ready, and otherwise does nothing without any notice.
        if (AppLovinInterstitialAd.isAdReadyToDisplay((Activity) context)) {
            AppLovinInterstitialAd.show((Activity) context);
        }

    }

    public boolean isInterstitialAdLoaded() {
        return AppLovinInterstitialAd.isAdReadyToDisplay((Activity) context);
    }

    public boolean getIsAppLovinLoaded() {
        return incentivizedInterstitial.isAdReadyToDisplay();
    }

}
