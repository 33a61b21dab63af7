/*
 * Stateless helpers, each building and showing one dialog on the activity it is given. In the
 * rating dialog, 1 to 4 stars go to onFeedback and 5 stars lead to a success dialog that opens the
 * store. The feedback dialog sends its text through an email chooser. The trial and donate dialogs
 * get BillingRepo from the InstaApp application. The donate dialog lists the store's donation
 * products, with the single choice kept in each item's isSelected flag.
 */
package com.renritor.storysaver.ui.upgrade

import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.renritor.storysaver.InstaApp
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.databinding.DonateItemBinding
import com.renritor.storysaver.databinding.DialogDonateBinding
import com.renritor.storysaver.databinding.SubscriptionBinding
import com.renritor.storysaver.db.entity.AppUserEntity
import com.renritor.storysaver.model.donate.DonateItemModel
import com.renritor.storysaver.repository.BillingRepo
import com.renritor.storysaver.utils.AnalyticsEvents
import com.renritor.storysaver.utils.AppShareHelper
import com.renritor.storysaver.utils.extensions.hide
import com.renritor.storysaver.utils.extensions.inflate
import com.renritor.storysaver.utils.extensions.showSuccessDialog
import com.renritor.storysaver.utils.extensions.showToast

/**
 * The rating, feedback, start-trial and donate dialogs, shown by the main screen's prompts (the
 * rating prompt with a "never" button), the settings screen and the upgrade screen. Purchases go
 * through the app's BillingRepo.
 */
object PromptDialogs {

    /**
     * The cast fails with a ClassCastException unless the activity's application is an InstaApp.
     */
    private fun billing(activity: AppCompatActivity): BillingRepo = (activity.application as InstaApp).billingRepo

    /** A rating from 1 to 4 goes on to onFeedback, by default the feedback dialog. */
    fun showRatingDialog(
        activity: AppCompatActivity,
        user: AppUserEntity? = null,
        showNever: Boolean = true,
        onNever: () -> Unit = {},
        onFeedback: () -> Unit = { showFeedbackDialog(activity) }
    ) = with(activity) {
        // Inflated with no parent, so the root's layout params are not applied until the view is
        // set on the dialog.
        val view = layoutInflater.inflate(R.layout.dialog_rating, null)

        // create() builds the dialog without showing it, so the listeners below are wired before
        // show().
        val mDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()

        val mDialogCancel = view.findViewById(R.id.btn_rating_later) as TextView
        val mDialogNever = view.findViewById(R.id.btn_rating_never) as TextView
        // onNever runs before the dismiss. When showNever is false, the button is hidden and gets
        // no listener.
        if (showNever) mDialogNever.setOnClickListener { onNever(); mDialog.dismiss() } else mDialogNever.hide()
        val ratingBar = view.findViewById(R.id.ratingBar) as RatingBar

        mDialog.setView(view)

        // "Later" only dismisses; no callback runs.
        mDialogCancel.setOnClickListener {
            mDialog.dismiss()
        }

        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, _, _ ->
                when (ratingBar.rating) {
                    // Only whole ratings from 1 to 5 take an action. Zero, or a fractional value
                    // if the bar allows one, matches neither branch and is only logged.
                    1f, 2f, 3f, 4f -> {
                        // onFeedback runs first, so the default opens the feedback dialog before
                        // this one closes.
                        onFeedback()
                        mDialog.dismiss()
                    }
                    5f -> {
                        // This dialog closes before the success dialog opens, and the success
                        // dialog's action opens the store with the application context.
                        mDialog.dismiss()
                        showSuccessDialog(
                            R.string.thanks, R.string.goto_store_after_rating_text,
                            R.string.goto_app_store, R.drawable.ic_play_store
                        ) {
                            AppShareHelper.openStore(applicationContext)
                        }
                    }
                }
                // Every rating change is logged, including ones that match no branch.
                AnalyticsEvents.logUserRated(
                    user?.userName,
                    user?.fullName,
                    ratingBar.rating
                )
            }

        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // Makes the window itself transparent, so only the inflated layout's own drawing is
        // visible.
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        mDialog.show()
    }

    fun showFeedbackDialog(activity: AppCompatActivity) = with(activity) {
        val view = layoutInflater.inflate(R.layout.dialog_feedback, null)
        val mDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
        val mDialogCancel = view.findViewById(R.id.btn_dialog_cancel) as TextView
        val mDialogSubmit = view.findViewById(R.id.btn_dialog_submit) as TextView
        val feedbackText = view.findViewById(R.id.et_feedback) as EditText

        mDialog.setView(view)

        mDialogCancel.setOnClickListener {
            mDialog.dismiss()
        }

        mDialogSubmit.setOnClickListener {
            // Checked as an Editable; it is turned into a String only when sending.
            val feedback = feedbackText.text
            // Empty input shows a warning and leaves the dialog open for editing.
            if (feedback.isNullOrEmpty()) {
                showToast(getString(R.string.warning_write_feedback))
            } else {
                // Nothing dismisses the dialog here, so it is still showing when the chooser
                // closes.
                sendFeedbackEmail(this, feedbackText.text.toString())
            }
        }

        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        mDialog.show()
    }

    private fun sendFeedbackEmail(activity: AppCompatActivity, feedback: String) {
        val intent = ShareCompat.IntentBuilder.from(activity).apply {
            // This MIME type limits the chooser to apps that handle email messages.
            setType("message/rfc822")
            addEmailTo("feedback@mail.example")
            setSubject("Story Saver Android App Feedback")
            setText(feedback)
            setChooserTitle(activity.getString(R.string.choose_app))
        }
        // Shows the system chooser under the choose_app title instead of opening one app directly.
        intent.startChooser()
    }

    /** Starts the subscription, whose trial the store grants. */
    fun showTrialDialog(activity: AppCompatActivity) {
        // Inflated with no parent and attachToRoot false; the builder adds the root view.
        val binding = DataBindingUtil.inflate<SubscriptionBinding>(activity.layoutInflater, R.layout.dialog_start_trial, null, false)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.btnStartSubs.setOnClickListener {
            AnalyticsEvents.logClick("TrialDialog", "StartTrial")
            // The one-argument purchase call leaves the choice of product to BillingRepo. The
            // dialog closes without waiting for the purchase result.
            billing(activity).launchPurchaseFlow(activity)
            dialog.dismiss()
        }
        dialog.show()
    }

    /** The donation products the store offers; Support buys the checked one. */
    fun showDonateDialog(activity: AppCompatActivity) {
        val billing = billing(activity)
        // The product list is read once, when the dialog opens, and every product gets the same
        // icon. With no products the list is empty, and Support can only show the toast.
        val items = billing.getDonateDetails().map { DonateItemModel(icon = R.drawable.ic_favorite, sku = it) }
        val binding = DataBindingUtil.inflate<DialogDonateBinding>(activity.layoutInflater, R.layout.dialog_donate, null, false)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        // The adapter is given the same item objects that the Support button scans later.
        binding.rvDonate.adapter = DonateAdapter().apply { submitList(items) }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnSupport.setOnClickListener {
            // select() leaves at most one item checked, so the first match is the only one.
            val selected = items.firstOrNull { it.isSelected.get() == true }
            if (selected == null) {
                // With nothing checked, a toast asks for a choice and the dialog stays open.
                activity.showToast(activity.getString(R.string.support_us_desc))
            } else {
                AnalyticsEvents.logClick("DonateDialog", "Support")
                billing.launchPurchaseFlow(activity, selected.sku)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private class DonateAdapter : BaseListAdapter<DonateItemModel>(DIFF_CALLBACK) {
        override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
            val binding = parent.inflate<DonateItemBinding>(R.layout.item_donate)
            // Checks only the row at position and unchecks every other item in currentList; for
            // example, with three items, tapping row 1 gives false, true, false.
            val select = { position: Int ->
                currentList.forEachIndexed { i, item -> item.isSelected.set(i == position) }
            }
            // The position is read from the root's tag at click time, so a recycled row uses the
            // position its last bind wrote.
            binding.root.setOnClickListener { select(binding.root.getTag(R.string.position) as Int) }
            binding.selectButton.setOnClickListener { select(binding.root.getTag(R.string.position) as Int) }
            return binding
        }

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            // R.string.position is used only as a unique key for the view tag.
            binding.root.setTag(R.string.position, position)
            (binding as DonateItemBinding).setDonateItem(getItem(position))
            binding.executePendingBindings()
        }
    }

    /**
     * Items are the same product when their sku is equal, and unchanged when the whole models are
     * equal.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DonateItemModel>() {
        override fun areItemsTheSame(oldItem: DonateItemModel, newItem: DonateItemModel) = oldItem.sku == newItem.sku
        override fun areContentsTheSame(oldItem: DonateItemModel, newItem: DonateItemModel) = oldItem == newItem
    }
}
