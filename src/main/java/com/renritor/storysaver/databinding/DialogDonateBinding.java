package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Donate dialog layout with no bound variables. Callers fill the donate list and set up the
 * support and cancel buttons directly.
 */
public abstract class DialogDonateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final RecyclerView rvDonate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  protected DialogDonateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSupport, RecyclerView rvDonate, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSupport = btnSupport;
    this.rvDonate = rvDonate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
