/*
 * Room queries on the favorites table, which holds Media. Only stored columns are read back, so
 * the fields marked @Ignore in Media come back null from getAll, and delete matches on id alone.
 */
package com.thaidramapro.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

import com.thaidramapro.data.local.entity.Media;

/** The local favourites, which are also the local movie watchlist. */
@Dao
public interface FavoriteDao {

    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE id = :id)")
    boolean exists(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Media media);

    @Delete
    void delete(Media media);

    @Query("SELECT * FROM favorites")
    List<Media> getAll();
}
