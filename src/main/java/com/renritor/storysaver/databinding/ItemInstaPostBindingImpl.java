/*
 * Binds one post row (thumbnail, relative-time title, media-type badge and selection styling) from
 * an InstaPostEntity and a shared selected flag. Two observable slots feed the dirty mask
 * alongside the item setter. setSelected registers slot 0 at once, while executeBindings
 * re-registers slot 1 to the current item's downloading field on each pass. executeBindings
 * snapshots and clears the mask, then runs each group of adapters only when one of the bits it
 * depends on is set.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.db.entity.InstaPostEntity;

public class ItemInstaPostBindingImpl extends ItemInstaPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageThumb;
    @NonNull
    private final TextView textTitle;
    @NonNull
    private final ImageView imageBadge;
    @NonNull
    private final ImageView imageSelected;

    // bit 0: selected, bit 1: item checked state, bit 2: item, bit 3: full rebind
    private long dirtyFlags = -1;

    public ItemInstaPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so the five slots hold the root and the four bound views at indexes 0
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ItemInstaPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the selected field and slot 1 is the item's downloading
        // field.
        super(bindingComponent, root, 2);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageThumb = (ImageView) bindings[1];
        this.imageThumb.setTag(null);
        this.textTitle = (TextView) bindings[2];
        this.textTitle.setTag(null);
        this.imageBadge = (ImageView) bindings[3];
        this.imageBadge.setTag(null);
        this.imageSelected = (ImageView) bindings[4];
        this.imageSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, and every mask check in executeBindings includes 0x8, so a
                // full rebind runs all adapters.
                dirtyFlags = 0x8L;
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
        // localFieldId is the slot number passed to updateRegistration: 0 for selected, 1 for the
        // item's downloading (selected) field.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectedSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedLoading(ObservableField<Boolean> Selected, int fieldId) {
        // Only a whole-field change marks bit 0; returning true lets the base class request the
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedSelected(ObservableField<Boolean> Selected, int fieldId) {
        // The same rule applies to slot 1 and sets bit 1, which drives the row style and the
        // selection mode.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable InstaPostEntity Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable ObservableField<Boolean> Selected) {
        // Registering before storing moves observation from any previous field to the new one;
        // passing null only drops the old registration.
        updateRegistration(0, Selected);

        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InstaPostEntity item = this.item;
        ObservableField<Boolean> selected = this.selected;
        boolean itemCheckedValue = false;
        Long itemTimestamp = null;
        int itemTypeIcon = 0;
        boolean itemTypeIconVisible = false;
        Boolean selectedValue = null;
        boolean selectedUnboxed = false;
        String itemImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Entity values are read only when the item changed or on a full rebind. Otherwise
            // they keep their defaults, which is harmless because the adapters that use them run
            // under the same 0xc mask.
            if ((dirtyFlags & 0xcL) != 0 && item != null) {
                itemImageUrl = item.getCoverImage();
                itemTimestamp = item.getDate();
                itemTypeIcon = item.getMediaIconRes();
                itemTypeIconVisible = item.isVideoOrCarousel();
            }
            // The downloading field is re-read and re-registered on any dirty bit, so a new item moves
            // slot 1 onto its own field. A null item leaves slot 1 registered to null.
            ObservableField<Boolean> itemChecked = null;
            if (item != null) {
                itemChecked = item.getDownloading();
            }
            updateRegistration(1, itemChecked);
            if (selected != null) {
                selectedValue = selected.get();
            }
            Boolean itemCheckedBoxed = itemChecked != null ? itemChecked.get() : null;
            // safeUnbox turns a null Boolean into false, so a missing field or value reads as not
            // selected and not downloading.
            selectedUnboxed = ViewDataBinding.safeUnbox(selectedValue);
            itemCheckedValue = ViewDataBinding.safeUnbox(itemCheckedBoxed);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The row style follows the downloading flag, so it runs for bits 1, 2 or 3 but not
            // for a selected-only change (bit 0).
            BindingAdapters.setSelectedPostStyle(this.rootLayout, itemCheckedValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.loadPostImage(this.imageThumb, itemImageUrl);
            BindingAdapters.setPrettyTime(this.textTitle, itemTimestamp);
            BindingAdapters.setImageFromId(this.imageBadge, itemTypeIcon);
            BindingAdapters.setVisibilityByBool(this.imageBadge, itemTypeIconVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This adapter gets the boxed value, which may be null. A selected change alone gives
            // mask 0x1, and 0x1 & 0x9 is nonzero, so the overlay is shown or hidden again.
            BindingAdapters.setVisibilityByBool(this.imageSelected, selectedValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The selection mode depends on both flags, so it runs on any dirty bit.
            BindingAdapters.setSelectedMode(this.imageSelected, selectedUnboxed, itemCheckedValue);
        }
    }
}
