/*
 * Moves a player by one of four direction codes per frame and keeps its collision circles in step.
 * dir is set by move(char), set from a touch point matched against four screen regions in
 * move(float, float), or cleared by stop. update then advances x or y by velocity times delta,
 * adjusted by the forward boost or puddle slowdown. It undoes any step that would leave the screen
 * and then calls updateBound. bound, bigBound and proximity are circles placed from x and y with
 * small per-direction offsets.
 */
package net.lordavel.dg.Player;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.Screens.GameScreen;

public class Player {

	protected String dogType;

	protected float x, y;
	/**
	 * 'u' steps only while y is still greater than originalY, so upward moves stop at about the
	 * start row.
	 */
	protected float originalX;
	protected float originalY;
	protected float width, height;
	protected int velocity;
	protected int originalVelocity;
	protected float rewardTime;

	protected Rectangle up;
	protected Rectangle down;
	protected Rectangle left;
	protected Rectangle right;

	protected boolean forwardPower = false;
	/**
	 * Added to velocity for left, right and up while forwardPower is set; down is never boosted.
	 */
	protected int forwardPowerBoost = 15;

	protected boolean reward;
	protected float rotation;
	protected char dir;
	protected boolean isMoving;
	/**
	 * Subtracted from velocity for left and right only; forwardPower takes precedence if both
	 * flags are set.
	 */
	protected int puddleAttackDeceleration = 20;
	protected boolean puddleDecelerationActive = false;

	protected Circle bound;
	protected Circle bigBound;
	protected Circle proximity;
	protected boolean isAttacked;

	// *************************************************************************
	// Contructor
	// *****************
	public Player(float xIn, float yIn, float widthIn, float heightIn,
			int velocityIn) {
		x = xIn;
		y = yIn;
		originalX = xIn;
		originalY = yIn;
		width = widthIn;
		height = heightIn;
		velocity = velocityIn;
		originalVelocity = velocityIn;
		rewardTime = 0;
		rotation = 0;
		dir = 'o';
		// All three circles start 8 px right of and 10 px below the position; bound and bigBound
		// get radius width/5, and proximity a fixed 20.
		bound = new Circle(x + 8, y + 10, width / 5);
		bigBound = new Circle(x + 8, y + 10, width / 5);
		proximity = new Circle(x + 8, y + 10, 20);
		// The regions are sized from GameScreen's dimensions at this moment; update does not
		// rebuild them.
		setupControlRegions();

	}

	// *************************************************************************
	public void update(float delta) {
		// Saved so that a step leaving the screen can be undone.
		float bufferX = x;
		float bufferY = y;
		switch (dir) {
		// down
		case 'd':
			y += velocity * (delta);
			rotation = 180;
			isMoving = true;
			break;

		// left
		case 'l':
			if (forwardPower) {
				x -= (velocity + forwardPowerBoost) * (delta);
			} else if (puddleDecelerationActive) {
				x -= (velocity - puddleAttackDeceleration) * (delta);
			} else {
				x -= velocity * (delta);
			}
			rotation = -90;
			isMoving = true;
			break;

		// stay
		case 'o':
			isMoving = false;
			break;

		// right
		case 'r':
			if (forwardPower) {
				x += (velocity + forwardPowerBoost) * (delta);
			} else if (puddleDecelerationActive) {
				x += (velocity - puddleAttackDeceleration) * (delta);
			} else {
				x += velocity * (delta);
			}
			rotation = 90;
			isMoving = true;
			break;

		// up
		case 'u':
			if (getY() > getOriginalY()) {

				if (forwardPower) {
					y -= (velocity + forwardPowerBoost) * (delta);
				} else {
					y -= velocity * (delta);
				}
			}

			rotation = 0;
			isMoving = true;

			break;

		default:
			break;
		}
		// Any step that puts the top-left corner outside [0, screen width - width] or [0, screen
		// height - height] is reverted and dir is reset to 'o', so the player stays stopped until
		// moved again. E.g. on an 800 px wide screen with width 32, x may not exceed 768.
		if (x < 0 || x > GameScreen.getScreenWidth() - width || y < 0
				|| y > GameScreen.getScreenHeight() - height) {
			x = bufferX;
			y = bufferY;
			dir = 'o';
		}

		updateBound();

		if (isAttacked) {
			isAttacked = false;
		}

	}

	public void updateBound() {

		// For 'o' or any other code, bound and bigBound keep their last position, while proximity
		// below always follows x and y.
		switch (dir) {
		case 'd':
			bound.x = x + 8;
			bound.y = y + 14 - 2;

			// collision
			bigBound.x = x + 8;
			bigBound.y = y + 14 - 2;
			break;
		case 'l':
			bound.x = x + 8;
			bound.y = y + 12 - 2;

			// collision
			bigBound.x = x + 8;
			bigBound.y = y + 12 - 2;
			break;
		case 'r':
			bound.x = x + 9;
			bound.y = y + 13 - 2;

			// collision
			bigBound.x = x + 9;
			bigBound.y = y + 13 - 2;
			break;
		case 'u':
			bound.x = x + 9;
			bound.y = y + 11 - 2;

			// collision
			bigBound.x = x + 9;
			bigBound.y = y + 11 - 2;
			break;

		default:
			break;
		}
		proximity.x = x + 8;
		proximity.y = y + 10;

	}

	/**
	 * Splits the bottom quarter of the screen into touch zones: up and down share the middle half,
	 * stacked one eighth high each, and left and right take the outer quarters. E.g. on 800x480,
	 * up is (200,360,400,60), down (200,420,400,60), left (0,360,200,120) and right
	 * (600,360,200,120).
	 */
	public ArrayList<Rectangle> setupControlRegions() {
		ArrayList<Rectangle> controlRegions = new ArrayList<Rectangle>();

		float width = GameScreen.getScreenWidth();
		float height = GameScreen.getScreenHeight();

		up = new Rectangle(width / 4, 3 * height / 4, width / 2, height / 8);
		down = new Rectangle(width / 4, 3 * height / 4 + height / 8, width / 2,
				height / 8);
		left = new Rectangle(0, 3 * height / 4, width / 4, height / 4);
		right = new Rectangle(3 * width / 4, 3 * height / 4, width / 4,
				height / 4);

		controlRegions.add(up);
		controlRegions.add(down);
		controlRegions.add(left);
		controlRegions.add(right);
		return controlRegions;

	}

	public void move(char dir) {
		this.dir = dir;

	}

	/**
	 * Regions are tested in the order up, down, right, left; a point in none of them stops the
	 * player.
	 */
	public void move(float xIn, float yIn) {
		if (up.contains(xIn, yIn))
			dir = 'u';

		else if (down.contains(xIn, yIn))
			dir = 'd';

		else if (right.contains(xIn, yIn))
			dir = 'r';

		else if (left.contains(xIn, yIn))
			dir = 'l';

		else
			dir = 'o';
	}

	public void setPlayerCharacteristics(int w, int h, int v) {
		width = w;
		height = h;
		velocity = v;
		originalVelocity = v;

		bound.x = x + 8;
		bound.y = y + 10;
		bound.radius = width / 5;

		bigBound.x = x + 8;
		bigBound.y = y + 10;
		// bigBound is replaced by a new Circle, so a reference taken earlier from getBigBound no
		// longer follows this player.
		bigBound = new Circle(x + 8, y + 10, width / 5);

		proximity.x = x + 8;
		proximity.y = y + 10;
		proximity.radius = 20;
	}

	public void setForwardPower(boolean a) {
		forwardPower = a;
	}

	public boolean getForwardPower() {
		return forwardPower;
	}

	public void stop() {
		dir = 'o';
	}

	// *************************************************************************
	// getters
	// *****************
	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Circle getBound() {
		return bound;
	}

	public Circle getBigBound() {
		return bigBound;
	}

	public Circle getProximity() {
		return proximity;
	}

	/**
	 * Replaces velocity with newVelocity, while originalVelocity keeps the value set in the
	 * constructor or setPlayerCharacteristics.
	 */
	public void startReward(int newVelocity) {

		velocity = newVelocity;
		rewardTime = 0;
		reward = true;

	}

	public boolean isMoving() {
		return isMoving;
	}

	public float getRotation() {
		return rotation;
	}

	public char getDir() {
		return dir;
	}

	public boolean isReward() {
		return reward;
	}

	public int getVelocity() {
		return velocity;
	}

	public void setVelocity(int newV) {
		velocity = newV;
	}

	public float getOriginalY() {
		return originalY;
	}

	public int getForwardPowerBoost() {
		return forwardPowerBoost;
	}

	public void setPuddleDecelerationStatus(boolean status) {
		puddleDecelerationActive = status;
	}

	public boolean getPuddleDecelerationStatus() {
		return puddleDecelerationActive;
	}

	public int getPuddleDecelerationValue() {
		return puddleAttackDeceleration;
	}

}
