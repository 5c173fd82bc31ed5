// Compile shell: area K fills it.
package details;

import com.thaidramapro.data.local.entity.Media;

public class MediaActionHandler {
    public void launchMedia(Media media) {
    }
}
