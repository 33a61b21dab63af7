/*
 * Holds no state and only supplies the activity's view model type.
 */
package com.renritor.storysaver.ui.favorite

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FavoritesViewModel @Inject constructor(
) : ViewModel()
