// Stand-in for HyBid's content info icon action (net.pubnative.lite.sdk.models.ContentInfoIconAction).
package net.pubnative.lite.sdk.models;

public enum ContentInfoIconAction {
    EXPAND,
    OPEN
}
