// Stand-in for Facebook Audience Network's Ad (audience-network-sdk, not served by a registry): the ad
// a listener is told about.
package com.facebook.ads;

public interface Ad {
}
