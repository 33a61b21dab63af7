/*
 * Abstract data-binding base for the favourite-users screen. It exposes the list, the
 * empty-message text and the empty-state layout as fields fixed at construction, plus a nullable
 * view model slot. A subclass supplies setViewModel, and getViewModel returns whatever that setter
 * last stored, or null before any call.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.ui.favorite.user.FavoriteUserViewModel;

/**
 * View holder for the favourite users list, with the list, its empty text and its empty layout.
 */
public abstract class FragmentFavoriteUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final LinearLayout layoutEmptyFav;

  /**
   * The parameter order is not the field order: the layout comes first. The shown subclass passes
   * mapped slots 3, 2 and 4 in that order.
   */
  protected FragmentFavoriteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout layoutEmptyFav, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyFav = layoutEmptyFav;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Nullable
  protected FavoriteUserViewModel viewModel;

  /**
   * The shown implementation only stores the model and requests no rebind.
   */
  public abstract void setViewModel(@Nullable final FavoriteUserViewModel viewModel);

  @Nullable
  public FavoriteUserViewModel getViewModel() {
    return viewModel;
  }
}
