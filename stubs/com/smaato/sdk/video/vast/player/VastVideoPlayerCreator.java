// Stand-in for the Smaato SDK's VastVideoPlayerCreator (the SDK is served by no registry). a(..) is the
// body of its presenter-result lambda; here it only records the call in CALLS.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VastVideoPlayerCreator {

    /** Each call of a(..), oldest first, as {"VastVideoPlayerCreator.a", creator, logger, consumer, result}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(VastVideoPlayerCreator creator, Logger logger, NonNullConsumer consumer, Either result) {
        CALLS.add(new Object[]{"VastVideoPlayerCreator.a", creator, logger, consumer, result});
    }
}
