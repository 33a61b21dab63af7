/*
 * Abstract binding for the media detail screen. It holds typed references to eight views of the
 * inflated layout and a bindable detail view model. A subclass supplies the views through the
 * protected constructor and implements the setter, which decides how the stored model reaches the
 * views.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MediaDetailBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivRepost;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final View layoutAd;
    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView loadingView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpMediaItems;
    @Bindable
    protected com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel mediaDetail;
    /**
     * Takes the views the subclass has already resolved and keeps them for direct access. The
     * parameter named viewPager is the one stored as vpMediaItems.
     */
    protected MediaDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivRepost
        , android.widget.ImageView ivShare
        , View layoutAd
        , com.github.ybq.android.spinkit.SpinKitView loadingView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.ivRepost = ivRepost;
        this.ivShare = ivShare;
        this.layoutAd = layoutAd;
        this.loadingView = loadingView;
        this.vpMediaItems = viewPager;
    }
    /**
     * Implementations store the view model and decide which views are refreshed from it; null is
     * accepted.
     */
    public abstract void setMediaDetail(@Nullable com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel mediaDetail);
}
