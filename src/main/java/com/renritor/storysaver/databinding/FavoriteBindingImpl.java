/*
 * Builds the favorites binding by finding its views by id and feeding them to the parent
 * constructor. No data is bound, so the dirty-flag cycle only records that a rebind was requested
 * and clears that record when executeBindings runs.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;

public class FavoriteBindingImpl extends FavoriteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each layout id to its slot in the bindings array; slot 0 is the root, which needs no
    // entry.
    sViewsWithIds.put(R.id.layout_ad, 1);
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.layout_favorite_content, 4);
    sViewsWithIds.put(R.id.tl_favorite, 5);
    sViewsWithIds.put(R.id.vp_favorite, 6);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bit 0x2 is the only bit ever set, by invalidateAll; the initial -1 is overwritten before the
   * constructor returns.
   */
  private long dirtyFlags = -1L;

  public FavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FavoriteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.appbar.AppBarLayout) bindings[2],
        (android.view.View) bindings[1],
        (android.widget.LinearLayout) bindings[4],
        (com.google.android.material.tabs.TabLayout) bindings[5],
        (androidx.appcompat.widget.Toolbar) bindings[3],
        (androidx.viewpager.widget.ViewPager) bindings[6]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after lookup, then tags the root with this binding and schedules the
    // first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
