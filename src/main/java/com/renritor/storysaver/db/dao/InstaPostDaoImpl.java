/*
 * Stores and reads saved posts and their media items in a Room database, using two tables linked
 * by a media row's parentId, which holds its post's id. Writes go through prebuilt insert, delete
 * and update statements, and each write method wraps its statement in a transaction. Object-valued
 * columns become strings through Converters on write and are turned back on read. getAllPosts
 * returns a paging factory that builds each page in two passes over the page's cursor: the first
 * collects post ids, loadMediaForPosts then fills a media list per id with a single IN query
 * (split into batches for large sets), and the second pairs each post row with its list.
 */
package com.renritor.storysaver.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renritor.storysaver.db.converter.Converters;
import com.renritor.storysaver.db.entity.InstaMediaEntity;
import com.renritor.storysaver.db.entity.InstaPostEntity;
import com.renritor.storysaver.model.InstaPostItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements InstaDao on one RoomDatabase; every statement and query below runs against that
 * instance, and each blocking method asserts it is not inside a suspending transaction before
 * touching the database.
 */
public final class InstaPostDaoImpl implements InstaDao {
    /**
     * Shared by all adapters, the update statement, the direct queries and every paging data
     * source that getAllPosts creates.
     */
    private final RoomDatabase database;

    /**
     * Writes all nine post columns; because the SQL uses INSERT OR REPLACE, inserting a post that
     * clashes with an existing row replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<InstaPostEntity> postInsertionAdapter;

    /**
     * Writes all fifteen media columns with the same replace-on-conflict behaviour as the post
     * adapter.
     */
    private final EntityInsertionAdapter<InstaMediaEntity> mediaInsertionAdapter;

    /**
     * Deletes post rows by id only; every other field of the entity passed in is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<InstaPostEntity> postDeletionAdapter;

    /**
     * Deletes media rows by id only, like the post deletion adapter.
     */
    private final EntityDeletionOrUpdateAdapter<InstaMediaEntity> mediaDeletionAdapter;

    /**
     * Reusable UPDATE of a single media row's mediaPath; updateMediaPath acquires it, binds it and
     * releases it again on each call.
     */
    private final SharedSQLiteStatement mediaPathUpdateAdapter;

    /**
     * Only builds the statement holders; each holder's SQL text comes from its createQuery and the
     * bind methods fill the placeholders by position.
     */
    public InstaPostDaoImpl(RoomDatabase database) {
        this.database = database;
        postInsertionAdapter = new EntityInsertionAdapter<InstaPostEntity>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, InstaPostEntity value) {
                // Every nullable field is bound as SQL NULL when absent: bindString is not given a
                // null, and bindLong takes a primitive, so unboxing a null Long there would throw.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    // The bind index must match the column's position in createQuery; index 2 is
                    // `date` and index 3 is `downloadedDate`, so swapping them would store each
                    // timestamp in the wrong column.
                    statement.bindLong(2, value.getDate());
                }
                if (value.getDownloadedDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getDownloadedDate());
                }
                if (value.getIgMediaType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getIgMediaType());
                }
                if (value.getCoverImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCoverImage());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                if (value.getUserPostType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getUserPostType());
                }
                // The user object is stored as one text column; when the converter yields null the
                // column becomes NULL, and getAllPosts decodes it with Converters.stringToUser.
                final String _tmp = Converters.userToString(value.getUser());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                if (value.getCaption() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCaption());
                }
            }

            @Override
            public String createQuery() {
                // Nine placeholders in the column order used by bind; on a uniqueness conflict the
                // old row is dropped and the new one written whole, so fields not set on the new
                // entity end up NULL.
                return "INSERT OR REPLACE INTO `InstaPostEntity` (`id`,`date`,`downloadedDate`,`igMediaType`,`coverImage`,`title`,`userPostType`,`user`,`caption`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        mediaInsertionAdapter = new EntityInsertionAdapter<InstaMediaEntity>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, InstaMediaEntity value) {
                // Same null-or-value pattern as posts; parentId at index 2 is the key that
                // loadMediaForPosts later matches against post ids.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getParentId());
                }
                if (value.getMediaUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMediaUrl());
                }
                if (value.getMediaPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getMediaPath());
                }
                if (value.getCoverImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCoverImageUrl());
                }
                if (value.getCoverImagePath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCoverImagePath());
                }
                if (value.getWidth() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getWidth());
                }
                if (value.getHeight() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getHeight());
                }
                if (value.getType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getType());
                }
                // Mentioned users, location and the three story attributes are each flattened to a
                // string by Converters and bound as text at positions 10, 11, 13, 14 and 15; the
                // readers below reverse each one with the matching string-to-object converter.
                final String _tmp = Converters.mentionedUsersToString(value.getMentionedUsers());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }
                final String _tmp_1 = Converters.locationToString(value.getLocation());
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_1);
                }
                if (value.getCaption() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCaption());
                }
                final String _tmp_2 = Converters.storyAppAttributionToString(value.getStoryAppAttribution());
                if (_tmp_2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_2);
                }
                final String _tmp_3 = Converters.storyFeedItemToString(value.getStoryFeedItem());
                if (_tmp_3 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_3);
                }
                final String _tmp_4 = Converters.storyMusicItemToString(value.getStoryMusicItem());
                if (_tmp_4 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_4);
                }
            }

            @Override
            public String createQuery() {
                // Fifteen placeholders; their order must stay aligned with the bind indexes above
                // and with the column list in loadMediaForPosts' SELECT.
                return "INSERT OR REPLACE INTO `InstaMediaEntity` (`id`,`parentId`,`mediaUrl`,`mediaPath`,`coverImageUrl`,`coverImagePath`,`width`,`height`,`type`,`mentionedUsers`,`location`,`caption`,`storyAppAttribution`,`storyFeedItem`,`storyMusicItem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        postDeletionAdapter = new EntityDeletionOrUpdateAdapter<InstaPostEntity>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, InstaPostEntity value) {
                // A null id binds NULL, and `id = NULL` matches no row in SQL, so deleting an
                // entity without an id removes nothing.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `InstaPostEntity` WHERE `id` = ?";
            }
        };
        mediaDeletionAdapter = new EntityDeletionOrUpdateAdapter<InstaMediaEntity>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, InstaMediaEntity value) {
                // Same id-only binding as the post deletion adapter; a null id deletes nothing.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `InstaMediaEntity` WHERE `id` = ?";
            }
        };
        // The first placeholder is the new path and the second is the media id; updateMediaPath
        // binds them in that order.
        mediaPathUpdateAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE InstaMediaEntity SET mediaPath = ? WHERE id =?";
                return _query;
            }
        };
    }

    /**
     * The insert commits only if setTransactionSuccessful is reached; if insert throws,
     * endTransaction in finally rolls the write back.
     */
    @Override
    public void insertMedia(final InstaMediaEntity downloadedEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserts just the media row; it relates to a post solely through the parentId value
            // the caller put on the entity.
            mediaInsertionAdapter.insert(downloadedEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Single-row insert in its own transaction, with the same commit-or-roll-back rule as
     * insertMedia.
     */
    @Override
    public void insertPost(final InstaPostEntity post) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            postInsertionAdapter.insert(post);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * handleMultiple runs the id-based delete once per entity inside one transaction, so either
     * all listed rows go or, on an exception, none do; ids with no row are simply no-ops.
     */
    @Override
    public void deleteMedia(final List<InstaMediaEntity> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            mediaDeletionAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Issues only the post DELETE for each entity, all inside one transaction; this method itself
     * runs no statement against InstaMediaEntity.
     */
    @Override
    public void deletePosts(final List<InstaPostEntity> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            postDeletionAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds path to placeholder 1 and mediaId to placeholder 2 to match the UPDATE text; passing
     * the arguments in the wrong order would write the id into mediaPath of whatever row has the
     * path as its id.
     */
    @Override
    public void updateMediaPath(final String mediaId, final String path) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken before binding and handed back in the finally block, so it
        // is released even when the update throws.
        final SupportSQLiteStatement _stmt = mediaPathUpdateAdapter.acquire();
        int _argIndex = 1;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        _argIndex = 2;
        if (mediaId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, mediaId);
        }
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so an unknown mediaId changes zero rows without
            // any error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction so the statement is not returned for reuse while
            // the transaction still holds it.
            mediaPathUpdateAdapter.release(_stmt);
        }
    }

    /**
     * Looks up one media row by id and maps every column onto a new entity, returning null when no
     * row matches.
     */
    @Override
    public InstaMediaEntity getMediaById(final String mediaId) {
        final String _sql = "Select * from InstaMediaEntity where id = ?";
        // The query object comes from Room's pool sized for one argument and is released in the
        // finally block together with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        database.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor into memory, so rows are read straight
        // from the live cursor, which the finally block closes.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails at once if a column is missing, unlike the
            // getColumnIndex lookups in loadMediaForPosts, which tolerate absent columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
            final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageUrl");
            final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImagePath");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMentionedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUsers");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfStoryAppAttribution = CursorUtil.getColumnIndexOrThrow(_cursor, "storyAppAttribution");
            final int _cursorIndexOfStoryFeedItem = CursorUtil.getColumnIndexOrThrow(_cursor, "storyFeedItem");
            final int _cursorIndexOfStoryMusicItem = CursorUtil.getColumnIndexOrThrow(_cursor, "storyMusicItem");
            final InstaMediaEntity _result;
            // Only the first row is read; if no row matches, moveToFirst is false and the method
            // returns null.
            if (_cursor.moveToFirst()) {
                _result = new InstaMediaEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpParentId;
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                _result.setParentId(_tmpParentId);
                final String _tmpMediaUrl;
                _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                _result.setMediaUrl(_tmpMediaUrl);
                final String _tmpMediaPath;
                _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
                _result.setMediaPath(_tmpMediaPath);
                final String _tmpCoverImageUrl;
                _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
                _result.setCoverImageUrl(_tmpCoverImageUrl);
                final String _tmpCoverImagePath;
                _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
                _result.setCoverImagePath(_tmpCoverImagePath);
                final Integer _tmpWidth;
                // Integer columns are checked with isNull first so a stored NULL stays null
                // instead of being read as a number such as 0.
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                }
                _result.setWidth(_tmpWidth);
                final Integer _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                }
                _result.setHeight(_tmpHeight);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                // Text-encoded columns are decoded through the matching Converters method, the
                // reverse of what mediaInsertionAdapter bound.
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMentionedUsers);
                _result.setMentionedUsers(Converters.stringToMentionedUsers(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                _result.setLocation(Converters.stringToLocation(_tmp_1));
                final String _tmpCaption;
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                _result.setCaption(_tmpCaption);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfStoryAppAttribution);
                _result.setStoryAppAttribution(Converters.stringToStoryAppAttribution(_tmp_2));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfStoryFeedItem);
                _result.setStoryFeedItem(Converters.stringToStoryFeedItem(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfStoryMusicItem);
                _result.setStoryMusicItem(Converters.stringToStoryMusicItem(_tmp_4));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a factory rather than data; each DataSource it creates pages through the query with
     * LIMIT/OFFSET and attaches each post's media.
     */
    @Override
    public DataSource.Factory<Integer, InstaPostItem> getAllPosts() {
        // Newest downloads come first and id breaks ties so page boundaries stay stable; SQLite
        // sorts NULL downloadedDate values last under DESC.
        final String _sql = "Select * from InstaPostEntity order by downloadedDate desc,id";
        // One zero-argument query object is shared by every data source this factory creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, InstaPostItem>() {
            @Override
            public LimitOffsetDataSource<InstaPostItem> create() {
                // Naming both tables makes any change to posts or media invalidate the data
                // source, so a new media row refreshes its post's item too.
                return new LimitOffsetDataSource<InstaPostItem>(database, _statement, false, "InstaMediaEntity","InstaPostEntity") {
                    @Override
                    protected List<InstaPostItem> convertRows(final Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        final int _cursorIndexOfDownloadedDate = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedDate");
                        final int _cursorIndexOfIgMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "igMediaType");
                        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfUserPostType = CursorUtil.getColumnIndexOrThrow(cursor, "userPostType");
                        final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
                        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
                        // Collect the post ids first so their media can be loaded in one go
                        final ArrayMap<String, ArrayList<InstaMediaEntity>> _collectionMediaEntity = new ArrayMap<String, ArrayList<InstaMediaEntity>>();
                        // Duplicate ids share one list, and rows with a NULL id are skipped, so
                        // they never take part in the media lookup.
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey = cursor.getString(_cursorIndexOfId);
                                ArrayList<InstaMediaEntity> _tmpMediaEntityCollection = _collectionMediaEntity.get(_tmpKey);
                                if (_tmpMediaEntityCollection == null) {
                                    _tmpMediaEntityCollection = new ArrayList<InstaMediaEntity>();
                                    _collectionMediaEntity.put(_tmpKey, _tmpMediaEntityCollection);
                                }
                            }
                        }
                        // Rewinds to before the first row; without this the second while loop
                        // would start past the end and return an empty page.
                        cursor.moveToPosition(-1);
                        // Fills the lists in the map in place, so the second pass finds each
                        // post's media by id without issuing further queries.
                        loadMediaForPosts(_collectionMediaEntity);
                        // Capacity is the page's row count, since each row adds exactly one item
                        // to the result.
                        final List<InstaPostItem> _result = new ArrayList<InstaPostItem>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            InstaPostEntity _item;
                            // The post entity is left null only when all nine columns are NULL;
                            // for example, a row holding just an id still yields an entity with
                            // its other fields null.
                            if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfDownloadedDate) && cursor.isNull(_cursorIndexOfIgMediaType) && cursor.isNull(_cursorIndexOfCoverImage) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfUserPostType) && cursor.isNull(_cursorIndexOfUser) && cursor.isNull(_cursorIndexOfCaption))) {
                                _item = new InstaPostEntity();
                                final String _tmpId;
                                _tmpId = cursor.getString(_cursorIndexOfId);
                                _item.setId(_tmpId);
                                final Long _tmpDate;
                                if (cursor.isNull(_cursorIndexOfDate)) {
                                    _tmpDate = null;
                                } else {
                                    _tmpDate = cursor.getLong(_cursorIndexOfDate);
                                }
                                _item.setDate(_tmpDate);
                                final Long _tmpDownloadedDate;
                                if (cursor.isNull(_cursorIndexOfDownloadedDate)) {
                                    _tmpDownloadedDate = null;
                                } else {
                                    _tmpDownloadedDate = cursor.getLong(_cursorIndexOfDownloadedDate);
                                }
                                _item.setDownloadedDate(_tmpDownloadedDate);
                                final Integer _tmpIgMediaType;
                                if (cursor.isNull(_cursorIndexOfIgMediaType)) {
                                    _tmpIgMediaType = null;
                                } else {
                                    _tmpIgMediaType = cursor.getInt(_cursorIndexOfIgMediaType);
                                }
                                _item.setIgMediaType(_tmpIgMediaType);
                                final String _tmpCoverImage;
                                _tmpCoverImage = cursor.getString(_cursorIndexOfCoverImage);
                                _item.setCoverImage(_tmpCoverImage);
                                final String _tmpTitle;
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                                _item.setTitle(_tmpTitle);
                                final Integer _tmpUserPostType;
                                if (cursor.isNull(_cursorIndexOfUserPostType)) {
                                    _tmpUserPostType = null;
                                } else {
                                    _tmpUserPostType = cursor.getInt(_cursorIndexOfUserPostType);
                                }
                                _item.setUserPostType(_tmpUserPostType);
                                final String _tmp;
                                _tmp = cursor.getString(_cursorIndexOfUser);
                                // The user column is decoded by Converters.stringToUser, the
                                // reverse of Converters.userToString used on insert.
                                _item.setUser(Converters.stringToUser(_tmp));
                                final String _tmpCaption;
                                _tmpCaption = cursor.getString(_cursorIndexOfCaption);
                                _item.setCaption(_tmpCaption);
                            } else {
                                _item = null;
                            }
                            // Posts with a NULL id, or with no media found, get a fresh empty
                            // list, so the media list handed to InstaPostItem is never null.
                            ArrayList<InstaMediaEntity> _tmpMediaEntityCollection_1 = null;
                            if (!cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey_1 = cursor.getString(_cursorIndexOfId);
                                _tmpMediaEntityCollection_1 = _collectionMediaEntity.get(_tmpKey_1);
                            }
                            if (_tmpMediaEntityCollection_1 == null) {
                                _tmpMediaEntityCollection_1 = new ArrayList<InstaMediaEntity>();
                            }
                            // Pairs the possibly-null post entity with its media list; one item is
                            // added per cursor row.
                            final InstaPostItem _item_1 = new InstaPostItem(_item,_tmpMediaEntityCollection_1);
                            _result.add(_item_1);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Fills, in place, the media list stored under each parentId key in datas; it returns nothing,
     * and an empty key set ends the call without querying.
     */
    private void loadMediaForPosts(final ArrayMap<String, ArrayList<InstaMediaEntity>> datas) {
        final Set<String> _parentIdsCollection = datas.keySet();
        if (_parentIdsCollection.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of at most 999 parent ids
        if(datas.size() > 999) {
            // For example, 2,500 keys produce three recursive calls with 999, 999 and 502 keys,
            // and each of those takes the single-query path below because its size is at most 999.
            final ArrayMap<String, ArrayList<InstaMediaEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<InstaMediaEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = datas.size();
            while (_mapIndex < _limit) {
                // The inner map holds the same list objects as datas, so media the recursive call
                // adds land directly in the caller's lists.
                _tmpInnerMap.put(datas.keyAt(_mapIndex), datas.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadMediaForPosts(_tmpInnerMap);
                    // Clearing happens only after the recursive call has finished with the batch,
                    // so the map can be reused for the next 999 keys.
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            // Flushes the remainder that did not fill a whole batch, such as the final 502 keys in
            // the example above.
            if (_tmpIndex > 0) {
                loadMediaForPosts(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The explicit column list must stay aligned with mediaInsertionAdapter's columns; the IN
        // list gets one placeholder per parent id.
        _stringBuilder.append("SELECT `id`,`parentId`,`mediaUrl`,`mediaPath`,`coverImageUrl`,`coverImagePath`,`width`,`height`,`type`,`mentionedUsers`,`location`,`caption`,`storyAppAttribution`,`storyFeedItem`,`storyMusicItem` FROM `InstaMediaEntity` WHERE `parentId` IN (");
        final int _inputSize = _parentIdsCollection.size();
        // Appends one comma-separated "?" per key; with three keys this yields "?,?,?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Exactly one bound argument per key, matching the placeholder count appended above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the key set's iteration order; each key appears once because it comes
        // from a set.
        for (String _item : _parentIdsCollection) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The result cursor is closed in the finally block below on every exit, including the
        // early return.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex yields -1 for a missing column; without parentId no row could be
            // matched to a post, so nothing is added.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each column index may be -1; when a column is absent the matching setter is skipped
            // and that field keeps its default value.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndex(_cursor, "mediaUrl");
            final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndex(_cursor, "mediaPath");
            final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndex(_cursor, "coverImageUrl");
            final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndex(_cursor, "coverImagePath");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfMentionedUsers = CursorUtil.getColumnIndex(_cursor, "mentionedUsers");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndex(_cursor, "caption");
            final int _cursorIndexOfStoryAppAttribution = CursorUtil.getColumnIndex(_cursor, "storyAppAttribution");
            final int _cursorIndexOfStoryFeedItem = CursorUtil.getColumnIndex(_cursor, "storyFeedItem");
            final int _cursorIndexOfStoryMusicItem = CursorUtil.getColumnIndex(_cursor, "storyMusicItem");
            while(_cursor.moveToNext()) {
                // Rows whose parentId is NULL, or not among the requested keys, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // A row is attached only when its parentId is a key in datas, and then added
                    // to that key's existing list.
                    final ArrayList<InstaMediaEntity> _tmpRelation = datas.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final InstaMediaEntity _item_1;
                        _item_1 = new InstaMediaEntity();
                        final String _tmpId;
                        if (_cursorIndexOfId != -1) {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            _item_1.setId(_tmpId);
                        }
                        final String _tmpParentId;
                        if (_cursorIndexOfParentId != -1) {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                            _item_1.setParentId(_tmpParentId);
                        }
                        final String _tmpMediaUrl;
                        if (_cursorIndexOfMediaUrl != -1) {
                            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                            _item_1.setMediaUrl(_tmpMediaUrl);
                        }
                        final String _tmpMediaPath;
                        if (_cursorIndexOfMediaPath != -1) {
                            _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
                            _item_1.setMediaPath(_tmpMediaPath);
                        }
                        final String _tmpCoverImageUrl;
                        if (_cursorIndexOfCoverImageUrl != -1) {
                            _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
                            _item_1.setCoverImageUrl(_tmpCoverImageUrl);
                        }
                        final String _tmpCoverImagePath;
                        if (_cursorIndexOfCoverImagePath != -1) {
                            _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
                            _item_1.setCoverImagePath(_tmpCoverImagePath);
                        }
                        final Integer _tmpWidth;
                        if (_cursorIndexOfWidth != -1) {
                            // The isNull checks keep a stored NULL width, height or type as null
                            // rather than reading it as a number.
                            if (_cursor.isNull(_cursorIndexOfWidth)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            }
                            _item_1.setWidth(_tmpWidth);
                        }
                        final Integer _tmpHeight;
                        if (_cursorIndexOfHeight != -1) {
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            }
                            _item_1.setHeight(_tmpHeight);
                        }
                        final Integer _tmpType;
                        if (_cursorIndexOfType != -1) {
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                            }
                            _item_1.setType(_tmpType);
                        }
                        final String _tmp;
                        if (_cursorIndexOfMentionedUsers != -1) {
                            _tmp = _cursor.getString(_cursorIndexOfMentionedUsers);
                            _item_1.setMentionedUsers(Converters.stringToMentionedUsers(_tmp));
                        }
                        final String _tmp_1;
                        if (_cursorIndexOfLocation != -1) {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                            _item_1.setLocation(Converters.stringToLocation(_tmp_1));
                        }
                        final String _tmpCaption;
                        if (_cursorIndexOfCaption != -1) {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                            _item_1.setCaption(_tmpCaption);
                        }
                        final String _tmp_2;
                        if (_cursorIndexOfStoryAppAttribution != -1) {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStoryAppAttribution);
                            _item_1.setStoryAppAttribution(Converters.stringToStoryAppAttribution(_tmp_2));
                        }
                        final String _tmp_3;
                        if (_cursorIndexOfStoryFeedItem != -1) {
                            _tmp_3 = _cursor.getString(_cursorIndexOfStoryFeedItem);
                            _item_1.setStoryFeedItem(Converters.stringToStoryFeedItem(_tmp_3));
                        }
                        final String _tmp_4;
                        if (_cursorIndexOfStoryMusicItem != -1) {
                            _tmp_4 = _cursor.getString(_cursorIndexOfStoryMusicItem);
                            _item_1.setStoryMusicItem(Converters.stringToStoryMusicItem(_tmp_4));
                        }
                        // Appended in the cursor's order; the query has no ORDER BY, so the order
                        // within each post's list is whatever order SQLite returns the rows in.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Only the cursor is closed here; the per-post lists now hold every media entity that
            // was read.
            _cursor.close();
        }
    }
}
