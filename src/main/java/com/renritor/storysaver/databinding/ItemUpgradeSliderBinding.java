package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * An icon shown from a bound drawable id, a boxed Integer: null is possible and differs from zero.
 */
public abstract class ItemUpgradeSliderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @Bindable
  protected Integer imageId;

  protected ItemUpgradeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setImageId(@Nullable Integer imageId);
}
