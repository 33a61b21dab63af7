/*
 * Declares the abstract binding for one profile-picture list item. It exposes the item's layout,
 * image and text views, and holds the bindable picture item that a concrete subclass assigns in
 * setItem. getItem returns whatever was last stored, or null before any set.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.model.userInfoResponse.HdProfilePicVersionsItem;

public abstract class ProfilePicItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView profileIv;
    @NonNull
    public final TextView textView;

    /**
     * Written only by subclass implementations of setItem and read back by getItem.
     */
    @Bindable
    protected HdProfilePicVersionsItem item;

    protected ProfilePicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layout
            , ImageView imageView
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        // The image view passed in is exposed under the name profileIv.
        this.profileIv = imageView;
        this.textView = textView;
    }

    /**
     * Sets the variable item.
     * @param Item the item to set
     */
    public abstract void setItem(@Nullable HdProfilePicVersionsItem Item);

    /**
     * Gets the value for item.
     * @return the item
     */
    @Nullable
    public HdProfilePicVersionsItem getItem() {
        return item;
    }

}
