/*
 * Builds a request payload from a Payload and sends it through ApiRequest. doInBackground
 * serializes the payload with VersionedJsonSerializer and, only when ENV is prod, encrypts it with
 * a CipherWrapper keyed from secret. It stores any failure in status and error instead of
 * throwing. onPostExecute reads those fields: on success it sends the bytes with the current
 * session, and otherwise it reports the error.
 */
package app.checkout;

import android.content.Context;

import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class EncryptedPayloadTask extends DetailsAdapter<Void, byte[]>
{
    public static final String ENV = AppConstants.ENVIRONMENT;

    public interface Callback
    {
    }

    public Context             context;

    public Payload             request;

    public String              secret;

    public Exception           error;

    public Callback            callback;

    public boolean             status;

    public EncryptedPayloadTask(Context context, Payload request, String secret, Callback callback)
    {
        this.context = context;
        this.request = request;
        this.secret = secret;
        this.callback = callback;
        // Starts as success; only an exception in doInBackground clears it.
        this.status = true;
    }

    public final byte[] buildPayload(Payload payload) throws SerializationException, CipherException, CryptoException,
            NoSuchAlgorithmException
    {
        final VersionedJsonSerializer serializer = new VersionedJsonSerializer(context);

        final JSONObject json = serializer.serialize(payload);

        byte[] content;

        // Outside prod the JSON text is sent unencrypted.
        if (!"prod".equals(ENV))
        {
            content = json.toString().getBytes();
        }
        else
        {
            final CipherWrapper cipher = new CipherWrapper(0);
            cipher.setPadding(0);

            final CipherWrapper keyCipher = new CipherWrapper(1);
            keyCipher.setMode(1);

            // The IV is set from the bytes of keyCipher.encodeKey(secret), between the two padding
            // calls on cipher.
            cipher.setIv(keyCipher.encodeKey(secret).getBytes());
            cipher.setPadding(2);

            content = cipher.encrypt(json.toString().getBytes());
        }

        return content;
    }

    @Override
    public byte[] doInBackground(Void... voids)
    {
        byte[] payload = null;

        try
        {
            payload = buildPayload(request);
        }
        catch (Exception e)
        {
            status = false;
            error = e;
        }

        return payload;
    }

    @Override
    public void onPostExecute(byte[] payload)
    {

        // With no callback nothing is sent or reported, not even a build failure.
        if (callback != null)
        {
            boolean status = this.status;
            Exception error = this.error;

            // The cast is unconditional, so callback must be a ClientCallback or this line throws.
            ClientCallback clientCallback = (ClientCallback) callback;

            if (status)
            {
                ApiClient client = clientCallback.client;

                try
                {
                    final Session session = SessionManager.getInstance().getSession();

                    final ApiOptions options = new ApiOptions();
                    final ApiRequest client1 = new ApiRequest(client.getQueue(), options);
                    // The payload goes out as a one-element array of byte arrays.
                    client1.send(session, false, new byte[][] { payload });
                }
                catch (final ApiException e)
                {
                    // ApiException is reported with 0; anything else, including a build failure,
                    // is reported with 1.
                    ErrorReporter.report(e, 0);
                }
                catch (final Exception e)
                {
                    ErrorReporter.report(e, 1);
                }

            }
            else
            {
                ErrorReporter.report(error, 1);
            }
        }
    }
}
