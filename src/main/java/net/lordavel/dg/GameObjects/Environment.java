/*
 * Builds and scrolls one screen-wide band of scenery above the lanes: it lays out obstacles,
 * collectible tokens and a devil for one of eleven layouts, moves them with the world each frame,
 * and moves itself back to the top once it passes the bottom of the screen. Callers run update
 * once per frame. update shifts y, the map entries, bounds and tokens, then calls updateDevil and
 * scroll, and scroll rebuilds the layout through makeMap and makeBounds. scroll reads the y of the
 * neighbour held in otherEnv so that two bands do not take the same slot.
 */
package net.lordavel.dg.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

import net.lordavel.dg.GameWorld.GameWorld;
import net.lordavel.dg.Helpers.CollisionHandler;
import net.lordavel.dg.Helpers.Coordinate;
import net.lordavel.dg.Screens.GameScreen;

public class Environment {
    /**
     * Screen size is read once, when the object is built.
     */
    private float screenWidth = GameScreen.getScreenWidth();
    private float screenHeight = GameScreen.getScreenHeight();
    private float startX,startY;
    private float x,y;
    private Environment otherEnv;
    /**
     * Filled as a side effect of makeMap, which only appends, so scroll clears it before it builds
     * a new layout.
     */
    private ArrayList<Token> tokens = new ArrayList<Token>();//Store Tokens
    private ArrayList<Lane> lanes;
    /**
     * Height of the lane block: every lane plus the gaps between lanes.
     */
    private float laneArea = 0;
    private int type;
    private ArrayList<Coordinate> map;
    private ArrayList<Rectangle> bounds;
    private Circle playerBound;
    private Rectangle selfBound;
    private float activeTime = 0;
    private float lastGemTime = 0;
    private boolean gemsAllowed;
    /**
     * While true, update leaves y and all contents where they are, so the band waits below the
     * screen until scroll gives it a layout again.
     */
    private boolean isNull = false;
    private boolean isDevilVisible = false;
    private Random rand;
    /**
     * A visibility request from setDevilVisible, applied only when the band next passes the bottom
     * edge in scroll.
     */
    private boolean makeDevilVisibleNextTime = false;
    private boolean isDevilStuck = true;
    private String trainDirection = "left";
    private char devilDirection = 'd';//Devil Direction can be l(left),r(right),u(up),d(down),
    private float devilDirectionTime = 0;
    private float devilVelocity = 30;
    /**
     * The devil's full speed. devilVelocity switches between this and 0 each frame, depending on
     * whether the player is inside this band.
     */
    float originalDevilVelocity = devilVelocity;
    private Circle devilBound = new Circle();
    private float devilX,devilY;
    /**
     * Extra gap left between the top lane and the bottom of the band.
     */
    private float compensation = 10;
    private int gameLevel = 0;
    /**
     * Train speed. It stays 8.5 until a train layout (type 10 or 11) picks 13 or 25.
     */
    private float horizontalVelocity = 8.5f;


    /**
     * Creates an environment without a neighbouring environment.
     * @param type type of environment
     */
    public Environment(ArrayList<Lane> lanes,int type,boolean gemsAllowed,Circle playerBound)
    {
        this.lanes = lanes;
        this.playerBound = playerBound;
        // Example: 3 lanes give 3*LANEHEIGHT + 2*INTERLANEGAP.
        laneArea = (this.lanes.size() * GameWorld.LANEHEIGHT) + (this.lanes.size() - 1)*GameWorld.INTERLANEGAP;
        // Puts the band just above the top lane: the top lane's y, minus the lane block, minus
        // compensation.
        this.startY = lanes.get(0).getY() - laneArea - compensation;
        // startX is never assigned here, so x keeps Java's default of 0.
        x = startX;
        y = startY;
        devilY = y;
        this.type = type;
        // makeMap places everything relative to x and y, so those must be set first. gemsAllowed
        // is still false at this point, and gameLevel is still 0, so the first layout gets only
        // bone tokens and the low-level variants.
        bounds = makeBounds(makeMap(type));
        this.gemsAllowed = gemsAllowed;
        devilBound.x = devilX;
        devilBound.y = devilY;
        devilBound.radius = 6;
        // Covers the band's area, half a screen high. updateDevil uses it to test whether the
        // player is inside this band.
        selfBound = new Rectangle(0,y,screenWidth,screenHeight/2);
    }

    public Environment(ArrayList<Lane> lanes, int type, Environment next,boolean gemsAllowed,Circle playerBound) {
        this.playerBound = playerBound;
        this.otherEnv = next;
        this.lanes = lanes;
        laneArea = (this.lanes.size() * GameWorld.LANEHEIGHT) + (this.lanes.size() - 1)*GameWorld.INTERLANEGAP;
        System.out.println("LaneArea"+laneArea);
        this.startY = lanes.get(0).getY() - laneArea - compensation;
        // If the neighbour already sits in the slot this band would take, this band starts just
        // below the screen and empty. The first call to scroll then decides again when it may come
        // back.
        if(next.getY() == startY)
        {
          this.startY = screenHeight + 1 ;
          isNull = true;
        }
        x = startX;
        y = startY;
        devilY = y;
        this.type = type;
        bounds = makeBounds(makeMap(type));
        this.gemsAllowed = gemsAllowed;
        devilBound.x = devilX;
        devilBound.y = devilY;
        devilBound.radius = 6;
        selfBound = new Rectangle(0,y,screenWidth,screenHeight/2);
    }

    public void setOtherEnv(Environment env) {
        this.otherEnv = env;
    }

    public void update(float delta, int velocityVertical,int gameLevel) {
        // Stored first so that a layout rebuilt by scroll during this call uses the current level.
        this.gameLevel = gameLevel;
        activeTime += delta;
        if(!isNull) {
            // Everything in the band moves by the same vertical step. Example: velocity 60 and
            // delta 0.016 move it 0.96 units.
            y += velocityVertical * delta;
            for(int i=0;i<bounds.size();i++)
            {
                bounds.get(i).y += velocityVertical * delta;
            }

            for(int j = 0;j<this.map.size();j++)
            {
                map.get(j).setY(map.get(j).getY() + velocityVertical*delta);
                if(map.get(j).getObjectType() == ObjectType.TRAINLEFT)
                {
                    map.get(j).setX(map.get(j).getX() - horizontalVelocity * delta);
                    // Treats bounds 0 and 1 as the train's rectangles. In types 10 and 11 the
                    // train is the first map entry, so makeBounds puts its rectangles at the head
                    // of the list.
                    bounds.get(0).setX(bounds.get(0).getX() - horizontalVelocity*delta);
                    bounds.get(1).setX(bounds.get(1).getX() - horizontalVelocity*delta);

                    // Once the second rectangle is a full screen width past the left edge, the
                    // train jumps back to the right side. The two rectangles keep their 10 and 74
                    // offsets from the train's x.
                    if(bounds.get(1).getX() + bounds.get(1).getWidth() < -screenWidth)
                    {

                        map.get(j).setX(screenWidth);
                        bounds.get(0).setX(screenWidth + 10 );
                        bounds.get(1).setX(screenWidth + 74);
                    }
                }

                if(map.get(j).getObjectType() == ObjectType.TRAINRIGHT)
                {
                    map.get(j).setX(map.get(j).getX() + horizontalVelocity * delta);
                    bounds.get(0).setX(bounds.get(0).getX() + horizontalVelocity*delta);
                    bounds.get(1).setX(bounds.get(1).getX() + horizontalVelocity*delta);
                    // The right-moving train wraps when its first rectangle passes twice the
                    // screen width. It restarts one screen width left of the edge, with rectangle
                    // offsets 68 and 5.
                    if(bounds.get(0).getX() > screenWidth*2)
                    {
                        map.get(j).setX(-screenWidth);
                        bounds.get(0).setX(-screenWidth+68);
                        bounds.get(1).setX(-screenWidth+5);
                    }
                }

            }

            for(int k=0;k<tokens.size();k++)
            {
                // Tokens move only vertically, through their bound.
                tokens.get(k).getBound().y += velocityVertical*delta;
            }

        }
        // Refreshed on every call, even while the band is empty, so the player test in updateDevil
        // follows the current y.
        selfBound.x = 0;
        selfBound.y = y;
        selfBound.width = screenWidth;
        selfBound.height =screenHeight/2;

        // The devil moves after the scenery, and scroll runs last, so a reset in scroll is not
        // pushed down by this frame's step.
        updateDevil(delta, velocityVertical);
        scroll();
    }

    /**
     * Moves the devil one step per frame. The devil is carried down with the band, turns toward
     * the player every 0.25 s, and advances only while the player is inside this band. A step is
     * taken only if the next spot stays inside the band and touches no bound. Otherwise the devil
     * stays put and isDevilStuck stays true.
     */
    public void updateDevil(float delta, int velocityVertical) {
        isDevilStuck = true;
        // The devil scrolls with the world even on frames when it does not move by itself.
        devilY += velocityVertical*delta;
        devilDirectionTime += delta;
        devilBound.radius = 6;
        if(devilDirectionTime >= 0.25) {
            devilDirection = getNewDevilDirection();
            devilDirectionTime = 0;
        }
        // The devil moves at full speed only while the player's circle overlaps this band, and
        // stands still otherwise.
        if(CollisionHandler.collision(selfBound,playerBound))
        {
            devilVelocity = originalDevilVelocity;
        }else
        {
            devilVelocity = 0;
        }
        // Example: devilVelocity 30 and delta 0.016 give a step of 0.48 in the chosen direction.
        float nextX = 0,nextY=0;
        switch (devilDirection)
        {
            case 'r':nextX = devilX+ devilVelocity*delta;nextY=devilY;break;
            case 'l':nextX = devilX-devilVelocity*delta;nextY=devilY;break;
            case 'd':nextY = devilY+ devilVelocity*delta;nextX=devilX;break;
            case 'u':nextY = devilY-devilVelocity*delta;nextX=devilX;break;
        }
        // The candidate spot must lie within the band, from y to y plus half the screen height,
        // and within 0 to screenWidth across.
        if(!(nextY < this.y || nextY > this.y + screenHeight/2 || nextX < 0 || nextX > screenWidth)) {
            // Tests a circle of the devil's radius at the candidate spot against every obstacle
            // rectangle.
            if(!CollisionHandler.collision(bounds,new Circle(nextX,nextY,devilBound.radius))) {
                devilX = nextX;
                devilY = nextY;
                isDevilStuck = false;
            }
        }

        devilBound.radius = 6;
        // Shifts the hit circle from the devil's corner position by an offset that depends on
        // direction. With radius 6, 'r' gives (+3, +3), 'l' (+8, +9), 'd' (+9, +3) and 'u' (+2,
        // +6).
        switch (devilDirection)
        {
            case 'r':devilBound.x = devilX+devilBound.radius-3;devilBound.y = devilY+devilBound.radius/2;break;
            case 'l':devilBound.x = devilX+devilBound.radius+2;devilBound.y = devilY+(devilBound.radius*2)-3;break;
            case 'd':devilBound.x = devilX+(devilBound.radius*2)-3;devilBound.y = devilY+devilBound.radius-3;break;
            case 'u':devilBound.x = devilX+devilBound.radius/2-1;devilBound.y = devilY+devilBound.radius/2+3;break;
        }
        // With the player outside this band the devil is reported stuck, even if it moved this
        // frame.
        if(!CollisionHandler.collision(selfBound,playerBound)) {
            isDevilStuck = true;
        }
    }

    /**
     * When the band has passed the bottom edge, it either takes a new random layout in the slot
     * above the top lane, or it turns empty if its neighbour's y is within 40 of that slot. While
     * the band is empty, update does not move y, so this check repeats every frame until the
     * neighbour has moved away.
     */
    public void scroll()
    {
        int sensitivity = 40;
        if(y>screenHeight)//Change POSITION OF Environment
        {
            if(makeDevilVisibleNextTime)
            {
                isDevilVisible = true;
            }
            x = startX;
            // Example: if the slot is at 100, a neighbour with y between 60 and 140 blocks the
            // reset.
            if(otherEnv.getY() > lanes.get(0).getY() - laneArea - compensation + sensitivity || otherEnv.getY() < lanes.get(0).getY() - laneArea - compensation - sensitivity)
            {
                // y is set before makeMap so the new layout is built at the new position.
                y = lanes.get(0).getY() - laneArea - compensation;
                int mapType = this.getRandomType();
                // Both lists are cleared before makeMap appends the new layout's tokens.
                bounds.clear();
                tokens.clear();
                bounds = makeBounds(makeMap(mapType));
                // Computed from devilBound, which still holds last frame's position, before
                // devilBound is moved to the new devilX and devilY.
                devilDirection = getNewDevilDirection();
                devilBound.x = devilX;
                devilBound.y = devilY;
                isNull = false;
            }else
            {
                // makeMap(0) matches no case, so the map and bounds become empty.
                bounds = makeBounds(makeMap(0));
                isNull = true;
                // Parks the devil off-screen while the band is empty.
                devilX = -100;
                devilY = -100;
                devilBound.x = devilX;
                devilBound.y = devilY;
            }
        }
    }

    public float getY()
    {
        return y;
    }

    public float getX() {return x;}

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return screenWidth;
    }

    /**
     * Returns a layout type from 1 to 11 inclusive, each equally likely.
     */
    public int getRandomType(){
        Random rand = new Random();
        return (rand.nextInt(11)+1);
    }

    public float getHeight()
    {
        // The screen height minus the lane block. Layout types 2 and 6 use half of it to centre
        // the devil vertically.
        return screenHeight - laneArea;
    }

    /**
     * Collects the rectangles DimensionsMap returns for each map entry, in map order. Callers rely
     * on that order for the train rectangles.
     */
    public ArrayList<Rectangle> makeBounds(ArrayList<Coordinate> map)
    {
        ArrayList<Rectangle> temp = new ArrayList<Rectangle>();
        for(int i=0;i<map.size();i++)
        {
            Coordinate coordinate = map.get(i);
            temp.addAll(DimensionsMap.getBound(coordinate.getX(), coordinate.getY(),coordinate.getObjectType(), Scrollable.Direction.NULL));
        }
        return temp;
    }

    /**
     * Builds layout type 1 to 11 at the current x and y. It replaces map, appends tokens and, in
     * most cases, moves the devil's start point. Some variants depend on gameLevel: types 1 and 9
     * change from level 3, type 4 above level 3, and type 8 places the devil only from level 4.
     * Cases that do not set devilX and devilY keep the previous values. Any other type gives an
     * empty map.
     */
    public ArrayList<Coordinate> makeMap(int type) {
        ArrayList<Coordinate> temp = new ArrayList<Coordinate>();
        switch (type) {
            case 1:
                if(gameLevel >= 3) {
                    temp.add(new Coordinate(x - 4, y - 8, ObjectType.TREE1));
                    temp.add(new Coordinate(x + 82, y + 57, ObjectType.TREE1));
                    temp.add(new Coordinate(x + 4, y - 20, ObjectType.DEMOMAP));
                    temp.add(new Coordinate(x + 4, y + 50, ObjectType.HOUSE4));
                    tokens.add(new Token(x + 37, y, getTokenType()));
                    tokens.add(new Token(x + 37, y + 20, getTokenType()));
                    tokens.add(new Token(x + 37, y + 40, getTokenType()));
                    tokens.add(new Token(x + 70, y + 95, getTokenType()));
                    tokens.add(new Token(x + 70, y + 75, getTokenType()));
                    tokens.add(new Token(x + 70, y + 55, getTokenType()));
                }else {
                    temp.add(new Coordinate(x + 92, y + 20, ObjectType.MUDPATCH2));
                    temp.add(new Coordinate(x + 17, y, getRandomHouse()));
                    tokens.add(new Token(x + 25, y + 75, getTokenType()));
                    tokens.add(new Token(x + 65, y, getTokenType()));
                    tokens.add(new Token(x + 110, y + 75, getTokenType()));
                    temp.add(new Coordinate(x + 85, y - 6, ObjectType.TREE2));
                    temp.add(new Coordinate(x + 55, y + 50, ObjectType.MUDPATCH2));
                    temp.add(new Coordinate(x + 57, y + 73, getRandomRocks()));
                    devilX = x + 25;
                    devilY = y + 50;
                }
                break;
            case 2:
                temp.add(new Coordinate(x + 20, y + 50, ObjectType.MUDPATCH2));
                tokens.add(new Token(x + 60, y + 80, getTokenType()));
                tokens.add(new Token(x + 10, y + 40, getTokenType()));
                tokens.add(new Token(x + 110, y + 40, getTokenType()));
                tokens.add(new Token(x + 60, y, getTokenType()));
                temp.add(new Coordinate(x + 27, y + 75, ObjectType.WHEELBARROW2));
                temp.add(new Coordinate(x + 80, y - 6, getRandomHouse()));
                temp.add(new Coordinate(x + 20, y + 6, getRandomRocks()));
                temp.add(new Coordinate(x + 73, y + 58, getRandomTree()));
                devilX = screenWidth / 2;
                devilY = y + getHeight() / 2;
                break;
            case 3:
                temp.add(new Coordinate(x + 14, y + 24, getRandomHouse()));
                temp.add(new Coordinate(x + 98, y + 38, ObjectType.ROCKS2));
                tokens.add(new Token(x + 5, y + 5, getTokenType()));
                tokens.add(new Token(x + 52, y + 85, getTokenType()));
                tokens.add(new Token(x + 110, y + 5, getTokenType()));
                temp.add(new Coordinate(x + 52, y - 6, getRandomTree()));
                temp.add(new Coordinate(x + 58, y + 55, ObjectType.MUDPATCH2));
                temp.add(new Coordinate(x + 60, y + 90, ObjectType.LOG));
                devilX = 20;
                devilY = y + 70;
                break;
            case 4:
                if(gameLevel > 3) {
                    temp.add(new Coordinate(x - 4, y + 11, ObjectType.TREE2));
                    temp.add(new Coordinate(x + 98, y + 14, ObjectType.TREE3));
                    temp.add(new Coordinate(x + 78, y - 8, ObjectType.ROCKS2));
                    temp.add(new Coordinate(x + 4, y - 17, ObjectType.DEMOMAP2));
                    tokens.add(new Token(x + 66, y + 40, getTokenType()));
                    tokens.add(new Token(x + 66, y, getTokenType()));
                    tokens.add(new Token(x + 33, y + 75, getTokenType()));
                    tokens.add(new Token(x + 98, y + 75, getTokenType()));
                    // Picks one of two devil start points, each equally likely.
                    rand = new Random();
                    switch (rand.nextInt(2)){
                        case 0:
                            devilX = x + 33;devilY = y + 74;break;
                        case 1:
                            devilX = x + 104;devilY = y + 69;break;
                    }
                }else {
                    temp.add(new Coordinate(x + 25, y + 10, ObjectType.MUDPATCH2));
                    temp.add(new Coordinate(x, y, getRandomTree()));
                    tokens.add(new Token(x + 60, y, getTokenType()));
                    tokens.add(new Token(x + 105, y + 85, getTokenType()));
                    tokens.add(new Token(x + 15, y + 85, getTokenType()));
                    temp.add(new Coordinate(x + 80, y + 5, getRandomHouse()));
                    temp.add(new Coordinate(x + 50, y + 56, ObjectType.MUDPATCH2));
                    temp.add(new Coordinate(x + 50, y + 76, getRandomRocks()));
                    devilX = screenWidth / 2;
                    devilY = y;
                }
                break;
            case 5:
                temp.add(new Coordinate(x + 13, y + 15, ObjectType.MUDPATCH1));
                temp.add(new Coordinate(x + 10, y, ObjectType.WHEELBARROW));
                temp.add(new Coordinate(x + 82, y - 6, getRandomHouse()));
                temp.add(new Coordinate(x + 20, y + 58, getRandomTree()));
                tokens.add(new Token(x + 45, y, getTokenType()));
                tokens.add(new Token(x + 105, y + 50, getTokenType()));
                tokens.add(new Token(x + 10, y + 85, getTokenType()));
                temp.add(new Coordinate(x + 90, y + 66, ObjectType.ROCKS2));
                devilX = x + 40;
                devilY = y + 95;
                break;
            case 6:
                temp.add(new Coordinate(x + 13, y - 6, ObjectType.HOUSE4));
                temp.add(new Coordinate(x + 82, y - 10, ObjectType.HOUSE1));
                temp.add(new Coordinate(x + 14, y + 58, getRandomTree()));
                tokens.add(new Token(x + 15, y + 45, getTokenType()));
                tokens.add(new Token(x + 125, y + 40, getTokenType()));
                tokens.add(new Token(x + 65, y + 95, getTokenType()));
                tokens.add(new Token(x + 67, y, getTokenType()));
                temp.add(new Coordinate(x + 80, y + 70, getRandomRocks()));
                devilX = screenWidth / 2;
                devilY = y + getHeight() / 2;
                break;
            case 7:
                temp.add(new Coordinate(x + 74, y - 6, getRandomHouse()));
                temp.add(new Coordinate(x + 10, y + 58, getRandomTree()));
                temp.add(new Coordinate(x + 16, y + 40, ObjectType.MUDPATCH1));
                temp.add(new Coordinate(x + 78, y + 58, getRandomTree()));
                tokens.add(new Token(x + 10, y + 40, getTokenType()));
                tokens.add(new Token(x + 120, y + 40, getTokenType()));
                tokens.add(new Token(x + 60, y + 95, getTokenType()));
                tokens.add(new Token(x + 60, y, getTokenType()));
                temp.add(new Coordinate(x + 20, y + 14, getRandomRocks()));
                devilX = screenWidth / 2;
                devilY = y;
                break;
            case 8:
                if(gameLevel >= 4) {
                    temp.add(new Coordinate(x - 5, y + 10, ObjectType.RIVER));
                    temp.add(new Coordinate(x + 88, y - 19, getRandomTree()));
                    temp.add(new Coordinate(x, y + 42, getRandomTree()));
                    tokens.add(new Token(x + 95, y + 90, getTokenType()));
                    tokens.add(new Token(x + 26, y + 90, getTokenType()));
                    tokens.add(new Token(x + 63, y, getTokenType()));
                    devilX = 115;
                    devilY = y + 90;
                }else {
                    temp.add(new Coordinate(x - 5, y + 10, ObjectType.RIVER));
                    temp.add(new Coordinate(x + 88, y - 19, getRandomTree()));
                    temp.add(new Coordinate(x, y + 42, getRandomTree()));
                    tokens.add(new Token(x + 95, y + 90, getTokenType()));
                    tokens.add(new Token(x + 26, y + 90, getTokenType()));
                    tokens.add(new Token(x + 63, y, getTokenType()));
                }
                // Types 8 and 9 below level 3 share the same river layout and leave the devil
                // where it was.
                break;

            case 9:
                if (gameLevel >= 3) {
                    temp.add(new Coordinate(x - 5, y + 10, ObjectType.RIVER2));
                    temp.add(new Coordinate(x + 88, y - 19, getRandomTree()));
                    temp.add(new Coordinate(x, y + 42, getRandomTree()));
                    tokens.add(new Token(x + 100, y + 90, getTokenType()));
                    tokens.add(new Token(x + 35, y + 90, getTokenType()));
                    tokens.add(new Token(x + 80, y + 2, getTokenType()));
                }else {
                    temp.add(new Coordinate(x - 5, y + 10, ObjectType.RIVER));
                    temp.add(new Coordinate(x + 88, y - 19, getRandomTree()));
                    temp.add(new Coordinate(x, y + 42, getRandomTree()));
                    tokens.add(new Token(x + 95, y + 90, getTokenType()));
                    tokens.add(new Token(x + 26, y + 90, getTokenType()));
                    tokens.add(new Token(x + 63, y, getTokenType()));
                }
                break;
            case 10:
                rand = new Random();
                // The train starts just inside the screen edge it enters from. It points right
                // when placed at the far left and left when placed at the far right.
                switch(rand.nextInt(2))
                {
                    case 0:
                        trainDirection = "right";
                        temp.add(new Coordinate(-screenWidth + 20, y + 32, ObjectType.TRAINRIGHT));break;
                    case 1:
                        trainDirection = "left";
                        temp.add(new Coordinate(screenWidth-20, y + 32, ObjectType.TRAINLEFT));break;
                }

                temp.add(new Coordinate(x + 35, y + 73, getRandomRocks()));
                temp.add(new Coordinate(x + 70, y - 6, getRandomTree()));
                tokens.add(new Token(x + 15, y + 2, getTokenType()));
                tokens.add(new Token(x + 115, y + 80, getTokenType()));
                tokens.add(new Token(x + 15, y + 80, getTokenType()));
                tokens.add(new Token(x + 115, y + 2, getTokenType()));
                rand = new Random();
                // Each train layout picks a speed of 13 or 25. The speed stays in
                // horizontalVelocity for later frames.
                switch(rand.nextInt(2))
                {
                    case 0:horizontalVelocity = 13;break;
                    case 1:horizontalVelocity = 25;break;
                }
                break;
            case 11:
                rand = new Random();
                switch(rand.nextInt(2))
                {
                    case 0:
                        trainDirection = "right";
                        temp.add(new Coordinate( -screenWidth+20 , y + 32, ObjectType.TRAINRIGHT));break;
                    case 1:
                        trainDirection = "left";
                        temp.add(new Coordinate(screenWidth-20 , y + 32, ObjectType.TRAINLEFT));break;
                }
                // Type 11 builds the same scenery as type 10.
                temp.add(new Coordinate(x + 35, y + 73, getRandomRocks()));
                temp.add(new Coordinate(x + 70, y - 6, getRandomTree()));
                tokens.add(new Token(x + 15, y + 2, getTokenType()));
                tokens.add(new Token(x + 115, y + 80, getTokenType()));
                tokens.add(new Token(x + 15, y + 80, getTokenType()));
                tokens.add(new Token(x + 115, y + 2, getTokenType()));
                rand = new Random();
                switch(rand.nextInt(2))
                {
                    case 0:horizontalVelocity = 13;break;
                    case 1:horizontalVelocity = 25;break;
                }
                break;
        }
        // Kept in map so update can move these coordinates and the trains in them.
        this.map = temp;
        return temp;
    }

    public ObjectType getRandomHouse()
    {
        ObjectType temp;
        rand = new Random();
        // Values run 1 to 4, so the default branch is not reached.
        int type = rand.nextInt(4)+1;
        switch(type)
        {
            case 1: temp = ObjectType.HOUSE1;;break;
            case 2: temp = ObjectType.HOUSE2;break;
            case 3: temp = ObjectType.HOUSE3;break;
            case 4: temp = ObjectType.HOUSE4;break;
            default : temp = ObjectType.NULL;
        }
        return temp;
    }

    public ObjectType getRandomTree()
    {
        ObjectType temp;
        rand = new Random();
        // Values run 1 to 3, matching the three tree cases.
        int type = rand.nextInt(3)+1;
        switch(type)
        {
            case 1: temp = ObjectType.TREE1;;break;
            case 2: temp = ObjectType.TREE2;break;
            case 3: temp = ObjectType.TREE3;break;
            default : temp = ObjectType.NULL;
        }
        return temp;
    }

    public ObjectType getRandomRocks()
    {
        ObjectType temp;
        rand = new Random();
        // Picks from four rock-like obstacles, including the log.
        int type = rand.nextInt(4)+1;
        switch(type)
        {
            case 1: temp = ObjectType.ROCKS1;;break;
            case 2: temp = ObjectType.ROCKS2;break;
            case 3: temp = ObjectType.ROCKS3;break;
            case 4: temp = ObjectType.LOG;break;
            default : temp = ObjectType.NULL;
        }
        return temp;
    }

    public Circle getDevilBound() {
        return devilBound;
    }

    /**
     * Without gems every token is a bone. With gems, a token becomes a gem only after more than 90
     * s of activeTime since the last gem, and lastGemTime then moves forward. So within one
     * makeMap call at most one token becomes a gem. Example: at activeTime 95 with lastGemTime 0,
     * the first token is a gem and the rest are bones until activeTime passes 185.
     */
    public String getTokenType()
    {
        String s;
        if(!gemsAllowed)
        {
            s = "bone";
        }else
        {
            if(activeTime > lastGemTime + 90)
            {
                lastGemTime = activeTime;
                System.out.println("Environment: Setting gem for token");
                s = "gem";
            }else
            {
                s = "bone";
            }
        }
        return s;
    }

    public ArrayList<Rectangle> getBounds() {
        return bounds;
    }

    /**
     * Only stores the request; scroll turns it into isDevilVisible at the next wrap. Nothing here
     * sets either flag back to false.
     */
    public void setDevilVisible(boolean b) {
        makeDevilVisibleNextTime = b;
    }

    public boolean getDevilVisible()
    {
        return isDevilVisible;
    }

    public ArrayList<Token> getTokens() {
        return tokens;
    }

    /**
     * Steps along the axis with the larger distance from the devil's hit circle to the player.
     * Example: devil at (50,100) and player at (20,90) give dX 30 and dY 10, so the result is 'l'.
     * A player below, or equal distances, leave the default 'd'.
     */
    public char getNewDevilDirection()
    {
        char devilDirection = 'd';
        // The square root of a square is the absolute horizontal distance.
        float dX = (float) Math.sqrt((devilBound.x - playerBound.x)*(devilBound.x - playerBound.x));
        float dY = (float) Math.sqrt((devilBound.y - playerBound.y)*(devilBound.y - playerBound.y));
        if(dX > dY) {
            if (playerBound.x < devilBound.x) {
                devilDirection = 'l';
            } else if (playerBound.x > devilBound.x){
                devilDirection = 'r';
            }
        } else if (dY > dX){
                if (playerBound.y < devilBound.y) {
                    devilDirection = 'u';
                } else if (playerBound.y > devilBound.y){}
            }
        return devilDirection;
    }

    public char getDevilDirection() {
        return devilDirection;
    }

    public boolean getIsDevilStuck() {
        return isDevilStuck;
    }

    public float getDevilX() {
        return devilX;
    }

    public float getDevilY()
    {
        return devilY;
    }

    /**
     * Raises full speed in steps of 5 up to 45: 30, 35, 40, 45, after which calls have no effect.
     * devilVelocity takes the new value on the next frame the player is inside the band.
     */
    public void incrementDevilVelocity()
    {
        if(originalDevilVelocity < 45) {
            originalDevilVelocity += 5;
        }
    }

    /**
     * Returns the full speed, not devilVelocity, which is 0 while the player is outside the band.
     */
    public float getDevilVelocity() {
        return originalDevilVelocity;
    }

    /**
     * Returns a whole number from 0 up to, but not including, the screen width minus the devil's
     * diameter (12 while the radius is 6).
     */
    public int getRandomX()
    {
        rand = new Random();
        return rand.nextInt((int) (this.screenWidth - 2*devilBound.radius));
    }

    public float getTrainVelocity()
    {
        return horizontalVelocity;
    }

    /**
     * Later calls to makeMap with type 10 or 11 overwrite this value with 13 or 25.
     */
    public void setTrainVelocity(float v)
    {
        horizontalVelocity = v;
    }

    public ArrayList<Coordinate> getMap()
    {
        return map;
    }

    /**
     * Returns the live rectangle that update refreshes each frame.
     */
    public Rectangle getEnvBound()
    {
        return selfBound;
    }


}
