/*
 * Declares typed handles for the views of the user-follows screen and a slot for its
 * UserFollowsViewModel, and leaves the binding logic to a concrete subclass. The subclass
 * constructor passes each located view once into the final fields. setViewModel stores the model,
 * and getViewModel later returns it.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renritor.storysaver.ui.userFollows.UserFollowsViewModel;

public abstract class ActivityUserFollowsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final View layoutAd;

  @NonNull
  public final CircleView highlightIcon;

  @NonNull
  public final NestedScrollView searchContent;

  @NonNull
  public final TabLayout tabFollows;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarHighlight;

  @NonNull
  public final TextView username;

  @NonNull
  public final ViewPager vpFollows;

  /**
   * Holds the last model given to setViewModel and stays null until then, so getViewModel may
   * return null.
   */
  @Bindable
  protected UserFollowsViewModel mViewModel;

  /**
   * The viewPager argument is stored as vpFollows. _localFieldCount is the number of observable
   * fields the subclass will watch, and it is passed on to ViewDataBinding.
   */
  protected ActivityUserFollowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView profileImage, View layoutAd, CircleView highlightIcon,
      NestedScrollView searchContent, TabLayout tabFollows, Toolbar toolbar,
      RelativeLayout toolbarHighlight, TextView username, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.profileImage = profileImage;
    this.layoutAd = layoutAd;
    this.highlightIcon = highlightIcon;
    this.searchContent = searchContent;
    this.tabFollows = tabFollows;
    this.toolbar = toolbar;
    this.toolbarHighlight = toolbarHighlight;
    this.username = username;
    this.vpFollows = viewPager;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, so the views
   * refresh on the next binding pass.
   */
  public abstract void setViewModel(@Nullable UserFollowsViewModel viewModel);

  @Nullable
  public UserFollowsViewModel getViewModel() {
    return mViewModel;
  }

}
