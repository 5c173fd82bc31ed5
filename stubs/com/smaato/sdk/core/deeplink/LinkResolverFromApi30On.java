// Stand-in for the Smaato SDK's LinkResolverFromApi30On (the SDK is served by no registry).
// a(resolver, url, apiContext, context, onSuccess, onFailure) is the body of the SDK's url-launcher
// lambda: it records the call in CALLS, then opens the url with an ACTION_VIEW intent and runs onSuccess;
// when the url cannot be opened (no activity for it, bad url, no context) it runs onFailure instead.
package com.smaato.sdk.core.deeplink;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smaato.sdk.core.framework.SomaApiContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkResolverFromApi30On {

    /** Each call of a(..), oldest first, as {"LinkResolverFromApi30On.a", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(LinkResolverFromApi30On resolver, String url, SomaApiContext apiContext,
                         Context context, Runnable onSuccess, Runnable onFailure) {
        CALLS.add(new Object[]{"LinkResolverFromApi30On.a", resolver, url, apiContext, context, onSuccess, onFailure});
        boolean opened = false;
        if (context != null && url != null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                opened = true;
            } catch (ActivityNotFoundException e) {
                opened = false;
            }
        }
        Runnable next = opened ? onSuccess : onFailure;
        if (next != null) {
            next.run();
        }
    }
}
