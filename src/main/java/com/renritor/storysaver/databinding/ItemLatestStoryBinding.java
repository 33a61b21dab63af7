package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.db.entity.UserEntity;

/**
 * Base for a list row bound to a UserEntity. The subclass implements setItem and decides which
 * views react to the item.
 */
public abstract class ItemLatestStoryBinding extends ViewDataBinding {

    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView ivAvatarFrame;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final RelativeLayout layoutItem;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final FrameLayout layoutOverlay;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @Bindable
    protected UserEntity item;

    /**
     * Views are stored as passed, in the order the subclass supplies them. Same-typed arguments,
     * such as the three TextViews, can be swapped without a compile error.
     */
    protected ItemLatestStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.florent37.shapeofview.shapes.CircleView ivAvatarFrame
            , ImageView ivAvatar
            , ImageView ivBadge
            , RelativeLayout layoutItem
            , LinearLayout layoutInfo
            , FrameLayout layoutOverlay
            , TextView tvFirst
            , TextView tvSecond
            , TextView tvThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.layoutItem = layoutItem;
        this.layoutInfo = layoutInfo;
        this.layoutOverlay = layoutOverlay;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    public abstract void setItem(@Nullable UserEntity Item);

    /**
     * Returns the field as it stands. It is null until a UserEntity has been stored in it.
     */
    @Nullable
    public UserEntity getItem() {
        return this.item;
    }

}
