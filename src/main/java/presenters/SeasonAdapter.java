// Compile shell: area K fills it.
package presenters;

import servers.ServerGroup;

public class SeasonAdapter {
    public static class SeasonHolder {
        public void playSeason(ServerGroup episode, String url, int position) {
        }

        public static class ItemHolder {
            public SeasonHolder seasonHolder;
        }
    }
}
