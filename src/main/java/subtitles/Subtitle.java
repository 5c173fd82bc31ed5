/*
 * Holds a subtitle's url, language, type and zip value, read through getters only. Nothing here
 * sets them, so zip is 0 and the rest are null unless filled by deserialisation.
 */
package subtitles;

import java.io.Serializable;

/** One subtitle file of a media. */
public class Subtitle implements Serializable {

    private String url;
    private String language;
    private int zip;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public String getType() {
        return type;
    }

    public int getZip() {
        return zip;
    }
}
