/*
 * Declares the binding for one more-apps list item. It exposes the icon image and its
 * RoundRectView card as final fields, and holds the MoreAppsItem set through the abstract setItem.
 * getItem returns that item, or null if none has been set.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.renritor.storysaver.model.moreAppResponse.MoreAppsItem;

public abstract class MoreAppItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundRectView card;

  @Bindable
  protected MoreAppsItem mItem;

  protected MoreAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RoundRectView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
  }

  public abstract void setItem(@Nullable MoreAppsItem item);

  @Nullable
  public MoreAppsItem getItem() {
    return mItem;
  }
}
