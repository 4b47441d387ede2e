// Stand-in for the AppLovin SDK (no ad network here).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /**
     * An empty body: AppLovin's SDK would start up here.
     */
    public static void initializeSdk(Context context) {
    }
}
