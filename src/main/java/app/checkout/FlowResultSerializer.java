/*
 * Adds a FlowResult's result code and result data to the JSON that BaseEventSerializer.serialize
 * builds.
 */
package app.checkout;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowResultSerializer extends BaseEventSerializer
{
    public static final String FIELD_KEY_A = FlowKeys.RESULT_CODE;

    public static final String FIELD_KEY_B = FlowKeys.RESULT_DATA;

    @Override
    public void writeExtras(JSONObject output, TimestampedEvent event) throws PayloadException, JSONException
    {

        // Any other event type is rejected with a PayloadException that has no cause, and
        // serialize passes it through unwrapped.
        if (!(event instanceof FlowResult))
        {
            throw new PayloadException();
        }

        FlowResult flowResult = (FlowResult) event;

        output.put(FIELD_KEY_A, flowResult.resultCode);
        output.put(FIELD_KEY_B, flowResult.resultData);
    }
}
