/*
 * Empty marker interface with no methods, so it adds no contract to implementers.
 */
package com.ixvonix.lib;

public interface AdMarker {
  }
