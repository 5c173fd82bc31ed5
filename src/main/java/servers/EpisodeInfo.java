/*
 * Read-only holder of a link's fields, filled only reflectively because nothing here sets them.
 * Many getters are aliases, so several names read one field. The int fields default to 0 when
 * absent, while id is an Integer and stays null.
 */
package servers;

import java.io.Serializable;

/** One playable link of a movie or an episode. */
public class EpisodeInfo implements Serializable {

    private String link;
    private String server;
    private String serverType;
    private int quality;
    private Integer id;
    private String referer;
    private String origin;
    private String downloadUrl;
    private String header;
    private String userAgent;
    private String subtitleUrl;
    private String subtitleLanguage;
    private int type;
    private int externalFlag;
    private int playMode;
    private int streamType;
    private int episodeNumber;

    public String getLink() {
        return link;
    }

    /**
     * getLink and getSourceUrl read the same link field.
     */
    public String getSourceUrl() {
        return link;
    }

    public String getServer() {
        return server;
    }

    /**
     * getServer, getServerName, getSourceName and getName all return server, so a change to that
     * field shows under all four names.
     */
    public String getServerName() {
        return server;
    }

    public String getSourceName() {
        return server;
    }

    public String getName() {
        return server;
    }

    public String getServerType() {
        return serverType;
    }

    public int getQuality() {
        return quality;
    }

    public Integer getId() {
        return id;
    }

    public String getReferer() {
        return referer;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    public int getType() {
        return type;
    }

    /**
     * getType, getEmbed and embedFlag all return type.
     */
    public int getEmbed() {
        return type;
    }

    public int embedFlag() {
        return type;
    }

    public int externalFlag() {
        return externalFlag;
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * getPlayMode, getResolveLink and directFlag all return playMode.
     */
    public int getResolveLink() {
        return playMode;
    }

    public int directFlag() {
        return playMode;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * An int, unlike ServerGroup's String episode number, and 0 when missing.
     */
    public int getEpisodeNumber() {
        return episodeNumber;
    }
}
