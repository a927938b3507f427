// Stand-in for BidMachine's media3 executor task (compiled into the app under this name).
package com.ixvonix.lib;

public class ExecutorTask {
}
