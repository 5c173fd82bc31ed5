// Stand-in for the Smaato SDK's Threads (the SDK is served by no registry). Its two static helpers are
// the bodies of the SDK's "run on another thread and wait" lambdas: each records its call in CALLS, puts
// the supplier's value in the reference and then signals the waiting side (sets the flag and notifies its
// waiters; counts the latch down).
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class Threads {

    /** Each call of a static helper below, oldest first, as {"Threads.name", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(AtomicReference reference, Supplier supplier, AtomicBoolean done) {
        CALLS.add(new Object[]{"Threads.a", reference, supplier, done});
        try {
            if (reference != null && supplier != null) {
                reference.set(supplier.get());
            }
        } finally {
            if (done != null) {
                synchronized (done) {
                    done.set(true);
                    done.notifyAll();
                }
            }
        }
    }

    public static void d(AtomicReference reference, NullableSupplier supplier, CountDownLatch latch) {
        CALLS.add(new Object[]{"Threads.d", reference, supplier, latch});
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
