/*
 * Writes one User's pk, profile picture and username into a row. setUser ORs in bit 0x1 and
 * invalidateAll sets 0x2; each then requests a rebind. executeBindings takes the bits under the
 * lock, reads the user once into a local, and updates the avatar's transition name, the avatar
 * image and the username text. No part of the bind depends on the 0x2 bit alone.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a User onto the avatar, username and container of a tagged user. It observes no fields, so
 * only setUser or invalidateAll cause a rebind.
 */
public class ItemTaggedUserBindingImpl extends ItemTaggedUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so all three views are located by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemTaggedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container root is 0, the username 1 and the avatar 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTaggedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivAvatar.setTag(null);
        this.layoutUser.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initializer of mDirtyFlags runs before this constructor body even
                // though the field is declared later, and this assignment replaces it with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setUser or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUser(@Nullable com.renritor.storysaver.model.storyUserListResponse.User User) {
        this.user = User;
        synchronized(this) {
            // The OR keeps any pending 0x2. Both bits fall in the same 0x3 mask, so either one
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property with id 4 before scheduling the bind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setUser during the bind sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.renritor.storysaver.model.storyUserListResponse.User user = this.user;
        java.lang.String userPk = null;
        java.lang.String userProfilePicUrl = null;
        java.lang.String userUsername = null;

        // A null user leaves the pk, picture and username as null, and those nulls are passed on
        // to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.pk
                    userPk = user.getPk();
                    // read user.profilePicUrl
                    userProfilePicUrl = user.getProfilePicUrl();
                    // read user.username
                    userUsername = user.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setTransitionName requires API 21. The avatar is named after the user's pk, so a
            // null user gives it a null transition name.
            if (getBuildSdkInt() >= 21) {
                this.ivAvatar.setTransitionName(userPk);
            }
            // The third argument is null here, whereas the tag row passes a drawable resource in
            // this position.
            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.ivAvatar, userProfilePicUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, userUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
