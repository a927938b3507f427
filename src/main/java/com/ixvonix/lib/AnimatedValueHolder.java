/*
 * animatedValue is a public boxed Float, so it is null until first set; subclasses react in
 * onValueChanged.
 */
package com.ixvonix.lib;

/** Holds the current value of a float animation and reacts when it changes. */
public abstract class AnimatedValueHolder {
    public Float animatedValue;

    /** Called after {@link #animatedValue} took a new value. */
    public abstract void onValueChanged();
}
