// Stand-in for the Smaato SDK's AdTypeStrategy (the SDK is served by no registry). No member is called.
package com.smaato.sdk.core.repository;

public class AdTypeStrategy {
}
