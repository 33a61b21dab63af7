/*
 * Binds one breadcrumb row. It takes a crumb model and writes its name into a text view, tracking
 * pending work in a bit mask guarded by the instance lock. Each setter sets a bit and requests a
 * rebind, and executeBindings later takes and clears the mask and refreshes only the views whose
 * bits were set. Bit 0x1 means the crumb changed and bit 0x4 means everything must be redrawn.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renritor.storysaver.model.FileCrumbModel;

public class CrumbItemBinding extends FileCrumbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView nameView;
    /**
     * Starts with every bit set, so the first executeBindings sees pending work even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public CrumbItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the number of views collected, the root layout at index 0 and the name
        // view at index 1. The null includes and id map mean no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public void setCrumb(@Nullable FileCrumbModel Crumb) {
        this.mCrumb = Crumb;
        synchronized (this) {
            // Bit 0x1 marks the crumb as changed; executeBindings tests it through the 0x5 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // The position is only stored. No dirty bit is set and no rebind is requested, so changing
        // it alone redraws nothing.
        this.mPosition = Position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so changes made while binding runs set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String crumbName = null;

        FileCrumbModel crumb = this.mCrumb;

        // The mask 0x5 covers the crumb bit 0x1 and the full-invalidate bit 0x4. For example,
        // after invalidateAll the mask holds 0x4, so the name is read and written even if setCrumb
        // was never called.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null crumb the name stays null, and the text view is cleared rather than left
            // with the previous text.
            if (crumb != null) {
                // read crumb.name
                crumbName = crumb.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, crumbName);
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
            // Replaces the mask instead of OR-ing into it, because bit 0x4 alone already forces
            // every view to refresh.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CrumbItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout watches no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
