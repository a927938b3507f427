// Stand-in for an SDK value that a mapping hands back unchanged (compiled into the app under this name).
package com.ixvonix.lib;

public class Mapped {
}
