/*
 * Abstract binding of the tag detail layout. The views with ids are public final fields, and the
 * bound TagDetailViewModel sits in a protected field that setViewModel fills and getViewModel
 * reads. ActivityTagDetailBindingImpl supplies the views and observes the view model's fields.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renritor.storysaver.ui.tagDetail.TagDetailViewModel;

public abstract class ActivityTagDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final View layoutAd;
    @NonNull
    public final LinearLayout layoutInnerNoItem;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final com.github.florent37.shapeofview.shapes.CircleView layoutTagIcon;
    @NonNull
    public final RecyclerView rvPosts;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout toolbarUser;
    @NonNull
    public final TextView tvNoItem;
    @NonNull
    public final TextView tvSubtitle;
    @Bindable
    protected TagDetailViewModel viewModel;

    /**
     * The implementation must pass the views in this positional order, which also fixes which slot
     * of its bindings array each field comes from.
     */
    protected ActivityTagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout
            , ImageView ivProfile
            , View layoutAd
            , LinearLayout layoutInnerNoItem
            , NestedScrollView nsvContent
            , com.github.florent37.shapeofview.shapes.CircleView layoutTagIcon
            , RecyclerView rvPosts
            , Toolbar toolbar
            , RelativeLayout toolbarUser
            , TextView tvNoItem
            , TextView tvSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivProfile = ivProfile;
        this.layoutAd = layoutAd;
        this.layoutInnerNoItem = layoutInnerNoItem;
        this.nsvContent = nsvContent;
        this.layoutTagIcon = layoutTagIcon;
        this.rvPosts = rvPosts;
        this.toolbar = toolbar;
        this.toolbarUser = toolbarUser;
        this.tvNoItem = tvNoItem;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setViewModel(@Nullable TagDetailViewModel ViewModel);

    /**
     * Returns the model last given to setViewModel, or null before the first call.
     */
    @Nullable
    public TagDetailViewModel getViewModel() {
        return viewModel;
    }

}
