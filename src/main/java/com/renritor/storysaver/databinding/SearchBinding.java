/*
 * Declares typed handles for the search screen's layouts, lists and delete-latest text, plus a
 * slot for the SearchViewModel set through the abstract setViewModel. No getter is declared for
 * the model, so mViewModel is read only by subclasses. The subclass constructor fills each final
 * field once from the views it located.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.ui.search.viewmodel.SearchViewModel;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout recentSearches;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView deleteLatest;

  /**
   * Null until setViewModel is called. While it is null, the subclass reads no query or result
   * state.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recentSearches, LinearLayout emptyLayout, LinearLayout noResultLayout,
      RelativeLayout searchBar, RecyclerView recentList, RecyclerView resultList,
      TextView deleteLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSearches = recentSearches;
    this.emptyLayout = emptyLayout;
    this.noResultLayout = noResultLayout;
    this.searchBar = searchBar;
    this.recentList = recentList;
    this.resultList = resultList;
    this.deleteLatest = deleteLatest;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

}
