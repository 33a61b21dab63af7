/*
 * Abstract binding for a tag row. It holds nine view references fixed at construction: the delete
 * and tag-icon circles, the favourite and tag images, the action and info layouts, a frame, and
 * the media-count and name texts. The bindable TagEntity is written through the abstract setItem
 * and read back with getItem, so the subclass controls when the views are refreshed.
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

import com.github.florent37.shapeofview.shapes.CircleView;
import com.renritor.storysaver.db.entity.TagEntity;

/**
 * Base for one tag row bound from a TagEntity, with CircleView frames around the tag icon and
 * the favourite icon.
 */
public abstract class ItemTagSearchBinding extends ViewDataBinding {

    @NonNull
    public final CircleView ivDelete;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivTagIcon;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final RelativeLayout layoutInfo;
    @NonNull
    public final CircleView layoutTagIcon;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView tvMediaCount;
    @NonNull
    public final TextView tvName;
    /**
     * Null until setItem runs. Assigning it directly would change what the next bind reads without
     * marking the row dirty.
     */
    @Bindable
    protected TagEntity item;

    /**
     * The constructor stores each view exactly as received, in parameter order. The binding
     * component and the local field count go to ViewDataBinding untouched.
     */
    protected ItemTagSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleView ivDelete
            , ImageView ivFavorite
            , ImageView ivTagIcon
            , LinearLayout layoutAction
            , RelativeLayout layoutInfo
            , CircleView layoutTagIcon
            , FrameLayout frameLayout
            , TextView tvMediaCount
            , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivFavorite = ivFavorite;
        this.ivTagIcon = ivTagIcon;
        this.layoutAction = layoutAction;
        this.layoutInfo = layoutInfo;
        this.layoutTagIcon = layoutTagIcon;
        this.frameLayout = frameLayout;
        this.tvMediaCount = tvMediaCount;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable TagEntity item);

    @Nullable
    public TagEntity getItem() {
        return item;
    }
}
