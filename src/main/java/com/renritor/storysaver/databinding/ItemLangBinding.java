/*
 * Abstract binding for a language row. It keeps the icon ImageView and label TextView that a
 * subclass passes in, and it holds a bindable Locale that only the subclass's setLocale writes.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.Locale;

/**
 * Holds the icon and label of a language row plus a Locale variable.
 */
public abstract class ItemLangBinding extends ViewDataBinding {
  /**
   * Stays null until setLocale assigns it. getLocale returns it as is.
   */
  @Bindable
  protected Locale locale;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textLabel;

  protected ItemLangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textLabel = textLabel;
  }

  @Nullable
  public Locale getLocale() {
    return locale;
  }

  public abstract void setLocale(@Nullable Locale locale);
}
