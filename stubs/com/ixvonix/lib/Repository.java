// Stand-in for Google's transport runtime work scheduler (compiled into the app under this name).
package com.ixvonix.lib;

public interface Repository {
}
