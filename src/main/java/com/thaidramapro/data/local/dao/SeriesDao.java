/*
 * Room queries on the series table: existence by id, an upsert, a delete matched on the primary
 * key, and a one-off list of every row.
 */
package com.thaidramapro.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

import com.thaidramapro.data.local.entity.Series;

@Dao
public interface SeriesDao {

    @Query("SELECT EXISTS(SELECT 1 FROM series WHERE id = :id)")
    boolean exists(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Series series);

    @Delete
    void delete(Series series);

    @Query("SELECT * FROM series")
    List<Series> getList();
}
