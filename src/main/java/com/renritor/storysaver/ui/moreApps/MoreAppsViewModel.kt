/*
 * Supplies the locale code, the list's display state and the more-apps data to the activity.
 * localeCode and moreApps are getters, so each read calls the repository again. state starts as
 * Loading.
 */
package com.renritor.storysaver.ui.moreApps

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.repository.JsonRepository
import com.renritor.storysaver.repository.PrefRepository
import javax.inject.Inject

class MoreAppsViewModel @Inject constructor(
    private val jsonRepo: JsonRepository,
    private val prefRepo:PrefRepository
) : ViewModel() {
    val localeCode get() = prefRepo.locale()
    val state = ObservableField<DataState>(DataState.Loading)
    val moreApps get() = jsonRepo.loadMoreApps()
}
