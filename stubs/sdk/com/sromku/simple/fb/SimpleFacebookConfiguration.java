// Stand-in for Simple Facebook's configuration (no Facebook here): keeps what the launcher sets.
package com.sromku.simple.fb;

import com.facebook.SessionLoginBehavior;

public class SimpleFacebookConfiguration {
    final String appId;
    final Permission[] permissions;

    private SimpleFacebookConfiguration(Builder builder) {
        appId = builder.appId;
        permissions = builder.permissions;
    }

    public static class Builder {
        private String appId;
        private Permission[] permissions = new Permission[0];

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Drops the namespace and the login behavior; the real builder keeps them for the session.
         */
        public Builder setNamespace(String namespace) {
            return this;
        }

        public Builder setLoginBehavior(SessionLoginBehavior behavior) {
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return new SimpleFacebookConfiguration(this);
        }
    }
}
