// Stand-in for the Smaato SDK's VastParsingConsumerFactory (the SDK is served by no registry). b(..) is
// the body of the SDK's parse-result lambda; here it only records the call in CALLS.
package com.smaato.sdk.video.network;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VastParsingConsumerFactory {

    /** Each call of b(..), oldest first, as {"VastParsingConsumerFactory.b", listener, task, result}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void b(Task.Listener listener, Task task, ParseResult result) {
        CALLS.add(new Object[]{"VastParsingConsumerFactory.b", listener, task, result});
    }
}
