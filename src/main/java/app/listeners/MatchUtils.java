/*
 * True when name equals the holder's config name; name must not be null.
 */
package app.listeners;

import ads.AdsPreloader;

public final class MatchUtils {

    public static boolean matchesName(AdsPreloader holder, String name) {
        return name.equals(holder.getConfig().getName());
    }
}
