/*
 * Fills a highlight row from one post. setPost sets bit 1 and schedules a pass, and
 * executeBindings copies and clears the flags. The pass then reads the post's id, cover and title
 * once and writes all three to the views together. No observable is registered, so edits made
 * inside an already-set post appear only after another setPost or invalidateAll.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.db.entity.InstaPostEntity;

/**
 * Binds a highlight. The avatar image, its transition name and the title all come from the post.
 */
public class ItemHighlightBindingImpl extends ItemHighlightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, the three views fill slots 0 to 2 as cast in the constructor: root, avatar,
    // then title text.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView nameText;
  // bit 1: post changed, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public ItemHighlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemHighlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The avatar goes to the parent, which exposes it as ivAvatar; the other two views stay
    // private here.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.ivAvatar.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int index) {
    // No observable is registered, since the local field count is 0.
    return false;
  }

  @Override
  public void setPost(@Nullable InstaPostEntity post) {
    this.post = post;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InstaPostEntity post = this.post;
    String postCoverImage = null;
    String postTitle = null;
    String postId = null;
    // Mask 3 covers both the post bit and the full-rebind bit, so either one refreshes every view.
    if ((dirtyFlags & 3) != 0) {
      // A null post leaves all three strings null. The transition name is then cleared, the text
      // becomes empty and the image call gets a null url alongside the placeholder resource.
      if (post != null) {
        // read post.title
        postTitle = post.getTitle();
        // read post.postId
        postId = post.getId();
        // read post.coverImage
        postCoverImage = post.getCoverImage();
      }
    }
    if ((dirtyFlags & 3) != 0) {
      // View.setTransitionName exists only from API 21, so older devices skip it.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.ivAvatar.setTransitionName(postId);
      }
      BindingAdapters.loadCircleImage(this.ivAvatar, postCoverImage,
        R.drawable.placeholder_circle_image);
      TextViewBindingAdapter.setText(this.nameText, postTitle);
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
