/*
 * Maps the favorite user layout into five slots and tints the image held in emptyImage with the
 * theme accent on each full rebind. The view model given to setViewModel is only stored, and
 * executeBindings reads nothing from it. The only bound output is therefore the tint.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.ui.favorite.user.FavoriteUserViewModel;

public class FragmentFavoriteUserBindingImpl extends FragmentFavoriteUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2 to 4; slot 0 is the root layout and slot 1 the image tinted below.
    sViewsWithIds.put(R.id.rv_favorite_user, 2);
    sViewsWithIds.put(R.id.layout_empty_fav, 3);
    sViewsWithIds.put(R.id.tv_empty_fav, 4);
  }

  @NonNull
  private final ImageView emptyImage;
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Every bit is set until the first pass, so hasPendingBindings is true right after construction.
   */
  private long mDirtyFlags = -1L;

  public FragmentFavoriteUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentFavoriteUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the empty-state container, 2 the list and 4 the text, in the parent's parameter
    // order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3],
      (RecyclerView) bindings[2], (TextView) bindings[4]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyImage =
      (ImageView) bindings[1];
    this.emptyImage.setTag(null);
    setRootTag(root);
    // Runs last, so the pass it schedules sees every view field already assigned.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int index) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable FavoriteUserViewModel viewModel) {
    // Only the reference is stored; no dirty bit is set and no rebind is requested.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock keeps a concurrent invalidateAll from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Within this class, bit 2 is set by invalidateAll(), which the constructor calls, so the tint runs on
    // each full rebind.
    if ((dirtyFlags & 2) != 0) {
      BindingAdapters.setDrawableColor(this.emptyImage, R.attr.colorAccent);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
