/*
 * Checks AndroidLauncher's Android side without the game screens: reminder alarms on stop, boot
 * and the reminder broadcast, push registration, score submission, Facebook login and logout,
 * achievements and their ball rewards, coupons, news line splitting, ads, analytics and sharing.
 * Each case launches through Host, so every service starts switched off and is turned on by the
 * case that needs it. Results are read from the shadowed alarm manager, toasts, stored preferences
 * and the App42 score board.
 */
package net.lordavel.dg.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.game.Game;
import com.shephertz.app42.push.plugin.App42GCMController;
import com.sromku.simple.fb.SimpleFacebook;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * One hour in milliseconds, used to check alarm intervals.
     */
    private static final long HOUR = 3600 * 1000L;

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private static ArrayList<String> topScores() {
        ArrayList<String> scores = new ArrayList<String>();
        // Reads the top ten of the DoggyGame board. The list is returned right after the call, so
        // callers rely on the callback having filled it by then; an exception leaves it empty.
        App42API.buildScoreBoardService().getTopNRankers("DoggyGame", 10, new App42CallBack() {
            public void onSuccess(Object response) {
                for (Game.Score score : ((Game) response).getScoreList())
                    scores.add(score.getUserName() + "=" + score.getValue());
            }

            public void onException(Exception ex) {
            }
        });
        return scores;
    }

    @Test
    public void stoppingSetsTheReminderAndResumingCancelsIt() {
        ActivityController<AndroidLauncher> controller = Host.launch();
        // No alarm exists while the app is in the foreground.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        long before = System.currentTimeMillis();
        // Stopping schedules an RTC alarm that repeats every 48 hours, first fires no sooner than
        // 48 hours after the stop, and carries the ALARM_RECEIVER action in its intent.
        controller.pause().stop();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(48 * HOUR, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() >= before + 48 * HOUR);
        assertEquals("ALARM_RECEIVER", shadowOf(alarm.operation).getSavedIntent().getAction());

        // Coming back to the foreground cancels the alarm.
        controller.restart().resume();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        controller.pause().stop().destroy();
    }

    @Test
    public void startingRequestsAPushRegistrationOnlyWithPlayServices() {
        ActivityController<AndroidLauncher> controller = Host.launch();
        // A launch with Play services off requests no push registration.
        assertNull(App42GCMController.getRequestedSenderId());
        controller.pause().stop();
        // Play services are turned on between stop and restart, so the next start requests
        // registration with the configured sender id.
        App42GCMController.setPlayServiceAvailable(true);
        controller.restart();
        assertEquals("YOUR_GCM_SENDER_ID", App42GCMController.getRequestedSenderId());
        controller.resume().pause().stop().destroy();
    }

    @Test
    public void bootAndTheReminderRearmADailyAlarmThatResumeCancels() {
        ActivityController<AndroidLauncher> controller = Host.launch();
        // The boot broadcast is handled on the main looper, so the looper is idled before the
        // alarm is read; boot sets a repeating alarm with a 24-hour interval.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(24 * HOUR, alarm.getIntervalMs());

        // The reminder broadcast sets the alarm again, and exactly one alarm stays scheduled.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("ALARM_RECEIVER"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, alarms().getScheduledAlarms().size());

        // A pause followed by a resume cancels it.
        controller.pause().resume();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void scoresReachTheServerOnlyOnlineAndLoggedIn() {
        AndroidLauncher launcher = Host.launch().get();
        // Without a login, nothing reaches the board.
        launcher.submitScoreGPGS(120);
        assertTrue(topScores().isEmpty());

        Host.logIn(launcher);
        assertTrue(launcher.isFBLoggedIn());
        // Once logged in, 120 and then 90 are sent, and the board keeps only 120, under the user
        // id and name joined by "&".
        launcher.submitScoreGPGS(120);
        launcher.submitScoreGPGS(90);
        assertEquals(Arrays.asList("7&Ann=120"), topScores());

        // With no active network, isConnectedToNetwork is false, and even the higher score of 500
        // is not sent.
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(launcher.isConnectedToNetwork());
        launcher.submitScoreGPGS(500);
        assertEquals(Arrays.asList("7&Ann=120"), topScores());
    }

    @Test
    public void facebookLoginUnlocksItsAchievementCachesScoresAndLogoutForgets() {
        int balls = PreferenceHandler.getGemCountPref();
        // Logging in unlocks the Facebook achievement, which adds 2 balls. Nothing is cached yet,
        // so the score list is null.
        AndroidLauncher launcher = Host.launchLoggedIn();
        assertTrue(launcher.isFBLoggedIn());
        assertEquals("Famous dogg!", DoggyGame.mostRecentAchievement);
        assertEquals(balls + 2, PreferenceHandler.getGemCountPref());
        assertNull(launcher.getListOfFBScores());

        launcher.submitScoreGPGS(300);
        // Caching after a submit lists the one score that was sent.
        launcher.cacheFBData();
        assertEquals(Arrays.asList(300), launcher.getListOfFBScores());

        // Logging out clears the login and the cached list, and shows a toast.
        launcher.logoutFB();
        assertFalse(launcher.isFBLoggedIn());
        assertNull(launcher.getListOfFBScores());
        assertTrue(ShadowToast.showedToast("Successfully logged out of Facebook."));
    }

    @Test
    public void facebookLoginFailsWithoutAnAccount() {
        AndroidLauncher launcher = Host.launch().get();
        // With no account signed up, login fails with the network toast.
        launcher.loginFB();
        assertFalse(launcher.isFBLoggedIn());
        assertEquals("Could not connect to Facebook. Please check your network status.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void achievementsAreSentOnceAndRewardedByGrade() {
        AndroidLauncher launcher = Host.launchLoggedIn();
        int balls = PreferenceHandler.getGemCountPref();
        // score5000 adds 3 balls, records itself as the latest achievement with that ball count,
        // and shows a toast; unlocking it a second time adds nothing.
        launcher.unlockAchievementGPGS("score5000");
        assertEquals(balls + 3, PreferenceHandler.getGemCountPref());
        assertEquals("All grown up!", DoggyGame.mostRecentAchievement);
        assertEquals(3, DoggyGame.ballReceived);
        assertEquals("Congrats, You have received 3 balls!", ShadowToast.getTextOfLatestToast());
        launcher.unlockAchievementGPGS("score5000");
        assertEquals(balls + 3, PreferenceHandler.getGemCountPref());

        // score100 adds 1 and dog1unlocked adds 2, so each achievement pays by its grade; an
        // unknown name adds nothing.
        launcher.unlockAchievementGPGS("score100");
        assertEquals(balls + 4, PreferenceHandler.getGemCountPref());
        launcher.unlockAchievementGPGS("dog1unlocked");
        assertEquals(balls + 6, PreferenceHandler.getGemCountPref());
        launcher.unlockAchievementGPGS("unknown");
        assertEquals(balls + 6, PreferenceHandler.getGemCountPref());
    }

    @Test
    public void achievementsNeedALogin() {
        AndroidLauncher launcher = Host.launch().get();
        // The achievements exist, but without a login an unlock adds no balls.
        launcher.makeAchievements();
        int balls = PreferenceHandler.getGemCountPref();
        launcher.unlockAchievementGPGS("score5000");
        assertEquals(balls, PreferenceHandler.getGemCountPref());
    }

    @Test
    public void couponsAreCheckedRedeemedOnceAndOneTimeOnesDeleted() {
        AndroidLauncher launcher = Host.launch().get();
        // A DatabaseManager with the launcher's device id puts three coupons on the server.
        DatabaseManager server = new DatabaseManager(launcher, Host.DEVICE_ID, null);
        for (String code : new String[] {"xxbf01", "otb301", "xxuo01"})
            server.makeCouponCollection(code);

        // An unknown code gets the same toast as a network failure.
        launcher.applyCouponCode("nope01");
        assertEquals("Invalid code or no network access", ShadowToast.getTextOfLatestToast());

        // xxbf01 needs a high score of 800. With 900 it adds 5 balls, and a second use by the same
        // device is refused without any balls.
        launcher.applyCouponCode("xxbf01");
        assertEquals("To use this coupon, a high score of 800 is needed", ShadowToast.getTextOfLatestToast());

        PreferenceHandler.putHighScore(900);
        int balls = PreferenceHandler.getGemCountPref();
        launcher.applyCouponCode("xxbf01");
        assertEquals("Successfully redeemed. Please restart game", ShadowToast.getTextOfLatestToast());
        assertEquals(balls + 5, PreferenceHandler.getGemCountPref());
        launcher.applyCouponCode("xxbf01");
        assertEquals("Error: Coupon already used or no network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(balls + 5, PreferenceHandler.getGemCountPref());

        // otb301 adds 3, bringing the total to balls + 8. Once redeemed it is gone, so another
        // device trying it is told the code is invalid.
        launcher.applyCouponCode("otb301");
        assertEquals(balls + 8, PreferenceHandler.getGemCountPref());
        new DatabaseManager(launcher, "device-2", null).sendCouponCode("otb301", "device-2");
        assertEquals("Invalid code or no network access", ShadowToast.getTextOfLatestToast());

        // xxuo01 unlocks dog 1 instead of adding balls.
        launcher.applyCouponCode("xxuo01");
        assertTrue(PreferenceHandler.getDogPurchased(1));
    }

    @Test
    public void newsLongerThanALineIsSplitInTwo() {
        AndroidLauncher launcher = Host.launch().get();
        launcher.makeNews();
        // News must be made on the server and then cached before getNews has lines.
        launcher.cacheNews();
        ArrayList<String> news = launcher.getNews();
        // An overlong item is split in two. The first part ends with a space, and the rest goes on
        // a new line that starts with three spaces; every line stays within 42 characters, and
        // there are eight lines in all.
        assertEquals("- Welcome  to  the  brand  new  Doggie ", news.get(0));
        assertEquals("   Run!", news.get(1));
        assertEquals(8, news.size());
        for (String line : news)
            assertTrue(line, line.length() <= 42);
    }

    @Test
    public void interstitialsPreferAppLovinThenAdMob() {
        AndroidLauncher launcher = Host.launch().get();
        int appLovin = AppLovinInterstitialAd.getShown(), adMob = InterstitialAd.getShown();
        // With no ad ready, nothing is shown through AdMob.
        launcher.showInterstitials();
        assertEquals(adMob, InterstitialAd.getShown());

        // With AppLovin ready and an AdMob ad delivered, AppLovin is shown and AdMob is not.
        AppLovinInterstitialAd.setAdReady(true);
        InterstitialAd.deliverAd();
        launcher.showInterstitials();
        assertEquals(appLovin + 1, AppLovinInterstitialAd.getShown());
        assertEquals(adMob, InterstitialAd.getShown());

        // The next call shows AdMob, but only after the main looper runs, so the show is posted to
        // that looper.
        launcher.showInterstitials();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(adMob + 1, InterstitialAd.getShown());
    }

    @Test
    public void aWatchedVideoGivesABallAndNoVideoShowsAToast() {
        // Host.launch turns the ad switches off, so AppLovin is turned on afterwards, and a second
        // activity is built that starts with a video available.
        Host.launch();
        AppLovinIncentivizedInterstitial.setAdAvailable(true);
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        int balls = PreferenceHandler.getGemCountPref();
        // Each video shown adds one ball, whether AppLovin is on, turned off afterwards, or Vungle
        // is playable; the fourth call adds none and shows a toast.
        launcher.showVideoInterstitials();
        assertEquals(balls + 1, PreferenceHandler.getGemCountPref());

        AppLovinIncentivizedInterstitial.setAdAvailable(false);
        launcher.showVideoInterstitials();
        assertEquals(balls + 2, PreferenceHandler.getGemCountPref());

        VunglePub.getInstance().setAdPlayable(true);
        launcher.showVideoInterstitials();
        assertEquals(balls + 3, PreferenceHandler.getGemCountPref());

        launcher.showVideoInterstitials();
        assertEquals(balls + 3, PreferenceHandler.getGemCountPref());
        assertEquals("Content unavailable, please try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackingEventsReachAnalytics() {
        AndroidLauncher launcher = Host.launch().get();
        launcher.sendTrackingEvent("StartedRun");
        // The last hit on the tracker records the event under the DGAndroidEvent category, with
        // the event's name as its action.
        java.util.List<Map<String, String>> hits = GoogleAnalytics.getInstance(launcher).newTracker("UA-XXXXXXXX-X").getHits();
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("DGAndroidEvent", hit.get("category"));
        assertEquals("StartedRun", hit.get("action"));
    }

    @Test
    public void likeOpensTheStudioPageAndPostSharesTheHighScore() {
        AndroidLauncher launcher = Host.launchLoggedIn();
        // Liking starts an ACTION_VIEW activity for a page link.
        launcher.likeFB();
        Intent like = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("https://social.example/pages/example-studio", like.getData().toString());

        // Posting publishes a description that includes the stored high score and shows a success
        // toast.
        launcher.postFeedFB();
        String description = SimpleFacebook.getPublished().get(SimpleFacebook.getPublished().size() - 1).getDescription();
        assertTrue(description, description.contains("high score of " + PreferenceHandler.getHighScore() + " !"));
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
    }
}
