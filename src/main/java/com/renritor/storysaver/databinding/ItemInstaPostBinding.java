/*
 * Declares the binding for a post list item. It holds the InstaPostEntity being shown and an
 * ObservableField<Boolean> selection flag as bindable properties. A subclass implements both
 * setters, and only the item has a getter here.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.db.entity.InstaPostEntity;

public abstract class ItemInstaPostBinding extends ViewDataBinding {

  @Bindable
  protected InstaPostEntity item;

  @Bindable
  protected ObservableField<Boolean> selected;

  protected ItemInstaPostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InstaPostEntity item);

  public abstract void setSelected(@Nullable ObservableField<Boolean> selected);

  @Nullable
  public InstaPostEntity getItem() {
    return item;
  }

}
