package com.renritor.storysaver.db.entity

import android.view.View
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

typealias HighlightItem = ActionItemModel
typealias SelectableMedia = ActionItemModel
typealias MediaEntity = InstaMediaEntity

/**
 * One step of the feature tour: the text shown at anchorView. Only id and isShow are stored, in
 * `AppFeature`, so a step once shown is not shown again.
 */
@Entity(tableName = "AppFeature")
data class ActionItemModel(
    @PrimaryKey var id: Int = 0,
    var isShow: Boolean = false,
    @Ignore var text: String? = null,
    @Ignore var hint: String? = null,
    @Ignore var anchorView: View? = null,
    @Ignore var tag: Int? = null
) {
    constructor(id: Int, title: String?, view: View?) : this(id, false, title, null, view)
}
