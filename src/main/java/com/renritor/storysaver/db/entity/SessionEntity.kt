package com.renritor.storysaver.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single `AppSession` row (id 1): how often the app was opened and when the rating (retry)
 * and trial (sync) prompts were last shown; a lock of 1 stops that prompt for good.
 */
@Entity(tableName = "AppSession")
data class SessionEntity(
    @PrimaryKey var id: Int = 1,
    @ColumnInfo(name = "appSessionCount") var refreshCount: Int = 0,
    @ColumnInfo(name = "ratingDialogShowCount") var retryCount: Int = 0,
    @ColumnInfo(name = "ratingDialogShowDate") var retryTime: Long = 0,
    @ColumnInfo(name = "ratingDialogStatus") var retryLock: Int = 0,
    @ColumnInfo(name = "trialDialogShowCount") var syncCount: Int = 0,
    @ColumnInfo(name = "trialDialogShowDate") var syncTime: Long = 0,
    @ColumnInfo(name = "trialDialogStatus") var syncLock: Int = 0
)
