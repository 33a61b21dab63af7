/*
 * Declares the view handles of one feed post item layout (images, texts, a user row and a
 * ViewPager2 of media) and a bindable InstaPostEntity slot. Views arrive once through the
 * constructor into final fields; the post is stored by the subclass's setPost and read back by
 * getPost, which returns null before any post is set.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renritor.storysaver.db.entity.InstaPostEntity;

public abstract class FeedPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 vpMediaItems;

  /**
   * Protected so the implementing subclass can write it inside setPost.
   */
  @Bindable
  protected InstaPostEntity post;

  /**
   * Arguments are positional: the subclass fills them from its bindings array in this exact order,
   * and the ivDownload argument is the one kept in ivLikes.
   */
  protected FeedPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicture, ImageView ivDownload, ImageView ivProfile, ImageView ivFavorite,
      ImageView ivShare, ImageView ivMute, RelativeLayout layoutUser, TextView tvCaption,
      TextView tvLikeCount, TextView tvUsername, TextView tvTime, ViewPager2 vpMediaItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.ivLikes = ivDownload;
    this.ivProfile = ivProfile;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.ivMute = ivMute;
    this.layoutUser = layoutUser;
    this.tvCaption = tvCaption;
    this.tvLikeCount = tvLikeCount;
    this.tvUsername = tvUsername;
    this.tvTime = tvTime;
    this.vpMediaItems = vpMediaItems;
  }

  @Nullable
  public InstaPostEntity getPost() {
    return post;
  }

  public abstract void setPost(@Nullable InstaPostEntity post);
}
