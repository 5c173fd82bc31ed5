/*
 * Turns a TimestampedEvent into JSON: serialize writes the event's type and timestamp, then lets
 * the subclass's writeExtras add its own fields.
 */
package app.checkout;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventSerializer
{
    public static final String KEY_TYPE = TypeKeys.TYPE;

    public static final String KEY_DATA = TypeKeys.DATA;

    public abstract void writeExtras(JSONObject output, TimestampedEvent event) throws PayloadException,
            JSONException;

    public JSONObject serialize(TimestampedEvent event) throws PayloadException
    {
        JSONObject output = new JSONObject();

        // A JSONException or ClassCastException from any step, including writeExtras, is wrapped
        // in PayloadException; a PayloadException thrown by writeExtras passes through unchanged.
        try
        {
            output.put(KEY_TYPE, event.getType());
            // The data key holds the timestamp; a TimestampedFlag at 1000 yields type 4 and data
            // 1000.
            output.put(KEY_DATA, event.timestamp);

            writeExtras(output, event);

            return output;
        }
        catch (JSONException | ClassCastException e)
        {
            throw new PayloadException(e);
        }
    }

}
