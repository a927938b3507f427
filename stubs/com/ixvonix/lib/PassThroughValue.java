// Stand-in for a BidMachine media3 value that a mapping hands back unchanged (compiled into the app
// under this name).
package com.ixvonix.lib;

public class PassThroughValue {
}
