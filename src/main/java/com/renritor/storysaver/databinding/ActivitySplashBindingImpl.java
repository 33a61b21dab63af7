/*
 * Binds the splash layout's views and keeps one dirty mask, which starts as a full rebind. The
 * constructor maps the view tree into a four-slot array, passes four views to the base class, tags
 * the root and calls invalidateAll. No view here takes a bound value and setListener keeps
 * nothing, so executeBindings only clears the mask.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.splash.SplashPresenter;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps layout ids to array slots 1 to 3; slot 0 is the root, which is why mapBindings is
        // asked for four slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_login, 1);
        viewsWithIds.put(R.id.layout_bottom, 2);
        viewsWithIds.put(R.id.loading, 3);
    }

    private long dirtyFlags = -1;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared here, which matches onFieldChange returning false
        // for every change.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (SpinKitView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view after the root's own tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets; hasPendingBindings reports true until
                // executeBindings resets the mask to zero.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable SplashPresenter Listener) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
