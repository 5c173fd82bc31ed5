/*
 * Holds a playlist of ad media. Its current item is always the first entry of a separately kept ad
 * list, or null when that list is empty.
 */
package app.injection;

import java.util.List;

import media.MediaFactory;
import playlist.MediaPlaylist;

public class AdQueue extends MediaPlaylist {
    public final List ads;

    public AdQueue(final AppConfig config, final List mediaFactories, List ads) {
        super(mediaFactories, 3);
        this.ads = ads;
    }

    @Override
    public MediaFactory currentMedia() {
        return !ads.isEmpty() ? (MediaFactory) ads.get(0) : null;
    }
}
