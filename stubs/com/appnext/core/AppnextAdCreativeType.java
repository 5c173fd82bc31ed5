// Stand-in for the Appnext SDK's AppnextAdCreativeType (not served by a registry): the kind of creative
// a loaded ad has.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC,
    VIDEO
}
