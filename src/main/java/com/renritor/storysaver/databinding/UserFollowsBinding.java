/*
 * Declares the follows list screen's views: a search card with a text field and clear icon, an
 * empty-result layout and the list itself, plus a nullable view model slot. A subclass passes the
 * views in constructor order and implements setViewModel; the getter returns the last stored
 * model.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.ui.userFollows.UserFollowsViewModel;

public abstract class UserFollowsBinding extends ViewDataBinding {

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final RecyclerView followsList;

  /**
   * The subclass passes the search field, clear icon, card, empty layout and list in this
   * sequence.
   */
  protected UserFollowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, ImageView clearSearchIcon, CardView searchCard,
      LinearLayout emptyResultLayout, RecyclerView followsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.clearSearchIcon = clearSearchIcon;
    this.searchCard = searchCard;
    this.emptyResultLayout = emptyResultLayout;
    this.followsList = followsList;
  }

  @Nullable
  protected UserFollowsViewModel viewModel;

  public abstract void setViewModel(@Nullable UserFollowsViewModel viewModel);

  @Nullable
  public UserFollowsViewModel getViewModel() {
    return viewModel;
  }
}
