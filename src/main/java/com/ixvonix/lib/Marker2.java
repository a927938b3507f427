/*
 * Declares no members; implementing it adds only the type.
 */
package com.ixvonix.lib;

public interface Marker2 {}
