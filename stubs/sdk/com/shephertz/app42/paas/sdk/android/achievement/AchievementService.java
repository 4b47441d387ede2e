// Stand-in for App42's achievements: created achievements and the ones users earned, in memory.
package com.shephertz.app42.paas.sdk.android.achievement;

import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42NotFoundException;

import java.util.ArrayList;

public class AchievementService {
    private final ArrayList<Achievement> created = new ArrayList<Achievement>();
    private final ArrayList<Achievement> earned = new ArrayList<Achievement>();

    public void createAchievement(String name, String description, App42CallBack callBack) {
        Achievement achievement = new Achievement(name, description, null, null);
        created.add(achievement);
        // Unlike App42's callback methods, which run the request in the background and answer
        // later, every call here answers on the caller's thread before it returns.
        callBack.onSuccess(achievement);
    }

    public void earnAchievement(String userName, String name, String gameName, String description, App42CallBack callBack) {
        for (Achievement achievement : created) {
            if (achievement.name.equals(name)) {
                Achievement won = new Achievement(name, description, gameName, userName);
                earned.add(won);
                callBack.onSuccess(won);
                return;
            }
        }
        callBack.onException(new App42NotFoundException("Achievement " + name + " does not exist"));
    }

    public void getAllAchievementsForUserInGame(String userName, String gameName, App42CallBack callBack) {
        ArrayList<Achievement> found = new ArrayList<Achievement>();
        for (Achievement achievement : earned) {
            if (achievement.userName.equals(userName) && achievement.gameName.equals(gameName))
                found.add(achievement);
        }
        if (found.isEmpty())
            callBack.onException(new App42NotFoundException("No achievements for " + userName));
        else
            callBack.onSuccess(found);
    }

    public void getAllAchievements(App42CallBack callBack) {
        if (created.isEmpty())
            callBack.onException(new App42NotFoundException("No achievements"));
        else
            callBack.onSuccess(new ArrayList<Achievement>(created));
    }
}
