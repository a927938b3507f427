// Stand-in for Amazon APS's load error (com.amazon.device.ads.AdError).
package com.amazon.device.ads;

public class AdError {
}
