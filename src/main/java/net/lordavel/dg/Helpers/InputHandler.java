/*
 * Turns keyboard and touch input into player movement and world actions. Touch coordinates are
 * first multiplied by GameScreen scale factors, which are stored statically and refreshed by
 * resize. touchDown either steers the player directly or arms the joystick, and it also presses
 * the on-screen control buttons. touchDragged reads the joystick while it is armed. touchUp stops
 * movement, reports a tap to the world when the finger barely moved, and clears every button
 * status. The scale factors and isJoystick are static, so every instance shares them.
 */
package net.lordavel.dg.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

import net.lordavel.dg.GameWorld.GameWorld;
import net.lordavel.dg.Player.Player;
import net.lordavel.dg.Screens.GameScreen;

public class InputHandler implements InputProcessor {

	/**
	 * Largest scaled movement on each axis between press and release that still counts as a tap.
	 * For example, down at (100,200) and up at (104,196) is a tap, but up at (106,200) is not.
	 */
	private int tapThreshold;
	private static float scaleX;
	private static float scaleY;

	private float xDown;
	private float yDown;
	private float xUp;
	private float yUp;

	private static boolean isJoystick;
	private GameWorld world;
	private Player player;
	private boolean joystickActive;

	public InputHandler(GameWorld world) {
		this.tapThreshold = 5;
		this.world = world;
		this.player = world.getPlayer();
		scaleX = GameScreen.getScreenScaleX();
		scaleY = GameScreen.getScreenScaleY();
		// Copies the world's joystick setting into the static flag; setJoystick can change it
		// later for all handlers.
		isJoystick = world.getJoystick();

		this.joystickActive = false;

		// Makes the back key arrive at keyDown instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Every key press first sends a click at (0,0) to the world and calls move('o'), and only
		// then runs the key's own action.
		this.world.onClick(0, 0);
		player.move('o');
		switch (keyCode) {
		case Keys.P:
			world.pauseManager();
			break;
		case Keys.S:
			world.toggleDrawBounds();
			break;
		case Keys.UP:
			break;
		case Keys.DOWN:
			break;
		case Keys.LEFT:
			player.move('l');
			break;
		case Keys.RIGHT:
			player.move('r');
			break;
		default:
			// Any other key, including the caught back key, sends 'u'. UP and DOWN do nothing
			// beyond the steps above.
			player.move('u');
			break;
		}
		return true;
	}

	@Override
	public boolean keyUp(int keyCode) {
		player.move('u');
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		float x = screenX * InputHandler.scaleX; 
		float y = screenY * InputHandler.scaleY;
		
		// Without joystick mode, the touch point itself is passed to the player.
		if (!isJoystick)
			player.move(x, y);

		// When it returns true, isJoystickTouched also moves the joystick origin to this point, so
		// drags are measured from where the finger landed.
		if (isJoystick && Joystick.isJoystickTouched(x, y)) {
			this.joystickActive = true;
		}

		/*
		 * Detect Control Button press
		 */
		if(world.getControlButtons().get(0).contains(x, y)){
			// Buttons 0 and 1 move left and right and stay marked true until touchUp; buttons 2
			// and 3 release the attack and forward powers. A point that lies inside several
			// buttons triggers each of them.
			player.move('l');
			world.getControlButtonsStatus().set(0, true);
		}
		if(world.getControlButtons().get(1).contains(x, y)){
			player.move('r');
			world.getControlButtonsStatus().set(1, true);
		}
		if(world.getControlButtons().get(2).contains(x, y)){
			world.releaseAttackPower();
		}
		if(world.getControlButtons().get(3).contains(x, y)){
			world.releaseForwardPower();
		}
		
		// Kept for the tap test in touchUp.
		xDown = x;
		yDown = y;
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Movement stops on every release, whatever was pressed.
		player.move('u');
		xUp = screenX * InputHandler.scaleX;
		yUp = screenY * InputHandler.scaleY;

		if (xUp <= xDown + tapThreshold && xUp >= xDown - tapThreshold) {
			if (yUp <= yDown + tapThreshold && yUp >= yDown - tapThreshold) {
				System.out.println("Touch on " + xUp + " , " + yUp);
				this.world.onClick(xUp, yUp);
			}
		}
		
		/*
		 * Reset Control Buttons
		 */
		for(int i=0;i<world.getControlButtonsStatus().size();i++){
			// Every status is cleared on any release, so with two fingers down, lifting one also
			// releases the other's button.
			world.getControlButtonsStatus().set(i, false);
		}
		
		// Disarms the joystick, so a new drag has to begin with a fresh touchDown.
		joystickActive = false;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		float scaledX = screenX * InputHandler.scaleX;
		float scaledY = screenY * InputHandler.scaleY;
		// The joystick is only read while the drag began on it, as set in touchDown. A drag still
		// within its thresholds ('o') leaves the direction as it is, e.g. on a held control button.
		if (joystickActive) {
			char state = Joystick.getState(scaledX, scaledY);
			if (state != 'o')
				player.move(state);
		}
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	public static void setJoystick(boolean value) {
		isJoystick = value;
	}

	/**
	 * Call this after the screen size changes; otherwise touches keep being scaled by the old
	 * factors.
	 */
	public static void resize() {
		scaleX = GameScreen.getScreenScaleX();
		scaleY = GameScreen.getScreenScaleY();
	}
}
