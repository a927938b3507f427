/*
 * Single-method callback that receives one untyped HashMap argument.
 */
package com.ixvonix.lib;

import java.util.HashMap;

public interface SkuDetailsCallback {
    void onSkuDetails(HashMap skuDetails);
}
