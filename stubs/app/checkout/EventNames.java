// Stand-in for the checkout SDK's activity event names (the SDK is served by no registry).
package app.checkout;

public class EventNames {
    public static final String RESUME = "resume";
    public static final String PAUSE = "pause";
    public static final String START = "start";
    public static final String CREATE = "create";
    public static final String STOP = "stop";
    public static final String DESTROY = "destroy";
}
