/*
 * Binds the donate dialog layout to fixed view fields and has no variables, so its rebind pass
 * only clears the pending flag. The constructor maps the inflated views into a six-slot array,
 * hands five of them to the parent and keeps the card root. It then marks everything dirty so a
 * first pass is scheduled.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.R;

@SuppressWarnings("unchecked")
public class DialogDonateBindingImpl extends DialogDonateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    // maps view ids of the layout to their index in the bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_desc, 2);
        viewIds.put(R.id.rv_donate, 3);
        viewIds.put(R.id.btn_support, 4);
        viewIds.put(R.id.btn_cancel, 5);
    }

    @NonNull
    private final CardView cardView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public DialogDonateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the card root and indices 1 to 5 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass only marks the binding as clean.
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private DialogDonateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed from 5 down to 1, an order that must match the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the view tag once the card has been mapped into its slot.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
