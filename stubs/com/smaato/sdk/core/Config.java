// Stand-in for the Smaato SDK's Config (the SDK is served by no registry). No member is called.
package com.smaato.sdk.core;

public class Config {
}
