/*
 * Binds the tag detail screen to a TagDetailViewModel and observes three of its fields. Title sets
 * the subtitle text and the icon's transition name, tagInfo supplies the profile picture loaded
 * into the tag icon, and status sets the visibility of the scroll view and the post list. Field
 * changes and setViewModel only raise dirty bits and request a rebind, and executeBindings then
 * updates the views those bits select. The accent tint of ivProfile is applied only on a full
 * rebind.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.DataState;

/**
 * Binds the tag detail screen. Dirty bits: 0x1 title, 0x2 tagInfo, 0x4 status, 0x8 viewModel, and
 * 0x10 full rebind.
 */
public class ActivityTagDetailBindingImpl extends ActivityTagDetailBinding {

    /**
     * No layouts are included, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 5 are the root, tag icon, subtitle, scroll view, profile image and post list,
        // found through their binding tags. Id-based slots follow from 6, which gives the array
        // size of 13 below.
        sViewsWithIds.put(R.id.layout_ad, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolBar, 8);
        sViewsWithIds.put(R.id.toolbar_user, 9);
        sViewsWithIds.put(R.id.layout_tag_icon, 10);
        sViewsWithIds.put(R.id.layout_inner_no_item, 11);
        sViewsWithIds.put(R.id.tv_no_item, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivTagIcon;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long dirtyFlags = -1L;

    public ActivityTagDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityTagDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields, one per case of onFieldChange. Each slot index
        // must match the id map or the tag order above.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.github.florent37.shapeofview.shapes.CircleView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views.
        this.ivProfile.setTag(null);
        this.nsvContent.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivTagIcon = (android.widget.ImageView) bindings[1];
        this.ivTagIcon.setTag(null);
        this.rvPosts.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set rather than or-ed in, because 0x10 lies in every mask that
            // executeBindings tests.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock, so flags written on another thread are seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renritor.storysaver.ui.tagDetail.TagDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in all three masks 0x19, 0x1a and 0x1c, so a new view model makes the next
            // pass read all three fields again.
            dirtyFlags |= 0x8L;
        }
        // Notifies listeners of the viewModel property under its literal id.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTagInfo((androidx.databinding.ObservableField<com.renritor.storysaver.model.tagFeedResponse.TagInfo>) object, fieldId);
            case 2:
                return onChangeStatus((androidx.databinding.ObservableField<DataState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<String> Title, int fieldId) {
        // Only a change reported for every property marks the title bit. A true result makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagInfo(androidx.databinding.ObservableField<com.renritor.storysaver.model.tagFeedResponse.TagInfo> TagInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(androidx.databinding.ObservableField<DataState> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change during this pass raises bits
        // again for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> title = null;
        com.renritor.storysaver.ui.tagDetail.TagDetailViewModel viewModel = this.viewModel;
        java.lang.String titleGetValue = null;
        java.lang.String tagInfoProfilePicUrl = null;
        com.renritor.storysaver.binding.DataState statusGetValue = null;
        androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> status = null;
        com.renritor.storysaver.model.tagFeedResponse.TagInfo tagInfoGetValue = null;
        androidx.databinding.ObservableField<com.renritor.storysaver.model.tagFeedResponse.TagInfo> tagInfo = null;

        // 0x1f is every bit. Example: a status change alone gives 0x4, which meets only 0x1c, so
        // only the visibility block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
                    // Moves the slot 0 listener to the current title field, or drops it when the
                    // view model or field is null.
                    updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGetValue = title.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagInfo
                        tagInfo = viewModel.getTagInfo();
                    }
                    updateRegistration(1, tagInfo);


                if (tagInfo != null) {
                    // read viewModel.tagInfo.get()
                    tagInfoGetValue = tagInfo.get();
                }
                // A null tagInfo leaves the URL null, and loadCircleImage then receives that null
                // together with R.drawable.bg_tag_icon.
                if (tagInfoGetValue != null) {
                    // read viewModel.tagInfo.get().profilePicUrl
                    tagInfoProfilePicUrl = tagInfoGetValue.getProfilePicUrl();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        status = viewModel.getStatus();
                    }
                    updateRegistration(2, status);


                if (status != null) {
                    // read viewModel.status.get()
                    statusGetValue = status.get();
                }
            }
        }
        // Only 0x10 reaches this block, so the tint is set on the first pass and after
        // invalidateAll, but not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivProfile, R.attr.colorAccent);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views take the same DataState, which is null when there is no view model or
            // status field.
            com.renritor.storysaver.binding.BindingAdapters.setEmptyVisibility(this.nsvContent, statusGetValue);
            com.renritor.storysaver.binding.BindingAdapters.setSuccessVisibility(this.rvPosts, statusGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setTransitionName exists only from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivTagIcon.setTransitionName(titleGetValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, titleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.ivTagIcon, tagInfoProfilePicUrl, R.drawable.bg_tag_icon);
        }
    }
}
