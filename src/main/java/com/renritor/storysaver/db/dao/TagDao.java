/*
 * Declares storage for tag rows that carry favourite and recent-search flags, with single and
 * batch writes and deletes.
 */
package com.renritor.storysaver.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renritor.storysaver.db.entity.TagEntity;

import java.util.List;

/**
 * Favourite and recently searched tags; implemented by TagDaoImpl. Inserts replace a row with the
 * same id, so they also serve as updates.
 */
@Dao
public interface TagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TagEntity tag);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TagEntity> tags);

    @Delete
    void delete(TagEntity tag);

    @Delete
    void deleteAll(List<TagEntity> tags);

    @Query("Select * from Tag where isFavorite = 1")
    LiveData<List<TagEntity>> observeFavorites();

    /**
     * Same query as getLatestSearches. This one re-emits whenever Room sees the Tag table change,
     * while the plain list form reads once on the calling thread.
     */
    @Query("Select * from Tag where isLatestSearch = 1 order by lastClickTime desc")
    LiveData<List<TagEntity>> observeLatestSearches();

    @Query("Select * from Tag where isLatestSearch = 1 order by lastClickTime desc")
    List<TagEntity> getLatestSearches();

    /**
     * Returns null when no tag has this id.
     */
    @Query("Select * from Tag where id = ?")
    TagEntity getTagById(Long tagId);
}
