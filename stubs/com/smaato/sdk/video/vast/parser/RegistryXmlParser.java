// Stand-in for com.smaato.sdk.video.vast.parser.RegistryXmlParser of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.parser;

public class RegistryXmlParser {
}
