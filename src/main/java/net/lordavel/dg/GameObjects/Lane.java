/*
 * Moves one band of Scrollable objects along y and keeps them crossing it, recycling each one that
 * leaves to a spot behind the last object in the queue. update runs once per frame. It shifts the
 * lane by the vertical speed, decides whether a stoppable wave is due, and moves or drains the
 * objects; then scroll restacks the lane if its y has passed the screen height. A mode change sets
 * switched, which halts recycling until every object has left and then resets them all with the
 * new speed and flags.
 */
package net.lordavel.dg.GameObjects;

import java.util.ArrayList;
import java.util.Random;

import net.lordavel.dg.GameWorld.GameWorld;
import net.lordavel.dg.Screens.GameScreen;

public class Lane {
	private float x,y,laneGap,height,width,screenHeight,yTranslation=0;
	/**
	 * velocity is the speed given to recycled objects and may be STOPPABLE_VELOCITY; laneVelocity
	 * is the level's normal speed.
	 */
	private int velocity,laneVelocity,scrollCount=0,waveCount=0,level,wavesToStoppable;
	private ArrayList<Scrollable> scrollObjects;
	/**
	 * switched marks a drain in progress; changeDirection and forceFreshStart carry a pending flip
	 * to the next full reset.
	 */
	private boolean isStatic,isStoppable,switched=false,autoRespawn,changeDirection=false,forceFreshStart=false;
       	private Lane laneBelow;
	private Random random;
	public Lane(float x,float y,float width, float height,int velocityLane,boolean autorespawn,int wavesToStoppable){
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		screenHeight=GameScreen.getScreenHeight();
		this.laneVelocity=velocityLane;
		this.velocity=velocityLane;
		this.autoRespawn=autorespawn;
		this.wavesToStoppable=wavesToStoppable;
		this.width=width;
		this.height=height;
		isStoppable=false;
		scrollObjects = new ArrayList<Scrollable>();
		
	}
	public void setLaneBelow(Lane lb){
		laneBelow=lb;
	}
	public void newScrollObject(float gapWall,Scrollable.Direction direction, ObjectType type){
		scrollObjects.add(new Scrollable(gapWall,5+y,laneVelocity,0,direction,type));
	}
	public int update(float delta,int velocityVertical){
		yTranslation=velocityVertical*delta;
		y+=yTranslation;
		for (int i=0;i<scrollObjects.size();i++){
			scrollObjects.get(i).setY(y+5);
			if (isStatic)
				scrollObjects.get(i).update(delta);
		}

		laneGap= GameWorld.LANEGAP;
		if(stoppableDecision()){
			if(!switched){
				switched=true;
				if (isStoppable==false){
				this.setStoppable(true);
				velocity=GameWorld.STOPPABLE_VELOCITY;
				}
			}

		}
		// This runs on the first frame after a stoppable batch was reset in. A new drain turns the
		// mode off, so each stoppable phase lasts exactly one batch of objects.
		if (isStoppable==true){
			if(!switched){
				switched=true;
				this.setStoppable(false);
				velocity=laneVelocity;
			}			
		}
		// In normal mode each object is recycled as soon as it scrolls off. With 4 objects, every
		// 4th recycle counts one wave. A recycled object moves to the end and waits for the next
		// frame, and the object that takes its index is updated in this one.
		if (switched==false){
			velocity=laneVelocity;
			for (int i=0,n=scrollObjects.size();i<n;i++){
				Scrollable scrollObject =scrollObjects.get(i);
				scrollObject.update(delta);
				if (scrollObject.isScrolled()){
					scrollCount++;
					if (scrollCount==scrollObjects.size()){
						waveCount++;
						scrollCount=0;
					}
					reset(scrollObjects,i);
					i--;
					n--;
				}	
			}
		}
		
		// While draining, objects keep moving but are not recycled, so the lane empties before the
		// new mode's objects appear.
		if(switched){
			if(velocity !=GameWorld.STOPPABLE_VELOCITY){velocity=laneVelocity;}
			int count=0;
			for (int i=0;i<scrollObjects.size();i++){
				Scrollable scrollObject =scrollObjects.get(i);
				scrollObject.update(delta);
				if (scrollObject.isScrolled())count++;
					
			}
			// The flip must come before the resets, because reset places each object by its own
			// direction.
			if (count==scrollObjects.size()){
				if(changeDirection){
					changeDirection();
					forceFreshStart=true;
				}
				switched=false;
				// reset moves index 0 to the end of the list, so doing it size times recycles each
				// object exactly once.
				for (int x=0;x<scrollObjects.size();x++){
					reset(scrollObjects,0);
				}
			}


		}
		scroll();
		return 0;
	}
	/**
	 * Returns true once when waveCount reaches wavesToStoppable, and clears the count.
	 */
	public boolean stoppableDecision(){
		boolean decision=false;
		if (waveCount==wavesToStoppable){
			System.out.println("Lane: Making stoppable");
		decision=true;
		waveCount=0;
		}
		return decision;
	} 
	public void scroll(){
		// Example: with INTERLANEGAP 10 and height 40, the lane sits 50 above the lane below. With
		// no lane below, the exception is caught and y becomes -70.
		if(autoRespawn&&(y>screenHeight)){
			try{
			y=laneBelow.getY()-GameWorld.INTERLANEGAP-height;
			}
			catch(Exception e){
				y=-((GameWorld.INTERLANEGAP+height)+height/2);}
		}
	}
	/**
	 * Needs at least two objects, because the last remaining object is the reference for
	 * placement. A RIGHT mover goes one gap left of it: with last x 30, width 20 and gap 10, newX
	 * is 0, but newX+width is 20 and still on screen, so the object goes to -20 instead. LEFT
	 * mirrors this at the right edge. forceFreshStart is cleared by the first edge placement.
	 */
	public void reset(ArrayList<Scrollable> scrollObjects,int i){
		float newX;
		Scrollable pop= scrollObjects.get(i);
		scrollObjects.remove(i);
		Scrollable lastObject= scrollObjects.get((scrollObjects.size())-1);
		ObjectType newType = getType();
		float width=DimensionsMap.getWidth(newType);
		if (pop.getDirection() ==Scrollable.Direction.RIGHT){
			newX = lastObject.getX() - width - laneGap;
			if (((newX+width)>0) || forceFreshStart){
				pop.reset(-width,newType,velocity,isStoppable);		
				forceFreshStart=false;
			}
			else
				pop.reset(newX,newType,velocity,isStoppable);
		}
		if (pop.getDirection() ==Scrollable.Direction.LEFT){
			newX = lastObject.getX() + lastObject.getWidth() + laneGap;
			if ((newX<GameScreen.getScreenWidth()) || forceFreshStart){
				pop.reset(GameScreen.getScreenWidth(),newType,velocity,isStoppable);	
				forceFreshStart=false;	

			}		
			else
				pop.reset(newX,newType,velocity,isStoppable);
		}
		scrollObjects.add(pop);
	}
	public void changeDirection(){
		for (int i=0;i<scrollObjects.size();i++){
			if (scrollObjects.get(i).getDirection() ==Scrollable.Direction.LEFT){
				scrollObjects.get(i).setDirection(Scrollable.Direction.RIGHT);
			}
			else if (scrollObjects.get(i).getDirection() ==Scrollable.Direction.RIGHT){
				scrollObjects.get(i).setDirection(Scrollable.Direction.LEFT);
			}
		}
		changeDirection=false;
	}
	/**
	 * Stoppable lanes get COW, TROLLEY or CART. Below level 3 the pick is one of six vehicles, and
	 * from level 3 TRUCK is added.
	 */
	public ObjectType getType(){
		random=new Random();
		int r;
		if(isStoppable){
		r=random.nextInt(3);
			switch(r){
			case 0:
				return ObjectType.COW;
			case 1:
				return ObjectType.TROLLEY;
			case 2:
				return ObjectType.CART;
			}
		}
		else{
			if (level<3){
			r=random.nextInt(6);
				switch(r){
				case 0:
					return ObjectType.SCOOTER;
				case 1:
					return ObjectType.SCOOTERALT;
				case 2:
					return ObjectType.RICKSHAW;
				case 3:
					return ObjectType.TAXI;
				case 4:
					return ObjectType.TRUCK2;
				case 5:
					return ObjectType.CAR;
				}
			}
				
			r=random.nextInt(7);
			switch(r){
			case 0:
				return ObjectType.SCOOTER;
			case 1:
				return ObjectType.SCOOTERALT;
			case 2:
				return ObjectType.RICKSHAW;
			case 3:
				return ObjectType.TAXI;
			case 4:
				return ObjectType.TRUCK2;
			case 5:
				return ObjectType.CAR;
			case 6:
				return ObjectType.TRUCK;
			}
		
		}
		return ObjectType.NULL;
		
	}
	public float getX(){
		return (x);
	}
	public float getY(){
		return (y);
	}
	public void setX(float x){
		this.x=x;
	}
	public void setY(float y){
		this.y=y;
	}
	public float getWidth(){
		return(width);
	}
	public float getHeight(){
		return(height);
	}
	public void setStoppable(boolean val){
		isStoppable=val;
	}
	public ArrayList<Scrollable> getScrollObjects(){
		return scrollObjects;
	}
	/**
	 * Returns the normal speed, not the current velocity.
	 */
	public int getVelocity(){
		return laneVelocity;
	}
	/**
	 * changeDir starts a drain; update does the flip once every object has left.
	 */
	public void setNewLevel(int newV,int level,boolean changeDir){
		this.level=level;
		this.laneVelocity=newV; 
		if(changeDir){
			switched=true;
			System.out.println("Lane: changing direction of all objects");
			changeDirection=true;
		} 	
		System.out.println("Lane: new velocity= "+ newV);
	}
	public boolean isStoppable(){
		return(isStoppable);
	}
	public float getYTranslation(){
		return(yTranslation);
	}
	public void setYTranslation(float val){
		yTranslation=val;
	}
}
