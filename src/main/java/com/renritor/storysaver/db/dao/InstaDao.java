/*
 * Declares writes, deletes and reads for downloaded posts and their media rows. Inserts replace a
 * row that has the same key, and the list deletes match rows by primary key.
 */
package com.renritor.storysaver.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renritor.storysaver.db.entity.InstaMediaEntity;
import com.renritor.storysaver.db.entity.InstaPostEntity;
import com.renritor.storysaver.model.InstaPostItem;

import java.util.List;

/**
 * Downloaded posts and their media; implemented by InstaPostDaoImpl.
 */
@Dao
public interface InstaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMedia(InstaMediaEntity downloadedEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPost(InstaPostEntity post);

    @Delete
    void deleteMedia(List<InstaMediaEntity> list);

    @Delete
    void deletePosts(List<InstaPostEntity> list);

    @Query("UPDATE InstaMediaEntity SET mediaPath = ? WHERE id =?")
    void updateMediaPath(String mediaId, String path);

    @Query("Select * from InstaMediaEntity where id = ?")
    InstaMediaEntity getMediaById(String mediaId);

    /**
     * Pages posts newest download first. The id tiebreak gives posts with equal dates a fixed
     * order between page loads, so paging neither repeats nor skips them.
     */
    @Query("Select * from InstaPostEntity order by downloadedDate desc,id")
    DataSource.Factory<Integer, InstaPostItem> getAllPosts();
}
