// Stand-in for App42, the game's server: a small in-memory server in this process. The services
// built here share it until reset() empties it.
package com.shephertz.app42.paas.sdk.android;

import android.content.Context;

import com.shephertz.app42.paas.sdk.android.achievement.AchievementService;
import com.shephertz.app42.paas.sdk.android.game.ScoreBoardService;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

public class App42API {
    private static StorageService storageService;
    private static ScoreBoardService scoreBoardService;
    private static AchievementService achievementService;
    private static String loggedInUser;

    /**
     * The keys are ignored, unlike App42, which uses them to reach its server; nothing is
     * authenticated.
     */
    public static void initialize(Context context, String apiKey, String secretKey) {
        if (storageService == null) {
            storageService = new StorageService();
            scoreBoardService = new ScoreBoardService();
            achievementService = new AchievementService();
        }
    }

    /** Empties the server, as a fresh one. */
    public static void reset() {
        storageService = null;
        initialize(null, null, null);
    }

    public static StorageService buildStorageService() {
        return storageService;
    }

    public static ScoreBoardService buildScoreBoardService() {
        return scoreBoardService;
    }

    public static AchievementService buildAchievementService() {
        return achievementService;
    }

    public static void setLoggedInUser(String user) {
        loggedInUser = user;
    }
}
