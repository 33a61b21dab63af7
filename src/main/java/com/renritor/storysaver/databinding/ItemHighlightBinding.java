package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.db.entity.InstaPostEntity;

/**
 * Highlight binding with a single avatar view. The post may be null and is replaced only through
 * setPost in a subclass.
 */
public abstract class ItemHighlightBinding extends ViewDataBinding {
  @Bindable
  protected InstaPostEntity post;

  @NonNull
  public final ImageView ivAvatar;

  protected ItemHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
  }

  @Nullable
  public InstaPostEntity getPost() {
    return post;
  }

  public abstract void setPost(@Nullable InstaPostEntity post);
}
