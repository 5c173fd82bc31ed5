/*
 * Timestamped event holding one boolean, reported with type code 4, which BaseEventSerializer
 * writes under its type key.
 */
package app.checkout;

public class TimestampedFlag extends TimestampedEvent
{
    public boolean enabled;

    public TimestampedFlag(long timestamp, boolean enabled)
    {
        super(timestamp);
        this.enabled = enabled;
    }

    @Override
    public int getType()
    {
        return 4;
    }
}
