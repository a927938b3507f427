/*
 * Declares an interface with no members, serving as a type marker.
 */
package com.ixvonix.lib;

public interface EmptyMarker {
}
