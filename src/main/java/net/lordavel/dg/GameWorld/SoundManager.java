/*
 * Plays and throttles the game's sound effects and background music, using Sound and Music handles
 * copied from SoundLoader when the object is built. Callers invoke a play method, usually passing
 * the current run time. Most play methods return false when the sound preference is off. The timed
 * ones compare the run time with a stored last-play time and a fixed gap, so calls made every
 * frame start a clip at most once per gap. Traffic sounds share one timer and a last-type marker,
 * and each new traffic clip first stops every traffic clip. Music volume follows a tweened value
 * that only advances when update is called.
 */
package net.lordavel.dg.GameWorld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.Random;

import net.lordavel.dg.GameObjects.Lane;
import net.lordavel.dg.GameObjects.ObjectType;
import net.lordavel.dg.GameObjects.Scrollable;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Helpers.SoundLoader;
import net.lordavel.dg.TweenAccessors.Value;
import net.lordavel.dg.TweenAccessors.ValueAccessor;

public class SoundManager {

    private Sound cow, rickshawRing, car, scooter1, scooter2, truckHorn, taxiSound;
    private Sound river, train, bulldog3, bulldog1, bulldog2, ball, truck, helicopter, car2;
    private Sound envAmbience1;
    private Music gameBackground;
    private Sound happyBark, dogCaptured, dogInjury1, dogInjury2, generalBark1, generalBark2, generalBark3;
    private Sound rewardAppear, poop, powerUp;
    private Sound buttonClick, denyButtonClick;
    private Sound aiCrash1, aiCrash2, aiPoop, aiConfusion;
    private Sound levelUp, gameOver, achievementUnlock;
    private Sound rainEffect, thunderEffect;

    /**
     * Minimum run-time gap between two traffic sounds from playEffect, measured in the same units
     * as the runTime callers pass in; every gap below uses the same units.
     */
    private final float TIMEGAP = 3;
    private final float RIVERTIMEGAP = 6;
    private final float TRAINTIMEGAP = 7;
    private final float BULLDOGTIMEGAP = 10;
    private final float BALLTIMEGAP = 0.75f;
    private final float HELICOPTERTIMEGAP = 4;
    private final float DOGPANTINGTIMEGAP = 20;
    private final float BARKTIMEGAP = 13;
    private final float POWERUPTIME = 5;
    private final float PLAYERCRASHTIME = 6;

    private final float RAINTIMEGAP = 4;
    private final float THUNDERTIMEGAP = 15;

    private final float ENVAMBIENCETIMEGAP = 4;
    /**
     * Starts at minus the gap so the first call can play almost at once: at runTime 0.01 the
     * difference is 4.01 > 4 and it plays, but at exactly 0 the difference is 4, which fails the
     * strict check.
     */
    private float envAmbienceTime = -ENVAMBIENCETIMEGAP;

    /**
     * Only trafficTime is pre-shifted here; the others start at 0, so the first helicopter sound
     * needs runTime above 4 and the first ball sound needs runTime above 0.75.
     */
    private float trafficTime = -TIMEGAP, ballTime = 0, helicopterTime = 0, powerUpTime = 0, rainTime = 0, thunderTime = 0;
    private float riverTime = 0, trainTime = 0, bulldogTime = 0, dogPantingTime = -DOGPANTINGTIMEGAP;
    /**
     * Pre-shifted by the bark gap so a general bark can play as soon as runTime is above 0;
     * playHappyBark also writes this field.
     */
    private float lastBarkTime = -BARKTIMEGAP;
    ArrayList<Lane> lanes = new ArrayList<Lane>();
    ArrayList<Scrollable> scrollObjects = new ArrayList<Scrollable>();
    private Random rand;
    private float runTime = 0;
    private boolean isMusicStopped = false;
    /**
     * Last traffic type that actually played; playEffect will not play the same type twice in a
     * row, even once the time gap has passed.
     */
    private ObjectType lastObject = ObjectType.NULL;

    private float playerCrashTime = 0;
    /**
     * Volume source for the background music; the tween animates it and update copies it into
     * gameBackground on each call.
     */
    private Value bgVolume = new Value();
    TweenManager tweenManager;

    /**
     * When the track finishes, it is started again without a fade, but only if the sound
     * preference is still on.
     */
    Music.OnCompletionListener musicListener = new Music.OnCompletionListener() {
        @Override
        public void onCompletion(Music music) {
            playBGMusic(false);
        }
    };


    /**
     * SoundLoader's fields must already be loaded, because initEffects dereferences gameBackground
     * to attach the listener. The accessor registration lets Tween animate Value objects;
     * initBGUPTween depends on it.
     */
    public SoundManager() {
        initEffects();
        tweenManager = new TweenManager();
        Tween.registerAccessor(Value.class, new ValueAccessor());
    }

    /**
     * Copies references only, so the same loaded clips are shared with SoundLoader. Some loader
     * names differ from the field names, e.g. generalBark3 comes from normalBark4.
     */
    public void initEffects() {
        // for traffic sounds
        cow = SoundLoader.cow;
        rickshawRing = SoundLoader.rickshawRing;

        rewardAppear = SoundLoader.rewardAppear;
        river = SoundLoader.river;
        train = SoundLoader.train;
        bulldog1 = SoundLoader.bulldog1;
        bulldog2 = SoundLoader.bulldog2;
        ball = SoundLoader.ball;
        truck = SoundLoader.truck;
        helicopter = SoundLoader.helicopter;
        car = SoundLoader.car;
        car2 = SoundLoader.car2;
        scooter1 = SoundLoader.scooter1;
        scooter2 = SoundLoader.scooter2;
        gameBackground = SoundLoader.gameBackground;
        // Attaching the listener here makes the music repeat through playBGMusic(false), which
        // keeps the preference check on every restart.
        gameBackground.setOnCompletionListener(musicListener);
        envAmbience1 = SoundLoader.envAmbience1;

        //for dog sounds
        happyBark = SoundLoader.happyBark;
        generalBark1 = SoundLoader.normalBark;
        generalBark2 = SoundLoader.normalBark2;
        dogCaptured = SoundLoader.whineCatch;
        dogInjury1 = SoundLoader.whine;
        dogInjury2 = SoundLoader.whine2;

        powerUp = SoundLoader.powerUp;
        bulldog3 = SoundLoader.bulldog3;
        poop = SoundLoader.poop;
        aiCrash1 = SoundLoader.aiCrash1;
        aiCrash2 = SoundLoader.aiCrash2;
        aiPoop = SoundLoader.aiPoop;

        gameOver = SoundLoader.gameOver;
        buttonClick = SoundLoader.buttonClick;
        taxiSound = SoundLoader.taxiSound;
        truckHorn = SoundLoader.truckHorn;
        generalBark3 = SoundLoader.normalBark4;
        levelUp = SoundLoader.levelUp;
        aiConfusion = SoundLoader.aiConfusion;
        denyButtonClick = SoundLoader.denyButtonClick;

        rainEffect = SoundLoader.rainEffect;
        thunderEffect = SoundLoader.thunderEffect;
        achievementUnlock = SoundLoader.achievementUnlock;
    }


    //method to stop all sound effects apart from background music
    public void stopAllSFX() {
        // Traffic clips are stopped through the shared helper. gameOver, rewardAppear and the
        // capture and injury whines are not stopped here.
        stopAllTrafficSound();
        envAmbience1.stop();
        river.stop();
        train.stop();
        helicopter.stop();
        bulldog1.stop();
        bulldog2.stop();
        ball.stop();
        happyBark.stop();
        generalBark1.stop();
        generalBark2.stop();
        generalBark3.stop();
        powerUp.stop();
        bulldog3.stop();
        poop.stop();
        aiCrash1.stop();
        aiCrash2.stop();
        aiPoop.stop();
        buttonClick.stop();
        levelUp.stop();
        aiConfusion.stop();
        denyButtonClick.stop();
        rainEffect.stop();
        thunderEffect.stop();
        achievementUnlock.stop();
    }

    /**
     * With fadeIn, the volume is reset to 0 and the tween is started before the preference check.
     * The fade therefore runs even when music does not start, and it only progresses while update
     * is being called.
     */
    public void playBGMusic(boolean fadeIn) {
        if(fadeIn){
            initBGUPTween();
        }
        // The stopped flag is cleared only when play was actually requested.
        if (PreferenceHandler.getSoundPref()) {
            gameBackground.play();
            isMusicStopped = false;
        }
    }

    /**
     * Sets the flag that getBGMusicStopped reports; only a later playBGMusic with the preference
     * on clears it.
     */
    public void stopBGMusic() {
        System.out.println("SoundManager stopped music- could be a call from IOSLauncher");
        gameBackground.stop();
        isMusicStopped = true;
    }
    /**
     * Must be called every frame: the tween only moves on these calls, and the music volume is
     * re-applied from bgVolume each time, even when no tween is running.
     */
    public void update(float delta) {
        tweenManager.update(delta);
        gameBackground.setVolume(bgVolume.getValue());
    }

    /**
     * Returns true only when a traffic clip actually started. Example: trafficTime 5, lastObject
     * TRUCK, COW at runTime 10 gives 5 > 3, so the cow plays and trafficTime becomes 10. A second
     * COW at runTime 20 passes the gap but is refused because lastObject is COW. SCOOTER and
     * SCOOTERALT are separate markers, so the two can alternate.
     */
    public boolean playEffect(ObjectType type, float runTime) {
        boolean played = false;
        if (PreferenceHandler.getSoundPref()) {
            // The run time is stored only when sound is enabled; nothing is recorded while sound
            // is off.
            this.runTime = runTime;
            switch (type) {
                case COW:
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.COW) {
                        // Stopping every traffic clip first means a new traffic sound cuts off any
                        // traffic clip still playing.
                        stopAllTrafficSound();
                        playCow(0.65f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.COW;
                        played = true;
                    }
                    break;

                case RICKSHAW:
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.RICKSHAW) {
                        stopAllTrafficSound();
                        playRickshaw(0.95f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.RICKSHAW;
                        played = true;
                    }
                    break;

                case SCOOTER: //case is same as scooteralt
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.SCOOTER) {
                        stopAllTrafficSound();
                        playScooter(0.3f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.SCOOTER;
                        played = true;
                    }
                    break;

                case SCOOTERALT:
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.SCOOTERALT) {
                        stopAllTrafficSound();
                        playScooter(0.3f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.SCOOTERALT;
                        played = true;
                    }
                    break;

                case TRUCK:
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.TRUCK) {
                        stopAllTrafficSound();
                        playTruckHorn(0.45f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.TRUCK;
                        played = true;
                    }
                    break;

                case CAR:
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.CAR) {

                        stopAllTrafficSound();
                        // playCar picks its own fixed volumes, so this argument has no effect.
                        playCar(0f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.CAR;
                        played = true;
                    }
                    break;

                case TRUCK2:
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.TRUCK2) {
                        stopAllTrafficSound();
                        playTruck(0.45f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.TRUCK2;
                        played = true;
                    }
                    break;
                case TAXI:
                    if ((this.runTime - this.trafficTime) > TIMEGAP && lastObject != ObjectType.TAXI) {
                        stopAllTrafficSound();
                        playTaxi(0.2f);
                        trafficTime = this.runTime;
                        lastObject = ObjectType.TAXI;
                        played = true;
                    }
                    break;

                // No time gap is checked and trafficTime is not updated. It marks lastObject as
                // COW, so repeated calls play once, and a following real COW call is also refused
                // until another type plays.
                case DEMOMAP:
                    if (lastObject != ObjectType.COW) {
                        stopAllTrafficSound();
                        playCow(0.65f);
                        lastObject = ObjectType.COW;
                        played = true;
                    }
                    break;

                default:                            // implies no traffic sound will be played
                    break;
            }
        }
        return played;

    }


    /**
     * Returns true whenever sound is enabled, even if the gap blocks the bark. Example:
     * lastBarkTime 0 with runTime 12 gives 12, which is not above 13, so nothing plays; runTime 14
     * plays one of the three barks with equal chance.
     */
    public boolean playGeneralBark(float runTime) {
        boolean flag = false;
        if (!(PreferenceHandler.getSoundPref())) {
            return flag;
        } else {

            if ((runTime - lastBarkTime) > BARKTIMEGAP) {
                rand = new Random();
                switch (rand.nextInt(3)) {
                    case 0:
                        generalBark1.play(0.4f);
                        break;
                    case 1:
                        generalBark2.play(0.4f);
                        break;
                    case 2:
                        generalBark3.play(0.4f);
                        break;
                }
                lastBarkTime = runTime;
            }
            return true;
        }
    }

    /**
     * Has no gap of its own, but it resets lastBarkTime, so general barks are held off for 13
     * after a happy bark.
     */
    public boolean playHappyBark(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            happyBark.play();
            lastBarkTime = runTime;
            return true;
        }
    }

    /**
     * runTime is not used. type must be non-null, and the match is exact and case-sensitive.
     * Strings other than "AI", "DEVIL" or "TRAFFIC" play nothing but still return true.
     */
    public boolean playDogSadSound(float runTime, String type) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            if (type.equals("AI")) {
                dogCaptured.play(0.17f);
            } else if (type.equals("DEVIL") || type.equals("TRAFFIC")) {
                rand = new Random();
                switch (rand.nextInt(2)) {
                    case 0:
                        dogInjury1.play(0.6f);
                        break;
                    case 1:
                        dogInjury2.play(0.6f);
                        break;
                }
            }
            return true;
        }
    }

    /**
     * Returns true whenever sound is enabled, whether or not the 4-unit gap let the clip start.
     */
    public boolean playHelicopter(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            if ((runTime - helicopterTime) > HELICOPTERTIMEGAP) {
                helicopter.play(1f);
                helicopterTime = runTime;
            }
            return true;
        }
    }

    /**
     * Same pattern as playHelicopter; because rainTime starts at 0, the first rain clip needs
     * runTime above 4.
     */
    public boolean playRainEffect(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            if ((runTime - rainTime) > RAINTIMEGAP) {
                rainEffect.play(0.2f);
                rainTime = runTime;
            }
            return true;
        }
    }

    /**
     * Same gap pattern with a 15-unit spacing; the first thunder needs runTime above 15.
     */
    public boolean playThunderEffect(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            if ((runTime - thunderTime) > THUNDERTIMEGAP) {
                thunderEffect.play(0.7f);
                thunderTime = runTime;
            }
            return true;
        }
    }


    /**
     * Throttled to one power-up clip per 5 units of run time, starting after runTime 5.
     */
    public boolean playPowerUp(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            if ((runTime - powerUpTime) > POWERUPTIME) {
                powerUp.play(0.3f);
                powerUpTime = runTime;
            }
            return true;
        }
    }

    /**
     * Not throttled, and runTime is not used; every call with sound enabled plays the clip.
     */
    public boolean poopPowerUp(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            poop.play(0.3f);
            return true;
        }
    }

    /**
     * Not throttled; runTime is only a parameter, and each call plays the clip again.
     */
    public boolean playGameOverSound(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            System.out.println("SoundManagerP: Inside play game over sound method");
            gameOver.play(0.3f);
            return true;
        }
    }

    /**
     * UI clicks are never throttled, so rapid taps each start a new instance.
     */
    public boolean playButtonClick() {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            buttonClick.play(0.2f);
            return true;
        }
    }

    /**
     * Same pattern as playButtonClick, with the deny clip.
     */
    public boolean playDenyButtonSound() {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            denyButtonClick.play(0.2f);
            return true;
        }
    }

    /**
     * Unthrottled, so each call starts another instance of the level-up clip.
     */
    public boolean playLevelUpSound() {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            levelUp.play(0.43f);
            return true;
        }

    }

    /**
     * Unthrottled, like the other UI and progress sounds.
     */
    public boolean playAchievementUnlockSound() {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            achievementUnlock.play(0.5f);
            return true;
        }

    }
    /**
     * Unthrottled AI-confusion cue at a fixed 0.4 volume.
     */
    public boolean playAiConfusionSound() {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            aiConfusion.play(0.4f);
            return true;
        }

    }

    /**
     * Picks one of the two crash clips with equal chance; no gap applies.
     */
    public boolean playAiCrash() {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            rand = new Random();
            switch (rand.nextInt(2)) {
                case 0:
                    aiCrash1.play(0.4f);
                    break;
                case 1:
                    aiCrash2.play(0.4f);
                    break;
            }
            return true;
        }
    }

    /**
     * Unthrottled, with a fixed volume of 0.5.
     */
    public boolean playAiPoop() {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            aiPoop.play(0.5f);
            return true;
        }
    }


    /**
     * Each sound type keeps its own timer, so different types never block each other. Names are
     * matched exactly and case-sensitively. An unknown name plays nothing but still returns true
     * when sound is enabled.
     */
    public boolean playEnvironmentSound(String soundType, float runTime) {

        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            if (soundType.equals("river") && (runTime - riverTime) > RIVERTIMEGAP) {
                river.play(0.12f);
                riverTime = runTime;
            }
            if (soundType.equals("train") && (runTime - trainTime) > TRAINTIMEGAP) {
                train.play(0.4f);
                trainTime = runTime;
            }

            // The three bulldog clips use different volumes (0.2, 1 and 0.7), and one is picked at
            // random at most once per 10 units.
            if (soundType.equals("devil") && (runTime - bulldogTime) > BULLDOGTIMEGAP) {
                rand = new Random();
                switch (rand.nextInt(3)) {
                    case 0:
                        bulldog1.play(0.2f);
                        break;
                    case 1:
                        bulldog2.play(1f);
                        break;
                    case 2:
                        bulldog3.play(0.7f);
                        break;
                }
                bulldogTime = runTime;
            }

            // ball sound is played at most once per BALLTIMEGAP
            if (soundType.equals("ball") && (runTime - ballTime) > BALLTIMEGAP) {
                ball.play(0.25f);
                ballTime = runTime;
            }
            return true;
        }
    }

    /**
     * Covers every clip the traffic cases of playEffect can start, including both car variants and
     * both scooter variants. Sound.stop stops every playing instance of each clip.
     */
    public void stopAllTrafficSound() {
        cow.stop();
        rickshawRing.stop();
        car.stop();
        scooter1.stop();
        scooter2.stop();
        car2.stop();
        truck.stop();
        taxiSound.stop();
        truckHorn.stop();
    }


    /**
     * Very quiet looping-style ambience, restarted at most every 4 units. A call at runTime 0 is
     * refused by the strict comparison, because the timer starts at -4.
     */
    public boolean playEnvAmbience(float runTime) {
        if (!(PreferenceHandler.getSoundPref())) {
            return false;
        } else {
            if ((runTime - envAmbienceTime) > ENVAMBIENCETIMEGAP) {
                envAmbience1.play(0.07f);
                envAmbienceTime = runTime;
            }
            return true;
        }
    }

    /**
     * The traffic helpers from here on do not check the sound preference; playEffect checks it
     * before calling them.
     */
    public void playCow(float volume) {
        cow.play(volume);
    }

    /**
     * Ignores its volume parameter: car plays at 0.2 or car2 at 0.5, each with equal chance.
     */
    public void playCar(float volume) {
        rand = new Random();
        switch (rand.nextInt(2)) {
            case 0:
                car.play(0.2f);
                break;
            case 1:
                car2.play(0.5f);
                break;
        }
    }

    public void playTruck(float volume) {
        truck.play(volume);
    }

    public void playTruckHorn(float volume) {
        truckHorn.play(volume);
    }

    public void playRickshaw(float volume) {
        rickshawRing.play(volume);
    }

    public void playTaxi(float volume) {
        taxiSound.play(volume);
    }

    /**
     * Unlike playCar, it passes the given volume to whichever of the two scooter clips is picked.
     */
    public void playScooter(float volume) {
        rand = new Random();
        switch (rand.nextInt(2)) {
            case 0:
                scooter1.play(volume);
                break;
            case 1:
                scooter2.play(volume);
                break;
        }
    }

    /**
     * No preference check here, so this clip plays even with sound disabled unless the caller
     * checks first.
     */
    public void playRewardAppear(float volume) {
        rewardAppear.play(volume);
    }

    public void playCrashSound(ObjectType type) {
        if (PreferenceHandler.getSoundPref()) {
        }
    }

    /**
     * Reports the flag set by stopBGMusic. It starts false, so it also reads false before music
     * has ever been played.
     */
    public boolean getBGMusicStopped() {
        return this.isMusicStopped;
    }

    /**
     * Resets the volume to 0 and then tweens it linearly to 0.3 over a duration of 2, in the units
     * of the delta given to update.
     */
    public void initBGUPTween() {
        bgVolume.setValue(0);
        Tween.to(bgVolume, 1, 2).target(0.3f).ease(TweenEquations.easeNone).start(tweenManager);
    }
    /**
     * Stops the clip but leaves helicopterTime unchanged, so a later playHelicopter still waits
     * for the 4-unit gap from the last start.
     */
    public void stopHelicopterSound(){
        helicopter.stop();
    }
}
