/*
 * Read-only holder of an episode's data with no setters; its fields are filled reflectively, such
 * as by deserialisation. Most fields have two to four getter names. The Integer fields stay null
 * when absent rather than 0.
 */
package servers;

import java.io.Serializable;
import java.util.List;

/** One episode of a season. */
public class ServerGroup implements Serializable {

    private Integer id;
    private String idText;
    private String name;
    private String rating;
    private String overview;
    private String imageUrl;
    private Integer introStart;
    private Integer introEnd;
    private Integer seasonId;
    private Integer year;
    private String index;
    private String slug;
    private List<EpisodeInfo> videos;

    public Integer getId() {
        return id;
    }

    public String getIdText() {
        return idText;
    }

    /**
     * getIdText, getEpisodeNumber and getNumber all return idText, a String kept separate from the
     * Integer id.
     */
    public String getEpisodeNumber() {
        return idText;
    }

    public String getNumber() {
        return idText;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getRating() {
        return rating;
    }

    /**
     * The rating is kept as text; getRating and getVoteAverage return the same String.
     */
    public String getVoteAverage() {
        return rating;
    }

    public String getOverview() {
        return overview;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * getImageUrl, getStillPath and getPosterPath all return imageUrl.
     */
    public String getStillPath() {
        return imageUrl;
    }

    public String getPosterPath() {
        return imageUrl;
    }

    public Integer getIntroStart() {
        return introStart;
    }

    public Integer getIntroEnd() {
        return introEnd;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public Integer getYear() {
        return year;
    }

    public String getIndex() {
        return index;
    }

    public String getSlug() {
        return slug;
    }

    public List<EpisodeInfo> getVideos() {
        return videos;
    }

    /**
     * getVideos, getEpisodes, episodes and getEntries all return the same list of EpisodeInfo
     * links.
     */
    public List<EpisodeInfo> getEpisodes() {
        return videos;
    }

    public List<EpisodeInfo> episodes() {
        return videos;
    }

    public List<EpisodeInfo> getEntries() {
        return videos;
    }
}
