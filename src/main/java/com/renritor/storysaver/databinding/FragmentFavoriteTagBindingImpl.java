/*
 * Maps the favorite tag layout into five view slots and keeps the root and an image privately. It
 * tints that image with the theme accent whenever a full rebind runs. No observable field is
 * registered and no variable is read, so the tint is the only output.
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
import com.renritor.storysaver.ui.favorite.tag.FavoriteTagViewModel;

public class FragmentFavoriteTagBindingImpl extends FragmentFavoriteTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 4 come from this id map; slot 0 is the root layout and slot 1 the image.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_favorite_tag, 2);
    sViewsWithIds.put(R.id.layout_empty_fav, 3);
    sViewsWithIds.put(R.id.tv_empty_fav, 4);
  }

  @NonNull
  private final ImageView tagImage;
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * All bits are set at start, so the binding counts as pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentFavoriteTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentFavoriteTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are handed over in the parent's parameter order: 3, 2, then 4.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3],
      (RecyclerView) bindings[2], (TextView) bindings[4]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tagImage =
      (ImageView) bindings[1];
    this.tagImage.setTag(null);
    // Links this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int index) {
    // The local field count is 0, so no observable is ever registered and nothing reaches here.
    return false;
  }

  @Override
  public void setFavorite(@Nullable FavoriteTagViewModel favorite) {
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
      // and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Within this class, bit 2 is set by invalidateAll(), which the constructor calls, so the tint runs on
    // each full rebind.
    if ((dirtyFlags & 2) != 0) {
      BindingAdapters.setDrawableColor(this.tagImage, R.attr.colorAccent);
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
