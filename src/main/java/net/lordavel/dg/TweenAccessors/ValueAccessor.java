/*
 * Bridges the tween engine to Value through a single float slot.
 */
package net.lordavel.dg.TweenAccessors;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Lets the tween engine animate a Value's one float; every tween type reads and writes it.
 */
public class ValueAccessor implements TweenAccessor<Value> {

    @Override
    public int getValues(Value target, int tweenType, float[] returnValues) {
        returnValues[0] = target.getValue();
        // Returning 1 tells the engine that one slot of returnValues is in use, whatever the
        // tweenType.
        return 1;
    }

    @Override
    public void setValues(Value target, int tweenType, float[] newValues) {
        // Only slot 0 is read.
        target.setValue(newValues[0]);
    }
}
