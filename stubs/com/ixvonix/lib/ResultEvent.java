// Stand-in for the result that an ad SDK's internal task hands to its ResultListener (the SDK's
// own name is lost to obfuscation).
package com.ixvonix.lib;

public class ResultEvent {
}
