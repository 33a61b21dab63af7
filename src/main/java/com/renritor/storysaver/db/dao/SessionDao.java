/*
 * Declares reads and updates for the session counter row: one full insert, followed by targeted
 * increments and date stamps.
 */
package com.renritor.storysaver.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renritor.storysaver.db.entity.SessionEntity;

/**
 * The app-session counters (`AppSession`, one row) behind the rating and trial prompts.
 */
@Dao
public interface SessionDao {
    @Query("Select * from AppSession limit 1")
    SessionEntity getSession();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSession(SessionEntity session);

    /**
     * None of these updates has a WHERE clause, so each one changes every row. With the expected
     * single row that is the one row, and with no row nothing changes. Increments run in SQL, so
     * no prior read is needed.
     */
    @Query("UPDATE AppSession SET appSessionCount = appSessionCount + 1")
    void incrementRefreshCount();

    @Query("UPDATE AppSession SET ratingDialogShowDate = ?")
    void updateRetryTime(long time);

    @Query("UPDATE AppSession SET ratingDialogShowCount = ratingDialogShowCount + 1")
    void incrementRetryCount();

    @Query("UPDATE AppSession SET trialDialogShowDate = ?")
    void updateSyncTime(long time);

    @Query("UPDATE AppSession SET trialDialogShowCount = trialDialogShowCount + 1")
    void incrementSyncCount();

    @Query("DELETE FROM AppSession")
    void deleteAll();
}
