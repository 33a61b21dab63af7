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

/**
 * Holds the four splash views for callers. The listener setter is left to the subclass.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, FrameLayout layoutProgress, SpinKitView loadingView,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutProgress = layoutProgress;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
  }

  public abstract void setListener(@Nullable SplashPresenter listener);
}
