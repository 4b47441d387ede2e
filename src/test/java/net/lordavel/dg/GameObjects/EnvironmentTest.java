/*
 * Exercises Environment and Lane directly, outside the running app. Each case fixes the static
 * screen size, builds an environment over three stacked lanes with a companion environment, calls
 * update once or twice, and compares positions or state before and after. With 0.5 and 20 as
 * update's first two arguments, things move 10 units, so these arguments act as time and speed.
 */
package net.lordavel.dg.GameObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Circle;

import java.util.ArrayList;

import net.lordavel.dg.GameWorld.GameWorld;
import net.lordavel.dg.Helpers.Coordinate;
import net.lordavel.dg.Screens.GameScreen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class EnvironmentTest {

    /** The game's 136x208 screen. */
    @Before
    public void screen() {
        // This runs before each case because Environment reads GameScreen's static size; the
        // devil's band below depends on the height being 208.
        ReflectionHelpers.setStaticField(GameScreen.class, "width", 136f);
        ReflectionHelpers.setStaticField(GameScreen.class, "height", 208f);
    }

    private Environment environment(int type) {
        return environment(type, new Circle());
    }

    /** An environment above three lanes from y 100. */
    private Environment environment(int type, Circle player) {
        ArrayList<Lane> lanes = new ArrayList<Lane>();
        for (int i = 0; i < 3; i++) {
            // The lanes sit at y 100, 100 + LANEHEIGHT and 100 + 2 LANEHEIGHT, all 136 wide.
            lanes.add(new Lane(0, 100 + i * GameWorld.LANEHEIGHT, 136, GameWorld.LANEHEIGHT, 30, true, 3));
        }
        Environment environment = new Environment(lanes, type, false, player);
        // Each environment is given the other; the companion is of type 1 and is built with the
        // first one passed in.
        environment.setOtherEnv(new Environment(lanes, 1, environment, false, new Circle()));
        return environment;
    }

    @Test
    public void tokensAndMapScrollWithTheEnvironment() {
        Environment environment = environment(2);
        // Type 2 lays out four tokens, the first of them a bone, and its map opens with a mud
        // patch.
        assertEquals(4, environment.getTokens().size());
        Token token = environment.getTokens().get(0);
        assertEquals("bone", token.getType());
        assertTrue(token.getVisible());
        assertEquals(DimensionsMap.getWidth(ObjectType.BONE), token.getBound().width, 0);
        Coordinate mud = environment.getMap().get(0);
        assertEquals(ObjectType.MUDPATCH2, mud.getObjectType());
        float tokenY = token.getBound().y, mudY = mud.getY(), mudX = mud.getX();

        // With 0.5 and 20, each item moves 0.5 times 20 = 10 up in y and keeps its x.
        environment.update(0.5f, 20, 1);

        assertEquals(tokenY + 10, token.getBound().y, 0.001f);
        assertEquals(mudY + 10, mud.getY(), 0.001f);
        assertEquals(mudX, mud.getX(), 0);
    }

    @Test
    public void aTrainMovesSidewaysOnItsCoordinate() {
        Environment environment = environment(10);
        Coordinate train = environment.getMap().get(0);
        assertTrue(train.getObjectType() == ObjectType.TRAINLEFT || train.getObjectType() == ObjectType.TRAINRIGHT);
        float x = train.getX();
        // A second argument of 0 stops scrolling, so any change in x must come from the train's
        // own sideways motion.
        environment.update(1, 0, 1);
        assertFalse(x == train.getX());
    }

    @Test
    public void theDevilChasesOnlyAPlayerInItsOwnHalfScreenBand() {
        Circle player = new Circle(0, 0, 4);
        Environment environment = environment(0, player);
        // The band ends at the environment's y plus half of 208, which is 104 above it. The player
        // is put 20 past that end, then 10 inside it.
        float bandEnd = environment.getY() + 208 / 2;
        player.setPosition(0, bandEnd + 20);
        environment.update(0.1f, 0, 1);
        assertTrue(environment.getIsDevilStuck());
        player.setPosition(0, bandEnd - 10);
        environment.update(0.1f, 0, 1);
        assertFalse(environment.getIsDevilStuck());
    }

    @Test
    public void aLaneObjectsBoundsStayOnItThroughItsFirstUpdate() {
        Lane lane = new Lane(0, 100, 136, GameWorld.LANEHEIGHT, 30, true, 3);
        lane.newScrollObject(40, Scrollable.Direction.RIGHT, ObjectType.TROLLEY);
        Scrollable trolley = lane.getScrollObjects().get(0);
        // The gap between the first collision box and the object's y must survive the update,
        // which shows that the boxes move with their object.
        float offset = trolley.getBound().get(0).y - trolley.getY();
        lane.update(0.1f, 0);
        assertEquals(trolley.getY() + offset, trolley.getBound().get(0).y, 0.001f);
    }
}
