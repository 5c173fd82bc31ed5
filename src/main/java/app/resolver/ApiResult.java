/*
 * The result part of a resolver reply, holding one URL.
 */
package app.resolver;

import java.io.Serializable;

/** The "result" of a resolver reply. */
public class ApiResult implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
