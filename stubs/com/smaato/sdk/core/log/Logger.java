// Stand-in for com.smaato.sdk.core.log.Logger of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.log;

public interface Logger {
}
