package com.renritor.storysaver.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The search screen's query, typed in its toolbar and read by both tabs. */
class SearchQueryViewModel @Inject constructor() : ViewModel() {
    val query = MutableLiveData("")
}
