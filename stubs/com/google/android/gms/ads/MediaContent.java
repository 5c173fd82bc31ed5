// Compile shell: stand-in for Google Mobile Ads' MediaContent; area I fills it.
package com.google.android.gms.ads;

public interface MediaContent {
}
