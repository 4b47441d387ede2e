// Stand-in for AppLovin's ad (no ad network here).
package com.applovin.sdk;

public interface AppLovinAd {
}
