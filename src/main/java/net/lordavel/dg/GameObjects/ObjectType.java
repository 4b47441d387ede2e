/*
 * Kinds of scrolling objects. Lane.getType picks among them, DimensionsMap sizes each one, and
 * NULL is the fallback when no kind is chosen.
 */
package net.lordavel.dg.GameObjects;

public enum ObjectType {
    COW,
    RICKSHAW,
    TROLLEY,
    NULL,
    SCOOTER,
    SCOOTERALT,
    TRUCK,
    CART,
    AUTO,
    HOUSE1,
    HOUSE2,
    HOUSE3,
    ROCKS2,
    TREE1,
    TREE2,
    ROCKS1,
    WHEELBARROW,
    WHEELBARROW2,
    MUDPATCH1,
    MUDPATCH2,
    BONE,
    LOG,
    TREE3,
    HOUSE4,
    ROCKS3,
    RIVER,
    TRAINLEFT,
    TRAINRIGHT,
    CAR,
    TRUCK2,
    TAXI,
    RIVER2,
    DEMOMAP,
    DEMOMAP2

}
