/*
 * Declares Room's access to the `User` table, carried out by UserEntityDaoImpl: LiveData queries
 * that emit again after writes to the table, blocking loads, and writes matched on the userId key.
 */
package com.renritor.storysaver.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renritor.storysaver.db.entity.UserEntity;

import java.util.List;

/**
 * Favourite and recently searched users (`User`).
 */
@Dao
public interface UserEntityDao {
    /**
     * Returns recent searches only, most recently clicked first.
     */
    @Query("Select * from User where isLatestSearch = 1 order by lastClickTime desc")
    LiveData<List<UserEntity>> getAllUsers();

    @Query("Select * from User where isFavorite = 1")
    LiveData<List<UserEntity>> getFollowedUsers();

    @Query("Select * from User where userId = ?")
    LiveData<UserEntity> getUserById(String userId);

    /**
     * REPLACE overwrites a stored row with the same userId instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserEntity user);

    @Update
    void updateUser(UserEntity user);

    @Update
    void updateUsers(List<UserEntity> users);

    @Delete
    void deleteUsers(List<UserEntity> users);

    @Query("Select * from User")
    List<UserEntity> loadAllUsers();

    @Query("Select * from User where userId = ?")
    UserEntity loadUserById(String userId);
}
