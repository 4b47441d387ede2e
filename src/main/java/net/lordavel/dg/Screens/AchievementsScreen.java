package net.lordavel.dg.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetManager;

/**
 * This screen is used by user to view and check what all achievements he has unlocked
 * As of right now, the screen supports; Gold, Silver and Bronze Tiers of achievements.
 */

public class AchievementsScreen implements Screen,InputProcessor {

	/**
	 * Vertical distance between two consecutive achievement panels.
	 */
	private final float interGap = 27.0f;
	
	/**
	 * General reference to the {@link #game game} calls in this game
	 * The {@link #manager manager} variable is used to access the textures
	 * which are used to draw all the graphical elements on the screen. 
	 */
	private DoggyGame game;
	private AssetManager manager;
	
	/**
	 * {@link #width width} and {@link #scaleX scaleX} are references which are used to access the scaleX 
	 * of the screen which in turn enables the camera to track the interactions and locations of all the elements on screen.
	 */
	
	private float width, scaleX;
	private float height, scaleY;
	private OrthographicCamera cam;
	// All that we need to draw the required shit on the screen
	private SpriteBatch batcher;
	private ShapeRenderer shaper;
	// Screen height and width!
	private float screenHeight, screenWidth;
	private ArrayList<String> description;
	
	/**
	 * {@link #achievementName achievementName} is an ArrayList which is used to store all the achievements, 
	 * irrespective of whether the player has completed them or not. Just to show the player what all he 
	 * has to look forward to if he keeps doing well in the game.
	 * {@link #playerAchievementName playerAchievementName} holds the achievements the player has unlocked. 
	 */
	private ArrayList<String> achievementName, playerAchievementName;
	// The y position of each achievement panel
	private ArrayList<Float> yPosition;
	// Number of characters to truncate from for a description
	private int stringLengthLimit;
	// Panels...
	private Rectangle scoreArea, back;
	private float arbitX = 10.0f;
	private float rectY;
	// Touch up touch down variables
	private float touchDownX, touchDownY;
	private float touchUpX, touchUpY;
	private float scrollScale = 20.0f;
	// Scoring area scrolling only if there is need for it!
	// So we create two rectangles which help in this*
	private Rectangle topArea, bottomArea;
	// Textures
	private TextureRegion twoBalls, threeBalls, oneBall, unlockedPanel,
			lockedPanel, background, backButton, mainBackground;
	// Achievement font vars
	private BitmapFont montSemibold;
	private FreeTypeFontGenerator generatorSemiBold;
	private FreeTypeFontGenerator.FreeTypeFontParameter parameterSemiBold;
	private Color specialColor;

	public AchievementsScreen(DoggyGame game, ArrayList<String> playerAchievements,ArrayList<String> allAchievements, ArrayList<String> descriptions) {
		// Create game and instantiate the AssetManager class
		this.game=game;
		this.manager = game.getManager();
		// initTextures reads from manager, so it must run after manager is assigned on the line
		// above.
		initTextures();

		width = 136;
		scaleX = width / screenWidth;

		height = 208;
		scaleY = height / screenHeight;

		// create a camera
		cam = new OrthographicCamera();
		// The y-down camera makes virtual y grow downward, like touch coordinates. So touch y is
		// only scaled, never flipped, and the font needs a negative scaleY.
		cam.setToOrtho(true, width, height);

		// create the Batcher/ShapeRenderer
		batcher = new SpriteBatch();
		shaper = new ShapeRenderer();
		batcher.setProjectionMatrix(cam.combined);
		shaper.setProjectionMatrix(cam.combined);

		// Set screen height and width
		screenHeight = Gdx.graphics.getHeight();
		screenWidth = Gdx.graphics.getWidth();

		// Set the input process to this class so that we have access to all the touch input
		Gdx.input.setInputProcessor(this);

		// Initialise stuff
		description = new ArrayList<String>();
		achievementName = new ArrayList<String>();
		playerAchievementName = new ArrayList<String>();
		yPosition = new ArrayList<Float>();
		// The caller's lists replace the fresh ones. Index i links achievementName, description
		// and yPosition, so description must have exactly as many entries as achievementName:
		// render and reviseYPositions both index across the two lists.
		description = descriptions;
		playerAchievementName= playerAchievements;
		achievementName = allAchievements;
		// Descriptions longer than this many characters are truncated.
		stringLengthLimit = 36;

		// Setting scoring area!
		float scoreAreaW, scoreAreaH, scoreAreaX, scoreAreaY;
		// With the 136x208 virtual size, the score area is x 5, y 35, 126 wide and 138 tall, so it
		// spans y 35 to 173.
		scoreAreaW = width - 10.0f;
		scoreAreaH = height - 70.0f;
		scoreAreaX = 5.0f;
		scoreAreaY = 35.0f;
		scoreArea = new Rectangle(scoreAreaX, scoreAreaY, scoreAreaW, scoreAreaH);

		arbitX = 10.0f;
		// The back button sits at the bottom of the y-down view: y 194 to 207, x 112 to 130.
		this.back = new Rectangle(112, height - 14.0f, 18, 13);

		// Setting up the y positions of the panels
		rectY = scoreArea.y + 5.0f;
		// Panel i starts at 40 + 27 * i, so five panels (y 40, 67, 94, 121, 148) fit; the sixth at
		// 175 is outside the score area.
		for (int i = 0; i < achievementName.size(); i++)
			yPosition.add(rectY + i * this.interGap);

		// Assigning the top most area
		float topAndBottomHeight = scoreAreaH / 10.0f;
		// topAndBottomHeight is 13.8. This needs at least one achievement, since yPosition.get(0)
		// throws on an empty list.
		topArea = new Rectangle(scoreAreaX, yPosition.get(0), scoreAreaW, topAndBottomHeight);

		// Assigning bottom most area
		// There may be a possbility that there may not be enough items in the
		// list, so we must define the screen accordingly!!
		if (scoreArea
				.contains(arbitX, yPosition.get(yPosition.size() - 1)))
			bottomArea = new Rectangle(scoreAreaX, yPosition
					.get(yPosition.size() - 1), scoreAreaW, topAndBottomHeight);
		else
			bottomArea = new Rectangle(scoreAreaX, scoreAreaY + scoreAreaH
					- topAndBottomHeight - 10.0f, scoreAreaW,
					topAndBottomHeight);

		specialColor = Color.valueOf("144d79");

		// Send tracking event
		DoggyGame.getActionresolver().sendTrackingEvent("AchievementSScreen");

		initFont();
	}

	public void initFont() {
		generatorSemiBold = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/montSemibold.otf"));
		parameterSemiBold = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// The glyphs are generated at size 30 and scaled down to 0.15 or 0.2 in render. The
		// generator is released at once because only this one font is built; the font itself is
		// freed in dispose().
		parameterSemiBold.size = 30;
		montSemibold = generatorSemiBold.generateFont(parameterSemiBold);
		generatorSemiBold.dispose();
	}

	public void initTextures() {
		background = manager.achievementBackground;
		backButton = manager.achievementBackbutton;
		threeBalls = manager.threeBalls;
		twoBalls = manager.twoBalls;
		oneBall = manager.oneBall;
		unlockedPanel = manager.unlockedPanel;
		lockedPanel = manager.lockedPanel;
		mainBackground = manager.achievementMainBackground;
	}

	/**
	 * Every panel is recomputed from rectY, so scrolling keeps the 27-unit spacing.
	 */
	public void reviseYPositions() {
		for (int i = 0; i < description.size(); i++)
			yPosition.set(i, rectY + i * this.interGap);
	}

	// Seeing if scrolling is necessary or not!
	public boolean allowScrolling() {
		// Returns false when exactly one panel, or every panel, lies inside the score area. With a
		// single achievement both hold.
		int counter = 0;
		for (int i = 0; i < yPosition.size(); i++)
			if (scoreArea.contains(10, yPosition.get(i)))
				counter++;
		if (counter == 1)
			return false;
		else if (counter == yPosition.size())
			return false;
		return true;

	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// GL clamps these channels to 1.0, so the clear colour is white; it applies from the next
		// glClear.
		Gdx.gl.glClearColor(200.0F, 200.0F, 200.0F, 1.0f);
		shaper.begin(ShapeType.Line);
		shaper.setColor(Color.BLUE);
		batcher.begin();
		batcher.draw(mainBackground, 0, 0, width, height);
		// The panel background is 20 units taller than the score area, reaching y 193.
		batcher.draw(background, scoreArea.x, scoreArea.y, scoreArea.width,
				scoreArea.height + 20.0f);
		batcher.draw(backButton, back.x, back.y, back.width, back.height);

		// This for loop iterates through all the yPositions of the achievements,
		// we need to display whether the current player has achieved that
		// criteria or not.
		String descriptionToDraw;
		for (int i = 0; i < yPosition.size(); i++) {
			// Only entries whose y position lies inside the score area are drawn
			if (scoreArea.contains(arbitX, yPosition.get(i))) {
				batcher.draw(unlockedPanel, scoreArea.x + 5.0f, yPosition.get(i),
						scoreArea.width - 10.0f, 23.0f);
				// Display the appropriate tiers of the achievements depending on Method
				if (getAchievementScore(achievementName.get(i)).equals("gold")) {
					batcher.draw(threeBalls, scoreArea.x + 7.0f,
							yPosition.get(i) - 4.0f, 22.0f, 26.0f);
				} else if (getAchievementScore(achievementName.get(i)).equals(
						"silver")) {
					batcher.draw(twoBalls, scoreArea.x + 7.0f,
							yPosition.get(i) - 4.0f, 22.0f, 26.0f);
				} else if (getAchievementScore(achievementName.get(i)).equals(
						"bronze")) {
					batcher.draw(oneBall, scoreArea.x + 7.0f,
							yPosition.get(i) - 4.0f, 22.0f, 26.0f);
				}
			}
			// Descriptions are truncated to stringLengthLimit characters;
			// shorter ones are drawn as they are
			if (scoreArea.contains(arbitX, yPosition.get(i))) {
				montSemibold.setColor(Color.WHITE);
				// The same font is drawn at two sizes, so its scale is reset before each use. The
				// negative y keeps text upright on the y-down camera.
				montSemibold.getData().scaleX = 0.15F;
				montSemibold.getData().scaleY = -0.15F;
				// substring throws when the text is shorter than 36 characters, and the catch
				// draws it whole. A 40-character text becomes 36 characters plus "..."; an exactly
				// 36-character one also gets "...".
				try {
					descriptionToDraw = description.get(i).substring(0,
							stringLengthLimit)
							+ "...";
				} catch (Exception e) {
					descriptionToDraw = description.get(i);
				}
				montSemibold.draw(batcher, descriptionToDraw,
						28.0f + scoreArea.x, yPosition.get(i) + 4.0f);
				montSemibold.setColor(specialColor);
				montSemibold.getData().scaleX = 0.2F;
				montSemibold.getData().scaleY = -0.2F;

				montSemibold.draw(batcher, achievementName.get(i),
						28.0f + scoreArea.x, yPosition.get(i) - 6.0f);

			}

			// Draw the locked panel over the achievements the player has not unlocked
			// so that they can be visually identified as locked rather than unlocked;!
			if (isCurrentAchievementUnlocked(achievementName.get(i)) != true) {
				// The locked panel is drawn after the text so it covers it. It is 1 unit narrower
				// and shorter than the unlocked panel.
				if (scoreArea.contains(arbitX, yPosition.get(i)))
					batcher.draw(lockedPanel, scoreArea.x + 5.0f,
							yPosition.get(i), scoreArea.width - 11.0f, 22.0f);
			}

		}
		batcher.end();
		shaper.end();
	}

	public boolean isCurrentAchievementUnlocked(String name) {
		// Matching uses String.equals, so names must match exactly, including case.
		if (playerAchievementName.contains(name) == true)
			return true;
		return false;
	}

	/**
	 * This method is used to determine what tier the current achievement is on
	 * 
	 * @return a String value that determines the level of the achievement
	 */
	public String getAchievementScore(String name) {
		if (name.equals("All grown up!") || name.equals("Marathon runner")
				|| name.equals("Doggie loves wind!") || name.equals("Dogg04")) {
			return "gold";
		} else if (name.equals("Millenium dogg")
				|| name.equals("Famous dogg!")
				|| name.equals("Perseverance is key")
				|| name.equals("What goes in, comes out")
				|| name.equals("Dogg's eye view") || name.equals("Oscie boy!")
				|| name.equals("Shango unchained")
				|| name.equals("Raging Rego!")
				|| name.equals("Smoke Monster")) {
			return "silver";
		} else if (name.equals("Puppy steps") || name.equals("Bad dogg")
				|| name.equals("Up, pup and away!")) {
			return "bronze";
		}
		return "silver";
	}

	@Override
	public void resize(int width, int height) {
		// Set screen height and width
		screenHeight = Gdx.graphics.getHeight();
		screenWidth = Gdx.graphics.getWidth();

		// The parameters shadow the fields, so this.width and this.height (the virtual 136x208)
		// are used.
		scaleX = this.width / screenWidth;
		scaleY = this.height / screenHeight;

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Disposes the bitmapfont, the sprite batch and the shape renderer
		montSemibold.dispose();
		batcher.dispose();
		shaper.dispose();
	}

	// InputProcessor Methods
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Pixel coordinates are converted to virtual units so they compare directly with the
		// rectangles.
		touchDownX = screenX * scaleX;
		touchDownY = screenY * scaleY;

		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchUpX = screenX * scaleX;
		touchUpY = screenY * scaleY;

		// The back action fires only when both the press and the release land on the button.
		if (back.contains(touchDownX, touchDownY) && back.contains(touchUpX, touchUpY)) {
			game.setScreen(new MainMenuScreen(game));
		}
		return true;
	}

	/**
	 * Used to return a level of interaction when user is scrolls
	 * @param screenX
	 * @param screenY
	 * @param pointer
	 * @return a boolean as whether the user is allowd to scroll up and down
	 * accordingly and this boolean value is used to set and update the {@link #rectY rectY} accordingly 
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (allowScrolling() == false)
			return false;
		// Make sure to scroll the screen only if you press the middle of the
		// screen
		// Minimum drag distance before scrolling starts
		float scrollHeight = 10.0f, scrollX, scrollY;
		scrollX = screenX * scaleX;
		scrollY = screenY * scaleY;
		// Drags count only if the press began inside the score area. Distance is measured from the
		// press point, not the last drag event, so speed grows as the finger moves away. For
		// example, 30 units below the press gives (30 - 10) / 20 = 1 unit per event.
		if (scoreArea.contains(touchDownX, touchDownY)) {
			// Scrolling DOWN
			if (scrollY > touchDownY + scrollHeight) {
				// Stop once the first panel has reached the top area
				if (topArea.contains(arbitX, yPosition.get(0)))
					return false;
				float changeBy = (scrollY - touchDownY - (scrollHeight)) / scrollScale;
				rectY += changeBy;
				reviseYPositions();
			}
			// Scrolling UP
			else if (scrollY < touchDownY - scrollHeight) {
				// Stop once the last panel has reached the bottom area
				if (bottomArea
						.contains(arbitX, yPosition.get(yPosition.size() - 1)))
					return false;
				float changeBy = (-scrollY + touchDownY + scrollHeight)
						/ scrollScale;
				rectY -= changeBy;
				reviseYPositions();
			}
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

}
