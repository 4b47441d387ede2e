/*
 * Gives each ObjectType its drawn size, a stoppable flag and a set of collision rectangles, all as
 * static lookups with no stored state. getWidth and getHeight switch on the type and return the
 * full sprite box. getBound calls both and then splits that box into one or more smaller
 * rectangles placed from the object's x,y corner, picking mirrored layouts from the
 * Scrollable.Direction for vehicles. getStoppable is a separate switch that is not used by the
 * others. getBound builds a new list on each call.
 */
package net.lordavel.dg.GameObjects;

import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.lordavel.dg.GameWorld.GameWorld;

/**
 * The methods switch on the same ObjectType constants, so a new type needs a case in getWidth and
 * getHeight, or the defaults give it zero size. It also needs a branch in getBound unless a plain
 * full-size box is enough.
 */
public class DimensionsMap {

	/**
	 * The starting 40 never survives, because every case and the default assign width. A null type
	 * throws NullPointerException from the enum switch.
	 */
	public static float getWidth (ObjectType type){
		
		float width = 40.0f;
		switch (type) {
		case RICKSHAW:
			 width =  40.0f;break;
		case TROLLEY:
			 width =  45.0f;break;
		case SCOOTER:
			 width =  35.0f;break;
		case SCOOTERALT:
			 width =  35.0f;break;
		case TRUCK:
			 width =  55.0f;break;
		case CART:
			 width = 55.0f;break;
		case COW:
			 width = 34.0f;break;
		case AUTO:
			 width = 40.0f;break;
		case ROCKS1:
			 width = 30.0f;break;
		case ROCKS2:
			 width = 27.0f; break;
		case TREE1:
			 width = 57.0f;break;
		case TREE2:
			 width = 46.0f;break;
		case TREE3:
	 		 width = 40.0f;break;
		case HOUSE1:
			 width = 40.0f;break;
		case HOUSE2:
			 width = 40.0f;break;
		case HOUSE3:
			 width = 40.0f;break;
		case HOUSE4:
			 width = 40.0f;break;
		case WHEELBARROW:
			 width = 33.0f;break;
		case WHEELBARROW2:
			 width = 16.0f;
			 break;
		case ROCKS3:
				 width = 26.0f;
				 break;
		case MUDPATCH1:
			 width = 30.0f;
			 break;
		case MUDPATCH2:
			 width = 31.0f;
			 break;
		case BONE:
			 width = 10.0f;break;
		case LOG:
			 width = 26.0f;break;
		case RIVER:
			 width = 150.0f;break;
		case TRAINLEFT:
			 width = 136.0f;break;
		case TRAINRIGHT:
			 width = 136.0f;break;
		case CAR:
			 width = 40.0f;break;
		case TRUCK2:
			 width = 47.0f;break;
		case TAXI:
			 width = 42.0f;break;
		case RIVER2:
			 width = 150.0f;break;
		case DEMOMAP:
			 width = 128.0f;break;
		case DEMOMAP2:
			 width = 128.0f;break;
		// Any ObjectType without a case here gets width 0, so getBound's fallback gives it a
		// zero-width rectangle.
		default:
			 width = 0.0f;
			break;
		}
		
		return width;
	}
	
	/**
	 * Vehicle heights scale with GameWorld.LANEHEIGHT so they fit their lane. Scenery uses fixed
	 * pixel sizes. Unlisted types get 0, as in getWidth.
	 */
	public static float getHeight (ObjectType type){

		float height = 40.0f;
		switch (type) {
		case RICKSHAW:
			 // With a lane height of 60 this gives 60*2/3 = 40, while the trolley below gets 40+8
			 // = 48.
			 height = (GameWorld.LANEHEIGHT*2)/3 ;break;
		case TROLLEY:
			 height = (GameWorld.LANEHEIGHT*2)/3 + 8;break;
		case SCOOTER:
			 height = 17.0f;break;
		case SCOOTERALT:
			 height = 17.0f;break;
		case TRUCK:
			 height = (GameWorld.LANEHEIGHT*4)/5 +5;break;
		case CART:
			 height = GameWorld.LANEHEIGHT*4/5;break;
		case COW:
			 // Dividing by the float 2.7f makes this a float division, so the cow is a little over
			 // a third of the lane height.
			 height = GameWorld.LANEHEIGHT/ 2.7f ;break;
		case AUTO:
			 height = GameWorld.LANEHEIGHT*3/4;break;
		case ROCKS1:
			 height = 28.0f;break;
		case ROCKS2:
			 height = 26.0f ;break;
		case TREE1:
			 height = 49.0f;break;
		case TREE2:
			 height = 48.0f;break;
		case TREE3:
			 height = 40.0f;break;
		case ROCKS3:
			 height = 28.0f;break;
		case HOUSE1:
			 height = 45.0f;break;
		case HOUSE2:
			 height = 40.0f;break;
		case HOUSE3:
			 height = 40.0f;break;
		case HOUSE4:
			 height = 40.0f;break;
		case WHEELBARROW:
			 height = 40.0f;break;
		case WHEELBARROW2:
			 height = 26.0f;
			 break;
		case MUDPATCH1:
			 height = 45.0f;
			 break; 
		case BONE:
			 height = 10.0f;break;
		case LOG:
			 height = 24.0f;break;
		case MUDPATCH2:
			 height = 50.0f;break;
		case RIVER:
			 height = 65.0f;break;
		case TRAINLEFT:
			 height = 35.0f;break;
		case TRAINRIGHT:
			 height = 35.0f;break;
		case CAR:
			 height = (GameWorld.LANEHEIGHT*2)/3 + 3;break;
		case TRUCK2:
			 height = (GameWorld.LANEHEIGHT*4)/5 ;break;
		case TAXI:
			 height =  (GameWorld.LANEHEIGHT*2)/3 + 7;break;
		case RIVER2:
			 height = 65.0f;break;
		case DEMOMAP:
			 height = 135.0f;break;
		case DEMOMAP2:
			 height = 135.0f;break;
		default:
			 height = 0.0f;
			break;
		}
		return height;
	}

	/**
	 * The starting true is always overwritten. Only TROLLEY, CART and COW return true; every other
	 * listed type and the default return false.
	 */
	public static boolean getStoppable (ObjectType type){
		boolean isStoppable = true;
		switch (type) {
		case RICKSHAW:
			 isStoppable = false;break;
		case TROLLEY:
			 isStoppable = true;break;
		case SCOOTER:
			 isStoppable = false;break;
		case SCOOTERALT:
			 isStoppable = false;break;
		case TRUCK:
			 isStoppable = false;break;
		case CART:
			 isStoppable = true;break;
		case COW:
			 isStoppable = true;break;
		case AUTO:
			 isStoppable = false;break;
		case CAR:
			isStoppable = false;break;
		case TRUCK2:
			isStoppable = false;break;
		case TAXI:
			isStoppable = false;break;
		default:
			isStoppable = false;
			break;
		}
		return isStoppable;
	}

	/**
	 * Rectangle offsets are added to the object's x,y corner, and widths and heights come from the
	 * two lookups above. All arithmetic is float because width and height are floats. Directional
	 * branches only test LEFT and RIGHT, so any other dir value leaves those types with an empty
	 * list.
	 */
	public static ArrayList<Rectangle> getBound (float x ,float y, ObjectType type, Scrollable.Direction dir){
		ArrayList<Rectangle> boundList = new ArrayList<Rectangle>();
		float width = DimensionsMap.getWidth(type);
		float height = DimensionsMap.getHeight(type);
		// For LEFT with width 40: body x+10 wide 19 (to x+29), rear block x+21 wide 19 (to x+40),
		// and a 10x4 pole at x. RIGHT mirrors this, with the pole at x+32.
		if (type == ObjectType.RICKSHAW){
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+10,y+5,width-21,height-12));
				boundList.add(new Rectangle(x+width-19,y+3,19,height-8));
				boundList.add(new Rectangle(x,y+height/2-3,10,4));
			}
			if (dir == Scrollable.Direction.RIGHT) {
				boundList.add(new Rectangle(x,y+6,width-4,height-14));
				boundList.add(new Rectangle(x,y+3,19,height-8));
				boundList.add(new Rectangle(x+width-8,y+height/2-3,10,4));
			}
		}
		else if (type == ObjectType.TROLLEY){
			if (dir == Scrollable.Direction.RIGHT) {
				// With width 45, width/3 is 15, so the body starts at x+16 and is 45-15-4 = 26
				// wide. The smaller box at x+8 is 45/4-2 = 9.25 wide.
				boundList.add(new Rectangle(x+width/3+1,y+7,width-width/3-4,height-14));
				boundList.add(new Rectangle(x+8,y+height/3+2,width/4-2,height/3-2));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+3,y+7,width-width/3-3,height-14));
				boundList.add(new Rectangle(x+5+width-width/3-6,y+height/3+3,width/4-2,height/3-2));
			}
		}
		
		else if (type == ObjectType.AUTO){
			if (dir == Scrollable.Direction.RIGHT) {
				boundList.add(new Rectangle(x+3,y+1,width-10,height-8));
				boundList.add(new Rectangle(x+width-6,y+height/2-5,5,4));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+7,y+1,width-9,height-8));
				boundList.add(new Rectangle(x,y+height/2-5,5,4));
			}
		}

		
		else if (type == ObjectType.SCOOTER || type == ObjectType.SCOOTERALT){
			if (dir == Scrollable.Direction.RIGHT) {
				boundList.add(new Rectangle(x+2,y+2,width-width/5-4,height/2+2));
				// With width 35 and height 17: the front strip starts at x+28, is 7 wide, sits at
				// y+4.5 and is about 5.67 high.
				boundList.add(new Rectangle(x+(4*width)/5,y+height/2-4,width/5,height/3));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+width/5,y+1,width-width/5-3,height-6));
				boundList.add(new Rectangle(x,y+height/2-4,width/5,height/3));
			}
		}
		
		else if (type == ObjectType.TRUCK){
			if (dir == Scrollable.Direction.RIGHT) {
				// With width 55, the cargo box is 41.25-6 = 35.25 wide. The cab starts at x+39.25
				// and is 13.75 wide. LEFT puts the cab first at x+2.
				boundList.add(new Rectangle(x+1,y,(3*width)/4 -6,height-8));
				boundList.add(new Rectangle(x+(3*width)/4 - 2,y+7,width/4,height/2-4));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+2,y+7,width/4,(height/2-4)));
				boundList.add(new Rectangle(x+(width/4) +2,y+2,(3*width)/4 -6,height-10));
			}
		}
		else if (type == ObjectType.CART){
			if (dir == Scrollable.Direction.RIGHT) {
				// With width 55, the animal part is 22-2 = 20 wide from x+4. The cart bed starts
				// at x+27 and is 33-6 = 27 wide.
				boundList.add(new Rectangle(x+4,y+height/10,(2*width)/5 -2,height-(height/5)-4));
				boundList.add(new Rectangle(x+(2*width)/5 +5,y+2,(3*width)/5 -6,height-8));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+(3*width)/5 ,y+height/10,(2*width)/5 -4,height-(height/5)-2));
				boundList.add(new Rectangle(x+2,y+2,(3*width)/5 -5,height-5));
			}

		}
		else if (type == ObjectType.COW){
			if (dir == Scrollable.Direction.RIGHT) {
				// With width 34, the body is about 18.67 wide. The 9x5 head box sits just past it
				// near the bottom edge, and LEFT moves it to x+1.
				boundList.add(new Rectangle(x+3,y+(height/3)-3,(2*width)/3 -4,height/2+2));
				boundList.add(new Rectangle(x+3+(2*width)/3 -2,y+3,9,5));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+width/3,y+(height/3)-3,(2*width)/3 -5,height/2+2));
				boundList.add(new Rectangle(x+1,y+3,9,5));
			}
		}
		else if (type == ObjectType.TREE1){
			// Trees collide only on a small square inside the sprite. For TREE1 that is x+21.25,
			// y+16.25, 10x10, so most of the canopy can be overlapped.
			boundList.add(new Rectangle (x+width/4 +7,y+height/4 +4,10,10));
		}
		else if (type == ObjectType.TREE3){
			boundList.add(new Rectangle (x+width/4 +5,y+height/4 +4,10,10));
		}
		else if (type == ObjectType.TREE2){
			boundList.add(new Rectangle (x+width/4 +6,y+height/4 +4,14,14));
		}
		else if (type == ObjectType.HOUSE1){
			// Each house trims its 40-wide sprite by a few pixels per side. The height term
			// differs per house to match its shape.
			boundList.add(new Rectangle (x+2,y+6,width-5,height/2+9));
		}
		else if (type == ObjectType.HOUSE2){
			boundList.add(new Rectangle (x+4,y+3,width-8,height-5));
		}
		else if (type == ObjectType.HOUSE3){
			boundList.add(new Rectangle (x+8,y+3,width-14,height-height/4 +3));
		}
		else if (type == ObjectType.HOUSE4){
			boundList.add(new Rectangle (x+5,y+4,width-9,2*height/3 +5));
		}
		else if (type == ObjectType.ROCKS2){
			// With 27x26 this leaves a 16x16 box starting 5 in from each corner.
			boundList.add(new Rectangle (x+5,y+5,width -4 -7,height-4 - 6));
		}
		else if (type == ObjectType.ROCKS1){
			boundList.add(new Rectangle (x+4,y+5,width-8,height/2+6));
		}
		else if (type == ObjectType.ROCKS3){
			boundList.add(new Rectangle (x+3,y+6,width-8,height/2 + 1));
		}
		else if (type == ObjectType.WHEELBARROW2){
			// The top box spans nearly the full 16 width. The lower box covers only the left third
			// plus 2.
			boundList.add(new Rectangle (x+2,y,width-3,height/2 + 2));
			boundList.add(new Rectangle (x+4,y+height/2,width/3 + 2, height/2));
		}
		else if (type == ObjectType.WHEELBARROW){
			boundList.add(new Rectangle (x+5,y,width-9,height/2));
			boundList.add(new Rectangle (x+15,y+height/2-2,width/2-14,height/2));
			// A 2-high strip near the top edge: with height 40 it sits at y+37 and is 33-14 = 19
			// wide.
			boundList.add(new Rectangle(x+6, y + height - 3, width - 14, 2));
		}
		else if (type == ObjectType.MUDPATCH1 || type == ObjectType.MUDPATCH2){
			// mud patches have no collision bounds
		}
		else if (type == ObjectType.LOG){
			// With 26x24, the log's box is 17x16 at x+5, y+6.
			boundList.add(new Rectangle (x+5,y+6,width-9, height-8));
		}
		else if (type == ObjectType.RIVER){
			// With width 150 and height 65: the first box runs x+9 to x+60 and the second from
			// x+80, 74 wide. Both are 45 high, so the strip from x+60 to x+80 has no bound.
			boundList.add(new Rectangle (x+9,y+10,width/2-24,height - 20));
			boundList.add(new Rectangle (x+width/2+5,y+10,width/2-1,height - 20));
		}
		else if (type == ObjectType.TRAINLEFT){
			// With width 136: x+10 wide 59, then x+66 wide 66, each 19.5 high. TRAINRIGHT swaps
			// the order with different insets.
			boundList.add(new Rectangle (x +10,y+4,width/2-9,height/2 +2));
			boundList.add(new Rectangle (x +width/2 - 2,y+5,width/2-2,height/2 +2));
		}
		else if (type == ObjectType.TRAINRIGHT){
			boundList.add(new Rectangle (x +width/2,y+2,width/2-8,height/2 +6));
			boundList.add(new Rectangle (x +5,y+2,width/2-9,height/2 +6));
		}
		else if (type == ObjectType.CAR){
			if (dir == Scrollable.Direction.RIGHT) {
				// Both directions use one 34-wide box (40/2+14). They differ only by the 2 versus
				// 3 pixel inset.
				boundList.add(new Rectangle (x+2,y+2,width/2 + 14,height/2 +4));
			}
			else if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle (x +3,y+2,width/2 + 14,height/2 +4));
			}
		}
		else if (type == ObjectType.TRUCK2){
			if (dir == Scrollable.Direction.RIGHT) {
				boundList.add(new Rectangle(x+1,y+2,(3*width)/4 -7,height-8));
				boundList.add(new Rectangle(x+(3*width)/4 -4,y+6,width/4 -2,height/2-2));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle(x+5,y+6,width/4,(height/2-2)));
				boundList.add(new Rectangle(x+(width/4) -1,y+3,(3*width)/4, height-9));
			}
		}
		else if (type == ObjectType.TAXI){
			// With width 42 the box is 36.5 wide. LEFT starts it at x+4.5, so it covers the
			// right-hand part instead of the left.
			if (dir == Scrollable.Direction.RIGHT) {
				boundList.add(new Rectangle(x+3,y+4,(3*width)/4 +5,height-11));
			}
			if (dir == Scrollable.Direction.LEFT) {
				boundList.add(new Rectangle (x+(width/4) -6,y+4,(3*width)/4 +5,height-11));
			}
		}
		else if (type == ObjectType.RIVER2){
			// With the 150x65 river, widths run 15, 35, 45, 51 and 74, and heights 11, 46, 46, 30
			// and 15. These are several blocks hugging the banks rather than one area.
			boundList.add(new Rectangle(x+67,y+16,width/2-60,height-54));
			boundList.add(new Rectangle(x+31,y+16,width/2-40,height-19));
			boundList.add(new Rectangle(x+3,y+16,width/2-30,height-19));
			boundList.add(new Rectangle(x+width/2 +25,y+14,width/2-24,height - 35));
			boundList.add(new Rectangle(x+width/2 +10,y+height - 18,width/2-1,height - 50));
		}
		else if (type == ObjectType.DEMOMAP){
				// Fixed offsets tie these to the 128x135 size. For example, the first box is 29
				// wide and 71 high, and the second 62 wide and 50 high.
				boundList.add(new Rectangle(x-2,y+8,width/2-35,height-64));
				boundList.add(new Rectangle(x-2,y+height-56,width/2-2,height-85));
				boundList.add(new Rectangle(x+width/2 -16,y+8,width/2+20,height - 85));
				boundList.add(new Rectangle(x+width/2 +18,y+height - 77,width/2-1,height - 68));
		}
		else if (type == ObjectType.DEMOMAP2){
			// With 128x135, heights come out as 48, 73.5, 57.5, 48 and 76. The widths depend on
			// halves and thirds of 128.
			boundList.add(new Rectangle(x-4,y+2,width/2-5,height-87));
			boundList.add(new Rectangle(x-4,y+height-85,width/2-40,height/2+6));
			boundList.add(new Rectangle(x+width/2 -23,y+height-65,width/3 +10,height/2 - 10));
			boundList.add(new Rectangle(x+width/2 +13,y+2,width/2+20,height - 87));
			boundList.add(new Rectangle(x+width/2 +50,y+height - 85,width/2-1,height - 59));
	}
		else{
			// Types with no branch above, such as BONE, collide on their full width by height box.
			// Types missing from getWidth get a 0x0 box here.
			boundList.add(new Rectangle (x,y,width, height));
		}
		return boundList;
	}
}
