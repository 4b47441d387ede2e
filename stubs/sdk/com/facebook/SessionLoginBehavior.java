// Stand-in for the Facebook SDK's login behaviour (no Facebook here): the one value the launcher names.
package com.facebook;

public enum SessionLoginBehavior {
    SSO_WITH_FALLBACK
}
