/*
 * Binds one DonateItemModel to its row. setDonateItem stores the model and sets dirty bit 0x2. The
 * model's selected ObservableField is registered as local field 0, and its callback sets bit 0x1.
 * invalidateAll sets bit 0x4. executeBindings takes and clears the bits under the lock. It reads
 * the SKU title, price and icon only when bit 0x2 or 0x4 is set, and re-reads and re-registers the
 * selected field when any of the three bits is set. It then writes the values to the views through
 * binding adapters.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.model.donate.DonateItemModel;

public class DonateItemBindingImpl extends DonateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id map: all five slots, root included, are found by mapBindings
        // without id entries.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means the selected field changed, 0x2 means donateItem was replaced, 0x4 means
     * rebind all. The initial -1 marks everything pending.
     */
    private long dirtyFlags = -1L;

    public DonateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * @return true if the binding has been invalidated since the last call to executePendingBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebinds all variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs the pending bits. 0x4 falls inside both the 0x7 and
            // 0x6 masks, so every view is rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * @return true if the field data is set false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the selected ObservableField registered in executeBindings
                // through updateRegistration(0, ...).
                return onChangeSelected((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelected(androidx.databinding.ObservableField<Boolean> selected, int fieldId) {
        // Only a whole-value change (BR._all) marks the row dirty; any other property id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDonateItem(@Nullable DonateItemModel DonateItem) {
        this.donateItem = DonateItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells property listeners that this variable changed, then schedules a binding pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after taking the flags, so the whole pass uses one model reference.
        DonateItemModel donateItem = this.donateItem;
        int donateItemIconResId = 0;
        java.lang.String donateItemSkuTitle = null;
        java.lang.String donateItemSkuPrice = null;
        androidx.databinding.ObservableField<java.lang.Boolean> selected = null;
        java.lang.Boolean selectedGet = null;
        com.android.billingclient.api.SkuDetails donateItemSku = null;
        java.lang.Integer donateItemIcon = null;
        boolean selectedBoolean = false;
        // 0x7 covers all three bits. For example, a selection-only change leaves 0x1, which passes
        // here but fails the 0x6 test below, so only the radio button is updated.
        long dirtyFlagsAndDonateItem = dirtyFlags & 0x7L;
        if (dirtyFlagsAndDonateItem != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves sku and icon null, so title and price become null and the
                // icon id falls to 0.
                if (donateItem != null) {
                    // read donateItem.sku
                    donateItemSku = donateItem.getSku();
                    // read donateItem.icon
                    donateItemIcon = donateItem.getIcon();
                }

                if (donateItemSku != null) {
                    donateItemSkuPrice = donateItemSku.getPrice();
                    donateItemSkuTitle = donateItemSku.getTitle();
                }
                // unboxed icon resource id, 0 when missing
                donateItemIconResId = ViewDataBinding.safeUnbox(donateItemIcon);
            }

            if (donateItem != null) {
                // read donateItem.selected
                selected = donateItem.isSelected();
            }
            // Re-registering slot 0 on each pass makes the listener follow the current model's
            // selected field; a null field removes the old listener.
            updateRegistration(0, selected);

            if (selected != null) {
                // read donateItem.selected.get()
                selectedGet = selected.get();
            }
            // safeUnbox turns a null Boolean into false, so a missing model or selection value
            // unchecks the button.
            selectedBoolean = ViewDataBinding.safeUnbox(selectedGet);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.renritor.storysaver.binding.BindingAdapters.setImageFromId(this.icon, donateItemIconResId);
            // Title and price may be null here when the model or its sku is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, donateItemSkuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, donateItemSkuPrice);
        }
        // The checked state is written for any pending bit, including a model swap or a
        // rebind-all.
        if (dirtyFlagsAndDonateItem != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectButton, selectedBoolean);
        }
    }

    private DonateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for selected. The slot
        // order is root 0, icon 1, price 2, title 3, button 4.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (RadioButton) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The references are now held in fields, so the view tags used while mapping are cleared.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectButton.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests the first pass.
        invalidateAll();
    }

}
