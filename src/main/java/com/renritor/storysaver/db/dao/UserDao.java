/*
 * Declares reads and writes for account rows, including a live list of accounts and a switch of
 * the selected account.
 */
package com.renritor.storysaver.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renritor.storysaver.db.entity.AppUserEntity;

import java.util.List;

/**
 * The signed-in accounts (`AppUser`); exactly one of them is the selected session.
 */
@Dao
public interface UserDao {
    @Query("Select * from AppUser")
    LiveData<List<AppUserEntity>> observeUsers();

    @Query("Select * from AppUser where isSelectedUser = 1")
    AppUserEntity currentUser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(AppUserEntity user);

    @Query("Select * from AppUser")
    List<AppUserEntity> allUsers();

    @Delete
    void deleteUser(AppUserEntity user);

    /**
     * The expression (id = ?) is 1 for the matching row and 0 for all others, so one statement
     * selects that account and clears the rest. An unknown id leaves no account selected.
     */
    @Query("UPDATE AppUser SET isSelectedUser = (id = ?)")
    void setSelectedUser(String id);
}
