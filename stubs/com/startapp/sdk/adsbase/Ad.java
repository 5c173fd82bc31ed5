// Stand-in for the Start.io (StartApp) SDK's Ad (not served by a registry): the ad a listener is told
// about.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
