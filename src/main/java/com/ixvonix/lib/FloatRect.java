/*
 * Mutable rectangle of four float edges, extending ShapeBase and Cloneable.
 */
package com.ixvonix.lib;

public final class FloatRect extends ShapeBase implements Cloneable {

    public float left;
    public float top;
    public float right;
    public float bottom;
}
