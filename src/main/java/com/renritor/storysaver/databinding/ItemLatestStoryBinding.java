/*
 * Abstract binding for a story row that shows one UserEntity. The subclass constructor supplies
 * final references to the avatar, badge, favourite frame, info and verified containers, separator
 * and three text views. getItem reads the bindable item, and only the abstract setItem writes it,
 * so the subclass decides when the views refresh.
 */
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

public abstract class ItemLatestStoryBinding extends ViewDataBinding {

    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView ivFav;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final RelativeLayout layoutInfo;
    @NonNull
    public final LinearLayout layoutVerified;
    @NonNull
    public final FrameLayout seperator;
    @NonNull
    public final TextView tvFullName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserName;
    /**
     * Null until setItem runs. The subclass reads this field during a bind, so assigning it
     * directly would skip the dirty marking that setItem performs.
     */
    @Bindable
    protected UserEntity item;

    /**
     * Stores each view in the order received. The binding component and the local field count go
     * to ViewDataBinding unchanged.
     */
    protected ItemLatestStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.florent37.shapeofview.shapes.CircleView ivFav
            , ImageView ivAvatar
            , ImageView ivBadge
            , RelativeLayout layoutInfo
            , LinearLayout layoutVerified
            , FrameLayout seperator
            , TextView tvFullName
            , TextView tvTime
            , TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFav = ivFav;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.layoutInfo = layoutInfo;
        this.layoutVerified = layoutVerified;
        this.seperator = seperator;
        this.tvFullName = tvFullName;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    public abstract void setItem(@Nullable UserEntity Item);

    @Nullable
    public UserEntity getItem() {
        return this.item;
    }

}
