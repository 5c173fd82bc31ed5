// Stand-in for the checkout SDK's app-launch settings (the SDK is served by no registry).
package app.checkout;

public class LaunchConfig {
    public String packageName;
    public String statusPrefix;
    public String statusUrl;
    public long maxWait;
    public long duration;
    public long startTime;
    public long retryDelay;
}
