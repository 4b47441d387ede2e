// Stand-in for App42's callback: every call of the in-memory server answers through one.
package com.shephertz.app42.paas.sdk.android;

public interface App42CallBack {
    void onSuccess(Object response);

    void onException(Exception ex);
}
