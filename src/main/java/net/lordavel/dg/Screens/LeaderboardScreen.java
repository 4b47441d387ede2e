/*
 * Shows a scrollable, ranked list of player names and scores over a background, with a back button
 * that returns to the main menu. The constructor sets up a 136 by 208 virtual camera with y
 * pointing down and places row i at rectY plus 15 times i. render draws only the rows whose y lies
 * inside scoreArea. Touch input is scaled from pixels to virtual units, and a vertical drag shifts
 * rectY, after which reviseYPositions rebuilds every row position. The topScore and bottomScore
 * bands stop the list from scrolling past its first or last row.
 */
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetManager;

public class LeaderboardScreen implements Screen, InputProcessor {
    //Objects
    private DoggyGame game;
    private AssetManager manager;

    private TextureRegion background;
    private TextureRegion backButton;

    private BitmapFont lightFont;


    private SpriteBatch batcher;
    private ShapeRenderer shaper;

    private String currentName;
    //Helper variables
    private float width;
    private float height;
    /**
     * Y of the first row in virtual units; scrolling changes only this value and every row is
     * derived from it.
     */
    private float rectY;
    private float screenWidth;
    private float screenHeight;
    private OrthographicCamera cam;
    private float runTime=0.0f;
    /**
     * scaleX and scaleY convert screen pixels to virtual units, so the stored touch coordinates
     * are already in camera space.
     */
    private float touchDownX,touchDownY,touchUpX,touchUpY,scaleX,scaleY;
    private ArrayList<String> playerName;
    private ArrayList<String> playerScore;
    /**
     * Indexed in parallel with playerName and playerScore, so index i is the same entry in all
     * three lists.
     */
    private ArrayList<Float> scoreYPosition;
    private ArrayList<Integer> rank;
    private Rectangle scoreArea;
    private Rectangle back;
    private Rectangle topScore;
    private Rectangle bottomScore;
    /**
     * Divides the drag distance, so for example 20 units of drag past the threshold moves the rows
     * by 1 unit.
     */
    private float scrollScale=20;
    private final float interGap=15;
    public LeaderboardScreen(DoggyGame game,String currentName,ArrayList<String> playerName,ArrayList<String> playerScore) {
        this.game = game;
        this.manager = game.getManager();
        this.currentName=currentName;
        initTextures();
        width = 136;
        scaleX = width/screenWidth;
        height = 208;
        scaleY = height/screenHeight;
        cam = new OrthographicCamera();
        // With y-down, a larger y is lower on screen, which matches how libGDX reports touch
        // coordinates.
        cam.setToOrtho(true,width,height);
        batcher = new SpriteBatch();
        shaper = new ShapeRenderer();
        batcher.setProjectionMatrix(cam.combined);
        shaper.setProjectionMatrix(cam.combined);
        screenHeight= Gdx.graphics.getHeight();
        screenWidth=Gdx.graphics.getWidth();
        Gdx.input.setInputProcessor(this);

        this.playerName = new ArrayList<String>();
        this.playerScore = new ArrayList<String>();
        this.scoreYPosition = new ArrayList<Float>();
        // The caller's lists replace the ones just created, and render indexes both with the same
        // i.
        this.playerName=playerName;
        this.playerScore=playerScore;

        // Spans x 30 to 131 and y 50 to 148, since 208 - 110 = 98.
        scoreArea = new Rectangle(30,50,width-35,height-110);
        back = new Rectangle(112,height-22,18,13);

        // The first row sits at 55 and row i at 55 + 15i, so row 6 is at 145 and is visible while
        // row 7 at 160 is not.
        rectY = scoreArea.y+5;
        for(int i = 0; i < this.playerName.size(); i++) {
            this.scoreYPosition.add(rectY+i*interGap);
        }
        // 98 / 10 = 9.8 units.
        float topAndBottomHeight = (height-110)/10;
        topScore = new Rectangle(30,scoreYPosition.get(0),width-35,topAndBottomHeight);
        // A short list whose last row fits puts the band on that row; otherwise the band spans 208
        // - 20 - 9.8 - 50 = 128.2 to 138.
        if(scoreArea.contains(30,(scoreYPosition.get(scoreYPosition.size()-1)))) {
            bottomScore= new Rectangle(30,(scoreYPosition.get(scoreYPosition.size() - 1)),width - 35,topAndBottomHeight);
        }
        else {
            bottomScore = new Rectangle(30,height-20-topAndBottomHeight-50,width-35,topAndBottomHeight);
        }
        DoggyGame.getActionresolver().sendTrackingEvent("LeaderboardScreen");
    }

    public void initTextures() {
        lightFont = manager.lightFont;
        background = manager.leaderboardBackGround;
        backButton = manager.leaderboardBackButton;
    }

    /**
     * Rebuilds every row from rectY so the spacing between rows never drifts.
     */
    public void reviseYPositions(){
        for(int i = 0; i < playerName.size(); i++) {
            scoreYPosition.set(i,rectY+i*interGap);
        }
    }

    /**
     * Counts rows inside scoreArea at x 30; scrolling is refused when exactly one row or every row
     * is visible.
     */
    public boolean allowScrolling(){
        int counter=0;
        for(int i=0;i<scoreYPosition.size();i++)
        {
            if(scoreArea.contains(30,scoreYPosition.get(i)))
                counter++;
        }
        if(counter==1)
            return false;
        else if(counter==scoreYPosition.size())
            return false;
        else
            return true;
    }
    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(200,200, 200, 1);
        runTime += delta;
        shaper.begin(ShapeRenderer.ShapeType.Line);
        shaper.setColor(Color.BLUE);

        batcher.begin();
        batcher.draw(background,0,0,width,height);
        batcher.draw(backButton,back.x,back.y,back.width,back.height);
        lightFont.setColor(Color.WHITE);
        // A row is drawn only when its y is inside scoreArea, so rows are clipped whole rather
        // than cut in half.
        for(int i=0;i<scoreYPosition.size();i++) {
            if(scoreArea.contains(70,scoreYPosition.get(i))){
                // The current player's row turns orange, and the colour is reset to white after
                // each drawn row.
                if(playerName.get(i).equals(currentName)){
                    System.out.println("LeaderboardScreen " + playerName.get(i) + " " + currentName);
                    lightFont.setColor(Color.ORANGE);}
                // Only the part of the name after '&' is shown
                int indexOfLimit=playerName.get(i).indexOf('&');
                // When there is no '&', indexOf returns -1 and substring(0) keeps the whole name.
                lightFont.draw(batcher,playerName.get(i).substring(indexOfLimit+1),17+scoreArea.x,scoreYPosition.get(i));
                // The rank is the list position i + 1, so the lists are shown in the order they
                // arrive.
                lightFont.draw(batcher,""+(i+1),5+scoreArea.x,scoreYPosition.get(i));
                lightFont.draw(batcher,playerScore.get(i),80+scoreArea.x,scoreYPosition.get(i));
                lightFont.setColor(Color.WHITE);
            }
        }
        batcher.end();

        shaper.end();

    }

    @Override
    public void resize(int width, int height) {
        // The size is read from Gdx.graphics, and this.width is used because the parameters shadow
        // the fields.
        screenHeight= Gdx.graphics.getHeight();
        screenWidth=Gdx.graphics.getWidth();
        scaleX = this.width/screenWidth;
        scaleY = this.height/screenHeight;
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
        // Fonts and textures come from the manager and are not disposed here.
        batcher.dispose();
        shaper.dispose();
    }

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
        // Only records the start point, which touchUp and touchDragged compare against.
        touchDownX=screenX*scaleX;
        touchDownY=screenY*scaleY;
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchUpX=screenX*scaleX;
        touchUpY=screenY*scaleY;
        // Both points must lie inside back, so a press that starts or ends elsewhere does not
        // leave the screen.
        if(back.contains(touchDownX,touchDownY) && back.contains(touchUpX,touchUpY))
            game.setScreen(new MainMenuScreen(game));

        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if(!allowScrolling()) {
            return false;
        }
        else {
            float thresh = 10;
            float dragY = screenY*scaleY;
            // The drag must start inside the score area.
            if(scoreArea.contains(touchDownX,touchDownY)) {
                if (dragY > touchDownY + thresh) {
                    // Stops once the first row is back in the top band.
                    if(topScore.contains(70,scoreYPosition.get(0))) {
                        return false;
                    }
                    // The offset is measured from touchDown, not from the previous event, so each
                    // event adds more: touchDownY 80 and dragY 100 gives (100 - 80 - 10) / 20 =
                    // 0.5.
                    float changeBy = ((dragY - touchDownY - thresh) / scrollScale);
                    rectY += changeBy;
                    reviseYPositions();
                }
                else if (dragY < touchDownY - thresh) {
                    // Stops once the last row reaches the bottom band.
                    if(bottomScore.contains(70,scoreYPosition.get(scoreYPosition.size()-1))){
                        return false;
                    }
                    // For example, touchDownY 100 and dragY 80 gives (20 + 10) / 20 = 1.5.
                    float changeBy = ((touchDownY - dragY + thresh) / scrollScale);
                    rectY -= changeBy;
                    reviseYPositions();
                }
            }
            return true;
        }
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
