/*
 * Source of the more-apps list, delivered as an observable Resource.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import com.renritor.storysaver.model.moreAppResponse.MoreAppsItem
import com.renritor.storysaver.repository2.Resource

interface JsonRepository {
    fun loadMoreApps(): LiveData<Resource<List<MoreAppsItem>>>
}
