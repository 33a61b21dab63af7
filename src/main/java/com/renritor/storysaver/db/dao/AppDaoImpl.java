/*
 * Implements AppDao directly on Room's primitives. An insertion adapter writes rows, and a pooled
 * query read through a cursor loads them. Both methods work on the database passed to the
 * constructor.
 */
package com.renritor.storysaver.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renritor.storysaver.db.entity.ActionItemModel;

/**
 * Maps ActionItemModel to the `AppFeature` table (id, isShow).
 */
public final class AppDaoImpl implements AppDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ActionItemModel> featureInsertionAdapter;

    public AppDaoImpl(RoomDatabase database) {
        this.database = database;
        featureInsertionAdapter = new EntityInsertionAdapter<ActionItemModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppFeature` (`id`,`isShow`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActionItemModel value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.isShow() ? 1 : 0);
            }
        };
    }

    @Override
    public ActionItemModel getFeature(int id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from AppFeature where id = ?", 1);
        statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        // The cursor and the pooled statement are released in finally even when mapping throws.
        // release returns the statement to Room's pool for reuse.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // When no row matches, the method returns null rather than a default model.
            if (!cursor.moveToFirst()) return null;
            // The id is taken from the argument, which equals the matched row's id. A stored
            // isShow of 0 reads back as false, and any other value as true.
            return new ActionItemModel(id, UserDaoImpl.getLong(cursor, "isShow") != 0, null, null, null, null);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertFeature(ActionItemModel feature) {
        database.assertNotSuspendingTransaction();
        // Wrapping the insert in a transaction means a failed insert leaves the table unchanged.
        database.beginTransaction();
        try {
            featureInsertionAdapter.insert(feature);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
