/*
 * Stores TagEntity rows in the Tag table of a Room database and reads them back as entities. Two
 * statement adapters are built once in the constructor: an insertion adapter that replaces
 * clashing rows and a deletion adapter keyed on id. Each write method runs its adapter call inside
 * a transaction on the shared __db. Reads either run once on the calling thread or are wrapped in
 * LiveData through the database's invalidation tracker, which runs the query again after the Tag
 * table changes. Every read maps cursor columns onto a new TagEntity in the same way, turning 0/1
 * integers into booleans and SQL NULL into null boxed numbers.
 */
package com.renritor.storysaver.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renritor.storysaver.db.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TagDaoImpl implements TagDao {
  /**
   * The one database handle that every method uses for transactions, queries and change tracking.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement text together with the column binding used by insert()
   * and insertAll().
   */
  private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;

  /**
   * Holds the delete-by-id statement and its binding, used by delete() and deleteAll().
   */
  private final EntityDeletionOrUpdateAdapter<TagEntity> __deletionAdapterOfTagEntity;

  public TagDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row that clashes on a unique key and writes the new one,
        // so this insert also acts as an update. Re-saving a tag with isFavorite false clears an
        // earlier true. The placeholder order here fixes the bind indexes in bind() below.
        return "INSERT OR REPLACE INTO `Tag` (`id`,`mediaCount`,`searchResultSubtitle`,`name`,`formattedMediaCount`,`isFavorite`,`isLatestSearch`,`lastClickTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagEntity value) {
        // Nullable wrapper fields are checked first and bound as SQL NULL, because unboxing a null
        // Long or Integer into bindLong would throw NullPointerException.
        if (value.getTagId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTagId());
        }
        if (value.getMediaCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMediaCount());
        }
        if (value.getSearchResultSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSearchResultSubtitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getFormattedMediaCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFormattedMediaCount());
        }
        // Booleans are stored as exactly 1 or 0. The queries below filter with "= 1", so any other
        // stored value would not count as true there, even though the read mapping treats every
        // nonzero value as true.
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isLatestSearch() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // lastClickTime is a primitive long, so it needs no null check and always binds a number.
        stmt.bindLong(8, value.getLastClickTime());
      }
    };
    this.__deletionAdapterOfTagEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete. Every other field of the passed entity is
        // ignored.
        return "DELETE FROM `Tag` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagEntity value) {
        // A null id binds NULL, and in SQL "id = NULL" is never true, so deleting an entity that
        // has no id removes no row and does not throw.
        if (value.getTagId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTagId());
        }
      }
    };
  }

  @Override
  public void insert(TagEntity tag) {
    // Room rejects a blocking DAO call made from inside a suspending transaction, and this check
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // endTransaction() sits in finally, so it runs even if the write throws. setTransactionSuccessful() is reached only when the write
    // returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagEntity.insert(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<TagEntity> tags) {
    // The same guard and transaction pattern as insert(), applied to a whole list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one try. If any element throws, setTransactionSuccessful() is skipped for the
      // entire batch.
      __insertionAdapterOfTagEntity.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TagEntity tag) {
    // The delete runs in its own transaction, so a failure inside handle() leaves the table
    // unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows deleted, which is dropped here. Deleting a tag that is
      // not stored is therefore a silent no-op.
      __deletionAdapterOfTagEntity.handle(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<TagEntity> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted by id inside this one transaction, so the batch is committed
      // together or not at all.
      __deletionAdapterOfTagEntity.handleMultiple(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TagEntity>> observeFavorites() {
    // Only rows whose flag is stored as exactly 1 match.
    final String _sql = "Select * from Tag where isFavorite = 1";
    // The statement has zero bind arguments and is kept for as long as the LiveData's query
    // callable lives, so each rerun reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the Tag table only, and false means the query is not wrapped in a
    // transaction. The callable runs each time the data is refreshed, usually after a write to
    // Tag.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tag"}, false, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        // The query runs directly on the database without copying the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name. If a column were renamed or dropped,
          // getColumnIndexOrThrow would throw here before any row is read.
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
          final int _cursorIndexOfSearchResultSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultSubtitle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFormattedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMediaCount");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLatestSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatestSearch");
          final int _cursorIndexOfLastClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClickTime");
          // The list is sized from the row count up front. With no matching rows the result is an
          // empty list, not null.
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TagEntity _item;
            _item = new TagEntity();
            final Long _tmpTagId;
            // isNull is checked before getLong so that a NULL id stays null in the boxed Long
            // instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            }
            _item.setTagId(_tmpTagId);
            final Integer _tmpMediaCount;
            if (_cursor.isNull(_cursorIndexOfMediaCount)) {
              _tmpMediaCount = null;
            } else {
              _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            }
            _item.setMediaCount(_tmpMediaCount);
            final String _tmpSearchResultSubtitle;
            // String columns need no null check: Cursor.getString gives null for a NULL value.
            _tmpSearchResultSubtitle = _cursor.getString(_cursorIndexOfSearchResultSubtitle);
            _item.setSearchResultSubtitle(_tmpSearchResultSubtitle);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpFormattedMediaCount;
            _tmpFormattedMediaCount = _cursor.getString(_cursorIndexOfFormattedMediaCount);
            _item.setFormattedMediaCount(_tmpFormattedMediaCount);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero integer maps to true. For example, a stored 1 becomes true and a stored
            // 0 becomes false.
            _tmpIsFavorite = _tmp != 0;
            _item.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsLatestSearch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatestSearch);
            _tmpIsLatestSearch = _tmp_1 != 0;
            _item.setLatestSearch(_tmpIsLatestSearch);
            final long _tmpLastClickTime;
            // lastClickTime is read without a null check, matching the primitive long field on the
            // entity.
            _tmpLastClickTime = _cursor.getLong(_cursorIndexOfLastClickTime);
            _item.setLastClickTime(_tmpLastClickTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement itself stays acquired for
          // later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released back to Room's pool only when this callable is
        // garbage-collected, because the LiveData may run the query many times.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TagEntity>> observeLatestSearches() {
    // Matching rows come back newest first by lastClickTime. For example, stored times 100, 300
    // and 200 are returned in the order 300, 200, 100.
    final String _sql = "Select * from Tag where isLatestSearch = 1 order by lastClickTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The setup matches observeFavorites(): it tracks the Tag table, runs without a transaction
    // and reruns after changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tag"}, false, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        // Each refresh opens a new cursor over the same acquired statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
          final int _cursorIndexOfSearchResultSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultSubtitle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFormattedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMediaCount");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLatestSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatestSearch");
          final int _cursorIndexOfLastClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClickTime");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          // Each row is mapped field by field exactly as in observeFavorites(), so a change to the
          // column mapping has to be made in every read method.
          while (_cursor.moveToNext()) {
            final TagEntity _item;
            _item = new TagEntity();
            final Long _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            }
            _item.setTagId(_tmpTagId);
            final Integer _tmpMediaCount;
            if (_cursor.isNull(_cursorIndexOfMediaCount)) {
              _tmpMediaCount = null;
            } else {
              _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            }
            _item.setMediaCount(_tmpMediaCount);
            final String _tmpSearchResultSubtitle;
            _tmpSearchResultSubtitle = _cursor.getString(_cursorIndexOfSearchResultSubtitle);
            _item.setSearchResultSubtitle(_tmpSearchResultSubtitle);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpFormattedMediaCount;
            _tmpFormattedMediaCount = _cursor.getString(_cursorIndexOfFormattedMediaCount);
            _item.setFormattedMediaCount(_tmpFormattedMediaCount);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsLatestSearch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatestSearch);
            _tmpIsLatestSearch = _tmp_1 != 0;
            _item.setLatestSearch(_tmpIsLatestSearch);
            final long _tmpLastClickTime;
            _tmpLastClickTime = _cursor.getLong(_cursorIndexOfLastClickTime);
            _item.setLastClickTime(_tmpLastClickTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is released in finalize() below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TagEntity> getLatestSearches() {
    // This is a blocking one-shot read of the same query as observeLatestSearches(). It runs on
    // the caller's thread and returns a plain list.
    final String _sql = "Select * from Tag where isLatestSearch = 1 order by lastClickTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read fully before returning, so the caller never holds a live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
      final int _cursorIndexOfSearchResultSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultSubtitle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFormattedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMediaCount");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLatestSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatestSearch");
      final int _cursorIndexOfLastClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClickTime");
      // With no matching rows the loop does not run and an empty list is returned.
      final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TagEntity _item;
        _item = new TagEntity();
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _item.setTagId(_tmpTagId);
        final Integer _tmpMediaCount;
        if (_cursor.isNull(_cursorIndexOfMediaCount)) {
          _tmpMediaCount = null;
        } else {
          _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
        }
        _item.setMediaCount(_tmpMediaCount);
        final String _tmpSearchResultSubtitle;
        _tmpSearchResultSubtitle = _cursor.getString(_cursorIndexOfSearchResultSubtitle);
        _item.setSearchResultSubtitle(_tmpSearchResultSubtitle);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFormattedMediaCount;
        _tmpFormattedMediaCount = _cursor.getString(_cursorIndexOfFormattedMediaCount);
        _item.setFormattedMediaCount(_tmpFormattedMediaCount);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsLatestSearch;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatestSearch);
        _tmpIsLatestSearch = _tmp_1 != 0;
        _item.setLatestSearch(_tmpIsLatestSearch);
        final long _tmpLastClickTime;
        _tmpLastClickTime = _cursor.getLong(_cursorIndexOfLastClickTime);
        _item.setLastClickTime(_tmpLastClickTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once, so it is released right after
      // the cursor is closed, in the same finally block.
      _statement.release();
    }
  }

  @Override
  public TagEntity getTagById(Long tagId) {
    // The id is passed as a bound argument, not concatenated into the SQL string.
    final String _sql = "Select * from Tag where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tagId binds NULL, and "id = NULL" matches no row, so the method returns null for a
    // null argument.
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tagId);
    }
    // The same blocking-call guard as the write methods, applied after the argument is bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
      final int _cursorIndexOfSearchResultSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultSubtitle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFormattedMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedMediaCount");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLatestSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatestSearch");
      final int _cursorIndexOfLastClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClickTime");
      final TagEntity _result;
      // Only the first matching row is mapped. If more than one row matched, the rest would be
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new TagEntity();
        final Long _tmpTagId;
        // The null-to-null mapping for the boxed id and mediaCount works the same way here as in
        // the list queries.
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        }
        _result.setTagId(_tmpTagId);
        final Integer _tmpMediaCount;
        if (_cursor.isNull(_cursorIndexOfMediaCount)) {
          _tmpMediaCount = null;
        } else {
          _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
        }
        _result.setMediaCount(_tmpMediaCount);
        final String _tmpSearchResultSubtitle;
        _tmpSearchResultSubtitle = _cursor.getString(_cursorIndexOfSearchResultSubtitle);
        _result.setSearchResultSubtitle(_tmpSearchResultSubtitle);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpFormattedMediaCount;
        _tmpFormattedMediaCount = _cursor.getString(_cursorIndexOfFormattedMediaCount);
        _result.setFormattedMediaCount(_tmpFormattedMediaCount);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _result.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsLatestSearch;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatestSearch);
        _tmpIsLatestSearch = _tmp_1 != 0;
        _result.setLatestSearch(_tmpIsLatestSearch);
        final long _tmpLastClickTime;
        _tmpLastClickTime = _cursor.getLong(_cursorIndexOfLastClickTime);
        _result.setLastClickTime(_tmpLastClickTime);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released once the single lookup is done, even if reading the cursor
      // throws.
      _statement.release();
    }
  }
}
