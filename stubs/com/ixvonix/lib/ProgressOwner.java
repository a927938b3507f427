// Stand-in for the media player's progressive downloader (compiled into the app under this name; private
// in the library): the listener its progress goes to.
package com.ixvonix.lib;

public class ProgressOwner {
    public ProgressBridge.Target target;
}
