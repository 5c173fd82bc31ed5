// Stand-in for the Smaato SDK's VAST VideoClicksParser (the SDK is served by no registry). e(..) is the body of the
// SDK's parse lambda; here it only records the call in CALLS.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoClicksParser {

    /** Each call of e(..), oldest first, as {"VideoClicksParser.e", builder, list, result}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void e(VideoClicks.Builder builder, List list, ParseResult result) {
        CALLS.add(new Object[]{"VideoClicksParser.e", builder, list, result});
    }
}
