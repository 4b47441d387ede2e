// Stand-in for the Facebook SDK's app events (no Facebook here): nothing is logged.
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
    /**
     * Both bodies are empty, so no app events reach Facebook.
     */
    public static void activateApp(Context context, String applicationId) {
    }

    public static void deactivateApp(Context context, String applicationId) {
    }
}
