package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Story detail layout with no bound variables. Callers fill the title, size, date and path texts
 * and the file list directly.
 */
public abstract class DialogDonateBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView pathText;

  protected DialogDonateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView sizeText, RecyclerView filesList, TextView dateText,
      TextView pathText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.filesList = filesList;
    this.dateText = dateText;
    this.pathText = pathText;
  }
}
