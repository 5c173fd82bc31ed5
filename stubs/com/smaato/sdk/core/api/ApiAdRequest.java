// Stand-in for the Smaato SDK's ApiAdRequest (the SDK is served by no registry). No member is called.
package com.smaato.sdk.core.api;

public class ApiAdRequest {
}
