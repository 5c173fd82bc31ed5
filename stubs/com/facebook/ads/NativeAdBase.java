// Stand-in for Facebook Audience Network's NativeAdBase (audience-network-sdk, not served by a
// registry): the base of native ads, with the tags that mark a native ad's asset views (tagView sets
// the view's tag).
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase implements Ad {

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_SOCIAL_CONTEXT,
        AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null) {
                view.setTag(tag);
            }
        }
    }
}
