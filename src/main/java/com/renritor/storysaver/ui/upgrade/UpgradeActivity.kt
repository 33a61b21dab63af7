/*
 * Shows the upgrade screen: a pager of feature icons, the price from the view model's product
 * details, and two buttons that each log a click and then start the purchase or open the donate
 * dialog. Once the user has the pro version, the purchase button is removed.
 */
package com.renritor.storysaver.ui.upgrade

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.base.BaseListAdapter.Companion.equalityDiff
import com.renritor.storysaver.databinding.ActivityUpgradeBinding
import com.renritor.storysaver.databinding.ItemUpgradeSliderBinding
import com.renritor.storysaver.ui.settings.SettingsViewModel
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.extensions.inflate
import com.renritor.storysaver.utils.extensions.showToast

/**
 * The pro version's offer: what it brings, its price, the purchase through BillingRepo and the
 * donate dialog. Opened from the drawer.
 */
class UpgradeActivity : BaseActivity<ActivityUpgradeBinding, SettingsViewModel>() {

    override fun getLayoutId() = R.layout.activity_upgrade
    override fun getViewModelClass() = SettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding maps only the root, so the views are looked up by id.
        mBinding.root.findViewById<ViewPager2>(R.id.vp_upgrade_slider).adapter =
            SliderAdapter().apply { submitList(FEATURE_ICONS) }
        // Read once at creation; a null productDetails leaves the price text empty.
        mBinding.root.findViewById<TextView>(R.id.tv_price).text = viewModel.productDetails?.price
        mBinding.root.findViewById<View>(R.id.btn_upgrade).setOnClickListener {
            AnalyticsEvents.logClick("Upgrade", "PurchaseProVersion")
            // The purchase flow starts only when billing reports ready; otherwise the user sees
            // the general error toast and nothing else happens.
            if (billing.isReady()) billing.launchPurchaseFlow(this)
            else showToast(getString(R.string.general_error))
        }
        mBinding.root.findViewById<View>(R.id.btn_donate).setOnClickListener {
            AnalyticsEvents.logClick("Upgrade", "Donate")
            PromptDialogs.showDonateDialog(this)
        }
    }

    /**
     * Besides the base behaviour, the purchase button is set to GONE, so it also takes no space,
     * while the user owns the pro version, and is shown again otherwise.
     */
    override fun updateProLayout(isUserHasProVersion: Boolean) {
        super.updateProLayout(isUserHasProVersion)
        mBinding.root.findViewById<View>(R.id.btn_upgrade).visibility =
            if (isUserHasProVersion) View.GONE else View.VISIBLE
    }

    /**
     * One page per drawable id in FEATURE_ICONS; each item is an Int resource id bound to a slider
     * row.
     */
    private class SliderAdapter : BaseListAdapter<Int>(equalityDiff()) {
        override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
            parent.inflate<ItemUpgradeSliderBinding>(R.layout.item_upgrade_slider)

        /**
         * executePendingBindings applies the new image id at once, so a recycled page does not
         * briefly show the previous icon.
         */
        override fun bindItem(binding: ViewDataBinding, position: Int) {
            (binding as ItemUpgradeSliderBinding).setImageId(getItem(position))
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * The order here is the order of the slider pages.
         */
        private val FEATURE_ICONS = listOf(R.drawable.ic_ad_free, R.drawable.ic_download, R.drawable.ic_highlight)
    }
}
