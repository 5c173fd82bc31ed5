// Stand-in for the checkout SDK's timestamped event base (the SDK is served by no registry).
package app.checkout;

public abstract class TimestampedEvent {
    public long timestamp;

    public TimestampedEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract int getType();
}
