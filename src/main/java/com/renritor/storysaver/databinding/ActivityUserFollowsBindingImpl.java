/*
 * Binds the selected user of a UserFollowsViewModel to the profile image and username views of the
 * follows screen. The constructor locates the views through mapBindings, clears their lookup tags
 * and schedules a first pass. After that, setViewModel and changes to the observed user field set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads the user from the model, and pushes its picture, pk and username into the views.
 * Every bit falls in the 0x7 mask, so any change re-reads and rewrites all three values.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;

public class ActivityUserFollowsBindingImpl extends ActivityUserFollowsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array, here slots 3 to 10. Slots 0 to 2 hold
     * the root layout and the two views whose tags are cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_ad, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.toolbar_highlight, 6);
        sViewsWithIds.put(R.id.layout_highlight_icon, 7);
        sViewsWithIds.put(R.id.tl_follows, 8);
        sViewsWithIds.put(R.id.layout_search_content, 9);
        sViewsWithIds.put(R.id.vp_follows, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserFollowsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10: the root layout, the two bound views and the eight
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserFollowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered: slot 0, which watches the ObservableField returned by
        // getSelectedUser.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Clears the tags mapBindings used to find the bound views. setRootTag then attaches this
        // binding to the root.
        this.profileImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The invalidateAll bit alone already falls in the 0x7
                // mask that triggers every update, so older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 that lasts until the
        // constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renritor.storysaver.ui.userFollows.UserFollowsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed. The field is assigned before the flag, so
            // the next pass reads the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in executeBindings for the selected-user field.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsers((androidx.databinding.ObservableField<com.renritor.storysaver.model.storyUserListResponse.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsers(androidx.databinding.ObservableField<com.renritor.storysaver.model.storyUserListResponse.User> ViewModelUsers, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A notification for a specific fieldId
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock. A change that arrives during this pass
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsersPic = null;
        java.lang.String viewModelUsersUsername = null;
        java.lang.String viewModelUsersPk = null;
        com.renritor.storysaver.ui.userFollows.UserFollowsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.renritor.storysaver.model.storyUserListResponse.User> viewModelUsers = null;
        com.renritor.storysaver.model.storyUserListResponse.User viewModelUsersGet = null;

        // Example: after setViewModel only bit 0x2 is set. Since 0x2 & 0x7 is nonzero, the user is
        // read again from the new model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedUser
                    viewModelUsers = viewModel.getSelectedUser();
                }
                // Re-registers slot 0 on each pass, so changes to the field of the current model
                // reach onFieldChange.
                updateRegistration(0, viewModelUsers);


                if (viewModelUsers != null) {
                    // read viewModel.users.get()
                    viewModelUsersGet = viewModelUsers.get();
                }


                // With no model, no field, or a field holding null, all three strings stay null,
                // and null is what gets pushed to the views below.
                if (viewModelUsersGet != null) {
                    // read viewModel.users.get().username
                    viewModelUsersUsername = viewModelUsersGet.getUsername();
                    // read viewModel.users.get().pk
                    viewModelUsersPk = viewModelUsersGet.getPk();
                    // read viewModel.users.get().profilePicUrl
                    viewModelUsersPic = viewModelUsersGet.getProfilePicUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setTransitionName exists only from API 21, so older devices skip it. The name used
            // is the user's pk.
            if (getBuildSdkInt() >= 21) {
                this.profileImage.setTransitionName(viewModelUsersPk);
            }
            // placeholder_circle_image is passed as the fallback resource alongside a picture URL
            // that may be null.
            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.profileImage, viewModelUsersPic, R.drawable.placeholder_circle_image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsersUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.users
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
