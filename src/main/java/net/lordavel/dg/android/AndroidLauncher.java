/*
 * Hosts the libGDX game inside an Android activity and serves as the game's ActionResolver, the
 * bridge from game code to platform services. onCreate builds the game view, then configures
 * Vungle, the AdMob interstitial, the Facebook wrapper, the Google Analytics tracker and the
 * AppLovin manager. Facebook login runs through a chain of callbacks: onLoginListener fetches the
 * profile, and onProfileListener stores fbName and fbID. Those two fields are the shared state
 * that decides whether scores, achievements and leaderboards reach DatabaseManager. Ads are tried
 * in a fixed order, AppLovin first and then AdMob or Vungle. Lifecycle methods schedule a
 * repeating broadcast alarm on stop and cancel it on resume.
 */
package net.lordavel.dg.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.AppEventsLogger;
import com.facebook.SessionLoginBehavior;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.shephertz.app42.push.plugin.App42GCMController;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.listeners.OnPublishListener;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.GameWorld.SoundManager;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Screens.SocialScreen;
import net.lordavel.dg.services.ActionResolver;

/**
 * Field initialisers such as the listeners and handlerInterstitial run when the activity object is
 * constructed, before onCreate, so they exist by the time onCreate registers or uses them.
 */
public class AndroidLauncher extends AndroidApplication implements ActionResolver {

    /**
     * Created in onCreate; every score, achievement, news and coupon call goes through this
     * object, so it is null until onCreate reaches that point.
     */
    private DatabaseManager databaseManager;
    /**
     * Device identifier read from Settings.Secure in onCreate; used to build databaseManager and
     * sent with every coupon code.
     */
    private String androidId;
    private DoggyGame game;
    /**
     * View returned by initializeForView; it is the only child added to layout, which becomes the
     * content view.
     */
    private View gameView;
    private RelativeLayout layout;

    static final String APP_ID = "YOUR_APP_ID";

    static final String ZONE_ID = "YOUR_ZONE_ID";

    /**
     * AdMob interstitial created in initAdviewInterstitial and shown only from
     * handlerInterstitial.
     */
    private InterstitialAd mInterstitial;

    /**
     * Message code read by handlerInterstitial. Only this value triggers a show.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    /**
     * Set to true by the AdMob onAdLoaded callback; showInterstitials reads it to decide whether
     * AdMob can be used when AppLovin has nothing ready.
     */
    private boolean interstitialLoaded = false;

    // getting the vungle instance
    private final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * The global Vungle config object; onCreate changes its settings in place so they apply to
     * later playAd calls.
     */
    private AdConfig adConfig;

    /**
     * Starts as an empty list and is replaced wholesale by cacheNews with whatever
     * databaseManager.getNews returns.
     */
    private ArrayList<String> news = new ArrayList<String>();

    /**
     * Each of these flags guards one branch of unlockAchievementGPGS. Together they make a given
     * achievement reach databaseManager at most once per activity instance. They live only in
     * memory, so a recreated activity starts with all of them false again.
     */
    private boolean isScore100 = false;
    private boolean isScore1000 = false;
    private boolean isScore5000 = false;
    private boolean isPooAttack = false;
    private boolean isCopterAttack = false;
    private boolean isFacebookUpload = false;
    private boolean isScore10k = false;
    private boolean isContRestart = false;
    private boolean isPooAttack5 = false;
    private boolean isCopterAttack5 = false;
    private boolean isCopterAttack10 = false;
    private boolean dog1unlocked = false;
    private boolean dog2unlocked = false;
    private boolean dog3unlocked = false;
    private boolean dog4unlocked = false;
    // Facebook components
    private SimpleFacebook mSimpleFacebook;
    /**
     * Kept as a field so the Runnable posted by postFeedFB can read the feed built just before it
     * on the calling thread.
     */
    private Feed feed;
    /**
     * Null means not logged in. It is set by onProfileListener.onComplete and cleared by
     * onLogoutListener.onLogout. isFBLoggedIn, score submission, achievements, leaderboard and FB
     * score caching all test it.
     */
    private String fbName;
    /**
     * Facebook user id set and cleared together with fbName; paired with it in every
     * databaseManager call.
     */
    private String fbID;
    /**
     * Filled by cacheFBData with up to the top 100 scores; stays null until that succeeds with a
     * logged-in user.
     */
    private ArrayList<Integer> listOfFBScores;

    // Google Analytics components
    private GoogleAnalytics analytics;
    /**
     * The only tracker created; sendTrackingEvent sends every game event through it.
     */
    private Tracker tracker;

    /**
     * Tried before AdMob in showInterstitials and before Vungle in showVideoInterstitials.
     */
    private AppLovinAdManager appLovinAdManager;

    /**
     * 172,800,000 ms = 48 × 60 × 60 × 1000, i.e. 48 hours; used in onStop as both the first delay
     * and the repeat interval.
     */
    private static final long NOTIFICATIONTIME = 172800000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Immersive mode lets the libGDX view use the full screen by hiding the system bars.
        config.useImmersiveMode = true;

        // Passing this gives the game its ActionResolver, so every game-side service call lands in
        // the overridden methods below.
        game = new DoggyGame(this);
        layout = new RelativeLayout(this);

        // we define the gameView from AndroidApplication.java to instantiate our LibGDX Game
        gameView = initializeForView(game, config);

        // finally we push all views to the layout
        layout.addView(gameView);


        // initializing the vungle instance with the app id
        vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
        // setting the vungle event listener

        vunglePub.setEventListeners(vungleListener);
        // get the global ad config
        adConfig = vunglePub.getGlobalAdConfig();
        // set the orientation
        adConfig.setOrientation(Orientation.autoRotate);
        // This sets the back button functionality (closing a video and returning to the view).
        // If true, the user can press the back button at any time to close the video and return to the view.
        adConfig.setIncentivized(true);
        adConfig.setBackButtonImmediatelyEnabled(true);

        // customization of the close button (incentivized only)
        adConfig.setIncentivizedCancelDialogTitle("Close video?");
        // The promised reward is granted in vungleListener.onVideoView, which adds one to the gem
        // count only when isCompletedView is true.
        adConfig.setIncentivizedCancelDialogBodyText("Watch this short video and get 1 FREE BALL!");
        adConfig.setIncentivizedCancelDialogCloseButtonText("Close");
        adConfig.setIncentivizedCancelDialogKeepWatchingButtonText("CONTINUE");


        // Starts loading the first AdMob interstitial right away, so one may already be loaded
        // when the game first asks for an ad.
        initAdviewInterstitial();

        setContentView(layout);
        // Must be read before the next statement, which passes it to DatabaseManager.
        androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // This has to come after androidId is read, because the manager is built with that id.
        databaseManager = new DatabaseManager(getApplicationContext(), androidId, game);

        // Initialize Facebook
        // Set permissions required
        Permission[] permissions = new Permission[]{Permission.PUBLISH_ACTION};
        System.out.println("AndroidLauncher:After setting permission");
        // PUBLISH_ACTION is the permission the publish call in postFeedFB relies on.
        // SSO_WITH_FALLBACK is the login behaviour handed to the Facebook SDK.
        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
                .setAppId("YOUR_FACEBOOK_APP_ID")
                .setNamespace("YOUR_FACEBOOK_NAMESPACE")
                .setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK)
                .setPermissions(permissions)
                .build();

        System.out.println("AndroidLauncher:After initialising configuration");
        // initialize and setConfiguration have to precede getInstance so the instance is built
        // with this configuration.
        SimpleFacebook.initialize(this);
        SimpleFacebook.setConfiguration(configuration);
        System.out.println("AndroidLauncher:After SimpleFacebook Configuration");
        mSimpleFacebook = SimpleFacebook.getInstance();

        // Get the default Analytics object
        analytics = GoogleAnalytics.getInstance(this);
        // Set dispatch period in seconds
        analytics.setLocalDispatchPeriod(1800);

        // Initialize the single Tracker object with the Google Analytics tracking ID
        tracker = analytics.newTracker("UA-XXXXXXXX-X");

        // Enable exception reporting
        tracker.enableExceptionReporting(true);

        // Enable Remarketing, Demographics & Interests reports
        tracker.enableAdvertisingIdCollection(true);

        // Set to automatically report app activity
        tracker.enableAutoActivityTracking(true);

        // Send an initial empty event
        tracker.send(new HitBuilders.EventBuilder().build());

        // The manager receives the activity; initAppLovinAd is called immediately after so its ads
        // start loading during startup.
        appLovinAdManager = new AppLovinAdManager(this);

        appLovinAdManager.initAppLovinAd();
    }

    // Initialize Android Ads for InterstitialAd
    public void initAdviewInterstitial() {

        // The interstitial is created once and reused. After each close, onAdClosed reloads it
        // with the same request so a fresh ad is ready for the next showInterstitials call.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("YOUR_AD_UNIT_ID");

        // Captured by the anonymous AdListener and reused in onAdClosed, so each reload uses this
        // same request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.
        mInterstitial.loadAd(adRequest);

        // Set the AdListener.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // onAdLoaded is followed by an isLoaded check; only when both agree is
                // interstitialLoaded set.
                if (mInterstitial.isLoaded()) {
                    System.out.println("AndroidLauncher Ads: Interstitial Ads loaded");

                    interstitialLoaded = true;
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Without this reload, only one AdMob interstitial could be shown per activity
                // lifetime.
                mInterstitial.loadAd(adRequest);
            }
        });
    }

    //    Destroy remove Vungle Event
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setEventListeners in onCreate, so the Vungle SDK no longer calls back into
        // this destroyed activity.
        vunglePub.clearEventListeners();
    }

    @Override
    public void showAds(boolean show) {
    }

    /**
     * Every event uses the fixed category "DGAndroidEvent", and the caller's name becomes the
     * action. For example, a successful Facebook login sends the action "LoggedInFB".
     */
    @Override
    public void sendTrackingEvent(String eventName) {
        // Build and send an Event.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("DGAndroidEvent")
                .setAction(eventName)
                .build());
        System.out.println("AndroidLauncher: sending tracking event- " + eventName);
    }


    @Override
    public void onStart() {
        super.onStart();
        System.out.println("AndroidLauncher- setting up push service");
        // Push registration is attempted on every start, but only when Google Play Services is
        // available; otherwise it is skipped with a log line.
        if (App42GCMController.isPlayServiceAvailable(this)) {
            App42GCMController.getRegistrationId(this, "YOUR_GCM_SENDER_ID");
        } else {
            System.out.println("AndroidLauncher- no GPS availble- no push service therefore");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The action string and request code 0 must stay identical to those in cancelAlarm.
        // PendingIntent matching depends on them, and a mismatch would leave this alarm running
        // after resume.
        Intent myIntent = new Intent("ALARM_RECEIVER");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);


        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // AlarmManager.RTC is a wall-clock alarm that does not wake the device, so the start time
        // is based on System.currentTimeMillis(). The first broadcast fires 48 hours
        // after the activity stops and then every 48 hours until it is cancelled.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + NOTIFICATIONTIME, NOTIFICATIONTIME, pendingIntent);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Pairs with vunglePub.onPause in onPause, as the Vungle SDK expects.
        vunglePub.onResume();
        // Cancels the alarm scheduled in onStop, so no broadcast fires while the user is back in
        // the app.
        cancelAlarm(getApplicationContext());
        BootHandler.cancelAlarm(getApplicationContext());
        //To make certain used after pause is called
        mSimpleFacebook = SimpleFacebook.getInstance();
        // activateApp and deactivateApp in onPause bracket each foreground session for Facebook
        // app event logging.
        AppEventsLogger.activateApp(getContext(), "YOUR_FACEBOOK_APP_ID");

    }

    @Override
    public void onPause() {
        super.onPause();
        vunglePub.onPause();
        AppEventsLogger.deactivateApp(getContext(), "YOUR_FACEBOOK_APP_ID");
    }

    /**
     * This is the main method to the handle the response
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Forwarding the result to SimpleFacebook is what lets login and publish flows started
        // from this activity reach their listeners.
        super.onActivityResult(requestCode, responseCode, intent);

        // Log
        System.out.println("AndroidLauncher:RETURN TO ACTIVITY " + requestCode + ", " + responseCode);

        mSimpleFacebook.onActivityResult(this, requestCode, responseCode, intent);

    }

    // Network connection verification method
    @Override
    public boolean isConnectedToNetwork() {
        // The result depends only on whether ConnectivityManager reports an active network; null
        // is taken as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Getting the active network connection
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            System.out.println("AndroidLauncher: no active network connection detected");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void loginFB() {
        //To make sure user gets a chance to check network status
        this.showToastAndroid("Attempting Facebook Login");
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // SimpleFacebook login runs on the UI thread because game calls can arrive
                    // from the libGDX render thread.
                    mSimpleFacebook.login(onLoginListener);
                }
            });
}catch(Exception e){}

    }



    @Override
    public void postFeedFB() {
        // The description embeds the stored high score at call time. For a high score of 250, it
        // reads "...challenge my high score of 250 !".
        String desc = "Check out Doggie Run and challenge my high score of " + PreferenceHandler.getHighScore() + " !";

        // Create a feed object
        feed = new Feed.Builder()
                .setMessage("")
                .setName("Doggie Run")
                .setCaption("")
                .setDescription(desc)
                .setLink("https://social.example/pages/example-studio ")
                .setPicture("http://studio.example/uploads/logo.png")
                .build();

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    System.out.println("AndroidLauncher: postFB feed called");
                    // Runs on the UI thread; the outcome is reported to onPublishListener, which
                    // toasts success or failure.
                    mSimpleFacebook.publish(feed, true, onPublishListener);
                }
            });

        } catch (Exception e) {
            System.out.println("AndroidLauncher: Pst fb feed exception ");

        }
    }

    @Override
    public void likeFB() {
        // Opens the page through an ACTION_VIEW intent, so any installed app that handles the URI,
        // such as a browser, shows it.
        Uri uri = Uri.parse("https://social.example/pages/example-studio");
        Intent likeIntent = new Intent(Intent.ACTION_VIEW, uri);
        this.startActivity(likeIntent);

    }

    @Override
    public void logoutFB() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success onLogoutListener.onLogout clears fbName and fbID, which switches
                    // off every Facebook-gated feature.
                    mSimpleFacebook.logout(onLogoutListener);
                }
            });
        } catch (Exception e) {
        }

    }

    @Override
    public boolean isFBLoggedIn() {
        // Login state is inferred only from fbName, so the method is true only after the profile
        // fetch has completed.
        if (fbName != null) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void submitScoreGPGS(int score) {
        System.out.println("AndroidLauncher: submit score");
        if (!isConnectedToNetwork()) {
            System.out.println("AndroidLauncher: GPGS attempting submit but no network detected");
        } else if (fbName != null) {
            databaseManager.addFacebookScore(fbName, fbID, score);
        }
    }


    /**
     * Registers the 15 achievement title and description pairs with databaseManager.
     * unlockAchievementGPGS passes exactly the same pairs, so a text change here has to be
     * mirrored there.
     */
    public void makeAchievements() {
        databaseManager.makeAchievement("Puppy steps", "Reach a score of 100");
        databaseManager.makeAchievement("Millenium dogg", "Reach a score of 1000");
        databaseManager.makeAchievement("All grown up!", "Reach a score of 5000");
        databaseManager.makeAchievement("Bad dogg", "Use poop attack for the first time");
        databaseManager.makeAchievement("Up, pup and away!", "Use Doggie Copter for the first time");
        databaseManager.makeAchievement("Famous dogg!", "Login with Facebook");
        databaseManager.makeAchievement("Marathon runner", "Reach a score of 10,000.");
        databaseManager.makeAchievement("Perseverance is key", "Play continuously for 5 times!");
        databaseManager.makeAchievement("What goes in, comes out", "Use poo five times in a single run");
        databaseManager.makeAchievement("Dogg's eye view", "Use Doggie Copter 5 times in 1 run");
        databaseManager.makeAchievement("Doggie loves wind!", "Use Doggie Copter 10 times in 1 run");

        databaseManager.makeAchievement("Oscie boy!", "Unlock Oscar");
        databaseManager.makeAchievement("Shango unchained", "Unlock Shango");
        databaseManager.makeAchievement("Raging Rego!", "Unlock Rego");

        databaseManager.makeAchievement("Smoke Monster", "Unlock Smokey");
    }

    public void makeNews() {
        // Each call hands one news line to databaseManager; cacheNews later reads the stored lines
        // back.
        databaseManager.makeNews("Welcome  to  the  brand  new  Doggie  Run!");
        databaseManager.makeNews("Login  with  Facebook  to  access  exciting  new  features");
        databaseManager.makeNews("Use  balls  to  win  prizes  and  unlock  new  dogs");
        databaseManager.makeNews("Tip : Use  Doggie  Copter  when  cornered  by  bulldog  or  traffic");
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        if (fbName != null) {

            if (achievementId.equals("score100") && !isScore100) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Puppy steps", "Reach a score of 100");
                    // The flag is set only after unlockAchievement returns normally. If it throws,
                    // the flag stays false and the next call with the same id tries again.
                    isScore100 = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements");
                }

            } else if (achievementId.equals("score1000") && !isScore1000) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Millenium dogg", "Reach a score of 1000");
                    isScore1000 = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements score 1000");
                }

            } else if (achievementId.equals("score5000") && !isScore5000) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "All grown up!", "Reach a score of 5000");
                    isScore5000 = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements score 5000");
                }
            } else if (achievementId.equals("poopAttack") && !isPooAttack) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Bad dogg", "Use poop attack for the first time");
                    isPooAttack = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements poop attack");
                }
            } else if (achievementId.equals("copterAttack") && !isCopterAttack) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Up, pup and away!", "Use Doggie Copter for the first time");
                    isCopterAttack = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements copterattack");
                }
            } else if (achievementId.equals("facebookUpload") && !isFacebookUpload) {
                try {
                    // This id is sent by onProfileListener.onComplete right after a successful
                    // login.
                    databaseManager.unlockAchievement(fbName, fbID, "Famous dogg!", "Login with Facebook");
                    isFacebookUpload = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements facebookupload");
                }
            } else if (achievementId.equals("score10k") && !isScore10k) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Marathon runner", "Reach a score of 10,000.");
                    isScore10k = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements score 10k");
                }
            } else if (achievementId.equals("contRestart") && !isContRestart) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Perseverance is key", "Play continuously for 5 times!");
                    isContRestart = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements contretart");
                }
            } else if (achievementId.equals("poopAttack5") && !isPooAttack5) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "What goes in, comes out", "Use poo five times in a single run");
                    isPooAttack5 = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements poop attack 5");
                }
            } else if (achievementId.equals("copterAttack5") && !isCopterAttack5) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Dogg's eye view", "Use Doggie Copter 5 times in 1 run");
                    isCopterAttack5 = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements coptersttack 5");
                }
            } else if (achievementId.equals("copterAttack10") && !isCopterAttack10) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Doggie loves wind!", "Use Doggie Copter 10 times in 1 run");
                    isCopterAttack10 = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements copter attack 10");
                }
            } else if (achievementId.equals("dog1unlocked") && !dog1unlocked) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Oscie boy!", "Unlock Oscar");
                    dog1unlocked = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements dog 1 unlocked");
                }
            } else if (achievementId.equals("dog2unlocked") && !dog2unlocked) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Shango unchained", "Unlock Shango");
                    dog2unlocked = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements dog 2 unlocked");
                }
            } else if (achievementId.equals("dog3unlocked") && !dog3unlocked) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Raging Rego!", "Unlock Rego");
                    dog3unlocked = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements dog 3 unlocked");
                }
            } else if (achievementId.equals("dog4unlocked") && !dog4unlocked) {
                try {
                    databaseManager.unlockAchievement(fbName, fbID, "Smoke Monster", "Unlock Smokey");
                    dog4unlocked = true;
                } catch (Exception e) {
                    System.out.println("AndroidLauncher:Inside catch unlock Acheivements dog 4 unlocked");
                }
            }

        }

    }

    @Override
    public void getLeaderboardGPGS() {
        // When the user is not logged in, the method prompts for login and returns. The
        // leaderboard is not opened after login completes, so the user has to ask again.
        if (fbName != null) {
            showToastAndroid("Please wait");
            // Requests up to the top 1000 scores. The second argument joins id and name with "&";
            // id "42" and name "Ann" give "42&Ann".
            databaseManager.getScoresForTopN(1000, fbID + "&" + fbName);
        } else {
            showToastAndroid("Please login through Facebook to view leaderboard");
            loginFB();
        }


    }

    @Override
    public void cacheFBData() {
        if (fbName != null)
            listOfFBScores = databaseManager.getIntegerScoresForTopN(100);

    }

    @Override
    public void cacheNews() {
        // Replaces the list reference, so a list obtained earlier from getNews keeps the old
        // contents.
        news = databaseManager.getNews();
        System.out.println("AndroidLauncher: cacherNews() called");
    }

    @Override
    public void setTextViewHeight() {

    }

    @Override
    public void showUIAlert(String title, String message) {

    }

    @Override
    public ArrayList<Integer> getListOfFBScores() {
        if (fbName != null)
            return listOfFBScores;
        else
            return null;
    }

    @Override
    public ArrayList<String> getNews() {
        // Returns the field itself, not a copy, so callers share the list with this activity.
        return news;
    }

    @Override
    public void setSoundManagerGW(SoundManager sm) {

    }

    @Override
    public void getAchievementsGPGS() {
        if (fbName != null) {
            showToastAndroid("Please wait");
            databaseManager.getAchievementsByUser(fbName, fbID);
        } else {
            showToastAndroid("Please login through Facebook to view achievements");
            loginFB();
        }

    }

    @Override
    public void setSocialsScreen(SocialScreen ss) {

    }

    @Override
    public void setCurrentScreenName(String sc) {

    }


    @Override
    public void showToastAndroid(final String msg) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }catch(Exception e){}

    }


    @Override
    public void applyCouponCode(String code) {
        showToastAndroid("Please wait");
        //Send to DB through DB manager
        System.out.println("AndroidLauncher sending coupon code to db");
        databaseManager.sendCouponCode(code, androidId);
    }

    @Override
    public void showInterstitials() {
        if (appLovinAdManager.isInterstitialAdLoaded()) {
            appLovinAdManager.showAppLovinInterstitialAd();
        } else if (interstitialLoaded) {
            handlerInterstitial.sendEmptyMessage(SHOW_ADS);
        }


    }

    @Override
    public void showVideoInterstitials() {

        // if appLovin is available
        if (appLovinAdManager.getIsAppLovinLoaded()) {
            appLovinAdManager.showAppLovinAd();
        }
        //Else show vungle ad
        else {
            System.out.println("Android Launcher: no appLovin ad- attempting vungle");
            if (showVungleAd()) {
                System.out.println("AndroidLauncher: vungle ad shown");
            }
            //Else show toast that content is unavailable
            else {
                System.out.println("Android Launcher: no vungle ad- will show toast");
                showToastAndroid("Content unavailable, please try again later.");
            }
        }


    }

    /**
     * This is the EventListener for ad callbacks. Override the methods you are interested in to
     * capture information about the state of a video ad.
     */
    private final EventListener vungleListener = new EventListener() {

        // The listener is registered in onCreate and cleared in onDestroy; only onVideoView
        // changes game state.
        @Override
        final public void onAdEnd(final boolean wasSuccessfulView) {
            // Called when the user leaves the ad and control is returned to your application.
            System.out.println("AndroidLauncher: Vungle ads- ad returned to app");
        }

        @Override
        final public void onAdPlayableChanged(final boolean isAdPlayable) {
        }

        @Override
        final public void onAdStart() {
        }

        @Override
        final public void onAdUnavailable(final String reason) {
            // Called when VunglePub.playAd() was called but no ad was available.
            System.out.println("AndroidLauncher: Vungle ads- ad not available");
        }

        //User watched add and returned
        @Override
        final public void onVideoView(final boolean isCompletedView, final int watchedMillis, final int videoDurationMillis) {
            // isCompletedView is true if the user viewed past the point configured in the Vungle Dashboard,
            // if so, reward the user.
            System.out.println("AndroidLauncher: Vungle ads- video add was viewed");
            // The reward adds exactly one to the stored gem count, so a count of 3 becomes 4. A
            // view that is not completed grants nothing.
            if (isCompletedView) {
                System.out.println("AndroidLauncher: Vungle ads- more than 80% viewed- granting reward");
                PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref() + 1);
            } else {
                // Ad closed before minimum view time
                System.out.println("AndroidLauncher: Vungle ads- ad closed prematurely");
            }
        }
    };

    // Plays a Vungle ad if one is playable
    public boolean showVungleAd() {

        // True means playAd was requested because an ad was playable, not that the video was
        // watched; the reward decision stays in onVideoView.
        boolean isAdShowing = false;
        // Show the ad if there is one available.
        if (vunglePub.isAdPlayable()) {
            System.out.println("Android Launcher:Is ad Showing??");
            vunglePub.playAd();
            isAdShowing = true;
        }


        return isAdShowing;

    }

    // Facebook initialization
    // Login listener
    OnLoginListener onLoginListener = new OnLoginListener() {

        // Login alone does not set fbName; the profile request here is what completes the login
        // chain.
        @Override
        public void onLogin() {
            System.out.println("AndroidLauncher:fb logged in");
            mSimpleFacebook.getProfile(onProfileListener);
        }

        @Override
        public void onNotAcceptingPermissions(Permission.Type type) {
        }

        @Override
        public void onThinking() {
            System.out.println("AndroidLauncher: fb onThinking");
        }

        @Override
        public void onException(Throwable throwable) {

            System.out.println("AndroidLauncher: fb exception " + throwable);
            // Exceptions and failures during login both show the same network-check toast to the
            // user.
            Toast.makeText(getApplicationContext(), "Could not connect to Facebook. Please check your network status.", Toast.LENGTH_LONG).show();
        }

        // Called if login fails
        @Override
        public void onFail(String reason) {
            Toast.makeText(getApplicationContext(), "Could not connect to Facebook. Please check your network status.", Toast.LENGTH_LONG).show();
            System.out.println("AndroidLauncher: fb login fail");
        }

    };

    // Logout listener
    OnLogoutListener onLogoutListener = new OnLogoutListener() {

        @Override
        public void onThinking() {}

        @Override
        public void onException(Throwable throwable) {
        }

        @Override
        public void onFail(String reason) {

        }

        // Clearing both fields here is what makes isFBLoggedIn false and makes getListOfFBScores
        // return null.
        @Override
        public void onLogout() {
            System.out.println("AndroidLauncher: facebookLogout success");
            fbName = null;
            fbID = null;
            Toast.makeText(getApplicationContext(), "Successfully logged out of Facebook.", Toast.LENGTH_LONG).show();


        }
    };

    // Publish listener
    OnPublishListener onPublishListener = new OnPublishListener() {

        // The publish outcome is reported back to the user only through toasts; fail and exception
        // share the same message.
        @Override
        public void onComplete(String postId) {
            System.out.println("AndroidLauncher: FB publish listener success postID: "+postId);
            Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onThinking() {
            System.out.println("AndroidLauncher: FB publish listener thinking");

        }

        @Override
        public void onFail(String reason) {
            Toast.makeText(getApplicationContext(), "Could not connect to Facebook. Please check your network status.", Toast.LENGTH_LONG).show();
            System.out.println("AndroidLauncher: FB publish listener failed....reason: "+reason);

        }

        @Override
        public void onException(Throwable throwable) {
            Toast.makeText(getApplicationContext(), "Could not connect to Facebook. Please check your network status.", Toast.LENGTH_LONG).show();
            System.out.println("AndroidLauncher: FB publish listener exception: "+throwable);

        }
    };

    /**
     * Step order in onComplete matters. fbName and fbID must be set first, because
     * unlockAchievementGPGS and cacheFBData both do nothing while fbName is null.
     */
    OnProfileListener onProfileListener = new OnProfileListener() {

        @Override
        public void onComplete(Profile profile) {
            fbName = profile.getName();
            fbID = profile.getId();
            Toast.makeText(getApplicationContext(), "Successfully logged in", Toast.LENGTH_LONG).show();
            unlockAchievementGPGS("facebookUpload");
            cacheFBData();
            sendTrackingEvent("LoggedInFB");
            }

        @Override
        public void onException(Throwable throwable) {
            // A failed profile fetch only logs, so fbName stays null and the user remains logged
            // out as far as this activity is concerned.
            System.out.print("AndroidLauncher: Exception in fethcing profile: " + throwable);

        }

    };

    //    Showing admob interstitial screen with handler
    Handler handlerInterstitial = new Handler() {
        // A Handler built with no Looper binds to the thread that constructed the activity,
        // normally the main thread, so mInterstitial.show runs there. Only SHOW_ADS triggers
        // anything.
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case SHOW_ADS: {
                        mInterstitial.show();
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Rebuilds a PendingIntent equal to the one from onStop (same action, request code 0), so
     * AlarmManager.cancel removes that repeating alarm. When none is scheduled, cancel has no
     * effect.
     */
    public void cancelAlarm(Context context) {

        Intent intent = new Intent("ALARM_RECEIVER");
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }
}
