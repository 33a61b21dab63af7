/*
 * Declares the abstract binding for a user card. It exposes the card's image view, inner layout
 * and name view, and holds the bindable app-user entity. Concrete subclasses implement setItem to
 * store the entity and schedule a rebind, and getItem returns the last stored entity, or null
 * before any set.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.db.entity.AppUserEntity;

public abstract class UserCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView nameView;

    /**
     * Written only through subclass implementations of setItem.
     */
    @Bindable
    protected AppUserEntity item;

    protected UserCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , RelativeLayout layout
            , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.nameView = nameView;
    }

    /**
     * Sets the variable item.
     * @param Item the item to set
     */
    public abstract void setItem(@Nullable AppUserEntity Item);

    /**
     * Gets the value for item.
     * @return the item
     */
    @Nullable
    public AppUserEntity getItem() {
        return item;
    }

}
