/*
 * Click handler for the player's panel buttons; kind alone decides which panel closes and whether
 * settings reappear or playback resumes.
 */
package ye;

import android.view.View;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

/**
 * The panels' buttons: back (1, 8, 10, 12, 15) hides the panel and shows the settings, close (0, 2,
 * 9, 11, 13, 16) hides it and resumes playback, 19 hides the next-movie panel.
 */
public class PlayerClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EasyPlexMainPlayer.Binding b = player.binding;
        // kind 0-1 selects genres, 2 subtitles, 3-9 details, 12-13 the movie list, 19 the next
        // movie, and any other kind the episodes panel; so kind 10, 11, 15 or 16 closes episodes.
        View panel = kind < 2 ? b.genresLayout : kind == 2 ? b.subtitlesLayout : kind < 10 ? b.mediaDetailsLayout
                : kind == 12 || kind == 13 ? b.movieListLayout : kind == 19 ? b.nextMovieLayout : b.episodesLayout;
        panel.setVisibility(View.GONE);
        if (kind == 1 || kind == 8 || kind == 10 || kind == 12 || kind == 15) {
            b.settingsLayout.setVisibility(View.VISIBLE);
        } else if (kind != 19) {
            player.controller.setPlayWhenReady(true);
        }
    }
}
