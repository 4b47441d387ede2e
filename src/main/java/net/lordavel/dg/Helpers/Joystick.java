/*
 * Static joystick state that sorts a drag into a direction code relative to the point where it
 * began. isJoystickTouched must run first, because it records that origin and moves the centre
 * circle there. getState then measures later points against the origin.
 */
package net.lordavel.dg.Helpers;

import com.badlogic.gdx.math.Circle;

import net.lordavel.dg.Screens.GameScreen;

public class Joystick {

	private static Circle centre;

	private static float firstX;
	private static float firstY;
	
	private static float thresholdUp;
	private static float thresholdDown;
	private static float thresholdLeftRight;

	static {
		// The starting centre is horizontally centred at 3/4 plus 1/8 of the screen height, with
		// radius 20. GameScreen's sizes must be ready when this class first loads.
		centre = new Circle(GameScreen.getScreenWidth() / 2,
				3 * GameScreen.getScreenHeight() / 4
						+ GameScreen.getScreenHeight() / 8, 20);

		thresholdLeftRight = 5.0f;
		// Down needs a larger move than up (35 against 25), and left or right needs only 5.
		thresholdUp = 25.0f;
		thresholdDown = 35.0f;

	}

	public static boolean isJoystickTouched(float x, float y) {
		// Only touches with y greater than a quarter of the screen height start the joystick;
		// others leave the origin unchanged.
		if (y > GameScreen.getScreenHeight() / 4) {

			centre.setPosition(x, y);

			firstX = x;
			firstY = y;

			return true;
		}
		return false;
	}

	public static char getState(float x, float y) {
		// The square root of a square is just the absolute distance on each axis.
		float distX = (float) (Math.sqrt((x - firstX) * (x - firstX)));
		float distY = (float) (Math.sqrt((y - firstY) * (y - firstY)));

		// The larger axis wins. For example, from origin (100,100) to (110,104), distX 10 is
		// greater than distY 4 and 110 is greater than 105, giving 'r'. Equal distances, or a move
		// inside the threshold, give 'o'.
		if (distX > distY) {
			// More of x
			if (x > firstX+thresholdLeftRight)
				return 'r';
			else if (x < firstX-thresholdLeftRight) {
				return 'l';
			}
		} else if (distX < distY) {
			// more of y
			if (y > firstY+thresholdDown) {
				return 'd';
			} else if (y < firstY-thresholdUp) {
				return 'u';
			}
		}
		return 'o';
	}

	public static Circle getCentreCircle() {
		return centre;
	}

}
