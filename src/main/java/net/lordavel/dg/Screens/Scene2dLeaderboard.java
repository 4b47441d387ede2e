/*
 * Shows a leaderboard screen on a fixed 136 by 208 world stretched to the window. show builds the
 * camera, batch and stage, gives input to the stage, then adds a background, a back button and a
 * scroll pane. The pane lists the parallel name and score lists one row each, draws rows matching
 * currentName in orange, and scrolls to the last such row. Releasing a touch inside the back
 * button disposes the stage and batch and switches to the main menu.
 */
package net.lordavel.dg.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetManager;
import net.lordavel.dg.Helpers.ImprovisedActor;

public class Scene2dLeaderboard implements Screen
{
	private DoggyGame game;
	private ImprovisedActor backButtonActor;
	private ImprovisedActor backgroundActor;
	private TextureRegion background;
	private TextureRegion backButton;
	private BitmapFont lightFont;
	private BitmapFont orangeLightFont;
	private float width;
	private float height;
	private SpriteBatch batcher;
	private Stage stage;
	private OrthographicCamera camera;
	private Viewport view;
	private AssetManager manager;
	private String currentName;

	private Group leaderBoardGroup;
	private ScrollPane lbScrollPane;
	/**
	 * Parallel to playerScore: index i gives rank i+1, so playerScore needs at least as many
	 * entries as playerName or building the rows throws.
	 */
	private ArrayList<String> playerName;
	private ArrayList<String> playerScore;

	public Scene2dLeaderboard(DoggyGame game, String currentName, ArrayList<String> playerName, ArrayList<String> playerScore)
	{
		this.game = game;
		this.manager = game.getManager();
		// This is compared with equals against each full playerName entry, before anything up to
		// '&' is stripped for display.
		this.currentName = currentName;
		this.playerName = playerName;
		this.playerScore = playerScore;
	}
	@Override
	public void show()
	{
		width = 136f;
		height = 208f;
		batcher = new SpriteBatch();
		camera = new OrthographicCamera();
		view = new StretchViewport( width, height, camera );
		camera.position.set( camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f );
		camera.update();
		stage = new Stage( view, batcher );
		Gdx.input.setInputProcessor( stage );
		initTextures();
		initActors();
		// The order of addActor sets drawing order, so the list is drawn over the button and the
		// button over the background; later actors are also hit-tested first.
		stage.addActor( backgroundActor );
		stage.addActor( backButtonActor );
		makeLeaderboardGroup();
		stage.addActor( leaderBoardGroup );
	}

	public void initTextures()
	{
		// Scale and colour are set on the font objects the manager holds, so they stay set on
		// those objects after this screen is gone.
		lightFont =  manager.lightFont;
		lightFont.getData().setScale( 0.17f,0.17f );

		orangeLightFont =  manager.orangeLightFont;
		orangeLightFont.getData().setScale( 0.17f,0.17f );
		orangeLightFont.setColor( Color.ORANGE );

		background = manager.leaderboardBackGround;
		backButton = manager.leaderboardBackButton;
	}

	public void initActors()
	{

		backgroundActor = new ImprovisedActor( 0, 0, 136, 208 );
		backgroundActor.setTexture( background );

		backButtonActor = new ImprovisedActor( 112, 18, 18, 13 );
		backButtonActor.setTexture( backButton );
		final float width = backButtonActor.getWidth();
		final float height = backButtonActor.getHeight();

		// touchDown returns true so the stage keeps routing this touch to the listener and touchUp
		// arrives.
		backButtonActor.addListener( new InputListener() {
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			@Override
			public void touchUp( InputEvent event, float x, float y, int pointer, int button )
			{
				// x and y are relative to the button, so only a release inside the 18 by 13 area
				// read at creation counts; dragging off first does nothing.
				if( 0< x && x < width && 0 < y && y < height )
				{
					// The stage and its batch are disposed before leaving, because no later
					// dispose happens once the screen is replaced.
					dispose();
					game.setScreen( new MainMenuScreen( game ) );
				}
			}
		});
	}

	public void makeLeaderboardGroup()
	{
		leaderBoardGroup = new Group();
		leaderBoardGroup.setPosition( 0, 0 );
		leaderBoardGroup.setSize( 0, 0 );

		Table scoreAndNameTable = new Table();

		int currentPlayerRow = 0;

		for( int i=0; i<playerName.size(); i++)
		{
			Group miniGroup = new Group();
			// The 10-unit row height matches the 10 units per row assumed by makeScrollPane's
			// scroll formula.
			miniGroup.setPosition( 0, 208-i*10 );
			miniGroup.setSize( 108, 10 );

			// Every row equal to currentName is orange, but only the last match is kept in
			// currentPlayerRow; with no match it stays 0, the first row.
			if( playerName.get( i ).equals( currentName ) )
			{
				System.out.println("LeaderboardScreen " + playerName.get( i ) + " " + currentName);
				currentPlayerRow = i;
				ImprovisedActor position = new ImprovisedActor( orangeLightFont, 0, 5 );
				position.setString( ""+(i+1) );

				ImprovisedActor names = new ImprovisedActor( orangeLightFont, 15, 5 );
				// Only the text after the first '&' is shown, so "ab&Rex" shows "Rex"; without
				// '&', indexOf gives -1 and substring(0) keeps the whole name.
				int indexOfLimit = playerName.get( i ).indexOf( '&' );
				names.setString( playerName.get( i ).substring( indexOfLimit+1 ) );

				ImprovisedActor score = new ImprovisedActor( orangeLightFont, 75 , 5 );
				score.setString( playerScore.get( i ) );

				miniGroup.addActor( position );
				miniGroup.addActor( names );
				miniGroup.addActor( score );

				scoreAndNameTable.row();
				scoreAndNameTable.add( miniGroup );
				continue;
			}

			ImprovisedActor position = new ImprovisedActor( lightFont, 0, 5 );
			position.setString( ""+(i+1) );

			ImprovisedActor names = new ImprovisedActor( lightFont, 15, 5 );
			int indexOfLimit = playerName.get( i ).indexOf( '&' );
			names.setString( playerName.get( i ).substring( indexOfLimit+1 ) );

			ImprovisedActor score = new ImprovisedActor( lightFont, 75 , 5 );
			score.setString( playerScore.get( i ) );

			miniGroup.addActor( position );
			miniGroup.addActor( names );
			miniGroup.addActor( score );

			scoreAndNameTable.row();
			scoreAndNameTable.add( miniGroup );
		}


		// Horizontal scrolling is off and vertical scrolling on, starting at the current player's
		// row.
		lbScrollPane = makeScrollPane( scoreAndNameTable, 5, 55, 170, 96, true, false, currentPlayerRow );
		leaderBoardGroup.addActor( lbScrollPane );
	}

	@Override
	public void render(float delta)
	{
		// The clear colour set after glClear takes effect on the next frame's clear.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glClearColor(0, 0, 0, 1);
		stage.act( delta );
		stage.draw();
	}

	@Override
	public void resize(int width, int height)
	{
		// The stage uses this same viewport; the second update also centres the camera, and the
		// re-centring after it keeps the world's bottom-left at the screen's bottom-left.
		view.update( width, height );
		stage.getViewport().update( width, height, true );
		camera.position.set( camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0 );
		camera.update();
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void hide()
	{

	}

	@Override
	public void dispose()
	{
		// The stage was given the batch, so it leaves the batch to this screen to release.
		stage.dispose();
		batcher.dispose();
	}

	public ScrollPane makeScrollPane( Table tableName, float x, float y, float w, float h, boolean disableScrollX, boolean disableScrollY, int row )
	{
		final ScrollPane scrollPane = new ScrollPane( tableName, getScrollPaneStyle() );
		scrollPane.setSize( w, h );
		scrollPane.setPosition( x, y );
		scrollPane.setVariableSizeKnobs( false );
		scrollPane.setFadeScrollBars( false );
		scrollPane.setScrollingDisabled( disableScrollX, disableScrollY );
		// Layout runs before scrolling so the table's height and row count used below are already
		// computed.
		scrollPane.layout();
		int numberOfRow = row;
		// A negative row is treated as row 0.
		if( row < 0 )
		{
			numberOfRow = 0;
		}
		// Scrolls so the row lands near the middle, at 10 units per row. With 5 rows, row = 2 and
		// h = 96, the target is getHeight() - 48 - 10 - 20 = getHeight() - 78.
		scrollPane.setScrollY( tableName.getHeight() - h/2 - 10 - ( tableName.getRows() - numberOfRow - 1 )*10 );
		return scrollPane;
	}

	public ScrollPane.ScrollPaneStyle getScrollPaneStyle()
	{
		// A fresh style with no drawables, so the pane draws no background or scroll bar images.
		return new ScrollPane.ScrollPaneStyle();
	}
}
