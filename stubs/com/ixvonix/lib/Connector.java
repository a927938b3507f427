// Stand-in for an ad SDK's connector (compiled into the app under this name): its listener type,
// which a presenter holder implements without adding behaviour.
package com.ixvonix.lib;

public class Connector {
    public interface Listener {
    }
}
