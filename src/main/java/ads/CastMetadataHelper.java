/*
 * Adds an image to Cast media metadata and returns a new empty list that has no link to the
 * metadata.
 */
package ads;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class CastMetadataHelper {
    public static ArrayList addImage(MediaMetadata m, WebImage img) {
        m.addImage(img);
        return new ArrayList();
    }
}
