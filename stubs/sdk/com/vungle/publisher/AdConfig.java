// Stand-in for Vungle's ad configuration (no ad network here).
package com.vungle.publisher;

public class AdConfig {
    /**
     * Each setter drops its argument; the real AdConfig keeps it for later ads.
     */
    public void setOrientation(Orientation orientation) {
    }

    public void setIncentivized(boolean incentivized) {
    }

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
    }

    public void setIncentivizedCancelDialogTitle(String text) {
    }

    public void setIncentivizedCancelDialogBodyText(String text) {
    }

    public void setIncentivizedCancelDialogCloseButtonText(String text) {
    }

    public void setIncentivizedCancelDialogKeepWatchingButtonText(String text) {
    }
}
