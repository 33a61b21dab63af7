/*
 * Binds one nullable drawable id to an ImageView through BindingAdapters.setImageFromId.
 * setImageId stores the id, ORs dirty bit 0x1 and requests a rebind, while invalidateAll sets the
 * full-refresh bit instead. executeBindings later takes and clears the bits under the object's
 * lock and pushes the value to the icon when either bit is set.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a single icon from its drawable resource id.
 */
public class ItemUpgradeSliderBindingImpl extends ItemUpgradeSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-refresh
     * bit before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ItemUpgradeSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemUpgradeSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Combined with imageId's 0x1 it gives the 0x3 mask
                // used below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageId(@Nullable java.lang.Integer ImageId) {
        this.imageId = ImageId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one synchronized block means a setImageId racing with this pass
        // sets its bit afresh and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer imageId = this.imageId;
        int unboxedImageId = 0;

        // A null imageId unboxes to 0, and 0 is then passed as the icon value.
        if ((dirtyFlags & 0x3L) != 0) {
            unboxedImageId = ViewDataBinding.safeUnbox(imageId);
        }
        // Example: after setImageId(n) alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
        // icon is given n.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renritor.storysaver.binding.BindingAdapters.setImageFromId(this.icon, unboxedImageId);
        }
    }
    // dirty flag mapping
    //         flag 0 (0x1L): imageId
    //         flag 1 (0x2L): null
}
