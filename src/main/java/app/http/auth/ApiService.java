/*
 * Declares the backend calls for Retrofit to implement. Each annotation gives the HTTP verb and a
 * relative path; @Path values are filled into the path and @Query values are added as parameters.
 * With an RxJava call adapter, each Observable sends its request when subscribed and emits the
 * converted body once, or an error. Several methods map to the same endpoint under different
 * names.
 */
package app.http.auth;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.genres.GenresByID;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.data.model.report.Report;
import com.thaidramapro.data.model.settings.Settings;

import java.util.List;

import credits.CreditsResponse;
import favorites.FavoriteResponse;
import history.HistoryEntry;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import seasons.SeasonGroup;
import subtitles.Subtitle;
import tc.MoviesResponse;
import xc.MediaDetails;

/**
 * The backend's endpoints, relative to the base URL that ApiClient resolves.
 */
public interface ApiService {

    /**
     * getMediaDetails and fetchDetails send the same GET of media/{id} with a token; Retrofit
     * leaves a null query value out of the URL.
     */
    @GET("media/{id}")
    Observable<Media> getMediaDetails(@Path("id") String id, @Query("token") String token);

    @GET("media/{id}")
    Observable<Media> fetchDetails(@Path("id") String id, @Query("token") String token);

    /**
     * Same media/{id} path, with no token parameter.
     */
    @GET("media/{id}")
    Observable<Media> getMovieMedia(@Path("id") String id);

    /**
     * Only a GET of streaming/{id} with key and no rating value; addRating is the call that posts
     * stars.
     */
    @GET("streaming/{id}")
    Observable<Media> rateMedia(@Path("id") String id, @Query("key") String apiKey);

    /**
     * getSerieMedia and findMediaById are the same GET of series/{id}.
     */
    @GET("series/{id}")
    Observable<Media> getSerieMedia(@Path("id") String id);

    @GET("series/{id}")
    Observable<Media> findMediaById(@Path("id") String id);

    /**
     * fetchSeries and fetchAnimes both read animes/{id}, so any id passed to either is looked up
     * under animes.
     */
    @GET("animes/{id}")
    Observable<Media> fetchSeries(@Path("id") String id);

    @GET("animes/{id}")
    Observable<Media> fetchAnimes(@Path("id") String id);

    /**
     * The last path segment picks the kind: anime here, serie in getLatest below; both return a
     * Media.
     */
    @GET("episodes/{id}/anime")
    Observable<Media> fetchEpisode(@Path("id") String id);

    @GET("episodes/{id}/serie")
    Observable<Media> getLatest(@Path("id") String id);

    @GET("episodes/{id}/links")
    Observable<HistoryEntry> getEpisodeLinks(@Path("id") String id);

    @GET("home")
    Observable<com.thaidramapro.data.model.home.HomeContent> getHome();

    /**
     * id is an int here, in getRelatedSeries and in the credits calls, and a String elsewhere;
     * either way it is written into the path as text.
     */
    @GET("media/{id}/related")
    Observable<HistoryEntry> getRelated(@Path("id") int id, @Query("key") String apiKey);

    @GET("series/{id}/related")
    Observable<HistoryEntry> getRelatedSeries(@Path("id") int id, @Query("token") String token);

    @GET("resume/{id}")
    Observable<Resume> getResume(@Path("id") String id, @Query("key") String apiKey);

    /**
     * Movie and tv credits differ only in the path segment.
     */
    @GET("credits/movie/{id}")
    Observable<CreditsResponse> getCredits(@Path("id") int id, @Query("key") String apiKey);

    @GET("credits/tv/{id}")
    Observable<CreditsResponse> getSerieCredits(@Path("id") int id, @Query("key") String apiKey);

    /**
     * getFavoriteStatus and isSerieFavoriteOnline read the same path; setFavorite is the POST on
     * it, with a token.
     */
    @GET("favorites/{id}")
    Observable<FavoriteResponse> getFavoriteStatus(@Path("id") String id);

    @GET("favorites/{id}")
    Observable<FavoriteResponse> isSerieFavoriteOnline(@Path("id") String id);

    @POST("favorites/{id}")
    Observable<FavoriteResponse> setFavorite(@Path("id") String id, @Query("token") String token);

    /**
     * Adding is a POST and removing a DELETE on the same watchlist/{id} path; removeFromWatchlist
     * and removeFromQueue are identical. Anime items use watchlist/anime/{id}.
     */
    @POST("watchlist/{id}")
    Observable<FavoriteResponse> addToWatchlist(@Path("id") String id);

    @DELETE("watchlist/{id}")
    Observable<FavoriteResponse> removeFromWatchlist(@Path("id") String id);

    @DELETE("watchlist/{id}")
    Observable<FavoriteResponse> removeFromQueue(@Path("id") String id);

    @POST("watchlist/anime/{id}")
    Observable<FavoriteResponse> addAnimeToWatchlist(@Path("id") String id);

    @DELETE("watchlist/anime/{id}")
    Observable<FavoriteResponse> removeAnimeFromQueue(@Path("id") String id);

    @GET("seasons/{id}")
    Observable<SeasonGroup> getSeason(@Path("id") String id, @Query("key") String apiKey);

    /**
     * key is a path segment here, not a query parameter.
     */
    @GET("movies/next/{key}")
    Observable<MoviesResponse> getNextMovies(@Path("key") String key);

    @GET("series/{id}/details")
    Observable<MediaDetails> getValleVo(@Path("id") String id, @Query("key") String apiKey);

    @GET("animes/{id}/details")
    Observable<MediaDetails> getAnimeDetails(@Path("id") String id, @Query("key") String apiKey);

    @GET("genres")
    Observable<GenresByID> getGenres(@Query("key") String apiKey);

    /**
     * title goes into the path, so Retrofit percent-encodes characters such as spaces.
     */
    @GET("subtitles/movie/{title}")
    Observable<List<Subtitle>> getMovieSubtitles(@Path("title") String title);

    /**
     * All three values are query parameters, and any that is null is left out.
     */
    @GET("subtitles/episode")
    Observable<List<Subtitle>> getEpisodeSubtitles(@Query("ratio") String ratio, @Query("title") String title, @Query("stream") String stream);

    @GET("settings")
    Observable<Settings> fetchSettings();

    /**
     * The body is typed Object, so callers can rely only on whether the call succeeded.
     */
    @POST("license/check")
    Observable<Object> checkLicense(@Query("user") String user, @Query("key") String key);

    /**
     * Returns response.FavoriteResponse, a different class from the favorites.FavoriteResponse
     * used by the favourite and watchlist calls.
     */
    @GET("code/{code}")
    Observable<response.FavoriteResponse> checkAccessCode(@Path("code") String code);

    @POST("login")
    Observable<com.thaidramapro.data.model.auth.User> login(@Query("email") String email, @Query("password") String password);

    /**
     * The search text is a path segment and is percent-encoded by Retrofit.
     */
    @GET("search/{q}")
    Observable<HistoryEntry> search(@Path("q") String query);

    @GET("watchlist")
    Observable<HistoryEntry> getWatchlist();

    /**
     * The converter serializes the Report as the request body and parses the response back into a
     * Report.
     */
    @POST("report")
    Observable<Report> report(@Body Report report);

    /**
     * The raw ResponseBody is handed over unparsed and holds its connection until it is read or
     * closed.
     */
    @POST("media/{id}/rating")
    Observable<okhttp3.ResponseBody> addRating(@Path("id") String id, @Query("stars") int stars);

    @GET("subscription")
    Observable<billing.SubscriptionInfo> getSubscription();

    @POST("subscription/cancel")
    Observable<billing.SubscriptionInfo> cancelSubscription();
}
