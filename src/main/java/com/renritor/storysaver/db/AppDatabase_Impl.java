/*
 * Implements the app's Room database: it declares the eight tables as SQL, builds the open helper
 * that creates, migrates and checks them at schema version 8, and hands out one lazily built DAO
 * per interface. Room calls createOpenHelper and createInvalidationTracker while setting the
 * database up. When the file opens, the delegate stores the connection and starts change tracking
 * before any registered callback runs. Each table name appears in createAllTables, dropAllTables,
 * onValidateSchema and the tracker list, so adding, renaming or removing a table means editing all
 * four together. Any column change has to be mirrored in both its CREATE statement and its
 * validation block.
 */
package com.renritor.storysaver.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renritor.storysaver.db.dao.AppDao;
import com.renritor.storysaver.db.dao.AppDaoImpl;
import com.renritor.storysaver.db.dao.InstaDao;
import com.renritor.storysaver.db.dao.InstaPostDaoImpl;
import com.renritor.storysaver.db.dao.SessionDao;
import com.renritor.storysaver.db.dao.SessionDaoImpl;
import com.renritor.storysaver.db.dao.TagDao;
import com.renritor.storysaver.db.dao.TagDaoImpl;
import com.renritor.storysaver.db.dao.UserDao;
import com.renritor.storysaver.db.dao.UserEntityDao;
import com.renritor.storysaver.db.dao.UserDaoImpl;
import com.renritor.storysaver.db.dao.UserEntityDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Overrides AppDatabase's framework hooks and DAO accessors; the only per-instance state is the
 * six cached DAO fields below.
 */
public final  class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is assigned at most once, by its accessor while holding the
     * lock on this database. Being volatile, a DAO published by one thread is seen fully
     * constructed by threads that take the unlocked fast path.
     */
    private volatile AppDao _appDao;

    private volatile UserDao _userDao;

    private volatile InstaDao _instaDao;

    private volatile SessionDao _sessionDao;

    private volatile TagDao _tagDao;

    /**
     * The accessors fix which implementation backs each interface; here userEntityDao() builds a
     * UserEntityDaoImpl.
     */
    private volatile UserEntityDao _userEntityDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table is mapped to a shadow table, so every name passed below is tracked as itself.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No views are declared, so there are no view names to route to underlying tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created in createAllTables; writes to a table left out
        // of this list would go unnoticed by change observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppUser","User","InstaPostEntity","InstaMediaEntity","AppSession","Notification","Tag","AppFeature");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 8 is the schema version, which RoomOpenHelper compares with the version stored
        // in the file to choose between creating, migrating or, when allowed, rebuilding
        // destructively. The two trailing strings are the identity hashes it checks against
        // room_master_table, the second being accepted for older files.
        final RoomOpenHelper cb = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets the statement run against a file that already has the table
                // without failing. Apart from the text id key, only isSelectedUser is NOT NULL, so
                // every insert must supply it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppUser` (`id` TEXT NOT NULL, `userName` TEXT, `fullName` TEXT, `profilePic` TEXT, `sessionId` TEXT, `cookie` TEXT, `csrf` TEXT, `isSelectedUser` INTEGER NOT NULL, `followingCount` INTEGER, `followerCount` INTEGER, `loginTime` INTEGER, PRIMARY KEY(`id`))");
                // Keyed on userId. The four columns from isFavorite to isVerified are NOT NULL, so
                // rows need values for them even when every profile field is null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `userName` TEXT, `fullName` TEXT, `profilePic` TEXT, `latestStoryTime` INTEGER, `isFavorite` INTEGER NOT NULL, `isLatestSearch` INTEGER NOT NULL, `lastClickTime` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                // Only the text id is required; every post metadata column accepts null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `InstaPostEntity` (`id` TEXT NOT NULL, `date` INTEGER, `downloadedDate` INTEGER, `igMediaType` INTEGER, `coverImage` TEXT, `title` TEXT, `userPostType` INTEGER, `user` TEXT, `caption` TEXT, PRIMARY KEY(`id`))");
                // No foreign key or index ties parentId to InstaPostEntity, so SQLite enforces no
                // relation between the two tables, and lookups by parentId scan the whole table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `InstaMediaEntity` (`id` TEXT NOT NULL, `parentId` TEXT, `mediaUrl` TEXT, `mediaPath` TEXT, `coverImageUrl` TEXT, `coverImagePath` TEXT, `width` INTEGER, `height` INTEGER, `type` INTEGER, `mentionedUsers` TEXT, `location` TEXT, `caption` TEXT, `storyAppAttribution` TEXT, `storyFeedItem` TEXT, `storyMusicItem` TEXT, PRIMARY KEY(`id`))");
                // Every column is NOT NULL, so a row can only be written with all eight values
                // present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppSession` (`id` INTEGER NOT NULL, `appSessionCount` INTEGER NOT NULL, `ratingDialogShowCount` INTEGER NOT NULL, `ratingDialogShowDate` INTEGER NOT NULL, `ratingDialogStatus` INTEGER NOT NULL, `trialDialogShowCount` INTEGER NOT NULL, `trialDialogShowDate` INTEGER NOT NULL, `trialDialogStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // INTEGER PRIMARY KEY AUTOINCREMENT makes id an alias of the rowid: inserting a
                // null id yields a fresh value that is never reused, even after deletes. This is
                // why the validation entry for id marks it nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `typeId` INTEGER, `contentId` INTEGER, `region` TEXT, `language` TEXT, `content` TEXT, `title` TEXT, `summary` TEXT, `mediaLink` TEXT, `link` TEXT, `createDate` INTEGER, `isSeen` INTEGER)");
                // The table-level PRIMARY KEY on a nullable INTEGER column still aliases the
                // rowid, so a null id is assigned one. Without AUTOINCREMENT, the id of a deleted
                // highest row can be handed out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER, `mediaCount` INTEGER, `searchResultSubtitle` TEXT, `name` TEXT, `formattedMediaCount` TEXT, `isFavorite` INTEGER NOT NULL, `isLatestSearch` INTEGER NOT NULL, `lastClickTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AppFeature` (`id` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the identity hash that RoomOpenHelper compares on every
                // later open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running creation again
                // overwrites the hash rather than adding a second one. The value written must
                // equal the first hash given to RoomOpenHelper, or the next open reports an
                // identity mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '829b67d8a998079485271005a39c018c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops each app table but not room_master_table; the creation that follows a
                // destructive rebuild overwrites its row. IF EXISTS lets this run on a file whose
                // schema is incomplete.
                _db.execSQL("DROP TABLE IF EXISTS `AppUser`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `InstaPostEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `InstaMediaEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `AppSession`");
                _db.execSQL("DROP TABLE IF EXISTS `Notification`");
                _db.execSQL("DROP TABLE IF EXISTS `Tag`");
                _db.execSQL("DROP TABLE IF EXISTS `AppFeature`");
                // Callbacks are told only after every drop has run, so they see the emptied
                // schema. The null check skips the loop when no callback list was supplied.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this for a new file after the tables exist, so callbacks
                // can seed data into them.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored first so that the tracker setup and the callbacks below
                // run against a database whose field is already set.
                mDatabase = _db;
                // Tracking is initialised before the callbacks run, so the tracker is ready by the
                // time any callback touches the tables.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // DBUtil drops the triggers Room uses to keep FTS tables in sync, before migration
                // steps alter tables; schema validation runs after the migrations.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's expected schema with the one found in the database.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, declared type, not-null flag, primary-key position (1
                // for the key column, 0 otherwise), default value (null throughout) and origin.
                // Columns sit in a map, so only each column's attributes are compared, not its
                // order in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsAppUser = new HashMap<String, TableInfo.Column>(11);
                // id is the only column at key position 1; a composite key would number its
                // columns 1, 2 and so on.
                _columnsAppUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAppUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("cookie", new TableInfo.Column("cookie", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("csrf", new TableInfo.Column("csrf", "TEXT", false, 0, null, 1));
                // The true flag mirrors the NOT NULL in the CREATE statement; if the two ever
                // disagree, the check fails even on a freshly created file.
                _columnsAppUser.put("isSelectedUser", new TableInfo.Column("isSelectedUser", "INTEGER", true, 0, null, 1));
                _columnsAppUser.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", false, 0, null, 1));
                _columnsAppUser.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", false, 0, null, 1));
                _columnsAppUser.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", false, 0, null, 1));
                // Both sets are empty because the CREATE statement declares no foreign keys or
                // indices; adding an index to the table means adding it here as well.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppUser = new TableInfo("AppUser", _columnsAppUser, _foreignKeysAppUser, _indicesAppUser);
                // TableInfo.read inspects the live table in the open file; if the table is
                // missing, the info it returns has no columns and the comparison fails.
                final TableInfo _existingAppUser = TableInfo.read(_db, "AppUser");
                // The first mismatching table returns at once, so later tables are not checked.
                // The message names the table, its entity class and both structures, and Room
                // reports it when it rejects the file.
                if (! _infoAppUser.equals(_existingAppUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppUser(com.renritor.storysaver.db.entities.AppUserEntity).\n"
                            + " Expected:\n" + _infoAppUser + "\n"
                            + " Found:\n" + _existingAppUser);
                }
                // Nine entries, one for each column in the User CREATE statement; the map's
                // initial capacity is just that column count.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
                _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                _columnsUser.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsUser.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
                _columnsUser.put("latestStoryTime", new TableInfo.Column("latestStoryTime", "INTEGER", false, 0, null, 1));
                // The four NOT NULL columns are checked as non-null; for example, a migrated file
                // in which isVerified allows null fails at this table.
                _columnsUser.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsUser.put("isLatestSearch", new TableInfo.Column("isLatestSearch", "INTEGER", true, 0, null, 1));
                _columnsUser.put("lastClickTime", new TableInfo.Column("lastClickTime", "INTEGER", true, 0, null, 1));
                _columnsUser.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(com.renritor.storysaver.db.entities.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // The post table checks its nine columns, with only the text id non-null and at
                // key position 1.
                final HashMap<String, TableInfo.Column> _columnsInstaPostEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsInstaPostEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsInstaPostEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsInstaPostEntity.put("downloadedDate", new TableInfo.Column("downloadedDate", "INTEGER", false, 0, null, 1));
                _columnsInstaPostEntity.put("igMediaType", new TableInfo.Column("igMediaType", "INTEGER", false, 0, null, 1));
                _columnsInstaPostEntity.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
                _columnsInstaPostEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsInstaPostEntity.put("userPostType", new TableInfo.Column("userPostType", "INTEGER", false, 0, null, 1));
                _columnsInstaPostEntity.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
                _columnsInstaPostEntity.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInstaPostEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInstaPostEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInstaPostEntity = new TableInfo("InstaPostEntity", _columnsInstaPostEntity, _foreignKeysInstaPostEntity, _indicesInstaPostEntity);
                final TableInfo _existingInstaPostEntity = TableInfo.read(_db, "InstaPostEntity");
                if (! _infoInstaPostEntity.equals(_existingInstaPostEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "InstaPostEntity(com.renritor.storysaver.db.entities.InstaPostEntity).\n"
                            + " Expected:\n" + _infoInstaPostEntity + "\n"
                            + " Found:\n" + _existingInstaPostEntity);
                }
                // Fifteen media columns; any column added to the CREATE statement without a
                // matching entry here makes validation fail.
                final HashMap<String, TableInfo.Column> _columnsInstaMediaEntity = new HashMap<String, TableInfo.Column>(15);
                // id is the only key column; parentId is checked as a plain nullable text column.
                _columnsInstaMediaEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsInstaMediaEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("coverImageUrl", new TableInfo.Column("coverImageUrl", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("coverImagePath", new TableInfo.Column("coverImagePath", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
                _columnsInstaMediaEntity.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
                _columnsInstaMediaEntity.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsInstaMediaEntity.put("mentionedUsers", new TableInfo.Column("mentionedUsers", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("storyAppAttribution", new TableInfo.Column("storyAppAttribution", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("storyFeedItem", new TableInfo.Column("storyFeedItem", "TEXT", false, 0, null, 1));
                _columnsInstaMediaEntity.put("storyMusicItem", new TableInfo.Column("storyMusicItem", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInstaMediaEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInstaMediaEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInstaMediaEntity = new TableInfo("InstaMediaEntity", _columnsInstaMediaEntity, _foreignKeysInstaMediaEntity, _indicesInstaMediaEntity);
                final TableInfo _existingInstaMediaEntity = TableInfo.read(_db, "InstaMediaEntity");
                if (! _infoInstaMediaEntity.equals(_existingInstaMediaEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "InstaMediaEntity(com.renritor.storysaver.db.entities.InstaMediaEntity).\n"
                            + " Expected:\n" + _infoInstaMediaEntity + "\n"
                            + " Found:\n" + _existingInstaMediaEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsAppSession = new HashMap<String, TableInfo.Column>(8);
                // Every AppSession entry is non-null, matching the eight NOT NULL columns in the
                // CREATE statement.
                _columnsAppSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppSession.put("appSessionCount", new TableInfo.Column("appSessionCount", "INTEGER", true, 0, null, 1));
                _columnsAppSession.put("ratingDialogShowCount", new TableInfo.Column("ratingDialogShowCount", "INTEGER", true, 0, null, 1));
                _columnsAppSession.put("ratingDialogShowDate", new TableInfo.Column("ratingDialogShowDate", "INTEGER", true, 0, null, 1));
                _columnsAppSession.put("ratingDialogStatus", new TableInfo.Column("ratingDialogStatus", "INTEGER", true, 0, null, 1));
                _columnsAppSession.put("trialDialogShowCount", new TableInfo.Column("trialDialogShowCount", "INTEGER", true, 0, null, 1));
                _columnsAppSession.put("trialDialogShowDate", new TableInfo.Column("trialDialogShowDate", "INTEGER", true, 0, null, 1));
                _columnsAppSession.put("trialDialogStatus", new TableInfo.Column("trialDialogStatus", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppSession = new TableInfo("AppSession", _columnsAppSession, _foreignKeysAppSession, _indicesAppSession);
                final TableInfo _existingAppSession = TableInfo.read(_db, "AppSession");
                if (! _infoAppSession.equals(_existingAppSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppSession(com.renritor.storysaver.db.entities.AppSessionEntity).\n"
                            + " Expected:\n" + _infoAppSession + "\n"
                            + " Found:\n" + _existingAppSession);
                }
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(12);
                // id is expected to be nullable at key position 1: an INTEGER PRIMARY KEY
                // AUTOINCREMENT column carries no NOT NULL, so a file that declared it NOT NULL
                // would fail this comparison.
                _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsNotification.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("contentId", new TableInfo.Column("contentId", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
                _columnsNotification.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNotification.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsNotification.put("mediaLink", new TableInfo.Column("mediaLink", "TEXT", false, 0, null, 1));
                _columnsNotification.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsNotification.put("createDate", new TableInfo.Column("createDate", "INTEGER", false, 0, null, 1));
                _columnsNotification.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
                if (! _infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notification(com.renritor.storysaver.db.entities.NotificationEntity).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(8);
                // Like Notification, the Tag id is an integer key expected without a not-null
                // flag, matching its CREATE statement.
                _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsTag.put("mediaCount", new TableInfo.Column("mediaCount", "INTEGER", false, 0, null, 1));
                _columnsTag.put("searchResultSubtitle", new TableInfo.Column("searchResultSubtitle", "TEXT", false, 0, null, 1));
                _columnsTag.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTag.put("formattedMediaCount", new TableInfo.Column("formattedMediaCount", "TEXT", false, 0, null, 1));
                // The three flag and time columns are required here, while the descriptive tag
                // fields stay nullable.
                _columnsTag.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsTag.put("isLatestSearch", new TableInfo.Column("isLatestSearch", "INTEGER", true, 0, null, 1));
                _columnsTag.put("lastClickTime", new TableInfo.Column("lastClickTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
                final TableInfo _existingTag = TableInfo.read(_db, "Tag");
                if (! _infoTag.equals(_existingTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "Tag(com.renritor.storysaver.db.entities.TagEntity).\n"
                            + " Expected:\n" + _infoTag + "\n"
                            + " Found:\n" + _existingTag);
                }
                final HashMap<String, TableInfo.Column> _columnsAppFeature = new HashMap<String, TableInfo.Column>(2);
                // Both AppFeature columns are non-null, with id as the single key column.
                _columnsAppFeature.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppFeature.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppFeature = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppFeature = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppFeature = new TableInfo("AppFeature", _columnsAppFeature, _foreignKeysAppFeature, _indicesAppFeature);
                final TableInfo _existingAppFeature = TableInfo.read(_db, "AppFeature");
                if (! _infoAppFeature.equals(_existingAppFeature)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppFeature(com.renritor.storysaver.db.entities.AppFeatureEntity).\n"
                            + " Expected:\n" + _infoAppFeature + "\n"
                            + " Found:\n" + _existingAppFeature);
                }
                // Reached only when all eight tables match; a valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing is restored after migrations; only the pre-migration step has work to do.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "829b67d8a998079485271005a39c018c", "c557599638f30549c2eb14cf40b72fa1");
        // Builds what the SQLite factory needs: the context, the file name and the RoomOpenHelper
        // as callback, which is how create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(cb);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The helper comes from the factory held in Room's configuration, so the factory supplied
        // when the database is built decides the SQLite layer without changes here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public AppDao appDao() {
        // The fast path reads the volatile field without locking; once the DAO is set it never
        // changes, so every later call skips the lock.
        if (_appDao != null) {
            return _appDao;
        } else {
            // Locking on the database itself serialises first creation across all six accessors.
            // The second null check stops two threads that both saw null from building two DAOs.
            synchronized(this) {
                if(_appDao == null) {
                    // Each DAO is built with this database instance as its only argument.
                    _appDao = new AppDaoImpl(this);
                }
                return _appDao;
            }
        }
    }

    @Override
    public UserDao userDao() {
        // Same double-checked pattern as appDao(), guarding _userDao.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public InstaDao instaDao() {
        if (_instaDao != null) {
            return _instaDao;
        } else {
            synchronized(this) {
                if(_instaDao == null) {
                    // instaDao() is backed by InstaPostDaoImpl, the only accessor whose
                    // implementation class name differs from its interface name.
                    _instaDao = new InstaPostDaoImpl(this);
                }
                return _instaDao;
            }
        }
    }

    @Override
    public SessionDao sessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized(this) {
                // The null check inside the lock means a thread that waited while another created
                // the session DAO returns that same instance.
                if(_sessionDao == null) {
                    _sessionDao = new SessionDaoImpl(this);
                }
                return _sessionDao;
            }
        }
    }

    @Override
    public TagDao tagDao() {
        if (_tagDao != null) {
            return _tagDao;
        } else {
            synchronized(this) {
                // Built at most once per database instance; later calls return the cached
                // TagDaoImpl.
                if(_tagDao == null) {
                    _tagDao = new TagDaoImpl(this);
                }
                return _tagDao;
            }
        }
    }

    /**
     * UserEntityDao is the DAO of the `User` table (searched and favourite users), not the
     * AppUser DAO that userDao() returns.
     */
    @Override
    public UserEntityDao userEntityDao() {
        if (_userEntityDao != null) {
            return _userEntityDao;
        } else {
            synchronized(this) {
                if(_userEntityDao == null) {
                    // Follows the same pattern; the DAO is created on first use, not when the
                    // database is built.
                    _userEntityDao = new UserEntityDaoImpl(this);
                }
                return _userEntityDao;
            }
        }
    }
}
