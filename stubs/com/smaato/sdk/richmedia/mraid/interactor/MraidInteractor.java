// Stand-in for the Smaato SDK's MraidInteractor (the SDK is served by no registry). H and r are the
// bodies of the SDK's callback lambdas; each only records its call in CALLS.
package com.smaato.sdk.richmedia.mraid.interactor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MraidInteractor {

    /** Each call of a static helper below, oldest first, as {"MraidInteractor.name", callback}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void H(Callback callback) {
        CALLS.add(new Object[]{"MraidInteractor.H", callback});
    }

    public static void r(Callback callback) {
        CALLS.add(new Object[]{"MraidInteractor.r", callback});
    }

    public interface Callback {
        void processVisibilityParamsCheck();

        void processHide();
    }
}
