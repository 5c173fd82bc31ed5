// Stand-in for the Smaato SDK's KeyValuePairs (the SDK is served by no registry). No member is called.
package com.smaato.sdk.core;

public class KeyValuePairs {
}
