/*
 * Appends two prefixes, the id text, a separator and the name to the builder, then returns its
 * whole content.
 */
package ads;

import servers.ServerGroup;

public final class MediaTitleBuilder {
    public static String buildTitle(StringBuilder sb, String t1, String t2, ServerGroup item, String sep) {
        sb.append(t1).append(t2).append(item.getIdText()).append(sep).append(item.getName());
        return sb.toString();
    }
}
