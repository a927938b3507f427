// Stand-in for PubMatic's network result (com.pubmatic.sdk.common.network.POBNetworkResult).
package com.pubmatic.sdk.common.network;

public class POBNetworkResult {
}
