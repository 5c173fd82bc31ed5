// Compile shell: stand-in for the Smaato SDK's MraidPresenterImpl; area L fills it.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.content.Context;
import android.view.View;

public class MraidPresenterImpl {

    public static void f(MraidPresenterImpl presenter, View view, Context context) {
    }
}
