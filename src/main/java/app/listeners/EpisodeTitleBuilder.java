/*
 * Appends title, prefix, season number, separator and episode number to the caller's builder and
 * returns all of its contents; for example, an empty builder with "Show", " S", 2, " E", 5 gives
 * "Show S2 E5".
 */
package app.listeners;

import com.thaidramapro.data.model.episode.LatestEpisodes;

public final class EpisodeTitleBuilder {

    public static String buildTitle(LatestEpisodes episode, StringBuilder builder, String prefix, String separator) {
        builder.append(episode.getTitle());
        builder.append(prefix);
        builder.append(episode.getSeasonNumber());
        builder.append(separator);
        builder.append(episode.getEpisodeNumber());
        return builder.toString();
    }
}
