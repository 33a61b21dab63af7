/*
 * Concrete binding for the login layout. The static id map tells mapBindings where to place each
 * view in the bindings array, and the private constructor hands those entries to the base class.
 * The layout has no variables or observed fields, so binding only clears the dirty mask and
 * onFieldChange reports no change.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;

public class LoginBinding extends LoginBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    // maps view ids of the layout to their index in the bindings array
    static {
        // Each id is placed at a fixed array slot. Slot 0 is left for the root layout, which is
        // found without an id entry.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_splash, 1);
        viewIds.put(R.id.btn_login, 2);
        viewIds.put(R.id.layout_bottom, 3);
        viewIds.put(R.id.webView_login, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views in total, the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the mask so hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. Bit 2 is the only flag this class
            // uses.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor: btnLogin from slot 2,
        // layoutBottom from 3, layoutSplash from 1 and webViewLogin from 4.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (WebView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
