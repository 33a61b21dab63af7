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

/**
 * Base type for one media page. It exposes the player, photo and overlay views, plus four bindable
 * inputs that the subclass turns into view state.
 */
public abstract class MediaItemBinding extends ViewDataBinding {

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final RelativeLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutOverlay;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final SpinKitView loadingProgress;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final TextView userNameText;

  /**
   * Returned by getPlayable. No binding expression reads it.
   */
  @Bindable
  protected im.ene.toro.e.e_2 playable;

  @Bindable
  protected InstaMediaEntity mediaItem;

  /**
   * Because the holder is observable, toggling selection updates the overlay without calling the
   * setter again. A null holder or a null value counts as not selecting.
   */
  @Bindable
  protected ObservableField<Boolean> selectionMode;

  /**
   * Observable holder whose value is pushed to playerView each time it changes.
   */
  @Bindable
  protected ObservableField<PlayerState> mediaItems;

  protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPlayerView playerView, ImageView infoIcon, PhotoView photoView, ImageButton playButton,
      ImageView profilePic, RelativeLayout layoutPlay, LinearLayout layoutOverlay,
      LinearLayout layoutUserInfo, SpinKitView loadingProgress, TextView fullNameText,
      TextView indicatorText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.infoIcon = infoIcon;
    this.photoView = photoView;
    this.playButton = playButton;
    this.profilePic = profilePic;
    this.layoutPlay = layoutPlay;
    this.layoutOverlay = layoutOverlay;
    this.layoutUserInfo = layoutUserInfo;
    this.loadingProgress = loadingProgress;
    this.fullNameText = fullNameText;
    this.indicatorText = indicatorText;
    this.userNameText = userNameText;
  }

  public abstract void setPlayable(@Nullable im.ene.toro.e.e_2 playable);

  public abstract void setSelectionMode(@Nullable ObservableField<Boolean> selectionMode);

  /**
   * Returns whatever was last passed to setPlayable, which may be null.
   */
  @Nullable
  public im.ene.toro.e.e_2 getPlayable() {
    return playable;
  }

  @Nullable
  public InstaMediaEntity getMediaItem() {
    return mediaItem;
  }

  public abstract void setMediaItem(@Nullable InstaMediaEntity mediaItem);

  public abstract void setMediaItems(@Nullable ObservableField<PlayerState> mediaItems);
}
