// Stand-in for the Smaato SDK's VAST ParseResult (the SDK is served by no registry). No member is called.
package com.smaato.sdk.video.vast.parser;

public class ParseResult {
}
