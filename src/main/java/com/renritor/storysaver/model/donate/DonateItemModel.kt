/*
 * Holds a billing SKU, an integer icon and a selection flag that data binding can observe.
 */
package com.renritor.storysaver.model.donate

import androidx.databinding.ObservableField
import com.android.billingclient.api.SkuDetails

data class DonateItemModel(
    var isSelected: ObservableField<Boolean> = ObservableField(false),
    var icon: Int? = null,
    var sku: SkuDetails? = null
)
