package ye;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.MutableLiveData;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.Genre;
import com.thaidramapro.data.model.genres.GenresByID;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import tc.MoviesResponse;

/** Shows what the player's requests deliver: genres (0), details (4, 8) and the next movie (18). */
public class LiveDataObservers {

    public static void observe(EasyPlexMainPlayer owner, int kind, MutableLiveData liveData, EasyPlexMainPlayer player) {
        liveData.removeObservers(player);
        liveData.observe(player, value -> {
            EasyPlexMainPlayer.Binding b = owner.binding;
            switch (kind) {
                case 0: {
                    List<String> names = new ArrayList<>();
                    for (Genre genre : ((GenresByID) value).getGenres()) {
                        names.add(genre.getName());
                    }
                    b.genresList.setAdapter(new ArrayAdapter<>(owner, android.R.layout.simple_list_item_1, names));
                    break;
                }
                case 4:
                case 8: {
                    Media media = (Media) value;
                    b.mediaDetailsTitle.setText(media.getTitle() != null ? media.getTitle() : media.getName());
                    b.mediaDetailsOverview.setText(media.getOverview());
                    break;
                }
                case 18: {
                    Media next = ((MoviesResponse) value).getMovies().get(0);
                    b.nextMovieProgress.setVisibility(View.GONE);
                    b.nextMovieInfo.setVisibility(View.VISIBLE);
                    b.nextMovieButtons.setVisibility(View.VISIBLE);
                    b.nextMovieTitle.setText(next.getTitle());
                    b.nextMoviePlayButton.setOnClickListener(v -> owner.playNextMovie(next));
                    break;
                }
            }
        });
    }
}
