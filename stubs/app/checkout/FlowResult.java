// Stand-in for the checkout SDK's flow result event (the SDK is served by no registry).
package app.checkout;

public class FlowResult extends TimestampedEvent {
    public int resultCode;
    public Object resultData;

    public FlowResult(long timestamp, int resultCode, Object resultData) {
        super(timestamp);
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    @Override
    public int getType() {
        return 3;
    }
}
