// Stand-in for Vungle's ad orientation (no ad network here).
package com.vungle.publisher;

public enum Orientation {
    autoRotate
}
