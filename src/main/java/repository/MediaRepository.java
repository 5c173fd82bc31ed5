/*
 * Gives screens one place for media data. Remote calls go through a single ApiService and return
 * Observables or, for seasons, a LiveData filled in the background. Favourite, watchlist and
 * resume data come from DAOs taken once from AppDatabase. Local checks and writes run as plain
 * calls on the caller's thread, and several methods only forward to another method under a second
 * name.
 */
package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.thaidramapro.data.local.AppDatabase;
import com.thaidramapro.data.local.dao.AnimeDao;
import com.thaidramapro.data.local.dao.DownloadDao;
import com.thaidramapro.data.local.dao.FavoriteDao;
import com.thaidramapro.data.local.dao.HistoryDao;
import com.thaidramapro.data.local.dao.ResumeDao;
import com.thaidramapro.data.local.dao.SeriesDao;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.data.local.entity.Stream;
import com.thaidramapro.data.model.media.Resume;

import java.util.ArrayList;
import java.util.List;

import ads.AdsPreloader;
import app.http.auth.ApiService;
import favorites.FavoriteResponse;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import seasons.SeasonGroup;
import timber.log.Timber;

/**
 * Media from the backend and the local store. The ApiService fields all hold the one instance;
 * callers reach it under each of these names.
 */
public class MediaRepository {
    public final ApiService apiService;
    public final ApiService api;
    public final ApiService service;
    public final ApiService requestInterface;
    public final ApiService subtitlesInterface;
    public final ApiService tmdbApi;
    public final ApiService imdbApi;
    /**
     * Typed AdsPreloader; getSeasonById reads the API key from its settings on every call.
     */
    public final AdsPreloader settingsManager;
    public final HistoryDao historyDao;
    public final DownloadDao downloadDao;
    public final AnimeDao animeDao;
    public final FavoriteDao favoriteDao;
    public final SeriesDao seriesDao;
    /**
     * Private, unlike the other DAOs, so resume data is reached only through getResumeById.
     */
    private final ResumeDao resumeDao;
    /** The streams the player played in this run of the app, listed by the history screen. */
    public final List<Stream> streams = new ArrayList<>();

    /**
     * Each DAO is fetched once here, so every method shares the same DAO instances for the
     * repository's lifetime.
     */
    public MediaRepository(AppDatabase database, ApiService api, AdsPreloader settingsManager) {
        this.apiService = api;
        this.api = api;
        this.service = api;
        this.requestInterface = api;
        this.subtitlesInterface = api;
        this.tmdbApi = api;
        this.imdbApi = api;
        this.settingsManager = settingsManager;
        this.historyDao = database.historyDao();
        this.downloadDao = database.downloadDao();
        this.animeDao = database.animeDao();
        this.favoriteDao = database.favoriteDao();
        this.seriesDao = database.seriesDao();
        this.resumeDao = database.resumeDao();
    }

    public LiveData<Resume> getResumeById(int id) {
        return resumeDao.getResumeById(id);
    }

    public LiveData<Resume> getResumeLiveData(int id) {
        return getResumeById(id);
    }

    /**
     * The season from the backend; the LiveData stays empty when the request fails.
     */
    public LiveData<SeasonGroup> getSeasonById(int id) {
        MutableLiveData<SeasonGroup> season = new MutableLiveData<>();
        // The request runs on the io scheduler with no observeOn, so the value arrives off the
        // main thread; postValue is needed because setValue would throw there. Each call makes a
        // new request and a new LiveData. getSettings() must not return null, since its apiKey is
        // read at call time.
        api.getSeason(String.valueOf(id), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
                .subscribe(season::postValue, Timber::e);
        return season;
    }

    public boolean isFavorite(int id) {
        // A plain call on the caller's thread; there is no scheduler, so the caller decides where
        // the query runs.
        return favoriteDao.exists(id);
    }

    public boolean isMediaFavorite(int id) {
        return isFavorite(id);
    }

    /**
     * The local movie watchlist is the favourites table.
     */
    public boolean isInWatchlist(int id) {
        return isFavorite(id);
    }

    public void addFavorite(Media media) {
        // Writes straight through; what a duplicate insert or the delete of an absent row does is
        // left to FavoriteDao.
        favoriteDao.insert(media);
    }

    public void removeFavorite(Media media) {
        favoriteDao.delete(media);
    }

    /**
     * Its only caller is the featured series card, whose add and remove actions edit the series
     * table, so it reads that table.
     */
    public boolean isMovieInWatchlist(int id) {
        return seriesDao.exists(id);
    }

    /**
     * Anime and series watchlists each use their own table, separate from the favourites table.
     */
    public boolean isAnimeInWatchlist(int id) {
        return animeDao.exists(id);
    }

    public void addAnime(Animes animes) {
        animeDao.insert(animes);
    }

    public void removeAnime(Animes animes) {
        animeDao.delete(animes);
    }

    public void addSeries(Series series) {
        seriesDao.insert(series);
    }

    public void removeSeries(Series series) {
        seriesDao.delete(series);
    }

    public Observable<Media> findMediaById(String id) {
        // These remote methods return the ApiService Observable as it is, with no scheduler, so
        // each caller subscribes and chooses its threads.
        return api.findMediaById(id);
    }

    public Observable<Media> getSerieMedia(String id) {
        return api.getSerieMedia(id);
    }

    public Observable<Media> getMovieMedia(String id) {
        return api.getMovieMedia(id);
    }

    public Observable<Media> fetchSeries(String id) {
        return api.fetchSeries(id);
    }

    public Observable<Media> fetchAnimes(String id) {
        return api.fetchAnimes(id);
    }

    public Observable<Media> fetchEpisode(String id) {
        return api.fetchEpisode(id);
    }

    public Observable<FavoriteResponse> setFavorite(String mediaId, String token) {
        // The FavoriteResponse here is the type imported from the favorites package.
        return api.setFavorite(mediaId, token);
    }
}
