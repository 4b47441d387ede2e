// Stand-in for App42's answer that nothing matched a query.
package com.shephertz.app42.paas.sdk.android;

public class App42NotFoundException extends Exception {
    public App42NotFoundException(String message) {
        super(message);
    }
}
