// Stand-in for com.smaato.sdk.core.mvvm.model.AdResponse of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
