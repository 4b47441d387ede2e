// Stand-in for App42's push plug-in: Play services are missing unless a test's own call makes them
// available. Asked to register, it keeps the sender id it was asked for; it makes no registration
// id or token.
package com.shephertz.app42.push.plugin;

import android.content.Context;

public class App42GCMController {
    private static boolean playServiceAvailable;
    private static String requestedSenderId;

    /** Makes Play services available or not, and forgets earlier registration requests. */
    public static void setPlayServiceAvailable(boolean available) {
        playServiceAvailable = available;
        requestedSenderId = null;
    }

    /**
     * Ignores the context; the real check asks the device's Google Play services.
     */
    public static boolean isPlayServiceAvailable(Context context) {
        return playServiceAvailable;
    }

    public static void getRegistrationId(Context context, String senderId) {
        if (!playServiceAvailable)
            throw new IllegalStateException("no Play services to register with");
        requestedSenderId = senderId;
    }

    /** The sender id of the last registration request, or null when none was made. */
    public static String getRequestedSenderId() {
        return requestedSenderId;
    }
}
