/*
 * Holds a mutable x/y pair and an object kind that never changes after construction; environment
 * updates shift x and y while the kind stays as built.
 */
package net.lordavel.dg.Helpers;

import net.lordavel.dg.GameObjects.ObjectType;

/**
 * A point that moves with the map, and the kind of object that stands on it (NULL when it is only
 * a point).
 */
public class Coordinate {
	private float x,y;
	private ObjectType objectType;

	public Coordinate(float x,float y){
		// A bare point gets ObjectType.NULL, not a null reference, so callers can compare kinds
		// without a null check.
		this(x,y,ObjectType.NULL);
	}
	public Coordinate(float x,float y,ObjectType objectType){
		this.x=x;
		this.y=y;
		this.objectType=objectType;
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
	public ObjectType getObjectType(){
		return (objectType);
	}
}
