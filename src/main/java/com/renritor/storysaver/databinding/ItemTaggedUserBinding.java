/*
 * Abstract binding for a tagged-user row. It keeps the avatar, container layout and username view
 * that the subclass constructor supplies. It holds a bindable User that getUser returns and that
 * only the abstract setUser is meant to replace.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renritor.storysaver.model.storyUserListResponse.User;

public abstract class ItemTaggedUserBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final RelativeLayout layoutUser;
    @NonNull
    public final TextView tvUsername;
    /**
     * Null until setUser runs. A direct write would not mark the row dirty for the next bind.
     */
    @Bindable
    protected User user;
    /**
     * The three views are stored as given. The component and field count pass straight to
     * ViewDataBinding.
     */
    protected ItemTaggedUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , RelativeLayout layoutUser
        , TextView tvUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutUser = layoutUser;
        this.tvUsername = tvUsername;
    }
    public abstract void setUser(@Nullable User user);
    @Nullable
    public User getUser() {
        return user;
    }
}
