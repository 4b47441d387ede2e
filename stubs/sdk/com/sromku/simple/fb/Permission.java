// Stand-in for Simple Facebook's permissions (no Facebook here).
package com.sromku.simple.fb;

public enum Permission {
    PUBLISH_ACTION;

    public enum Type {
        READ, PUBLISH
    }
}
