// Stand-in for Vungle (no ad network here): no ad is playable unless a test's own call makes one
// ready; playing it reports a completed view to the listeners.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private final AdConfig globalAdConfig = new AdConfig();
    private final List<EventListener> listeners = new ArrayList<EventListener>();
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    /**
     * Ignores the context and app id; the real init starts the SDK for that app.
     */
    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** A test's own call: an ad is ready to play, or not. */
    public void setAdPlayable(boolean playable) {
        this.playable = playable;
        for (EventListener listener : listeners)
            listener.onAdPlayableChanged(playable);
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        if (!playable) {
            for (EventListener listener : listeners)
                listener.onAdUnavailable("no ad");
            return;
        }
        playable = false;
        for (EventListener listener : listeners) {
            listener.onAdStart();
            // Always reports a full view of 30000 ms; the real SDK reports what was watched.
            listener.onVideoView(true, 30000, 30000);
            listener.onAdEnd(true);
        }
    }
}
