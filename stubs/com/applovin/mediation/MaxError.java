// Stand-in for AppLovin MAX's MaxError (applovin-sdk, not served by a registry): the error a listener
// is told about.
package com.applovin.mediation;

/**
 * Empty here, unlike the SDK's MaxError, which gives getCode and getMessage.
 */
public interface MaxError {
}
