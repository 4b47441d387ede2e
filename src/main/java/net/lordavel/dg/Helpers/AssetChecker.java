/*
 * Holds public static flags, all false when the class loads, each recording whether one group of
 * assets has been loaded.
 */
package net.lordavel.dg.Helpers;

public class AssetChecker {

    public static boolean loadedGameAssets = false;
    public static boolean loadedSplashAssets = false;
    public static boolean loadedMainMenuAssets = false;
    public static boolean loadedSocialAssets = false;
    public static boolean loadedStoryAssets = false;

}
