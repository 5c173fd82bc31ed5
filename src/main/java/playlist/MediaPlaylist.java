/*
 * Wraps a list whose first item is taken as the current start values; an empty list throws.
 */
package playlist;

import java.util.List;

import media.MediaFactory;

public class MediaPlaylist {
    public final List items;

    public MediaPlaylist(List items, int kind) {
        this.items = items;
    }

    public MediaFactory currentMedia() {
        return (MediaFactory) items.get(0);
    }
}
