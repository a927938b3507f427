package com.ixvonix.lib;

/**
 * Adds an impression callback to the AdListener callbacks.
 */
public interface AdImpressionListener extends AdListener {
  
  void onAdImpression();
}
