/*
 * Declares the user profile screen's views and its single bindable input, a UserDetailViewModel.
 * The views cover a collapsing app bar with avatar, names, counters, bio and a highlight list, and
 * a tab strip over a view pager for the user's content. They also include a selection bar with
 * cancel, download and select-all buttons, the btnShowOnIg panel, a loading spinner and an ad
 * view. A subclass looks the views up, passes them through the constructor once and implements
 * setViewModel; the getter returns whatever was last set.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
import androidx.viewpager.widget.ViewPager;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renritor.storysaver.ui.userDetail.UserDetailViewModel;
import com.renritor.storysaver.utils.ui.ExpandableTextView;

public abstract class UserDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundRectView btnCancel;

  @NonNull
  public final RoundRectView btnDownload;

  @NonNull
  public final RoundRectView btnSelectAll;

  /**
   * btnShowOnIg and tvShowOnIg are both TextViews; the constructor fills them from different
   * parameters, btnShowOnIg and titleText.
   */
  @NonNull
  public final TextView btnShowOnIg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView followersTv;

  @NonNull
  public final TextView followingTv;

  /**
   * Typed as a plain View, so any layout may sit in the ad slot.
   */
  @NonNull
  public final View adLayout;

  @NonNull
  public final LinearLayout layoutInnerMoveInstagram;

  @NonNull
  public final NestedScrollView layoutMoveInstagram;

  @NonNull
  public final LinearLayout layoutSelectedMode;

  @NonNull
  public final LinearLayout layoutUserCount;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final SpinKitView loadingDetail;

  @NonNull
  public final ImageView profileIv;

  /**
   * The root view is exposed as a public field here, whereas the other bindings keep their root
   * private in the subclass.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvHighlight;

  @NonNull
  public final FrameLayout seperatorTabLayout;

  @NonNull
  public final TabLayout tlUserContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ExpandableTextView tvBio;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final TextView tvShowOnIg;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ViewPager vpUserContent;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; may be null.
   */
  @Bindable
  protected UserDetailViewModel viewModel;

  /**
   * Several parameters are renamed on assignment: followersText to followersTv, avatarImage to
   * profileIv, highlightList to rvHighlight, separatorView to seperatorTabLayout, bioText to tvBio
   * and titleText to tvShowOnIg. The subclass must pass views in exactly this order.
   */
  protected UserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RoundRectView btnCancel, RoundRectView btnDownload,
      RoundRectView btnSelectAll, TextView btnShowOnIg, CollapsingToolbarLayout collapsingToolbar,
      TextView followersText, TextView followingText, View adLayout,
      LinearLayout layoutInnerMoveInstagram, NestedScrollView layoutMoveInstagram,
      LinearLayout layoutSelectedMode, LinearLayout layoutUserCount,
      LinearLayout layoutUsername, SpinKitView loadingView, ImageView avatarImage,
      LinearLayout rootLayout, RecyclerView highlightList, FrameLayout separatorView,
      TabLayout tabLayout, Toolbar toolbar, ExpandableTextView bioText, TextView fullNameText,
      TextView postCountText, TextView titleText, TextView userNameText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.btnSelectAll = btnSelectAll;
    this.btnShowOnIg = btnShowOnIg;
    this.collapsingToolbar = collapsingToolbar;
    this.followersTv = followersText;
    this.followingTv = followingText;
    this.adLayout = adLayout;
    this.layoutInnerMoveInstagram = layoutInnerMoveInstagram;
    this.layoutMoveInstagram = layoutMoveInstagram;
    this.layoutSelectedMode = layoutSelectedMode;
    this.layoutUserCount = layoutUserCount;
    this.layoutUsername = layoutUsername;
    this.loadingDetail = loadingView;
    this.profileIv = avatarImage;
    this.rootLayout = rootLayout;
    this.rvHighlight = highlightList;
    this.seperatorTabLayout = separatorView;
    this.tlUserContent = tabLayout;
    this.toolbar = toolbar;
    this.tvBio = bioText;
    this.fullNameText = fullNameText;
    this.postCountText = postCountText;
    this.tvShowOnIg = titleText;
    this.userNameText = userNameText;
    this.vpUserContent = viewPager;
  }

  /**
   * Implemented by the subclass, which decides how a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

  @Nullable
  public UserDetailViewModel getViewModel() {
    return viewModel;
  }
}
