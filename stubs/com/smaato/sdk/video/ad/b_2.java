// Stand-in for a class of the Smaato SDK (com.smaato.sdk.video.ad.b, the VAST ad presenter
// builder; the SDK is served by no registry), kept under the name the callers use. a(..) is the body of
// its VAST-result lambda; here it only records the call in CALLS.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.video.vast.build.VastResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 {

    /** Each call of a(..), oldest first, as {"b_2.a", builder, apiContext, listener, result}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(b_2 builder, SomaApiContext apiContext, AdPresenterBuilder.Listener listener, VastResult result) {
        CALLS.add(new Object[]{"b_2.a", builder, apiContext, listener, result});
    }
}
