/*
 * Declares the subscribe button and warning text handles of a subscription layout; with no
 * bindable variables there is no setter, only the two final view fields set once by the
 * constructor.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class SubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectView btnStartSubs;

  @NonNull
  public final TextView tvSubsWarning;

  protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectView btnStartSubs, TextView tvSubsWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartSubs = btnStartSubs;
    this.tvSubsWarning = tvSubsWarning;
  }
}
