/*
 * Binds custom XML attributes to code through Android data binding. Image attributes go to
 * ImageLoader, tint attributes resolve a theme attribute to a color, and the DataState attributes
 * show or hide views by load state. The player attribute forwards pause and release to a
 * CustomPlayerView. The caption attribute linkifies text or cuts it short. Each adapter runs
 * whenever a bound value in the layout changes, so the last value always wins.
 */
package com.renritor.storysaver.binding

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.setPadding
import androidx.databinding.BindingAdapter
import com.renritor.storysaver.R
import com.renritor.storysaver.utils.DateFormatter
import com.renritor.storysaver.utils.TextLinkifier
import com.renritor.storysaver.utils.ThemeResolver
import com.renritor.storysaver.utils.extensions.gone
import com.renritor.storysaver.utils.extensions.visible
import com.renritor.storysaver.utils.image.ImageLoader
import com.renritor.storysaver.utils.ui.CustomPlayerView

object BindingAdapters {

    /**
     * With requireAll false this runs even when only one of the two attributes is set, and a
     * missing placeholder arrives as null.
     */
    @BindingAdapter(value = ["set_image_circle", "placeholder"], requireAll = false)
    @JvmStatic
    fun loadCircleImage(
        imageview: ImageView,
        url: String?,
        @DrawableRes placeHolder: Int?
    ) {
        ImageLoader.loadCircle(imageview,url,placeHolder)
    }


    /**
     * With requireAll true, data binding applies this adapter only when both mediaUrl and
     * mediaPath are present on the view.
     */
    @BindingAdapter(value = ["mediaUrl", "mediaPath"], requireAll = true)
    @JvmStatic
    fun loadMediaImage(
        imageview: ImageView,
        mediaUrl: String?,
        mediaPath: String?,
    ) {
       ImageLoader.loadMedia(imageview,mediaUrl, mediaPath)
    }

    @BindingAdapter("app:setDrawableColor")
    @JvmStatic
    fun setDrawableColor(view: ImageView, attrRes: Int) {
        view.setColorFilter(
            ThemeResolver.resolveThemeColor(view.context, attrRes),
            PorterDuff.Mode.SRC_IN
        )
    }

    @BindingAdapter("app:setColorToDrawable")
    @JvmStatic
    fun setColorToDrawables(view: TextView, attrRes: Int) {
        // Tints the left, top, right and bottom drawables, skipping empty slots.
        view.compoundDrawables.forEach {
            it?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(view.context, attrRes), BlendModeCompat.SRC_IN
                )
            )
        }

        // Repeats the tint for the start and end slots, so drawables set relatively are covered
        // too.
        view.compoundDrawablesRelative.forEach {
            it?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(view.context, attrRes), BlendModeCompat.SRC_IN
                )
            )
        }
    }

    @BindingAdapter("app:setColorToBackground")
    @JvmStatic
    fun setColorToBackground(view: ImageView, attrRes: Int) {
        // If the view has no background, nothing happens.
        view.background?.apply {
            setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeResolver.resolveThemeColor(view.context, attrRes), BlendModeCompat.SRC_IN
                )
            )
        }
    }

    @BindingAdapter("app:setImageDefault")
    @JvmStatic
    fun loadDefaultImage(view: ImageView, url: String?) {
       ImageLoader.loadDefault(view,url)
    }


    @BindingAdapter("app:setFavIcon")
    @JvmStatic
    fun setFavIcon(iv: ImageView, favorite: Boolean) {
        // Both branches replace the image and the background, so reused rows don't keep the
        // previous state.
        if (favorite) {
            iv.setImageDrawable(
                ContextCompat.getDrawable(
                    iv.context,
                    R.drawable.ic_favorite
                )
            )
            iv.background = ContextCompat.getDrawable(
                iv.context, R.drawable.ic_launcher_background
            )
        } else {
            iv.setImageDrawable(
                ContextCompat.getDrawable(
                    iv.context,
                    R.drawable.ic_unfavorite
                )
            )
            iv.setBackgroundColor(ThemeResolver.resolveThemeColor(iv.context, R.attr.gridBackground))
        }
    }

    @BindingAdapter("setImageFromId")
    @JvmStatic
    fun setImageFromId(
        view: ImageView,
        resId: Int
    ) {
        // A resId of 0 leaves the current image in place.
        if (resId != 0) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    resId
                )
            )
        }
    }


    @BindingAdapter(value = ["coverImageUrl", "coverImagePath"], requireAll = true)
    @JvmStatic
    fun loadCoverImage(imageView: ImageView, coverImageUrl: String?, coverImagePath: String?) {
       ImageLoader.loadCover(imageView, coverImageUrl, coverImagePath)
    }


    @BindingAdapter(
        value = ["coverImageUrlWithCenterCrop", "coverImagePathWithCenterCrop"],
        requireAll = true
    )
    @JvmStatic
    fun loadCoverImageCenterCrop(
        imageView: ImageView,
        coverImageUrl: String?,
        coverImagePath: String?
    ) {
       ImageLoader.loadCoverCenterCrop(imageView, coverImageUrl, coverImagePath)
    }


    @BindingAdapter("app:setPostImage")
    @JvmStatic
    fun loadPostImage(imageView: ImageView, imageUrl: String?) {
       ImageLoader.loadPost(imageView, imageUrl)
    }


    @BindingAdapter("app:setVisibilityByBool")
    @JvmStatic
    fun setVisibilityByBool(view: View, visible: Boolean?) {
        // Both false and null give GONE, so the view is removed from the layout rather than kept
        // as empty space.
        if (visible == true) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     *
     * Common Functions For DataState Object
     *
     *
     */

    @BindingAdapter("app:emptyVisibility")
    @JvmStatic
    fun setEmptyVisibility(
        view: View,
        dataState: DataState?
    ) {
        // Only Empty shows the view; Loading, Success, Error and null hide it.
        if (dataState == DataState.Empty)
            view.visible() else view.gone()

    }

    @BindingAdapter("app:loadingVisibility")
    @JvmStatic
    fun setLoadingVisibility(
        view: View,
        dataState: DataState?
    ) {
        if (dataState == DataState.Loading)
            view.visible() else view.gone()

    }

    @BindingAdapter("app:successVisibility")
    @JvmStatic
    fun setSuccessVisibility(
        view: View,
        dataState: DataState?
    ) {
        when (dataState) {
            // Stays visible while loading as well as on success; Error, Empty and null hide it.
            DataState.Loading, is DataState.Success -> {
                view.visible()
            }

            else -> view.gone()
        }
    }


    @BindingAdapter("setProgress")
    @JvmStatic
    fun setProgress(
        progressLayout: RelativeLayout,
        progress: Int
    ) {
        val progressBar =
            progressLayout.findViewById<ProgressBar>(R.id.pb_download)
        val progressText = progressLayout.findViewById<TextView>(R.id.pb_text)
        progressBar.progress = progress
        // Puts the percent sign before the number, so a progress of 42 displays as "%42".
        progressText.text = "%$progress"
        // Visible only for 0 through 99; -1 hides the layout, and so does 100, so it disappears
        // once the download reaches 100.
        if (progress < 0 || 99 < progress)
            progressLayout.gone() else progressLayout.visible()

    }


    @BindingAdapter("app:setPrettyTime")
    @JvmStatic
    fun setPrettyTime(tv: TextView, time: Long?) {
        // A null time leaves the existing text unchanged.
        time?.let {
            tv.text =
                DateFormatter.formatRelativeTime(
                    time,
                    tv.context
                )
        }
    }

    @JvmStatic
    @BindingAdapter("app:visibilityForDataState")
    fun setVisibilityForDataState(view: View, dataState: DataState?) {
        // Unlike loadingVisibility, a null state leaves the visibility as it is, while any
        // non-null state other than Loading hides the view.
        if (dataState != null)
            when (dataState) {
                DataState.Loading -> view.visibility = View.VISIBLE
                else -> view.visibility = View.GONE
            }
    }

    @JvmStatic
    @BindingAdapter("playerState")
    fun setPlayerState(player: CustomPlayerView, state: PlayerState?) {
        state?.let {
            // Ready and Play are ignored here, as is a null state.
            when (it) {
                PlayerState.Pause -> player.pausePlayer()
                PlayerState.Release -> player.releasePlayer()
                else -> {

                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["selectedMode", "isSelected"], requireAll = false)
    fun setSelectedMode(
        view: ImageView,
        selectedMode: Boolean,
        isSelected: Boolean
    ) {

        // When selectedMode is false the view is left untouched. Otherwise both cases show the
        // check icon, and only the background tint differs: accent when selected, gray when not.
        if (selectedMode) {
            if (isSelected) {
                view.setImageResource(R.drawable.ic_check_white)
                view.background.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ThemeResolver.resolveThemeColor(view.context, R.attr.colorAccent),
                        BlendModeCompat.SRC_IN
                    )
                )
            } else {
                view.setImageResource(R.drawable.ic_check_white)
                view.background.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(view.context, R.color.gray_20),
                        BlendModeCompat.SRC_IN
                    )
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter("isSelectedInstaPost")
    fun setSelectedPostStyle(
        view: View,
        isSelected: Boolean
    ) {
        if (isSelected) {
            // The half_dp padding insets the content so the selection background shows around it
            // as a border.
            val dp = view.context.resources.getDimensionPixelOffset(R.dimen.half_dp)
            view.setPadding(dp, dp, dp, dp)
            view.background = ThemeResolver.resolveThemeDrawable(view.context, R.attr.bg_selected_post)
        } else {
            // Clearing the padding and background undoes the selected style on recycled views.
            view.setPadding(0)
            view.background = null
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["setClickableCaption", "isExpand"], requireAll = false)
    fun setClickableCaption(
        textView: TextView,
        caption: String?,
        isExpand: Boolean?
    ) {
        when {
            // An empty or null caption hides the view, so its earlier text stays but is not shown.
            caption.isNullOrEmpty() -> {
                textView.gone()
            }

            else -> {
                textView.visible()
                when {
                    // Captions under 75 characters are shown in full with hashtags and mentions
                    // made clickable. LinkMovementMethod is what makes those spans respond to
                    // taps.
                    caption.length < 75 -> {
                        val spannable = SpannableStringBuilder(caption).apply {
                            TextLinkifier.linkifyHashtags(this, textView.context)
                            TextLinkifier.linkifyMentions(this, textView.context)
                        }
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.text = spannable
                    }

                    // An expanded caption of any length is shown in full, the same way as a short
                    // one.
                    isExpand == true -> {
                        val spannable = SpannableStringBuilder(caption).apply {
                            TextLinkifier.linkifyHashtags(this, textView.context)
                            TextLinkifier.linkifyMentions(this, textView.context)
                        }
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.text = spannable
                    }

                    else -> {

                        // Otherwise only the first 75 characters are shown, followed by a "more"
                        // link. A 120-character caption with isExpand null shows characters 0 to
                        // 74. A caption of exactly 75 characters also ends up here and shows
                        // whole, with the link added.
                        val spannable = SpannableStringBuilder(
                            caption.substring(
                                startIndex = 0,
                                endIndex = 75
                            )
                        ).apply {
                            TextLinkifier.appendMoreLink(this, textView.context)
                        }
                        textView.text = spannable
                    }
                }
            }
        }
    }

    /**
     * This is a plain helper, not a binding adapter. It passes url before path to
     * ImageLoader.loadDrawable, which is the reverse of its own parameter order.
     */
    fun loadDrawable(
        context: Context?,
        path: String?,
        url: String?,
        prepareLoad: () -> Unit,
        done: (Drawable) -> Unit
    ) {
        ImageLoader.loadDrawable(context, url, path, prepareLoad, done)
    }
}
