/*
 * Wraps positional player start values in one serializable object that is read and replaced by
 * 1-based slot.
 */
package media;

import java.io.Serializable;

/** The values the player is started with, kept in the order the caller passed them. */
public class MediaFactory implements Serializable {

    private final Object[] values;
    /**
     * Transient, so it is dropped when the object is serialized.
     */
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

    /** The value at a 1-based slot, null past the end. */
    public Object get(int slot) {
        // Slot 1 is the first value. With two values, get(2) gives the second and get(3) gives
        // null, while slot 0 throws.
        return slot <= values.length ? values[slot - 1] : null;
    }

    /** A copy with the 1-based slot set to value. */
    public MediaFactory with(int slot, Object value) {
        // The clone leaves this instance unchanged; a slot past the end throws.
        Object[] copy = values.clone();
        copy[slot - 1] = value;
        return new MediaFactory(copy);
    }
}
