/*
 * Models one moving object in a lane. update advances it horizontally by its direction and speed,
 * marks it scrolled once it is fully off the far side, and carries its collision rectangles along.
 * Stoppable objects pause for STOPTIME on a cycle of 10 in totalTime. Lane recycles objects with
 * reset instead of creating new ones.
 */
package net.lordavel.dg.GameObjects;

import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.GameWorld.GameWorld;
import net.lordavel.dg.Screens.GameScreen;

public class Scrollable {
	public enum Direction{
		LEFT,RIGHT,NULL
	}
	private int velocityY,velocityX,oldvelocityX;
	private float x,originalX,y,height,width,totalTime=0,timeStoppedAt,yBeforeChange;
	private boolean isScrolled,isStoppable;
	private ObjectType type;
	private Direction direction;
	private ArrayList<Rectangle> bound;
	public Scrollable(float x,float y,int velocityX,int VelocityY,Direction direction,ObjectType type){
		this.x=x;
		this.originalX=x;
		this.y=y;
		this.yBeforeChange=y;
		this.type=type;
		this.isStoppable=false;
		this.velocityX=velocityX;
		this.oldvelocityX=velocityX;
		this.direction=direction;
		this.isScrolled=false;
		setDimensions(type);
	}

	public void update(float delta){
		float xBeforeChange=x;
		y+=velocityY*delta;
		totalTime+=delta;
		// Pauses when the whole part of totalTime%10 is 0, for example at totalTime 10.2, where
		// the remainder is 0.2. This applies only if the object is stoppable and moving, and the
		// speed is saved in oldvelocityX.
		if((int)(totalTime%10)==0){
			if(isStoppable==true){
			if(velocityX!=0){
			oldvelocityX=velocityX;
			velocityX=0;
			timeStoppedAt=totalTime;
			}
			}
		}
		// Restores the saved speed once STOPTIME has passed since the pause began.
		if(totalTime>(timeStoppedAt+GameWorld.STOPTIME)){
		if(velocityX==0){
			velocityX=oldvelocityX;
		}
	
		}
		if(this.direction==Direction.RIGHT){
		x+=velocityX*delta;
			if(x>GameScreen.getScreenWidth())
				isScrolled=true;

		}
		else if (this.direction==Direction.LEFT){
		x-=velocityX*delta;
			if((x+width)<0)
				isScrolled=true;
		}
		else if (this.direction==Direction.NULL){

		}

		for(int i=0;i<bound.size();i++){
			float differenceX=x-xBeforeChange;
			bound.get(i).x+=differenceX;
			// yBeforeChange is the y from the last update or the constructor, so a setY between
			// frames also reaches the bounds here.
			float differenceY=y-yBeforeChange;
			bound.get(i).y+=differenceY;
		}
		yBeforeChange=y;

	}
	/**
	 * x is set before setDimensions, so the rebuilt bounds start at newX with the current
	 * direction. totalTime is kept, so the pause cycle runs on across recycles.
	 */
	public void reset(float newX,ObjectType type,int velocityX,boolean isStoppable ){
		this.x=newX;
		this.isStoppable=isStoppable;
		setDimensions(type);
		this.type=type;
		this.velocityX=velocityX;
		this.oldvelocityX=velocityX;
		isScrolled=false;

	}
	public boolean isScrolled(){
		return (isScrolled);

	}
	/**
	 * Replaces the bound list with rectangles from DimensionsMap for the current x, y and
	 * direction.
	 */
	public void setDimensions(ObjectType type){
		bound=new ArrayList<Rectangle>();
		width =DimensionsMap.getWidth(type);
		height =DimensionsMap.getHeight(type);
		bound =DimensionsMap.getBound(x,y,type,this.direction);
	}
	public ObjectType getType(){
		return type;
	}
	public void setDirection(Direction dir){
		direction=dir;
	}
	public void setVelocityX(int newV){
		velocityX=newV;
	}
	public float getX(){
		return (x);
	}
	public float getOriginalX(){
		return (originalX);
	}
	public float getY(){
		return (y);
	}
	public float getWidth(){
		return (width);
	}
	public float getHeight(){
		return (height);
	}
	public Direction getDirection(){
		return (direction);
	}
	public ArrayList<Rectangle> getBound(){
		return(bound);
	}
	public int getVelocityX(){
		return (velocityX);
	}
	public void setY(float y){
		this.y=y;
	}
	public void setX(float x){
		this.x=x;
	}
}
