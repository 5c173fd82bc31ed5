// Stand-in for the Smaato SDK's Logger (the SDK is served by no registry). No member is called; it is
// only passed along.
package com.smaato.sdk.core.log;

public interface Logger {
}
