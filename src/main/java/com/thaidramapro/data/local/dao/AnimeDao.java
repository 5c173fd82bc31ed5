/*
 * Room queries for the animes table: an existence check, an upsert, a delete matched on the
 * primary key, and every row either as LiveData that emits again on each change or as a one-off
 * List.
 */
package com.thaidramapro.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.thaidramapro.data.local.entity.Animes;

import java.util.List;

@Dao
public interface AnimeDao {

    @Query("SELECT EXISTS(SELECT 1 FROM animes WHERE id = :id)")
    boolean exists(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Animes animes);

    @Delete
    void delete(Animes animes);

    @Query("SELECT * FROM animes")
    LiveData<List<Animes>> getAll();

    @Query("SELECT * FROM animes")
    List<Animes> getList();
}
