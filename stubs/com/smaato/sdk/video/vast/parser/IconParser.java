// Stand-in for the Smaato SDK's VAST IconParser (the SDK is served by no registry). a(..) is the body of the
// SDK's parse lambda; here it only records the call in CALLS.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Icon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IconParser {

    /** Each call of a(..), oldest first, as {"IconParser.a", builder, list, result}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(Icon.Builder builder, List list, ParseResult result) {
        CALLS.add(new Object[]{"IconParser.a", builder, list, result});
    }
}
