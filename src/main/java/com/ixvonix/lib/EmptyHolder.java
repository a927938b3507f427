/*
 * Declares a final class with no fields or methods; it has no state and no behavior.
 */
package com.ixvonix.lib;

public final class EmptyHolder {}
