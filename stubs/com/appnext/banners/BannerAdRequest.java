// Stand-in for the Appnext SDK's BannerAdRequest (not served by a registry): an empty banner request.
package com.appnext.banners;

public class BannerAdRequest {
}
