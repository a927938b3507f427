// Stand-in for com.smaato.sdk.core.util.Metadata of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util;

public final class Metadata {
}
