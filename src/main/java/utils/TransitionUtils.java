/*
 * Builds a list of video sources keyed by quality label, keeping the first url given for each
 * label.
 */
package utils;

import java.util.List;
import java.util.Objects;

import video.VideoSource;

public final class TransitionUtils {

    private TransitionUtils() {
    }

    /**
     * Appends a source with the given url and quality label. A null url, or a label already in
     * the list, adds nothing.
     */
    public static void addSource(String url, String label, List<VideoSource> sources) {
        if (url == null) {
            return;
        }
        // Objects.equals lets two null labels match, so at most one unlabelled source can be
        // added.
        for (VideoSource source : sources) {
            if (Objects.equals(source.quality, label)) {
                return;
            }
        }
        VideoSource source = new VideoSource();
        source.url = url;
        source.quality = label;
        sources.add(source);
    }
}
