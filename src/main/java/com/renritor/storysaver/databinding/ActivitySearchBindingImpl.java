/*
 * Concrete search screen binding: it maps the layout's views into a bindings array, hands them to
 * ActivitySearchBinding and keeps a word of dirty flags. Nothing is bound from data, so
 * executeBindings only clears the flags and onFieldChange reports no change.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.search.SearchQueryViewModel;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

  /**
   * No layouts are included, so mapBindings gets null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1–8 come from ids and slot 0 is the root, which gives the size of 9 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_ad, 1);
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.toolbar_search, 4);
    sViewsWithIds.put(R.id.et_user_search, 5);
    sViewsWithIds.put(R.id.layout_search_content, 6);
    sViewsWithIds.put(R.id.tl_search, 7);
    sViewsWithIds.put(R.id.vp_search, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Each slot is cast to the type of its constructor parameter. The 0 means no observable fields
   * are registered, which matches onFieldChange always returning false.
   */
  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[2],
      (EditText) bindings[5], (View) bindings[1], (LinearLayout) bindings[6],
      (TabLayout) bindings[7], (Toolbar) bindings[3], (RelativeLayout) bindings[4],
      (ViewPager) bindings[8]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root layout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int index) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable SearchQueryViewModel viewModel) {
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock makes hasPendingBindings report false once a pass has run.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the first executeBindings, and again after each
    // invalidateAll.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Bit 2 marks a full rebind, and executeBindings() clears it without reading it.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
