/*
 * Timestamped event holding one string, stored as label, reported with type code 26 for
 * BaseEventSerializer's type key.
 */
package app.checkout;

public class TimestampedString extends TimestampedEvent
{
    public String label;

    public TimestampedString(long timestamp, String value)
    {
        super(timestamp);
        this.label = value;
    }

    @Override
    public int getType()
    {
        return 26;
    }
}
