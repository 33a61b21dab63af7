/*
 * Binds one HdProfilePicVersionsItem into the ProfilePicItemBaseBinding layout by loading the
 * item's url as a circular image into profileIv. setItem sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings clears the bits under the lock and reloads the image when either bit is
 * set. The tv_size view is mapped to slot 2, but no value is bound to it here, and no observable
 * fields are registered.
 */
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

public class HdProfilePicItemBindingImpl extends ProfilePicItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_size has an id entry. The root (slot 0) and profileIv (slot 1) are found without
        // ids, which gives three slots.
        sViewsWithIds.put(R.id.tv_size, 2);
    }

    /**
     * Starts with every bit set, so the first pass through executeBindings() treats every input as changed.
     */
    private long dirtyFlags = -1L;

    public HdProfilePicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            // Bit 0x1 marks the item as changed. executeBindings() tests it together with the rebind-all bit 0x2
            // through mask 3.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once after taking the flags, so the pass works from one item reference.
        HdProfilePicVersionsItem item = this.item;
        String itemUrl = null;
        long dirtyFlagsAndItem = dirtyFlags & 3L;
        // Mask 3 tests both the item bit 0x1 and the rebind-all bit 0x2. With a null item, itemUrl
        // stays null and the loader below still runs with that null url.
        if (dirtyFlagsAndItem != 0L && item != null) {
            itemUrl = item.getUrl();
        }

        if (dirtyFlagsAndItem != 0L) {
            BindingAdapters.loadCircleImage(this.profileIv, itemUrl, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 2, which lies inside mask 3, so the next pass reloads
            // the image.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private HdProfilePicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Slot 0 is the LinearLayout root, slot 1 the image and slot 2 the
        // size text.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Only the root and the image, which have no id entry, get their tags cleared; the size
        // text is left as is.
        this.layout.setTag(null);
        this.profileIv.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
