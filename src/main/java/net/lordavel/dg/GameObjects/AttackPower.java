/*
 * Holds a small projectile with a circular hit bound; while active, each update shifts it
 * vertically by the given amount and deactivates it once y passes GameScreen's height.
 */
package net.lordavel.dg.GameObjects;

import com.badlogic.gdx.math.Circle;

import net.lordavel.dg.Screens.GameScreen;

public class AttackPower {
	private float x,y,height,width;
	private boolean isActive = false;
	private Circle bound;
	
	public AttackPower(){
		height = 7;
		width = 7;
		// x and y are still 0 here, so bound starts centred at (3.5, 3.5) with radius 7.
		bound = new Circle(x+width/2.0f,y+height/2.0f,width);
	}
	
	public void update(float yTranslation){
		if(isActive){
			y+= yTranslation;
			bound.y= y;
			if(y>GameScreen.getScreenHeight()){
				isActive= false;
			}
		}
	}
	
	public void setX(float x){
		this.x=x;
		bound.x=x;
	}
	
	public void setY(float y){
		this.y=y;
		bound.y=y;
	}
	
	public void setActive(boolean s){
		this.isActive=s;
	}
	
	public boolean getActive(){
		return isActive;
	}
	
	public Circle getBound(){
		return bound;
	}
}
