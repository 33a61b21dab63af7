/*
 * Binds one media detail item to its views: a PlayerState observable drives the player view, the
 * media entity supplies transition names and the cover image, and a Boolean observable feeds the
 * user overlay's visibility. Setters and observable callbacks each set one bit in dirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock and refreshes
 * only the views whose bits are set. Bit 0x20, set by invalidateAll, is part of every mask, so a
 * full invalidation refreshes all three groups.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.PlayerState;
import com.renritor.storysaver.db.entity.InstaMediaEntity;

public class ItemMediaDetailBindingImpl extends ItemMediaDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slots 5 to 13 are looked up by id; slots 0 to 4 are the views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.layout_play, 5);
    sViewsWithIds.put(R.id.iv_play, 6);
    sViewsWithIds.put(R.id.loading_progress, 7);
    sViewsWithIds.put(R.id.iv_profile_pic, 8);
    sViewsWithIds.put(R.id.layout_user_info, 9);
    sViewsWithIds.put(R.id.tv_user_name, 10);
    sViewsWithIds.put(R.id.tv_full_name, 11);
    sViewsWithIds.put(R.id.tv_indicator_text, 12);
    sViewsWithIds.put(R.id.iv_info, 13);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final ImageView iconImage;

  /**
   * Bits: 0x1 mediaItems, 0x2 selectionMode, 0x4 mediaItem, 0x20 everything.
   */
  private long dirtyFlags = -1L;

  public ItemMediaDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemMediaDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for mediaItems and 1 for selectionMode, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2, (com.renritor.storysaver.utils.ui.CustomPlayerView) bindings[2],
        (android.widget.ImageView) bindings[13],
        (com.github.chrisbanes.photoview.PhotoView) bindings[1],
        (android.widget.ImageButton) bindings[6],
        (android.widget.ImageView) bindings[8],
        (android.widget.RelativeLayout) bindings[5],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.LinearLayout) bindings[9],
        (com.github.ybq.android.spinkit.SpinKitView) bindings[7],
        (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[10]);
    this.exoPlayer.setTag(null);
    this.ivMedia.setTag(null);
    this.layoutUser.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (android.widget.ImageView) bindings[3];
    this.iconImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only a change reported with field id 0 marks the overlay dirty; any other id returns false and
   * causes no rebind.
   */
  private boolean onSelectionModeChanged(ObservableField<Boolean> selectionMode, int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onMediaItemsChanged(ObservableField<PlayerState> mediaItems, int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMediaItemsChanged(((ObservableField<PlayerState>) object), fieldId);
      case 1 :
        return onSelectionModeChanged(((ObservableField<Boolean>) object), fieldId);
    }
    return false;
  }

  /**
   * Only stores the value; no dirty bit is set and no rebind is requested.
   */
  @Override
  public void setPlayable(@Nullable im.ene.toro.exoplayer.Playable playable) {
    this.playable = playable;
  }

  @Override
  public void setSelectionMode(@Nullable ObservableField<Boolean> selectionMode) {
    // Moves the slot-1 listener onto the new observable before storing it, so later value changes
    // reach onSelectionModeChanged.
    updateRegistration(1, selectionMode);
    this.selectionMode = selectionMode;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setMediaItem(@Nullable InstaMediaEntity mediaItem) {
    // The entity has no listener, so calling this setter again is the only way to refresh the
    // image and transition names.
    this.mediaItem = mediaItem;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setMediaItems(@Nullable ObservableField<PlayerState> mediaItems) {
    updateRegistration(0, mediaItems);
    this.mediaItems = mediaItems;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are copied to locals after the flags are taken. A value set during this pass sets its
    // bit again, so it is bound no later than the next pass.
    ObservableField<PlayerState> mediaItems = this.mediaItems;
    com.renritor.storysaver.binding.PlayerState playerState = null;
    com.renritor.storysaver.db.entity.InstaMediaEntity mediaItem = this.mediaItem;
    java.lang.String mediaItemVideoUrl = null;
    java.lang.String mediaItemPhotoUrl = null;
    boolean notSelectionMode = false;
    ObservableField<Boolean> selectionMode = this.selectionMode;

    // Example: after setMediaItem alone the flags are 0x4. Since 0x4 & 0x21 and 0x4 & 0x22 are
    // both 0, only the image block runs.
    if ((dirtyFlags & 0x21L) != 0) {

          boolean mediaItemsJavaLangObjectNull = (mediaItems) != (null);

          if (mediaItemsJavaLangObjectNull) {
                playerState = mediaItems.get();
          }
    }
    if ((dirtyFlags & 0x24L) != 0) {

          boolean mediaItemJavaLangObjectNull = (mediaItem) != (null);

          if (mediaItemJavaLangObjectNull) {
                // With a null entity both URLs stay null and are passed on as null to the
                // transition names and the image loader.
                mediaItemVideoUrl = mediaItem.getCoverImageUrl();
                mediaItemPhotoUrl = mediaItem.getMediaUrl();
          }
    }
    if ((dirtyFlags & 0x22L) != 0) {

          java.lang.Boolean selectionModeValue = null;
          boolean selectionModeJavaLangObjectNull = (selectionMode) != (null);

          if (selectionModeJavaLangObjectNull) {
                selectionModeValue = selectionMode.get();
          }

          // safeUnbox turns a null field or a null value into false, so notSelectionMode defaults
          // to true.
          notSelectionMode = !safeUnbox(selectionModeValue);
    }
    if ((dirtyFlags & 0x21L) != 0) {

          com.renritor.storysaver.binding.BindingAdapters.setPlayerState(this.exoPlayer, playerState);
    }
    if ((dirtyFlags & 0x24L) != 0) {

          // transition names need API 21
          if (getBuildSdkInt() >= 21) {

              this.ivMedia.setTransitionName(mediaItemPhotoUrl);
              this.iconImage.setTransitionName(mediaItemPhotoUrl);
          }
          com.renritor.storysaver.binding.BindingAdapters.loadCoverImage(this.iconImage, mediaItemVideoUrl, mediaItemVideoUrl);
    }
    if ((dirtyFlags & 0x22L) != 0) {

          com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.layoutUser, notSelectionMode);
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
      // Sets 0x20 rather than the individual bits, because every block in executeBindings tests
      // for it.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
