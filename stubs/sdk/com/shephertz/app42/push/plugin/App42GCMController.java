// Stand-in for App42's push plug-in: there are no Play services here, so no registration happens.
package com.shephertz.app42.push.plugin;

import android.content.Context;

public class App42GCMController {
    public static boolean isPlayServiceAvailable(Context context) {
        return false;
    }

    public static void getRegistrationId(Context context, String senderId) {
        throw new IllegalStateException("no Play services to register with");
    }
}
