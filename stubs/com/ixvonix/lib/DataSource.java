// Stand-in for Google's transport runtime backend registry (compiled into the app under this name).
package com.ixvonix.lib;

public interface DataSource {
}
