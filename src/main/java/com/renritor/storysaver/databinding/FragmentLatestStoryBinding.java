/*
 * Declares the latest-stories screen's public list and swipe-refresh views and a bindable view
 * model slot. A subclass supplies the views and implements setViewModel.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renritor.storysaver.ui.main.latest.LatestStoryViewModel;

/**
 * Holds the list and refresh views for the latest stories, plus the view model that drives the
 * loading indicator.
 */
public abstract class FragmentLatestStoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerLatest;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLatest;

  /**
   * Null until setViewModel is called; the subclass reads it on each rebind.
   */
  @Bindable
  protected LatestStoryViewModel viewModel;

  /**
   * Both views are final and set only here, from views the subclass has already cast.
   */
  protected FragmentLatestStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerLatest, SwipeRefreshLayout swipeRefreshLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLatest = recyclerLatest;
    this.swipeRefreshLatest = swipeRefreshLatest;
  }

  public abstract void setViewModel(@Nullable LatestStoryViewModel viewModel);
}
