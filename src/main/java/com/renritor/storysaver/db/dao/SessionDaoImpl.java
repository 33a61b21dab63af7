/*
 * Implements SessionDao on Room's primitives. Inserts go through an insertion adapter, and the
 * read maps the first AppSession row into a SessionEntity column by column. Every counter, date
 * and delete call goes through execute, which compiles the SQL and runs it in its own transaction.
 * A row has to be inserted with insertSession before the update methods have anything to change,
 * and deleteAll returns the table to that empty state.
 */
package com.renritor.storysaver.db.dao;

import static com.renritor.storysaver.db.dao.UserDaoImpl.getLong;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renritor.storysaver.db.entity.SessionEntity;

/**
 * Maps SessionEntity to the single-row `AppSession` table.
 */
public final class SessionDaoImpl implements SessionDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SessionEntity> sessionInsertionAdapter;

    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        sessionInsertionAdapter = new EntityInsertionAdapter<SessionEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppSession` (`id`,`appSessionCount`,`ratingDialogShowCount`,`ratingDialogShowDate`,`ratingDialogStatus`,`trialDialogShowCount`,`trialDialogShowDate`,`trialDialogStatus`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionEntity value) {
                // Bind positions follow the createQuery column list, so the refresh, retry and
                // sync getters land in the appSession, ratingDialog and trialDialog columns.
                // Reordering either side alone shifts values into the wrong columns.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getRefreshCount());
                statement.bindLong(3, value.getRetryCount());
                statement.bindLong(4, value.getRetryTime());
                statement.bindLong(5, value.getRetryLock());
                statement.bindLong(6, value.getSyncCount());
                statement.bindLong(7, value.getSyncTime());
                statement.bindLong(8, value.getSyncLock());
            }
        };
    }

    @Override
    public SessionEntity getSession() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from AppSession limit 1", 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // An empty table returns null.
            if (!cursor.moveToFirst()) return null;
            // Arguments follow the SessionEntity constructor order. Counts and statuses are
            // narrowed to int with intValue, while the two dates stay long.
            return new SessionEntity(
                    getLong(cursor, "id").intValue(),
                    getLong(cursor, "appSessionCount").intValue(),
                    getLong(cursor, "ratingDialogShowCount").intValue(),
                    getLong(cursor, "ratingDialogShowDate"),
                    getLong(cursor, "ratingDialogStatus").intValue(),
                    getLong(cursor, "trialDialogShowCount").intValue(),
                    getLong(cursor, "trialDialogShowDate"),
                    getLong(cursor, "trialDialogStatus").intValue());
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertSession(SessionEntity session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            sessionInsertionAdapter.insert(session);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Runs one UPDATE or DELETE; a non-null time is bound to its single placeholder. */
    private void execute(final String sql, final Long time) {
        // A null time means the SQL has no placeholder, and each public method passes null exactly
        // when its statement has none. For example, updateRetryTime(1000) binds 1000 to the single
        // placeholder and sets ratingDialogShowDate to 1000 on every row.
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        if (time != null) statement.bindLong(1, time);
        database.beginTransaction();
        try {
            // The returned count of changed rows is not used. A throw skips
            // setTransactionSuccessful, so endTransaction rolls the change back.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void incrementRefreshCount() {
        execute("UPDATE AppSession SET appSessionCount = appSessionCount + 1", null);
    }

    @Override
    public void updateRetryTime(long time) {
        execute("UPDATE AppSession SET ratingDialogShowDate = ?", time);
    }

    @Override
    public void incrementRetryCount() {
        execute("UPDATE AppSession SET ratingDialogShowCount = ratingDialogShowCount + 1", null);
    }

    @Override
    public void updateSyncTime(long time) {
        execute("UPDATE AppSession SET trialDialogShowDate = ?", time);
    }

    @Override
    public void incrementSyncCount() {
        execute("UPDATE AppSession SET trialDialogShowCount = trialDialogShowCount + 1", null);
    }

    @Override
    public void deleteAll() {
        // Leaves the table empty, so getSession returns null until the next insertSession.
        execute("DELETE FROM AppSession", null);
    }
}
