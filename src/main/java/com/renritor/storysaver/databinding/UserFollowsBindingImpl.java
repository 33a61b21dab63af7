/*
 * Finds the follows screen's views by id and tints the accent icon with the theme's accent
 * attribute. Its only dirty bit, 0x2, is set by invalidateAll. The tint is therefore applied on
 * the first binding pass and again after any later invalidateAll; nothing else here causes a
 * rebind.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.userFollows.UserFollowsViewModel;

public class UserFollowsBindingImpl extends UserFollowsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 6 come from ids; slot 0 (root) and slot 1 (accentIcon) are the views whose tags
    // the constructor clears.
    sViewsWithIds.put(R.id.layout_download_search, 2);
    sViewsWithIds.put(R.id.et_download_search, 3);
    sViewsWithIds.put(R.id.iv_clear_search, 4);
    sViewsWithIds.put(R.id.layout_empty_search_result, 5);
    sViewsWithIds.put(R.id.rv_follows, 6);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView accentIcon;

  /**
   * Replaced by 0x2 in the constructor through invalidateAll.
   */
  private long dirtyFlags = -1L;

  public UserFollowsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UserFollowsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[3],
        (android.widget.ImageView) bindings[4],
        (androidx.cardview.widget.CardView) bindings[2],
        (android.widget.LinearLayout) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[6]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.accentIcon = (android.widget.ImageView) bindings[1];
    this.accentIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the model only; it sets no dirty bit and requests no rebind, so executeBindings does
   * not react to it.
   */
  @Override
  public void setViewModel(@Nullable UserFollowsViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags together under the lock means a request arriving during the
    // pass sets a fresh bit rather than being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

          if ((dirtyFlags & 0x2L) != 0) {

                // Passes the attribute id R.attr.colorAccent, not a resolved colour value.
                com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.accentIcon, R.attr.colorAccent);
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

  /**
   * No observable fields are registered (field count 0), so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
