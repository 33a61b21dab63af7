/*
 * Declares the views and bindable inputs for one media item in a detail view: a zoomable photo, a
 * video player with a play button and loading spinner, and a user overlay with avatar, names,
 * indicator text and an info icon. Four inputs (playable, mediaItem, selectionMode, mediaItems)
 * are read back through getters here. Their setters are left to the subclass, which decides how
 * each change marks the binding dirty and schedules a rebind.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.renritor.storysaver.binding.PlayerState;
import com.renritor.storysaver.db.entity.InstaMediaEntity;
import com.renritor.storysaver.utils.ui.CustomPlayerView;

public abstract class ItemMediaDetailBinding extends ViewDataBinding {

  @NonNull
  public final CustomPlayerView exoPlayer;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final PhotoView ivMedia;

  @NonNull
  public final ImageButton ivPlay;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final RelativeLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final SpinKitView loadingProgress;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected im.ene.toro.exoplayer.Playable playable;

  @Bindable
  protected InstaMediaEntity mediaItem;

  @Bindable
  protected ObservableField<Boolean> selectionMode;

  /**
   * Observable holder of a PlayerState, which the subclass forwards to exoPlayer.
   */
  @Bindable
  protected ObservableField<PlayerState> mediaItems;

  /**
   * Arguments map to fields by position, not by name: layoutOverlay becomes layoutUser and
   * playerView becomes exoPlayer. The subclass must therefore pass views in exactly this order.
   */
  protected ItemMediaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPlayerView playerView, ImageView infoIcon, PhotoView photoView, ImageButton playButton,
      ImageView profilePic, RelativeLayout layoutPlay, LinearLayout layoutOverlay,
      LinearLayout layoutUserInfo, SpinKitView loadingProgress, TextView fullNameText,
      TextView indicatorText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayer = playerView;
    this.ivInfo = infoIcon;
    this.ivMedia = photoView;
    this.ivPlay = playButton;
    this.ivProfilePic = profilePic;
    this.layoutPlay = layoutPlay;
    this.layoutUser = layoutOverlay;
    this.layoutUserInfo = layoutUserInfo;
    this.loadingProgress = loadingProgress;
    this.tvFullName = fullNameText;
    this.indicatorText = indicatorText;
    this.tvUserName = userNameText;
  }

  /**
   * Setters are abstract because each subclass chooses whether a change registers a listener, sets
   * a dirty bit or requests a rebind.
   */
  public abstract void setPlayable(@Nullable im.ene.toro.exoplayer.Playable playable);

  public abstract void setSelectionMode(@Nullable ObservableField<Boolean> selectionMode);

  @Nullable
  public im.ene.toro.exoplayer.Playable getPlayable() {
    return playable;
  }

  @Nullable
  public InstaMediaEntity getMediaItem() {
    return mediaItem;
  }

  @Nullable
  public ObservableField<Boolean> getSelectionMode() {
    return selectionMode;
  }

  @Nullable
  public ObservableField<PlayerState> getMediaItems() {
    return mediaItems;
  }

  public abstract void setMediaItem(@Nullable InstaMediaEntity mediaItem);

  public abstract void setMediaItems(@Nullable ObservableField<PlayerState> mediaItems);
}
