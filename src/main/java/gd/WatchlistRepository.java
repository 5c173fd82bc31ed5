/*
 * Groups a backend service with a local watchlist DAO taken from the database. remove defers the
 * DAO delete into an Observable that emits true once the delete returns. The subscriber's
 * scheduler decides the thread, and a DAO exception arrives as onError.
 */
package gd;

import com.thaidramapro.data.local.AppDatabase;
import com.thaidramapro.data.local.dao.WatchlistDao;

import app.http.auth.ApiService;
import io.reactivex.Observable;

/**
 * The watchlist: on the backend through api (apiService is the same instance) and as local
 * media ids through dao.
 */
public class WatchlistRepository {
    public final ApiService api;
    public final ApiService apiService;
    public final WatchlistDao dao;

    public WatchlistRepository(AppDatabase database, ApiService api) {
        this.api = api;
        this.apiService = api;
        this.dao = database.watchlistDao();
    }

    /**
     * Drops the local id when subscribed.
     */
    public Observable<Boolean> remove(String id) {
        return Observable.fromCallable(() -> {
            dao.delete(id);
            return true;
        });
    }
}
