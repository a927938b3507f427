// Stand-in for the Moloco SDK's view model of a shown ad (compiled into the app under this name).
package com.ixvonix.lib;

public interface AdViewModel {
}
