package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.ui.viewmodels.MovieDetailViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.MovieDetailSubscriber;
import agent.UserAgentProvider;
import app.http.auth.ApiService;
import app.network.ApiClient;
import app.network.AuthorSaleApi;
import backend.BackendServer;
import backend.CoreTestRule;
import common.PlaybackSettings;
import consumers.ValueSetter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final ApiService api = AppComponent.get().api();

    @Test
    public void detailsRequestReachesTheFirstCommitSubscriberOnTheMainThread() {
        MutableLiveData<Media> liveData = new MutableLiveData<>();
        CompositeDisposable bag = new CompositeDisposable();
        MovieDetailSubscriber.subscribeMovieDetail(new MovieDetailViewModel(), 1,
                api.getMediaDetails("1", "t").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new ValueSetter(liveData, 1), bag);
        for (int i = 0; i < 500 && liveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep();
        }
        assertEquals("First Movie", liveData.getValue().getTitle());
        assertEquals(1, bag.size());
    }

    @Test
    public void aFailedRequestLeavesTheLiveDataEmpty() {
        MutableLiveData<Resume> liveData = new MutableLiveData<>();
        MovieDetailSubscriber.subscribeMovieDetail(new MovieDetailViewModel(), 2,
                api.getResume("999", "test"), new ValueSetter(liveData, 2), new CompositeDisposable());
        assertNull(liveData.getValue());
    }

    @Test
    public void unknownIdIsNotFound() {
        TestObserver<Media> observer = api.getMediaDetails("999", "t").test();
        observer.awaitTerminalEvent();
        assertEquals(404, ((HttpException) observer.errors().get(0)).code());
    }

    @Test
    public void licenceAndPurchaseChecksAreRefused() {
        TestObserver<Object> licence = AppComponent.get().settingsRepository().checkLicense("user", "key").test();
        licence.awaitTerminalEvent();
        assertEquals(403, ((HttpException) licence.errors().get(0)).code());

        assertEquals(PlaybackSettings.baseUrl, ApiClient.retrofit.baseUrl().toString());
        TestObserver<?> sale = ApiClient.retrofit.create(AuthorSaleApi.class).fetchAuthorSale("code").test();
        sale.awaitTerminalEvent();
        assertEquals(404, ((HttpException) sale.errors().get(0)).code());
    }

    @Test
    public void settingsLoadFromTheBackendAndStayAvailableWhenItIsDown() {
        AppComponent.get().settingsManager().refresh().blockingAwait();
        assertEquals("test", AppComponent.get().settingsManager().getSettings().apiKey);
        assertNotNull(PlaybackSettings.current);
        assertEquals("StreamAppServer/2.0", UserAgentProvider.userAgent());

        BackendServer.stop();
        assertNotNull(AppComponent.get().settingsManager().refresh().blockingGet());
        assertNotNull(AppComponent.get().settingsManager().getSettings());
    }

    @Test
    public void watchlistWritesChangeTheStore() {
        assertEquals(1, api.addToWatchlist("2").blockingFirst().getStatus());
        assertEquals(1, api.addToWatchlist("2").blockingFirst().getStatus());
        assertEquals(0, api.removeFromQueue("2").blockingFirst().getStatus());
        assertEquals(1, api.getFavoriteStatus("1").blockingFirst().getStatus());
        assertEquals(0, api.getFavoriteStatus("2").blockingFirst().getStatus());
    }

    @Test
    public void relatedTitlesShareAGenre() {
        java.util.List<Media> related = api.getRelated(1, "test").blockingFirst().getItems();
        assertEquals(1, related.size());
        assertEquals("2", related.get(0).getId());
        assertTrue(api.getRelatedSeries(21, "t").blockingFirst().getItems().get(0).getId().equals("20"));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
