// Stand-in for the Moloco SDK's app lifecycle tracker that its banner views are handed, compiled
// into the app under this name. Nothing is tracked here.
package com.ixvonix.lib;

public class AdConfig {
}
