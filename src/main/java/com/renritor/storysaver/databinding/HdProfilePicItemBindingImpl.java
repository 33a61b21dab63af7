package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.model.userInfoResponse.HdProfilePicVersionsItem;

/**
 * Binds one HdProfilePicVersionsItem to the row. Only the image view gets data; tv_size is reached
 * by id but never written here.
 */
public class HdProfilePicItemBindingImpl extends ProfilePicItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.f_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_size sits at index 2 of the bindings array, matching the TextView cast at that slot
        // in the private constructor.
        sViewsWithIds.put(R.id.tv_size, 2);
    }

    /**
     * Starts with every bit set, so the first pass through n() treats every input as changed.
     */
    private long dirtyFlags = -1L;

    public HdProfilePicItemBindingImpl(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * variable item.
     *
     * @param item the new value of the variable
     */
    @Override
    public void setItem(@Nullable HdProfilePicVersionsItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 marks the item as changed. n() tests it together with the rebind-all bit 0x2
            // through mask 3.
            dirtyFlags |= 1L;
        }
        d(4);
        super.G();
    }

    @Override
    protected void n() {

        long dirtyFlags;
        synchronized (this) {
            // Read and clear under one lock, so a bit set while binding runs survives for the next
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HdProfilePicVersionsItem item = this.item;
        String itemUrl = null;
        // Mask 3 is 0x1 (item) plus 0x2 (rebind all), so either one reloads the image.
        long dirtyFlagsAndItem = dirtyFlags & 3L;
        if (dirtyFlagsAndItem != 0L && item != null) {
            itemUrl = item.getUrl();
        }

        if (dirtyFlagsAndItem != 0L) {
            // A null item leaves itemUrl null, and loadCircleImage still runs with that null.
            BindingAdapters.loadCircleImage(this.imageView, itemUrl, null);
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            // Assigned, not OR'd: any pending bits are replaced by the single rebind-all bit 0x2.
            dirtyFlags = 2L;
        }
        G();
    }

    private HdProfilePicItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.layout.setTag(null);
        this.imageView.setTag(null);
        L(root);
        y();
    }

    @Override
    protected boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
