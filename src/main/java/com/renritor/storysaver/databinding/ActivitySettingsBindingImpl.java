/*
 * Builds the settings binding from an inflated layout. A static table gives each view id a slot
 * number. mapBindings then walks the view tree to fill a 29-entry array: slot 0 holds the root and
 * slots 1 to 28 hold the views with ids. The private constructor casts each slot into the matching
 * parent field. mDirtyFlags, guarded by synchronizing on this, tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. No observable fields
 * are registered.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding   {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a resource id with an array slot. Slot 0 is kept for the root
        // LinearLayout, which is read from bindings[0] in the constructor, so the numbering runs
        // from 1 to 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.layout_pro, 3);
        sViewsWithIds.put(R.id.iv_premium, 4);
        sViewsWithIds.put(R.id.tv_strike_price, 5);
        sViewsWithIds.put(R.id.tv_actual_price, 6);
        sViewsWithIds.put(R.id.iv_detect_instagram_link, 7);
        sViewsWithIds.put(R.id.switch_detect_link, 8);
        sViewsWithIds.put(R.id.iv_create_folder, 9);
        sViewsWithIds.put(R.id.switch_create_folder, 10);
        sViewsWithIds.put(R.id.layout_select_folder, 11);
        sViewsWithIds.put(R.id.iv_select_folder, 12);
        sViewsWithIds.put(R.id.tv_selected_folder, 13);
        sViewsWithIds.put(R.id.iv_theme, 14);
        sViewsWithIds.put(R.id.switch_theme, 15);
        sViewsWithIds.put(R.id.layout_lang, 16);
        sViewsWithIds.put(R.id.iv_lang, 17);
        sViewsWithIds.put(R.id.tv_selected_lang, 18);
        sViewsWithIds.put(R.id.layout_feedback, 19);
        sViewsWithIds.put(R.id.iv_feedback, 20);
        sViewsWithIds.put(R.id.layout_rate, 21);
        sViewsWithIds.put(R.id.iv_rate, 22);
        sViewsWithIds.put(R.id.layout_share, 23);
        sViewsWithIds.put(R.id.iv_share, 24);
        sViewsWithIds.put(R.id.layout_clear, 25);
        sViewsWithIds.put(R.id.iv_clear, 26);
        sViewsWithIds.put(R.id.layout_logout, 27);
        sViewsWithIds.put(R.id.iv_logout, 28);
    }
    /**
     * The root view, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1L has every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root plus the 28 id entries. If an id is added to sViewsWithIds with slot 29,
        // this count must grow too, or that slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked. The casts follow the
        // parent's parameter order: for example, bindings[26] (iv_clear) becomes clearIcon and
        // bindings[9] (iv_create_folder) becomes createFolderIcon.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root. setRootTag then records this binding on the root view, so
        // the binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass of executeBindings runs
        // after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this because setters, invalidateAll and executeBindings all touch mDirtyFlags
        // and may run on different threads.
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
                // This assigns rather than ORs, so any earlier bits are replaced.
                // hasPendingBindings returns true from here until executeBindings sets the flags
                // to 0.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next frame result in one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renritor.storysaver.ui.settings.SettingsViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
