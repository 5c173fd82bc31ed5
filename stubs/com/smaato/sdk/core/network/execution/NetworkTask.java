// Compile shell: stand-in for the Smaato SDK's NetworkTask; area L fills it.
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.Supplier;

public class NetworkTask {

    public static void b(Supplier supplier, NetworkTask task, Consumer consumer) {
    }
}
