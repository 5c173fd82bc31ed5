// Stand-in for the Smaato SDK's BlockingUtils (the SDK is served by no registry). a(..) is the body of
// the SDK's "compute and wake the waiter" lambda: it records the call in CALLS, puts the supplier's value
// in the reference and counts the latch down.
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.fi.NullableSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class BlockingUtils {

    /** Each call of a(..), oldest first, as {"BlockingUtils.a", reference, supplier, latch}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(AtomicReference reference, NullableSupplier supplier, CountDownLatch latch) {
        CALLS.add(new Object[]{"BlockingUtils.a", reference, supplier, latch});
        try {
            if (reference != null && supplier != null) {
                reference.set(supplier.get());
            }
        } finally {
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
