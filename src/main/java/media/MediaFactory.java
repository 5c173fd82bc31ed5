package media;

import java.io.Serializable;

/** The values the player is started with, kept in the order the caller passed them. */
public class MediaFactory implements Serializable {

    private final Object[] values;
    public transient Object preparedMedia;

    public MediaFactory(Object... values) {
        this.values = values;
    }

    public static MediaFactory create(Object... values) {
        return new MediaFactory(values);
    }

    public static MediaFactory createMedia(Object... values) {
        return new MediaFactory(values);
    }
}
