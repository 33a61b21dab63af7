/*
 * Abstract binding for the media info dialog layout, exposing seventeen views as public fields
 * plus a detail view model that subclasses set. The static bind methods attach a binding to an
 * already inflated view of the dialog_media_info layout. They go through the default binding
 * component unless the caller passes one.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MediaInfoDialogBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnCopy;
    @NonNull
    public final android.widget.ImageView ivStoryAttributionIcon;
    @NonNull
    public final android.widget.LinearLayout layoutCaption;
    @NonNull
    public final android.widget.LinearLayout layoutFeedMedia;
    @NonNull
    public final android.widget.LinearLayout layoutLocation;
    @NonNull
    public final android.widget.LinearLayout layoutMusic;
    @NonNull
    public final android.widget.LinearLayout layoutStoryAttribution;
    @NonNull
    public final android.widget.LinearLayout layoutStoryAttributionContent;
    @NonNull
    public final android.widget.LinearLayout layoutTaggedUser;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTaggedUser;
    @NonNull
    public final android.widget.TextView tvFeedMediaTitle;
    @NonNull
    public final android.widget.TextView tvCaption;
    @NonNull
    public final android.widget.TextView tvLocationTitle;
    @NonNull
    public final android.widget.TextView tvMusicTitle;
    @NonNull
    public final android.widget.TextView tvStoryAttributionDesc;
    @NonNull
    public final android.widget.TextView tvStoryAttributionTitle;
    @NonNull
    public final android.widget.TextView tvTaggedUserTitle;
    /**
     * The subclass passes the views it resolved from the layout in a fixed parameter order. Each
     * view is only kept as a reference, so this constructor performs no lookup of its own.
     */
    protected MediaInfoDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnCopy
        , android.widget.ImageView ivStoryAttributionIcon
        , android.widget.LinearLayout layoutCaption
        , android.widget.LinearLayout layoutFeedMedia
        , android.widget.LinearLayout layoutLocation
        , android.widget.LinearLayout layoutMusic
        , android.widget.LinearLayout layoutStoryAttribution
        , android.widget.LinearLayout layoutStoryAttributionContent
        , android.widget.LinearLayout layoutTaggedUser
        , androidx.recyclerview.widget.RecyclerView rvTaggedUser
        , android.widget.TextView tvFeedMediaTitle
        , android.widget.TextView tvCaption
        , android.widget.TextView tvLocationTitle
        , android.widget.TextView tvMusicTitle
        , android.widget.TextView tvStoryAttributionDesc
        , android.widget.TextView tvStoryAttributionTitle
        , android.widget.TextView tvTaggedUserTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.ivStoryAttributionIcon = ivStoryAttributionIcon;
        this.layoutCaption = layoutCaption;
        this.layoutFeedMedia = layoutFeedMedia;
        this.layoutLocation = layoutLocation;
        this.layoutMusic = layoutMusic;
        this.layoutStoryAttribution = layoutStoryAttribution;
        this.layoutStoryAttributionContent = layoutStoryAttributionContent;
        this.layoutTaggedUser = layoutTaggedUser;
        this.rvTaggedUser = rvTaggedUser;
        this.tvFeedMediaTitle = tvFeedMediaTitle;
        this.tvCaption = tvCaption;
        this.tvLocationTitle = tvLocationTitle;
        this.tvMusicTitle = tvMusicTitle;
        this.tvStoryAttributionDesc = tvStoryAttributionDesc;
        this.tvStoryAttributionTitle = tvStoryAttributionTitle;
        this.tvTaggedUserTitle = tvTaggedUserTitle;
    }
    @Nullable
    protected com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel mediaDetail;

    public abstract void setMediaDetail(@Nullable com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel mediaDetail);

    /**
     * Returns whatever the last setMediaDetail stored, or null before any call.
     */
    @Nullable
    public com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel getMediaDetail() {
        return mediaDetail;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent(), which is null when no default
     * was set.
     */
    public static MediaInfoDialogBaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaInfoDialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (MediaInfoDialogBaseBinding)bind(component, view, com.renritor.storysaver.R.layout.dialog_media_info);
    }
}
