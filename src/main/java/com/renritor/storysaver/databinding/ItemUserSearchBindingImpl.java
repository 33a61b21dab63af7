/*
 * Binds a UserEntity to a search-result row: favourite icon, circular avatar, delete icon
 * visibility, username and full-name texts, the avatar's transition name, and two theme tints.
 * setUser stores the entity, sets bit 0 and requests a rebind. executeBindings snapshots and
 * clears the mask, applies the user-driven adapters when either bit is set, and applies the tints
 * only on a full rebind. No observable fields are registered, so later changes inside the entity
 * reach the views only through another setUser or invalidateAll.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.db.entity.UserEntity;

/**
 * Binds a UserEntity to a row of ItemUserSearchBinding views.
 */
public class ItemUserSearchBindingImpl extends ItemUserSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Views without a data binding fill slots 7 to 11, the bound views use 1 to 6 and the root
        // uses 0, twelve slots in all.
        viewsWithIds.put(R.id.layout_info, 7);
        viewsWithIds.put(R.id.layout_verified, 8);
        viewsWithIds.put(R.id.layout_action, 9);
        viewsWithIds.put(R.id.iv_delete, 10);
        viewsWithIds.put(R.id.seperator, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageAvatar;

    private long dirtyFlags = -1;

    public ItemUserSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private ItemUserSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared; the base constructor receives ten views, including
        // unbound ones such as the info, verified and action layouts and the separator.
        super(bindingComponent, root, 0
            , (CircleView) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.ivFavorite.setTag(null);
        this.ivAvatar.setTag(null);
        this.iconDelete.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rootLayout and imageAvatar are kept only in this class, and imageAvatar receives just
        // the theme tint.
        this.imageAvatar = (ImageView) bindings[5];
        this.imageAvatar.setTag(null);
        this.tvUsername.setTag(null);
        this.tvFullName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind marker and bit 0 is the user setter.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }


    @Override
    public void setUser(@Nullable UserEntity User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userFullName = null;
        String userUserName = null;
        boolean userFavorite = false;
        String userId = null;
        String userProfilePicUrl = null;
        boolean userLatestSearch = false;
        UserEntity user = this.user;

        // Either bit triggers the read: setUser gives 0x1 and a full rebind gives 0x2, and both
        // intersect 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves the defaults: null texts, false flags and a null transition
                // name.
                if (user != null) {
                    userFullName = user.getFullName();
                    userFavorite = user.isFavorite();
                    userId = user.getId();
                    userProfilePicUrl = user.getProfilePicUrl();
                    userUserName = user.getUserName();
                    userLatestSearch = user.isLatestSearch();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setFavIcon(this.ivFavorite, userFavorite);
            BindingAdapters.loadCircleImage(this.ivAvatar, userProfilePicUrl, null);
            BindingAdapters.setVisibilityByBool(this.iconDelete, userLatestSearch);
            TextViewBindingAdapter.setText(this.tvUsername, userUserName);
            TextViewBindingAdapter.setText(this.tvFullName, userFullName);
            // setTransitionName exists only from API 21, so older devices skip it and the avatar
            // keeps no transition name.
            if(getBuildSdkInt() >= 21) {
                this.ivAvatar.setTransitionName(userId);
            }
        }
        // Tints are constant theme attributes that don't depend on the user, so they are applied
        // only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDrawableColor(this.iconDelete, R.attr.colorAccent);
            BindingAdapters.setDrawableColor(this.imageAvatar, R.attr.textPrimaryColor);
        }
    }
}
