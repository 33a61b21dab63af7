/*
 * Declares a binding for a breadcrumb item that holds a FileCrumbModel and its Integer position.
 * Both stay null until a concrete subclass's setters assign them, and the getters return whatever
 * was last stored.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.model.FileCrumbModel;

public abstract class FileCrumbBinding extends ViewDataBinding {
  @Bindable
  protected FileCrumbModel mCrumb;

  @Bindable
  protected Integer mPosition;

  protected FileCrumbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCrumb(@Nullable FileCrumbModel crumb);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public FileCrumbModel getCrumb() {
    return mCrumb;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
