/*
 * Holds one mutable float so that tweens can animate a plain number through its getter and setter.
 */
package net.lordavel.dg.TweenAccessors;

public class Value {

    private float val;

    public Value() {

    }

    public Value(float x) {
        val = x;
    }

    public float getValue() {
        return val;
    }

    public void setValue(float newVal) {
        val = newVal;
    }
}
