/*
 * Tints six icon views in a subscription layout once, on the first bind pass. With no variables
 * and no observables, the only dirty bit is 0x2, set by invalidateAll; executeBindings takes and
 * clears it under the lock and applies the colour adapter to each icon. Later passes find the bit
 * clear and do nothing, so re-tinting needs another invalidateAll.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubscriptionBindingImpl extends SubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The warning text and start button are found by id in slots 7 and 8; the root and six
        // icons fill slots 0 to 6 from binding tags.
        sViewsWithIds.put(com.renritor.storysaver.R.id.tv_subs_warning, 7);
        sViewsWithIds.put(com.renritor.storysaver.R.id.btn_start_subs, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView ivIcon1;
    @NonNull
    private final android.widget.ImageView ivIcon2;
    @NonNull
    private final android.widget.ImageView ivIcon3;
    @NonNull
    private final android.widget.ImageView ivIcon4;
    @NonNull
    private final android.widget.ImageView ivIcon5;
    @NonNull
    private final android.widget.ImageView ivIcon6;

    public SubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0 since nothing observable is registered; onFieldChange accordingly returns false
        // for any id.
        super(bindingComponent, root, 0
            , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root and icons have no field in the base class, so they are held privately here;
        // only these tagged views get setTag(null).
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivIcon1 = (android.widget.ImageView) bindings[1];
        this.ivIcon1.setTag(null);
        this.ivIcon2 = (android.widget.ImageView) bindings[2];
        this.ivIcon2.setTag(null);
        this.ivIcon3 = (android.widget.ImageView) bindings[3];
        this.ivIcon3.setTag(null);
        this.ivIcon4 = (android.widget.ImageView) bindings[4];
        this.ivIcon4.setTag(null);
        this.ivIcon5 = (android.widget.ImageView) bindings[5];
        this.ivIcon5.setTag(null);
        this.ivIcon6 = (android.widget.ImageView) bindings[6];
        this.ivIcon6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true only between an invalidateAll and the next executeBindings, since no other
        // code sets a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a second executeBindings without another invalidateAll
        // skips the tinting.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each icon gets the same theme attribute; adding an icon means a new slot, field, tag
        // clear and call here.
        if ((dirtyFlags & 0x2L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setColorToBackground(this.ivIcon1, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setColorToBackground(this.ivIcon2, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setColorToBackground(this.ivIcon3, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setColorToBackground(this.ivIcon4, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setColorToBackground(this.ivIcon5, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setColorToBackground(this.ivIcon6, com.renritor.storysaver.R.attr.textPrimaryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
