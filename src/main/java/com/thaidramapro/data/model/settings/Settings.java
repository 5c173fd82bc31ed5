// Compile shell: area B fills it.
package com.thaidramapro.data.model.settings;

public class Settings {
    public String apiKey;

    public String getIronsourceAppKey() {
        return null;
    }

    public String getStartAppId() {
        return null;
    }

    public String getNextMovieKey() {
        return null;
    }

    public int getSubtitleSource() {
        return 0;
    }
}
