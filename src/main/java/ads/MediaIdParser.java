/*
 * Parses a group's id text to an Integer. Non-numeric text throws NumberFormatException.
 */
package ads;

import servers.ServerGroup;

public final class MediaIdParser {
    public static Integer parseId(ServerGroup item) { return Integer.parseInt(item.getIdText()); }
}
