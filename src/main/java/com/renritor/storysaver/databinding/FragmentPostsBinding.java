/*
 * Abstract data-binding base for the posts tab, holding six views passed in by the subclass and a
 * bindable PostsViewModel. The subclass's setUserDetail stores the model and marks it dirty. Its
 * executeBindings reads the model's load state to show or hide the scroll view and the list.
 * getUserDetail returns the last stored model, which may be null.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renritor.storysaver.ui.userDetail.highlights.PostsViewModel;

/**
 * Holds the posts tab's six views plus the PostsViewModel variable that the subclass reads in
 * executeBindings.
 */
public abstract class FragmentPostsBinding extends ViewDataBinding {
  /**
   * The subclass tints this with the accent colour, only on a full rebind.
   */
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Its visibility comes from setEmptyVisibility with the current load state.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Its visibility comes from setSuccessVisibility with the same state as the scroll view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmpty;

  /**
   * Written only through setUserDetail, which also marks the binding dirty.
   */
  @Bindable
  protected PostsViewModel userDetail;

  /**
   * Every view parameter has a distinct type, so the compiler rejects swapped arguments. The
   * subclass passes mapped slots 2, 4, 1, 6, 3 and 5.
   */
  protected FragmentPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatar, LinearLayout layoutContainer, NestedScrollView scrollView,
      SpinKitView loadingView, RecyclerView recyclerView, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.layoutContainer = layoutContainer;
    this.scrollView = scrollView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.textEmpty = textEmpty;
  }

  public abstract void setUserDetail(@Nullable PostsViewModel userDetail);

  @Nullable
  public PostsViewModel getUserDetail() {
    return userDetail;
  }
}
