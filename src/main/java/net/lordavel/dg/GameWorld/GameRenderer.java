/*
 * Draws every frame of the game from GameWorld state, using one SpriteBatch and one ShapeRenderer
 * projected through a y-down orthographic camera the size of the screen. update opens both
 * renderers and picks a run time and a dimming mode from the game state. It then calls render,
 * which layers lanes and grass, map objects, traffic, the two players, the upper environment,
 * weather, the HUD and a state-specific overlay from back to front. Three TweenManagers animate
 * Value fields (positions, alphas and key-frame times) that the draw methods read each frame. The
 * init...Tween methods start those effects; render starts a few of them itself. Sprites and
 * animations are borrowed from the game's AssetManager in initTextures, which must run before
 * anything is drawn.
 */
package net.lordavel.dg.GameWorld;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.GameObjects.DimensionsMap;
import net.lordavel.dg.GameObjects.Environment;
import net.lordavel.dg.GameObjects.Lane;
import net.lordavel.dg.GameObjects.ObjectType;
import net.lordavel.dg.GameObjects.Scrollable;
import net.lordavel.dg.GameObjects.Scrollable.Direction;
import net.lordavel.dg.GameWorld.GameWorld.GameState;
import net.lordavel.dg.Helpers.AssetManager;
import net.lordavel.dg.Helpers.Coordinate;
import net.lordavel.dg.Helpers.DogType;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Player.AIPlayer;
import net.lordavel.dg.Player.Player;
import net.lordavel.dg.Screens.GameScreen;
import net.lordavel.dg.TweenAccessors.Value;
import net.lordavel.dg.TweenAccessors.ValueAccessor;

/**
 * Keeps per-frame counters (banner timers, rain and scroll offsets, display timers) in fields, so
 * each draw method both paints and advances its own state; calling a draw method twice in one
 * frame advances that state twice.
 */
public class GameRenderer 
{

	
	/**
	 * Taken from the world once in initObjects; render reads this reference instead of asking the
	 * world each frame.
	 */
	private ArrayList<Lane> lanes;
	private ArrayList<Environment> environments;

	
	/* Animation Objects */
	private Animation<TextureRegion> cowRight, cowLeft,playerAnimation,playerShadowAnimation,playerShadowAnimationFlipped,playerAnimationAlt2;
	private Animation<TextureRegion> boneAnimation,boneShadowAnimation,scooterLeft,scooterRight,scooterLeftAlt,scooterRightAlt,trolleyLeft,trolleyRight,truckLeft,truckRight,cartLeft,cartRight,autoLeft,autoRight;
	private Animation<TextureRegion> bullDogUpAnimation,rickRight,rickLeft,riverAnimation,river2Animation,poopAnimation,smokeAnimationLeft,smokeAnimationRight;
	private Animation<TextureRegion> dogFanAnimation,dogFanShadowAnimation,pauseBGAnimation,gemAnimation,rainAnimation,rainAnimation2,puddleAnimation,gameOverAnimation,gameOverDogBlink;
	private Animation<TextureRegion> bonusAnimationAtlas,levelUpAnimation,aiConfusionAnimation,truck2Left,truck2Right,taxiLeft,taxiRight;
	private Animation<TextureRegion> demoMap,carAnimationRight,carAnimationLeft,controlTutorialAnimation,powerUpTutorialHelicopterAnimation,powerUpTutorialPoopAnimation,ballBonesTutorialAnimation;
	private Animation<TextureRegion> performActionFingerDown,performActionFingerUp;
	/**
	 * Indexed 0 to 4 by setPlayerAnimationType; playerAnimation points at one of these, and type
	 * 00 starts out as the same object as playerAnimation.
	 */
	private Animation<TextureRegion> playerAnimationType00,playerAnimationType01,playerAnimationType02,playerAnimationType03,playerAnimationType04;
	/**
	 * Indexed 0 to 4 by setPlayerFanAnimationType, which points dogFanAnimation at one of them.
	 */
	private Animation<TextureRegion> playerFanAnimationType00,playerFanAnimationType01,playerFanAnimationType02,playerFanAnimationType03,playerFanAnimationType04;
	private Animation<TextureRegion> videoAdButton;
	private Animation<TextureRegion> giftBoxAnimation;
	
	/* Textures */
	private TextureRegion bones,go,ready,touchBegin,playerAi,log,logShadow,levelUpCloud,wheelBarrow,stonePath,hintEnable,hintDisable,resumeButton,soundOnIcon,soundOffIcon,restartButton,exitButton,pauseButton,bulldogPlayer;
	private TextureRegion house1,house2,house3,house1Shadow,house2Shadow,house3Shadow,wheelBarrowShadow,track,trainLeft,trainRight,rocks1,rocks2,rocks3,mudPatch1,mudPatch2,wheelBarrow2,wheelBarrow2Shadow;
	private TextureRegion tree1,tree2,tree1Shadow,tree2Shadow,tree3,tree3Shadow,rainBackground,rankPanel,house4,house4Shadow,demoMap2,demoMap2House;
	private TextureRegion lane1,lane2,lane3,laneTop,laneBottom,bgGrass,ballScore,blackBGTransparent,scoreHud,inGameHighScore,tractor,buyButton,gameOverBalls,keyHud,lockedHud,unlockedHud;
	private TextureRegion dogShitOn,dogFanOn,dogShitOff,dogFanOff,dogPowerHud,scenery,blackPanel,greenBar,blackBar,speedHud,gameStartButton,dogSelectButton,ballHudDogMenu;
	private TextureRegion leftButton,rightButton,dropPanel,poopButtonActive,copterButtonActive,arrow,aiShadow,playerCrash,goButton,readyBackButton,newPauseMenu;
	
	/* Fonts */
	private FreeTypeFontGenerator generatorSemiBold;
	private FreeTypeFontGenerator.FreeTypeFontParameter parameterSemiBold;
	private BitmapFont bubbleFont,comicsans,montSemibold;
	private String currentAchievement;
	/**
	 * Scratch holders for colours read in makeTransparent and setFontColor, so the current rgb can
	 * be written back with a new alpha.
	 */
	private Color c,cf1,cf2;
	/**
	 * Copy of the run time passed to update, taken before any state check, so methods that get no
	 * runTime argument (finger hints, tutorials, dog menu) keep animating while render itself is
	 * handed a frozen 1.0.
	 */
	private float globalRunTime;
	private float timeSinceFanOn=0;
	/**
	 * Cycles from 0 up to 10 seconds: 0 to 5 shows the rank and above 5 shows the gap to the next
	 * rank; drawFacebookScores wraps it back to 0.
	 */
	private float facebookDisplayTimer=0;
	/**
	 * Each grows by globalDelta only while its game-over screen is drawn and serves as that
	 * screen's animation time; nothing in this class resets them.
	 */
	private float gameOverStateTimePlayEnd=0, gameOverStateTimeGiftMenu=0;
	private float globalDelta=0;
	private boolean fbScoresFound;
	private String [] altMsg;
	
	/**
	 * Count up while the level-up and bonus banners show; drawInformation clears the banner and
	 * zeroes the timer at 3 s and 2 s respectively.
	 */
	private float levelUpStateTime=0,bonusStateTime=0;
	private boolean levelUpStatus;
	private boolean bonusStatus;
	/**
	 * Grows only on frames where rain is on and the game is RUNNING; at 35 s render starts the
	 * rain fade-out and resets it.
	 */
	private float rainTimer;
	
	/**
	 * showAlternateMessage replaces the normal HUD with a sliding message; alternateHighscore
	 * chooses the high-score image over the achievement text.
	 */
	private boolean showAlternateMessage,alternateHighscore;
	private boolean gameOverGiftTweenOn=false,gameOverPopUpAnimationOver,gameOverDogBlinkTweenInitialised;
	/**
	 * Shadow offsets chosen per facing direction in drawPlayer; they persist between frames, so an
	 * unknown direction keeps the last values.
	 */
	private float xOff=0, yOff=0;
	private float shadowScale =0;
	/**
	 * Two full-screen rain layers kept one screen height apart, so that together they tile the
	 * view vertically while they scroll.
	 */
	private float rainY;
	private float rainY2;
	private float timeSinceShitOn;

	
	private DoggyGame game;
	private AssetManager manager;
	
	private GameWorld world;
	/**
	 * Screen size in the camera's units; the camera, the menu rectangles and most layout numbers
	 * below are built from these.
	 */
	private float width,height;
	/**
	 * Two grass tiles stacked one screen height apart that scroll with the lanes and leapfrog each
	 * other in drawLanesAndGrass.
	 */
	private float bgTopY,bgBottomY;
	private Player player;
	private AIPlayer AI;
	
	private boolean showBounds;
	
	private OrthographicCamera cam;
	private ShapeRenderer shaper;
	private SpriteBatch batcher;
	/**
	 * Rectangles returned by the player's setupControlRegions; drawControlRegionButtons draws one
	 * arrow per rectangle by index.
	 */
	private ArrayList<Rectangle> controlRegions;

	/**
	 * Left edge of the pause panel, set in drawPauseMenu and reused by getPauseMenuBounds so the
	 * hit boxes line up with the drawn buttons.
	 */
	private float xStart;
	/**
	 * Each Value here is a tween target: a tween writes it through ValueAccessor and the draw code
	 * reads it every frame.
	 */
	private Value yStart,pauseKeyframe,AIPopupY,yGameOverMenu,gameOverDogBlinkKeyFrame,rewardSize;
	private Value lifeIconSize,alphaPlayer,alphaAI,dogSelectX,alternateMessageX,alphaRain,fontScale,fontScale2;
	/**
	 * Cloud band top, starting one screen above the view and reset there each time the band leaves
	 * the bottom.
	 */
	private float cloudY;
	/**
	 * Starts at 0 and only ever grows by the lane translation; once it passes the screen height
	 * the scenery stops being drawn.
	 */
	private float sceneryY;
	/**
	 * update pauses tweenManager in every state except RUNNING, while render updates
	 * tweenManagerPause and tweenManagerGameOver every frame, so pause, crash and menu effects run
	 * while gameplay effects are frozen.
	 */
	private TweenManager tweenManager,tweenManagerPause,tweenManagerGameOver;
	
	private Value fanX,fanY,fanW,fanH,shitX,shitY,shitW,shitH;
	private Rectangle pauseRect,hintsRect,backButton,gameOverFbShare,gameOverContinue;
	private ArrayList<Rectangle> topMenu,gameOverMenu,dogTypeMenu;
	
	/**
	 * Null until initResumeBlinkTween first runs; drawPauseMenu reads them, so that tween must be
	 * started before the pause menu is drawn.
	 */
	private Value resumeX,resumeY,resumeW,resumeH,gameOverY;
	
	private ArrayList<Integer> listOfFBScores;
	private String dogType;
	/**
	 * Set while the pause or unpause slide runs and cleared by the slide's completion callback.
	 */
	private boolean pauseTweenRunning;
	private int currentBallReceived=0;
	
	/**
	 * Target width, in characters, to which the achievement text is padded with leading spaces in
	 * drawInformation.
	 */
	private int maximumStringSize=29;
	private String whiteSpaces="";
	/**
	 * Read once when the renderer is built; a later change to the preference is not seen here.
	 */
	private boolean unlimitedPoo;
	

	/**
	 * Needs a world whose player, AI, lanes, menus and rectangles already exist, because every one
	 * of them is fetched here and kept as a field.
	 */
	public GameRenderer (GameWorld world,DoggyGame game)
	{
		
		this.game = game;
		this.manager = game.getManager();
		this.world = world;
		width = GameScreen.getScreenWidth();
		height = GameScreen.getScreenHeight();
		bgTopY = -height;
		bgBottomY = 0;
		
		player=world.getPlayer();
		AI=world.getAIPlayer();
		
		// Passing true makes y grow downward from the top-left corner, which is why the fonts
		// below are always scaled with a negative y.
		cam = new OrthographicCamera();
		cam.setToOrtho(true, width, height);

		
		shaper = new ShapeRenderer();
		batcher = new SpriteBatch();
		// Set once only; nothing in this class moves the camera afterwards, so the matrices never
		// need refreshing.
		batcher.setProjectionMatrix(cam.combined);
		shaper.setProjectionMatrix(cam.combined);
		
		controlRegions=player.setupControlRegions();
		yStart = new Value();
		cloudY = -height;
		pauseKeyframe = new Value();
		gameOverDogBlinkKeyFrame = new Value();
		levelUpStatus = false;
		
		// Resting value just below the screen; drawControls and drawInformation treat any value
		// above height as the AI popup being hidden.
		AIPopupY = new Value(height+10);
		lifeIconSize=new Value(8);
		
		alphaPlayer = new Value(1f);
		alphaAI=new Value(1f);
		
		// Same resting position that both dog-enter tweens target.
		dogSelectX=new Value(width/2 - 9);
		
		// initObjects and initTextures must precede the font-scale lines, which read bubbleFont.
		initObjects();
		initTextures();
		
		fontScale = new Value();
		fontScale2 = new Value();
		yGameOverMenu = new Value();

		rewardSize = new Value();
		alternateMessageX = new Value();
		
		
		// bubbleFont is assigned in initTextures, which must run before this line.
		fontScale.setValue(bubbleFont.getScaleX());
		// Both font scales start at bubbleFont's current x scale.
		fontScale2.setValue(bubbleFont.getScaleX());
		
		tweenManager = new TweenManager();	
		tweenManagerPause = new TweenManager();
		tweenManagerGameOver = new TweenManager();
		
		
		fanX = new Value(width-17);
		fanY = new Value(2);
		fanW = new Value(17);
		fanH = new Value(16);
		
		shitX = new Value(width-17);
		shitY = new Value(19);
		shitW = new Value(17);
		shitH = new Value(16);
		
		pauseRect = world.getPauseRect();
		hintsRect = world.getHintsRect();
		
		gameOverFbShare = world.getGameOverFbShare();
		gameOverContinue = world.getGameOverContinueRect();
		// The tween engine keeps accessor registrations globally; this must happen before any
		// Tween.to on a Value, including those in the init methods below.
		Tween.registerAccessor(Value.class, new ValueAccessor());
		
		makeTopMenu();
		makeGameOverMenu();
		dogTypeMenu=world.getDogTypeMenu();
		
		rainY=0;
		rainY2=-height;
		
		backButton = world.getBackButton();
		
		
		// With no list, fbScoresFound stays false and drawFacebookScores only advances its timer.
		if(DoggyGame.getActionresolver().getListOfFBScores()!=null)
		{
			listOfFBScores=DoggyGame.getActionresolver().getListOfFBScores();
			for(int i=0;i<listOfFBScores.size();i++)
			{
				System.out.println("GameRenderer: FBScore at "+i+ " is "+listOfFBScores.get(i));
			}
			fbScoresFound=true;
		}
		
		unlimitedPoo=PreferenceHandler.getUnlimitedPooStatus();
		// Parked above the screen; initGameOverGiftTween starts it from this same value.
		gameOverY=new Value(-100);
		
	}

	/**
	 * Only copies references out of the AssetManager, so it is cheap, but the assets must already
	 * be loaded. Several fields alias the same object, such as playerAnimation and
	 * playerAnimationType00.
	 */
	public void initTextures()
	{
		System.out.println("Game renderer: inside initTextures method");
		cowRight = manager.cowRight;
		cowLeft = manager.cowLeft;
		
		playerAnimation = manager.playerAnimation;
		
		playerAnimationType00 = manager.playerAnimation;
		playerAnimationType01 = manager.dogAnimationWhite;
		playerAnimationType02 = manager.dogAnimationBrown;
		playerAnimationType03 = manager.dogAnimationBlack;
		playerAnimationType04 = manager.dogAnimationPurple;
		
		playerShadowAnimation = manager.playerShadowAnimation;
		playerShadowAnimationFlipped = manager.playerShadowAnimationFlipped;
		boneAnimation = manager.boneAnimation;
		boneShadowAnimation = manager.boneShadowAnimation;
		scooterLeft = manager.scooterLeft;
		scooterRight = manager.scooterRight;
		autoLeft = manager.autoLeft;
		autoRight = manager.autoRight;
		trolleyLeft = manager.trolleyLeft;
		trolleyRight = manager.trolleyRight;
		bullDogUpAnimation = manager.bullDogUpAnimation;
		truckLeft = manager.truckLeft;
		truckRight = manager.truckRight;
		rickRight = manager.rickRight;
		rickLeft = manager.rickLeft;
		cartLeft = manager.cartLeft;
		cartRight = manager.cartRight;
		riverAnimation = manager.riverAnimation;
		
		scooterLeftAlt = manager.scooterLeftAlt;
		scooterRightAlt = manager.scooterRightAlt;
		
		playerAnimationAlt2=manager.playerAnimationAlt2;
		
		poopAnimation = manager.poopAnimation;
		dogFanAnimation = manager.dogFanAnimation;
		
		playerFanAnimationType00 = manager.dogFanAnimation;
		playerFanAnimationType01 = manager.dogFanAnimationWhite;
		playerFanAnimationType02 = manager.dogFanAnimationBrown;
		playerFanAnimationType03 = manager.dogFanAnimationBlack;
		playerFanAnimationType04 = manager.dogFanAnimationPurple;
		
		dogFanShadowAnimation = manager.dogFanShadowAnimation;
		pauseBGAnimation = manager.pauseBGAnimation;
		gemAnimation = manager.gemAnimation;
		gameOverAnimation = manager.gameOverAnimation;
		gameOverDogBlink = manager.gameOverDogBlink;
		
		lane1 = manager.lane1;
		lane2 = manager.lane2;
		lane3 = manager.lane3;
		laneTop = manager.laneTop;
		laneBottom = manager.laneBottom;
		
		tree1 = manager.tree1;
		tree1Shadow = manager.tree1Shadow;
		// The tree2 fields take the manager's tree4 region and shadow.
		tree2 = manager.tree4;
		tree2Shadow = manager.tree4Shadow;
		tree3 = manager.tree3;
		tree3Shadow = manager.tree3Shadow;
		rocks1 = manager.rocks1;
		rocks3 = manager.rocks3;
		rocks2 = manager.rocks2;
		stonePath = manager.stonePath;
		mudPatch1 = manager.mudPatch1;
		mudPatch2 = manager.mudPatch2;
		wheelBarrow = manager.wheelBarrow;
		wheelBarrowShadow = manager.wheelBarrowShadow;
		wheelBarrow2 = manager.wheelBarrow2;
		wheelBarrow2Shadow = manager.wheelBarrow2Shadow;
		
		house1 = manager.house1;
		house1Shadow = manager.house1Shadow;
		house2 = manager.house2;
		house2Shadow = manager.house2Shadow;
		house3 = manager.house3;
		house4 = manager.house4;
		house3Shadow = manager.house3Shadow;
		house4Shadow = manager.house4Shadow;
		log = manager.log;
		logShadow = manager.logShadow;
		bulldogPlayer = manager.bulldogPlayer;
		playerAi=manager.playerAi;
		playerCrash=manager.playerCrash;
		aiShadow=manager.aiShadow;
		inGameHighScore=manager.inGameHighScore;
		
		trainLeft=manager.trainLeft;
		trainRight=manager.trainRight;
		track=manager.track;
		carAnimationRight=manager.carAnimationRight;
		carAnimationLeft=manager.carAnimationLeft;
		controlTutorialAnimation=manager.controlTutorialAnimation;
		powerUpTutorialHelicopterAnimation=manager.powerUpTutorialHelicopterAnimation;
		powerUpTutorialPoopAnimation=manager.powerUpTutorialPoopAnimation;
		ballBonesTutorialAnimation=manager.ballBonesTutorialAnimation;
		go=manager.go;
		ready=manager.ready;
		touchBegin=manager.touchBegin;
		levelUpCloud=manager.levelUpCloud;
		
		gameOverBalls=manager.gameOverBalls;
		scenery=manager.scenery;
		
		truck2Left=manager.truck2Left;
		truck2Right=manager.truck2Right;
		
		hintEnable = manager.hintEnable;
		hintDisable = manager.hintDisable;
		
		taxiLeft = manager.taxiLeft;
		taxiRight = manager.taxiRight;
		
		resumeButton =manager.resumeButton;
		soundOnIcon = manager.soundOnIcon;
		soundOffIcon = manager.soundOffIcon;
		restartButton = manager.restartButton;
		exitButton = manager.exitButton;
		pauseButton = manager.pauseButton;
		bubbleFont = manager.bubbleFont;
		
		comicsans=manager.comicsans;
		
		bgGrass=manager.bgGrass;
		blackBGTransparent = manager.blackBGTransparent;
		scoreHud = manager.scoreHud;
		ballScore = manager.ballScore;
		bones = manager.bones;
		
		dogShitOn = manager.dogShitOn;
		dogFanOn = manager.dogFanOn;
		
		dogShitOff=manager.dogShitOff;
		dogFanOff=manager.dogFanOff;
		
		dogPowerHud=manager.dogPowerHud;
		
		levelUpAnimation = manager.levelUpAnimation;
		bonusAnimationAtlas=manager.bonusAnimationAtlas;
		aiConfusionAnimation=manager.aiConfusionAnimation;
		
		river2Animation = manager.river2Animation;
		
		demoMap=manager.demoMap;
		tractor= manager.tractor;
		
		smokeAnimationLeft = manager.smokeAnimationLeft;
		smokeAnimationRight = manager.smokeAnimationRight;
		
		demoMap2=manager.demoMap2;
		demoMap2House = manager.demoMap2House;
		
		performActionFingerDown=manager.performActionFingerDown;
		performActionFingerUp=manager.performActionFingerUp;
		
		keyHud = manager.keyHud;
		unlockedHud = manager.unlockedHud;
		lockedHud = manager.lockedHud;
		goButton = manager.goButton;
		buyButton=manager.buyButton;
		
		greenBar = manager.greenBar;
		blackBar = manager.blackBar;
		speedHud = manager.speedHud;
		
		ballHudDogMenu = manager.ballHudDogMenu;
		dogSelectButton = manager.dogSelectButton;
		gameStartButton = manager.gameStartButton;
		
		rainAnimation = manager.rainAnimation;
		// Both rain layers share one animation object; drawRainAnimation tells them apart only by
		// their y offsets.
		rainAnimation2 = manager.rainAnimation;
		rainBackground = manager.rainBackground;
		puddleAnimation = manager.puddleAnimation;
		newPauseMenu = manager.newPauseMenu;
		readyBackButton = manager.readyBackButton;
		dropPanel = manager.dropPanel;
		rankPanel = manager.rankPanel;
		
		// Called here so montSemibold exists before any draw method sets its scale.
		initFont();
		
		leftButton = manager.leftButton;
		rightButton = manager.rightButton;
		poopButtonActive = manager.poopButtonActive;
		copterButtonActive = manager.copterButtonActive;
		
		videoAdButton = manager.videoAdButtonGameOver;
		
		blackPanel = manager.blackPanel;
	}
	
	/**
	 * Builds montSemibold at a 30-pixel size and frees the generator at once; the generated font
	 * keeps its own glyph texture, which disposeFont releases. The draw code shrinks it with
	 * setScale to fit the small camera space.
	 */
	public void initFont()
	{
		generatorSemiBold = new FreeTypeFontGenerator(Gdx.files.internal("fonts/montSemibold.otf"));
		parameterSemiBold = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameterSemiBold.size = 30;
		montSemibold=generatorSemiBold.generateFont(parameterSemiBold);
		generatorSemiBold.dispose();
	}
	
	public void disposeFont()
	{
		montSemibold.dispose();
	}

	/**
	 * Maps dog numbers 0 to 4 to their walk animations; any other number leaves playerAnimation as
	 * it was.
	 */
	public void setPlayerAnimationType(int activeDog)
	{
		switch(activeDog)
		{
		case 0:	playerAnimation=playerAnimationType00;
				break;
		case 1:	playerAnimation=playerAnimationType01;
				break;
		case 2:	playerAnimation=playerAnimationType02;
				break;
		case 3:	playerAnimation=playerAnimationType03;
				break;
		case 4:	playerAnimation=playerAnimationType04;
				break;		
		}
	}
	
	/**
	 * Same mapping for the flying animation; an out-of-range number leaves dogFanAnimation
	 * unchanged.
	 */
	public void setPlayerFanAnimationType(int activeDog)
	{
		switch(activeDog)
		{
		case 0:	dogFanAnimation=playerFanAnimationType00;
				break;
		case 1:	dogFanAnimation=playerFanAnimationType01;
				break;
		case 2:	dogFanAnimation=playerFanAnimationType02;
				break;
		case 3:	dogFanAnimation=playerFanAnimationType03;
				break;
		case 4:	dogFanAnimation=playerFanAnimationType04;
				break;		
		}
	}
		
	
	
	public void initObjects()
	{
		lanes=world.getLanes();
		environments = world.getEnvironment();
	}
	
	/**
	 * Opens both renderers for the whole frame and closes them after render, so every draw method
	 * here assumes begin has already been called.
	 */
	public void update(float runTime, float delta, float fps)
	{
		shaper.begin(ShapeRenderer.ShapeType.Line);
		shaper.setColor(Color.RED);

		batcher.begin();
		globalRunTime=runTime;
		globalDelta=delta;
		// RUNNING draws with the real run time and lets gameplay tweens advance. Every other state
		// freezes sprite animations at key-frame time 1.0. PERFORMACTION stays opaque, and any
		// other state dims the scene to 0.15 alpha.
		if(world.getGameState()==GameState.RUNNING)
		{
			render(runTime,delta, false);
			tweenManager.resume();
		}
		else
		{
			tweenManager.pause();
			if(world.getGameState()==GameState.PERFORMACTION)
			{
				render(1.0f,delta, false);
			}
			else
			{
				render(1.0f,delta,true);
			}
		}
			
		batcher.end();
		shaper.end();
		
	}

	/**
	 * The drawing order sets the layering: anything drawn later covers what came before, so moving
	 * a call changes what hides what.
	 */
	public void render(float runTime,float delta, boolean isTransparent)
	{
		// Tweens advance first so this frame's Value reads include this delta.
		tweenManager.update(delta);
		tweenManagerPause.update(delta);
		tweenManagerGameOver.update(delta);
		Gdx.gl.glClearColor(0, 153, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		drawLanesAndGrass(batcher, lanes);
		// Everything drawn after this point is dimmed to 0.15 alpha when isTransparent is set.
		makeTransparent(batcher,isTransparent);
		
		drawPuddleAnimation(batcher,shaper,runTime);
		
		
		if(showBounds)
			drawBounds(shaper);
		
		drawDemoMap(batcher,runTime);
		drawDemoMap2(batcher,runTime);
		
		drawEnvironmentShadowsAndTokens(batcher,runTime);
		drawRiver(batcher,runTime);
		drawRiver2(batcher,runTime);
		
		drawTrain(batcher);
		drawPowers(batcher,runTime);
				
		// Draws every traffic object of every lane by type; a type with no case here is skipped
		// without drawing.
		for(int j=0;j<lanes.size();j++)
		{
			ArrayList<Scrollable> scrollObjects = lanes.get(j).getScrollObjects();
			for(int i=0;i<scrollObjects.size();i++)
			{
				Scrollable scrollObject=scrollObjects.get(i);
				switch(scrollObject.getType())
				{
				case COW: drawCow(batcher,scrollObject,runTime);					 
						  break;
				case RICKSHAW: drawRickshaw(batcher,scrollObject,runTime);
							   break;
				case TROLLEY: drawTrolley(batcher,scrollObject,runTime);
					  		  break;
				case SCOOTER: drawScooter(batcher,scrollObject,runTime);
						      break;
				case SCOOTERALT: drawScooterAlt(batcher,scrollObject,runTime);
				      		  	 break;
				case TRUCK: drawTruckAnimation(batcher,scrollObject,runTime);
							break;
				case CART:  drawCart(batcher,scrollObject,runTime);
							break;
				case AUTO:  drawAutoAnimation(batcher,scrollObject,runTime);
					    	 break;
				case CAR:   drawCarAnimation(batcher,scrollObject,runTime);
				      		 break;
				case TRUCK2:   drawTruck2Animation(batcher,scrollObject,runTime);
		      		 break;
				case TAXI:   drawTaxiAnimation(batcher,scrollObject,runTime);
	      		 		break;
				default:
					  	  break;
				}
			}
		}
		
		// When opaque, each player gets its own blink alpha; when dimmed, both keep the 0.15 alpha
		// set above, so respawn blinking is not visible in dimmed states.
		if(isTransparent==false)
		{
			makeTransparent(batcher,alphaPlayer.getValue());
			// A player on the ground is drawn here, beneath the upper environment layer; a flying
			// player is skipped here and drawn after it.
			if(player.getForwardPower()==false)
			drawPlayer(batcher,player,runTime,playerAnimation);
			makeTransparent(batcher,alphaAI.getValue());
			
			drawAiPlayer(batcher,AI,runTime,playerAnimationAlt2);
		}
		else
		{
			if(player.getForwardPower()==false)
				drawPlayer(batcher,player,runTime,playerAnimation);
			
				drawAiPlayer(batcher,AI,runTime,playerAnimationAlt2);
		}
		
		// Puts back the frame's normal transparency after the per-player blink alphas.
		makeTransparent(batcher,isTransparent);
		drawDevilAnimation(batcher,runTime);
		drawEnvironment(batcher);
		
		// a flying player is drawn above the environment
		if(player.getForwardPower())
			drawPlayer(batcher,player,runTime,playerAnimation);
		
		
		
		
		// A flag of 1 switches the HUD to the high-score image with a 1.5 s hold.
		if(world.getHighScoreFlag()==1)
		{
			alternateHighscore=true;
			initAlternateMessageTween(new String[]{"New","High","Score !"}, 1.5f);
			
			
		}
		
		// The achievement is taken from DoggyGame's static fields and then cleared, so each one is
		// shown once; outside RUNNING it stays pending until the next running frame.
		if(!DoggyGame.mostRecentAchievement.equals(""))
		{
			if(world.getGameState()==GameState.RUNNING)
			{
				world.playAchievementSound();
				alternateHighscore=false;
				initAlternateMessageTween(new String[]{"New","Achievement","Latest"}, 5f);
				currentAchievement=DoggyGame.mostRecentAchievement;
				currentBallReceived=DoggyGame.ballReceived;
				DoggyGame.mostRecentAchievement="";
				DoggyGame.ballReceived=0;
				
			}
				
			
		}
		
		// The cloud band runs while the world's cloud status is on; drawLevelUpClouds turns it off
		// after one pass.
		if(world.getCloudStatus())
		{
			drawLevelUpClouds(batcher,delta);
		}
		
		// alphaRain must have been created by initRainAlphaOnTween before rain status turns on,
		// since it is read here. After 35 s of running rain the fade-out starts and the puddle is
		// told to go once it scrolls away.
		if(world.getRainStatus() && world.getGameState()==GameState.RUNNING)
		{
			rainTimer+=delta;
			makeTransparent(batcher,alphaRain.getValue());
			drawRainAnimation(batcher,runTime,delta);
			if(rainTimer>=35)
			{
				rainTimer=0;
				initRainAlphaOffTween();
				world.getPuddle().setDeactivateAfterScrollStatus(true);	
			}
			
			
			// Rain leaves the batch at full alpha for the layers that follow.
			makeTransparent(batcher,1f);
		}
		
		// Scenery and the HUD come last among the world layers so they cover everything beneath
		// them.
		drawScenery(batcher);
		drawInformation(batcher,delta,runTime);
		
		
		drawControls(batcher,shaper);
		// The finger hint is picked by the world's perform-action type; any other type draws no
		// hint.
		if(world.getGameState()==GameState.PERFORMACTION)
		{
			if(world.getPerformActionType().equals("powerUpAttack"))
				drawFingerDownAnimation(batcher);
			else
				if(world.getPerformActionType().equals("powerUpForward"))
					drawFingerUpAnimation(batcher);
		}
	}
	
	/**
	 * Buttons are identified by index: 0 is left and 1 is right, both drawn only while RUNNING; 2
	 * is the attack button and 3 the forward button, drawn in RUNNING or PERFORMACTION only when
	 * affordable.
	 */
	public void drawControls(SpriteBatch batcher,ShapeRenderer shaper)
	{
		for(int i=0;i<world.getControlButtons().size();i++)
		{
			if(world.getGameState()==GameState.RUNNING)
			{
				if(i==0)
				{
					// A false status dims the left button to half alpha; the draw on the next line
					// runs either way, and alpha goes back to 1 right after.
					if(world.getControlButtonsStatus().get(0)==false)
						makeTransparent(batcher,0.5f);
						batcher.draw(leftButton,10 +  world.getControlButtons().get(i).x,20+world.getControlButtons().get(i).y,20,15);
						makeTransparent(batcher, 1f);
				}
				if(i==1)
				{
					if(world.getControlButtonsStatus().get(1)==false)
						makeTransparent(batcher,0.5f);
					batcher.draw(rightButton,25+world.getControlButtons().get(i).x,20+world.getControlButtons().get(i).y,20,15);
					makeTransparent(batcher, 1f);
				}
			}
			if(world.getGameState()==GameState.PERFORMACTION || world.getGameState()==GameState.RUNNING)
			{
				// The attack button needs the AI popup to be off-screen and either enough bones or
				// unlimited poo.
				if(i==2 && AIPopupY.getValue()>height && (world.getBoneCount()>=world.getAttackCost() || unlimitedPoo))
					batcher.draw(poopButtonActive,world.getControlButtons().get(i).x,world.getControlButtons().get(i).y,world.getControlButtons().get(i).width,world.getControlButtons().get(i).height);
				if(i==3 && world.getBoneCount()>=world.getForwardCost())
					batcher.draw(copterButtonActive,world.getControlButtons().get(i).x,world.getControlButtons().get(i).y,world.getControlButtons().get(i).width,world.getControlButtons().get(i).height);
			}
		}
	}
	
	/**
	 * Scrolls two grass tiles with the first lane's translation and wraps each one: a tile whose
	 * top passes the bottom edge is moved one screen above the other. With height 200, bgTopY 5
	 * and bgBottomY 205, bgBottomY becomes 5 - 200 = -195.
	 */
	public void drawLanesAndGrass(SpriteBatch batcher,ArrayList<Lane> lanes)
	{
		// This local holds the lane height; the screen height is reached through this.height.
		float height = lanes.get(0).getHeight();
		
		if(bgBottomY > this.height)
			bgBottomY = bgTopY-this.height;
		
		if(bgTopY > this.height)
			bgTopY = bgBottomY-this.height;
		
		// Grass scrolls only while RUNNING, so paused and menu states show a still background.
		if(world.getGameState()==GameState.RUNNING)
		{
		bgBottomY = bgBottomY + lanes.get(0).getYTranslation();
		bgTopY = bgTopY + lanes.get(0).getYTranslation();
		}
		
		// A fixed grass sheet sits behind the scrolling pair to cover any gap between them.
		batcher.draw(bgGrass,-7,-50 ,width+14, this.height);
		batcher.draw(bgGrass,-7,bgBottomY ,width+14, 17 + this.height);
		batcher.draw(bgGrass,-7,bgTopY ,width+14, 17 + this.height);

		
		
		float buffer=6;
		float inter=3;
		batcher.draw(laneTop, -16,2 + lanes.get(0).getY()-height/4,23+width, height/4);
		
		// The first two lane strips are drawn inter + buffer = 9 units taller than a lane so each
		// one overlaps the top of the next.
		batcher.draw(lane1,0,lanes.get(0).getY()+1,width,height+inter+buffer);
		batcher.draw(lane2,0,lanes.get(1).getY(),width,height+inter+buffer);
		batcher.draw(lane3,0,lanes.get(2).getY(),width,height);
		
		batcher.draw(laneBottom, -10 ,lanes.get(2).getY()+height-2,23+width, height/4);

		
		
	}
	
	/**
	 * Ranks the score within the fetched list by finding the first entry lower than it, which
	 * assumes the list runs from highest to lowest. With [500, 300, 100] and a score of 350, index
	 * 1 is found, so the rank is 2 and the gap is 500 - 350 = 150. A tie does not count as beating
	 * an entry.
	 */
	public void drawFacebookScores()
	{
		if(fbScoresFound)
		{
			int rank=-1;
			int diff=-1;
			int i=0;
			while(i<listOfFBScores.size())
			{
				if(listOfFBScores.get(i)<world.getScore())
				{
					rank=i+1;
					// For rank 1 there is no higher entry; get(-1) throws, the catch swallows it
					// and diff stays -1.
					try
					{
						diff=listOfFBScores.get(i-1)-world.getScore();
					}
					catch(Exception e)
					{
						//no such index
					}
					break;
				}
				i++;
			}
			// No entry is below the score, so the player ranks after the last entry and diff is
			// measured against it. An empty list ranks the player first.
			if(rank==-1)
			{
				// With [500, 300] and a score of 200 nothing is beaten, so the rank is 3 and the
				// gap is 300 - 200 = 100.
				rank=listOfFBScores.size()+1;
				if(rank>1)
					diff=listOfFBScores.get(listOfFBScores.size()-1)-world.getScore();
			}

			
			
			batcher.draw(rankPanel, 30, height-16, 72, 10);
			montSemibold.setColor(Color.WHITE);
			// A negative y scale flips the glyphs upright under the y-down camera; the scale is
			// put back to 0.35, -0.18 afterward.
			montSemibold.getData().setScale(0.15f,-0.15f);
			
			if(facebookDisplayTimer>=0 && facebookDisplayTimer<=5 )
				montSemibold.draw(batcher, " RANK  "+rank, width/2-14, height-13);
			// A player already ranked first sees the rank line for the whole 10 s cycle instead of
			// a gap message.
			if(rank!=1)
			{
				if(facebookDisplayTimer>5 && facebookDisplayTimer<=10)
					montSemibold.draw(batcher, " NEXT  RANK  IN  "+diff, width/2-23, height-13);
			}
			else
				montSemibold.draw(batcher, " RANK  "+rank, width/2-14, height-13);
			
			montSemibold.getData().setScale(0.35f,-0.18f);
			
		}
		
		// The timer advances even when no scores were found.
		facebookDisplayTimer+=globalDelta;
		if(facebookDisplayTimer>=10)
			facebookDisplayTimer=0;
	}
	
	/**
	 * Draws a 20 by 20 puddle offset by -10 and -11 from the puddle's point, using the batcher
	 * field.
	 */
	public void drawPuddleAnimation(SpriteBatch bacher,ShapeRenderer shaper,float runTime)
	{
		batcher.draw(puddleAnimation.getKeyFrame(runTime), world.getPuddle().getX()-10, world.getPuddle().getY()-11,20,20);
	}
	
	/**
	 * The rain layers have no speed of their own; they move only with the lane translation and
	 * wrap from the bottom edge back to one screen above.
	 */
	public void drawRainAnimation(SpriteBatch batcher,float runTime,float delta)
	{
		rainY+=lanes.get(0).getYTranslation();
		rainY2+=lanes.get(0).getYTranslation();
		
		if(rainY>=height)
			rainY=-height;
		
		if(rainY2>=height)
			rainY2=-height;

		batcher.draw(rainAnimation2.getKeyFrame(runTime),-5, rainY2, width, height);
		batcher.draw(rainAnimation.getKeyFrame(runTime), -5, rainY, width, height);
		batcher.draw(rainBackground, 0, 0, width, height);
	}
	
	/**
	 * globalRunTime keeps the finger moving during PERFORMACTION, even though render receives a
	 * frozen 1.0 there.
	 */
	public void drawFingerUpAnimation(SpriteBatch batcher)
	{
		batcher.draw(performActionFingerUp.getKeyFrame(globalRunTime),44+width/2,87+height/2,14,16);
	}

	public void drawFingerDownAnimation(SpriteBatch batcher)
	{
		batcher.draw(performActionFingerDown.getKeyFrame(globalRunTime),10,87+height/2,14,16);
	}
	
	/**
	 * Every traffic drawer below picks the right-facing animation for Direction.RIGHT and the left
	 * one otherwise, then draws at the object's box with a centred origin, scale 1 and no
	 * rotation.
	 */
	public void drawTruckAnimation(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> truck = truckLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			truck = truckRight;
		
			batcher.draw(truck.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);
	}
	
	public void drawTruck2Animation(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> truck = truck2Left;
		if(scrollObject.getDirection()==Direction.RIGHT)
			truck = truck2Right;
		
			batcher.draw(truck.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);
	}
	
	/**
	 * The smoke goes down before the taxi so the taxi covers it, and it sits at the taxi's rear:
	 * 24 units left of a right-moving taxi, or 6 units inside the right edge of a left-moving one.
	 */
	public void drawTaxiAnimation(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> taxi = taxiLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
		{
			taxi = taxiRight;
			batcher.draw(smokeAnimationRight.getKeyFrame(runTime), scrollObject.getX()-24, 8+scrollObject.getY(), 27, 11);
		}
		else
			batcher.draw(smokeAnimationLeft.getKeyFrame(runTime), scrollObject.getX()+scrollObject.getWidth()-6, scrollObject.getY()+2, 27, 11);
		
			batcher.draw(taxi.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);
	}
	
	/**
	 * Each map drawer scans every coordinate of every environment and draws only its own object
	 * type, with the size DimensionsMap gives for that type.
	 */
	public void drawRiver(SpriteBatch batcher,float runTime)
	{
		for(int i=0;i<environments.size();i++)
		{
			Environment environment = environments.get(i);
			for(int j=0;j<environment.getMap().size();j++)
			{
				Coordinate coor = environment.getMap().get(j);
				float width = DimensionsMap.getWidth(coor.getObjectType());
				float height = DimensionsMap.getHeight(coor.getObjectType());
				
				if(coor.getObjectType()==ObjectType.RIVER)
					batcher.draw(riverAnimation.getKeyFrame(runTime),coor.getX(),coor.getY(),width, height);
			}
		}
	}
	
	public void drawRiver2(SpriteBatch batcher,float runTime)
	{
		for(int i=0;i<environments.size();i++)
		{
			Environment environment = environments.get(i);
			for(int j=0;j<environment.getMap().size();j++)
			{
				Coordinate coor = environment.getMap().get(j);
				float width = DimensionsMap.getWidth(coor.getObjectType());
				float height = DimensionsMap.getHeight(coor.getObjectType());
				
				if(coor.getObjectType()==ObjectType.RIVER2)
					batcher.draw(river2Animation.getKeyFrame(runTime),coor.getX(),coor.getY(),width, height);
			}
		}
	}
	
	public void drawTrain(SpriteBatch batcher)
	{
		for(int i=0;i<environments.size();i++)
		{
			Environment environment=environments.get(i);
			for(int j=0;j<environment.getMap().size();j++)
			{
				Coordinate coor=environment.getMap().get(j);
				float width=DimensionsMap.getWidth(coor.getObjectType());
				float height=DimensionsMap.getHeight(coor.getObjectType());
				
				// The track spans the full screen width (this.width) 2 units above the train,
				// while the local width and height size the train itself.
				if(coor.getObjectType()==ObjectType.TRAINLEFT)
				{
					batcher.draw(track, 0,coor.getY()-2,this.width,height);
					batcher.draw(trainLeft, coor.getX(),coor.getY(),width,height);
				}
				else
					if(coor.getObjectType()==ObjectType.TRAINRIGHT)
					{
						batcher.draw(track, 0,coor.getY()-2,this.width,height);
						batcher.draw(trainRight, coor.getX(),coor.getY(),width,height);
					}
			}
		}
	}
	
	public void drawDemoMap(SpriteBatch batcher,float runTime)
	{
		for(int i=0;i<environments.size();i++)
		{
			Environment environment = environments.get(i);
			for(int j=0;j<environment.getMap().size();j++)
			{
				Coordinate coor = environment.getMap().get(j);
				float width = DimensionsMap.getWidth(coor.getObjectType());
				float height = DimensionsMap.getHeight(coor.getObjectType());
				
				if(coor.getObjectType()==ObjectType.DEMOMAP)
				{
					batcher.draw(demoMap.getKeyFrame(runTime),coor.getX(),coor.getY(),width, height);
					// The tractor is placed at a fixed offset inside the demo map tile.
					batcher.draw(tractor,coor.getX()+90,coor.getY()+25,31,40);
				}
			}
		}
	}
	
	public void drawDemoMap2(SpriteBatch batcher,float runTime)
	{
		for(int i=0;i<environments.size();i++)
		{
			Environment environment = environments.get(i);
			for(int j=0;j<environment.getMap().size();j++)
			{
				Coordinate coor = environment.getMap().get(j);
				float width = DimensionsMap.getWidth(coor.getObjectType());
				float height = DimensionsMap.getHeight(coor.getObjectType());
				
				if(coor.getObjectType()==ObjectType.DEMOMAP2)
				{
					batcher.draw(demoMap2,coor.getX(),coor.getY(),width, height);
					batcher.draw(demoMap2House,coor.getX()+44,coor.getY()+72,45, 57);
				}
			}
		}
	}
	/**
	 * Draws the low layer that players walk over: shadows shifted down by a sixth of their height,
	 * stone paths below the houses, mud patches, then visible bones and gems.
	 */
	public void drawEnvironmentShadowsAndTokens(SpriteBatch batcher,float runTime) 
	{
		for(int i=0;i<environments.size();i++)
		{
			Environment environment = environments.get(i);
			for(int j=0;j<environment.getMap().size();j++)
			{
				Coordinate coor = environment.getMap().get(j);
				float width = DimensionsMap.getWidth(coor.getObjectType());
				float height = DimensionsMap.getHeight(coor.getObjectType());
				switch(coor.getObjectType())
				{
				case HOUSE1:batcher.draw(stonePath, coor.getX() + width/2 - 8, coor.getY() + height - 6, width/4,3*height/4 -2);
							batcher.draw(house1Shadow,coor.getX(),height/6 + coor.getY(), width, height);
							break;
				case HOUSE2:batcher.draw(stonePath, coor.getX() + width/2 - 8, coor.getY() + height - 6, width/4,3*height/4  - 2);
							batcher.draw(house2Shadow,coor.getX(),height/6 + coor.getY(), width, height);
							break;
				case HOUSE3:batcher.draw(stonePath, coor.getX() + width/2 - 8, coor.getY() + height - 6, width/4,3*height/4 - 2);
							batcher.draw(house3Shadow,coor.getX(),height/6 + coor.getY(), width, height);
							break;				
				case TREE1: batcher.draw(tree1Shadow,coor.getX(),height/6 + coor.getY(), width, height);
							break;
				case TREE2: batcher.draw(tree2Shadow,coor.getX(),2 + (height/6 + coor.getY()), width, height);
							break;
				case WHEELBARROW:batcher.draw(wheelBarrowShadow,width/6 + coor.getX(),height/6 + coor.getY(), width, height);
								 break;
				case WHEELBARROW2:batcher.draw(wheelBarrow2Shadow,coor.getX(),coor.getY() + height/6-2, width, height);
								  break;
				case MUDPATCH1: batcher.draw(mudPatch1, coor.getX(), coor.getY(), width, height);
								break;
				case MUDPATCH2: batcher.draw(mudPatch2, coor.getX(), coor.getY(), width, height);
								break;
				case LOG:  		batcher.draw(logShadow, 1+coor.getX(), coor.getY() + height/6-2, width, height);
								break;
				case TREE3: 	batcher.draw(tree3Shadow,coor.getX(),height/6 + coor.getY(), width, height);
								break;							
				case HOUSE4:batcher.draw(stonePath, coor.getX() + width/2 - 8, coor.getY() + height - 6, width/4,3*height/4  - 2);
							batcher.draw(house4Shadow,coor.getX(),height/6 + coor.getY(), width, height);
							break;
				
				default:
				}
					
			}
			
			for(int k=0;k<environment.getTokens().size();k++)
			{
				if(environment.getTokens().get(k).getVisible())
				{
					Rectangle bound = environment.getTokens().get(k).getBound();
					
					// Adding k to runTime shifts each token's animation phase, so tokens in one
					// environment do not animate in step.
					if(environment.getTokens().get(k).getType().equals("bone"))
					{
						batcher.draw(boneAnimation.getKeyFrame(k+runTime), bound.getX(),bound.getY(), bound.getWidth(), bound.getHeight(), bound.getWidth(), bound.getHeight(), 1, 1, 0);
						batcher.draw(boneShadowAnimation.getKeyFrame(k+runTime), bound.getX() + bound.width/6,bound.getY() + bound.height/6 + 2, bound.getWidth(), bound.getHeight(), bound.getWidth(), bound.getHeight(), 1, 1, 0);
						
					}
					else
						if(environment.getTokens().get(k).getType().equals("gem"))
						batcher.draw(gemAnimation.getKeyFrame(k+runTime), bound.getX() + bound.getWidth(), bound.getY() + bound.getHeight(), bound.getWidth(), bound.getHeight(), bound.getWidth(), bound.getHeight(), 2, 2, 0);
				}
			}
		}
	}
	
	/**
	 * Draws the upper layer after both players, so players pass beneath houses, trees, rocks, logs
	 * and barrows; mud patches are drawn only in the lower layer.
	 */
	public void drawEnvironment(SpriteBatch batcher)
	{
		for(int i=0;i<environments.size();i++)
		{
			Environment environment = environments.get(i);
			for(int j=0;j<environment.getMap().size();j++)
			{
				Coordinate coor = environment.getMap().get(j);
				float width = DimensionsMap.getWidth(coor.getObjectType());
				float height = DimensionsMap.getHeight(coor.getObjectType());
				switch(coor.getObjectType())
				{
				case HOUSE1:batcher.draw(house1, coor.getX(),coor.getY(), width, height);
							break;
				case HOUSE2: batcher.draw(house2, coor.getX(),coor.getY(), width, height);
						break;
				case HOUSE3: batcher.draw(house3, coor.getX(),coor.getY(), width, height);
						break;
				case ROCKS2: batcher.draw(rocks2, coor.getX(),coor.getY(), width, height);
						break;			
				case TREE1: batcher.draw(tree1, coor.getX(),coor.getY(), width, height);
						break;
				case TREE2: batcher.draw(tree2, coor.getX(),coor.getY(), width, height);
								break;
				case ROCKS1: batcher.draw(rocks1, coor.getX(), coor.getY(), width, height);
								break;
				case WHEELBARROW: batcher.draw(wheelBarrow,coor.getX(),coor.getY(), width, height);
								  break;
				case WHEELBARROW2: batcher.draw(wheelBarrow2,coor.getX(),coor.getY(), width, height);
					  			   break;
				case LOG:  		batcher.draw(log,coor.getX(), coor.getY(),width,height);
								break;
				case TREE3: 	batcher.draw(tree3, coor.getX(),coor.getY(), width, height);
								break;							
				case HOUSE4: 	batcher.draw(house4, coor.getX(),coor.getY(), width, height);
								break;
				case ROCKS3:	batcher.draw(rocks3, coor.getX(),coor.getY(), width, height);
								break;
					
				
				default:
				}
					
			}
		}
	}
	
	public void drawCow(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> cow = cowLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			cow = cowRight;
		
		// A stopped cow shows the still frame at time 1 instead of walking in place.
		if(scrollObject.getVelocityX()==0)
			batcher.draw(cow.getKeyFrame(1f), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f, 0);
		else
			batcher.draw(cow.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f, 0);
			
	}
	
	public void drawRickshaw(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> rick = rickLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			rick = rickRight;
		
		batcher.draw(rick.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);
	}
		
	public void drawAutoAnimation(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> auto = autoLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			auto = autoRight;
		
		batcher.draw(auto.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);
	}
	
	public void drawCarAnimation(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> auto = carAnimationLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			auto = carAnimationRight;
		
		batcher.draw(auto.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);
	}
		
	public void drawTrolley(SpriteBatch bathcer,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> trolley = trolleyLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			trolley = trolleyRight;
		
		// A stopped trolley shows its frame at time 2.
		if(scrollObject.getVelocityX()==0)	
			batcher.draw(trolley.getKeyFrame(2f), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);
		else
			batcher.draw(trolley.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);

	}
	
	public void drawScooter(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> rick = scooterLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			rick = scooterRight;
			
		batcher.draw(rick.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);

	}
	
	public void drawScooterAlt(SpriteBatch batcher,Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> scooter = scooterLeftAlt;
		if(scrollObject.getDirection()==Direction.RIGHT)
			scooter = scooterRightAlt;
			
		batcher.draw(scooter.getKeyFrame(runTime), scrollObject.getX(), scrollObject.getY(), scrollObject.getWidth()/2.0f, scrollObject.getHeight()/2.0f, scrollObject.getWidth(), scrollObject.getHeight(), 1f, 1f,0);

	}
	
	public void drawCart(SpriteBatch batcher, Scrollable scrollObject,float runTime)
	{
		Animation<TextureRegion> cart = cartLeft;
		if(scrollObject.getDirection()==Direction.RIGHT)
			cart = cartRight;
		
		// A stopped cart shows its frame at time 1; carts are drawn without an origin or rotation.
		if(scrollObject.getVelocityX()==0)
			batcher.draw(cart.getKeyFrame(1f),scrollObject.getX(), scrollObject.getY(),scrollObject.getWidth(),scrollObject.getHeight());
		else
			batcher.draw(cart.getKeyFrame(runTime),scrollObject.getX(), scrollObject.getY(),scrollObject.getWidth(),scrollObject.getHeight());
	}
	
	/**
	 * Picks shadow offsets and scale from the facing direction, then draws either the flying
	 * animation or the shadow and then the dog. A run time of exactly 1, as in every frozen state,
	 * zeroes the offsets so the shadow sits under the dog.
	 */
	public void drawPlayer(SpriteBatch batcher,Player player,float runTime,Animation<TextureRegion> animation)
	{
		switch(player.getDir())
		{
		case 'd': shadowScale=0.7f;yOff=3;xOff=1;break;
		
		case 'l': shadowScale=0.6f;yOff=2;xOff=-1;break;
		
		// Facing right, the shadow drops by a quarter of the player's height less 2.
		case 'r': xOff=1;yOff=player.getHeight()/4 - 2;shadowScale=0.6f;break;
		
		case 'u': xOff=2;yOff=0;shadowScale=0.6f;break;
		}
		
		if(runTime==1)
		{
			xOff=0;yOff=0;
		}
		
		// While flying, the fan animation is stretched 1.7 by 1.3 and its shadow is pushed 8 units
		// down and right.
		if(player.getForwardPower())
		{
			batcher.draw(dogFanAnimation.getKeyFrame(runTime), player.getX(), player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 1.7f, 1.3f, player.getRotation());
			batcher.draw(dogFanShadowAnimation.getKeyFrame(runTime), 8+player.getX(), 8+player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 1.2f, 1.3f, player.getRotation());
		}
		else
		{
		if(player.isMoving())
		{
			// The flipped shadow is used for a left-facing dog only when time is not frozen.
			if(player.getDir()=='l' && runTime!=1)
				batcher.draw(playerShadowAnimationFlipped.getKeyFrame(runTime),xOff+player.getX(), yOff+player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), shadowScale, shadowScale, player.getRotation());
			else
				batcher.draw(playerShadowAnimation.getKeyFrame(runTime),xOff+player.getX(), yOff+player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), shadowScale, shadowScale, player.getRotation());
			
			
			
			batcher.draw(animation.getKeyFrame(runTime), player.getX(), player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 0.6f, 0.95f, player.getRotation());
			
			
		}
		else
		{
			// A standing dog picks the flipped shadow by rotation instead, using -90 as the
			// left-facing angle.
			if(player.getRotation()==-90)
				batcher.draw(playerShadowAnimationFlipped.getKeyFrame(1f),xOff+player.getX(), yOff+player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), shadowScale, shadowScale, player.getRotation());
			else
				batcher.draw(playerShadowAnimation.getKeyFrame(1f),xOff+player.getX(), yOff+player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), shadowScale, shadowScale, player.getRotation());
			
			
			
			batcher.draw(animation.getKeyFrame(1f), player.getX(), player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 0.6f, 0.95f, player.getRotation());
			
			
			
		}
		}	
	}
	
	/**
	 * The AI's shadow is drawn after its sprite, so it lies over the sprite at half size with
	 * small offsets.
	 */
	public void drawAiPlayer(SpriteBatch batcher,Player player,float runTime,Animation<TextureRegion> animation)
	{
		if(player.isMoving())
		{	
			batcher.draw(animation.getKeyFrame(runTime), player.getX(), player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 1f, 1f, player.getRotation());
			batcher.draw(aiShadow, 3 + player.getX(), 2 + player.getY(), 2 + player.getWidth()/2, 5 +player.getHeight()/2);
		}
		else
		{
			batcher.draw(animation.getKeyFrame(1f), player.getX(), player.getY(), player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 1f, 1f, player.getRotation());
			batcher.draw(aiShadow, 3 + player.getX(), 2 + player.getY(), 2 + player.getWidth()/2, 5 +player.getHeight()/2);
		}
	}
	
	/**
	 * Outlines traffic boxes, environment boxes, player and AI circles, AI sample points with
	 * their index numbers, devil circles and a 5-unit-wide strip of the world's minimum distance
	 * below the player, for the bounds toggle.
	 */
	public void drawBounds(ShapeRenderer shaper)
	{
		for(int j=0;j<lanes.size();j++)
		{
			ArrayList<Scrollable> scrollObjects = lanes.get(j).getScrollObjects(); 
			
			for(int i=0;i<scrollObjects.size();i++)
			{
				for(int u=0;u<scrollObjects.get(i).getBound().size();u++)
				{
					shaper.rect(scrollObjects.get(i).getBound().get(u).x, scrollObjects.get(i).getBound().get(u).y, scrollObjects.get(i).getBound().get(u).width, scrollObjects.get(i).getBound().get(u).height);
				}
			}
		}
		
		
		for(int j=0;j<environments.size();j++)
		{
			for(int i=0;i<environments.get(j).getBounds().size();i++)
			{
				Rectangle rect = environments.get(j).getBounds().get(i);
				shaper.rect(rect.x, rect.y,rect.width, rect.height);
			}
			
			Rectangle rect = environments.get(j).getEnvBound();
			shaper.rect(rect.x, rect.y,rect.width, rect.height);

		}


		shaper.circle(player.getBound().x, player.getBound().y, player.getBound().radius);
		shaper.circle(player.getBigBound().x, player.getBigBound().y, player.getBigBound().radius);
		shaper.circle(player.getProximity().x, player.getProximity().y, player.getProximity().radius);
		
		shaper.circle(AI.getBound().x, AI.getBound().y, AI.getBound().radius);
		shaper.circle(AI.getPlayerCollisionBound().x, AI.getPlayerCollisionBound().y, AI.getPlayerCollisionBound().radius);
		// Any exception while walking the sample points is caught and the rest of the points are
		// skipped.
		try
		{
			for(int j=0;j<AI.getSamplePoints().size();j++)
			{
				shaper.circle(AI.getSamplePoints().get(j).getX(), AI.getSamplePoints().get(j).getY(), 1);
				bubbleFont.draw(batcher, ""+j, AI.getSamplePoints().get(j).getX(), AI.getSamplePoints().get(j).getY());
			}
		}
		catch(Exception e)
		{
			//could be index not found
		}
		
		for(int j=0;j<AI.getCentres().size();j++)
		{
			shaper.circle(AI.getCentres().get(j).getX(),AI.getCentres().get(j).getY(), 1);			
		}
		
		for(int i=0;i<world.getEnvironment().size();i++)
		{
			Circle devil = world.getEnvironment().get(i).getDevilBound();
			shaper.circle(devil.x, devil.y, devil.radius);
		}
		shaper.rect(player.getX(), player.getY(), 5, world.getMinDistance());

	}
	
	/**
	 * Turns each visible devil to face its direction and draws it 1.5 by 2.5 radii, scaled by 1.5
	 * about an origin of (radius, radius). rotation is declared outside the loop, so an unmatched
	 * direction keeps the angle of the previous devil.
	 */
	public void drawDevilAnimation(SpriteBatch batcher,float runTime)
	{
		float rotation=0f;
	
		for(int i=0;i<world.getEnvironment().size();i++)
		{
			Environment environment = world.getEnvironment().get(i);
			Circle devil=environment.getDevilBound();
			
			float devilX=environment.getDevilX();
			float devilY=environment.getDevilY();
			
			if(environment.getDevilVisible())
			{
				switch(environment.getDevilDirection())
				{
				case 'l': rotation = -90f; break;
				case 'r': rotation = 90f; break;
				case 'u': rotation = 0f; break;
				case 'd': rotation = 180f;break;
				}
				
				if(environment.getIsDevilStuck())
				{
					// A stuck devil shows the still frame at time 1.
					batcher.draw(bullDogUpAnimation.getKeyFrame(1f), devilX, devilY, devil.radius,devil.radius, 1.5f*devil.radius, 2.5f*devil.radius, 1.5f, 1.5f, rotation);
				}
				else
				{
					batcher.draw(bullDogUpAnimation.getKeyFrame(runTime), devilX, devilY, devil.radius,devil.radius, 1.5f*devil.radius, 2.5f*devil.radius, 1.5f, 1.5f, rotation);
				}	
			}
		}
	}
	
	/**
	 * Draws one arrow per control region, rotated by index: 0 up at 0 degrees, 1 down at -180, 2
	 * left at -90, 3 right at 90. In dimmed mode the arrows are at half alpha except the one
	 * matching the player's direction, which returns to full.
	 */
	public void drawControlRegionButtons(SpriteBatch batcher,boolean isTransparent)
	{
		for(int i=0;i<controlRegions.size();i++)
		{
			Rectangle r = controlRegions.get(i);
			if(isTransparent)
			{
				makeTransparent(batcher,0.5f);
			}
			else
				makeTransparent(batcher,isTransparent);
			switch(i)
			{
			case 0: if(player.getDir()=='u')
						makeTransparent(batcher, false);
					batcher.draw(arrow, r.x,r.y,r.width/2,r.height/2 ,r.width, r.height, 1, 1, 0);
					break;
			case 1: if(player.getDir()=='d')
						makeTransparent(batcher, false);
					batcher.draw(arrow, r.x,r.y,r.width/2,r.height/2 ,r.width, r.height, 1, 1, -180);
					break;
			case 2: if(player.getDir()=='l')
						makeTransparent(batcher, false);
					batcher.draw(arrow, r.x,r.y,r.width/2,r.height/2 ,r.width, r.height, 1, 1, -90);
					break;
			case 3: if(player.getDir()=='r')
						makeTransparent(batcher, false);
					batcher.draw(arrow, r.x,r.y,r.width/2,r.height/2 ,r.width, r.height, 1, 1, 90);
					break;
			}
		}
	}

	/**
	 * Moves with the lanes plus 30 units per second of its own. With height 200 and no scrolling,
	 * the band travels from -200 to 200 in about 13.3 s, then resets and switches the cloud status
	 * off.
	 */
	public void drawLevelUpClouds(SpriteBatch batcher,float delta)
	{
		cloudY+=lanes.get(0).getYTranslation();
		cloudY+=30*delta;
		
		if(cloudY>=height)
		{
			cloudY = -height;
			world.setCloudStatus(false);
		}
		
		batcher.draw(levelUpCloud, 0, cloudY, 20+width, 26+height);
	}
	
	/**
	 * Scenery drifts down with the lanes and is never drawn again once it passes the bottom, since
	 * nothing here resets sceneryY.
	 */
	public void drawScenery(SpriteBatch batcher)
	{
		
		sceneryY=lanes.get(0).getYTranslation()+sceneryY;
		
		if(sceneryY>height)
			return;
		
		batcher.draw(scenery, 0, 65 + sceneryY, width, 20+height/2);
		
	}
	
	/**
	 * Draws the active attack power at its bound's centre less 3, sized radius by radius.
	 */
	public void drawPowers(SpriteBatch batch, float runTime)
	{
		if(world.getAttackPower().getActive())
		{
			Circle poopBound = world.getAttackPower().getBound();
			batch.draw(poopAnimation.getKeyFrame(runTime), poopBound.x-3, poopBound.y-3, poopBound.radius,poopBound.radius);
		}
	}

	/**
	 * Draws the normal HUD or the sliding alternate message, then the shared overlays: Facebook
	 * rank, the ready/go countdown, and one per-state overlay picked from the game state.
	 */
	public void drawInformation(SpriteBatch batcher,float delta,float runTime)
	{
		if(!showAlternateMessage)
		{

			
			batcher.draw(ballScore, 2,2, 28,10);
			bubbleFont.draw(batcher,""+world.getGemCount(),18,6);
			batcher.draw(bones, 2f, 13f, 28f, 12f);
			bubbleFont.draw(batcher,""+world.getBoneCount(),17,17);
			batcher.draw(scoreHud, 45, 5, 44, 21);
			bubbleFont.draw(batcher,""+world.getScore(),62,18);

			drawHintsAndPauseOption(batcher,shaper);
			// Banners play on their own timers rather than on runTime, so they always start from
			// the first frame.
			if(bonusStatus)
			{
				batcher.draw(bonusAnimationAtlas.getKeyFrame(bonusStateTime),46,20,47,21);
				
				bonusStateTime+=delta;
				if(bonusStateTime>=2)
				{
					bonusStatus=false;
					bonusStateTime=0;
				}
			}
			// The popup is always drawn; while AIPopupY rests at height + 10 it lies below the
			// screen.
			batcher.draw(aiConfusionAnimation.getKeyFrame(runTime),10,AIPopupY.getValue(),48,48);
			if(levelUpStatus)
			{
				batcher.draw(levelUpAnimation.getKeyFrame(levelUpStateTime), 2, 30,50,14);
				
				levelUpStateTime+=delta;
				if(levelUpStateTime>=3)
				{
					levelUpStatus=false;
					levelUpStateTime=0;
				}
				
			}
			
			// Outside RUNNING, drawPowerUps gets a delta of 0.
			if(world.getGameState()==GameState.RUNNING)
				drawPowerUps(batcher,delta);
			else
				drawPowerUps(batcher,0);
		}
		else
			if(!alternateHighscore)
			{
				// right-align the achievement text by padding it with spaces
				whiteSpaces="";
				// Pads to 29 characters: a 20-character name gets 9 leading spaces, and a name of
				// 29 or more gets none, because the loop then runs zero times.
				int stringLength=currentAchievement.length();
				int noOfSpaces=maximumStringSize-stringLength;
				for(int j=0;j<noOfSpaces;j++)
				{
					whiteSpaces+=" ";
				}
				
				
				batcher.draw(dropPanel,15,alternateMessageX.getValue(),40+width/2,28);
				montSemibold.getData().setScale(0.18f,-0.18f);
				montSemibold.setColor(Color.YELLOW);
				montSemibold.draw(batcher,whiteSpaces+currentAchievement,28,alternateMessageX.getValue()+17);
				montSemibold.setColor(Color.WHITE);
				// The achievement path leaves montSemibold at scale 0.23, -0.23.
				montSemibold.getData().setScale(0.23f, -0.23f);
			}
				else
				{
					batcher.draw(inGameHighScore, 40, alternateMessageX.getValue()-10, 10+width/3, width/4);
				}
		
		
		// Rank lines show only while RUNNING and only when the AI popup is hidden.
		if(world.getGameState()==GameState.RUNNING && AIPopupY.getValue()>height)
			drawFacebookScores();
		
		
		// Overlays below are drawn at full alpha whatever the frame's dimming.
		makeTransparent(batcher,false);
		
		
		if(world.getTwoSecondTimer()!=2)
		{	
			
			// A timer in [1, 2) becomes 2 and shows "ready", and one in [0, 1) becomes 1 and shows
			// "go"; any other value below or above these shows neither. Only a timer of exactly 2
			// lets the state overlays draw.
			int toDraw=(int)world.getTwoSecondTimer()+1;
			if(toDraw==2)
				batcher.draw(ready,46,height/2 - 6,50,12);
			if(toDraw==1)
				batcher.draw(go,54,2+height/2,25,12);
		}
		else
		{
			switch(world.getGameState())
			{
			case READY: batcher.draw(dogSelectButton, 2+world.getDogButton().x, 2+world.getDogButton().y, world.getDogButton().width-5, world.getDogButton().height-7);
						batcher.draw(gameStartButton, 2+world.getGameStartButton().x, 2+world.getGameStartButton().y, world.getGameStartButton().width-5, world.getGameStartButton().height-7);
						batcher.draw(readyBackButton,backButton.x,backButton.y,backButton.width,backButton.height);
						break;
			case GAMEOVER:float f=runTime+delta;
						  
						  if(world.isGameOverMenu())
						  {
							  drawGameOverMenu(shaper,batcher);
						  }
						  else
						  {
							  drawGameOver(batcher,shaper);
							  // gameOverGiftTweenOn becomes true only in the gift tween's
							  // completion callback.
							  if(!gameOverGiftTweenOn)
								  initGameOverGiftTween();
							  
						  }
						  
	
						  break;
			// The crash image depends on the collision type; its y follows yStart, which
			// initCrashTween drops in from above.
			case DEAD: if(world.getCollisionType()=="AI")
						batcher.draw(playerAi,30,30+yStart.getValue(),10+width/2,height/2-20);
					else
						if(world.getCollisionType()=="TRAFFIC")
								batcher.draw(playerCrash, 30,30+yStart.getValue(),10+width/2,height/2-20);
							else
								if(world.getCollisionType()=="DEVIL")
									batcher.draw(bulldogPlayer, 30,30+yStart.getValue(),10+width/2,height/2-20);
						break;
			case PAUSE:drawPauseMenu(batcher,shaper,runTime);
						break;
			case TUTORIAL:drawTutorial(batcher);
						break;
			case DOGMENU:drawDogMenu(batcher,shaper);
						break;
			default:
						break;
			}
		}
		
		
	
}
	
	/**
	 * Always draws the hint-enabled icon; hintDisable is not used here.
	 */
	public void drawHintsAndPauseOption(SpriteBatch batcher, ShapeRenderer shaper)
	{
		batcher.draw(hintEnable,hintsRect.x,hintsRect.y,15,15);
		batcher.draw(pauseButton,pauseRect.x,pauseRect.y,15,15);
	}
	
	/**
	 * On the first frame the bones cover a power's cost, and only after the ball-bones tutorial,
	 * it switches to TUTORIAL and stores the preference so each tutorial shows once. The attack
	 * check runs first; its switch to TUTORIAL makes the forward check's RUNNING test fail in that
	 * frame.
	 */
	public void drawPowerUps(SpriteBatch batcher,float delta)
	{
		if(world.getBoneCount()>=world.getAttackCost() || unlimitedPoo)
		{
			if(!PreferenceHandler.getPowerUpTutAttackPref() && world.getGameState()==GameState.RUNNING && PreferenceHandler.getBallBonesTutPref())
			{
				System.out.println("GameRenderer: powerUpAttack tutorial active");
				world.setGameState(GameState.TUTORIAL);
				PreferenceHandler.putPowerUpTutAttackPreference(true);
				world.setTutorialType("powerUpAttack");
			}
			// While the tutorial type stays powerUpAttack, this sets the attack-ready flag on
			// every running frame that can afford it.
			if(world.getGameState() == GameState.RUNNING && world.getTutorialType().equals("powerUpAttack"))
			{
				System.out.println("GameRenderer: performAction for attack power triggered");
				world.setPreparedForAttackAction(true);
			}
		}
		
		if(world.getBoneCount()>=world.getForwardCost())
		{
			if(!PreferenceHandler.getPowerUpTutForwardPref() && world.getGameState()==GameState.RUNNING && PreferenceHandler.getBallBonesTutPref())
			{
				System.out.println("GameRenderer: powerUpForward tutorial active");
				world.setGameState(GameState.TUTORIAL);
				PreferenceHandler.putPowerUpTutForwardPreference(true);
				world.setTutorialType("powerUpForward");
			}
			
			// The forward power moves straight into PERFORMACTION and sets the tutorial type to
			// the string "null", so this branch fires once.
			if(world.getGameState() == GameState.RUNNING && world.getTutorialType().equals("powerUpForward"))
			{
				System.out.println("GameRenderer: performAction for forward power triggered");
				world.setPerformActionType("powerUpForward");
				world.setGameState(GameState.PERFORMACTION);
				world.setTutorialType("null");
			}
		}
		
	}
	
	public void drawTopMenu(ShapeRenderer shaper)
	{
		for(int i=0;i<topMenu.size();i++)
		{
			shaper.rect(topMenu.get(i).x, topMenu.get(i).y, topMenu.get(i).width, topMenu.get(i).height);
		}
	}

	/**
	 * Covers the screen with the black panel, then draws the gem count, a collision image that
	 * slides with yGameOverMenu, the video-ad button on its own timer, and the life cost.
	 */
	public void drawGameOverMenu(ShapeRenderer shaper,SpriteBatch batcher)
	{
			batcher.draw(blackPanel,0, 0, width, height);
			batcher.draw(ballScore, 2,2, 28,10);
			bubbleFont.draw(batcher,""+world.getGemCount(),18,6);
			
			if(world.getCollisionType()=="AI")
				batcher.draw(playerAi, 31,yGameOverMenu.getValue()-42,width/2 + 7,height/4+35);
			else
				if(world.getCollisionType()=="TRAFFIC")
						batcher.draw(playerCrash, 31,yGameOverMenu.getValue()-42,width/2 + 7,height/4+35);
					else
						if(world.getCollisionType()=="DEVIL")
							batcher.draw(bulldogPlayer, 31,yGameOverMenu.getValue()-42,width/2 + 7,height/4+35);
			
			batcher.draw(videoAdButton.getKeyFrame(gameOverStateTimePlayEnd),40+width/2,height-26,22,22);
			gameOverStateTimePlayEnd+=globalDelta;
			
			
			
			montSemibold.setColor(Color.WHITE);
			montSemibold.getData().setScale(0.21f,-0.21f);
			
			montSemibold.draw(batcher, ""+world.getLifeCost(), 77, yGameOverMenu.getValue()+20.5f);
			// montSemibold is returned to scale 0.35, -0.18 after the life cost.
			montSemibold.getData().setScale(0.35f,-0.18f);
	}

	public float getBatcherAlpha(SpriteBatch batcher)
	{
		return batcher.getColor().a;
	}
	
	/**
	 * Alpha set here stays on the batch and on bubbleFont until changed, so callers restore it.
	 * montSemibold and comicsans are not touched.
	 */
	public void makeTransparent(SpriteBatch batcher,boolean isTransparent)
	{
		c = batcher.getColor();
		cf1 = bubbleFont.getColor();
		cf2 = bubbleFont.getColor();
		// true sets alpha to 0.15 and false sets it to 1; rgb is kept.
		if(isTransparent)
		{
			batcher.setColor(c.r, c.g, c.b, 0.15f);
			bubbleFont.setColor(cf1.r, cf1.g, cf1.b, 0.15f);
			bubbleFont.setColor(cf2.r, cf2.g, cf2.b, 0.15f);
		}
		else
		{
			batcher.setColor(c.r, c.g, c.b, 1f);
			bubbleFont.setColor(cf1.r, cf1.g, cf1.b, 1f);
			bubbleFont.setColor(cf2.r, cf2.g, cf2.b, 1f);
		}
	}

	/**
	 * Same as the boolean version but with any alpha; the blink and rain fades use it.
	 */
	public void makeTransparent(SpriteBatch batcher,float alpha)
	{
		c = batcher.getColor();
		cf1 = bubbleFont.getColor();
		cf2 = bubbleFont.getColor();
		
		batcher.setColor(c.r, c.g, c.b, alpha);
		bubbleFont.setColor(cf1.r, cf1.g, cf1.b, alpha);
		bubbleFont.setColor(cf2.r, cf2.g, cf2.b, alpha);
		
	}
	
	/**
	 * Takes rgb from color but keeps the font's current alpha, so a dimmed font stays dimmed.
	 */
	public void setFontColor(BitmapFont font,Color color)
	{
		c = font.getColor();
		font.setColor(color.r,color.g,color.b, c.a);
	}

	/**
	 * Plays the pop-up on accumulated time until key frame 5 is reached, then switches to the
	 * looping blink and prints the score. Each digit moves the score 2 units left: 1234 has 4
	 * digits, so x drops by 8.
	 */
	public void drawGameOver(SpriteBatch batcher,ShapeRenderer shaper)
	{
		if(!gameOverPopUpAnimationOver)
		{
			batcher.draw(gameOverAnimation.getKeyFrame(gameOverStateTimeGiftMenu), width/2-48, height/2-72, width-39 , height-74);
			if(gameOverAnimation.getKeyFrameIndex(gameOverStateTimeGiftMenu)==5)
				gameOverPopUpAnimationOver=true;
		}
			
		else
		{
			if(!gameOverDogBlinkTweenInitialised)
				initGameOverDogBlinkTween();

			batcher.draw(gameOverDogBlink.getKeyFrame(gameOverDogBlinkKeyFrame.getValue()), width/2-48, height/2-72, width-39 , height-74);
			bubbleFont.setColor(Color.YELLOW);
			bubbleFont.draw(batcher, ""+world.getScore(), width/4 + 36 - getDigitCounts(world.getScore())*2, height/4+52);
			bubbleFont.setColor(Color.WHITE);
		}
		gameOverStateTimeGiftMenu+=globalDelta;
	}
	
	public int getDigitCounts(int number)
	{
		// 1234 gives (int) 3.09 + 1 = 4. Zero is special-cased to 1; a negative number gives log10
		// NaN, which casts to 0, so it also returns 1.
		return number == 0 ? 1 : (int) Math.log10(number)+1;
	}
	
	
	/**
	 * xStart is recomputed here each frame so getPauseMenuBounds matches what was drawn. The
	 * panel's key frame comes from pauseKeyframe and the resume button's box from its pulsing
	 * Values.
	 */
	public void drawPauseMenu(SpriteBatch batcher, ShapeRenderer shaper,float runTime)
	{	
		makeTransparent(batcher,false);
		xStart = width/16+10;
		
		batcher.draw(pauseBGAnimation.getKeyFrame(pauseKeyframe.getValue()), xStart, yStart.getValue(),0,0,100,150,1,1,0);

		batcher.draw(resumeButton, xStart+resumeX.getValue() - 22, yStart.getValue()+resumeY.getValue()-1, resumeW.getValue(), resumeH.getValue());
		bubbleFont.getData().setScale(0.3f,-0.3f);
		bubbleFont.draw(batcher, ""+world.getHighScore(), xStart + 40, yStart.getValue() + 83);
		bubbleFont.getData().setScale(0.23f,-0.23f);
		makeTransparent(batcher,1f);
		batcher.draw(restartButton, 43 + xStart , 111+yStart.getValue(), 15, 15);
		if(PreferenceHandler.getSoundPref())
			batcher.draw(soundOnIcon, 69 + xStart , 111+yStart.getValue(), 15, 15);
		else
			batcher.draw(soundOffIcon, 69 + xStart , 111+yStart.getValue(), 15, 15);
		batcher.draw(exitButton, 78 + xStart , 138+yStart.getValue(), 18, 8);

	}
	
	/**
	 * Builds a fresh list on every call, in the order sound, restart, exit, resume. The fourth box
	 * sits where the resume button rests: xStart + 40 - 22 is about xStart + 18, at yStart + 111.
	 * Callers depend on this index order.
	 */
	public ArrayList<Rectangle> getPauseMenuBounds()
	{
		ArrayList<Rectangle> menuBounds = new ArrayList<Rectangle>(); 
		menuBounds.add(new Rectangle(xStart+69,yStart.getValue()+111,15,15)); //sound
		menuBounds.add(new Rectangle(xStart+43,yStart.getValue()+111,15,15)); //restart
		menuBounds.add(new Rectangle(xStart+78,yStart.getValue()+138,20,11)); //exit
		menuBounds.add(new Rectangle(xStart+20,yStart.getValue()+111,15,15));
		
		System.out.println("GameRenderer: size of menu bounds list is "+menuBounds.size());
		return menuBounds;
		
	}
	
	
	/**
	 * Picks the full-screen tutorial animation by type string; an unknown type draws nothing.
	 */
	public void drawTutorial(SpriteBatch batcher)
	{
		if(world.getTutorialType().equals("control"))
			batcher.draw(controlTutorialAnimation.getKeyFrame(globalRunTime),0,0,width/2,height/2,width,height,1,1,0);
		else
			if(world.getTutorialType().equals("powerUpAttack"))
				batcher.draw(powerUpTutorialPoopAnimation.getKeyFrame(globalRunTime),0,0,width/2,height/2,width,height,1,1,0);
			else
				if(world.getTutorialType().equals("powerUpForward"))
					batcher.draw(powerUpTutorialHelicopterAnimation.getKeyFrame(globalRunTime),0,0,width/2,height/2,width,height,1,1,0);
				else
					if(world.getTutorialType().equals("ballBones"))
						batcher.draw(ballBonesTutorialAnimation.getKeyFrame(globalRunTime),0,0,width/2,height/2,width,height,1,1,0);
	}

	/**
	 * Two 25 by 25 hit boxes along the bottom edge.
	 */
	public void makeTopMenu()
	{
		topMenu = new ArrayList<Rectangle>();
		topMenu.add(new Rectangle(30,height-25,25,25));
		topMenu.add(new Rectangle(70,height-25,25,25));
		
	}
	
	/**
	 * Three hit boxes; the third, 40 by 40 at width/2 + 36, covers the video-ad button drawn at
	 * width/2 + 40.
	 */
	public void makeGameOverMenu()
	{
		gameOverMenu = new ArrayList<Rectangle>();
		gameOverMenu.add(new Rectangle(44,height/2+6,16,16));
		gameOverMenu.add(new Rectangle(77,height/2+6,16,16));
		gameOverMenu.add(new Rectangle(width/2+36,height-24,40,40));

	}
	
	public ArrayList<Rectangle> getTopMenu()
	{
		return topMenu;
	}
		
	public ArrayList<Rectangle> getGameOverMenu()
	{
		return gameOverMenu;
	}
	
	/**
	 * Drops yStart from half a screen above to height/8 over 2 s on the pause manager, which keeps
	 * running in the DEAD state.
	 */
	public void initCrashTween()
	{
		yStart.setValue(0-(height/2));
		
		Tween.to(yStart,1,2).target(height/8).ease(TweenEquations.easeOutElastic).start(tweenManagerPause);
	}
	
	/**
	 * Shows the dog at the world's current position: unlocked dogs get a go button, and locked
	 * ones get a price plus a buy button only when gems cover the cost. Below this come a five-bar
	 * speed meter and the dog's walk animation.
	 */
	public void drawDogMenu(SpriteBatch batcher, ShapeRenderer shaper)
	{
		batcher.draw(keyHud, 10,height/3 - 20, width-20,height/2);
		DogType currentDog = world.getDogType().get(world.getCurrentDogPosition());
		if(currentDog.getPurchased())
		{
			batcher.draw(unlockedHud, 38, height/3 - 10, 60,70);
			batcher.draw(goButton,52,152,30,12);
		}
		else
		{
				batcher.draw(lockedHud, 38, height/3 - 10, 60,70);
				
				batcher.draw(ballHudDogMenu, 33,31 + (height/2),35,13);
				
				comicsans.setColor(Color.YELLOW);
				comicsans.getData().setScale(0.24f, -0.15f);
				// The price is placed relative to the third rectangle of the world's dog-type
				// menu.
				comicsans.draw(batcher,  " X "+currentDog.getDogCost(), dogTypeMenu.get(2).x - 8, dogTypeMenu.get(2).y -11);
				
				comicsans.getData().setScale(0.35f, -0.18f);
				comicsans.setColor(Color.WHITE);
				
				if(world.getGemCount()>=currentDog.getDogCost())
				{
					batcher.draw(buyButton,52,152,30,12);
				}
			}
		
		
		float speedHudX;
		if(currentDog.getPurchased())
			
			speedHudX=49;
		else
			speedHudX=70;
		
		
		batcher.draw(speedHud, speedHudX, 31 + (height/2), 35,13);
		
		
		// With speedHudX 49 and speed 3, green bars fall at x 62, 66 and 70 and black bars at 74
		// and 78.
		for(int i=1;i<=currentDog.getSpeedUnit();i++)
		{
			batcher.draw(greenBar, 9 + speedHudX + 4 * i, (height/2) + 36, 4, 4); 
		}
		for(int i=currentDog.getSpeedUnit()+1;i<=5;i++)
		{
			batcher.draw(blackBar, 9 + speedHudX + 4 * i, (height/2) + 36, 4, 4); 
		}
		
		// Dog 0 is drawn 2 units lower than the others; a position outside 0 to 4 draws no dog.
		if(currentDog.getDogPosition()==0)
			batcher.draw(playerAnimationType00.getKeyFrame(globalRunTime), dogSelectX.getValue(),height/2 - 22,player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 0.9f, 1.35f, player.getRotation());
		else
		if(currentDog.getDogPosition()==1)
			batcher.draw(playerAnimationType01.getKeyFrame(globalRunTime), dogSelectX.getValue(),height/2 - 24,player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 0.9f, 1.35f, player.getRotation());
		else
		if(currentDog.getDogPosition()==2)
			batcher.draw(playerAnimationType02.getKeyFrame(globalRunTime), dogSelectX.getValue(),height/2 - 24,player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 0.9f, 1.35f, player.getRotation());
		else
		if(currentDog.getDogPosition()==3)
			batcher.draw(playerAnimationType03.getKeyFrame(globalRunTime), dogSelectX.getValue(),height/2 - 24,player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 0.9f, 1.35f, player.getRotation());
		else
		if(currentDog.getDogPosition()==4)
			batcher.draw(playerAnimationType04.getKeyFrame(globalRunTime), dogSelectX.getValue(),height/2 - 24,player.getWidth()/2.0f, player.getHeight()/2.0f, player.getWidth(), player.getHeight(), 0.9f, 1.35f, player.getRotation());
		
		bubbleFont.draw(batcher,currentDog.getDogName(),width/2 - 12, height/2 - 43);
		
	}
	
	/**
	 * Slides the pause panel from half a screen above to height/8 in 1.5 s and clears
	 * pauseTweenRunning when it completes.
	 */
	public void initPauseTween()
	{
		pauseTweenRunning=true;
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  pauseTweenRunning=false;
		    	  
		      }
		};
		 	
		yStart.setValue(0-(height/2));
		
		Tween.to(yStart, 1, 1.5f).target(height/8).ease(TweenEquations.easeOutElastic).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManagerPause);
	}
	
	/**
	 * Slides the panel from height/4 off the bottom in 0.3 s. On completion it returns the world
	 * to RUNNING and kills every pause-manager tween, which also ends the self-restarting resume
	 * and pause-background loops.
	 */
	public void initUnpauseTween()
	{
		yStart.setValue((height/4));
		pauseTweenRunning=true;
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  world.setGameState(GameState.RUNNING);
		    	  pauseTweenRunning=false;
		    	  tweenManagerPause.killAll();
		      }
		};
		
		
		Tween.to(yStart, 1, 0.3f).target(height).ease(TweenEquations.easeInOutQuad).start(tweenManagerPause).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE);



	}
	
	/**
	 * Grows fontScale to 0.3 and back once, 0.5 s each way, on the gameplay manager.
	 */
	public void initScoreIncreaseTween()
	{
		Tween.to(fontScale, 1, 0.5f).target(0.3f).ease(TweenEquations.easeInQuad).repeatYoyo(1, 0.0f).start(tweenManager);
		
		
	}
	
	/**
	 * Slides the message from -10 to 10 in 0.5 s, holds for duration, then slides back; completion
	 * hides it. An achievement takes 0.5 + 5 + 0.5 = 6 s.
	 */
	public void initAlternateMessageTween(String[] altMsg,float duration)
	{
		this.altMsg=altMsg;
		showAlternateMessage=true;
		alternateMessageX.setValue(-10);
		
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  showAlternateMessage = false;
		      }
		};
		
		Tween.to(alternateMessageX, 1, 0.5f).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).target(10).ease(TweenEquations.easeOutElastic).repeatYoyo(1, duration).start(tweenManager);
	}

	
	/**
	 * Pulses the resume button 1 unit right and down while it shrinks from 15 to 13 and back, over
	 * 1.6 s. Only the x tween carries the callback, which restarts all four with fresh Values,
	 * looping until the pause tweens are killed.
	 */
	public void initResumeBlinkTween()
	{
		resumeX = new Value(40);
		resumeY = new Value(112);
		resumeW = new Value(15);
		resumeH = new Value(15);
		
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  initResumeBlinkTween();
		      }
		};
		
		Tween.to(resumeX, 1, 0.8f).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).target(41).ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f).start(tweenManagerPause);
		Tween.to(resumeY, 1, 0.8f).target(113).ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f).start(tweenManagerPause);
		Tween.to(resumeW, 1, 0.8f).target(13).ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f).start(tweenManagerPause);
		Tween.to(resumeH, 1, 0.8f).target(13).ease(TweenEquations.easeNone).repeatYoyo(1, 0.0f).start(tweenManagerPause);
	}
	
	
	public void initShitBlinkTween()
	{
		shitX = new Value(width-17);
		shitY = new Value(19);
		shitW = new Value(17);
		shitH = new Value(16);
		
		// Seven yoyo repeats make 8 legs of 0.3 s, so the slide to width - 28 lasts 2.4 s and ends
		// back at width - 17.
		Tween.to(shitX, 1, 0.3f).target(width-28).ease(TweenEquations.easeNone).repeatYoyo(7, 0.0f).start(tweenManagerPause);
	}
	
	public void initFanBlinkTween()
	{
		fanX = new Value(width-17);
		fanY = new Value(2);
		fanW = new Value(17);
		fanH = new Value(16);
		
		// Same 2.4 s, 8-leg slide as the other power icon.
		Tween.to(fanX, 1, 0.3f).target(width-28).ease(TweenEquations.easeNone).repeatYoyo(7, 0.0f).start(tweenManagerPause);
	}
	
	/**
	 * Runs the pause background's key-frame time from 1 down to 0.4 in 2 s and starts over from 1
	 * on completion, looping until killed.
	 */
	public void initPauseAnimationTween()
	{
		
		pauseKeyframe.setValue(1f);
		
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		 	
		    	  initPauseAnimationTween();
		    	  
		      }
		};
		
		Tween.to(pauseKeyframe, 1, 2f).target(0.4f).ease(TweenEquations.easeNone).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManagerPause);
	}
	
	/**
	 * Same looping key-frame run for the game-over dog; the flag stops drawGameOver from starting
	 * it again.
	 */
	public void initGameOverDogBlinkTween()
	{
		gameOverDogBlinkTweenInitialised=true;
		gameOverDogBlinkKeyFrame.setValue(1f);
		
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  
		    	  initGameOverDogBlinkTween();
		    	  
		      }
		};
		
		Tween.to(gameOverDogBlinkKeyFrame, 1, 2f).target(0.4f).ease(TweenEquations.easeNone).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManagerPause);
	}
	public void initLifeIconTween()
	{
		// Three repeats give 4 legs of 0.5 s: 8 to 12 and back twice, ending at 8.
		Tween.to(lifeIconSize, 1, 0.5f).target(12).ease(TweenEquations.easeInCubic).repeatYoyo(3, 0.0f).start(tweenManager);
	}
	
	/**
	 * A new Value replaces the old one, so an earlier blink keeps running on an object no longer
	 * drawn. There are 16 legs of RESPAWNTIME/14, so the blink lasts 16/14 of the respawn time. A
	 * 2 s respawn gives about 2.29 s, and alpha ends at 1.
	 */
	public void initPlayerBlinkTween()
	{
		alphaPlayer=new Value(1);
		
		float time=GameWorld.RESPAWNTIME;
		Tween.to(alphaPlayer, 1, time/14).target(0).ease(TweenEquations.easeNone).repeatYoyo(15, 0.0f).start(tweenManager);
	}
	
	/**
	 * Same 16 legs of RESPAWNTIME/14 as the player blink, but with a quadratic ease, and it also
	 * replaces its Value.
	 */
	public void initAIBlinkTween()
	{
		alphaAI=new Value(1);
		
		float time=GameWorld.RESPAWNTIME;
		Tween.to(alphaAI, 1, time/14).target(0).ease(TweenEquations.easeInQuad).repeatYoyo(15, 0.0f).start(tweenManager);
	}
	
	/**
	 * Starts the preview dog at width - 50 and moves it to width/2 - 9 in 0.25 s; with a width of
	 * 136 that runs from 86 to 59.
	 */
	public void initDogEnterFromRightTween()
	{
		dogSelectX.setValue(width-50);
		Tween.to(dogSelectX, 1, 0.25f).target(width/2 - 9).ease(TweenEquations.easeInQuad).start(tweenManagerPause);
	}
	
	/**
	 * Starts at width - 105, left of the rest point, so with a width of 136 it runs from 31 to 59.
	 */
	public void initDogEnterFromLeftTween()
	{
		dogSelectX.setValue(width-105);
		Tween.to(dogSelectX, 1, 0.25f).target(width/2 - 9).ease(TweenEquations.easeInQuad).start(tweenManagerPause);
		
	}
	
	/**
	 * Raises the popup to height - 48 over 1 s, holds 3 s and lowers it over 1 s. The callback
	 * puts it back at the resting height + 10 even if the tween started from elsewhere.
	 */
	public void initAIPopupTween()
	{
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  AIPopupY.setValue(height+10);
		      }
		};
		
		float position=height-48;
		Tween.to(AIPopupY, 1, 1).target(position).ease(TweenEquations.easeInQuad).repeatYoyo(1, 3).start(tweenManager).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE);

	}
	
	/**
	 * Drops the game-over menu content from -40 to 85 in 2 s with an elastic ease.
	 */
	public void initGameOverMenuTween()
	{
		yGameOverMenu.setValue(-40);
		Tween.to(yGameOverMenu,1,2).target(85).ease(TweenEquations.easeOutElastic).start(tweenManagerPause);
	}
	
	
	public TweenManager getTweenManagerPause() {
		return tweenManagerPause;
	}

	public TweenManager getTweenManager()
	{
		return tweenManager;
	}
	
	public TweenManager getTweenManagerGameOver()
	{
		return tweenManagerGameOver;
	}
	
	public void toggleBounds()
	{
		if(showBounds)
			showBounds=false;
		else
			showBounds=true;
	}
	
	public boolean getLevelUpStatus()
	{
		return levelUpStatus;
	}
	
	/**
	 * Setting true starts the level-up banner, which drawInformation clears after 3 s.
	 */
	public void setLevelUpStatus(boolean status)
	{
		levelUpStatus = status;
	}
	
	public boolean getBonusStatus()
	{
		return bonusStatus;
	}
	
	/**
	 * Setting true starts the bonus banner, cleared after 2 s.
	 */
	public void setBonusStatus(boolean status)
	{
		bonusStatus=status;
	}
	
	/**
	 * Creates a fresh alphaRain and fades it from 0 to 1 over 2 s; render reads it while rain is
	 * on.
	 */
	public void initRainAlphaOnTween()
	{
		alphaRain = new Value(0);
		Tween.to(alphaRain, 1, 2.0f).target(1).ease(TweenEquations.easeNone).start(tweenManager);
	}
	
	/**
	 * Fades rain from 1 to 0 over 2 s, then turns the world's rain status off, which stops render
	 * drawing rain.
	 */
	public void initRainAlphaOffTween()
	{
		alphaRain = new Value(1);
		
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  world.setRainStatus(false);
		      }
		};
		
		
		Tween.to(alphaRain, 1, 2.0f).target(0).ease(TweenEquations.easeNone).start(tweenManager).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE);
	}
	
	/**
	 * Moves gameOverY from -100 to height/2 in 3 s; completion sets gameOverGiftTweenOn, which
	 * drawInformation checks before starting this tween.
	 */
	public void initGameOverGiftTween()
	{
		TweenCallback cb = new TweenCallback() {
		      @Override
		      public void onEvent(int type, BaseTween<?> source) 
		      {
		    	  gameOverGiftTweenOn=true;
		      }
		};
		
		gameOverY.setValue(-100);
		Tween.to(gameOverY, 1, 3).target(height/2).ease(TweenEquations.easeOutElastic).start(tweenManagerPause).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE);
		
		
	}

}
