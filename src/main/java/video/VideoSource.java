/*
 * Mutable serializable pair; both fields stay null until set.
 */
package video;

import java.io.Serializable;

/** A stream URL a resolver found, with its quality label. */
public class VideoSource implements Serializable {

    public String url;
    public String quality;
}
