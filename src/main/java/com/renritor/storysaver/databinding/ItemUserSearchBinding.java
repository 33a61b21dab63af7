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
  @NonNull
  public final CircleView circleAvatar;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final FrameLayout layoutMyCard;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textDate;

  @Bindable
  protected UserEntity folder;

  /**
   * Parameter order must match the subclass casts. The two TextViews and the LinearLayouts share
   * types, so a swap would not fail to compile.
   */
  protected ItemUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleView circleAvatar, ImageView iconDownload, ImageView iconShare, ImageView imgDelete,
      LinearLayout layoutActions, RelativeLayout layoutInfo, LinearLayout layoutMenu,
      FrameLayout layoutMyCard, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleAvatar = circleAvatar;
    this.iconDownload = iconDownload;
    this.iconShare = iconShare;
    this.iconDelete = imgDelete;
    this.layoutActions = layoutActions;
    this.layoutInfo = layoutInfo;
    this.layoutMenu = layoutMenu;
    this.layoutMyCard = layoutMyCard;
    this.textName = tvName;
    this.textDate = tvTime;
  }

  public abstract void setFolder(@Nullable UserEntity folder);

  /**
   * Returns null until setFolder has stored a value.
   */
  @Nullable
  public UserEntity getFolder() {
    return folder;
  }
}
