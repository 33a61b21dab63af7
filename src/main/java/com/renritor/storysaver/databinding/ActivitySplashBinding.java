/*
 * Declares the splash layout's four view handles (login button container, bottom frame, loading
 * spinner and root layout) as final fields, each set once by a subclass constructor. It also
 * requires subclasses to accept a SplashPresenter through setListener.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renritor.storysaver.ui.splash.SplashPresenter;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The first three arguments go straight to ViewDataBinding, and the four views fill the NonNull
   * fields in order.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLogin, FrameLayout layoutBottom, SpinKitView loading,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.rootLayout = rootLayout;
  }

  public abstract void setListener(@Nullable SplashPresenter listener);
}
