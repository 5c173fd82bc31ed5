/*
 * A callback that receives either a response body as a string or a RequestError.
 */
package callbacks;

import errors.RequestError;

public interface StringResponseListener {
    void onSuccess(String response);

    void onFailure(RequestError error);
}
