/*
 * Holds the view references and the two bindable variables, the media entity and the observable
 * player state, for the video item binding. The subclass shown implements each setter by storing
 * the value, marking a dirty bit and requesting a rebind, while the getters here return the stored
 * values.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.binding.PlayerState;
import com.renritor.storysaver.db.entity.InstaMediaEntity;
import com.renritor.storysaver.utils.ui.CustomPlayerView;

public abstract class VideoItemBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView ivMedia;
  @NonNull
  public final RelativeLayout ibPlay;
  @NonNull
  public final CustomPlayerView vpVideo;
  // variables
  @Bindable
  protected InstaMediaEntity mediaItem;
  @Bindable
  protected ObservableField<PlayerState> videoSource;

  /**
   * Arguments map by position: container becomes ibPlay, thumbnail becomes ivMedia and playerView
   * becomes vpVideo.
   */
  protected VideoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container,
                                 ImageView thumbnail, CustomPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibPlay = container;
    this.ivMedia = thumbnail;
    this.vpVideo = playerView;
  }

  public abstract void setMediaItem(@Nullable final InstaMediaEntity mediaItem);

  @Nullable
  public InstaMediaEntity getMediaItem() {
    return mediaItem;
  }

  public abstract void setVideoSource(@Nullable final ObservableField<PlayerState> mediaItem);

  @Nullable
  public ObservableField<PlayerState> getVideoSource() {
    return videoSource;
  }
}
