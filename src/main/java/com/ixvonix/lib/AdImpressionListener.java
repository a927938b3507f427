/*
 * Adds a no-argument onAdImpression callback to AdManager's AdListener.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdManager.AdListener;

public interface AdImpressionListener extends AdListener {
  
  void onAdImpression();
}
