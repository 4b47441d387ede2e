/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package net.lordavel.dg.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "net.lordavel.dg.android.permission.C2D_MESSAGE";
    }
}
