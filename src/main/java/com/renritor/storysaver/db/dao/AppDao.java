/*
 * Reads one feature row by id and writes one back. A write with an existing id replaces that row,
 * so it also serves as an update.
 */
package com.renritor.storysaver.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renritor.storysaver.db.entity.ActionItemModel;

/**
 * Which feature-tour steps were shown (`AppFeature`).
 */
@Dao
public interface AppDao {
    @Query("Select * from AppFeature where id = ?")
    ActionItemModel getFeature(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeature(ActionItemModel feature);
}
