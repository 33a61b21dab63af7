/*
 * Fetches the more-apps list on each call and reports it through a new LiveData. That LiveData
 * starts at Loading and is set once more when the request ends.
 */
package com.renritor.storysaver.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renritor.storysaver.api.ApiCallback
import com.renritor.storysaver.api.JsonService
import com.renritor.storysaver.base.ResultCallback
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.model.moreAppResponse.MoreAppResponse
import com.renritor.storysaver.model.moreAppResponse.MoreAppsItem
import com.renritor.storysaver.repository2.Resource

/**
 * The more-apps list from the JSON file; Loading until it arrives.
 */
class JsonApiWrapper(private val jsonService: JsonService) : JsonRepository {
    override fun loadMoreApps(): LiveData<Resource<List<MoreAppsItem>>> {
        val result = MutableLiveData(Resource<List<MoreAppsItem>>(DataState.Loading, null, null))
        jsonService.getMoreApps(null, null).enqueue(ApiCallback(object : ResultCallback<MoreAppResponse> {
            override fun onSuccess(data: MoreAppResponse) {
                // Null entries are dropped and a missing list becomes empty, so Success always
                // carries a non-null list.
                result.value = Resource(DataState.Success, data.appList?.filterNotNull() ?: emptyList(), null)
            }

            override fun onError(message: String, code: Int?) {
                // Error carries the code from the callback, which may be null, along with the
                // message.
                result.value = Resource(DataState.Error(code), null, message)
            }
        }))
        return result
    }
}
