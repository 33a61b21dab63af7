/*
 * Concrete binding for a language row. The public constructor maps the inflated view tree into a
 * three-slot array, passes the label and icon to the base class and keeps the root layout.
 * setLocale only stores the value, and executeBindings only resets the dirty flags under the lock.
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
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;

import java.util.Locale;

public class ItemLangBindingImpl extends ItemLangBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. The label
        // goes to slot 1 and the icon to slot 2, which matches the casts in the private
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_sort_item, 1);
        viewsWithIds.put(R.id.iv_sort_item, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;

    public ItemLangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 gives slots 0 to 2: the root layout, the label and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ItemLangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then tags the root with
        // this binding so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending bind pass runs even if setLocale is never
        // called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, which lasts from invalidateAll until
            // executeBindings clears it.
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
    public void setLocale(@Nullable Locale Locale) {
        this.locale = Locale;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
