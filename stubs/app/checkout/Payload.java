// Stand-in for the checkout SDK's request payload (its fields) (the SDK is served by no registry).
package app.checkout;

import java.util.HashMap;
import java.util.Map;

public class Payload {
    public final Map<String, Object> fields = new HashMap<>();
}
