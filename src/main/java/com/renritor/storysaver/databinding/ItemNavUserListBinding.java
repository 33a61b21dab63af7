/*
 * Abstract binding for an account row. It stores the thumbnail and container views that the
 * subclass constructor hands in, plus a bindable AppUserEntity. getItem returns that entity, and
 * only the abstract setItem is meant to replace it.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.db.entity.AppUserEntity;

/**
 * Row binding for one account entry. The thumbnail and the container are exposed for direct use
 * by callers.
 */
public abstract class ItemNavUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout container;

  /**
   * Null until setItem runs. The subclass reads it when binding, so a direct write would not mark
   * the row dirty.
   */
  @Bindable
  protected AppUserEntity mItem;

  protected ItemNavUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.container = container;
  }

  public abstract void setItem(@Nullable AppUserEntity item);

  @Nullable
  public AppUserEntity getItem() {
    return mItem;
  }
}
