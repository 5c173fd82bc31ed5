// Stand-in for the Smaato SDK's MraidPresenterImpl (the SDK is served by no registry). f(..) is the body
// of the SDK's view lambda; here it only records the call in CALLS.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MraidPresenterImpl {

    /** Each call of f(..), oldest first, as {"MraidPresenterImpl.f", presenter, view, context}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void f(MraidPresenterImpl presenter, View view, Context context) {
        CALLS.add(new Object[]{"MraidPresenterImpl.f", presenter, view, context});
    }
}
