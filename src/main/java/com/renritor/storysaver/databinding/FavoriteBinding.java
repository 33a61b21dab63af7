/*
 * Holds direct references to the favorites screen's views: an app bar with a toolbar, a tab strip
 * paired with a view pager, a content container and an ad view. It carries no bindable data, so a
 * subclass only locates these views and hands them up once through the constructor.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FavoriteBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View layoutAd;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tlFavorite;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpFavorite;

  /**
   * Stores each view exactly as passed, so arguments must arrive in this order; the tab layout and
   * pager land in tlFavorite and vpFavorite.
   */
  protected FavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View layoutAd, LinearLayout contentLayout,
      TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.layoutAd = layoutAd;
    this.contentLayout = contentLayout;
    this.tlFavorite = tabLayout;
    this.toolbar = toolbar;
    this.vpFavorite = viewPager;
  }
}
