/*
 * Hands out one random bonus for the next run and returns the text to show the player.
 * getRandomReward draws a number from 1 to 16 and passes it to implementReward, which writes the
 * matching change through PreferenceHandler and stores the display text in grantedReward. The two
 * methods share that field: implementReward must set it before getRandomReward reads it. A blank
 * text marks a dog that is already owned, and getRandomReward then draws again.
 */
package net.lordavel.dg.Helpers;

import java.util.Random;

import net.lordavel.dg.DoggyGame;

public class Reward {
	
	//script to get the reward types. Use Preference Handler to set the preferences
	
    private Random rand;
    /**
     * Holds the text from the most recent implementReward call; it is blank after a roll for an
     * already-owned dog.
     */
    private String grantedReward;//random reward
    /**
     * Upper bound for the draw, so rolls run from 1 to 16 and each has a branch in
     * implementReward. If this is raised without adding branches, the extra numbers leave
     * grantedReward as it was before the call.
     */
    private final int rewardCount = 16;//number of rewards defined
    /**
     * Not read in this class. The longest texts here, the head-start ones, are exactly 40
     * characters counting the double spaces.
     */
    public static final int maximumStringSize=40; //maximum number of characters in granted reward
    
    public Reward() {
           
    }
   
	public String getRandomReward()
    {
           rand= new Random();
           // nextInt(16) gives 0 to 15, and the +1 shifts that to 1 to 16 to match the branch
           // numbers.
           int randPick = rand.nextInt(rewardCount)+1;
           //use this to select a random reward out of N rewards
           implementReward(randPick);
           
           // The recursive call overwrites grantedReward, so the return below reads the text of
           // the last successful draw. Even with all four dogs owned, 12 of the 16 numbers always
           // grant something, so the redraws end.
           if(grantedReward.equals("")) getRandomReward();
           return grantedReward;
    }
    
    public void implementReward(int rewardNumber){
           //program to implement the chosen reward. update preferences
           //set grantedReward string
           if(rewardNumber==1){
                  // Bones are set to a fixed count. Gems are instead added to the stored count.
                  PreferenceHandler.putBoneCountPreference(10);
                  grantedReward="10  free  bones  on  next  run";
           }
           else if(rewardNumber==2){
                  PreferenceHandler.putBoneCountPreference(20);
                  grantedReward="20  free  bones  on  next  run";
           }
           else if(rewardNumber==3){
                  // Reads the current gem count and stores it plus 5, e.g. 7 becomes 12.
                  PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+5);
                  grantedReward="5  free  balls!";
           }
           else if(rewardNumber==4){
                  PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+3);
                  grantedReward="3  free  balls!";
           }
           else if(rewardNumber==5){//unlocks Dog 1
                  // Ownership is checked first, so an owned dog is not unlocked again and its
                  // achievement is not sent again.
                  if(PreferenceHandler.getDogPurchased(1)){
                        //already purchased dog, so call reward implementer again
                        System.out.println("Reward: un-grantable reward- will go into recursion");
                        grantedReward="";
                  }else{
                        PreferenceHandler.putDogPurchased(1, true);
                        // Besides storing the purchase, this reports the matching achievement
                        // through the game's action resolver.
                        DoggyGame.getActionresolver().unlockAchievementGPGS("dog1unlocked");
                        grantedReward="Unlocked  Oscar!";
                  }
           }
           else if(rewardNumber==6){//unlocks Dog 2
                  if(PreferenceHandler.getDogPurchased(2)){
                        grantedReward="";
                        System.out.println("Reward: un-grantable reward- will go into recursion");
                  }else{
                        PreferenceHandler.putDogPurchased(2, true);
                        DoggyGame.getActionresolver().unlockAchievementGPGS("dog2unlocked");
                        grantedReward="Unlocked  Shango!";
                  }
           }
           else if(rewardNumber==7){//unlocks Dog 3
                  if(PreferenceHandler.getDogPurchased(3)){
                        grantedReward="";
                        System.out.println("Reward: un-grantable reward- will go into recursion");
                  }else{
                        PreferenceHandler.putDogPurchased(3, true);
                        DoggyGame.getActionresolver().unlockAchievementGPGS("dog3unlocked");
                        grantedReward="Unlocked  Rego!";
                  }
           }
           else if(rewardNumber==8){//unlocks Dog 4
                  if(PreferenceHandler.getDogPurchased(4)){
                        grantedReward="";
                        System.out.println("Reward: un-grantable reward- will go into recursion");
                  }else{
                        PreferenceHandler.putDogPurchased(4, true);
                        DoggyGame.getActionresolver().unlockAchievementGPGS("dog4unlocked");
                        grantedReward="Unlocked  Smokey!";
                  }
           }
           else if(rewardNumber==9){
        	   	  // Overwrites any head start already stored rather than adding to it.
        	   	  PreferenceHandler.putHeadStartScore(100);
                  grantedReward="100  points  head  start  on  next  run!";
           }
           else if(rewardNumber==10){
        	   	  PreferenceHandler.putHeadStartScore(500);
                  grantedReward="500  points  head  start  on  next  run!";
           }
           else if(rewardNumber==11){
        	   	  // These three rewards only set a flag for the next run.
        	   	  PreferenceHandler.putBullDogHiddenStatus(true);
                  grantedReward="No  Bulldog  on  next  run!";
           }
           else if(rewardNumber==12){
        	   	  PreferenceHandler.putUnlimitedPooStatus(true);
                  grantedReward="Unlimited  Poo  on  next  run!";
           }
           else if(rewardNumber==13){
        	   	  PreferenceHandler.putNoMiddleLaneStatus(true);
                  grantedReward="Less  traffic  on  next  run!";
           }
           else if(rewardNumber==14){
                  // Rolls 14 to 16 repeat earlier rewards, which doubles their odds. For example,
                  // 5 free balls comes from 3 and 14, so it has a 2 in 16 chance.
                  PreferenceHandler.putGemCountPreference(PreferenceHandler.getGemCountPref()+5);
                  grantedReward="5  free  balls!";
           }
           else if(rewardNumber==15){
        	   	  PreferenceHandler.putHeadStartScore(500);
                  grantedReward="500  points  head  start  on  next  run!";
           }
           else if(rewardNumber==16){
        	   	  PreferenceHandler.putNoMiddleLaneStatus(true);
                  grantedReward="Less  traffic  on  next  run!";
           }
    }
}
