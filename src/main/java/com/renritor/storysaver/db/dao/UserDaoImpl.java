/*
 * Keeps account rows, with their session cookie, csrf value, counts and login time, in `AppUser`
 * and tracks which one is selected. Each write runs inside its own transaction, through a Room
 * adapter or the shared update statement. Each read acquires a RoomSQLiteQuery, turns the cursor
 * rows into AppUserEntity objects through readUsers and readUser, then releases the query.
 * observeUsers instead releases it only when its callable is finalized. The null-aware bind and
 * read helpers are package-level so UserEntityDaoImpl reuses them.
 */
package com.renritor.storysaver.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renritor.storysaver.db.entity.AppUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps AppUserEntity to the `AppUser` table.
 */
public final class UserDaoImpl implements UserDao {
    private final RoomDatabase database;

    /**
     * Writes all eleven columns with INSERT OR REPLACE, so a row that clashes with a stored one on
     * a unique key replaces it instead of failing.
     */
    private final EntityInsertionAdapter<AppUserEntity> userInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<AppUserEntity> userDeletionAdapter;

    /**
     * Sets every row's isSelectedUser to the result of (id = ?), which SQLite evaluates to 1 or 0,
     * so one statement marks the chosen row and clears all others.
     */
    private final SharedSQLiteStatement selectUserStatement;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        userInsertionAdapter = new EntityInsertionAdapter<AppUserEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppUser` (`id`,`userName`,`fullName`,`profilePic`,`sessionId`,`cookie`,`csrf`,`isSelectedUser`,`followingCount`,`followerCount`,`loginTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppUserEntity value) {
                // Placeholders are positional: index n fills the n-th column named in createQuery,
                // so a new column must be added to both in the same place.
                bindString(statement, 1, value.getId());
                bindString(statement, 2, value.getUserName());
                bindString(statement, 3, value.getFullName());
                bindString(statement, 4, value.getProfilePic());
                bindString(statement, 5, value.getSessionId());
                bindString(statement, 6, value.getCookie());
                bindString(statement, 7, value.getCsrf());
                // The boolean is stored as 1 or 0; readUser turns it back with != 0.
                statement.bindLong(8, value.isSelectedUser() ? 1 : 0);
                bindLong(statement, 9, value.getFollowingCount());
                bindLong(statement, 10, value.getFollowerCount());
                bindLong(statement, 11, value.getLoginTime());
            }
        };
        userDeletionAdapter = new EntityDeletionOrUpdateAdapter<AppUserEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `AppUser` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppUserEntity value) {
                bindString(statement, 1, value.getId());
            }
        };
        selectUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE AppUser SET isSelectedUser = (id = ?)";
            }
        };
    }

    /**
     * A null value becomes SQL NULL instead of being handed to bindString.
     */
    static void bindString(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The null check also keeps the Long from being unboxed for bindLong, which would throw on
     * null.
     */
    static void bindLong(SupportSQLiteProgram statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Looks the column up by name on every call and throws if the query did not return it; a NULL
     * cell comes back as null rather than 0.
     */
    static Long getLong(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    static String getString(Cursor cursor, String column) {
        return cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static AppUserEntity readUser(Cursor cursor) {
        final AppUserEntity user = new AppUserEntity();
        user.setId(getString(cursor, "id"));
        user.setUserName(getString(cursor, "userName"));
        user.setFullName(getString(cursor, "fullName"));
        user.setProfilePic(getString(cursor, "profilePic"));
        user.setSessionId(getString(cursor, "sessionId"));
        user.setCookie(getString(cursor, "cookie"));
        user.setCsrf(getString(cursor, "csrf"));
        user.setSelectedUser(getLong(cursor, "isSelectedUser") != 0);
        user.setFollowingCount(getLong(cursor, "followingCount"));
        user.setFollowerCount(getLong(cursor, "followerCount"));
        user.setLoginTime(getLong(cursor, "loginTime"));
        return user;
    }

    /**
     * Closes the cursor but leaves releasing the query to the caller, because observeUsers runs
     * the same query again on every change.
     */
    private List<AppUserEntity> readUsers(RoomSQLiteQuery statement) {
        // false asks DBUtil not to copy the cursor into memory, and null means the query has no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // getCount sizes the list up front; an empty table gives an empty list, never null.
            final List<AppUserEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readUser(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public LiveData<List<AppUserEntity>> observeUsers() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from AppUser", 0);
        // While the LiveData has active observers, Room runs the callable again whenever `AppUser`
        // is written; false means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"AppUser"}, false, new Callable<List<AppUserEntity>>() {
            @Override
            public List<AppUserEntity> call() {
                return readUsers(statement);
            }

            // Every run of the callable shares this one query, so it can only be released once the
            // callable itself is garbage-collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public AppUserEntity currentUser() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from AppUser where isSelectedUser = 1", 0);
        database.assertNotSuspendingTransaction();
        try {
            final List<AppUserEntity> users = readUsers(statement);
            // Null when no row is flagged, for example before setSelectedUser has ever been called
            // or after it was called with an unknown id.
            return users.isEmpty() ? null : users.get(0);
        } finally {
            statement.release();
        }
    }

    @Override
    public void insertUser(AppUserEntity user) {
        // Room's check that this blocking write is not made from within a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            userInsertionAdapter.insert(user);
            // If insert throws, this line is skipped and endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<AppUserEntity> allUsers() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from AppUser", 0);
        database.assertNotSuspendingTransaction();
        try {
            return readUsers(statement);
        } finally {
            statement.release();
        }
    }

    @Override
    public void deleteUser(AppUserEntity user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Matches on id alone, so the other fields of user are ignored, and an id with no row
            // changes nothing.
            userDeletionAdapter.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * With rows a, b and c, setSelectedUser("b") leaves b at 1 and a and c at 0; an id that
     * matches no row sets every row to 0, so currentUser then returns null.
     */
    @Override
    public void setSelectedUser(String id) {
        database.assertNotSuspendingTransaction();
        // The shared compiled statement is borrowed here and must be handed back with release,
        // which the finally block does even when the update fails.
        final SupportSQLiteStatement statement = selectUserStatement.acquire();
        bindString(statement, 1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            selectUserStatement.release(statement);
        }
    }
}
