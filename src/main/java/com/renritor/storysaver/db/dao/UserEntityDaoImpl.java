/*
 * Carries out UserEntityDao on the `User` table with the helpers of UserDaoImpl. bindUser fills
 * the nine column placeholders for both insert and update, and readUser and readUsers turn cursor
 * rows back into entities. observe wraps a query in LiveData, and write runs an adapter call
 * inside a transaction, so each write commits or rolls back as a whole. Each blocking read
 * acquires its query, runs it through readUsers and releases it in a finally block.
 */
package com.renritor.storysaver.db.dao;

import static com.renritor.storysaver.db.dao.UserDaoImpl.bindLong;
import static com.renritor.storysaver.db.dao.UserDaoImpl.bindString;
import static com.renritor.storysaver.db.dao.UserDaoImpl.getLong;
import static com.renritor.storysaver.db.dao.UserDaoImpl.getString;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renritor.storysaver.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps UserEntity to the `User` table.
 */
public final class UserEntityDaoImpl implements UserEntityDao {
    /**
     * This order fixes the placeholder positions: bindUser fills index 1 with userId through index
     * 9 with isVerified in the same order.
     */
    private static final String COLUMNS = "`userId`,`userName`,`fullName`,`profilePic`,`latestStoryTime`,`isFavorite`,`isLatestSearch`,`lastClickTime`,`isVerified`";

    private final RoomDatabase database;

    private final EntityInsertionAdapter<UserEntity> userInsertionAdapter;

    /**
     * UPDATE OR ABORT, matched on userId: an entity with no stored row updates nothing and is not
     * inserted, and a constraint clash aborts the statement.
     */
    private final EntityDeletionOrUpdateAdapter<UserEntity> userUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<UserEntity> userDeletionAdapter;

    public UserEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        userInsertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                bindUser(statement, value);
            }
        };
        userUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `User` SET `userId` = ?,`userName` = ?,`fullName` = ?,`profilePic` = ?,`latestStoryTime` = ?,`isFavorite` = ?,`isLatestSearch` = ?,`lastClickTime` = ?,`isVerified` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                bindUser(statement, value);
                // Index 10 is the WHERE placeholder; it gets the same userId as index 1, so the
                // key is written back unchanged.
                bindString(statement, 10, value.getUserId());
            }
        };
        userDeletionAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `User` WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                bindString(statement, 1, value.getUserId());
            }
        };
    }

    /**
     * Shared by insert and update. latestStoryTime may be null and then becomes SQL NULL, while
     * lastClickTime is bound as a plain long.
     */
    private static void bindUser(SupportSQLiteStatement statement, UserEntity value) {
        bindString(statement, 1, value.getUserId());
        bindString(statement, 2, value.getUserName());
        bindString(statement, 3, value.getFullName());
        bindString(statement, 4, value.getProfilePic());
        bindLong(statement, 5, value.getLatestStoryTime());
        // Flags are stored as 1 or 0 and read back with != 0 in readUser.
        statement.bindLong(6, value.isFavorite() ? 1 : 0);
        statement.bindLong(7, value.isLatestSearch() ? 1 : 0);
        statement.bindLong(8, value.getLastClickTime());
        statement.bindLong(9, value.isVerified() ? 1 : 0);
    }

    private static UserEntity readUser(Cursor cursor) {
        final UserEntity user = new UserEntity();
        user.setUserId(getString(cursor, "userId"));
        user.setUserName(getString(cursor, "userName"));
        user.setFullName(getString(cursor, "fullName"));
        user.setProfilePic(getString(cursor, "profilePic"));
        user.setLatestStoryTime(getLong(cursor, "latestStoryTime"));
        user.setFavorite(getLong(cursor, "isFavorite") != 0);
        user.setLatestSearch(getLong(cursor, "isLatestSearch") != 0);
        user.setLastClickTime(getLong(cursor, "lastClickTime"));
        user.setVerified(getLong(cursor, "isVerified") != 0);
        return user;
    }

    /**
     * Closes the cursor but not the query, which its caller releases, since observe runs one query
     * many times.
     */
    private List<UserEntity> readUsers(RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final List<UserEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readUser(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * A null userId binds NULL, and userId = NULL matches no row, so the lookup then yields
     * nothing.
     */
    private RoomSQLiteQuery byId(String userId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from User where userId = ?", 1);
        bindString(statement, 1, userId);
        return statement;
    }

    /**
     * single sets the shape of each result: true gives the first row or null, false the whole
     * list. The cast is unchecked, so T must agree with single: getUserById pairs true with
     * UserEntity, and the list queries pair false with List<UserEntity>. The query runs again
     * after each write to `User` while the LiveData is observed.
     */
    private <T> LiveData<T> observe(final RoomSQLiteQuery statement, final boolean single) {
        return database.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T call() {
                final List<UserEntity> users = readUsers(statement);
                return (T) (single ? (users.isEmpty() ? null : users.get(0)) : users);
            }

            @Override
            protected void finalize() {
                // Released only once the callable is collected, because every run of the LiveData
                // reuses this query.
                statement.release();
            }
        });
    }

    /**
     * If the runnable throws, setTransactionSuccessful is skipped and endTransaction rolls back
     * everything the runnable wrote.
     */
    private void write(Runnable write) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            write.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserEntity>> getAllUsers() {
        // Only rows flagged as recent searches, newest click first: click times 300, 100 and 200
        // come out as 300, 200, 100.
        return observe(RoomSQLiteQuery.acquire("Select * from User where isLatestSearch = 1 order by lastClickTime desc", 0), false);
    }

    @Override
    public LiveData<List<UserEntity>> getFollowedUsers() {
        return observe(RoomSQLiteQuery.acquire("Select * from User where isFavorite = 1", 0), false);
    }

    @Override
    public LiveData<UserEntity> getUserById(String userId) {
        return observe(byId(userId), true);
    }

    @Override
    public void insertUser(UserEntity user) {
        // A userId that is already stored has all nine of its columns overwritten, flags included.
        write(() -> userInsertionAdapter.insert(user));
    }

    @Override
    public void updateUser(UserEntity user) {
        write(() -> userUpdateAdapter.handle(user));
    }

    @Override
    public void updateUsers(List<UserEntity> users) {
        // handleMultiple runs the update once per entity inside the one transaction, so a failure
        // on any entity rolls back the others too; an empty list writes nothing.
        write(() -> userUpdateAdapter.handleMultiple(users));
    }

    @Override
    public void deleteUsers(List<UserEntity> users) {
        // Rows are matched on userId only; entities with no stored row are skipped without error.
        write(() -> userDeletionAdapter.handleMultiple(users));
    }

    @Override
    public List<UserEntity> loadAllUsers() {
        // There is no ORDER BY, so the order of rows is up to SQLite.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from User", 0);
        database.assertNotSuspendingTransaction();
        try {
            return readUsers(statement);
        } finally {
            statement.release();
        }
    }

    @Override
    public UserEntity loadUserById(String userId) {
        final RoomSQLiteQuery statement = byId(userId);
        database.assertNotSuspendingTransaction();
        try {
            final List<UserEntity> users = readUsers(statement);
            // Null when no row has this userId, or when userId is null.
            return users.isEmpty() ? null : users.get(0);
        } finally {
            statement.release();
        }
    }
}
