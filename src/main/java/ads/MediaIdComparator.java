/*
 * Tests whether a text id equals a group's id in string form.
 */
package ads;

import servers.ServerGroup;

public final class MediaIdComparator {
    public static boolean idEquals(ServerGroup item, String id) {
        return id.equals(String.valueOf(item.getId()));
    }
}
