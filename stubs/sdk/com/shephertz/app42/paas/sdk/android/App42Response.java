// Stand-in for App42's response: what every answer of the in-memory server is.
package com.shephertz.app42.paas.sdk.android;

public class App42Response {
    @Override
    public String toString() {
        return getClass().getSimpleName() + " success";
    }
}
