/*
 * Reads a resume row by id as LiveData and upserts rows, so each id keeps at most one resume
 * point.
 */
package com.thaidramapro.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.thaidramapro.data.model.media.Resume;

@Dao
public interface ResumeDao {

    @Query("SELECT * FROM resume WHERE id = :id")
    LiveData<Resume> getResumeById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Resume resume);
}
