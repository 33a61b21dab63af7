/*
 * Declares the binding for a user search row, with the row's avatar, favourite and delete icons,
 * action and info containers, verified badge, card frame, and username and full-name labels. The
 * constructor sets up the base binding before copying each view into its field. The user property
 * is @Bindable, so it can be tracked by property id when a subclass's setUser stores it and
 * notifies the change.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.renritor.storysaver.db.entity.UserEntity;

/**
 * Exposes the user search row's views and the UserEntity bound to it. A subclass supplies the views
 * from the mapped array.
 */
public abstract class ItemUserSearchBinding extends ViewDataBinding {
  /**
   * A CircleView from the shapeofview library, which is separate from the plain ImageView held in
   * iconDelete.
   */
  @NonNull
  public final CircleView ivDelete;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutVerified;

  @NonNull
  public final FrameLayout layoutMyCard;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvFullName;

  @Bindable
  protected UserEntity user;

  /**
   * The subclass must pass the views in this order. The imgDelete parameter is stored as
   * iconDelete.
   */
  protected ItemUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleView ivDelete, ImageView ivFavorite, ImageView ivAvatar, ImageView imgDelete,
      LinearLayout layoutActions, RelativeLayout layoutInfo, LinearLayout layoutVerified,
      FrameLayout layoutMyCard, TextView tvUsername, TextView tvFullName) {
    // The base class must be set up before any field is assigned, as Java requires for a
    // superclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivFavorite = ivFavorite;
    this.ivAvatar = ivAvatar;
    this.iconDelete = imgDelete;
    this.layoutActions = layoutActions;
    this.layoutInfo = layoutInfo;
    this.layoutVerified = layoutVerified;
    this.layoutMyCard = layoutMyCard;
    this.tvUsername = tvUsername;
    this.tvFullName = tvFullName;
  }

  public abstract void setUser(@Nullable UserEntity user);

  /**
   * Returns null until setUser has stored a value.
   */
  @Nullable
  public UserEntity getUser() {
    return user;
  }
}
