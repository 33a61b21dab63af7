/*
 * Holds a layout with no variables or expressions: construction maps only the root, clears its
 * tag, and forces a first bind, after which each bind pass just clears the dirty flag.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_upgrade, the upgrade screen (opened from the drawer). It has no variables and no expressions; only the root is mapped.
 */
public class ActivityUpgradeBinding extends ViewDataBinding {

  /**
   * Starts at -1 so hasPendingBindings is true until invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1L;

  public ActivityUpgradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are declared, so nothing is observed.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flag is the entire pass.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
