/*
 * Declares the Room database over seven entity classes, and Room implements one DAO accessor for
 * each data area. clearAllTables empties a fixed list of tables inside one transaction.
 */
package com.renritor.storysaver.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renritor.storysaver.db.dao.AppDao
import com.renritor.storysaver.db.dao.InstaDao
import com.renritor.storysaver.db.dao.SessionDao
import com.renritor.storysaver.db.dao.TagDao
import com.renritor.storysaver.db.dao.UserDao
import com.renritor.storysaver.db.dao.UserEntityDao
import com.renritor.storysaver.db.entity.ActionItemModel
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.db.entity.InstaMediaEntity
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.db.entity.SessionEntity
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity

/**
 * Room opens it through AppDatabase_Impl, which holds the schema and the DAO instances.
 */
@Database(
    entities = [AppUserEntity::class, UserEntity::class, InstaPostEntity::class, InstaMediaEntity::class,
        SessionEntity::class, TagEntity::class, ActionItemModel::class],
    version = 8
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao
    abstract fun userDao(): UserDao
    abstract fun instaDao(): InstaDao
    abstract fun sessionDao(): SessionDao
    abstract fun tagDao(): TagDao
    abstract fun userEntityDao(): UserEntityDao

    override fun clearAllTables() {
        // Throws when called on the main thread, so this multi-table delete has to be started from
        // a background thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        beginTransaction()
        try {
            // Table names are plain SQL text, so a renamed table must be renamed here too. A
            // DELETE on a missing table throws, nothing is marked successful, and endTransaction
            // rolls back every earlier delete.
            listOf("AppUser", "User", "InstaPostEntity", "InstaMediaEntity", "AppSession", "Notification", "Tag", "AppFeature")
                .forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    companion object {
        const val NAME = "story_saver.db"
    }
}
