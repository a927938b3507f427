// Stand-in for the Moloco SDK's default provider of an ad's media assets (compiled into the app
// under this name). No media is fetched here.
package com.ixvonix.lib;

public final class DefaultAdAssetProvider implements AdAssetProvider {
}
