/*
 * Tests the Retrofit-style ApiService against the test backend that CoreTestRule provides.
 * MovieDetailSubscriber.subscribeMovieDetail takes a view model, an integer tag, the request and a
 * ValueSetter that writes the result into LiveData, and it adds the subscription to the given
 * CompositeDisposable. The last test loads settings, checks the values set from them, then stops
 * the backend and refreshes again.
 */
package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
import backend.BackendServer;
import backend.CoreTestRule;
import common.PlaybackSettings;
import consumers.ValueSetter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final ApiService api = AppComponent.get().api();

    @Test
    public void detailsRequestReachesTheFirstCommitSubscriberOnTheMainThread() {
        MutableLiveData<Media> liveData = new MutableLiveData<>();
        CompositeDisposable bag = new CompositeDisposable();
        // The request runs on the io scheduler and delivers on the main thread, so the test polls
        // with await instead of reading the value at once.
        MovieDetailSubscriber.subscribeMovieDetail(new MovieDetailViewModel(), 1,
                api.getMediaDetails("1", "t").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new ValueSetter(liveData, 1), bag);
        CoreTestRule.await(() -> liveData.getValue() != null);
        assertEquals("First Movie", liveData.getValue().getTitle());
        // One subscription was added to the bag, which the caller owns and can dispose.
        assertEquals(1, bag.size());
    }

    @Test
    public void aFailedRequestLeavesTheLiveDataEmpty() {
        MutableLiveData<Resume> liveData = new MutableLiveData<>();
        // Id 999 makes the request fail, and the failure leaves the LiveData unset.
        MovieDetailSubscriber.subscribeMovieDetail(new MovieDetailViewModel(), 2,
                api.getResume("999", "test"), new ValueSetter(liveData, 2), new CompositeDisposable());
        assertNull(liveData.getValue());
    }

    @Test
    public void settingsLoadFromTheBackendAndStayAvailableWhenItIsDown() {
        // A blocking refresh from the backend. Besides the settings, it also sets
        // PlaybackSettings.current and the user agent string.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        assertEquals("test", AppComponent.get().settingsManager().getSettings().apiKey);
        assertNotNull(PlaybackSettings.current);
        assertEquals("StreamAppServer/2.0", UserAgentProvider.userAgent());

        BackendServer.stop();
        // With the backend stopped, refresh still produces a non-null result and the earlier
        // settings stay readable.
        assertNotNull(AppComponent.get().settingsManager().refresh().blockingGet());
        assertNotNull(AppComponent.get().settingsManager().getSettings());
    }
}
