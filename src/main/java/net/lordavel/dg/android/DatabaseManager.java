/*
 * Wraps the App42 cloud services for the game: achievements, a shared scoreboard, news items and
 * coupon codes kept in storage collections. Every remote call is asynchronous through an
 * App42CallBack, and its result updates local preferences, shows a toast, or is handed to a new
 * screen queued onto the libGDX render thread. Players are identified to the services by the
 * string fbID + "&" + name, which must be built the same way in every call so that scores and
 * achievements meet under one entry. getNews and getIntegerScoresForTopN instead block the caller
 * on a CountDownLatch until their callback has filled a field.
 */
package net.lordavel.dg.android;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42NotFoundException;
import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.achievement.Achievement;
import com.shephertz.app42.paas.sdk.android.achievement.AchievementService;
import com.shephertz.app42.paas.sdk.android.game.Game;
import com.shephertz.app42.paas.sdk.android.game.ScoreBoardService;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import net.lordavel.dg.DoggyGame;
import net.lordavel.dg.Helpers.PreferenceHandler;
import net.lordavel.dg.Screens.AchievementsScreen;
import net.lordavel.dg.Screens.Scene2dLeaderboard;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseManager {

	private final String dbName = "DoggyGameDB";
	private String fbCollectionName = "FacebookScores";
	private String couponCollectionName = "CouponCollection";
	private String newsCollectionName = "NewsCollection";
	private String usedCouponCollectionName = "UsedCouponCollection";
	private String deviceIDCollectionName = "deviceIDCollection";
	/**
	 * Longest news line, in characters, before getNews breaks an item into two list entries.
	 */
	private final int newsStringLimit = 42;
	private StorageService storageService;
	private ScoreBoardService scoreBoardService;
	private AchievementService achievementService;
	private DoggyGame doggyGame;

	/**
	 * Names and scores are rebuilt by each getScoresForTopN answer and kept as parallel lists,
	 * where index i in both refers to the same ranker.
	 */
	private ArrayList<String> leaderBoardNames;
	private ArrayList<String> leaderBoardScores;
	/**
	 * Written only by a successful getIntegerScoresForTopN answer; when a fetch fails, the
	 * previous value is returned, or null if none has succeeded yet.
	 */
	private ArrayList<Integer> leaderBoardScoresInteger;
	private String scoreToReturn;

	private ArrayList<String> news;

	/**
	 * Unlocked names for the current player. getAchievementsByUser sets this before chaining to
	 * getAllAchievements, which passes it to the screen. Calling getAllAchievements alone sends
	 * whatever the last lookup left, or null.
	 */
	ArrayList<String> playerAchievementName;
	ArrayList<String> achievementName;
	ArrayList<String> achievementDescription;

	/**
	 * Written by getScoresForTopN and read later by its queued runnable, so a second call before
	 * the first answer replaces the name shown.
	 */
	private String currentName;
	
	/**
	 * Must run before any other method, because it builds the three service objects and registers
	 * the device ID as the logged-in App42 user.
	 */
	public DatabaseManager(Context applicationContext, String deviceID, DoggyGame game){

		// APIKey and SecretKey for NoSQL services.
		App42API.initialize(applicationContext,"YOUR_APP42_API_KEY","YOUR_APP42_SECRET_KEY");
		storageService = App42API.buildStorageService();
		scoreBoardService = App42API.buildScoreBoardService();
		achievementService = App42API.buildAchievementService();
		//organise the user by the Device ID
		App42API.setLoggedInUser(deviceID);
		doggyGame = game;
		System.out.println("DatabaseManager: deviceID is " + deviceID);
	}

	public void makeAchievement(String achievementName, String description){
		achievementService.createAchievement(achievementName, description,new App42CallBack()  {
			public void onSuccess(Object response)  {

				Achievement achievement = (Achievement)response;

				System.out.println("DatabaseManager: making achievementName is :" + achievement.getName());
				System.out.println("DatabaseManager: description is :" + achievement.getDescription());

			}
			public void onException(Exception ex) 
			{  
				System.out.println("Exception Message" + ex.getMessage());
			}  
		});
	}
	
	public void unlockAchievement(String playerName, String fbID, final String achievementName, final String description){

		String nameToSubmit = fbID + "&" + playerName;

		// The player key is the same fbID&name form used by addFacebookScore and
		// getAchievementsByUser.
		achievementService.earnAchievement(nameToSubmit, achievementName, "DoggyGame",description, new App42CallBack() {

			public void onSuccess(Object response) {
				Achievement achievement = (Achievement) response;
				System.out.println("DatabaseManager: User unlocked achievement " + achievement.gameName);
				// Recorded even when the achievement has no grade and earns no balls.
				DoggyGame.mostRecentAchievement = achievement.name;
				
				//reward balls according to the achievement's grade
				System.out.println("Database Manager: " + getAchievementScore(achievementName));
				// The grade decides the reward: gold gives 3 balls, silver 2 and bronze 1. For
				// names it does not list, getAchievementScore returns null, so no branch matches
				// and nothing is granted. Example: "Puppy steps" is bronze, so the gem count rises
				// by one and ballReceived becomes 1.
				if("gold".equals(getAchievementScore(achievementName))){
					PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+3);
					DoggyGame.ballReceived = 3;
					DoggyGame.getActionresolver().showToastAndroid("Congrats, You have received 3 balls!");
				}
				else if("silver".equals(getAchievementScore(achievementName))){
					PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+2);
					DoggyGame.ballReceived = 2;
					DoggyGame.getActionresolver().showToastAndroid("Congrats, You have received 2 balls!");
				}
				else if("bronze".equals(getAchievementScore(achievementName))){
					PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+1);
					DoggyGame.ballReceived = 1;
					DoggyGame.getActionresolver().showToastAndroid("Congrats, You have received 1 ball!");
				}
			}
			public void onException(Exception ex) {
				System.out.println("Exception Message" + ex.getMessage());
			}
		});
	}


	
	public void addFacebookScore(String playerName, String fbID, int score){

		//convert to BigDecimal for the scoreBoardService
		BigDecimal bdScore = new BigDecimal(score);

		String nameToSubmit = fbID + "&" + playerName;

		// Scores go to the game "DoggyGame", the board both top-N readers query. The user names
		// they return are these fbID&name keys.
		scoreBoardService.saveUserScore("DoggyGame", nameToSubmit, bdScore, new App42CallBack() {

			public void onSuccess(Object response) {

				Game game = (Game) response;

				System.out.println("Game Name is : " + game.getName());

				// Prints one line per score in the returned list; the loop index is not otherwise
				// used.
				for (int i = 0; i < game.getScoreList().size(); i++) {
					System.out.println("DatabaseManager: app42 score submitted successfully");
				}

			}
			public void onException(Exception ex) {

				System.out.println("DatabaseManager: App42 score submission Exception Message"+ ex.getMessage());

			}
		});
	}

	//fetch the achievements the user has unlocked, then all achievements
	public void getAchievementsByUser(String fbName, String fbID){

		String nameToSend = fbID + "&" + fbName;
		

		achievementService.getAllAchievementsForUserInGame(nameToSend, "DoggyGame", new App42CallBack() {

			public void onSuccess(Object response) {

				// A fresh list on each answer, so names from an earlier player are not carried
				// over.
				playerAchievementName = new ArrayList<String>();

				ArrayList<Achievement> achievements = (ArrayList<Achievement>) response;

				for (int i = 0; i < achievements.size(); i++) {
					System.out.println("DatabaseManager: player already unlocked - " + achievements.get(i).getName());
					playerAchievementName.add(achievements.get(i).getName());
				}
				getAllAchievements();

			}
			public void onException(Exception ex) 
			{
				// On failure the list is left empty rather than null, and all achievements are
				// still fetched, so the screen opens with none marked unlocked.
				playerAchievementName = new ArrayList<String>();
				getAllAchievements();
				System.out.println("Exception Message"+ ex.getMessage());  
			}  
		});         
	}
	public void getAllAchievements(){

		achievementService.getAllAchievements( new App42CallBack() {

			public void onSuccess(Object response)
			{

				achievementName = new ArrayList<String>();
				achievementDescription = new ArrayList<String>();

				ArrayList<Achievement> achievements = (ArrayList<Achievement>)response;

				for(int i =0; i<achievements.size(); i++){

					achievementName.add(achievements.get(i).getName());
					achievementDescription.add(achievements.get(i).getDescription());

				}

				// Screens are changed on the libGDX render thread, not on the callback's thread,
				// so the change is queued with postRunnable.
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						doggyGame.setScreen(new AchievementsScreen(doggyGame, playerAchievementName, achievementName, achievementDescription));
					}
				});


			}
			public void onException(Exception ex) 
			{  
				DoggyGame.getActionresolver().showToastAndroid("Could not fetch achievements. Please ensure you are logged into Facebook");
				System.out.println("Exception Message"+ ex.getMessage());  
			}                                          
		});
	}

	/**
	 * Nothing is returned; the leaderboard screen opens later from the callback, or a toast
	 * appears on failure.
	 */
	public void getScoresForTopN(int n, final String idFbName){

		currentName = idFbName;

		System.out.println("Database Manager + " + currentName );

		scoreBoardService.getTopNRankers("DoggyGame",n, new App42CallBack() {
			public void onSuccess(Object response) {
				leaderBoardNames = new ArrayList<String>();
				leaderBoardScores = new ArrayList<String>();
				Game game = (Game) response;
				for (int i = 0; i < game.getScoreList().size(); i++) {
					leaderBoardNames.add(game.getScoreList().get(i).getUserName());
					leaderBoardScores.add(game.getScoreList().get(i).getValue().toString());
				}
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						doggyGame.setScreen(new Scene2dLeaderboard(doggyGame, currentName, leaderBoardNames, leaderBoardScores));
					}
				});
			}

			public void onException(Exception ex) {
				DoggyGame.getActionresolver().showToastAndroid("Could not fetch leaderboard. Please ensure " +
						"you are logged into Facebook");
				System.out.println("Exception Message" + ex.getMessage());
			}
		});
	}

	/**
	 * Synchronous counterpart of getScoresForTopN that returns only the scores, as ints, in the
	 * order the board returns them.
	 */
	public ArrayList<Integer> getIntegerScoresForTopN(int n){

		// Counted down on both success and failure, so await is released whichever way the request
		// ends.
		final CountDownLatch answered = new CountDownLatch(1);
		scoreBoardService.getTopNRankers("DoggyGame", n, new App42CallBack(){

			public void onSuccess(Object response)
			{
				leaderBoardScoresInteger = new ArrayList<Integer>();
				Game game = (Game)response;
				//create an integer version of the leaderboard scores
				for (int i = 0; i < game.getScoreList().size(); i++) {
					// intValueExact throws ArithmeticException if a score has a fractional part or
					// does not fit in an int.
					leaderBoardScoresInteger.add(game.getScoreList().get(i).getValue().intValueExact());
				}
				answered.countDown();
			}
			public void onException(Exception ex) {
				DoggyGame.getActionresolver().showToastAndroid("Could not fetch leaderboard. Please ensure" +
						"you are logged into Facebook");
				System.out.println("Exception Message" + ex.getMessage());
				answered.countDown();
			}
		});

		// The service answers on its own thread, so the scores are returned once it has.
		try {
			answered.await();
		} catch (InterruptedException e) {
			// Restores the interrupt flag; the field is then returned as it stands, which may not
			// yet be filled.
			Thread.currentThread().interrupt();
		}
		return leaderBoardScoresInteger;
	}


	/**
	 * Only prints the documents, sorted by the FacebookScore key with the highest first; nothing
	 * is stored or shown to the player.
	 */
	public void displayAllScores(){

		HashMap<String, String> otherMetaHeaders = new HashMap<String, String>();			
		otherMetaHeaders.put("orderByDescending", "FacebookScore");
		storageService.setOtherMetaHeaders(otherMetaHeaders);	
		storageService.findAllDocuments(dbName, fbCollectionName,
				new App42CallBack() {  
			public void onSuccess(Object response) {  
				Storage storage = (Storage) response;



				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();
				for (int i = 0; i < jsonDocList.size(); i++) {
					System.out.println("DatabaseManager: Jsondoc is "+jsonDocList.get(i).getJsonDoc());                   
				}

			}                        

			public void onException(Exception ex) {  
				System.out.println("Exception Message"+ ex.getMessage());  
			}                            
		});  


	}

	public void makeNews(String news){

		JSONObject json = new JSONObject();

		try {
			// A failed put is only logged, and the insert below runs regardless.
			json.put("news" , news);
		} catch (JSONException e)
		{
			e.printStackTrace();
		} 

		storageService.insertJSONDocument(dbName, newsCollectionName, json, new App42CallBack() {  
			public void onSuccess(Object response)  
			{  
				Storage storage = (Storage)response;  
				System.out.println("DatabaseManager: news item successfully added");

				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();  
				for(int i=0; i<jsonDocList.size(); i++)
				{
					System.out.println("DatabaseManager:: objectId is " + jsonDocList.get(i).getDocId());  
				}  
			}  

			public void onException(Exception ex)  
			{  
				System.out.println("DatabaseManager: Exception Message" + ex.getMessage());  
			}  

		});                      
	}

	/**
	 * Blocks until the news collection has been read; each stored item yields one or two display
	 * lines.
	 */
	public ArrayList<String> getNews(){

		// Replaced at the start of each call, so only this call's items are returned.
		news = new ArrayList<String>();

		final CountDownLatch answered = new CountDownLatch(1);
		storageService.findAllDocuments(dbName, newsCollectionName,  
				new App42CallBack() {
			public void onSuccess(Object response) {  
				Storage storage = (Storage) response;

				System.out.println("dbName is " + storage.getDbName());                       
				System.out.println("collection Name is " + storage.getCollectionName());                        
				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();                        

				for (int i = 0; i < jsonDocList.size(); i++) {

					// Works on the raw JSON text of each document, not a parsed field. Text is
					// taken from index 9 up to two characters before the end, then prefixed with "
					// - ".
					int length = jsonDocList.get(i).jsonDoc.length();

					//strip out the quotation marks using substring 
					String toAdd = " - " + jsonDocList.get(i).jsonDoc.substring(9, length-2);

					//if string length exceeds set limit for the news string
					if(toAdd.length()>newsStringLimit){

						//find the difference in excess length from level string
						int exceedsBy = toAdd.length()-newsStringLimit;
						//create secondary pointer
						int j = toAdd.length()-exceedsBy;
						//move the secondary pointer back for space occurence
						while(j>0 && toAdd.charAt(j)!=' '){

							// j starts at length minus exceedsBy, which is always 42, and walks
							// left to the nearest space. Example: for a 50-character item whose
							// nearest space is at index 38, the first entry is characters 1 to 37,
							// dropping the leading space. The second entry is three spaces plus
							// characters 39 to 49. Because toAdd begins with " - ", index 2 is a
							// space, so j never goes below 2.
							j--;
						}

						System.out.println("DBM: j is " + j);
						//assign the string fragment to show in a new line below
						news.add(toAdd.substring(1, j));
						// Only one break is made per item; the remainder becomes one indented
						// entry whatever its length.
						news.add("   " + toAdd.substring(j+1, toAdd.length()));
					}

					//just copy the string if the length doesn't exceed the limit
					else

						news.add(toAdd);

					System.out.println("DatabaseManager: news fetched- " + jsonDocList.get(i).jsonDoc);                   
				}
				// Counted down after the loop, so the waiting caller sees the complete list.
				answered.countDown();
			}                        
			public void onException(Exception ex) {  
				System.out.println("Exception Message"+ ex.getMessage());  
				// Counting down on failure releases the caller with the empty list.
				answered.countDown();
			}                            
		});  

		// The news is returned once the service, which answers on its own thread, has filled it.
		try {
			answered.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return news;
	}

	/**
	 * Registers a coupon code; sendCouponCode later accepts only codes found here by their
	 * couponCode value.
	 */
	public void makeCouponCollection(String code){

		JSONObject json = new JSONObject();

		try {
			json.put("couponCode" , code);
		} catch (JSONException e)
		{
			e.printStackTrace();
		} 

		storageService.insertJSONDocument(dbName, couponCollectionName, json, new App42CallBack() {  
			public void onSuccess(Object response)  
			{  
				Storage storage = (Storage)response;  
				System.out.println("DatabaseManager: couponCode successfully registered");

				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();  
				for(int i=0; i<jsonDocList.size(); i++)
				{
					System.out.println("DatabaseManager:: objectId is " + jsonDocList.get(i).getDocId());  
				}  
			}  

			public void onException(Exception ex)  
			{  
				System.out.println("DatabaseManager: Exception Message" + ex.getMessage());  
			}  

		});                      
	}

	/**
	 * First link of the redeem chain. The code must exist in the coupon collection, and the high
	 * score must pass checkMeetsScoreRequirement for characters 2 and 3 of the code. Then
	 * checkIfDeviceUsedThisCoupon and registerRedeem run in turn. Example: "otbf1234" selects type
	 * "bf", which needs a high score above 800.
	 */
	public void sendCouponCode(final String couponCode, final String deviceID){

		System.out.println("DBM: checkCouponCode, received code is : " + couponCode);

		storageService.findDocumentByKeyValue(dbName, couponCollectionName,  
				"couponCode" , couponCode, new App42CallBack() {
			public void onSuccess(Object response) {  
				Storage storage = (Storage) response;                        
				System.out.println("dbName is " + storage.getDbName());                       
				System.out.println("collection Name is " + storage.getCollectionName());                        
				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();                        

				for (int i = 0; i < jsonDocList.size(); i++) {

					System.out.println("DBM: CouponCollection MATCH: Jsondoc is "+jsonDocList.get(i).getJsonDoc());                   
				}					
				// substring(2, 4) needs a code of at least four characters. res is 1 when the
				// requirement is met or the type has none, and otherwise it is the score needed.
				int res = checkMeetsScoreRequirement(couponCode.substring(2,4));
				if(res==1)
					checkIfDeviceUsedThisCoupon(couponCode, deviceID);
				else
					DoggyGame.getActionresolver().showToastAndroid("To use this coupon, a high score of " + res + " is needed");
			}                        
			// Any failure, whether a missing code or a network error, ends the chain here with the
			// same toast.
			public void onException(Exception ex) {  
				System.out.println("Exception Message"+ ex.getCause());
				System.out.println("DBM: checkCouponCode: no match for code in db");
				DoggyGame.getActionresolver().showToastAndroid("Invalid code or no network access");
			}                            
		});  
	}



	public void checkIfDeviceUsedThisCoupon(final String code, final String deviceID){

		System.out.println("DBM: checking if the device has already used the same code.");
		// The device ID is the key and the code is the value, matching the documents
		// registerRedeem inserts.
		storageService.findDocumentByKeyValue(dbName, usedCouponCollectionName,  
				deviceID , code, new App42CallBack() {
			// A match means this device has already redeemed this code, so nothing is granted.
			public void onSuccess(Object response) {  
				Storage storage = (Storage) response;                        
				System.out.println("dbName is " + storage.getDbName());                       
				System.out.println("collection Name is " + storage.getCollectionName());                        
				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();                        

				for (int i = 0; i < jsonDocList.size(); i++) {

					System.out.println("DBM: Device has used this coupon: Jsondoc is "+jsonDocList.get(i).getJsonDoc());                   
				}					

				//this means the device has already used this coupon code.
				DoggyGame.getActionresolver().showToastAndroid("Error: Coupon already used or no network connection");
			}                        
			public void onException(Exception ex) {  
				System.out.println("Exception Message"+ ex.getCause());
				// Only a not-found answer counts as unused; other errors are reported like a used
				// coupon and do not redeem.
				if(ex instanceof App42NotFoundException){
					//this means the device hasn't used this code
					System.out.println("DBM: Seems that the device hasn't used this coupon, attempting to redeem");
					registerRedeem(code, deviceID);
				}
				else
					DoggyGame.getActionresolver().showToastAndroid("Error: Coupon already used or no network connection");
			}                            
		});  
	}

	/**
	 * Last link of the coupon chain, reached in this class only from checkIfDeviceUsedThisCoupon.
	 */
	public void registerRedeem(final String code, String deviceID){

		System.out.println("DBM: Attempting to redeem the code");
		JSONObject json = new JSONObject();

		try {
			// Stored as {deviceID: code}, the shape checkIfDeviceUsedThisCoupon searches for.
			json.put(deviceID , code);
		} catch (JSONException e)
		{
			e.printStackTrace();
		} 

		storageService.insertJSONDocument(dbName, usedCouponCollectionName, json, new App42CallBack() {  
			public void onSuccess(Object response)  
			{  
				Storage storage = (Storage)response;  
				System.out.println("DatabaseManager: collection Name is " + storage.getCollectionName());

				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();  
				for(int i=0; i<jsonDocList.size(); i++)
				{
					System.out.println("DatabaseManager:: objectId is " + jsonDocList.get(i).getDocId());  
				}  

				System.out.println("DBM: successfully added device,code pair to the DB");
				DoggyGame.getActionresolver().showToastAndroid("Successfully redeemed. Please restart game");

				// The reward is granted only after the used-coupon record is inserted, so a failed
				// insert grants nothing.
				String rewardType = code.substring(2, 4);
				performAction(rewardType);

			}  

			public void onException(Exception ex)  
			{  
				DoggyGame.getActionresolver().showToastAndroid("Error: Coupon already used or no network connection");

				System.out.println("DatabaseManager: Exception Message" + ex.getMessage());  
			}  

		});              

		//if one time coupon, delete from the coupon collection.
		String identifier = code.substring(0, 2);
		// One-time codes start with "ot" or "OT". Their deletion is requested right after the
		// insert is sent, without waiting for the insert's result.
		if(identifier.equals("ot")|| identifier.equals("OT")){

			storageService.deleteDocumentsByKeyValue(dbName, couponCollectionName,   
					"couponCode", code, new App42CallBack() {
				public void onSuccess(Object response)
				{
					App42Response app42response = (App42Response) response;
					System.out.println("DatabaseManaer: OT coupon found and successfully removed from db " + app42response);
				}

				public void onException(Exception ex)
				{
					System.out.println("Exception Message"+ ex.getMessage());
				}
			});  
		}
	}

	/**
	 * Returns 1 when the reward can be used, otherwise the score required. The high score must be
	 * strictly above the threshold: with "bf", a high score of 800 returns 800 and 801 returns 1.
	 * Types other than bf, bt and b3, in either case, have no requirement.
	 */
	public int checkMeetsScoreRequirement(String rewardType){
		int i = 1;

		if(rewardType.equals("bf") || rewardType.equals("BF")){
			if(PreferenceHandler.getHighScore()<=800)
				i=800;
		}

		else if(rewardType.equals("bt") || rewardType.equals("BT")){

			if(PreferenceHandler.getHighScore()<=2000)
				i=2000;
		}

		else if(rewardType.equals("b3") || rewardType.equals("B3")){

			if(PreferenceHandler.getHighScore()<=400)
				i=400;
		}

		return i;

	}
	/**
	 * Maps the two-letter type to a local reward. Unknown types fall through every branch and
	 * grant nothing, and all-lower or all-upper case is accepted while mixed case is not.
	 */
	public void performAction(String rewardType){

		if(rewardType.equals("ra") || rewardType.equals("RA"));
		//nothing is performed here
		//add 5 balls
		else if(rewardType.equals("bf") || rewardType.equals("BF")){

			PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+5);


		}
		//add 10 balls
		else if(rewardType.equals("bt") || rewardType.equals("BT")){

			PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+10);

		}
		//3 balls
		else if(rewardType.equals("b3") || rewardType.equals("B3")){

			PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+3);
		}
		//add 5 balls
		else if(rewardType.equals("sf") || rewardType.equals("SF")){

			PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+5);


		}
		//add 10 balls
		else if(rewardType.equals("st") || rewardType.equals("ST")){

			PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+10);;

		}
		//unlock dogs 1 and 2
		else if(rewardType.equals("ut") || rewardType.equals("UT")){

			// Each unlocked dog also has its matching dogNunlocked id passed to
			// unlockAchievementGPGS.
			PreferenceHandler.putDogPurchased(1, true);
			DoggyGame.getActionresolver().unlockAchievementGPGS("dog1unlocked");
			PreferenceHandler.putDogPurchased(2, true);
			DoggyGame.getActionresolver().unlockAchievementGPGS("dog2unlocked");

		}
		//unlock dog 2
		else if(rewardType.equals("us") || rewardType.equals("US")){

			PreferenceHandler.putDogPurchased(2, true);
			DoggyGame.getActionresolver().unlockAchievementGPGS("dog2unlocked");

		}
		//unlock dog 1
		else if(rewardType.equals("uo") || rewardType.equals("UO")){

			PreferenceHandler.putDogPurchased(1, true);
			DoggyGame.getActionresolver().unlockAchievementGPGS("dog1unlocked");

		}
		//unlock dog 3
		else if(rewardType.equals("ur") || rewardType.equals("UR")){

			PreferenceHandler.putDogPurchased(3, true);
			DoggyGame.getActionresolver().unlockAchievementGPGS("dog3unlocked");

		}
		//unlock dog 4
		else if(rewardType.equals("um") || rewardType.equals("UM")){

			PreferenceHandler.putDogPurchased(4, true);				
			DoggyGame.getActionresolver().unlockAchievementGPGS("dog4unlocked");

		}

	}
	
	/**
	 * Supplies the grade used by unlockAchievement: four names are gold, nine silver and three
	 * bronze. Any other name, including one differing in case or spelling, returns null.
	 */
	public String getAchievementScore(String achievementName){
		
		String achievementScore = null;
		
		//assign scores to the corresponding achievements
		if(achievementName.equals("All grown up!")){
			achievementScore = "gold";
		}
		
		else if(achievementName.equals("Marathon runner")){
			achievementScore = "gold";
		}
		
		else if(achievementName.equals("Doggie loves wind!")){
			achievementScore = "gold";
		}
		
		else if(achievementName.equals("Dogg04")){
			achievementScore = "gold";
		}
		
		else if(achievementName.equals("Millenium dogg")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Famous dogg!")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Perseverance is key")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("What goes in, comes out")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Dogg's eye view")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Oscie boy!")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Shango unchained")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Raging Rego!")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Smoke Monster")){
			achievementScore = "silver";
		}
		
		else if(achievementName.equals("Puppy steps")){
			achievementScore = "bronze";
		}
		
		else if(achievementName.equals("Bad dogg")){
			achievementScore = "bronze";
		}
		
		else if(achievementName.equals("Up, pup and away!")){
			achievementScore = "bronze";
		}
		
		return achievementScore;
	}
}
