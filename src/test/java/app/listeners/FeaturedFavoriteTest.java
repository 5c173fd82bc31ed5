/*
 * Seeds the backend with an extra favourite and turns on online favourites, writes a session
 * straight into the token store's preferences, and refreshes settings. It then opens the main
 * activity. The featured row and its icons load asynchronously, so each check polls with await
 * until the adapter holds six items and the first two cards show the in-favourite drawable.
 */
package app.listeners;

import static backend.CoreTestRule.await;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.ui.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;

/**
 * With online favourites and a session, the main screen's featured movie and serie cards show
 * the server's favourite status (seed: movie 1 is a favourite; serie 20 is made one here).
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedFavoriteTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    @Test
    public void onlineFavoritesMarkTheFeaturedCards() {
        // Adds serie 20 to the favourites that the backend serves.
        BackendServer.store().getAsJsonArray("favorites").add("20");
        // Writes the session JSON under the raw "session" key; commit() makes it visible before
        // the activity starts.
        AppComponent.get().tokenStore().preferences.edit()
                .putString("session", "{\"id\":7,\"accessToken\":\"token-viewer\"}").commit();
        BackendServer.store().getAsJsonObject("settings").addProperty("favoriteOnline", 1);
        AppComponent.get().settingsManager().refresh().blockingAwait();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView row = activity.findViewById(R.id.rv_featured);
        // The adapter is set asynchronously, so both null and a partial item count are waited out.
        await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 6);
        await(() -> icon(row, 0) == R.drawable.ic_in_favorite);
        await(() -> icon(row, 1) == R.drawable.ic_in_favorite);
    }

    private static int icon(RecyclerView row, int position) {
        ImageView icon = row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.watchlist_button);
        // Robolectric records which resource a drawable was loaded from, so the icon can be
        // compared with an R.drawable id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
