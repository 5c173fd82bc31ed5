/*
 * Room queries on the history table, whose key is id plus type.
 */
package com.thaidramapro.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

import com.thaidramapro.data.local.entity.History;

@Dao
public interface HistoryDao {

    /**
     * The entry of that media and type, emitted again on every change; null when there is none.
     */
    @Query("SELECT * FROM history WHERE id = :id AND type = :type")
    LiveData<History> getHistoryItem(int id, String type);

    /**
     * REPLACE overwrites the row with the same id and type, so each pair keeps one entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(History history);

    @Query("SELECT * FROM history")
    List<History> getAll();

    /**
     * Can remove several rows, because mediaId is not part of the key.
     */
    @Query("DELETE FROM history WHERE mediaId = :mediaId")
    void deleteByMediaId(String mediaId);
}
