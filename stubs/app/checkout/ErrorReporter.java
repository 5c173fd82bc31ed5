// Stand-in for the checkout SDK's error reporter: each call is appended to CALLS as {exception, level} (the SDK is served by no registry).
package app.checkout;

import java.util.ArrayList;
import java.util.List;

public class ErrorReporter {
    public static final List<Object[]> CALLS = new ArrayList<>();

    public static void report(Exception exception, int level) {
        CALLS.add(new Object[] {exception, level});
    }
}
