// Stand-in for the Smaato SDK's VAST CompanionParser (the SDK is served by no registry). c(..) is the body of the
// SDK's parse lambda; here it only records the call in CALLS.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Companion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanionParser {

    /** Each call of c(..), oldest first, as {"CompanionParser.c", builder, list, result}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void c(Companion.Builder builder, List list, ParseResult result) {
        CALLS.add(new Object[]{"CompanionParser.c", builder, list, result});
    }
}
