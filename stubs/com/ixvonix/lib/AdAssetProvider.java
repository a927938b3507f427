// Stand-in for the Moloco SDK's provider of an ad's media assets (compiled into the app under this
// name).
package com.ixvonix.lib;

public interface AdAssetProvider {
}
