/*
 * Declares the downloaded-posts binding's public view fields and its view model slot. A concrete
 * subclass maps the layout's views, passes them to the constructor and implements setViewModel.
 * getViewModel only reads the stored field.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.ui.downloadedPost.DownloadedPostViewModel;

/**
 * Base type for the downloaded posts screen: the list, its empty view and the toolbar.
 */
public abstract class ActivityDownloadedPostBinding extends ViewDataBinding {
  @NonNull
  public final View layoutEmptyDownload;

  @NonNull
  public final RecyclerView rvDownloadedPosts;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DownloadedPostViewModel viewModel;

  /**
   * Views are taken by position after the local field count. The first one is a plain View, so any
   * view passed there would still compile.
   */
  protected ActivityDownloadedPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutEmptyDownload, RecyclerView rvDownloadedPosts, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyDownload = layoutEmptyDownload;
    this.rvDownloadedPosts = rvDownloadedPosts;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DownloadedPostViewModel viewModel);

  @Nullable
  public DownloadedPostViewModel getViewModel() {
    return viewModel;
  }
}
