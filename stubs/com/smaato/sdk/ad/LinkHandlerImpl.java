// Stand-in for the Smaato SDK's LinkHandlerImpl (the SDK is served by no registry). b(..) and l(..) are
// the bodies of the SDK's deep-link lambdas; each records its call in CALLS and answers that record.
package com.smaato.sdk.ad;

import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.res.IntentLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkHandlerImpl {

    /** Each call of a static helper below, oldest first, as {"LinkHandlerImpl.name", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static Object b(LinkHandlerImpl handler, SmaDeepLink deepLink, IntentLauncher launcher, Boolean value) {
        Object[] call = {"LinkHandlerImpl.b", handler, deepLink, launcher, value};
        CALLS.add(call);
        return call;
    }

    public static Object l(LinkHandlerImpl handler, String url, Throwable error) {
        Object[] call = {"LinkHandlerImpl.l", handler, url, error};
        CALLS.add(call);
        return call;
    }
}
