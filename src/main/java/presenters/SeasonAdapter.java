/*
 * Nests a season holder and a row holder that points to it, for season rows.
 */
package presenters;

import servers.ServerGroup;

/** Season rows for StreamChoiceClickListener kind 7; no screen creates one. */
public class SeasonAdapter {
    public static class SeasonHolder {
        public void playSeason(ServerGroup episode, String url, int position) {
        }

        public static class ItemHolder {
            public SeasonHolder seasonHolder;
        }
    }
}
