// Stand-in for the record that an ad SDK's internal Dispatcher hands on (see Dispatcher).
package com.ixvonix.lib;

public class History {
}
