/*
 * Declares the icon and name views of one file list row and a bindable FileModel slot that the
 * subclass's setFileModel fills and getFileModel returns, null until set.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.model.FileModel;

public abstract class FileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Protected so the implementing subclass can write it.
   */
  @Bindable
  protected FileModel fileModel;

  protected FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Nullable
  public FileModel getFileModel() {
    return fileModel;
  }

  public abstract void setFileModel(@Nullable FileModel fileModel);
}
