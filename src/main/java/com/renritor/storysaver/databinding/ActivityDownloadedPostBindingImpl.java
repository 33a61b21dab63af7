/*
 * Concrete binding for the downloaded-posts layout. The constructor maps the root and three id'd
 * views into a four-slot array and hands them to the base. It then marks itself dirty so that one
 * binding pass is scheduled, and that pass only clears the flag.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.downloadedPost.DownloadedPostViewModel;

/**
 * Binds activity_downloaded_post. The layout binds no expression; the view model is only kept.
 */
public class ActivityDownloadedPostBindingImpl extends ActivityDownloadedPostBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array, and slot 0 is the root, so mapBindings is
    // given 4 slots.
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.rv_downloaded_posts, 2);
    sViewsWithIds.put(R.id.layout_empty_download, 3);
  }

  private long dirtyFlags = -1L;

  public ActivityDownloadedPostBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityDownloadedPostBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is watched, so onFieldChange has nothing to
    // route.
    super(bindingComponent, root, 0,
        (android.view.View) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (androidx.appcompat.widget.Toolbar) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable DownloadedPostViewModel viewModel) {
    // This only stores the model: no flag is set and no rebind is requested, since no expression
    // reads it.
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
