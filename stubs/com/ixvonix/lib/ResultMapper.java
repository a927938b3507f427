// Stand-in for an SDK's result mapping (compiled into the app under this name): it hands its value back
// unchanged.
package com.ixvonix.lib;

public class ResultMapper {
}
