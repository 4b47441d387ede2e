/*
 * Loads libGDX texture atlases and bitmap fonts from internal files and exposes their regions,
 * animations and fonts through public fields. Each init method fills one screen's group of fields
 * by calling getRegion, getAnimation and getFont, then sets a matching AssetChecker flag.
 * getRegion and getAnimation share the atlases list, so an atlas file is read the first time its
 * name is requested and the stored instance is handed back on later requests. A field stays null
 * until the init method that assigns it has run. dispose releases every atlas and font recorded in
 * the two lists.
 */
package net.lordavel.dg.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/**
 * Holds one field per drawable asset, grouped by the screen that uses it. Callers must run the
 * matching init method (initSplashScreenTextures, initStoryboardTextures, initMainMenuTextures,
 * initTextures or initSocialScreen) before reading a group's fields, since nothing assigns them at
 * construction.
 */
public class AssetManager
{
    // Atlases and fonts loaded so far, kept for reuse and disposal
    private ArrayList<Atlas> atlases = new ArrayList<Atlas>();
    private ArrayList<BitmapFont> fonts = new ArrayList<BitmapFont>();
    //Texture Regions:

    //PlayerAi Textures
    public TextureRegion dogAi;
    /**
     * Assigned together with blackSplashScreen by initSplashScreenTextures, both from the same
     * splash atlas.
     */
    public TextureRegion famousDogg;
    public TextureRegion playerAi;
    public TextureRegion bulldogPlayer;
    public TextureRegion playerCrash;
    public TextureRegion playerAiShadow;

    //UI Textures
    public TextureRegion playButton;
    public TextureRegion trophyButton;
    public TextureRegion soundButtonOn, soundButtonOff;
    public TextureRegion noAdsButton;

    public BitmapFont montSemibold;
    public BitmapFont comicsans;
    public BitmapFont bubbleFont;

    public BitmapFont lightFont;
    public BitmapFont orangeLightFont;
    //Environment Textures
    public TextureRegion tree1, tree1Shadow;
    public TextureRegion tree3, tree3Shadow;
    public TextureRegion tree4, tree4Shadow;
    public TextureRegion wheelBarrow, wheelBarrowShadow;
    public TextureRegion wheelBarrow2, wheelBarrow2Shadow;
    /**
     * rocks3 is loaded from the environment atlas region named "stone2", not "rocks3", and tractor
     * comes from the demo map atlas rather than the environment atlas.
     */
    public TextureRegion rocks1, rocks2, rocks3, rocks3Shadow, tractor;
    public TextureRegion house1, house1Shadow, house2, house2Shadow, house3, house3Shadow, house4, house4Shadow;
    public TextureRegion stonePath, mudPatch1, mudPatch2;
    public TextureRegion clouds, river;

    //GameAsset Textures
    public TextureRegion ballImage, gameImage, roadImage;
    public TextureRegion lane1, lane2, lane3, laneTop, laneBottom;
    public TextureRegion levelUpCloud;

    //Game Screen Background textures
    public TextureRegion bgGrass, bgGrass2, blackBGTransparent;
    /**
     * go and ready are the game screen background regions named "03" and "02".
     */
    public TextureRegion go, ready;

    //InGame UI Textures
    public TextureRegion highScore, resumeButton, soundOnIcon, soundOffIcon, restartButton, exitButton,
            pauseButton, pauseIcon, restartIcon, resumeIcon, inGameHighScore;
    public TextureRegion heartAlone, lifeIcon, scoreHud, score, bones, ballScore;
    public TextureRegion keyHud, unlockedHud, lockedHud;
    public TextureRegion leftButton, rightButton, poopButtonActive, copterButtonActive;
    public TextureRegion gameOverBalls;

    //PowerUp Textures
    public TextureRegion dogShitOn, dogFanOn, dogFanOff;
    public TextureRegion dogShitOff, dogPowerHud;
    public TextureRegion powerUpBarBG, powerUpBarFill, speedRewardIcon;

    //ScreenUI Textures
    public TextureRegion threeBalls, twoBalls, oneBall;
    public TextureRegion dropPanel, rewardPanel, okButton, prizeButton;
    public TextureRegion leaderboardBackGround, leaderboardBackButton, facebook, leaderboard;
    public TextureRegion achievementBackground, achievementMainBackground;
    public TextureRegion unlockedPanel, lockedPanel;
    public TextureRegion achievementBackbutton, touchBegin, skipButton, backgroundSocialScreen;
    public TextureRegion mainScreen, newsPanel, ballImageSocialScreen;
    public TextureRegion mainScreenPanel, socialCloud, adPanel, blackPanel;
    public TextureRegion readyBackButton, rankPanel, newPauseMenu, checkBoxTick, checkBoxUntick;
    public TextureRegion fbOn, fbOff, blackSplashScreen, buyButton, goButton;
    public TextureRegion testScene;

    //DogMenuUI Textures
    public TextureRegion blackBar, greenBar, speedHud;
    public TextureRegion ballHudDogMenu, dogSelectButton, arrow, gameStartButton;

    //AI Textures
    public TextureRegion bone;
    public TextureRegion boneShadow;
    public TextureRegion log;
    public TextureRegion logShadow;
    public TextureRegion dogPanel;
    public TextureRegion joystickDown, joystickUp, joystickLeft, joystickRight, joystickCentre;

    //Track
    public TextureRegion trainRight, trainLeft, track, aiShadow, scenery;
    //Story Board Textures
    public TextureRegion storyboard01;
    public TextureRegion storyboard02;
    public TextureRegion storyboard03;
    public TextureRegion storyboard04;
    public TextureRegion storyboard05;
    public TextureRegion storyboard06;
    public TextureRegion storyboardButton;

    //Main Menu
    public TextureRegion background;

    public TextureRegion rainBackground;
    public TextureRegion demoMap2, demoMap2House;

    //Animation
    public Animation<TextureRegion> playerAnimation, playerAnimationAlt1, playerAnimationAlt2, playerAnimationAlt3, playerAnimationAlt4, playerAnimationAlt5;
    public Animation<TextureRegion> playerShadowAnimation, playerShadowAnimationFlipped;
    /**
     * Both come from one atlas, told apart by the frame prefixes "bone" and "boneShadow". Each has
     * 6 frames at 0.15 s, so one loop lasts 0.9 s.
     */
    public Animation<TextureRegion> boneAnimation,
            boneShadowAnimation;

    /**
     * For these vehicle pairs the Left variant is loaded with flipX set and the Right variant
     * without it.
     */
    public Animation<TextureRegion> scooterLeft, trolleyRight, trolleyLeft, rickRight, rickLeft, scooterRight, cartRight, cartLeft;
    public Animation<TextureRegion> rickLeftAlt, rickRightAlt, autoLeft, autoRight;
    public Animation<TextureRegion> cowRight, cowLeft, truckRight, truckLeft, gemAnimation, bullDogUpAnimation, riverAnimation, poopAnimation;
    public Animation<TextureRegion> dogFanAnimation, dogFanShadowAnimation, pauseBGAnimation, gameOverAnimation;
    public Animation<TextureRegion> gameOverDogBlink,rainAnimation, puddleAnimation, dogAnimationWhite, dogAnimationBrown, dogFanAnimationBrown, dogFanAnimationWhite, confettiAnimation;
    public Animation<TextureRegion> dogAnimationBlack, dogAnimationPurple, dogFanAnimationPurple,dogFanAnimationBlack;
    public Animation<TextureRegion> videoAdButtonGameOver;

    public Animation<TextureRegion> bonusAnimationAtlas, aiConfusionAnimation, river2Animation;
    public Animation<TextureRegion> dogBlink, dogBowl;
    public Animation<TextureRegion> scooterLeftAlt, scooterRightAlt;

    public Animation<TextureRegion> carAnimationRight,carAnimationLeft;
    public Animation<TextureRegion> controlTutorialAnimation;
    public Animation<TextureRegion> powerUpTutorialHelicopterAnimation;
    public Animation<TextureRegion> powerUpTutorialPoopAnimation;
    public Animation<TextureRegion> ballBonesTutorialAnimation;
    public Animation<TextureRegion> truck2Right,truck2Left,taxiLeft,taxiRight;
    public Animation<TextureRegion> levelUpAnimation;
    public TextureRegion hintEnable, hintDisable;
    public Animation<TextureRegion> smokeAnimationLeft, smokeAnimationRight;
    public Animation<TextureRegion> performActionFingerUp, performActionFingerDown;
    public Animation<TextureRegion> demoMap;
    public Animation<TextureRegion> mainMenuGiftBox;
    /**
     * Both splash regions are loaded before the flag is raised, so if either load throws,
     * loadedSplashAssets stays unset.
     */
    public void initSplashScreenTextures()
    {
        famousDogg = getRegion("famousDoggAtlas.atlas", "dog", false, true);
        blackSplashScreen =  getRegion("famousDoggAtlas.atlas", "black", false, true);
        AssetChecker.loadedSplashAssets = true;
    }

    public void initStoryboardTextures()
    {
        // Storyboard panels are plain numbered regions "01" to "06", fetched one by one with
        // getRegion instead of as an animation, so each can be shown for as long as its screen
        // needs.
        storyboard01 = getRegion("storyboardAtlas.atlas", "01", false, true);
        storyboard02 = getRegion("storyboardAtlas.atlas", "02", false, true);
        storyboard03 = getRegion("storyboardAtlas.atlas", "03", false, true);
        storyboard04 = getRegion("storyboardAtlas.atlas", "04", false, true);
        storyboard05 = getRegion("storyboardAtlas.atlas", "05", false, true);
        storyboard06 = getRegion("storyboardAtlas.atlas", "06", false, true);
        skipButton =  getRegion("storyboardAtlas.atlas", "skipButton", false, true);
        storyboardButton = getRegion("storyboardAtlas.atlas", "storyboardButton", false, true);

        // Set only after all eight regions loaded, so the flag means the whole storyboard group is
        // ready.
        AssetChecker.loadedStoryAssets = true;
    }


    public void initMainMenuTextures()
    {
        dogAi = getRegion("uiAtlas.atlas", "dogAi", false, true);
        playButton=getRegion("uiAtlas.atlas", "playButton", false, true);
        soundButtonOn= getRegion("uiAtlas.atlas", "soundon", false, true);
        soundButtonOff=getRegion("uiAtlas.atlas", "soundOff", false, true);
        roadImage=getRegion("uiAtlas.atlas", "doggie", false, true);
        gameImage=getRegion("uiAtlas.atlas", "run", false, true);
        highScore=getRegion("uiAtlas.atlas", "highScore", false, true);
        ballImage=getRegion("uiAtlas.atlas", "ballhud", false, true);
        // Fonts use a negative Y scale, which turns the glyphs upside down in the same way the
        // flipY flag turns most regions. For example, bubbleFont is drawn at 0.23 of its native
        // size on both axes, mirrored vertically.
        bubbleFont = getFont("bubbleFont.fnt", 0.23f, -0.23f);
        comicsans = getFont("comicsans.fnt", 0.35f, -0.18f);
        facebook = getRegion("facebookLeaderAtlas.atlas", "gift", false, true);
        leaderboard = getRegion("facebookLeaderAtlas.atlas", "leaderboard", false, true);
        trophyButton = getRegion("uiAtlas.atlas", "trophyButton", false, true);
        lightFont= getFont("lightFont.fnt", 0.17f, -0.17f);
        // Reads the same file at the same scale as lightFont.
        orangeLightFont = getFont("lightFont.fnt", 0.17f, -0.17f);
        // The two leaderboard regions are the only ones in this method loaded with flipY false, so
        // they keep the atlas orientation while their neighbours are flipped.
        leaderboardBackGround = getRegion("leaderboardAtlas.atlas", "backGround", false, false);
        leaderboardBackButton = getRegion("leaderboardAtlas.atlas", "backButton", false, false);
        achievementBackground = getRegion("achievementAtlas.atlas", "background", false, true);
        threeBalls = getRegion("achievementAtlas.atlas", "threeBalls", false, true);
        twoBalls = getRegion("achievementAtlas.atlas", "twoBalls", false, true);
        oneBall = getRegion("achievementAtlas.atlas", "oneBall", false, true);
        achievementMainBackground = getRegion("achievementAtlas.atlas", "mainBackground", false, true);
        unlockedPanel = getRegion("achievementAtlas.atlas", "unlockedPanel", false, true);
        lockedPanel = getRegion("achievementAtlas.atlas", "lockedPanel", false, true);
        achievementBackbutton = getRegion("achievementAtlas.atlas", "backButton", false, true);
        dropPanel = getRegion("achievementAtlas.atlas", "dropPanel", false, true);
        // With frameCount 6 and doubleDigitNames set, frames "01" to "06" are read. NORMAL mode
        // plays them once over 6 × 0.15 = 0.9 s and then holds the last frame.
        mainMenuGiftBox = getAnimation("mainMenuGiftBox.atlas","",true,6,false, true,0.15f, Animation.PlayMode.NORMAL);
        montSemibold = getFont("montSemibold.fnt", 0.35f, -0.18f);
        // Raised only after every main menu region and font above has loaded without throwing.
        AssetChecker.loadedMainMenuAssets = true;

    }

    public void initTextures()
    {
        // cowRight is built from the left-facing atlas without a horizontal flip, while cowLeft is
        // built from the right-facing atlas with flipX set. The file names run opposite to the
        // field names.
        cowRight = getAnimation("cowAnimationLeft.atlas", "", true, 4, false, true, 0.4f, Animation.PlayMode.LOOP);
        cowLeft = getAnimation("cowAnimationRight.atlas", "", true, 4, true, true, 0.4f, Animation.PlayMode.LOOP);
        // Five frames at 0.1 s make a 0.5 s run cycle. playerShadowAnimationFlipped on the next
        // lines reads its own atlas with flipX false instead of flipping this one.
        playerAnimation = getAnimation("dogAnimation.atlas", "", true, 5, true, true, 0.1f, Animation.PlayMode.LOOP);
        playerShadowAnimation = getAnimation("dogShadowAnimation.atlas", "", true, 5, true, true, 0.1f, Animation.PlayMode.LOOP);
        playerShadowAnimationFlipped = getAnimation("dogShadowAnimationFlipped.atlas", "", true, 5, false, true, 0.1f, Animation.PlayMode.LOOP);
        boneAnimation = getAnimation("boneAnimation.atlas", "bone", true, 6, false, false, 0.15f, Animation.PlayMode.LOOP);
        boneShadowAnimation = getAnimation("boneAnimation.atlas", "boneShadow", true, 6, false, false, 0.15f, Animation.PlayMode.LOOP);
        scooterLeft = getAnimation("scooterAnimationLeft.atlas", "", true, 2, true, true, 0.06f, Animation.PlayMode.LOOP);
        scooterRight = getAnimation("scooterAnimationRight.atlas", "", true, 2, false, true, 0.06f, Animation.PlayMode.LOOP);
        trolleyLeft = getAnimation("trolleyAtlasLeft.atlas", "", true, 6, true, true, 0.18f, Animation.PlayMode.LOOP);
        trolleyRight = getAnimation("trolleyAtlasRight.atlas", "", true, 6, false, true, 0.18f, Animation.PlayMode.LOOP);
        // LOOP_REVERSED plays frames 4, 3, 2, 1 and repeats.
        bullDogUpAnimation = getAnimation("bullDogUp.atlas", "", true, 4, false, false, 0.2f, Animation.PlayMode.LOOP_REVERSED);
        truckLeft = getAnimation("truckAnimationLeft.atlas", "truck", true, 2, true, true, 0.19f, Animation.PlayMode.LOOP);
        truckRight = getAnimation("truckAnimationRight.atlas", "truck", true, 2, false, true, 0.19f, Animation.PlayMode.LOOP);
        rickRight = getAnimation("rickshawAnimation2Right.atlas", "", true, 6, false, true, 0.15f, Animation.PlayMode.LOOP);
        rickLeft = getAnimation("rickshawAnimation2Left.atlas", "", true, 6, true, true, 0.15f, Animation.PlayMode.LOOP);
        cartLeft = getAnimation("bullcartAnimationLeft.atlas", "", true, 4, true, true, 0.3f, Animation.PlayMode.LOOP);
        cartRight = getAnimation("bullcartAnimationRight.atlas", "", true, 4, false, true, 0.3f, Animation.PlayMode.LOOP);
        riverAnimation = getAnimation("riverAnimationAtlas.atlas", "", true, 3, false, true, 0.2f, Animation.PlayMode.LOOP);
        scooterLeftAlt = getAnimation("scooterAnimationLeftAlt.atlas", "", true, 2, true, true, 0.15f, Animation.PlayMode.LOOP);
        scooterRightAlt = getAnimation("scooterAnimationRightAlt.atlas", "", true, 2, false, true, 0.15f, Animation.PlayMode.LOOP);
        playerAnimationAlt2 = getAnimation("playerAiAnimation.atlas", "", true, 6, false, true, 0.1f, Animation.PlayMode.LOOP);
        poopAnimation = getAnimation("poopAnimationAtlas.atlas", "", true, 4, false, false, 0.4f, Animation.PlayMode.LOOP);
        // 12 frames with doubleDigitNames read "01" through "09", then "10", "11", "12". At 0.05 s
        // per frame the loop lasts 0.6 s.
        dogFanAnimation = getAnimation("dogFanAnimationAtlas.atlas", "", true, 12, true, true, 0.05f, Animation.PlayMode.LOOP);
        dogFanShadowAnimation = getAnimation("dogFanShadowAnimationAtlas.atlas", "", true, 12, true, true, 0.05f, Animation.PlayMode.LOOP);
        pauseBGAnimation = getAnimation("newPauseMenu.atlas", "pauseMenu", true, 2, false, true, 0.5f, Animation.PlayMode.LOOP);
        gemAnimation = getAnimation("ballAnimation.atlas", "", true, 4, false, true, 0.15f, Animation.PlayMode.LOOP);
        // gameOverAnimation and gameOverDogBlink share gameOverAnimation.atlas. The second call
        // finds the atlas already in the atlases list, so the file is read only once. NORMAL mode
        // stops on frame 6 after 0.72 s.
        gameOverAnimation = getAnimation("gameOverAnimation.atlas", "", true, 6, false, true, 0.12f, Animation.PlayMode.NORMAL);
        gameOverDogBlink = getAnimation("gameOverAnimation.atlas", "dogBlink", true, 2, false, true, 0.6f, Animation.PlayMode.LOOP);
        lane1 = getRegion("laneTextures.atlas", "lane01", false, true);
        lane2 = getRegion("laneTextures.atlas", "lane02", false, true);
        lane3 = getRegion("laneTextures.atlas", "lane03", false, true);
        // laneTop is the only lane region also mirrored horizontally.
        laneTop = getRegion("laneTextures.atlas", "laneTop", true, true);
        laneBottom = getRegion("laneTextures.atlas", "laneBottom", false, true);
        // Both tree1 regions are flipped horizontally but, unlike most regions, not vertically.
        tree1 = getRegion("environmentTextures.atlas", "tree1", true, false);
        tree1Shadow = getRegion("environmentTextures.atlas", "tree1Shadow", true, false);
        tree3 = getRegion("environmentTextures.atlas", "tree3", false, true);
        tree3Shadow = getRegion("environmentTextures.atlas", "tree3Shadow", false, true);
        rocks1 = getRegion("environmentTextures.atlas", "rocks1", false, true);
        rocks3 = getRegion("environmentTextures.atlas", "stone2", false, true);
        rocks2 = getRegion("environmentTextures.atlas", "rocks2", false, true);
        stonePath = getRegion("environmentTextures.atlas", "stonePath", false, true);
        mudPatch1 = getRegion("environmentTextures.atlas", "mudPatch1", false, true);
        mudPatch2 = getRegion("environmentTextures.atlas", "mudPatch2", false, true);
        wheelBarrow = getRegion("environmentTextures.atlas", "wheelBarrow", true, true);
        wheelBarrowShadow = getRegion("environmentTextures.atlas", "wheelBarrowShadow", false, true);
        wheelBarrow2 = getRegion("environmentTextures.atlas", "wheelBarrow2", true, true);
        wheelBarrow2Shadow = getRegion("environmentTextures.atlas", "wheelBarrowShadow2", false, true);
        house1 = getRegion("environmentTextures.atlas", "house1", false, true);
        house1Shadow = getRegion("environmentTextures.atlas", "house1Shadow", false, true);
        house2 = getRegion("environmentTextures.atlas", "house2", false, true);
        house2Shadow = getRegion("environmentTextures.atlas", "house2Shadow", false, true);
        house3 = getRegion("environmentTextures.atlas", "house3", false, true);
        house4 = getRegion("environmentTextures.atlas", "house4", false, true);
        house3Shadow = getRegion("environmentTextures.atlas", "house3Shadow", false, true);
        house4Shadow = getRegion("environmentTextures.atlas", "house4Shadow", false, true);
        log = getRegion("environmentTextures.atlas", "woodenLog", false, true);
        logShadow = getRegion("environmentTextures.atlas", "woodenlogShadow", false, true);
        bgGrass = getRegion("gameScreenBackground.atlas", "grass", false, true);
        blackBGTransparent = getRegion("gameScreenBackground.atlas", "blackBGTransparent", false, true);
        go = getRegion("gameScreenBackground.atlas", "03", false, true);
        ready = getRegion("gameScreenBackground.atlas", "02", false, true);
        // This is the first request for demoMap2Atlas.atlas in this method, so the atlas is loaded
        // here, and demoMap2 and demoMap2House further down reuse it from the list.
        levelUpCloud = getRegion("demoMap2Atlas.atlas","cloud",false, true);

        resumeButton = getRegion("inGameUIAtlas.atlas", "play", false, true);
        soundOnIcon = getRegion("inGameUIAtlas.atlas", "soundon", false, true);
        soundOffIcon = getRegion("inGameUIAtlas.atlas", "soundOff", false, true);
        restartButton = getRegion("inGameUIAtlas.atlas", "replay", false, true);
        exitButton = getRegion("inGameUIAtlas.atlas", "exit", false, true);
        pauseButton = getRegion("inGameUIAtlas.atlas", "pauseButton", false, true);
        lifeIcon = getRegion("inGameUI2.atlas", "heart", false, true);
        scoreHud = getRegion("inGameUI2.atlas", "score", false, true);
        ballScore = getRegion("inGameUI2.atlas", "ball", false, true);
        bones = getRegion("inGameUI2.atlas", "bones", false, true);
        dogShitOn = getRegion("powerUpAtlas.atlas", "shitOn", false, true);
        dogFanOn = getRegion("powerUpAtlas.atlas", "fanOn", false, true);
        dogShitOff = getRegion("powerUpAtlas.atlas", "shitOff", false, true);
        dogFanOff = getRegion("powerUpAtlas.atlas", "fanOff", false, true);
        dogPowerHud = getRegion("powerUpAtlas.atlas", "hud", false, true);
        bulldogPlayer = getRegion("newPlayEndAtlas.atlas", "bulldogPlayer", false, true);
        playerAi = getRegion("newPlayEndAtlas.atlas", "playerAi", false, true);
        playerCrash = getRegion("newPlayEndAtlas.atlas", "cs", false, true);
        // aiShadow, trainLeft and track come from the left train atlas, with trainLeft and track
        // also mirrored horizontally. trainRight is read from a separate right-facing atlas with
        // no horizontal flip.
        aiShadow = getRegion("shadowTrainLeftAtlas.atlas", "shadow", false, true);
        trainLeft = getRegion("shadowTrainLeftAtlas.atlas", "train", true, true);
        trainRight = getRegion("shadowTrainRightAtlas.atlas", "train", false, true);
        track = getRegion("shadowTrainLeftAtlas.atlas", "track", true, true);
        inGameHighScore = getRegion("facebookLeaderAtlas.atlas", "highscore", false, true);
        carAnimationRight = getAnimation("carAnimationAtlas.atlas", "", true, 2, false, true, 0.1f, Animation.PlayMode.LOOP);
        carAnimationLeft =  getAnimation("carAnimationAtlasLeft.atlas", "", true, 2, true, true, 0.1f, Animation.PlayMode.LOOP);
        // At 1.5 s per frame, this two-frame tutorial alternates slowly, with a 3 s full cycle.
        controlTutorialAnimation = getAnimation("controlTutorialAtlas.atlas", "", true, 2, false, true, 1.5f, Animation.PlayMode.LOOP);
        powerUpTutorialHelicopterAnimation = getAnimation("powerUpTutorialHelicopterAnimation.atlas", "", true, 2, false, true, 0.5f, Animation.PlayMode.LOOP);
        powerUpTutorialPoopAnimation = getAnimation("powerUpTutorialPoopAnimation.atlas", "", true, 2, false, true, 0.35f, Animation.PlayMode.LOOP);
        ballBonesTutorialAnimation = getAnimation("ballBonesTutorialAtlas.atlas", "", true, 2, false, true, 0.3f, Animation.PlayMode.LOOP);
        scenery = getRegion("sceneryAtlas.atlas", "scenery", false, true);
        tree4 = getRegion("truckTreeAtlas.atlas", "tree2", false, true);
        tree4Shadow = getRegion("truckTreeAtlas.atlas", "tree2Shadow", true, true);
        // truck2Right reads frames "01" and "02" from truckTreeAtlas.atlas, the same atlas that
        // supplies tree4 and tree4Shadow just above.
        truck2Left =  getAnimation("truckLeftAtlas.atlas", "", true, 2, true, true, 0.19f, Animation.PlayMode.LOOP);
        truck2Right =  getAnimation("truckTreeAtlas.atlas", "", true, 2, false, true, 0.19f, Animation.PlayMode.LOOP);
        hintEnable = getRegion("inGameUI2.atlas","help",false,true);
        taxiLeft =  getAnimation("taxiLeftAtlas.atlas", "", true, 2, true, true, 0.1f, Animation.PlayMode.LOOP);
        taxiRight = getAnimation("taxiRightAtlas.atlas", "", true, 2, false, true, 0.1f, Animation.PlayMode.LOOP);
        // These two use NORMAL mode. Each plays its 3 frames once over 0.3 s or 0.6 s and then
        // rests on the last frame.
        levelUpAnimation=getAnimation("levelUpAnimationAtlas.atlas", "", true, 3, false, true, 0.1f, Animation.PlayMode.NORMAL);
        bonusAnimationAtlas = getAnimation("bonusAnimationAtlas.atlas", "", true, 3, false, true, 0.2f, Animation.PlayMode.NORMAL);
        aiConfusionAnimation = getAnimation("aiConfusionAnimation.atlas", "", true, 6, false, true, 0.2f, Animation.PlayMode.LOOP);
        river2Animation = getAnimation("river2AnimationAtlas.atlas", "", true, 3, false, true, 0.2f, Animation.PlayMode.LOOP);
        demoMap = getAnimation("demoMapAtlas.atlas", "", true, 4, false, true, 0.8f, Animation.PlayMode.LOOP);
        tractor = getRegion("demoMapAtlas.atlas", "tractor", false, true);
        demoMap2 = getRegion("demoMap2Atlas.atlas", "demoMap2", false, true);
        demoMap2House = getRegion("demoMap2Atlas.atlas", "house", false, true);
        smokeAnimationLeft = getAnimation("smokeAnimationLeft.atlas", "", true, 6, false, true, 0.1f, Animation.PlayMode.LOOP);
        // Unlike the vehicle pairs, the Right smoke is the one mirrored horizontally, and it is
        // also the only animation here loaded with flipY false.
        smokeAnimationRight = getAnimation("smokeAnimationRight.atlas", "", true, 6, true, false, 0.1f, Animation.PlayMode.LOOP);
        // Frame names are "poopLeftTouch01", "poopLeftTouch02" and "copterRightTouch01",
        // "copterRightTouch02". Both finger animations are mirrored on both axes.
        performActionFingerUp = getAnimation("performActionTutorialAnimation.atlas", "poopLeftTouch", true, 2, true, true, 0.3f, Animation.PlayMode.LOOP);
        performActionFingerDown = getAnimation("performActionTutorialAnimation.atlas", "copterRightTouch", true, 2, true, true, 0.3f, Animation.PlayMode.LOOP);
        // The extra dog colours share one atlas and differ only by prefix, such as "dogWhite01" to
        // "dogWhite05". They have the same 5 frames at 0.1 s as playerAnimation, so they can
        // replace it frame for frame.
        dogAnimationWhite = getAnimation("extraDogAnimation.atlas", "dogWhite", true, 5, true, true, 0.1f, Animation.PlayMode.LOOP);
        dogAnimationBrown = getAnimation("extraDogAnimation.atlas", "dogBrown", true, 5, true, true, 0.1f, Animation.PlayMode.LOOP);
        // The fan variants match dogFanAnimation in timing: 12 frames at 0.05 s each.
        dogFanAnimationBrown  = getAnimation("extraDogFanAnimation.atlas", "dogBrown", true, 12, true, true, 0.05f, Animation.PlayMode.LOOP);
        dogFanAnimationWhite  = getAnimation("extraDogFanAnimation.atlas", "dogWhite", true, 12, true, true, 0.05f, Animation.PlayMode.LOOP);
        keyHud = getRegion("dogMenuAtlas.atlas", "keyHud", false, true);
        unlockedHud = getRegion("dogMenuAtlas.atlas", "unlockedHud", false, true);
        lockedHud = getRegion("dogMenuAtlas.atlas", "lockedHud", false, true);
        goButton = getRegion("dogMenuAtlas.atlas", "goButton", false, true);
        buyButton = getRegion("dogMenuAtlas.atlas", "buyButton", false, true);
        greenBar = getRegion("dogMenuAtlas.atlas", "greenBar", false, true);
        blackBar = getRegion("dogMenuAtlas.atlas", "blackBar", false, true);
        speedHud = getRegion("dogMenuAtlas.atlas", "speedHud", false, true);
        ballHudDogMenu = getRegion("dogMenuAtlas.atlas", "ballHud", false, true);
        dogSelectButton = getRegion("dogMenuAtlas.atlas", "dogSelectButton", false, true);
        gameStartButton = getRegion("dogMenuAtlas.atlas", "gameStartButton", false, true);
        rainAnimation = getAnimation("rainAnimation.atlas", "", true, 3, false, true, 0.1f, Animation.PlayMode.LOOP);
        // rainBackground is region "06" of the rain atlas, while rainAnimation above uses only
        // frames "01" to "03".
        rainBackground = getRegion("rainAnimation.atlas", "06", false, true);
        puddleAnimation = getAnimation("puddleAnimation.atlas", "", true, 3, false, true, 0.2f, Animation.PlayMode.LOOP);
        readyBackButton = getRegion("newPauseMenu.atlas", "exitButton", false, true);
        rankPanel = getRegion("newPauseMenu.atlas", "rankPanel", false, true);
        dogAnimationBlack = getAnimation("newExtraDogAnimation.atlas", "dogBlack", true, 5, true, true, 0.1f, Animation.PlayMode.LOOP);
        dogAnimationPurple = getAnimation("newExtraDogAnimation.atlas", "dogPurple", true, 5, true, true, 0.1f, Animation.PlayMode.LOOP);
        dogFanAnimationPurple = getAnimation("newExtraDogFanAnimation.atlas", "dogPurple", true, 12, true, true, 0.05f, Animation.PlayMode.LOOP);
        dogFanAnimationBlack = getAnimation("newExtraDogFanAnimation.atlas", "dogBlack", true, 12, true, true, 0.05f, Animation.PlayMode.LOOP);
        fbOn = getRegion("newPauseMenu.atlas", "fbOn", false, true);
        fbOff = getRegion("newPauseMenu.atlas", "fbOff", false, true);
        leftButton = getRegion("controlButtonAtlas.atlas", "leftButton", false, true);
        rightButton = getRegion("controlButtonAtlas.atlas", "rightButton", false, true);
        poopButtonActive = getRegion("controlButtonAtlas.atlas", "poopButtonActive", false, true);
        copterButtonActive = getRegion("controlButtonAtlas.atlas", "copterButtonActive", false, true);


        // Set last, so a throw from any load in this long sequence leaves loadedGameAssets false.
        AssetChecker.loadedGameAssets = true;
    }

    public void initSocialScreen() {
        backgroundSocialScreen = getRegion("socialScreenAtlas.atlas", "background", false, true);
        mainScreen = getRegion("socialScreenAtlas.atlas", "mainScreen", false, true);
        socialCloud = getRegion("socialScreenAtlas.atlas", "cloud", false, true);
        rewardPanel = getRegion("rewardAnimation.atlas", "rewardPanel", false, true);
        okButton = getRegion("rewardAnimation.atlas", "okButton", false, true);
        prizeButton = getRegion("rewardAnimation.atlas", "prizeButton", false, true);
        dogPanel = getRegion("rewardAnimation.atlas", "dogPanel", false, true);
        // dogBlink and dogBowl share the reward atlas, distinguished by prefix.
        dogBlink = getAnimation("rewardAnimation.atlas", "dogBlink", true, 3, false, true, 0.6f, Animation.PlayMode.LOOP);
        // dogBowl's 10 frames hit the double-digit boundary exactly. For indexes 0 to 8 the name
        // gets a leading zero ("dogBowl01" to "dogBowl09"), and index 9 gives "dogBowl10". NORMAL
        // mode plays them once over 1 s.
        dogBowl = getAnimation("rewardAnimation.atlas", "dogBowl", true,10,false, true,0.1f, Animation.PlayMode.NORMAL);
        mainScreenPanel = getRegion("socialScreenAtlas.atlas", "mainScreenPanel", false, true);
        newsPanel = getRegion("socialScreenAtlas.atlas", "newPanel", false, true);
        adPanel = getRegion("socialScreenAtlas.atlas", "adPanel", false, true);
        ballImageSocialScreen = getRegion("socialScreenAtlas.atlas", "ballImage", false, true);
        // LOOP_PINGPONG runs the 3 frames forward and back (1, 2, 3, 2, 1, …) repeatedly.
        videoAdButtonGameOver =  getAnimation("newPlayEndAtlas.atlas", "videoAdButton", true, 3, false, true, 0.4f, Animation.PlayMode.LOOP_PINGPONG);
        blackPanel = getRegion("newPlayEndAtlas.atlas", "blackPanel", false, true);
        // Raised only after all social screen regions and animations have loaded.
        AssetChecker.loadedSocialAssets = true;
    }

    /**
     * Builds an animation from frameCount regions named frameNameSyntax followed by a 1-based
     * index. keyPeriod is the time each frame is shown, in seconds, and playMode sets whether it
     * loops, reverses or plays once. The atlas is looked up or loaded exactly as in getRegion.
     */
    public Animation<TextureRegion> getAnimation(String atlasName, String frameNameSyntax,
                                  boolean doubleDigitNames, int frameCount,
                                  boolean flipX, boolean flipY, float keyPeriod,Animation.PlayMode playMode)
    {
        TextureAtlas currentAtlas = null;
        boolean atlasFound = false;
        int i;
        // Atlas names are only appended after this lookup fails, so each name occurs at most once
        // in the list. Scanning without an early exit therefore still yields that single match.
        for(i=0;i<atlases.size();i++)
        {
            if(atlases.get(i).getAtlasName().equals(atlasName))
            {
                currentAtlas = atlases.get(i).getAtlas();
                atlasFound = true;
            }
        }

        if(!atlasFound)
        {
            // Constructing the TextureAtlas reads the .atlas file and its page images immediately,
            // which needs the graphics context, so the call belongs on the rendering thread. The
            // atlas is recorded under the requested name so later calls and dispose can reach it.
            currentAtlas = new TextureAtlas(Gdx.files.internal(atlasName));
            atlases.add(new Atlas(currentAtlas, atlasName));
        }

        TextureRegion[] regions = new TextureRegion[frameCount];
        // Frames are named prefix + number, zero-padded to two digits when doubleDigitNames is set
        for(i=0;i<frameCount;i++)
        {
            // The left operand is a String, so 0 and i+1 are appended as text, not added. With an
            // empty prefix and i = 2, the name becomes "03". The condition i < 9 covers frame
            // numbers 1 to 9.
            if(doubleDigitNames && i < 9)
                regions[i] = currentAtlas.findRegion(frameNameSyntax + 0 + (i+1));
            else
                regions[i] = currentAtlas.findRegion(frameNameSyntax + (i+1));

            // A frame name missing from the atlas makes findRegion return null, and this call then
            // throws a NullPointerException. Every requested frame number must therefore exist.
            regions[i].flip(flipX, flipY);
        }

        // The regions array gives frame order. With keyPeriod 0.2 and 3 frames, one pass of the
        // animation spans 0.6 s.
        Animation<TextureRegion> anim = new Animation(keyPeriod, regions);
        anim.setPlayMode(playMode);
        return anim;
    }

    /**
     * Returns a single named region from the atlas file, loading and recording the atlas on first
     * use. flipX and flipY are applied to the returned region before it is handed back.
     */
    public TextureRegion getRegion(String atlasName, String regionName, boolean flipX, boolean flipY)
    {
        TextureAtlas currentAtlas = null;
        boolean atlasFound = false;
        for(int i=0;i<atlases.size();i++)
        {
            if(atlases.get(i).getAtlasName().equals(atlasName))
            {
                currentAtlas = atlases.get(i).getAtlas();
                atlasFound = true;
            }
        }

        if(!atlasFound)
        {
            currentAtlas = new TextureAtlas(Gdx.files.internal(atlasName));
            atlases.add(new Atlas(currentAtlas, atlasName));
        }

        // findRegion returns null for an unknown name, so the flip on the next line throws rather
        // than returning null to the caller.
        TextureRegion region = currentAtlas.findRegion(regionName);
        region.flip(flipX, flipY);
        return region;
    }

    /**
     * Builds a BitmapFont from the named file under the fonts/ folder and scales its glyphs by
     * scaleX and scaleY. A negative scale mirrors that axis.
     */
    public BitmapFont getFont(String fileName, float scaleX, float scaleY)
    {
        BitmapFont font = null;
        boolean fontFileFound = false;
        for(int i=0;i<fonts.size();i++)
        {
            if(fonts.get(i).equals(fileName))
            {
                font = fonts.get(i);
                fontFileFound = true;
            }
        }

        if(!fontFileFound)
        {
            System.out.println("AssetManager: New Fonts");
            // Only the file name is passed in, and the "fonts/" prefix is added here, so callers
            // give names like "lightFont.fnt".
            font =  new BitmapFont(Gdx.files.internal("fonts/" + fileName));
            font.getData().setScale(scaleX, scaleY);
            // Recorded so dispose releases the font's textures.
            fonts.add(font);
        }

        return font;
    }

    /**
     * Frees the textures behind every atlas and font this instance has loaded. Regions, animations
     * and fonts stored in the public fields draw from those textures, so they must not be rendered
     * after this call.
     */
    public void dispose()
    {
        for(int i=0;i<atlases.size();i++)
        {
            atlases.get(i).getAtlas().dispose();

            System.out.println( "AssetManager: " + atlases.get(i).getAtlasName() + " was disposed");
        }

        for(int i=0;i<fonts.size();i++)
        {
            fonts.get(i).dispose();

            System.out.println( "AssetManager: " + fonts.get(i) + " was disposed");
        }
    }

    /**
     * Pairs a loaded TextureAtlas with the file name it was loaded from. That name is the key
     * getRegion and getAnimation compare with equals to decide whether to reuse or load.
     */
    private class Atlas
    {
        private TextureAtlas atlas;
        private String atlasName;

        public Atlas(TextureAtlas atlas, String name)
        {
            this.atlas = atlas;
            this.atlasName = name;
        }

        public String getAtlasName()
        {
            return atlasName;
        }

        public TextureAtlas getAtlas()
        {
            return atlas;
        }
    }
}
