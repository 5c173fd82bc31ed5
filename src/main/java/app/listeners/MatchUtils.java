package app.listeners;

import settings.AppSettingsHolder;

public final class MatchUtils {

    /**
     * name must not be null. A null configured name gives false.
     */
    public static boolean matchesName(AppSettingsHolder holder, String name) {
        return name.equals(holder.getConfig().getName());
    }
}
