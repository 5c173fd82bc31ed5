/*
 * Adds a version field on top of JsonSerializer. serialize adds version 3 to the parent's output,
 * and parse reads the version into the inherited version field before the parent parses the rest.
 */
package app.checkout;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionedJsonSerializer extends JsonSerializer
{
    public static final String VERSION_KEY = SerializerKeys.VERSION;

    public VersionedJsonSerializer(Context context)
    {
        super(context);
    }

    @Override
    public Payload parse(JSONObject input) throws SerializationException
    {
        try
        {
            // A missing or non-integer version throws JSONException, which is wrapped as
            // SerializationException, and the parent never runs.
            version = input.getInt(VERSION_KEY);
            return super.parse(input);
        }
        catch (JSONException e)
        {
            throw new SerializationException(e);
        }
    }

    @Override
    public JSONObject serialize(Payload payload) throws SerializationException
    {
        try
        {
            JSONObject output = super.serialize(payload);

            // Written after the parent builds its output, so it replaces any value the parent put
            // under the same key.
            output.put(VERSION_KEY, 3);

            return output;
        }
        catch (JSONException e)
        {
            throw new SerializationException(e);
        }
    }
}
