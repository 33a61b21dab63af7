/*
 * Holds the views of the login screen as public final fields: the login button, the bottom
 * container, the splash container and the web view. The layout declares no variables, so there is
 * no setter or getter beyond these views.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnLogin;
    @NonNull
    public final FrameLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutSplash;
    @NonNull
    public final WebView webViewLogin;

    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnLogin
            , FrameLayout layoutBottom
            , RelativeLayout layoutSplash
            , WebView webViewLogin
    ) {
        // Concrete subclasses pass the views in this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.layoutBottom = layoutBottom;
        this.layoutSplash = layoutSplash;
        this.webViewLogin = webViewLogin;
    }

}
