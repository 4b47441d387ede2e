/*
 * Wraps libGDX Intersector overlap tests for rectangles and circles, either singly or one shape
 * against a list. The list variants scan in index order and stop at the first overlap, so the
 * boolean forms report whether any element overlaps. getCollidingRectangle returns the earliest
 * overlapping element, or null when nothing overlaps or the list is empty.
 */
package net.lordavel.dg.Helpers;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

public class CollisionHandler {

	public static boolean collision(Rectangle rectA, Rectangle rectB) {
		if (Intersector.overlaps(rectA, rectB)) {
			return true;
		}
		return false;
	}

	public static boolean collision(Circle circle1, Circle circle2) {
		if (Intersector.overlaps(circle1, circle2))
			return true;
		return false;
	}
	
	public static boolean collision(ArrayList<Rectangle> rectList,
			Rectangle rect) {
		for (int i = 0; i < rectList.size(); i++) {
			if (Intersector.overlaps(rectList.get(i), rect))
				return true;
		}
		return false;
	}
	
	public static boolean collision(Rectangle rect,
			Circle circle) {
		if (Intersector.overlaps(circle, rect)) {
			return true;
		}
		return false;
	}
	
	public static boolean collision(ArrayList<Rectangle> rectList,
			Circle circle) {
		for (int i = 0; i < rectList.size(); i++) {
			if (Intersector.overlaps(circle, rectList.get(i)))
				return true;
		}
		return false;
	}
	
	/**
	 * Returns the list's own Rectangle instance rather than a copy, so the caller can tell which
	 * element was hit; null means no overlap.
	 */
	public static Rectangle getCollidingRectangle(ArrayList<Rectangle> rectList, Circle circle){
		for (int i = 0; i < rectList.size(); i++) {
			if (Intersector.overlaps(circle, rectList.get(i)))
				return rectList.get(i);
		}
		return null;
	}
	
	/**
	 * Same first-match scan as the circle form. When several rectangles overlap, only the lowest
	 * index is returned.
	 */
	public static Rectangle getCollidingRectangle(ArrayList<Rectangle> rectList, Rectangle rect){
		for (int i = 0; i < rectList.size(); i++) {
			if (Intersector.overlaps(rect, rectList.get(i)))
				return rectList.get(i);
		}
		return null;
	}


}
