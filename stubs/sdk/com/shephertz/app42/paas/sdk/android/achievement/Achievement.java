// Stand-in for App42's achievement answer.
package com.shephertz.app42.paas.sdk.android.achievement;

import com.shephertz.app42.paas.sdk.android.App42Response;

/**
 * Holds one achievement's fields; only code in this package constructs it.
 */
public class Achievement extends App42Response {
    public String name, description, gameName, userName;

    Achievement(String name, String description, String gameName, String userName) {
        this.name = name;
        this.description = description;
        this.gameName = gameName;
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
