// Stand-in for the checkout SDK's activity event (time, event name, activity key) (the SDK is served by no registry).
package app.checkout;

public class ResumeUtils {
    public long time;
    public String event;
    public String key;

    public ResumeUtils(long time, String event, String key) {
        this.time = time;
        this.event = event;
        this.key = key;
    }
}
