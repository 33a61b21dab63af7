/*
 * Exposes the favorite tag screen's list, empty-state container and empty-state text as final
 * public fields. They are set once by the constructor from views a subclass has already cast.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.ui.favorite.tag.FavoriteTagViewModel;

public abstract class FragmentFavoriteTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutEmptyFav;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The local field count goes straight to the base binding, which sizes its observable slots from
   * it.
   */
  protected FragmentFavoriteTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutEmptyFav, RecyclerView rvFavorite, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyFav = layoutEmptyFav;
    this.rvFavorite = rvFavorite;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setFavorite(@Nullable FavoriteTagViewModel favorite);
}
