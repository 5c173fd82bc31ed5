/*
 * Attaches one observer to a player LiveData, with kind deciding how each value is cast and which
 * panel it fills; kinds the switch does not handle are observed but ignored. Values are cast
 * unchecked, so the LiveData must carry the type its kind expects.
 */
package ye;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.thaidramapro.R;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;
import com.thaidramapro.data.model.genres.GenresByID;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MediaClickListener3;
import subtitles.Subtitle;
import subtitles.SubtitleLoader;
import tc.MoviesResponse;

/** Shows what the player's requests deliver: genres (0), subtitle rows (1-3), details (4, 8), subtitle chooser (9, 10) and the next movie (18). */
public class LiveDataObservers {

    public static void observe(EasyPlexMainPlayer owner, int kind, MutableLiveData liveData, EasyPlexMainPlayer player) {
        // Drops observers that earlier calls registered for this player, so calling again for the
        // same LiveData leaves only one.
        liveData.removeObservers(player);
        liveData.observe(player, value -> {
            // The binding is read at each delivery, not at registration.
            EasyPlexMainPlayer.Binding b = owner.binding;
            switch (kind) {
                case 0: {
                    List<String> names = new ArrayList<>();
                    for (Genre genre : ((GenresByID) value).getGenres()) {
                        names.add(genre.getName());
                    }
                    // A fresh adapter per value replaces the list rather than appending to it.
                    b.genresList.setAdapter(new ArrayAdapter<>(owner, android.R.layout.simple_list_item_1, names));
                    break;
                }
                case 1:
                case 2:
                case 3: {
                    List<Subtitle> subtitles = ((Media) value).getSubtitles();
                    b.subtitlesList.setLayoutManager(new LinearLayoutManager(owner));
                    // A null subtitle list becomes empty, so SubtitleLoader always gets a list.
                    b.subtitlesList.setAdapter(new SubtitleLoader(subtitles != null ? subtitles : new ArrayList<>(), owner));
                    break;
                }
                case 9:
                case 10: {
                    List<Subtitle> list = (List<Subtitle>) value;
                    // An empty list shows no dialog and no message.
                    if (list.isEmpty()) {
                        break;
                    }
                    // Row i shows the language of list.get(i), so with three subtitles the second
                    // row stands for list.get(1).
                    String[] languages = new String[list.size()];
                    for (int i = 0; i < languages.length; i++) {
                        languages[i] = list.get(i).getLanguage();
                    }
                    new AlertDialog.Builder(owner).setTitle(R.string.select_subs_player)
                            .setItems(languages, new MediaClickListener3(owner, list)).show();
                    break;
                }
                case 4:
                case 8: {
                    Media media = (Media) value;
                    // Title first with name as fallback, the reverse of WatchlistAdapter's order.
                    b.mediaDetailsTitle.setText(media.getTitle() != null ? media.getTitle() : media.getName());
                    b.mediaDetailsOverview.setText(media.getOverview());
                    break;
                }
                case 18: {
                    // Expects at least one movie; only the first is offered.
                    Media next = ((MoviesResponse) value).getMovies().get(0);
                    b.nextMovieProgress.setVisibility(View.GONE);
                    b.nextMovieInfo.setVisibility(View.VISIBLE);
                    b.nextMovieButtons.setVisibility(View.VISIBLE);
                    b.nextMovieTitle.setText(next.getTitle());
                    // next is captured per delivery, so the button plays the movie from the latest
                    // value that reached it.
                    b.nextMoviePlayButton.setOnClickListener(v -> owner.playNextMovie(next));
                    break;
                }
            }
        });
    }
}
