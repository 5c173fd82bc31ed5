/*
 * Serializable response that carries one status integer, read through getStatus.
 */
package favorites;

import java.io.Serializable;

/** Whether a media is a favorite: status 1 is on. */
public class FavoriteResponse implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }
}
