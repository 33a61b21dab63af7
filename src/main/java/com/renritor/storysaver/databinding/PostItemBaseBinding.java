/*
 * Abstract binding for a post list item that exposes twelve of the item's views as public fields.
 * It holds two bindable inputs: the post item to show and an observable download flag. Subclasses
 * fill the view fields through the constructor and implement both setters, which decide how
 * changes reach the views.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.renritor.storysaver.model.InstaPostItem;

public abstract class PostItemBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final RelativeLayout layoutAction;
    @NonNull
    public final RelativeLayout layoutImage;
    @NonNull
    public final RelativeLayout layoutOverlay;
    @NonNull
    public final RelativeLayout layoutUser;
    @NonNull
    public final android.widget.ProgressBar pbDownload;
    @NonNull
    public final TextView pbText;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUsername;
    @Bindable
    protected InstaPostItem postItem;
    /**
     * Typed as an observable rather than a plain Boolean, so a subclass can react to later set
     * calls without the setter being called again.
     */
    @Bindable
    protected ObservableField<Boolean> downloadingState;
    /**
     * Receives the views already resolved by the subclass and only stores them, so the parameter
     * order must match the field each view is meant for.
     */
    protected PostItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , ImageView ivAction
        , ImageView ivProfile
        , RelativeLayout layoutAction
        , RelativeLayout layoutImage
        , RelativeLayout layoutOverlay
        , RelativeLayout layoutUser
        , android.widget.ProgressBar pbDownload
        , TextView pbText
        , TextView tvDelete
        , TextView tvTitle
        , TextView tvUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivAction = ivAction;
        this.ivProfile = ivProfile;
        this.layoutAction = layoutAction;
        this.layoutImage = layoutImage;
        this.layoutOverlay = layoutOverlay;
        this.layoutUser = layoutUser;
        this.pbDownload = pbDownload;
        this.pbText = pbText;
        this.tvDelete = tvDelete;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
    }
    /**
     * Abstract; getPostItem returns whatever was last stored, null included.
     */
    public abstract void setPostItem(@Nullable InstaPostItem postItem);
    @Nullable
    public InstaPostItem getPostItem() {
        return postItem;
    }

    /**
     * getDownloadingState returns the observable itself, so callers can set its value directly
     * rather than replacing it.
     */
    public abstract void setDownloadingState(@Nullable ObservableField<Boolean> downloadingState);

    @Nullable
    public ObservableField<Boolean> getDownloadingState() {
        return downloadingState;
    }
}
