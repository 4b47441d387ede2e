/*
 * Holds one collectible's kind string, a visible flag that starts true, and the rectangle that the
 * game moves and tests against the dog.
 */
package net.lordavel.dg.GameObjects;

import com.badlogic.gdx.math.Rectangle;

/**
 * A collectible in the grass areas: a "bone" or a "gem" (a ball). It scrolls through its bound and
 * is hidden once taken.
 */
public class Token {
	private String type;
	private boolean visible=true;
	private Rectangle bound;

	public Token(float x,float y,String type){
		this.type=type;
		// Width and height come from the BONE entry of DimensionsMap; environment updates later
		// move this rectangle's y as the map scrolls.
		this.bound=new Rectangle(x,y,DimensionsMap.getWidth(ObjectType.BONE),DimensionsMap.getHeight(ObjectType.BONE));
	}
	public Rectangle getBound(){
		return bound;
	}
	public boolean getVisible(){
		return (visible);
	}
	public void setVisible(boolean visible){
		this.visible=visible;
	}
	public String getType(){
		return (type);
	}
}
