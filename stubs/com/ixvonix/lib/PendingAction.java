// Stand-in for an ad SDK's internal pending action (its own name is lost to obfuscation).
package com.ixvonix.lib;

public interface PendingAction {
}
