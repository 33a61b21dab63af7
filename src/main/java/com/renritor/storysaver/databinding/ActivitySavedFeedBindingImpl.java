/*
 * Binds the saved-feed screen's views to a SavedFeedViewModel. setSavedFeed stores the model, sets
 * a dirty bit and requests a rebind; executeBindings later reads the model's feedState field and
 * passes its value to the scroll view and the post list through BindingAdapters. A listener
 * registered on that ObservableField sends each change back through onFieldChange, which sets
 * another dirty bit and so schedules another pass. All dirty bits live in mDirtyFlags, which is
 * read and cleared under the object's lock so that a concurrent setter or field callback cannot
 * lose the work it marked.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.binding.DataState;
import com.renritor.storysaver.ui.savedFeed.SavedFeedViewModel;

public class ActivitySavedFeedBindingImpl extends ActivitySavedFeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id rather than by tag; each id gets a slot in the bindings array after slots
    // 0 to 3, which hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_ad, 4);
    sViewsWithIds.put(R.id.appBarLayout, 5);
    sViewsWithIds.put(R.id.toolBar, 6);
    sViewsWithIds.put(R.id.layout_inner_no_item, 7);
    sViewsWithIds.put(R.id.tv_no_item, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;
  // bit 1: feedState changed, bit 2: savedFeed changed, bit 4: full rebind
  private long mDirtyFlags = -1L;

  public ActivitySavedFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivitySavedFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields this binding watches, here only feedState at local
    // id 0.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[5],
      (ImageView) bindings[2], (View) bindings[4], (LinearLayout) bindings[7],
      (NestedScrollView) bindings[1], (RecyclerView) bindings[3], (Toolbar) bindings[6],
      (TextView) bindings[8]);
    ivAppIcon.setTag(null);
    scrollView.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    rvPosts.setTag(null);
    setRootTag(root);
    // invalidateAll() sets the full-rebind bit, so the first pass also applies the icon tint.
    invalidateAll();
  }

  private boolean onChangeFeedState(ObservableField<DataState> feedState, int index) {
    // Only a change to the field's value itself (index 0) triggers a rebind; other change ids are
    // ignored.
    if (index != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int index) {
    switch (localFieldId) {
      case 0:
        return onChangeFeedState((ObservableField<DataState>) object, index);
    }
    return false;
  }

  @Override
  public void setSavedFeed(@Nullable SavedFeedViewModel savedFeed) {
    this.savedFeed = savedFeed;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving while views are being updated sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SavedFeedViewModel savedFeed = this.savedFeed;
    ObservableField<DataState> feedState = null;
    DataState feedStateValue = null;
    // Mask 7 covers all three bits; for example, setSavedFeed alone leaves dirty at 2, so the
    // state is re-read and re-registered, but the tint guarded by mask 4 is skipped.
    if ((dirtyFlags & 7) != 0) {
      if (savedFeed != null) {
        // read savedFeed.feedState
        feedState = savedFeed.getFeedState();
      }
      // Registering on every pass moves the listener to the current model's field, or drops it
      // when the model is null.
      updateRegistration(0, feedState);

      if (feedState != null) {
        // read savedFeed.feedState.get()
        feedStateValue = feedState.get();
      }
    }
    if ((dirtyFlags & 4) != 0) {
      BindingAdapters.setDrawableColor(this.ivAppIcon, R.attr.colorAccent);
    }
    if ((dirtyFlags & 7) != 0) {
      BindingAdapters.setEmptyVisibility(this.scrollView, feedStateValue);
      BindingAdapters.setSuccessVisibility(this.rvPosts, feedStateValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
