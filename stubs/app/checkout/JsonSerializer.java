// Stand-in for the checkout SDK's payload JSON serializer (the SDK is served by no registry).
package app.checkout;

import android.content.Context;

import org.json.JSONObject;

import java.util.Iterator;

public class JsonSerializer {
    public int version;

    public JsonSerializer(Context context) {
    }

    public JSONObject serialize(Payload payload) throws SerializationException {
        return new JSONObject(payload.fields);
    }

    public Payload parse(JSONObject input) throws SerializationException {
        Payload payload = new Payload();
        for (Iterator<String> keys = input.keys(); keys.hasNext(); ) {
            String key = keys.next();
            payload.fields.put(key, input.opt(key));
        }
        return payload;
    }
}
