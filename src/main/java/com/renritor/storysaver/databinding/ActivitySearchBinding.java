/*
 * Abstract binding of the search screen layout. It holds the views with ids as public fields and
 * declares setViewModel for a SearchQueryViewModel, while ActivitySearchBindingImpl looks the
 * views up and passes them to the constructor.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renritor.storysaver.ui.search.SearchQueryViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so any kind of view can fill this slot.
   */
  @NonNull
  public final View layoutAd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional and do not follow the order of the field declarations. The
   * implementing class must pass each slot in exactly this order; for example, layoutAd is third.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBar, EditText searchEdit, View layoutAd,
                                  LinearLayout contentLayout,
                                  TabLayout tabLayout, Toolbar toolbar,
                                  RelativeLayout toolbarSearch, ViewPager viewPager) {
    // Passes on the number of observable fields the subclass listens to, and the base class sizes
    // its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.searchEdit = searchEdit;
    this.layoutAd = layoutAd;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.viewPager = viewPager;
  }

  /**
   * Declared here so callers can set the model through this type without knowing the
   * implementation.
   */
  public abstract void setViewModel(@Nullable SearchQueryViewModel viewModel);
}
