/*
 * Data holder for a season with no setters or constructor, so its fields hold values only when
 * they are filled reflectively, such as by deserialisation.
 */
package seasons;

import java.io.Serializable;
import java.util.List;
import servers.ServerGroup;

/** One season of a serie or anime. */
public class SeasonGroup implements Serializable {

    private Integer id;
    private String name;
    private String seasonNumber;
    private String season;
    private String seriesReference;
    private List<ServerGroup> episodes;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSeason() {
        return season;
    }

    public String getSeriesReference() {
        return seriesReference;
    }

    public List<ServerGroup> getEpisodes() {
        return episodes;
    }

    /**
     * getServers is another name for the episodes list; both getters return the same list object.
     */
    public List<ServerGroup> getServers() {
        return episodes;
    }

    @Override
    public String toString() {
        return getName();
    }
}
