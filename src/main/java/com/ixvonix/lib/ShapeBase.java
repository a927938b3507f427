package com.ixvonix.lib;

/** The base of the plain geometric shapes. */
public abstract class ShapeBase {
}
