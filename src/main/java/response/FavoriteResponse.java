/*
 * Has no setter or constructor, so status stays null unless it is filled reflectively, as by
 * deserialisation.
 */
package response;

import java.io.Serializable;

/** The answer to an access-code check: status "match" or not. */
public class FavoriteResponse implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }
}
