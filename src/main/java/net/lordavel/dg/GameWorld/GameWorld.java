/*
 * Runs one play session of a lane-crossing game: a player dog, a chasing AI dog, three scrolling
 * traffic lanes, two linked environment sections holding obstacles and tokens, a rain puddle and a
 * dropped attack power. Each frame the screen calls update, which plays sounds, moves the actors,
 * scrolls lanes and environments at the player's upward speed, turns collisions into lives, game
 * states and score, and raises difficulty each time the player passes the top lane. Touch input
 * arrives through onClick and the two release methods, which switch GameState and read or write
 * persisted preferences. Many tuning values are public statics that the constructor resets and
 * play changes. setRenderer must be called before update, setUpDogs or touch handling, since all
 * of them call the renderer.
 */
package net.lordavel.dg.GameWorld;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.GameObjects.AttackPower;
import net.lordavel.dg.GameObjects.Environment;
import net.lordavel.dg.GameObjects.Lane;
import net.lordavel.dg.GameObjects.ObjectType;
import net.lordavel.dg.GameObjects.Puddle;
import net.lordavel.dg.GameObjects.Scrollable;
import net.lordavel.dg.GameObjects.Token;
import net.lordavel.dg.Helpers.CollisionHandler;
import net.lordavel.dg.Helpers.Coordinate;
import net.lordavel.dg.Helpers.DogType;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Player.AIPlayer;
import net.lordavel.dg.Player.Player;
import net.lordavel.dg.Screens.GameScreen;
import net.lordavel.dg.Screens.MainMenuScreen;

public class GameWorld {

	/**
	 * Public static tuning values that other classes can read; each new GameWorld assigns them
	 * again, so they always hold the values of the most recently built world as changed by its
	 * play.
	 */
	public static float LANEHEIGHT;
	public static int PLAYERVELOCITY;
	public static float INTERLANEGAP;
	/**
	 * Static initialisers run once when the class loads, so width and height keep the screen size
	 * read at that moment for every later world.
	 */
	private static float width = GameScreen.getScreenWidth();
	private static float height = GameScreen.getScreenHeight();
	public static float STATICLANEHEIGHT;
	public static float PLAYERYSTART;
	public static int STOPPABLE_VELOCITY;
	public static int STOPTIME;
	public static float LANEGAP;
	public static float RESPAWNTIME;
	public static float BLOCKINPUT;
	/**
	 * runTime stamps for the input block shared by releaseAttackPower and releaseForwardPower; a
	 * release is tried only when more than BLOCKINPUT seconds have passed since the last accepted
	 * one.
	 */
	private float firstInput;
	private float secondInput;
	public static int AICATCHUPVELOCITY;
	public static float AIMINDISTANCE;
	/**
	 * A value of exactly 2 means no countdown. A start tap lowers it to 1.9, update then counts it
	 * down each frame, and on reaching 0 it sets RUNNING and returns to 2. While it is below 2,
	 * onClick ignores every tap except those in the dog menu.
	 */
	private float twoSecondTimer = 2;
	/**
	 * Counts attack-power hits on the AI during this world; update reads it for achievements at 2,
	 * 3 and 5 or more.
	 */
	private int AICollisionCount = 0;
	/**
	 * True while the pay-to-continue menu should be shown; the renderer can read it through
	 * isGameOverMenu.
	 */
	private boolean gameOverMenu = false;
	private DoggyGame game;
	public static float FORWARDPOWERTIME;
	/**
	 * Seconds the current forward power has lasted. It keeps growing past FORWARDPOWERTIME until
	 * checkPlayerReleaseSafety lets the player drop back, then returns to 0.
	 */
	private float forwardPowerTimer = 0;

	/**
	 * Only RUNNING advances the simulation in update; in every other state the lanes' y
	 * translation is held at 0.
	 */
	public enum GameState {
		READY, RUNNING, GAMEOVER, DEAD, RESTART, PAUSE, EXIT,TUTORIAL,PERFORMACTION,DOGMENU
	}

	private GameState gameState;

	private ArrayList<Lane> lanes;
	private ArrayList<Environment> environments;
	private Player player;
	/**
	 * Recomputed from distance, level, bonus and head start by scoring on each running frame
	 * rather than added to.
	 */
	private int score;
	private int lives;
	private boolean isJoystick;
	private boolean advancedMenu;
	private Environment environment1;
	private Environment environment2;
	private GameRenderer renderer;
	private SoundManager soundManager;
	private AIPlayer AI;
	private int AIScore;
	private int highScore;
	private int level;
	private boolean initialStart;
	private int headStartScore;
	/**
	 * 0 until the stored high score is first beaten, 1 for the frame it is beaten, when a happy
	 * bark plays, then update sets -1 at the start of the next frame so the bark is heard once per
	 * world.
	 */
	private int highScoreFlag = 0;
	/**
	 * Latch used by scoring so each pass of the player above lane 0 counts once.
	 */
	private int laneCollideCounter;
	private float laneStartPoint;
	private int helicopterCounter;
	/**
	 * Set when the player declines to pay for a continue; from then on game-over taps go to the
	 * share and continue buttons instead of the gem menu, and a later death plays the game-over
	 * sound directly.
	 */
	private boolean deniedGemsForContinue;
	/**
	 * Makes sure the finished-game counter and score tracking are sent only once per world,
	 * however many times the game-over screen is tapped.
	 */
	private boolean gameFinishCounted;
	private String collisionType;
	private AttackPower attackPower;
	/**
	 * Both timers use 0 to mean the actor can be hit; a nonzero value counts up in update and goes
	 * back to 0 after RESPAWNTIME seconds.
	 */
	private float AICollisionTimer = 0;
	private float playerCollisionTimer = 0;
	/**
	 * Number of times the player has passed above lane 0; every fifth pass raises the level.
	 */
	private int laneCrossCounter;
	/**
	 * Bones carried into this world, loaded in initStaticVariables and spent on the attack and
	 * forward powers.
	 */
	private int boneCount;
	/**
	 * 15 means idle; bonusScoring lowers it to 14 when it awards a bonus and lets it run down to 0
	 * before another bonus can be given.
	 */
	private float bonusScoreTimer = 15;
	private int bonusScore;
	/**
	 * Set on each level up; something outside this class clears it through setCloudStatus.
	 */
	private boolean cloudStatus;
	/**
	 * The string "null" stands for no tutorial or action; these are compared with equals, not
	 * against a null reference.
	 */
	private String tutorialType = "null";
	private String performActionType = "null";
	/**
	 * When true, update checks each frame whether the AI is close enough to prompt the attack
	 * action.
	 */
	private boolean isPrepareForAttackAction=false;

	// Buttons
	private Rectangle pause, hints, gameStartButton, dogButton,gameOverFbShare, gameOverContinue;
	private Rectangle backButton;

	// Tutorial
	private Rectangle tutorialOK;

	//ArrayList of dog types	
	private ArrayList<DogType> dogType;
	/**
	 * Filled by makeDogTypeMenu; dogMenu reads the three hit areas by index.
	 */
	private ArrayList<Rectangle> dogSelectMenu;
	/**
	 * Index into dogType; the arrow handlers in dogMenu keep it between 0 and dogType.size() - 1.
	 */
	private int currentDogIndex;

	// Rain
	private boolean rainStatus;
	private Puddle puddle;
	/**
	 * Running total of lane 0's per-frame y translation; scoring turns it into points at one point
	 * per 25 units.
	 */
	private float distanceTravelled;
	/**
	 * 0 means no puddle slowdown is running; while one is, it counts up until it passes
	 * RESPAWNTIME.
	 */
	private float puddleEffectTimer;
	
	//onscreenButton
	private ArrayList<Rectangle> controlButtons;
	/**
	 * makeControlButtons adds a flag only for the two large side areas, so this list is parallel
	 * to the first two entries of controlButtons.
	 */
	private ArrayList<Boolean> controlButtonStatus;

	/**
	 * The latest total run time passed to update; sounds use it for timing and the release methods
	 * use it for their input block.
	 */
	private float runTime;
	/**
	 * Gems needed for one continue; gameOverMenuManager raises it by one after each continue
	 * bought, so continues cost 1, 2, 3 and so on in one world.
	 */
	private int lifeCost;
	private int attackCost;
	private int forwardCost;

	/**
	 * Order matters: initialStart and headStartScore are read before initStaticVariables; the lane
	 * height, gap and player start must exist before setupLanes; the player is built before the AI
	 * and environments because both take its bound; the lanes exist before the puddle. The
	 * renderer is not set here, so setUpDogs has to be called later.
	 */
	public GameWorld(DoggyGame game) {

		dogType = new ArrayList<DogType>();
		distanceTravelled = 0;
		runTime = 0;
		puddleEffectTimer = 0;
		
		//onscreen joystick
		controlButtons = new ArrayList<Rectangle>();		
		controlButtonStatus = new ArrayList<Boolean>();


		//cost of life attack and forward power
		lifeCost = 1;
		attackCost = 5;
		forwardCost = 8;

		this.game = game;
		// Button rectangles here use fixed world units; only some are placed relative to the
		// screen's width and height.
		tutorialOK = new Rectangle((width / 2) - 5, height - 55, 25, 25);
		initialStart = false;
		dogSelectMenu = new ArrayList<Rectangle>();
		currentDogIndex = 0;

		DoggyGame.getActionresolver().setCurrentScreenName("GameScreen");

		// A persisted flag; onClick turns it off once a finished game scores more than 150.
		if (PreferenceHandler.getInitialStartNew()) {
			initialStart = true;
		}
		headStartScore = PreferenceHandler.getHeadStartScore();
		// This reads initialStart and headStartScore, so both must be set before this call. The
		// statics it resets are changed during play by laneCrossCounterManager and must start
		// fresh for each world.
		initStaticVariables(); // intialise all the static float
								// used in this class
		lanes = new ArrayList<Lane>();
		environments = new ArrayList<Environment>();

		// Set after initStaticVariables and before setupLanes, which places lanes with it. With a
		// height of 240 a lane is 40 high and, with PLAYERYSTART at 120 and a gap of 3,
		// laneStartPoint becomes 120 - 43 * 6 = -138.
		LANEHEIGHT = height / 6;
		STATICLANEHEIGHT = height / 6;

		// The starting gap shrinks by 2 or 4 per lane crossing in laneCrossCounterManager while it
		// is at least 50; from either 150 or 100 it stops at 48.
		if (initialStart) {
			LANEGAP = 150;
		} else {
			LANEGAP = 100;
		}

		setupLanes();
		setupScrollObjects(); // initialise all the SCROLLABLE objects
		setupPowers();

		soundManager = new SoundManager();
		// Built with PLAYERVELOCITY of 0; setUpDogs later gives it the chosen dog's size and
		// minimum velocity.
		player = new Player(50, PLAYERYSTART, 0, 0, PLAYERVELOCITY);
		AI = new AIPlayer(30, height - 40, 13, 12,
				PLAYERVELOCITY, player.getBound());
		// environment2 is given environment1 when built, and environment1 gets its link afterwards
		// because environment2 did not yet exist when environment1 was created.
		environment1 = new Environment(lanes, 1, true, player.getBound());
		environment2 = new Environment(lanes, 2, environment1, false,
				player.getBound());
		environment1.setOtherEnv(environment2);
		environments.add(environment1);
		environments.add(environment2);

		gameState = GameState.READY;
		isJoystick = true;
		highScore = PreferenceHandler.getHighScore();

		laneCrossCounter = 0;
		level = 1;
		deniedGemsForContinue = false;

		soundManager.playBGMusic(true);

		// Registers this world's sound manager with the action resolver, so platform-side code can
		// use the sounds of the current session.
		DoggyGame.getActionresolver().setSoundManagerGW(soundManager);

		pause = new Rectangle(117, 3, 20, 15);
		hints = new Rectangle(117, 20, 20, 20);
		gameStartButton = new Rectangle(45, (height/2)-10, 22, 22);
		dogButton = new Rectangle(70, (height/2)-10, 22, 22);
		gameOverFbShare=new Rectangle(53,(height/2)+26, 38, 14);
		gameOverContinue=new Rectangle(53,(height/2)+46, 38, 14);
		backButton=new Rectangle(60,(height/2)+14, 17, 15);	
			
		System.out.println("GameWorld : PreferenceHandler.getContRestart() is "+PreferenceHandler.getContRestart());
		System.out.println("GameWorld : PreferenceHandler. initial start is "+initialStart+" "+PreferenceHandler.getInitialStartNew());
	
		
		//ACHEIVEMENT!
		if (PreferenceHandler.getContRestart() >= 5) {
			// contRestart is raised once per finished game in onClick, so this unlocks after five
			// or more finished games.
			DoggyGame.getActionresolver().unlockAchievementGPGS("contRestart");
		}
		
		//initialise dog selection menu
		makeDogTypeMenu();
		
		//initialise puddle
		puddle = new Puddle(height,lanes);
		
		//make control buttons
		makeControlButtons();
		

	}


	/**************************************************************************
	 * The makeControlButtons() method creates the on-screen control buttons
	 *************************************************************************/
	public void makeControlButtons(){
		// The two tall areas hang past the left and right screen edges near the bottom (x of -5
		// and width-50, each 60 wide), and the two 20 by 20 squares sit in the bottom corners.
		controlButtons.add(new Rectangle(-5, height-120, 60, 90));
		controlButtonStatus.add(false);
		controlButtons.add(new Rectangle(width-50, height-120, 60, 90));
		controlButtonStatus.add(false);
		controlButtons.add(new Rectangle(0, height-20, 20, 20));
		controlButtons.add(new Rectangle(width-20, height-20, 20, 20));
		
	}
	

	public void initStaticVariables() {

		// The AI aims to stay this far below the player; laneCrossCounterManager lowers it by 1
		// (initial start) or 2 per crossing while it is above 22, so both starts end at 22.
		if (!initialStart) {
			AIMINDISTANCE = 70;
		} else {
			AIMINDISTANCE = 80;
		}
		RESPAWNTIME = 3;
		BLOCKINPUT = 1;
		firstInput = 0;  
		INTERLANEGAP = 3;
		// Lanes are laid out above this y and the player starts here; the lanes scroll only once
		// the player reaches this height again.
		PLAYERYSTART = height / 2;
		STOPPABLE_VELOCITY = 15;
		FORWARDPOWERTIME = 4;
		PLAYERVELOCITY = 0;
		AICATCHUPVELOCITY = 5;
		STOPTIME = 2;
		// Bones persist between sessions through PreferenceHandler and are set back to 0 by the
		// restart, exit and game-over paths.
		boneCount = PreferenceHandler.getBoneCountPref();
		lives = 1;
		// score starts at the head start, which is why headStartScore must be read before this
		// method runs.
		score = headStartScore;
		System.out.println("Game World score is " + score);
	}

	/**************************************************************************
	 * The setupLanes() method creates all the lanes of the game and also links
	 * one lane to another
	 *************************************************************************/

	public void setupLanes() {

		// Lane velocity starts at 20, or 15 on an initial start, and laneCrossCounterManager
		// raises it by 1 per crossing up to 26.
		int laneVelocity = 20;
		if (initialStart) {
			laneVelocity = 15;
		}
		// Lane 0 begins six lane pitches above the player's start, so the player starts well below
		// all three lanes.
		laneStartPoint = PLAYERYSTART - ((LANEHEIGHT + INTERLANEGAP) * 6);
		lanes.add(new Lane(0, laneStartPoint, width, LANEHEIGHT, laneVelocity,
				true, 8));
		lanes.add(new Lane(0, (laneStartPoint + LANEHEIGHT + INTERLANEGAP),
				width, LANEHEIGHT, laneVelocity, true, 4));
		lanes.add(new Lane(0, (laneStartPoint + (LANEHEIGHT * 2)
				+ 2 * INTERLANEGAP), width, LANEHEIGHT, laneVelocity, true, 12));
		// Each lane is linked to the one under it; lane 2 gets no lane below.
		lanes.get(0).setLaneBelow(lanes.get(1));
		lanes.get(1).setLaneBelow(lanes.get(2));
	}

	/**************************************************************************
	 * The setupScrollObjects() method creates the scrolling vehicles and
	 * animals in the lanes. The middle lane is left empty when the no middle
	 * lane booster is active or on an initial start.
	 * 
	 *************************************************************************/

	public void setupScrollObjects() {

		Random rand = new Random();
		// d picks one of two layouts; in both, lanes 0 and 2 share one direction and the middle
		// lane gets the opposite one.
		int d = rand.nextInt(2);

		if (d == 0) {
			lanes.get(0).newScrollObject(width + 51, Scrollable.Direction.RIGHT,
					ObjectType.TAXI);
			lanes.get(0).newScrollObject(width + 60, Scrollable.Direction.RIGHT,
					ObjectType.RICKSHAW);
			lanes.get(0).newScrollObject(width + 75, Scrollable.Direction.RIGHT,
					ObjectType.RICKSHAW);

			// lane[0] ends
			if ((PreferenceHandler.getNoMiddleLaneStatus() == false) && (!initialStart)) {
				lanes.get(1).newScrollObject(-100, Scrollable.Direction.LEFT, ObjectType.COW);
				lanes.get(1).newScrollObject(-200, Scrollable.Direction.LEFT,
						ObjectType.TROLLEY);
				lanes.get(1).newScrollObject(-300, Scrollable.Direction.LEFT,
						ObjectType.TROLLEY);
			}
			lanes.get(2).newScrollObject(width + 51, Scrollable.Direction.RIGHT,
					ObjectType.SCOOTER);
			lanes.get(2).newScrollObject(width + 60, Scrollable.Direction.RIGHT,
					ObjectType.SCOOTER);
			lanes.get(2).newScrollObject(width + 75, Scrollable.Direction.RIGHT,
					ObjectType.SCOOTER);
		} else {
			lanes.get(0).newScrollObject(-102, Scrollable.Direction.LEFT, ObjectType.TAXI);
			lanes.get(0)
					.newScrollObject(-101, Scrollable.Direction.LEFT, ObjectType.RICKSHAW);
			lanes.get(0)
					.newScrollObject(-100, Scrollable.Direction.LEFT, ObjectType.RICKSHAW);

			// lane[0] ends
			if (PreferenceHandler.getNoMiddleLaneStatus() == false && (!initialStart)) {
				lanes.get(1).newScrollObject(width + 100, Scrollable.Direction.RIGHT,
						ObjectType.COW);
				lanes.get(1).newScrollObject(width + 102, Scrollable.Direction.RIGHT,
						ObjectType.TROLLEY);
				lanes.get(1).newScrollObject(width + 104, Scrollable.Direction.RIGHT,
						ObjectType.TROLLEY);

			}
			lanes.get(2).newScrollObject(-100, Scrollable.Direction.LEFT,
					ObjectType.SCOOTER);
			lanes.get(2).newScrollObject(-101, Scrollable.Direction.LEFT,
					ObjectType.SCOOTER);
			lanes.get(2).newScrollObject(-102, Scrollable.Direction.LEFT,
					ObjectType.SCOOTER);
		}

	}

	/**************************************************************************
	 * The setupPowers() method creates all dog power objects in the game
	 * 
	 *************************************************************************/

	public void setupPowers() {

		// One attack power object serves the whole world; releaseAttackPower moves and reactivates
		// this same object each time.
		attackPower = new AttackPower();

	}


	/**
	 * Must run after setRenderer because it sets the renderer's animation types.
	 */
	public void setUpDogs() {
		
	
		// The list index of each dog is also the value stored by PreferenceHandler as the last dog
		// purchased and the renderer's animation type.
		dogType.add(new DogType(0,"Doggie", 5, 17, 20, 45,50,2));
		dogType.add(new DogType(1,"Oscar", 10, 18, 21, 50,51,3));
		dogType.add(new DogType(2,"Shango", 10, 19, 22, 50,51,3));
		dogType.add(new DogType(3,"Rego", 13, 19, 22, 52,52,4));
		dogType.add(new DogType(4,"Smokey", 13, 19, 20, 52,52,4));

		// The stored index is used directly with get, so it has to lie between 0 and 4.
		currentDogIndex = PreferenceHandler.getLastDogPurchased();
		renderer.setPlayerAnimationType(currentDogIndex);
		renderer.setPlayerFanAnimationType(currentDogIndex);
		player.setPlayerCharacteristics(dogType.get(currentDogIndex).getWidth(),
				dogType.get(currentDogIndex).getHeight(), dogType.get(currentDogIndex).getMinVelocity());
		// The AI starts at the same minimum velocity as the player.
		AI.setVelocity(dogType.get(currentDogIndex).getMinVelocity());

	}

	


	/**************************************************************************
	 * The environmentInteractionAI30FPS() method pushes the AI player away from
	 * any environment obstacle it collides with, moving it towards the player.
	 *************************************************************************/

	public boolean environmentInteractionAI30FPS(AIPlayer p) {

		// Only the first environment with a hit is handled; environment1 is checked before
		// environment2.
		ArrayList<Rectangle> bounds = environment1.getBounds();
		ArrayList<Rectangle> bounds2 = environment2.getBounds();
		Rectangle collider = null;

		if (CollisionHandler.getCollidingRectangle(bounds, p.getPlayerCollisionBound()) != null) {
			collider = CollisionHandler.getCollidingRectangle(bounds, p.getPlayerCollisionBound());

		} else if (CollisionHandler.getCollidingRectangle(bounds2,p.getPlayerCollisionBound()) != null) {
			collider = CollisionHandler.getCollidingRectangle(bounds2, p.getPlayerCollisionBound());

		}

		if (collider != null) {

		
			// Compares the AI bound's x and y with the obstacle's edges and steps the AI 2 units
			// away from that side and 2 units toward the player on the other axis. For example an
			// x left of collider.x moves it 2 left and 2 up or down toward the player's y. If the
			// point lies inside the obstacle on both axes no branch matches and the AI does not
			// move.
			if (p.getBound().x < collider.x) {// left edge of p colliding

				p.setX(p.getX() - 2);
				if (player.getBound().y > p.getBound().y) {
					p.setY(p.getY() + 2);
				} else {
					p.setY(p.getY() - 2);
				}

			} else if (p.getBound().x > collider.x + collider.width) {// right
																		// edge colliding
				p.setX(p.getX() + 2);
				if (player.getBound().y > p.getBound().y) {
					p.setY(p.getY() + 2);
				} else {
					p.setY(p.getY() - 2);
				}

			} else if (p.getBound().y > collider.y + collider.height) {// bottom
																		// edge
																		// of p

				p.setY(p.getY() + 2);
				if (player.getBound().x > p.getBound().x) {
					p.setX(p.getX() + 2);
				} else {
					p.setX(p.getX() - 2);
				}

			} else if (p.getBound().y < collider.y) {// top edge of p

				p.setY(p.getY() - 2);
				if (player.getBound().x > p.getBound().x) {
					p.setX(p.getX() + 2);
				} else {
					p.setX(p.getX() - 2);
				}

			}

			// true means an obstacle was hit, even on a frame where no branch moved the AI.
			return true;

		}

		return false;

	}

	/**************************************************************************
	 * The update() method drives the game: sounds, actors, lanes, collisions,
	 * scoring and tutorial triggers.
	 *************************************************************************/

	public boolean update(float delta, float runTime) {

		// Stored so helper methods called below, and later touch handling, use this frame's run
		// time.
		this.runTime = runTime;

		soundManager.update(delta);

		// A flag of 1 set by scoring in the previous frame is moved to -1 here, so the high-score
		// bark cannot play again.
		if (highScoreFlag == 1) {
			highScoreFlag = -1;
		}

		// TWO SECOND TIMER STARTUP

		if (twoSecondTimer != 2) {
			// Counts down only after a start tap has moved the timer below 2.
			twoSecondTimer -= delta;

			if (twoSecondTimer <= 0) {
				twoSecondTimer = 2;
				gameState = GameState.RUNNING;
			}
		}

		if (gameState == GameState.RUNNING) {

			// BG MUSIC AND BARKING
			if (soundManager.getBGMusicStopped()) {
				soundManager.playBGMusic(true);
			}

			// Playing general bark during the game
			if (player.getDir() != 'o') {
				soundManager.playGeneralBark(runTime);
			}

			// PLAY AMBIENCE SOUND
			playEnvironmentAmbienceSound();

			// PLAY PROXIMITY SOUND
			playProximitySoundNew();

			// PLAY ENVIRONMENT SOUND
			playEnvironmentSound();

			// PLAY RAIN SFX
			if (rainStatus) {
				soundManager.playRainEffect(runTime);
				soundManager.playThunderEffect(runTime);
			}

			// ACTION CALLS

			updateActors(delta);
			// forward power check
			if (player.getForwardPower()) {
				soundManager.playHelicopter(runTime);
				forwardPowerTimer = forwardPowerTimer + delta;

				// Once forward power passes FORWARDPOWERTIME it ends only on a frame where
				// checkPlayerReleaseSafety finds the enlarged bounds clear; otherwise the timer
				// keeps growing and the check runs again next frame.
				if (forwardPowerTimer >= FORWARDPOWERTIME) {
					
					if(checkPlayerReleaseSafety()){
					player.setForwardPower(false);
					// A nonzero collision timer starts the immunity window, so the player gets
					// about RESPAWNTIME seconds of protection after landing.
					playerCollisionTimer = (float) (playerCollisionTimer + 0.1);
					renderer.initPlayerBlinkTween();
					soundManager.stopHelicopterSound();
					forwardPowerTimer = 0;
					}
					
				}

			}

			// The return value is ignored; the call matters for its push-back and stop of the
			// player.
			if (!player.getForwardPower()) {
				this.environmentInteractionHuman(false);

			}

			// The AI only interacts with obstacles while its y is less than the screen height.
			if (AI.getY() < height) {
				this.environmentInteractionAI30FPS(AI);
			}
			// Sets this frame's AI velocity; the AI collision timer block below may override it.
			AIVelocityModulation();

			// Lanes and environments scroll only while the player moves up and is at or above its
			// original y. The speed is the player's velocity plus the boost under forward power,
			// minus the puddle value while slowed, or the plain velocity; forward power is checked
			// first, so a puddle never slows a powered player.
			if (player.getDir() == 'u') { // moves lanes.get(0) only if
											// player moves up

				if (player.getY() > player.getOriginalY()) { // if player is
																// below
																// original y
																// lanes donot
																// scroll

					updateLanes(delta, 0);
					environment1.update(delta, 0, level);
					environment2.update(delta, 0, level);

				} else { // //otherwise they scroll at veloccity of
							// player's current velocity
					if (player.getForwardPower()) {

						updateLanes(delta,
								player.getVelocity() + player.getForwardPowerBoost());
						environment1.update(delta, player.getVelocity()+ player.getForwardPowerBoost(), level);
						environment2.update(delta, player.getVelocity()+ player.getForwardPowerBoost(), level);
						
					} else if(player.getPuddleDecelerationStatus()){//deceleration caused by puddle

						updateLanes(delta,player.getVelocity() - player.getPuddleDecelerationValue());
						environment1.update(delta,player.getVelocity() - player.getPuddleDecelerationValue(), level);
						environment2.update(delta,player.getVelocity() - player.getPuddleDecelerationValue(), level);
						
					}else{
					
					updateLanes(delta, player.getVelocity());
					environment1.update(delta, player.getVelocity(), level);
					environment2.update(delta, player.getVelocity(), level);

					}

				}

			} else if (player.getDir() == 'l' || player.getDir() == 'r'
					|| player.getDir() == 'o' || player.getDir() == 'd') {
				updateLanes(delta, 0);
				environment1.update(delta, 0, level);
				environment2.update(delta, 0, level);
			}
			// Lane 0's translation is the frame's scroll amount, so the attack power moves with
			// the world.
			updatePowers(lanes.get(0).getYTranslation()); //only power up scrolling
			
			if(puddle.getIsActive()){				
				puddle.update(lanes.get(0).getYTranslation());
				// A new slowdown can start only when no puddle effect is running and forward power
				// is off. The slowdown then lasts just over RESPAWNTIME seconds.
				if(checkCollisionPuddle(player) && puddleEffectTimer == 0 && !player.getForwardPower()){
						player.setPuddleDecelerationStatus(true);
				}
				if(player.getPuddleDecelerationStatus()){
					puddleEffectTimer = puddleEffectTimer + delta;
					if(puddleEffectTimer>RESPAWNTIME){
						player.setPuddleDecelerationStatus(false);
						puddleEffectTimer=0;
					}
				}
			}

			// A hit counts only when the collision timer is 0 and forward power is off; traffic,
			// AI, devil and train hits all use the same path.
			if (!player.getForwardPower()) {

				if ((checkCollisionEnemy(player, false) != null || checkCollisionHumanAndAI(AI) || checkCollisionDevil(false)||checkCollisionTrain(player))
						&& playerCollisionTimer == 0) { // if player collides
														// AND PLAYER's
														// collision timer is
														// zero

					if (checkCollisionHumanAndAI(AI)) {
						// When several hits happen at once the cause is chosen in this order: AI,
						// then devil, then traffic or train.
						collisionType = "AI";
						DoggyGame.getActionresolver().sendTrackingEvent("DeadAi");
					} else if (checkCollisionDevil(false)) {
						collisionType = "DEVIL";
						DoggyGame.getActionresolver().sendTrackingEvent("DeadBullDog");
					} else if (checkCollisionEnemy(player, false) != null||checkCollisionTrain(player)) {
						collisionType = "TRAFFIC";
						DoggyGame.getActionresolver().sendTrackingEvent("DeadTraffic");
					}

					// Lives start at 1, so a hit normally ends the run unless continues were
					// bought.
					lives--;
					System.out.println("GameWorld: Lives left- "+lives);
					// DEAD is set first and replaced by GAMEOVER below when no lives remain.
					gameState = GameState.DEAD;
					renderer.initCrashTween();
					renderer.initPlayerBlinkTween();
					playerCollisionTimer += delta; // puts playerCollisionTimer
													// in action

					if (lives == 0) {

						// The first game over offers the pay-to-continue menu; once the player has
						// declined, a later game over goes straight to the game-over sound.
						if (deniedGemsForContinue == false) { // game over
																// menu/restart
																// game scene
							renderer.initGameOverMenuTween();
							soundManager.playDogSadSound(runTime,collisionType);
							gameOverMenu = true;
						} else {
							soundManager.playGameOverSound(runTime);

						}
						gameState = GameState.GAMEOVER;
					}

					// Music stops on every hit; the check at the start of the running branch
					// starts it again once play resumes.
					soundManager.stopBGMusic();
					soundManager.stopAllSFX();
				}

			}

			if (!player.getForwardPower()) {//activates only when player is not in power up mode			
				
				// At most one token is collected per frame, and a collected token is hidden so it
				// is not counted again.
				String t = tokenInteractionHuman();
				if (t.equals("bone")) {
					boneCount++;
					// The sound marks the moment a power becomes affordable.
					if (boneCount == attackCost || boneCount == forwardCost) {
						soundManager.playPowerUp(runTime);
					}
				} else if (t.equals("gem")) {

					// Gems are written to preferences at once, so they are kept even if the run
					// ends.
					PreferenceHandler.putGemCountPreference(PreferenceHandler
							.getGemCountPref() + 1);

				}
			}

			// playerCollisionTimer at 0 means the player can be hit. Any nonzero value counts up
			// each frame and resets to 0 once it passes RESPAWNTIME (3), giving roughly 3 seconds
			// of immunity.
			if (playerCollisionTimer != 0) { // Increases playerCollisionTimer
												// if its value is not zero
				playerCollisionTimer = playerCollisionTimer + delta;
				if (playerCollisionTimer > RESPAWNTIME) {
					playerCollisionTimer = 0;
				}

			}

			// Runs after AIVelocityModulation, so while the AI is on screen and its timer is
			// running, the velocity of 20 set here is what the next frame's AI update uses.
			if (AICollisionTimer != 0) { // if AI has under respawn period speed
											// up the AI

				if (AI.getY() < height) {
					AI.setVelocity(20);
				}
				AICollisionTimer += delta;
				if (AICollisionTimer > RESPAWNTIME) {
					AICollisionTimer = 0;
				}

			}

			// SCORING
			scoring();
			// Runs after scoring each frame, so a bonus awarded here is added to the score on the
			// next frame.
			bonusScoring(delta);

			// The AI can be hit by traffic or by the attack power only while on screen and only
			// when its own timer is 0; the timer then gives it RESPAWNTIME seconds of immunity.
			if ((AI.getY() < height)
					&& ((checkCollisionEnemy(AI, false) != null) || (checkCollisionAttackPower(AI)))
					&& (AICollisionTimer == 0)) {

				AICollisionTimer += delta;

				// Only attack-power hits are counted; traffic hits still blink the AI and play the
				// crash sound.
				if (checkCollisionAttackPower(AI)) {
					AICollisionCount++;
				}

				renderer.initAIBlinkTween();

				if (checkCollisionEnemy(AI, false) != null) {
					soundManager.playAiCrash();
				} else if (checkCollisionAttackPower(AI)) {
					soundManager.playAiPoop();
				}

			
				
				//ACHIEVENMENT AI NERVOUS DOG POOP
				if (checkCollisionAttackPower(AI)) {
					// Achievements are checked at the moment of each hit, so the count 2 and 3
					// events fire once, while poopAttack5 is requested again on every hit from the
					// fifth on.
					System.out.println("GameWorld: you attacked AI. AI collision Count= "+AICollisionCount);
					if (AICollisionCount == 2) {
					DoggyGame.getActionresolver().unlockAchievementGPGS("poopAttack");
					DoggyGame.getActionresolver().sendTrackingEvent("DoggiePoop2");}
					if (AICollisionCount == 3) {
					DoggyGame.getActionresolver().sendTrackingEvent("DoggiePoop3");}
					if (AICollisionCount >= 5) {
						DoggyGame.getActionresolver().unlockAchievementGPGS("poopAttack5");
					}

				}else{
					System.out.println("GameWorld: AI player collided. Count= "+AICollisionCount);
				}
				
			}

		} else {
			// Outside RUNNING each lane's y translation is reset to 0, so the last running frame's
			// scroll amount is not left standing while play is stopped.
			for (int i = 0; i < lanes.size(); i++) {
				lanes.get(i).setYTranslation(0);
			}
		}

		/*
		 * TUTORIAL MESSAGE
		 */

		if (PreferenceHandler.getControlTutPref() == false
				&& gameState == GameState.RUNNING && runTime > 4) {
			// Each tutorial shows once, after 4 seconds of run time, and its preference is written
			// at once. The control tutorial sets TUTORIAL first, so the ball-bones one can only
			// fire on a later RUNNING frame after OK is tapped.
			System.out.println("GameWorld: Control tutorial active");
			gameState = GameState.TUTORIAL;
			PreferenceHandler.putControlTutPreference(true);
			tutorialType = "control";

		}
		
		if (PreferenceHandler.getBallBonesTutPref() == false
				&& gameState == GameState.RUNNING && runTime > 4) {
			System.out.println("GameWorld: ballBones tutorial active");
			gameState = GameState.TUTORIAL;
			PreferenceHandler.putBallBonesTutPreference(true);
			tutorialType = "ballBones";

		}
		
		
		// Once prepared, the world switches to PERFORMACTION when the AI comes into range; that
		// freezes the simulation until releaseAttackPower is called.
		if(isPrepareForAttackAction){
			if(checkToPerformAttackAction()){
				System.out.println("GameWorld: performAction for attack power triggered");
				setPerformActionType("powerUpAttack");
				setGameState(GameState.PERFORMACTION);
				setTutorialType("null");
				isPrepareForAttackAction = false;
				
			}
		}
		


		return true;

	}
	
	public void AIVelocityModulation(){
		// The gap is AI y minus player y. With AIMINDISTANCE 70 and a player velocity of 20, a gap
		// of 90 gives the AI 20 + 5 = 25; a gap of 50 only lowers the AI by 1 when it is above 31;
		// a gap of exactly 70 matches the player's velocity.
		if ((AI.getY() - player.getY()) > AIMINDISTANCE) {
			AI.setVelocity(player.getVelocity() + AICATCHUPVELOCITY);
		} else if ((AI.getY() - player.getY()) < AIMINDISTANCE) {
			if (AI.getVelocity() > 31) {
				AI.setVelocity((AI.getVelocity()) - 1);
			}
		} else {
			AI.setVelocity(player.getVelocity());
		}
		// The cap is the current dog's maximum velocity plus 5; for a maximum of 50 the AI is held
		// at 55.
		int maxV = dogType.get(currentDogIndex).getMaxVelocity()+5;
		if(AI.getVelocity() >= maxV){
			AI.setVelocity(maxV);
		}
			
		
	}
	public boolean checkToPerformAttackAction(){
		int threshold = 5;
		Circle attackRange = new Circle(player.getProximity().x,player.getProximity().y,player.getProximity().radius+10);		
		// The AI must be inside the player's proximity circle grown by 10, with x strictly within
		// 5 of the player's. Bones are topped up to attackCost so the attack can be afforded.
		if(CollisionHandler.collision(attackRange, AI.getBound()) && (AI.getBound().x > player.getBound().x - threshold && AI.getBound().x < player.getBound().x + threshold) ){
			// Bones above attackCost are left as they are; a lower count is raised so the prompted
			// attack can always be paid for.
			if(boneCount<attackCost){
				boneCount = attackCost;
			}
			return true;
		}
		return false;
	}

	public void updateActors(float delta) {

		// Devil bounds go to the AI only when both environments show the devil; otherwise the AI
		// gets null.
		ArrayList<Circle> devils = new ArrayList<Circle>();
		if (environment1.getDevilVisible() && environment2.getDevilVisible()) {
			devils.add(environment1.getDevilBound());
			devils.add(environment2.getDevilBound());
		} else {
			devils = null;
		}

		// The player moves first so the AI update sees this frame's direction and position.
		player.update(delta);
		// Uses the same scroll speed choice as update, so the AI moves in step with the lanes. A
		// direction other than u, o, l, r or d leaves the AI un-updated for the frame.
		if (player.getDir() == 'u') {
			if (player.getY() > player.getOriginalY()) { // if player is below
															// original y lanes
															// donot scroll
				AI.update(delta, lanes, 0, devils, environments);
			} else {
				// //otherwise they scroll at veloccity of player's current
				// velocity				
				if (player.getForwardPower()) {
					AI.update(delta, lanes, player.getVelocity()
						+ player.getForwardPowerBoost(), devils, environments);
				}else if(player.getPuddleDecelerationStatus()){//deceleration caused by puddle
					AI.update(delta, lanes, player.getVelocity()
							- player.getPuddleDecelerationValue(), devils, environments);
				}else {
					AI.update(delta, lanes, player.getVelocity(), devils,
							environments);
				}

			}
		}
		if (player.getDir() == 'o' || player.getDir() == 'l'
				|| player.getDir() == 'r' || player.getDir() == 'd') {
			AI.update(delta, lanes, 0, devils, environments);
		}

	}

	public void updateLanes(float delta, int velocityVertical) {

		// Every lane gets the same vertical velocity, so they scroll together.
		for (int i = 0; i < lanes.size(); i++) {
			lanes.get(i).update(delta, velocityVertical);

		}

	}

	public void updatePowers(float yTranslation) {

		// attack power
		if (attackPower.getActive()) {
			// An inactive attack power is neither moved nor hit-tested.
			attackPower.update(yTranslation);
		}

	}

	public Scrollable checkCollisionEnemy(Player p, boolean useBigBound) { // checks
																			// collision
																			// between
																			// player
																			// and
																			// any
																			// incoming
																			// vehicle

		Circle bound;

		// The big bound is used by checkPlayerReleaseSafety so the powered player lands only with
		// a margin around it.
		if (useBigBound == false) {
			bound = p.getBound();
		} else {
			bound = p.getBigBound();
		}

		// Lanes are checked from 0 to 2 and the first hit object is returned; null means no hit.
		for (int i = 0; i < lanes.size(); i++) {
			Lane lane = lanes.get(i);

			if (CollisionHandler.collision(new Rectangle(lane.getX(), lane
					.getY(), lane.getWidth(), lane.getHeight()), bound)) { // checking
																				// collision
																				// between
																				// player
																				// /
																				// AI
																				// and
																				// lane
																				// r
																				// -
																				// non
																				// layered
																				// before
																				// for
																				// optimisation
																				// purposes

				ArrayList<Scrollable> scrollObjects = lane
						.getScrollObjects();

				for (int j = 0; j < scrollObjects.size(); j++) {
					
					if (CollisionHandler.collision(scrollObjects.get(j).getBound(), bound)) {
						return scrollObjects.get(j);
					}
				}

			}

		}
		return null;
	}

	public boolean checkCollisionTrain(Player p) {

		try{
		// Only the first map entry decides whether an environment is a train. An environment with
		// an empty map throws here and counts as no train.
		ObjectType environment1Type = environment1.getMap().get(0).getObjectType();
		if (environment1Type == ObjectType.TRAINLEFT
				|| environment1Type == ObjectType.TRAINRIGHT) {
			ArrayList<Rectangle> bounds = environment1.getBounds();
			// The first two bounds are taken as the train's rectangles; with fewer than two bounds
			// the get throws and the catch treats it as no hit.
			if (CollisionHandler.collision(bounds.get(0), p.getBound())
					|| CollisionHandler.collision(bounds.get(1), p.getBound())) {
				return true;
			}
		}}
		catch(Exception E){}
		// environment2 is checked on its own, so an error in the first block does not skip it.
		try{
			ObjectType environment2Type = environment2.getMap().get(0).getObjectType();
			if (environment2Type == ObjectType.TRAINLEFT
					|| environment2Type == ObjectType.TRAINRIGHT) {
	
				ArrayList<Rectangle> bounds = environment2.getBounds();
				if (CollisionHandler.collision(bounds.get(0), p.getBound())
						|| CollisionHandler.collision(bounds.get(1),
								p.getBound())) {
					return true;
				}
			}
			
		}
		catch(Exception E){}
		
		return false;
	}

	public boolean checkCollisionPuddle(Player p) {

		if (CollisionHandler.collision(p.getBound(), puddle.getBound())) {
			return true;
		}

		return false;
	}

	public boolean checkCollisionAttackPower(Player p) {

		// An inactive attack power never counts as hitting anything.
		if (attackPower.getActive()) {
			if (CollisionHandler.collision(p.getBound(), attackPower.getBound())) {
				return true;
			}
		}

		return false;
	}

	public boolean checkCollisionHumanAndAI(AIPlayer p) {

		// A player under forward power cannot be hit by the AI; the AI's separate collision bound
		// is used rather than its main bound.
		if (!player.getForwardPower()) {

			if (CollisionHandler.collision(player.getBound(), p.getPlayerCollisionBound())) {
				return true;
			}

		}

		return false;
	}

	public boolean environmentInteractionHuman(boolean useBigBound) {

		Circle bound;

		if (useBigBound == false) {
			bound = player.getBound();
		} else {
			bound = player.getBigBound();
		}

		// Train sections are tested first and report a hit with no push-back; any other obstacle
		// below pushes the player back.
		ArrayList<Rectangle> bounds = environment1.getBounds();
		ArrayList<Rectangle> bounds2 = environment2.getBounds();

		try{
		ObjectType environment1Type = environment1.getMap().get(0).getObjectType();
		if (environment1Type == ObjectType.TRAINLEFT
				|| environment1Type == ObjectType.TRAINRIGHT) {
			bounds = environment1.getBounds();
			if (CollisionHandler.collision(bounds.get(0), bound)
					|| CollisionHandler.collision(bounds.get(1), bound)) {
				return true;
			}
		}}
		catch(Exception E){}
		try{
			ObjectType environment2Type = environment2.getMap().get(0).getObjectType();
			if (environment2Type == ObjectType.TRAINLEFT
					|| environment2Type == ObjectType.TRAINRIGHT) {
				bounds2 = environment2.getBounds();
				if (CollisionHandler.collision(bounds2.get(0), bound)
						|| CollisionHandler.collision(bounds2.get(1), bound)) {
					return true;
				}
			}
			
		}
		catch(Exception E){}

		// A hit pushes the player 2 units against its direction and then stops it; under forward
		// power, which is reached from checkPlayerReleaseSafety, the hit is reported without
		// moving the player.
		if (CollisionHandler.collision(bounds, bound)
				|| CollisionHandler.collision(bounds2, bound)) {
			if (player.getForwardPower()) {
				return true;
			}

			// Direction o matches no case, so the player is stopped but not moved.
			switch (player.getDir()) {

			case 'u':
				player.setY(player.getY() + 2);
				break;
			case 'l':
				player.setX(player.getX() + 2);
				break;
			case 'r':
				player.setX(player.getX() - 2);
				break;
			case 'd':
				player.setY(player.getY() - 2);
				break;

			}
			player.stop(); // stop the player after pushing it back

			return true;
		}

		return false;
	}
	

	public boolean checkPlayerReleaseSafety() {
		// All four checks must be clear; traffic, obstacles and devils use the enlarged bound, so
		// the player lands only with a margin.
		if (checkCollisionEnemy(player, true) == null
				&& environmentInteractionHuman(true) == false
				&& checkCollisionHumanAndAI(AI) == false
				&& checkCollisionDevil(true) == false) {
			return true;
		}

		return false;
	}

	public String tokenInteractionHuman() {

		// environment1 is searched before environment2, and the first visible token touched is
		// returned.
		for (int i = 0; i < environment1.getTokens().size(); i++) {
			Token token = environment1.getTokens().get(i);
			if (CollisionHandler.collision(token.getBound(), player.getBound())
					&& token.getVisible()) {
				// Hidden at once so the same token cannot be collected on a later frame.
				token.setVisible(false);
				return token.getType();
			}

		}

		for (int i = 0; i < environment2.getTokens().size(); i++) {
			Token token = environment2.getTokens().get(i);
			if (CollisionHandler.collision(token.getBound(), player.getBound())
					&& token.getVisible()) {
				token.setVisible(false);
				return token.getType();
			}

		}

		// The string "null" means nothing was collected; update compares the result with equals.
		return "null";
	}

	public void scoring() {
		// ************************* SCORING ***********************************

		if (lanes.get(0).getY() < player.getY()) {
			laneCollideCounter = 0;
		}

		// Works as a latch: it returns to 0 whenever lane 0 is above the player again, becomes 1
		// on the frame the player gets above lane 0, counts the crossing, then stays -1 so the
		// crossing is not counted twice.
		if (laneCollideCounter == 0 && (lanes.get(0).getY() > player.getY())) {
			laneCollideCounter = 1;
		}

		if (laneCollideCounter == 1) {

			laneCrossCounter++;
			laneCollideCounter = -1;

			// Called once per counted crossing; that is where difficulty and level change.
			laneCrossCounterManager();

		}
		distanceTravelled = distanceTravelled
				+ lanes.get(0).getYTranslation();

		// Example: distance 520 gives 20.8, which the cast cuts to 20; at level 3 that is 60, and
		// with a bonus of 100 and no head start the score is 160. Levels above 10 still multiply
		// by 10.
		float scoreD = distanceTravelled
				/ 25;
		if (level <= 10) {
			score = (int) scoreD * (level);
		} else {
			score = (int) scoreD * 10;
		}

		score = score + bonusScore;
		score = score + headStartScore;
		

		// Each frame requests only the highest tier the score has reached, so a lower tier is
		// requested only on frames before the score passes the next one.
		if (score >=10000) {
			DoggyGame.getActionresolver().unlockAchievementGPGS("score10k");
		} else if (score >=5000) {
			DoggyGame.getActionresolver().unlockAchievementGPGS("score5000");
		}else if (score >=1000) {
			DoggyGame.getActionresolver().unlockAchievementGPGS("score1000");
		} else if (score >=100) {
			DoggyGame.getActionresolver().unlockAchievementGPGS("score100");
		}

		// The higher score is kept in memory; onClick writes it to preferences on pause and at
		// game over.
		if (score > highScore) {
			highScore = score;
			if (highScoreFlag == 0) {
				highScoreFlag = 1;
				soundManager.playHappyBark(runTime);
			}

		}

	}

	public void bonusScoring(float delta) {
		// The bonus applies when the AI's top edge, y minus its height, is below the screen bottom
		// and no cooldown is running; it gives 100 points and starts the cooldown by taking the
		// timer to 14.
		if ((AI.getY() - AI.getHeight() > height) && bonusScoreTimer == 15) {
			bonusScore = bonusScore + 100;
			bonusScoreTimer--;
			renderer.initAIPopupTween();
			renderer.setBonusStatus(true);
			soundManager.playAiConfusionSound();
			System.out.println("GameWorld: AI dipped below screen. Score +100");
		}

		// The cooldown runs from 14 down to 0, about 14 seconds, then returns to 15 so the next
		// drop of the AI off the screen can earn another bonus.
		if (bonusScoreTimer != 15) {
			bonusScoreTimer -= delta;
			if (bonusScoreTimer <= 0) {
				bonusScoreTimer = 15;
			}
		}

	}

	public boolean playProximitySoundNew() {

		// PROXIMITY SOUND
		for (int i = 0; i < lanes.size(); i++) {
			Lane lane = lanes.get(i);

			// The proximity circle is tested against each lane, then against each object in a lane
			// it touches.
			if (CollisionHandler.collision(new Rectangle(lane.getX(), lane
					.getY(), lane.getWidth(), lane.getHeight()),
					player.getProximity())) { // checking collision between
												// player / AI and lane r -
												// non layered before for
												// optimisation purposes

				ArrayList<Scrollable> scrollObjects = lane
						.getScrollObjects();

				for (int j = 0; j < scrollObjects.size(); j++) {

					if (CollisionHandler.collision(scrollObjects.get(j)
							.getBound(), player.getProximity())) {

						// A sound plays only if the player's bound x is on the side of the
						// object's midpoint that matches its direction: left of it for LEFT
						// objects, right of it for RIGHT objects.
						if (scrollObjects.get(j).getDirection() == Scrollable.Direction.LEFT) {
							if (player.getBound().x < (scrollObjects.get(j)
									.getX() + scrollObjects.get(j).getWidth() / 2)) {
								if (soundManager.playEffect(scrollObjects
										.get(j).getType(), runTime)) {
									return true;
								}
							}
						} else if (scrollObjects.get(j).getDirection() == Scrollable.Direction.RIGHT) {

							if (player.getBound().x > (scrollObjects.get(j)
									.getX() + scrollObjects.get(j).getWidth() / 2)) {

								if (soundManager.playEffect(scrollObjects
										.get(j).getType(), runTime)) {
									return true;
								}
							}

						}

					}
				}

			}
		}
		// true means playEffect accepted a sound and the search stopped at that object.
		return false;

	}

	public void playEnvironmentSound() {

		// Only one environment is used, environment1 first. Every matching map entry makes its own
		// call, so a map with several river entries calls the river sound several times in one
		// frame.
		if (CollisionHandler.collision(environment1.getEnvBound(),
				player.getBound())) {
			ArrayList<Coordinate> map = environment1.getMap();

			for (int i = 0; i < map.size(); i++) {

				if (map.get(i).getObjectType() == ObjectType.RIVER || map.get(i).getObjectType() == ObjectType.RIVER2) {
					soundManager.playEnvironmentSound("river", runTime);
				} else if (map.get(i).getObjectType() == ObjectType.TRAINLEFT
						|| map.get(i).getObjectType() == ObjectType.TRAINRIGHT) {
					soundManager.playEnvironmentSound("train", runTime);

				}else if (map.get(i).getObjectType() == ObjectType.DEMOMAP){
					soundManager.playEffect(ObjectType.DEMOMAP, runTime);
				}

			}

		} else if (CollisionHandler.collision(environment2.getEnvBound(),
				player.getBound())) {
			ArrayList<Coordinate> map = environment2.getMap();
			for (int i = 0; i < map.size(); i++) {
				if (map.get(i).getObjectType() == ObjectType.RIVER || map.get(i).getObjectType() == ObjectType.RIVER2) {
					soundManager.playEnvironmentSound("river", runTime);
				} else if (map.get(i).getObjectType() == ObjectType.TRAINLEFT
						|| map.get(i).getObjectType() == ObjectType.TRAINRIGHT) {
					soundManager.playEnvironmentSound("train", runTime);

				}else if (map.get(i).getObjectType() == ObjectType.DEMOMAP){
					soundManager.playEffect(ObjectType.DEMOMAP, runTime);
				}

			}

		}

		// token
		ArrayList<Token> tokens = environment1.getTokens();
		// Only visible gem tokens in environment1 trigger the ball sound, using the proximity
		// circle rather than the body bound.
		for (int i = 0; i < tokens.size(); i++) {
			if (tokens.get(i).getType().equals("gem")
					&& tokens.get(i).getVisible()
					&& CollisionHandler.collision(tokens.get(i).getBound(),
							player.getProximity())) {
				soundManager.playEnvironmentSound("ball", runTime);
			}
		}

	}

	/**
	 * Both environments are tested, so the ambience call can happen twice in one frame.
	 */
	public void playEnvironmentAmbienceSound() {
		// ambience check

		if (CollisionHandler.collision(environment1.getEnvBound(),
				player.getProximity())) {
			soundManager.playEnvAmbience(runTime);

		}
		if (CollisionHandler.collision(environment2.getEnvBound(),
				player.getProximity())) {
			soundManager.playEnvAmbience(runTime);

		}

	}

	public ArrayList<Lane> getLanes() {
		return lanes;
	}

	public Player getPlayer() {
		return player;
	}

	public void onClick(float x, float y) { // GAME STATE SUPERVISER FOR ALL
											// TOUCH EVENTS

		if (gameState == GameState.DOGMENU) {

			// Dog-menu taps are handled before the countdown check, so they work while it runs.
			dogMenu(x, y);
		}

		// While the start countdown runs, every other tap is ignored.
		if (twoSecondTimer == 2) {
			// BIG CHECK FOR GAME STATE AND THE APPROPRIATE MENUS ARISING FROM
			// THAT
			if (gameState == GameState.READY) {
				// **********READY**********************************

				if (dogButton.contains(x, y)){
					// The dog button is tested before the back and start buttons, so a tap where
					// they overlap goes to the dog menu.
					gameState = GameState.DOGMENU;
					soundManager.playButtonClick();
				}else if(backButton.contains(x, y)){
					game.setScreen(new MainMenuScreen(game));
					soundManager.playButtonClick();
				}else if (gameStartButton.contains(x, y)) {
					// Lowering the timer below 2 is what makes update start the countdown.
					twoSecondTimer -= 0.1F;
				}

			} else if (gameState == GameState.DEAD) {
				// **********DEAD**********************************
				if (renderer.getTweenManagerPause().getRunningTweensCount() == 0) { // resume
																					// tween
																					// is
																					// done
					gameState = GameState.RUNNING;

				}
			} else if (gameState == GameState.GAMEOVER) {
				// **********GAMEOVER******************************
				if (renderer.getTweenManagerGameOver().getRunningTweensCount() == 0) { // game over
																						// tween
																						// is
																						// done
					PreferenceHandler.putHighScore(highScore);
					DoggyGame.getActionresolver().submitScoreGPGS(
							highScore);
					System.out
							.println("GameWorld: putting highScore and gemCount");

					// Runs on every tap once the game-over tween has finished, after the high
					// score has been saved and submitted.
					if (deniedGemsForContinue == false) {
						gameOverMenu = true;
						gameOverMenuManager(x, y);
					} else {
					
						// Share and continue only act when tapped, but every tap falls through to
						// the preference reset and counting below.
						if (gameOverFbShare.contains(x, y)) {
							soundManager.playButtonClick();
							DoggyGame.getActionresolver().showInterstitials();
							DoggyGame.getActionresolver().postFeedFB();
							DoggyGame.getActionresolver().showAds(false);
						} else if (gameOverContinue.contains(x, y)) {
							soundManager.playButtonClick();
							DoggyGame.getActionresolver().showInterstitials();
							gameState = GameState.RESTART;
							
						}
						
						// Boosters and the head start last one run; clearing them here means the
						// next world starts without them.
						PreferenceHandler.putBoneCountPreference(0);
						PreferenceHandler.putBullDogHiddenStatus(false);
						PreferenceHandler.putHeadStartScore(0);
						PreferenceHandler.putUnlimitedPooStatus(false);
						PreferenceHandler.putNoMiddleLaneStatus(false);

						// Every tap in this state, on a button or not, clears the run's boosters
						// and head start as above. Only the first counts the finished game in
						// contRestart and the tracking.
						if (!gameFinishCounted) {
							gameFinishCounted = true;
							PreferenceHandler.putContRestart(PreferenceHandler
									.getContRestart() + 1);

							// Buckets the finished score for tracking; for example 450 falls in
							// 300-700.
							if (score <= 50) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore50");
							} else if (score > 50 && score <= 100) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore50-100");
							} else if (score > 100 && score <= 300) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore100-300");
							} else if (score > 300 && score <= 700) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore300-700");
							} else if (score > 700 && score <= 1500) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore700-1500");
							} else if (score > 1500 && score <= 3000) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore1500-3000");
							} else if (score > 3000 && score <= 6000) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore3000-6000");
							} else if (score > 6000) {
								DoggyGame.getActionresolver().sendTrackingEvent(
										"GameFinishScore6000+");
							}
						}

						// A finished game scoring more than 150 ends the easier initial-start
						// settings for later worlds.
						if (score > 150
								&& PreferenceHandler.getInitialStartNew()) {
							PreferenceHandler.putInitialStartNew(false);
							System.out
									.println("GameWorld: turning off initial start");
							DoggyGame.getActionresolver().sendTrackingEvent(
									"InitialStartTurnedOFF");
						}

					}
				}
			} else if (pause.contains(x, y) && gameState != GameState.PAUSE) {

				// **********PAUSE******************************
				pauseManager();
				// Pause also saves and submits the high score. The pause rectangle is tested
				// before the PAUSE and TUTORIAL branches, but pauseManager only changes the state
				// from RUNNING.
				soundManager.playButtonClick();

				PreferenceHandler.putHighScore(highScore);
				DoggyGame.getActionresolver().submitScoreGPGS(
						highScore);

			} else if (gameState == GameState.PAUSE) {
				// Taps in PAUSE reach here because the branch above excludes the PAUSE state.
				pauseMenu(x, y);

			} else if (gameState == GameState.TUTORIAL) {

				// Only the OK button leaves the tutorial; any other tap is ignored.
				if (tutorialOK.contains(x, y)) {
					gameState = GameState.RUNNING;

				}

			} else if (hints.contains(x, y)) {
				// ***************HINTS****************************
				PreferenceHandler.putPowerUpTutAttackPreference(false);
				// Clearing the tutorial flags makes the tutorials show again when their conditions
				// next hold.
				PreferenceHandler.putPowerUpTutForwardPreference(false);
				PreferenceHandler.putBallBonesTutPreference(false);
				PreferenceHandler.putControlTutPreference(false);
				soundManager.playButtonClick();
				System.out.println("GameWorld: hints turned on");
				DoggyGame.getActionresolver().sendTrackingEvent("HintsUsed");

			}

		}

	}

	public void releaseAttackPower() {

		// Attack release is accepted in RUNNING, and in PERFORMACTION only for the attack action,
		// which also gives a short immunity and a blink; every other state returns at once.
		if (gameState == GameState.RUNNING) {

		} else if (gameState == GameState.PERFORMACTION) {
			if (performActionType.equals("powerUpAttack")) {
				playerCollisionTimer = (float) (playerCollisionTimer + 0.1);
				renderer.initPlayerBlinkTween();
				
			} else {
				return;
			}

		}else{
			return;
		}

		// firstInput is moved even when the player cannot pay, so a failed try also blocks
		// releases for BLOCKINPUT seconds.
		secondInput = runTime;
		if (secondInput - firstInput > BLOCKINPUT) {
			firstInput = runTime;

			if ((boneCount >= attackCost) || PreferenceHandler.getUnlimitedPooStatus()) {

				// With unlimited poo status the attack is free; otherwise attackCost bones are
				// taken.
				soundManager.poopPowerUp(runTime);

				if(!PreferenceHandler.getUnlimitedPooStatus()){
					boneCount = boneCount - attackCost;
				}
				// The attack power is placed at the player's horizontal middle and at its y plus
				// height.
				attackPower.setX(player.getX() + player.getWidth() / 2);
				attackPower.setY(player.getY() + player.getHeight());
				attackPower.setActive(true);
				gameState = GameState.RUNNING;
				System.out.println("GameWorld:attackPower requested");

			}

		}

	}
	


	public void releaseForwardPower() {

		// && binds tighter than ||, so this accepts RUNNING, or PERFORMACTION with the forward
		// action.
		if (gameState == GameState.RUNNING || gameState == GameState.PERFORMACTION
				&& performActionType.equals("powerUpForward")) {
		

			// Shares firstInput with releaseAttackPower, so either release blocks both for
			// BLOCKINPUT seconds.
			secondInput = runTime;
			if (secondInput - firstInput > BLOCKINPUT) {
				firstInput = runTime;

				if ((boneCount >= forwardCost) && (!player.getForwardPower())) {

					// Needs forwardCost bones and no forward power already running; unlike the
					// attack there is no free mode.
					soundManager.playHappyBark(runTime);
					boneCount = boneCount - forwardCost;
					player.setForwardPower(true);

					// Counts forward powers used in this world for the copter achievements and
					// events.
					helicopterCounter++;

					// copterAttack achievements
					if (helicopterCounter == 2) {
						DoggyGame.getActionresolver().unlockAchievementGPGS("copterAttack");
						DoggyGame.getActionresolver().sendTrackingEvent("DoggieCopter2");
					}
					if (helicopterCounter == 3) {
						DoggyGame.getActionresolver().sendTrackingEvent("DoggieCopter3");
					}

					// From 10 uses on only copterAttack10 is requested; from 5 to 9 copterAttack5.
					if (helicopterCounter >= 10) {
						DoggyGame.getActionresolver().unlockAchievementGPGS("copterAttack10");
					} else if (helicopterCounter >= 5) {
						DoggyGame.getActionresolver().unlockAchievementGPGS("copterAttack5");
					}
					gameState = GameState.RUNNING;
					System.out.println("GameWorld:forwardPower requested");

				}

			}

		}

	}

	public void gameOverMenuManager(float x, float y) {

		// The three menu areas come from the renderer by index and are tested separately, so
		// overlapping areas can all act on one tap.
		if (renderer.getGameOverMenu().get(0).contains(x, y)) {
			if (PreferenceHandler.getGemCountPref() >= lifeCost) {
				soundManager.playButtonClick();

				DoggyGame.getActionresolver().sendTrackingEvent("BallsContd");
				lives++;
				PreferenceHandler.putGemCountPreference(PreferenceHandler
						.getGemCountPref() - lifeCost);
				gameOverMenu = false;
				gameState = GameState.RUNNING;
				// Each continue bought makes the next one cost one gem more.
				lifeCost++;
				System.out
						.println("GameWorld: extra life granted- lifeCost is now "
								+ lifeCost);

			} else {
				soundManager.playDenyButtonSound();
				DoggyGame.getActionresolver().showToastAndroid("Not enough balls. Watch ad to get 1 free ball.");
			}
		}

		// Declining sets deniedGemsForContinue, which moves later game-over taps to the share and
		// continue buttons in onClick.
		if (renderer.getGameOverMenu().get(1).contains(x, y)) {
			soundManager.playButtonClick();
			gameOverMenu = false;
			deniedGemsForContinue = true;
			soundManager.playGameOverSound(runTime);

		}
		
		// Only shows the video ad; any gem reward is handled outside this class.
		if (renderer.getGameOverMenu().get(2).contains(x, y)) {
			soundManager.playButtonClick();
			DoggyGame.getActionresolver().showVideoInterstitials();
			

		}

	}

	public void pauseManager() {
		// Running pause tweens are stopped before new ones start, so an old resume tween cannot
		// overlap a new pause.
		if (renderer.getTweenManagerPause().getRunningTweensCount() != 0)
			renderer.getTweenManagerPause().killAll();
		// Only a running game can pause; from other states this method only stops the pause
		// tweens.
		if (gameState == GameState.RUNNING) {
			gameState = GameState.PAUSE;
			renderer.initPauseTween();
			renderer.initPauseAnimationTween();
			renderer.initResumeBlinkTween();
			renderer.getTweenManager().pause();

		}

	}

	public void pauseMenu(float x, float y) {

		// GET RENDERER PAUSE MENU

		ArrayList<Rectangle> menuBounds = renderer.getPauseMenuBounds();

		// Muting stops music and effects at once; unmuting starts the music and plays the click.
		if (menuBounds.get(0).contains(x, y)) {// sound button

			if (PreferenceHandler.getSoundPref()) {

				PreferenceHandler.putSoundPreference(false);
				soundManager.stopBGMusic();
				soundManager.stopAllSFX();

			} else {

				PreferenceHandler.putSoundPreference(true);
				soundManager.playBGMusic(true);
				soundManager.playButtonClick();

			}

		}
		// Restart and exit clear the same run-only boosters and head start as the game-over path.
		if (menuBounds.get(1).contains(x, y)) {// game restart button

			gameState = GameState.RESTART;
			soundManager.playButtonClick();

			DoggyGame.getActionresolver().showInterstitials();
			PreferenceHandler.putBoneCountPreference(0);
			PreferenceHandler.putBullDogHiddenStatus(false);
			PreferenceHandler.putHeadStartScore(0);
			PreferenceHandler.putUnlimitedPooStatus(false);
			PreferenceHandler.putNoMiddleLaneStatus(false);

		}

		if (menuBounds.get(2).contains(x, y)) {// end game to main menu button
			gameState = GameState.EXIT;
			DoggyGame.getActionresolver().sendTrackingEvent("ExitFromPause");
			DoggyGame.getActionresolver().showAds(false);
			soundManager.stopBGMusic();
			soundManager.stopAllSFX();
			soundManager.playButtonClick();
			DoggyGame.getActionresolver().showInterstitials();
			PreferenceHandler.putBoneCountPreference(0);
			PreferenceHandler.putBullDogHiddenStatus(false);
			PreferenceHandler.putHeadStartScore(0);
			PreferenceHandler.putUnlimitedPooStatus(false);
			PreferenceHandler.putNoMiddleLaneStatus(false);

		}

		// The state is not changed here and stays PAUSE after this call; only the unpause tween
		// starts and the main tween manager resumes.
		if (menuBounds.get(3).contains(x, y)) {// unpause button
			renderer.initUnpauseTween();
			renderer.getTweenManager().resume();
			soundManager.playButtonClick();

		}

	}

	public void dogMenu(float x, float y) {
		// The arrows stop at the first and last dog and play the deny sound there instead of
		// wrapping.
		if (dogSelectMenu.get(0).contains(x, y)) {
			if(currentDogIndex>=1){
				soundManager.playButtonClick();
				currentDogIndex--;
				renderer.initDogEnterFromLeftTween();
			}else{
				soundManager.playDenyButtonSound();
			}
		}

		if (dogSelectMenu.get(1).contains(x, y)) {
			if(currentDogIndex<dogType.size()-1){
				soundManager.playButtonClick();
				renderer.initDogEnterFromRightTween();
				currentDogIndex++;
			}else{
				soundManager.playDenyButtonSound();
			}
			
		}

		// Runs on every tap in the dog menu, so the player and AI always match the dog on screen,
		// whether or not it is bought.
		renderer.setPlayerAnimationType(currentDogIndex);
		renderer.setPlayerFanAnimationType(currentDogIndex);
		player.setPlayerCharacteristics(dogType.get(currentDogIndex).getWidth(),
				dogType.get(currentDogIndex).getHeight(), dogType.get(currentDogIndex).getMinVelocity());
		AI.setVelocity(dogType.get(currentDogIndex).getMinVelocity());
		
		if (dogSelectMenu.get(2).contains(x, y)){
			// A bought dog returns to READY and starts the countdown at once. An unbought one is
			// bought if gems allow, and the player stays in the menu.
			if(dogType.get(currentDogIndex).getPurchased()){
				soundManager.playButtonClick();
				gameState = GameState.READY;
				twoSecondTimer -= 0.1F;
				
				DoggyGame.getActionresolver().sendTrackingEvent("Dog:" +dogType.get(currentDogIndex).getDogName());
				
			}else if(PreferenceHandler.getGemCountPref()>=dogType.get(currentDogIndex).getDogCost()){
					dogType.get(currentDogIndex).setPurchased(true);
					if(dogType.get(currentDogIndex).getDogPosition()==1){
						DoggyGame.getActionresolver().unlockAchievementGPGS("dog1unlocked");
					}else if(dogType.get(currentDogIndex).getDogPosition()==2){
						DoggyGame.getActionresolver().unlockAchievementGPGS("dog2unlocked");
					}else if(dogType.get(currentDogIndex).getDogPosition()==3){
						DoggyGame.getActionresolver().unlockAchievementGPGS("dog3unlocked");
					}else if(dogType.get(currentDogIndex).getDogPosition()==4){
						DoggyGame.getActionresolver().unlockAchievementGPGS("dog4unlocked");
					}
					PreferenceHandler.putGemCountPreference(PreferenceHandler
							.getGemCountPref() - dogType.get(currentDogIndex).getDogCost());
					soundManager.playButtonClick();
			}
			
			
			// The index is stored on every select tap, including when the dog is neither bought
			// nor affordable.
			PreferenceHandler.putLastDogPurchased(currentDogIndex);
		}

	}

	public GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameState state) {
		gameState = state;
	}

	public int getLives() {
		return lives;
	}

	public int getScore() {
		return score;
	}

	public int getAIScore() {
		return AIScore;
	}

	public boolean getJoystick() {
		return isJoystick;
	}

	public boolean getAdvancedMenu() {
		return advancedMenu;
	}

	public boolean isGameOverMenu() {
		return gameOverMenu;
	}

	public int getHighScore() {
		return highScore;
	}

	public void setRenderer(GameRenderer renderer) {
		this.renderer = renderer;
	}

	public int getHighScoreFlag() {
		return highScoreFlag;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public void playAchievementSound() {
		soundManager.playAchievementUnlockSound();
	}
	
	public void laneCrossCounterManager(){
		
		//**************************************************LANE MANAGER***************************************
			float minLaneGap = 45;
			// The gap shrinks only while it is at least 50; from 100 in steps of 4 it goes to 52,
			// then to 48, and stops.
			if (LANEGAP >= minLaneGap + 5) {
				if (initialStart) {
					LANEGAP = LANEGAP - 2;
				} else {
					LANEGAP = LANEGAP - 4;
				}

			}
			
			
				// Each lane gets 1 more velocity per crossing until it reaches 26.
				for (int i = 0; i < lanes.size(); i++) {
					if (lanes.get(i).getVelocity()<26)
						lanes.get(i).setNewLevel(lanes.get(i).getVelocity()+1, level,false);					
				}

				// The AI catch-up speed grows by 1 per crossing up to 10.
				if(AICATCHUPVELOCITY<10){
				AICATCHUPVELOCITY++;
				}
				
				// The player gets 1 more velocity per crossing up to the current dog's maximum.
				if(player.getVelocity() < dogType.get(currentDogIndex).getMaxVelocity()){
					player.setVelocity(player.getVelocity()+1);
				}
				if(AIMINDISTANCE>22){
					if(initialStart){
						AIMINDISTANCE = AIMINDISTANCE - 1;
					}else{	
						AIMINDISTANCE = AIMINDISTANCE - 2;
					}
				}

			// Checked on every crossing while level is 3, unless the bulldog hidden booster is
			// set.
			if(PreferenceHandler.getBullDogHiddenStatus()==false){	
				if (level == 3) {
					environment1.setDevilVisible(true);
					environment2.setDevilVisible(true);
				}
			}	

			// Every fifth crossing raises the level; level starts at 1, so crossing 5 makes level
			// 2 and crossing 15 makes level 4.
			if (laneCrossCounter % 5 == 0) {

				// LEVEL UP BARK!
				level++;
				soundManager.playLevelUpSound();
				renderer.setLevelUpStatus(true);
				cloudStatus = true; // creates clouds
				if (level >= 4) {

					// From 3 the inner gap drops by 1 per level up, at levels 4 to 8, ending at
					// -2; each step moves lane 2 down by 1 to match.
					if(INTERLANEGAP > -2){
						INTERLANEGAP = INTERLANEGAP - 1;
						lanes.get(2).setY(lanes.get(2).getY()+1);
					}
				}

				// On even levels the lanes keep their velocity but get the new level with true
				// passed in.
				if (level % 2 == 0) {
					for (int i = 0; i < lanes.size(); i++) {					
						lanes.get(i).setNewLevel(lanes.get(i).getVelocity(), level,true);					
					}
				}
				

				// environment
				if (level >= 4) {
					// From level 4 on, each level up makes the devils faster in both environments.
					environment1.incrementDevilVelocity();
					environment2.incrementDevilVelocity();
				}

				// Rain
				if (level <= 12) {
					// Rain starts at levels 3, 5, 8 and 11, and above 12 at each multiple of 3,
					// only if it is not already raining; it is turned off through setRainStatus
					// from outside.
					if ((level == 3 || level == 5 || level == 8 || level == 11)&& getRainStatus() == false) {
						setRainStatus(true);
						puddle.setIsActive(true);
						puddle.setDeactivateAfterScrollStatus(false);
						renderer.initRainAlphaOnTween();

					}
				} else {
					if ((level % 3 == 0) && getRainStatus() == false) {
						setRainStatus(true);
						puddle.setIsActive(true);
						puddle.setDeactivateAfterScrollStatus(false);
						renderer.initRainAlphaOnTween();

					}
				}

			}	
			System.out.println("GameWorld: PlayerVelocity is "+player.getVelocity());
			System.out.println("GameWorld: AICatchUpVelocity is "+AICATCHUPVELOCITY);
			System.out.println("GameWorld: AIVelocity is "+AI.getVelocity());
			System.out.println("GameWorld: AIMINDIST is "+AIMINDISTANCE);
			System.out.println("GameWorld: Devil Velocity is "+ environment1.getDevilVelocity());
			System.out.println("GameWorld: AI AlphaG is is "+AI.getAlphaGoal());
			System.out.println("GameWorld: LaneGap  is "+LANEGAP);
			System.out.println("GameWorld: INTERLaneGap is "+INTERLANEGAP);
			System.out.println("GameWorld: laneVelocity is "+lanes.get(0).getVelocity());
			//*********************************************END OF LANE MANAGER*****************************************
	}

	
	public boolean getCloudStatus() {
		return cloudStatus;
	}

	public void setCloudStatus(boolean status) {
		cloudStatus = status;
	}

	public boolean checkCollisionDevil(boolean useBigBound) {

		Circle bound;

		if (useBigBound == false) {
			bound = player.getBound();
		} else {
			bound = player.getBigBound();
		}

		// The devil sound is a side effect that plays whenever the proximity circle touches a
		// visible devil, even on calls that return false.
		if (environment1.getDevilVisible()) {
			if (CollisionHandler.collision(player.getProximity(),
					environment1.getDevilBound())) {
				soundManager.playEnvironmentSound("devil", runTime);

			}
		}

		if (environment2.getDevilVisible()) {
			if (CollisionHandler.collision(player.getProximity(),
					environment2.getDevilBound())) {
				soundManager.playEnvironmentSound("devil", runTime);

			}
		}

		// A hit needs the devil to be visible; the chosen bound is used here, the proximity circle
		// only for the sound.
		if ((environment1.getDevilVisible() && CollisionHandler.collision(
				bound, environment1.getDevilBound()))
				|| (environment2.getDevilVisible() && CollisionHandler
						.collision(bound, environment2.getDevilBound()))) {

			return true;
		}

		return false;
	}

	public int getLaneCrossCounter() {

		return laneCrossCounter;
	}


	public int getBoneCount() {
		return boneCount;
	}

	public int getGemCount() {
		return PreferenceHandler.getGemCountPref();
	}




	public AIPlayer getAIPlayer() {
		return AI;
	}


	public ArrayList<Environment> getEnvironment() {
		// A new list on each call, so adding to or removing from it does not change this world.
		ArrayList<Environment> e = new ArrayList<Environment>();
		e.add(environment1);
		e.add(environment2);
		return e;
	}

	

	public void toggleDrawBounds(){
	
		renderer.toggleBounds();
	}


	public float getMinDistance() {
		return AIMINDISTANCE;
	}


	public AttackPower getAttackPower() {
		
		return this.attackPower;
	}


	public float getTwoSecondTimer() {
		
		return this.twoSecondTimer;
	}


	
	public void setTutorialType(String s) {
		tutorialType = s;
		
	}

	public String getTutorialType() {
		
		return tutorialType;
	}
	public void setPerformActionType(String s) {
		performActionType  = s;
		
	}

	public String getPerformActionType() {
		
		return performActionType;
	}
	
	public int generateRandomTokenXLoc(){
		Random rand = new Random();
		// nextInt(width - 20) gives 0 to width - 21, and adding 10 gives 10 to width - 11; for a
		// width of 136 that is 10 to 125.
		return rand.nextInt((int)width - 20 )+10;
	}
	
	public int generateRandomTokenYLoc(){
		Random rand = new Random();
		// With three lanes this draws 0 or 1, and the result is the y of lane 1 or lane 2, cut to
		// an int.
		int r = rand.nextInt(lanes.size() -1);
		int laneHeight = 0;
		switch(r){
		case 0 :
			laneHeight = (int) (lanes.get(1).getY());
			break;
		case 1 :
			laneHeight = (int) (lanes.get(2).getY());
			break;
		default: 
			 laneHeight = -1; 
			 break;
		}
		return laneHeight;
		
	}


	public String getCollisionType() {
		return collisionType;
	}

	public int getAttackCost() {
		return attackCost;
	}


	public int getForwardCost() {
		return forwardCost;
	}


	public int getLifeCost() {
		return lifeCost;
	}


	public Rectangle getPauseRect() {
		
		return pause;
	}
	public Rectangle getHintsRect() {
		
		return hints;
	}
	
	public Rectangle getGameOverFbShare(){
		return gameOverFbShare;
	}
	
	public Rectangle getGameOverContinueRect(){
		return gameOverContinue;
	}

	public void setPreparedForAttackAction(boolean b) {
		isPrepareForAttackAction = b;
		
	}


	public Rectangle getBackButton() {
		return backButton;
	}


	public void makeDogTypeMenu() {
		//0 is left 1 is right 2 is select
		dogSelectMenu.add(new Rectangle(10, (height/4)+36,
				20, 16));
		dogSelectMenu.add(new Rectangle(width - 25, (height/4)+36,
				20, 16));
		dogSelectMenu.add(new Rectangle((width/2)-15, (height/2)+47,
				30, 16));
		
	}


	public ArrayList<Rectangle> getDogTypeMenu() {
		return dogSelectMenu;
	}


	public int getCurrentDogPosition() {
		
		return currentDogIndex;
	}


	public ArrayList<DogType> getDogType() {
		return dogType;
	}


	public Rectangle getDogButton() {
		return dogButton;
	}


	public Rectangle getGameStartButton() {
		return gameStartButton;
	}
	
	public boolean getRainStatus(){
		return rainStatus;
	}
	
	public void setRainStatus(boolean status){
		rainStatus = status;
	}
	
	
	public Puddle getPuddle(){
		return puddle;
	}


	public ArrayList<Rectangle> getControlButtons() {
		return controlButtons;
	}


	public ArrayList<Boolean> getControlButtonsStatus() {
		
		return controlButtonStatus;
	}

	

	
}
