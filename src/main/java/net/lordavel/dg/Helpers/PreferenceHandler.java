/*
 * Static access to the game's persistent libGDX Preferences store for the high score, gem and bone
 * counts, tutorial flags, dog purchases and option toggles. The static block runs on first use of
 * the class and writes a default only for keys that are missing, so stored values survive
 * restarts; it then flushes once. Every setter flushes straight away, so a value is persisted as
 * soon as it is set, and getters simply read their key. Gdx.app must already exist when the class
 * loads, because the store is fetched in a field initializer.
 */
package net.lordavel.dg.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferenceHandler {

    /**
     * The store name selects which saved set of values is used; a different name would start again
     * from the defaults below.
     */
    private static Preferences prefs = Gdx.app
            .getPreferences("net.lordavel.dg.DoggyGame.prefs");

    static {
        // Static initializers run in textual order, so prefs is already assigned when this block
        // runs.
        if (!prefs.contains("highScore")) {
            prefs.putInteger("highScore", 0);
        }
        if (!prefs.contains("sound")) {
            prefs.putBoolean("sound", true);
            System.out.println("PreferenceHandler: sound is "
                    + prefs.getBoolean("sound"));
        }

        if (!prefs.contains("likedFB")) {
            prefs.putBoolean("likedFB", false);
            System.out.println("PreferenceHandler: likedFB is "
                    + prefs.getBoolean("likedFB"));
        }

        if (!prefs.contains("controlTut")) {
            prefs.putBoolean("controlTut", false);
            System.out.println("PreferenceHandler: control tut is "
                    + prefs.getBoolean("controlTut"));
        }

        if (!prefs.contains("powerUpTutAttack")) {
            prefs.putBoolean("powerUpTutAttack", false);
            System.out.println("PreferenceHandler: powerUpAttack tut is "
                    + prefs.getBoolean("powerUpTutAttack"));
        }

        if (!prefs.contains("powerUpTutForward")) {
            prefs.putBoolean("powerUpTutForward", false);
            System.out.println("PreferenceHandler: powerUpForward tut is "
                    + prefs.getBoolean("powerUpTutForward"));
        }

        if (!prefs.contains("ballBonesTut")) {
            prefs.putBoolean("ballBonesTut", false);
            System.out.println("PreferenceHandler: ballBones tut is "
                    + prefs.getBoolean("ballBonesTut"));
        }

        // A missing gem count starts at 3, unlike the bone count and high score, which start at 0.
        if (!prefs.contains("gemCount")) {
            prefs.putInteger("gemCount", 3);
            System.out.println("PreferenceHandler: gemCount is  "
                    + prefs.getInteger("gemCount"));
        }

        if (!prefs.contains("boneCount")) {
            prefs.putInteger("boneCount", 0);
            System.out.println("PreferenceHandler: boneCount is  "
                    + prefs.getInteger("boneCount"));
        }

        // A missing restart counter starts at 0 and is overwritten as a whole by putContRestart.
        if (!prefs.contains("contRestart")) {
            prefs.putInteger("contRestart", 0);
            System.out
                    .println("PreferenceHandler:  is continous Restart  "
                            + prefs.getInteger("contRestart"));
        }

        // Dog 0 starts owned and dogs 1 to 4 do not. These five keys match exactly the positions
        // handled by getDogPurchased and putDogPurchased.
        if (!prefs.contains("dog00purchased")) {
            prefs.putBoolean("dog00purchased", true);
        }
        if (!prefs.contains("dog01purchased")) {
            prefs.putBoolean("dog01purchased", false);
        }
        if (!prefs.contains("dog02purchased")) {
            prefs.putBoolean("dog02purchased", false);
        }
        if (!prefs.contains("dog03purchased")) {
            prefs.putBoolean("dog03purchased", false);
        }
        if (!prefs.contains("dog04purchased")) {
            prefs.putBoolean("dog04purchased", false);
        }

        if(!prefs.contains("lastDogPurchased")){
            // Defaults to position 0, the only dog owned by default.
            prefs.putInteger("lastDogPurchased", 0);
        }

        if(!prefs.contains("showStoryboard")){
            // The storyboard defaults to shown, and initialStartNew below also defaults to true;
            // every other flag here defaults to false except sound.
            prefs.putBoolean("showStoryboard", true);
        }

        if (!prefs.contains("loggedToFB")) {
            prefs.putBoolean("loggedToFB", false);
            System.out.println("PreferenceHandler: logged to fb  is "
                    + prefs.getBoolean("loggedToFB"));
        }

        if (!prefs.contains("bullDogHidden")) {
            prefs.putBoolean("bullDogHidden", false);
            System.out.println("PreferenceHandler: bullDogHidden is "
                    + prefs.getBoolean("bullDogHidden"));
        }

        if (!prefs.contains("unlimitedPoo")) {
            prefs.putBoolean("unlimitedPoo", false);
            System.out.println("PreferenceHandler: unlimitedPoo is "
                    + prefs.getBoolean("unlimitedPoo"));
        }

        if (!prefs.contains("noMiddleLane")) {
            prefs.putBoolean("noMiddleLane", false);
            System.out.println("PreferenceHandler: noMiddleLane is "
                    + prefs.getBoolean("noMiddleLane"));
        }

        // A missing head-start score starts at 0.
        if (!prefs.contains("headStartScore")) {
            prefs.putInteger("headStartScore", 0);
            System.out.println("PreferenceHandler: headStartScore is " + prefs.getInteger("headStartScore"));
        }

        if (!prefs.contains("initialStartNew")) {
            prefs.putBoolean("initialStartNew", true);
            System.out
                    .println("PreferenceHandler:  is initial start  "
                            + prefs.getBoolean("initialStartNew"));
        }

        // One flush persists all defaults written above; when no key was missing, nothing changes
        // in the store.
        prefs.flush();
    }

    /**
     * Like every getter here, this reads a key the static block ensures exists, so the library
     * fallback of false or 0 applies only if the key is removed later.
     */
    public static boolean getBullDogHiddenStatus() {
        return prefs.getBoolean("bullDogHidden");
    }

    /**
     * Like every setter here, this flushes on each call, so the whole store is written to storage
     * every time.
     */
    public static void putBullDogHiddenStatus(boolean val) {
        prefs.putBoolean("bullDogHidden", val);
        prefs.flush();
    }

    public static boolean getUnlimitedPooStatus() {
        return prefs.getBoolean("unlimitedPoo");
    }

    public static void putUnlimitedPooStatus(boolean val) {
        prefs.putBoolean("unlimitedPoo", val);
        prefs.flush();
    }

    public static boolean getNoMiddleLaneStatus() {
        return prefs.getBoolean("noMiddleLane");
    }

    public static void putNoMiddleLaneStatus(boolean val) {
        prefs.putBoolean("noMiddleLane", val);
        prefs.flush();
    }

    /**
     * Returns the stored integer as is; no range is enforced on read or write.
     */
    public static int getHeadStartScore(){
        return prefs.getInteger("headStartScore");
    }

    public static void putHeadStartScore(int val){
        prefs.putInteger("headStartScore", val);
        prefs.flush();
    }

    public static boolean getLoggedToFBStatus() {
        return prefs.getBoolean("loggedToFB");
    }

    public static void putLoggedToFBStatus(boolean status) {
        prefs.putBoolean("loggedToFB", status);
        prefs.flush();
    }

    public static boolean getShowStoryboardStatus(){
        return prefs.getBoolean("showStoryboard");
    }

    public static void putShowStoryboardStatus(boolean status){
        prefs.putBoolean("showStoryboard", status);
        prefs.flush();
    }

    /**
     * Holds a dog position; this class does not check it against the 0 to 4 range used by the
     * purchase keys.
     */
    public static int getLastDogPurchased(){
        return prefs.getInteger("lastDogPurchased");
    }

    public static void putLastDogPurchased(int val){
        prefs.putInteger("lastDogPurchased", val);
        prefs.flush();
    }

    /**
     * Maps positions 0 to 4 onto the dogNNpurchased keys; any other position reads as not
     * purchased.
     */
    public static boolean getDogPurchased(int dogPos) {
        switch (dogPos) {
            case 0: {
                return prefs.getBoolean("dog00purchased");
            }
            case 1: {
                return prefs.getBoolean("dog01purchased");
            }
            case 2: {
                return prefs.getBoolean("dog02purchased");
            }
            case 3: {
                return prefs.getBoolean("dog03purchased");
            }
            case 4: {
                return prefs.getBoolean("dog04purchased");
            }
        }
        return false;
    }

    /**
     * Positions outside 0 to 4 store nothing, although the flush still runs.
     */
    public static void putDogPurchased(int dogPos, boolean value) {
        switch (dogPos) {
            case 0: {
                prefs.putBoolean("dog00purchased", value);
                break;
            }
            case 1: {
                prefs.putBoolean("dog01purchased", value);
                break;
            }
            case 2: {
                prefs.putBoolean("dog02purchased", value);
                break;
            }
            case 3: {
                prefs.putBoolean("dog03purchased", value);
                break;
            }
            case 4: {
                prefs.putBoolean("dog04purchased", value);
                break;
            }
        }
        prefs.flush();
    }

    public static boolean getInitialStartNew() {
        return prefs.getBoolean("initialStartNew");
    }

    public static void putInitialStartNew(boolean res) {
        prefs.putBoolean("initialStartNew", res);
        prefs.flush();
    }

    public static int getContRestart() {
        return prefs.getInteger("contRestart");
    }

    public static void putContRestart(int contRestart) {
        prefs.putInteger("contRestart", contRestart);
        prefs.flush();
    }

    /**
     * Keeps only the maximum: a score at or below the stored high score is ignored without a
     * flush. For example, with 120 stored, 150 replaces it, while 120 or 90 do not.
     */
    public static void putHighScore(int score) {
        if (score > prefs.getInteger("highScore")) {
            prefs.putInteger("highScore", score);
            prefs.flush();
        }
    }

    /**
     * The sound preference defaults to true when missing, the only toggle besides the storyboard,
     * dog 0 and initialStartNew that starts true.
     */
    public static void putSoundPreference(boolean sound) {
        prefs.putBoolean("sound", sound);
        prefs.flush();
    }

    public static boolean getSoundPref() {
        return prefs.getBoolean("sound");
    }

    public static void putLikedFBPreference(boolean likedFB) {
        prefs.putBoolean("likedFB", likedFB);
        prefs.flush();
    }

    public static boolean getLikedFBPref() {
        return prefs.getBoolean("likedFB");
    }

    public static void putControlTutPreference(boolean controlTut) {
        prefs.putBoolean("controlTut", controlTut);
        prefs.flush();
    }

    public static boolean getControlTutPref() {
        return prefs.getBoolean("controlTut");
    }

    public static void putBallBonesTutPreference(boolean value) {
        prefs.putBoolean("ballBonesTut", value);
        prefs.flush();
    }

    public static boolean getBallBonesTutPref() {
        return prefs.getBoolean("ballBonesTut");
    }

    public static void putPowerUpTutAttackPreference(boolean powerUpTutAttack) {
        prefs.putBoolean("powerUpTutAttack", powerUpTutAttack);
        prefs.flush();
    }

    public static boolean getPowerUpTutAttackPref() {
        return prefs.getBoolean("powerUpTutAttack");
    }

    public static void putPowerUpTutForwardPreference(
            boolean powerUpTutForward) {
        prefs.putBoolean("powerUpTutForward", powerUpTutForward);
        prefs.flush();
    }

    public static boolean getPowerUpTutForwardPref() {
        return prefs.getBoolean("powerUpTutForward");
    }

    /**
     * Overwrites the stored total with no range check, so callers pass the full new count rather
     * than an increment.
     */
    public static void putGemCountPreference(int gemCount) {
        prefs.putInteger("gemCount", gemCount);
        prefs.flush();
    }

    public static int getGemCountPref() {
        return prefs.getInteger("gemCount");
    }

    /**
     * Same overwrite rule as the gem count: the value replaces the stored bone count.
     */
    public static void putBoneCountPreference(int BoneCount) {
        prefs.putInteger("boneCount", BoneCount);
        prefs.flush();
    }

    public static int getBoneCountPref() {
        return prefs.getInteger("boneCount");
    }

    /**
     * Reads the best score kept by putHighScore, which is 0 until a higher score is stored.
     */
    public static int getHighScore() {
        return prefs.getInteger("highScore");
    }


}
