/*
 * Serializable holder for two lists; the constructor sets only serverGroups, so getItems returns
 * null for entries built here.
 */
package history;

import com.thaidramapro.data.local.entity.Media;
import java.io.Serializable;
import java.util.List;
import servers.ServerGroup;

/** A list response: media rows, or the server groups of an episode. */
public class HistoryEntry implements Serializable {

    private List<Media> items;
    private List<ServerGroup> serverGroups;

    public HistoryEntry(List<ServerGroup> serverGroups) {
        this.serverGroups = serverGroups;
    }

    public List<Media> getItems() {
        return items;
    }

    public List<ServerGroup> getServerGroups() {
        return serverGroups;
    }
}
