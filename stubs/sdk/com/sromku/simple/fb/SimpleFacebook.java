// Stand-in for Simple Facebook, the sign-in service (no Facebook here). Login fails through its
// listener unless a test's own call has put an account here with signUp; then login, profile,
// publish and logout answer their listeners as the real flow does.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleFacebook {
    private static SimpleFacebook instance;
    private static Profile account;
    private static final List<Feed> published = new ArrayList<Feed>();
    private SimpleFacebookConfiguration configuration;
    private boolean loggedIn;

    public static void initialize(Activity activity) {
        if (instance == null)
            instance = new SimpleFacebook();
    }

    public static void setConfiguration(SimpleFacebookConfiguration configuration) {
        instance.configuration = configuration;
    }

    public static SimpleFacebook getInstance() {
        return instance;
    }

    /** A test's own call: the account that the next login signs in to (null: none). */
    public static void signUp(Profile profile) {
        account = profile;
        if (instance != null)
            instance.loggedIn = false;
    }

    public static List<Feed> getPublished() {
        return published;
    }

    public void login(OnLoginListener listener) {
        listener.onThinking();
        if (account == null || configuration == null) {
            listener.onFail("Facebook is not reachable");
        } else {
            loggedIn = true;
            listener.onLogin();
        }
    }

    public void getProfile(OnProfileListener listener) {
        if (loggedIn)
            listener.onComplete(account);
        else
            listener.onException(new IllegalStateException("not logged in"));
    }

    /**
     * Ignores withDialog and posts at once; the real library can show Facebook's dialog first.
     */
    public void publish(Feed feed, boolean withDialog, OnPublishListener listener) {
        listener.onThinking();
        if (!loggedIn) {
            listener.onFail("not logged in");
        } else {
            published.add(feed);
            listener.onComplete(account.getId() + "_" + published.size());
        }
    }

    public void logout(OnLogoutListener listener) {
        listener.onThinking();
        loggedIn = false;
        listener.onLogout();
    }

    /**
     * Does nothing; the real library passes the result on to the Facebook session so that a login
     * can finish.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
