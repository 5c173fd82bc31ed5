// Stand-in for the Smaato SDK's VAST AdParser (the SDK is served by no registry). b and c are the bodies
// of the SDK's parse lambdas; each only records its call in CALLS.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdParser {

    /** Each call of a static helper below, oldest first, as {"AdParser.name", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void b(Ad.Builder builder, List list, ParseResult result) {
        CALLS.add(new Object[]{"AdParser.b", builder, list, result});
    }

    public static void c(ParseError error) {
        CALLS.add(new Object[]{"AdParser.c", error});
    }
}
