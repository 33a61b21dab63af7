/*
 * Declares a post row's cover and date views as public fields, plus two bindable slots for the
 * post and its selection field. A subclass implements the setters for both.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.db.entity.InstaPostEntity;

/**
 * Binds a selectable post row. Selection is an ObservableField<Boolean>, so its value can be null
 * as well as true or false.
 */
public abstract class ItemIgtvPostBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final TextView tvDate;
  /**
   * The post shown by the row; stays null until setUserProfile runs.
   */
  @Bindable
  protected InstaPostEntity userProfile;
  /**
   * Kept as the observable itself, not its value, so a subclass can listen for later changes.
   */
  @Bindable
  protected ObservableField<Boolean> selected;

  protected ItemIgtvPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivCover,
                                  TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvDate = tvDate;
  }

  public abstract void setUserProfile(@Nullable final InstaPostEntity userProfile);

  /**
   * Returns the last post set, or null.
   */
  @Nullable
  public InstaPostEntity getUserProfile() {
    return userProfile;
  }

  public abstract void setSelected(@Nullable final ObservableField<Boolean> userProfile);
}
