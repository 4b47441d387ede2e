/*
 * Keeps a small circular hazard of radius 5. While active, it moves by the lanes' y translation
 * and respawns at a lane above the screen once it passes the bottom.
 */
package net.lordavel.dg.GameObjects;

import com.badlogic.gdx.math.Circle;

import java.util.ArrayList;
import java.util.Random;

public class Puddle {
	private float x,y,screenHeight,yTranslation,height,width;
	private boolean isActive=false,deactivateAfterScroll=false;
	private Circle bound;
	private ArrayList<Lane> lanes;
	private Random rand;

	public Puddle(float screenHeight,ArrayList<Lane> lanes){
		this.screenHeight=screenHeight;
		this.height=10;
		this.width=10;
		this.bound=new Circle();
		this.lanes=lanes;
		setUpXY();
		bound.radius=width/2;
	}
	/**
	 * Moves only while active. Past screenHeight+10 it is repositioned, and it is turned off if
	 * deactivateAfterScroll is set.
	 */
	public void update (float yTranslation){
		if(isActive){
			y+=yTranslation;
			bound.y=y;
			if (y>screenHeight+10){
				setUpXY();
				if(deactivateAfterScroll){
					isActive=false;
				}			
			}
		}
	}
	/**
	 * Starts at y -100, then takes the y of the last lane in list order that sits above -10. x is
	 * picked at random from 15, 45 or 75, and bound mirrors both values.
	 */
	public void setUpXY(){
		Lane lane;
		y=-100;
		for(int i=0;i<lanes.size();i++){
			lane=lanes.get(i);
			if(lane.getY()<-10){
			y=lane.getY();
			bound.y=y;
			System.out.println("Puddle y " + y + " lane index" + i);
			}
			
		}
		
		rand=new Random();
		int r=rand.nextInt(3)+1;
		switch(r){
			case 1:
				x=15;
				bound.x=x;
				break;
			case 2:
				x=45;
				bound.x=x;
				break;
			case 3:
				x=75;
				bound.x=x;
				break;
			default:
				x=100;
				bound.x=x;
				break;

		}
		
	}
	public Circle getBound(){
		return bound;
	}
	public boolean getIsActive(){
		return (isActive);
	}
	/**
	 * Repositions on every call, even when deactivating.
	 */
	public void setIsActive(boolean status){
		
		setUpXY();
		isActive=status;
	}
	public float getX(){
		return (x);
	}
	public float getY(){
		return (y);
	}
	public float getRadius(){

		return(bound.radius);
	}
	public void setDeactivateAfterScrollStatus(boolean status){
		deactivateAfterScroll=status;
	}
	public boolean getDeactivateAfterScrollStatus(){
		return (deactivateAfterScroll);
	}
}
