/*
 * Gives Room access to the watchlist table; add wraps the blocking insert in an RxJava Observable.
 */
package com.thaidramapro.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.thaidramapro.data.local.entity.WatchlistEntry;

import io.reactivex.Observable;

/** The media ids of the local watchlist. */
@Dao
public abstract class WatchlistDao {

    @Query("SELECT EXISTS(SELECT 1 FROM watchlist WHERE id = :id)")
    public abstract boolean exists(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(WatchlistEntry entry);

    @Query("DELETE FROM watchlist WHERE id = :id")
    public abstract void delete(String id);

    /**
     * Stores the id when subscribed.
     */
    public Observable<Boolean> add(String id) {
        // fromCallable runs the insert only on subscription, on whatever scheduler the caller
        // subscribes on. Each subscription inserts again, which REPLACE makes harmless, and an
        // insert error arrives as onError.
        return Observable.fromCallable(() -> {
            insert(new WatchlistEntry(id));
            return true;
        });
    }
}
