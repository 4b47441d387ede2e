/*
 * Steers a computer-controlled player with a potential field, making one decision per frame.
 * compute runs four steps in a fixed order. First, nine sample points are placed around bound.
 * Next, obstacle points are gathered into centres from on-screen lane objects, train environments
 * and devil circles. Each sample point is then scored by summing obstacle repulsion and a pull
 * toward the goal circle. Finally, the lowest score is mapped to a direction that goes to move.
 * update then adds the scroll offset, steps in that direction and refreshes the bounds.
 * samplePoints, centres and netPotentials are rebuilt on every compute and are read by the later
 * steps and the getters.
 */
package net.lordavel.dg.Player;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import net.lordavel.dg.GameObjects.Environment;
import net.lordavel.dg.GameObjects.Lane;
import net.lordavel.dg.GameObjects.ObjectType;
import net.lordavel.dg.GameObjects.Scrollable;
import net.lordavel.dg.GameWorld.GameWorld;
import net.lordavel.dg.Helpers.Coordinate;
import net.lordavel.dg.Screens.GameScreen;

public class AIPlayer extends Player {
	
	/**
	 * Weight of the obstacle term in the 10 to 20 px band of computeObstaclePotential; obstacle
	 * points closer than SAMPLERADIUS score a fixed 10000 instead.
	 */
	private float ALPHAOBSTACLE = 10f;
	/**
	 * Pull per pixel of distance to the goal; with 0.35, a sample point 10 px nearer the goal
	 * scores 3.5 lower. setAlphaGoal can change it at runtime.
	 */
	private float ALPHAGOAL = 0.35f;
	/**
	 * Obstacle points at or beyond this distance from a sample point add nothing.
	 */
	private static final int SENSORRADIUS=20;
	/**
	 * Distance of the eight outer sample points from the centre of bound, and also the distance
	 * within which an obstacle point scores 10000.
	 */
	private static final int SAMPLERADIUS=10;
	private static final int CUTOFF=10;
	/**
	 * Number of outer sample points; at HITPOINTANGLE of 45 degrees apart, they go once around the
	 * circle.
	 */
	private static final int HITPOINTCOUNT=4*2;
	private static final int HITPOINTANGLE=45;
	ArrayList<Coordinate> samplePoints;
	ArrayList<Coordinate> centres = new ArrayList<Coordinate>();
	Circle playerCollisionBound = new Circle();
	private int minMoves=15;//Minimum moves in specific direction in direction-- To avoid boiling
	/**
	 * Starts at minMoves so the first direction change is accepted at once; it is reset to 0 on
	 * each accepted change.
	 */
	private int moveCounter=minMoves;
	/**
	 * Last accepted direction; computeDirection compares each new choice against it to block
	 * reversals and early changes.
	 */
	private char prevDir='o';

	ArrayList<Float> distances;
	ArrayList<Float> netPotentials;
	private int realVelocity=0;
	ArrayList<Coordinate> potentials = new ArrayList<Coordinate>();

	/**
	 * Holds the circle passed to the constructor itself, so each compute reads that circle's
	 * current x and y as the goal.
	 */
	private Circle currentGoal;

	private float alphaBak;

	
	/**
	 * The AI's bound gets radius width/4 - 2 and its separate collision circle gets width/2 - 2;
	 * for example, width 32 gives 6 and 14.
	 */
	public AIPlayer(float x, float y, float width, float height, int velocity, Circle humanPlayerBound) {
		super(x, y, width, height, velocity);
		currentGoal=humanPlayerBound;
		bound.radius=width/4.0f-2;
		playerCollisionBound.x=bound.x;
		playerCollisionBound.y=bound.y;
		playerCollisionBound.radius=width/2.0f-2;
		alphaBak=ALPHAGOAL;
		System.out.println("AIPlayer: Alphagoal is "+ALPHAGOAL);
	}
	/**
	 * Sets the hold time to a quarter second of frames: 60 FPS gives 15 frames, and since the
	 * product is truncated, 30 FPS gives 7.
	 */
	public void setMinMoves(float FPS){
		minMoves=(int) (0.25*FPS);
	}

	/**
	 * The decision runs first so dir is set before movement; the scroll offset
	 * yTranslationVelocity*delta is added whatever direction is chosen, including 'o'.
	 */
	public void update(float delta, ArrayList<Lane> lanes,int yTranslationVelocity, ArrayList<Circle> devils, ArrayList<Environment> environments) {
			
		// compute ends in a call to move on every path, so this value is always replaced before
		// the switch below.
		dir='o';
		this.compute(lanes, devils, environments);
		//^AI computed
		y+=(yTranslationVelocity*(delta));
		
		switch (dir) {
		// up
		case 'u':
			y -= velocity * (delta);
			rotation = 0;
			isMoving = true;
			break;
		// down
		case 'd':
			y += velocity * (delta);
			rotation = 180;
			isMoving = true;
			break;
		// right
		case 'r':
			x += velocity * (delta);
			rotation = 90;
			isMoving = true;
			break;
		// left
		case 'l':
			x -= velocity * (delta);
			rotation = -90;
			isMoving = true;
			break;
		// Up-Left
		case 'y':
			x -= velocity * (delta);
			y -= velocity * (delta);
			rotation = -90;
			isMoving = true;
			break;
		// Up-Right
		case 'z':
			y-=velocity*(delta);
			x+=velocity*(delta);
			rotation = 90;
			isMoving = true;
			break;
		// Down-Right
		case 'w':
			y+=velocity*(delta);
			x+=velocity*(delta);
			rotation=0;
			isMoving = true;
			break;
		// Down-Left
		case 'x':
			y+=velocity*(delta);
			x-=velocity*(delta);
			rotation=180;
			isMoving = true;
			break;
		// stay
		case 'o':
			isMoving = false;
			break;
		default:
			break;

		}
		// A player more than one width past the left edge, or beyond twice the screen width, is
		// put back at mid screen, one height below the screen height.
		if(x+width<-width||x>(GameScreen.getScreenWidth()*2)){
			x= GameScreen.getScreenWidth()/2.0f;
			y=GameScreen.getScreenHeight()+height;
			System.out.println("AIPlayer: AI glitched- Restored at "+x+", "+y);
		}
		updateBound();
		if(isAttacked)
			{isAttacked=false;}
	}
	/**
	 * Order matters: computeNetPotential reads the samplePoints and centres built by the two calls
	 * before it, and computeDirection reads the netPotentials it produces.
	 */
	public void compute(ArrayList<Lane> lanes,ArrayList<Circle> devils, ArrayList<Environment> environments)
	{
		this.computeSamplePoints();
		this.computeCollisionPoints(lanes,devils,environments);
		this.computeNetPotential(new Vector2(currentGoal.x,currentGoal.y));
		this.computeDirection();
	}

	/**
	 * Unlike Player.updateBound, bound and proximity follow x and y on every call at a fixed 6 px
	 * offset; only the collision circle shifts with direction, e.g. 'd' puts it 8 px down and 'r'
	 * 7 px right.
	 */
	@Override
	public void updateBound() {
		bound.x = x + 6;
		bound.y = y + 6;
		proximity.x = x + 6;
		proximity.y = y + 6;
		switch (dir) {

		// down
		case 'd':
			playerCollisionBound.x=x+6;
			playerCollisionBound.y=y+8;
			break;

		// left
		case 'l':
			playerCollisionBound.x=x+6;
			playerCollisionBound.y=y+6;
			break;

		// right
		case 'r':
			playerCollisionBound.x=x+7;
			playerCollisionBound.y=y+6;
			break;

		// up
		case 'u':
			playerCollisionBound.x=x+6;
			playerCollisionBound.y=y+6;
			break;

		default:
			playerCollisionBound.x=x+6;
			playerCollisionBound.y=y+6;
			break;
		}
	}
	public void computeCollisionPoints(ArrayList<Lane> lanes,ArrayList<Circle> devils,ArrayList<Environment> environments){
		int i;
		centres.clear();
		// centres is replaced by a new list each frame, so a list returned earlier by getCentres
		// keeps the old points.
		centres=new ArrayList<Coordinate>();
		for(i=0; i<lanes.size(); i++){

			Lane lane = lanes.get(i);

			for(int j=0; j<lane.getScrollObjects().size(); j++)
			{
				Scrollable scrollObject = lane.getScrollObjects().get(j);

				for(int k=0; k< scrollObject.getBound().size(); k++){

					Rectangle objectBound = scrollObject.getBound().get(k);
					Vector2 v =  new Vector2();
					// Objects whose bound centre lies left of 0 or right of the screen width are
					// skipped, so only on-screen objects repel.
					if(objectBound.getCenter(v).x<0||objectBound.getCenter(v).x>GameScreen.getScreenWidth())
					{
						continue;
					}
					this.makeCollisionPointsRectangle(objectBound);
					// The ten lane edge points (left and right edges at 0, 1/4, 1/2, 3/4 and the
					// full lane height) are added once per visible rectangle, so a lane with three
					// visible objects repels three times as strongly at its edges.
					centres.add(new Coordinate(lane.getX(), lane.getY()));
					centres.add(new Coordinate(lane.getX()+lane.getWidth(), lane.getY()));
					centres.add(new Coordinate(lane.getX(), lane.getY()+ GameWorld.LANEHEIGHT/2f));
					centres.add(new Coordinate(lane.getX(), lane.getY()+ GameWorld.LANEHEIGHT/4f));
					centres.add(new Coordinate(lane.getX(), lane.getY()+ ((3f* GameWorld.LANEHEIGHT)/4f)));
					centres.add(new Coordinate(lane.getX()+lane.getWidth(), lane.getY()+ GameWorld.LANEHEIGHT/2f));
					centres.add(new Coordinate(lane.getX()+lane.getWidth(), lane.getY()+ GameWorld.LANEHEIGHT/4f));
					centres.add(new Coordinate(lane.getX()+lane.getWidth(), lane.getY()+(3f*GameWorld.LANEHEIGHT/4f)));
					centres.add(new Coordinate(lane.getX(), lane.getY()+ GameWorld.LANEHEIGHT));
					centres.add(new Coordinate(lane.getX()+lane.getWidth(), lane.getY()+ GameWorld.LANEHEIGHT));
				}
			}
		}


		for(i=0; i<environments.size(); i++){
			Environment environment = environments.get(i);
			try{
				// Only environments whose first map object is a left or right train contribute,
				// through their first two bounds; an exception while reading the map or those
				// bounds skips that environment.
				if(environment.getMap().get(0).getObjectType()==ObjectType.TRAINLEFT|| environment.getMap().get(0).getObjectType()==ObjectType.TRAINRIGHT){
					Rectangle b1=environment.getBounds().get(0);
					Rectangle b2=environment.getBounds().get(1);
					this.makeCollisionPointsRectangle(b1);
					this.makeCollisionPointsRectangle(b2);
				}
			}catch(Exception e){

			}
		}

		try{
			// Each devil centre is added three times, tripling its repulsion; the catch sits
			// outside the loop, so an exception drops all the devils after it.
			for(i=0; i<devils.size();i++){ 
				centres.add(new Coordinate(devils.get(i).x,devils.get(i).y));
				centres.add(new Coordinate(devils.get(i).x,devils.get(i).y));
				centres.add(new Coordinate(devils.get(i).x,devils.get(i).y));
			}
		}catch(Exception e)
		{
			
		}
	}
	/**
	 * Adds 17 points outlining the rectangle: 4 corners, the centre, 4 edge midpoints and 2
	 * quarter points on each edge. A larger rectangle spreads the same number of points further
	 * apart.
	 */
	public void makeCollisionPointsRectangle(Rectangle rect)
	//TODO: Make the collision points independent of the object type
	{
		Vector2 v = new Vector2();
		rect.getCenter(v);
		centres.add(new Coordinate(rect.getX(), rect.getY()));
		centres.add(new Coordinate(rect.getX()+rect.getWidth(), rect.getY()+rect.getHeight()));
		centres.add(new Coordinate(rect.getX(), rect.getY()+rect.getHeight()));
		centres.add(new Coordinate(rect.getX()+rect.getWidth(), rect.getY()));
		centres.add(new Coordinate(rect.getCenter(v).x, rect.getCenter(v).y));
		centres.add(new Coordinate(rect.getX()+rect.getWidth()/2, rect.getY()+rect.getHeight()));
		centres.add(new Coordinate(rect.getX(), rect.getY()+rect.getHeight()/2));
		centres.add(new Coordinate(rect.getX()+rect.getWidth()/2, rect.getY()));
		centres.add(new Coordinate(rect.getX()+rect.getWidth(), rect.getY()+rect.getHeight()/2));
		centres.add(new Coordinate(rect.getX()+rect.getWidth()/4, rect.getY()+rect.getHeight()));
		centres.add(new Coordinate(rect.getX()+(3*rect.getWidth()/4), rect.getY()+rect.getHeight()));
		centres.add(new Coordinate(rect.getX(), rect.getY()+rect.getHeight()/4));
		centres.add(new Coordinate(rect.getX(), rect.getY()+(3*rect.getHeight()/4)));
		centres.add(new Coordinate(rect.getX()+rect.getWidth(), rect.getY()+rect.getHeight()/4));
		centres.add(new Coordinate(rect.getX()+rect.getWidth(), rect.getY()+(3*rect.getHeight()/4)));
		centres.add(new Coordinate(rect.getX()+rect.getWidth()/4, rect.getY()));
		centres.add(new Coordinate(rect.getX()+(3*rect.getWidth()/4), rect.getY()));
	}
	public void setAlphaGoal(float ag){
		ALPHAGOAL=ag;
		System.out.println("AIPlayer: Alphagoal is "+ALPHAGOAL);
	}
	/**
	 * Point 0 is the centre of bound, and points 1 to 8 lie SAMPLERADIUS away. Because theta is
	 * updated after each add, point i sits at (i-1)*45 degrees; y grows downward, so 90 degrees
	 * points down.
	 */
	public void computeSamplePoints()
	{
		int i;
		double theta=0.0;
		samplePoints = new ArrayList<Coordinate>();
		samplePoints.add(new Coordinate(bound.x,bound.y));

		for(i=1; i<=HITPOINTCOUNT;i++)
		{
			double xTemp = Math.cos(theta)*SAMPLERADIUS+this.getBound().x;
			double yTemp = Math.sin(theta)*SAMPLERADIUS+this.getBound().y;
			samplePoints.add(new Coordinate((float)xTemp,(float)yTemp));
			theta = i*HITPOINTANGLE;
			theta= theta*Math.PI/180.0;

		}
	}
	/**
	 * Produces one score per sample point, in the same order: the sum of computeObstaclePotential
	 * over every centre plus the goal term. Lower is better, and nine sample points give nine
	 * entries.
	 */
	public void computeNetPotential(Vector2 goal){

		int i,j;
		netPotentials = new ArrayList<Float>();
		for(i=0; i<samplePoints.size(); i++)
		{
			float netPotential=0.0f;
			Vector2 v1 = new Vector2(samplePoints.get(i).getX(),
					samplePoints.get(i).getY());
			for(j=0; j<centres.size(); j++){
				Vector2 v2 = new Vector2(centres.get(j).getX(),
						centres.get(j).getY());
				netPotential+=this.computeObstaclePotential(v1, v2);
			}
			netPotential+=this.computeGoalPotential(v1, goal);
			netPotentials.add(netPotential);

		}


	}
	public float computeObstaclePotential(Vector2 samplePoint,
			Vector2 hitPoint){
		float f;
		float d = samplePoint.dst(hitPoint);
		// From SENSORRADIUS on an obstacle point has no effect.
		if(d>=SENSORRADIUS)
		{
			f=0;
		}
		else if(d>SAMPLERADIUS&&d<SENSORRADIUS){
			// Falls smoothly to 0 as d nears SENSORRADIUS; e.g. d=15 gives exp(-0.2)*10/15, about
			// 0.55, and d=19 gives exp(-1)*10/19, about 0.19.
			f= (float) Math.exp(-(1f/(SENSORRADIUS-d))) * ALPHAOBSTACLE / d;
		}
		else if(d<=SAMPLERADIUS)
		{
			// A hit point within SAMPLERADIUS outweighs the goal term for any goal nearer
			// than about 28,500 px, since 0.35 * 28,571 is about 10000.
			f=10000;
		}
		else{
			// Reached only when d is not a number, which gives -1000 (a pull).
			System.out.println("*******************************************************");
			f=-1000;
		}
		return f;
	}
	/**
	 * Grows linearly with distance, e.g. 100 px at 0.35 gives 35, so unlike the obstacle term the
	 * pull never fades with range.
	 */
	public float computeGoalPotential(Vector2 samplePoint,
			Vector2 goal)
	{
		float d=samplePoint.dst(goal);
		return ALPHAGOAL*d;
	}
	/**
	 * Picks the first index whose score is no greater than every other, so ties go to the lower
	 * index. The local dir shadows the field; the field changes only through move.
	 */
	public void computeDirection()
	{
		char dir='o';
		int i,j;
		for(i=0; i<netPotentials.size(); i++)
		{
			int counter =0;
			for(j=0; j<netPotentials.size(); j++)
			{
				if(netPotentials.get(i)<=netPotentials.get(j)){
					counter++;
				}
			}
			// If no index qualifies, as when a score is NaN, i ends at the list size, no case
			// below matches, and dir stays 'o'.
			if(counter==netPotentials.size())
			{
				break;
			}
		}

		// Sample point i lies at angle (i-1)*HITPOINTANGLE; index 0 is the centre
		switch(i)
		{
		case 0:
			dir = 'o';
			break;
		case 1:
			dir='r';
			break;
		// A diagonal winner becomes whichever of its two neighbouring axis points scores lower;
		// e.g. at 45 degrees, point 1 (right) is compared with point 3 (down), and a tie goes to
		// the second.
		case 2:
			if(netPotentials.get(1)<netPotentials.get(3))
			{
				dir = 'r';
			}
			else
			{
				dir = 'd';
			}
			break;
		case 3:
			dir = 'd';
			break;
		case 4:
			if(netPotentials.get(3)<netPotentials.get(5))
			{
				dir = 'd';
			}
			else
			{
				dir = 'l';
			}
			break;
		case 5:
			dir = 'l';
			break;
		case 6:
			if(netPotentials.get(5)<netPotentials.get(7)){
				dir='l';
			}
			else{
				dir='u';
			}
			break;
		case 7:
			dir='u';
			break;
		case 8:
			if(netPotentials.get(1)<netPotentials.get(7)){
				dir='r';
			}
			else{
				dir='u';
			}
			break;
			
		}
		//^Direction Computed
		//Preventing Local Minimum Vertically
		if((dir=='u'&&prevDir=='d')||(dir=='d'&&prevDir=='u')){
			System.out.println("AIPlayer: LOCAL MINIMUM Vertical--Forcing direction 'o'");
			dir='o';
		}
		//Preventing Local Minimum Horizontally
		if((dir=='l'&&prevDir=='r')||(dir=='r'&&prevDir=='l')){
			System.out.println("AIPlayer: LOCAL MINIMUM Horizontal--Forcing direction 'o'");
			dir='o';
		}
		//Preventing Boiling
		if(dir!=prevDir){
			if(moveCounter>=minMoves){
				this.move(dir);

				moveCounter=0;
				prevDir=dir;
			}else{
				this.move(prevDir);
				moveCounter++;
			}
		}else{
			moveCounter++;
			this.move(dir);
		}

	}
	/**
	 * Dumps centres, sample points and scores to standard output; call it only after compute has
	 * run, since samplePoints and netPotentials start null.
	 */
	public void print(){

		int i;
		System.out.println("AIPlayer: Centres of scrollObjects are-");
		for(i=0; i<centres.size(); i++)
		{
			System.out.print(centres.get(i).getX()+", "+centres.get(i).getY() );
			System.out.println();
		}
		System.out.println();
		System.out.println("AIPlayer: sensor sample points(hitPoints) are-");
		for(i=0; i<samplePoints.size(); i++)
		{
			System.out.print(samplePoints.get(i).getX()+", "+samplePoints.get(i).getY());
			System.out.println();
		}
		System.out.println();
		System.out.println("AIPlayer: net potentials of hitPoints are");
		for(i=0; i<netPotentials.size(); i++)
		{
			System.out.print(netPotentials.get(i));
			System.out.println();
		}
		System.out.println();
	}
	public Circle getPlayerCollisionBound() {
		return playerCollisionBound;
	}

	/**
	 * Each compute allocates new samplePoints and netPotentials lists, so a list returned here
	 * stays at the frame it was taken from.
	 */
	public ArrayList<Coordinate> getSamplePoints() {
		return samplePoints;
	}

	public ArrayList<Float> getDistances() {
		return distances;
	}

	public ArrayList<Float> getNetPotentials() {
		return netPotentials;
	}
	public ArrayList<Coordinate> getCentres(){
		return centres;
	}
	public float getAlphaGoal(){
		return ALPHAGOAL;
	}
}
