/*
 * Shows a fixed 136 by 208 world where the player spends gems, stored in preferences, on a random
 * reward, and can also open a video ad, enter a coupon code, share, or go back. Touches are scaled
 * from pixels into that world and matched against menuBounds, whose list positions both touchUp
 * and render depend on. A claim sets startAnimation, render plays the bowl animation,
 * drawDogBowlAnimation then drops the reward panel with a tween and sets displayingDialog, and the
 * ok button hides the panel and sets giftButtonVisible again. Music volume follows soundValue,
 * which fades up on start and down on back, and the back fade's completion callback switches
 * screens.
 */
package net.lordavel.dg.Screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.AssetManager;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Helpers.Reward;
import net.lordavel.dg.Helpers.SoundLoader;
import net.lordavel.dg.TweenAccessors.Value;
import net.lordavel.dg.TweenAccessors.ValueAccessor;

/**
 * The constructor registers this object with Gdx.input, so touches come here while this screen is
 * live.
 */
public class SocialScreen implements InputProcessor,Screen {
	
	private AssetManager manager;
	private DoggyGame game;
	/**
	 * Filled by setupBounds and read by index (0 prize, 1 ad, 4 coupon, 5 share, 6 back, 7 ok, 8
	 * news box), so the order of the adds must not change.
	 */
	private ArrayList<Rectangle> menuBounds=new ArrayList<Rectangle>();
	private Sound buttonClick = SoundLoader.buttonClick,denyButton=SoundLoader.denyButtonClick;
	/**
	 * scaleX and scaleY turn pixels into world units, e.g. a 1080 pixel wide screen gives
	 * 136/1080, about 0.126, so a touch at x=540 maps to 68.
	 */
	private float width,height,scaleX,scaleY, screenHeight,screenWidth,runTime;
	/**
	 * While true, render dims the scene to alpha 0.3 and draws the reward panel on top.
	 */
	private boolean displayingDialog=false;
	private Music menuBackground;
	/**
	 * Tweened between 0 and 0.5; render copies it into the music volume every frame.
	 */
	private Value soundValue;
	private OrthographicCamera cam;
	private ShapeRenderer shaper;
	private SpriteBatch batcher;
	private String comingFromScreen;
	private TweenManager tweenManager;
	private TextureRegion okButton, mainScreenPanel, adPanel, newsPanel,prizeButton,ballImagePanel;
	private Animation<TextureRegion> dogBlink,dogBowl;
	/**
	 * Set by a successful claim; while true, render shows the bowl animation in place of the prize
	 * button and blinking dog.
	 */
	private boolean startAnimation=false;
	private float dogBowlRunTime=0f;
	private TextureRegion mainScreen,rewardPanel,background,socialCloud,dogPanel;
	private Reward reward;
	private BitmapFont semiBold,bubbleGum;
	private String rewardName;
	private int gemCost;
	/**
	 * finalRewardY is where the reward panel settles, 208/2-10 = 94.
	 */
	private float touchDownX,touchDownY,touchUpX,touchUpY,cloudX,cloudVelocity,dogPanelX,dogPanelY,finalRewardY;
	/**
	 * Current y of the reward panel; it is the object the drop tween moves, starting at -50, above
	 * the top edge.
	 */
	private Value initialRewardY;
	/**
	 * Selects which branch touchUp takes: when true, prize, ad, coupon, share and back respond;
	 * when false, only ok does.
	 */
	private boolean giftButtonVisible=false;
	private float tweenDelayTimer=0f;
	/**
	 * Leading spaces put before the reward name so it sits near the middle of the panel.
	 */
	private String whiteSpaces="";
	private FreeTypeFontGenerator generatorLight;
	private FreeTypeFontGenerator.FreeTypeFontParameter parameterLight;
	/**
	 * news and newsY are parallel lists; newsY holds the current y of the item with the same
	 * index.
	 */
	private ArrayList<String> news=new ArrayList<String>();
	private ArrayList<Float> newsY=new ArrayList<Float>();
	private float initialNewsY,newsVelocity,newsGap;
	private int moveDownValue=6;//used to move down the screen elements

	

	/**
	 * comingFromScreen picks the screen that back returns to. Only "MainMenuScreen" and
	 * "GameScreen" lead anywhere.
	 */
	public SocialScreen(DoggyGame g,String comingFromScreen){
		game=g;
		this.comingFromScreen=comingFromScreen;
		
		manager=game.getManager();
		reward=new Reward();
		soundValue=new Value(0);
		screenHeight = Gdx.graphics.getHeight();
		screenWidth = Gdx.graphics.getWidth();
		Gdx.input.setInputProcessor(this);
		menuBackground=SoundLoader.gameBackground;
		// Field initializers run before this body, so musicListener is already set here.
		menuBackground.setOnCompletionListener(musicListener);
		
		width=136;
		scaleX=width/screenWidth;
		height=208;
		scaleY=height/screenHeight;
	
		cam=new OrthographicCamera();
		// y-down camera, so world y grows toward the bottom like touch coordinates, and the scaled
		// screenY can be compared to the bounds directly.
		cam.setToOrtho(true,width,height);
		shaper=new ShapeRenderer();
		batcher=new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		shaper.setProjectionMatrix(cam.combined);
		// Bounds must exist before initialNewsY reads entry 8.
		setupBounds();
		tweenManager=new TweenManager();
		// The accessor must be registered before any tween on Value starts, and playBGMusic on the
		// next line starts one.
		Tween.registerAccessor(Value.class, new ValueAccessor());
		playBGMusic();
		
		mainScreen=manager.mainScreen;
		background=manager.backgroundSocialScreen;
		socialCloud=manager.socialCloud;
		cloudX=0f;
		cloudVelocity=-25f;//used to move the cloud at the back on this screen from r to l
		
		
		DoggyGame.getActionresolver().setSocialsScreen(this);
		DoggyGame.getActionresolver().setCurrentScreenName("SocialScreen");
		DoggyGame.getActionresolver().sendTrackingEvent("SocialScreenFrom:"+comingFromScreen);
		
		
		initialRewardY=new Value(-50f);
		finalRewardY=(height/2f)-10f;
		
		rewardPanel=manager.rewardPanel;
		okButton=manager.okButton;
		mainScreenPanel= manager.mainScreenPanel;
		adPanel=manager.adPanel;
		newsPanel=manager.newsPanel;
		prizeButton=manager.prizeButton;
		dogBowl=manager.dogBowl;
		dogBlink=manager.dogBlink;
		dogPanel=manager.dogPanel;
		ballImagePanel=manager.ballImageSocialScreen;
		
		
		rewardName= new String();
		gemCost=2;
		giftButtonVisible=true;
		
		
		dogPanelX=20.f;
		dogPanelY=10f;
		
		
		// Items start 10 below the news box (6+125+16+10 = 157) and scroll up through it; initNews
		// needs this value, so it must be set first.
		initialNewsY=menuBounds.get(8).y+menuBounds.get(8).height+10f;
		newsVelocity=6f;
		newsGap=8f;
		initNews();
		initFont();
		
	}
	/**
	 * Builds semiBold at size 35 and frees the generator once the font exists; render scales the
	 * font down to between 0.15 and 0.35 because the world is only 136 units wide.
	 */
	public void initFont(){
		
		generatorLight = new FreeTypeFontGenerator(Gdx.files.internal("fonts/montSemibold.otf"));
        parameterLight = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameterLight.minFilter = Texture.TextureFilter.Nearest;
        parameterLight.magFilter = Texture.TextureFilter.Linear;
        parameterLight.size=35;
        semiBold =generatorLight.generateFont(parameterLight);
        generatorLight.dispose();
        
        bubbleGum=manager.bubbleFont;
	}
	/**
	 * With an empty list from the action resolver, one fallback line is used. Items start newsGap
	 * apart, e.g. three items start at 157, 165 and 173.
	 */
	public void initNews(){
		//receive news from DoggyGame
		news=DoggyGame.getActionresolver().getNews();
		if(news.size()==0){//no news available
			System.out.println("Social Screen No news received adding informing string");
			news=new ArrayList<String>();
			news.add("Could  not  fetch  news  at  this  time");
		}
		for(int i=0;i<news.size();i++){
			newsY.add(initialNewsY+(newsGap*i));
			
		}
	}
    /**
     * Plays only with the sound preference on, and each start fades in from silence.
     */
    public void playBGMusic(){
    	if(PreferenceHandler.getSoundPref()){
    		initMenuSoundUPTween();
    		menuBackground.play();
    	}
    }
    /**
     * Stops at once, with no fade.
     */
    public void stopBGMusic(){
    	System.out.println("SocialScreen: stopped music- could be a call from IOSLauncher");
    	menuBackground.stop();
    }
    /**
     * Returns whether a click was played; plays at volume 0.2 only with sound enabled.
     */
    public boolean playButtonClick(){
    	if(!PreferenceHandler.getSoundPref()){
    		return false;
    	}else{
    		buttonClick.play(0.2f);
    		return true;
    	}
    }
    public boolean playDenyButtonClick(){
    	if(!PreferenceHandler.getSoundPref()){
    		return false;
    	}else{
    		denyButton.play(0.4f);
    		return true;
    	}
    }
	/**
	 * Entries 4, 5 and 6 use absolute y and do not add moveDownValue.
	 */
	public void setupBounds(){
		menuBounds.add(new Rectangle(25f,  moveDownValue+30, 40f, 30f));//prize button
		menuBounds.add(new Rectangle(15f, moveDownValue+75, 110f, 30f));//video ad button
		menuBounds.add(new Rectangle(-25f,  moveDownValue+155, 40f, 15f));//dummy button
		menuBounds.add(new Rectangle(75f,  moveDownValue+155, 40f, 15f));//dummy button
		menuBounds.add(new Rectangle(75f,  155f, 40f, 15f));//coupon code button
		menuBounds.add(new Rectangle(22f,  155f, 40f, 15f));//fb button
		menuBounds.add(new Rectangle(114f,  178f, 20f, 15f));//back button
		menuBounds.add(new Rectangle(57f,  moveDownValue+105, 20f, 15f));//ok button
		menuBounds.add(new Rectangle(15f,  moveDownValue+125, 110f, 16f));//news
    }
	/**
	 * Tweens advance first so soundValue and initialRewardY hold this frame's values. Drawing then
	 * goes back to front: background, cloud, panels, dog area, news, gem count, and last the
	 * dialog.
	 */
	@Override
	public void render(float delta) {
		tweenManager.update(delta);
		runTime+=delta;
		menuBackground.setVolume(soundValue.getValue());
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0.0f, 0.0f, 15.0f, 1);
		
		shaper.begin(ShapeRenderer.ShapeType.Line);
		shaper.setColor(Color.BLUE);
		batcher.begin();
		semiBold.setColor(Color.WHITE);
		
		
		//update the xpos of the cloud
		cloudX+=cloudVelocity*delta;
		// Once the 130 wide cloud has passed -135 it jumps to 141, just past the right edge; at 25
		// units a second one pass takes about 11 seconds.
		if(cloudX<=-135)//imagewidth=130 and we dont want an empty screen
			cloudX=width+5f;
			
		batcher.draw(background,-2,-2,140f,220f);
		
		if(displayingDialog){
			// Batch and fonts stay at 0.3 alpha until the dialog block below raises them to 1, so
			// the next frame's background draws opaque.
			makeTransparent(batcher,0.3f);
			
		}
		batcher.draw(socialCloud, cloudX, -20f, 130, 210);
		batcher.draw(mainScreen,-2, -2, 140, 220);
		batcher.draw(mainScreenPanel, 10f,10+moveDownValue, 120f, 140f);
		//draw ad panel below dogPanel
		batcher.draw(adPanel,dogPanelX-5f, dogPanelY+65f+moveDownValue, 110f, 30f);
		//draw newsPanel  below ad panel
		batcher.draw(newsPanel,dogPanelX-5f, dogPanelY+105f+moveDownValue, 110f, 30f);
		//now draw dogPanel then prizeButton over it
		batcher.draw(dogPanel, dogPanelX-5f, dogPanelY+5f+moveDownValue, 108f, 50f);
		
		
		if(startAnimation){
			dogBowlRunTime+=delta;
			drawDogBowlAnimation(batcher, shaper, dogBowlRunTime);
		}else{
			//then draw prizeButton
			batcher.draw(prizeButton,dogPanelX+8f, dogPanelY+18f+moveDownValue, 25f, 30f);
			drawDogBlinkAnimation(batcher, shaper, runTime);
		}
		
		//display multiple news if many. otherwise display single for centering
		semiBold.getData().setScale(0.15f,-0.15f );//for news displaying
		int i;
		
		// Every item moves up by newsVelocity*delta. A single item is drawn at a fixed spot and
		// its y is not used; otherwise an item is drawn only while its y lies inside the news box.
		for(i=0;i<news.size();i++){
			newsY.set(i, newsY.get(i)-(newsVelocity*delta));
			
			if(news.size()==1){//single string to be displayed
				semiBold.draw(batcher, news.get(i),5f+menuBounds.get(8).x,menuBounds.get(8).y+7f);//set distinctly for 1 string display
				continue;
			}
			if(menuBounds.get(8).contains(5f+menuBounds.get(8).x, newsY.get(i))){
				semiBold.draw(batcher, news.get(i),5f+menuBounds.get(8).x,newsY.get(i));
			}
		}
		
		semiBold.getData().setScale(0.35f,-0.18f );//reset original font scaling
		
		
		

		
      //To reset news string:
      try{
	      // When the last item rises above the top of the box (y below 131), all items go back to
	      // their start positions, so the list repeats.
	      if(newsY.get(newsY.size()-1)<menuBounds.get(8).y){
	    	  
	    	  for(i=0;i<news.size();i++)
	    		  newsY.set(i, initialNewsY+(newsGap*i));//reset
	      }
      }catch(Exception e){
    	  
      }
				
		
       //padding from x=1 then gem image
		batcher.draw(ballImagePanel, 1, 2f, (width/4f)-5f, (height/12f)-7f);
		// Read from preferences every frame, so a spend shows at once.
		bubbleGum.draw(batcher, PreferenceHandler.getGemCountPref()+"",16f,6f);
		
		//reward dialog drawn last, on top of everything else
		if(displayingDialog){
			makeTransparent(batcher,1f);
			
			// The panel follows the bounce tween. Once it has settled at 94, the ok button spans x
			// 58 to 74 and y 115 to 123, which lies inside menuBounds entry 7 (57 to 77, 111 to
			// 126).
			batcher.draw(rewardPanel, 2, initialRewardY.getValue()+moveDownValue, width-5f, 25);
			//draw ok button here
			batcher.draw(okButton,(width/2f)-10f, initialRewardY.getValue()+15f+moveDownValue, 16f,8f);
			
			semiBold.getData().setScale(0.16f,-0.16f );//font scaling for the reward name
			semiBold.draw(batcher, whiteSpaces+rewardName.toUpperCase(), 5f,initialRewardY.getValue()+7f+moveDownValue );//for rewardName
			semiBold.getData().setScale(0.35f,-0.18f );//reset original font scaling
		}
		batcher.end();
		shaper.end();
		
	}


	/**
	 * Runs on its own clock, which starts at zero. After the animation ends it adds 0.1 a frame,
	 * so about 40 frames later it starts the panel drop, shows the dialog and resets the flag,
	 * clock and counter for the next claim. The delay counts frames, not seconds.
	 */
	public void drawDogBowlAnimation(SpriteBatch batcher,ShapeRenderer shaper,float runTime){
		TextureRegion t=dogBowl.getKeyFrame(runTime);
		batcher.draw(t, dogPanelX, dogPanelY+moveDownValue, width-40f, 52f);
		if(dogBowl.isAnimationFinished(runTime)){
			tweenDelayTimer+=(1f/10f);
			
        	if(tweenDelayTimer>=4.0f){
        		initRewardDownTween();
        		displayingDialog=true;
        		startAnimation=false;
        		dogBowlRunTime=0f;
        		tweenDelayTimer=0f;
        	}
		}
	}
	
	/**
	 * Uses the screen's runTime and draws at the same spot and size as the bowl animation.
	 */
	public void drawDogBlinkAnimation(SpriteBatch batcher,ShapeRenderer shaper,float runTime){
		
		TextureRegion t=dogBlink.getKeyFrame(runTime);
		batcher.draw(t, dogPanelX, dogPanelY+moveDownValue, width-40f, 52f);

	}
	
	/**
	 * Keeps the scaled press point; touchUp counts a tap only if the press and the release fall in
	 * the same rectangle.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchDownX=screenX*scaleX;//change x to new dimensions
		touchDownY=screenY*scaleY;//change y to new dimensions
		for(int i=0;i<menuBounds.size();i++){
			if(menuBounds.get(i).contains(touchDownX, touchDownY)){
				
			}
			
		}
		return true;
	}
	
	/**
	 * A press on one button and a release on another does nothing. The ok branch hides the dialog
	 * and enables the other buttons again.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchUpX=screenX*scaleX;//change x to new dimensions
		touchUpY=screenY*scaleY;//change y to new dimensions
		for(int i=0;i<menuBounds.size();i++){
			if(menuBounds.get(i).contains(touchUpX, touchUpY)&&menuBounds.get(i).contains(touchDownX, touchDownY)){
				if(giftButtonVisible){
				
					if(i==0){//gift claimation button
						
						System.out.println("Socuial Screen reward clicked");
						if(giftButtonVisible){
							
							// A claim needs at least gemCost, e.g. 5 gems drop to 3. Clearing
							// giftButtonVisible blocks further claims until ok is pressed.
							if(PreferenceHandler.getGemCountPref()>=gemCost){
								playButtonClick();
								startAnimation=true;
								giftButtonVisible=false;
								PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()-gemCost);
								rewardName=reward.getRandomReward();
								this.whiteSpaces="";//reset whiteSpaces
								int stringLength= rewardName.length();
								// Pads to 40 characters, e.g. a 10 letter name gets 30 spaces; a
								// name of 40 or more gets none because the loop then runs zero
								// times.
								int noOfSpaces=40-stringLength;
								for(int j=0;j<noOfSpaces;j++){
									whiteSpaces=whiteSpaces+" "; //appending whiteSpaces to string to centralize the rewardName
								}
								System.out.println("SocialScreen: no of whiteSpaces was "+noOfSpaces);
								System.out.println("SocialScreen: Granting reward- "+rewardName);
								DoggyGame.getActionresolver().sendTrackingEvent("RewardGranted"); 
							}else{
								playDenyButtonClick();
								DoggyGame.getActionresolver().showToastAndroid("Not Enough Balls");
								DoggyGame.getActionresolver().showUIAlert("Doggie Run", "Not enough balls");
							}
							
							
						}
					}
					if(i==1){//video ad button
						System.out.println("Social Screen video ad clicked clicked");
						playButtonClick();
						DoggyGame.getActionresolver().showVideoInterstitials();
						DoggyGame.getActionresolver().sendTrackingEvent("AdCalled");
					}
					if(i==4){
						playButtonClick();
						Gdx.input.getTextInput(textInputListener, "Enter coupon code", null, null);
					
					}
					if(i==5){
						System.out.println("Social Screen fb share clicked");
						playButtonClick();
						DoggyGame.getActionresolver().sendTrackingEvent("FBShare"); 
						DoggyGame.getActionresolver().postFeedFB();
					}
					if(i==6){
						System.out.println("Social Screen back clicked");
						playButtonClick();
						// Fades the music out over one second; the tween's completion callback
						// changes the screen.
						initMenuSoundDOWNTween();
					}
					
					
				}else{//else for gift button not visible. used for reward granted descriptions
					
					if(i==7){
						System.out.println("Social Screen ok clicked");
						displayingDialog=false;
						giftButtonVisible=true;
						
					}
					
					
				}
			}
		}
		
		return true;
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
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void resize(int w, int h) {
		screenHeight = Gdx.graphics.getHeight();
		screenWidth = Gdx.graphics.getWidth();
		// Only the pixel-to-world scales change; the camera keeps its 136 by 208 world.
		scaleX = width/ screenWidth;
		scaleY = height/ screenHeight;
	}

	@Override
	public void show() {
	}
	

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	
		// Only the font generated in initFont, the sprite batch and the shape renderer are freed
		// here. The other assets come from the asset manager.
		semiBold.dispose();
		batcher.dispose();
		shaper.dispose();
	}
	
	/**
	 * Restarts from silence and fades linearly to 0.5 over five seconds.
	 */
	public void initMenuSoundUPTween(){
		soundValue.setValue(0);
		Tween.to(soundValue, 1, 5f).target(0.5f).ease(TweenEquations.easeNone).start(tweenManager);
	}
	
	/**
	 * Fades to silence over one second, then stops the music and opens the screen named by
	 * comingFromScreen. Ads are shown only when returning to the game. Any other name leaves this
	 * screen in place.
	 */
	public void initMenuSoundDOWNTween(){
		TweenCallback cb = new TweenCallback() {
		    @Override
		    public void onEvent(int type, BaseTween<?> source) {
		    	menuBackground.stop();
		    	//change screen here
		    	if(comingFromScreen.equals("MainMenuScreen")){
					game.setScreen(new MainMenuScreen(game));
					DoggyGame.getActionresolver().showAds(false);
				
				}
				else if(comingFromScreen.equals("GameScreen")){
					DoggyGame.getActionresolver().showAds(true);
					game.setScreen(new GameScreen(game));
				}
		        }
		};

		Tween.to(soundValue, 1, 1f).target(0f).ease(TweenEquations.easeNone).start(tweenManager).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE);
	}
	/**
	 * A new Value restarts the drop from -50 on every claim, and easeOutBounce makes the panel
	 * bounce as it reaches 94 within one second.
	 */
	public void initRewardDownTween(){
		initialRewardY=new Value(-50f);
		Tween.to(initialRewardY, 1, 1f).target(finalRewardY).ease(TweenEquations.easeOutBounce).start(tweenManager);
	}
	private Color c,cf1,cf2;
	/**
	 * Keeps each color's rgb and sets the same alpha on the batch tint and on both fonts; callers
	 * set it back to 1 afterwards.
	 */
	public void makeTransparent(SpriteBatch batcher,float alpha){
		c=batcher.getColor();
		cf1=semiBold.getColor();
		cf2=bubbleGum.getColor();
		batcher.setColor(c.r,c.g,c.b,alpha);
		semiBold.setColor(cf1.r,cf1.g,cf1.b,alpha);
		bubbleGum.setColor(cf2.r,cf2.g,cf2.b,alpha);
	}
	
	Music.OnCompletionListener musicListener=new Music.OnCompletionListener() {
		
		@Override
		public void onCompletion(Music music) {
			// Restarts the track with a new fade-in, but only if sound is still enabled.
			playBGMusic();
			
		}
	};

	
	Input.TextInputListener textInputListener=new Input.TextInputListener() {
		
		@Override
		public void input(String text) {
			System.out.println("SocialScreen: text inputted was: "+text);
			// The coupon text goes to the action resolver unchanged; canceling does nothing.
			DoggyGame.getActionresolver().applyCouponCode(text);
		}
		
		@Override
		public void canceled() {
			
		}
	};
	
}
