/*
 * Holds typed references to the views of a saved-feed screen layout, stored once through the
 * constructor in final fields, plus a bindable SavedFeedViewModel slot. A concrete subclass
 * implements setSavedFeed; getSavedFeed only reads back the protected field that implementation
 * fills, so it returns null until the first set.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renritor.storysaver.ui.savedFeed.SavedFeedViewModel;

public abstract class ActivitySavedFeedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final View layoutAd;

  @NonNull
  public final LinearLayout layoutNoItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNoItem;

  /**
   * Protected so the implementing subclass can assign it inside setSavedFeed.
   */
  @Bindable
  protected SavedFeedViewModel savedFeed;

  /**
   * The base constructor gets the binding component, root and the count of observable fields the
   * subclass tracks; the views are then stored once, with the RecyclerView argument going into
   * rvPosts.
   */
  protected ActivitySavedFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView ivAppIcon, View layoutAd, LinearLayout layoutNoItem,
      NestedScrollView scrollView, RecyclerView rvSavedFeed, Toolbar toolBar, TextView tvNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivAppIcon = ivAppIcon;
    this.layoutAd = layoutAd;
    this.layoutNoItem = layoutNoItem;
    this.scrollView = scrollView;
    this.rvPosts = rvSavedFeed;
    this.toolBar = toolBar;
    this.tvNoItem = tvNoItem;
  }

  public abstract void setSavedFeed(@Nullable SavedFeedViewModel savedFeed);

  @Nullable
  public SavedFeedViewModel getSavedFeed() {
    return savedFeed;
  }
}
