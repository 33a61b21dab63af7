/*
 * Binds one video item layout to an InstaMediaEntity and an observable PlayerState. setMediaItem
 * and setVideoSource store their values, set separate dirty bits and request a rebind.
 * executeBindings then loads the media and cover images from the entity and applies the player
 * state to the CustomPlayerView, each only when its own bit or the full-rebind bit is set. Changes
 * to the PlayerState field reach onFieldChange through the registration made in setVideoSource and
 * mark only the player part dirty.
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
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.binding.PlayerState;
import com.renritor.storysaver.db.entity.InstaMediaEntity;
import com.renritor.storysaver.utils.ui.CustomPlayerView;

public class VideoItemBinding extends VideoItemBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The play container is found by id and lands in bindings slot 4; slots 0 to 3 are the tagged
    // views.
    sViewsWithIds.put(R.id.ib_play, 4);
  }

  // views
  @NonNull
  private final ImageView coverImage;
  @NonNull
  private final RelativeLayout rootLayout;
  // bit 1: videoSource changed, bit 2: mediaItem changed, bit 4: full rebind
  private long mDirtyFlags = -1L;

  public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes ibPlay, slot 1 becomes ivMedia and slot 3 becomes vpVideo in the base class;
    // slot 2 is the cover image kept here.
    super(bindingComponent, root, 1,
      (RelativeLayout) bindings[4], (ImageView) bindings[1],
      (CustomPlayerView) bindings[3]);
    this.ivMedia.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coverImage = (ImageView) bindings[2];
    this.coverImage.setTag(null);
    this.vpVideo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeVideoSource(ObservableField<PlayerState> videoSource, int index) {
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
        return onChangeVideoSource((ObservableField<PlayerState>) object, index);
    }
    return false;
  }

  @Override
  public void setMediaItem(@Nullable InstaMediaEntity mediaItem) {
    this.mediaItem = mediaItem;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setVideoSource(@Nullable ObservableField<PlayerState> videoSource) {
    // Registering before storing replaces any listener on a previously set field, so only changes
    // to the current field mark bit 1.
    updateRegistration(0, videoSource);
    this.videoSource = videoSource;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<PlayerState> videoSource = this.videoSource;
    InstaMediaEntity mediaItem = this.mediaItem;
    PlayerState videoSourceValue = null;
    String mediaItemMediaUrl = null;
    String mediaItemMediaPath = null;
    String mediaItemCoverImageUrl = null;
    // Mask 5 is the video-source bit plus the full-rebind bit; mask 6 is the media-item bit plus
    // full rebind.
    if ((dirtyFlags & 5) != 0) {
      if (videoSource != null) {
        // read videoSource.get()
        videoSourceValue = videoSource.get();
      }
    }
    if ((dirtyFlags & 6) != 0) {
      if (mediaItem != null) {
        // read mediaItem.mediaPath
        mediaItemMediaPath = mediaItem.getMediaPath();
        // read mediaItem.coverImageUrl
        mediaItemCoverImageUrl = mediaItem.getCoverImageUrl();
        // read mediaItem.mediaUrl
        mediaItemMediaUrl = mediaItem.getMediaUrl();
      }
    }
    // For example, a PlayerState change leaves dirty at 1: 1 & 6 is 0, so the images are not
    // reloaded, while 1 & 5 is 1, so only the player is updated.
    if ((dirtyFlags & 6) != 0) {
      BindingAdapters.loadMediaImage(this.ivMedia, mediaItemMediaUrl, mediaItemMediaPath);
      BindingAdapters.loadCoverImage(this.coverImage, mediaItemCoverImageUrl, mediaItemCoverImageUrl);
    }
    if ((dirtyFlags & 5) != 0) {
      // A null field or a null value passes null to the adapter.
      BindingAdapters.setPlayerState(this.vpVideo, videoSourceValue);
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
