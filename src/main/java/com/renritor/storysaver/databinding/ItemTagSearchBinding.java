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
 * Base for one tag row bound from a TagEntity, with two CircleView frames around the avatar
 * image.
 */
public abstract class ItemTagSearchBinding extends ViewDataBinding {

    @NonNull
    public final CircleView avatarCircle;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final CircleView borderCircle;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView handleText;
    @Bindable
    protected TagEntity item;

    /**
     * Views arrive by position; subclasses must pass them in this order and with these types.
     */
    protected ItemTagSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleView avatarCircle
            , ImageView avatarImage
            , ImageView badgeImage
            , LinearLayout infoLayout
            , RelativeLayout contentLayout
            , CircleView borderCircle
            , FrameLayout frameLayout
            , TextView nameText
            , TextView handleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarCircle = avatarCircle;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.borderCircle = borderCircle;
        this.frameLayout = frameLayout;
        this.nameText = nameText;
        this.handleText = handleText;
    }

    /**
     * Abstract so each subclass controls how a new item is marked for rebinding.
     */
    public abstract void setItem(@Nullable TagEntity item);

    @Nullable
    public TagEntity getItem() {
        // Returns the last stored item, or null if none has been set.
        return item;
    }
}
