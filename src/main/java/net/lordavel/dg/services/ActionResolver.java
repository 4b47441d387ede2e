/*
 * Declares the platform operations the game reaches through one object: game-service scores and
 * achievements, a network check, ads, Facebook login and scores, news text, coupon codes, native
 * toasts and alerts, and event tracking.
 */
package net.lordavel.dg.services;

import java.util.ArrayList;

import net.lordavel.dg.GameWorld.SoundManager;
import net.lordavel.dg.Screens.SocialScreen;

public interface ActionResolver {
	public void submitScoreGPGS(int score);
	public void unlockAchievementGPGS(String achievementId);
	public void getLeaderboardGPGS();
	public void getAchievementsGPGS();
	
	public void setSocialsScreen(SocialScreen s);
	
	public boolean isConnectedToNetwork();

	
	public void showAds(boolean show);
	public void showInterstitials();
	public void showVideoInterstitials();

	
	//Facebook functions
	public void loginFB();
    public void logoutFB();
    public boolean isFBLoggedIn();
    public void cacheFBData();
    public void likeFB();
    /**
     * Scores come back as boxed Integer values in a mutable ArrayList.
     */
    public ArrayList<Integer> getListOfFBScores();
    public void postFeedFB();
    
    public ArrayList<String> getNews();
    public void cacheNews();
    public void setTextViewHeight();
    
    public void setCurrentScreenName(String screenName);
	
	public void setSoundManagerGW(SoundManager sm);
	
	public void applyCouponCode(String couponCode);
	
	/**
	 * The final modifier on an interface parameter does not bind implementations, which may
	 * declare the parameter without it.
	 */
	public void showToastAndroid(final String s);
	
	public void showUIAlert(final String title, final String message);
	
	public void sendTrackingEvent(String event);
}
