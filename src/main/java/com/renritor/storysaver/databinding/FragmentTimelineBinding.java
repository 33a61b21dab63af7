/*
 * Binds the timeline layout to a three-slot view array: mapBindings fills slot 0 with the root and
 * slots 1 and 2 with the views registered by id, and the private constructor casts those two. A
 * single dirty flag tracks pending work: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.main.timeline.TimelineViewModel;

/**
 * Binds fragment_timeline: the feed list inside its swipe-to-refresh layout. The layout binds no
 * expression; the view model is only kept.
 */
public class FragmentTimelineBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the array from mapBindings. Slot 0 is the root, so the ids start at 1.
    sViewsWithIds.put(R.id.srl_timeline, 1);
    sViewsWithIds.put(R.id.rv_timelime, 2);
  }

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TimelineViewModel viewModel;

  /**
   * Starts nonzero, so hasPendingBindings is true before the first executeBindings pass.
   */
  private long dirtyFlags = -1L;

  public FragmentTimelineBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentTimelineBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable slots are registered, so onFieldChange has nothing to track and returns false.
    super(bindingComponent, root, 0);
    this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable TimelineViewModel viewModel) {
    // No dirty bit or rebind request follows, so this call refreshes no view.
    this.viewModel = viewModel;
  }

  @Nullable
  public TimelineViewModel getViewModel() {
    return viewModel;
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
      // Assigns rather than ORs. Any nonzero value keeps hasPendingBindings true until
      // executeBindings resets it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
