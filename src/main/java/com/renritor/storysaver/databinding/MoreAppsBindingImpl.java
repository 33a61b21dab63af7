/*
 * Switches the more-apps screen between loading, empty and list views from the DataState held in
 * the view model's ObservableField. Setting the view model sets bit 0x2, a set on the state field
 * sets 0x1 through onFieldChange, and invalidateAll sets 0x4 for the first pass. executeBindings
 * re-reads the state field on any bit and registers it under local id 0, so the listener follows
 * whichever view model is current, then hands the same DataState to three visibility adapters.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoreAppsBindingImpl extends MoreAppsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are mapped by id; slots 0 to 4 come from binding tags, and only those get their
     * tags cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.renritor.storysaver.R.id.layout_ad, 5);
        sViewsWithIds.put(com.renritor.storysaver.R.id.appBarLayout, 6);
        sViewsWithIds.put(com.renritor.storysaver.R.id.toolBar, 7);
        sViewsWithIds.put(com.renritor.storysaver.R.id.layout_inner_no_item, 8);
        sViewsWithIds.put(com.renritor.storysaver.R.id.tv_no_item, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final com.github.ybq.android.spinkit.SpinKitView progressBar;

    public MoreAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MoreAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 matches the single observable, the view model's state field.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.ivAppIcon.setTag(null);
        this.scrollView.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (com.github.ybq.android.spinkit.SpinKitView) bindings[4];
        this.progressBar.setTag(null);
        this.rvMoreApps.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x4 tests, so the first pass binds the state
                // and applies the icon colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppList((androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppList(androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> AppList, int fieldId) {
        // A set on the field arrives as BR._all; returning true lets the base class schedule the
        // rebind.
        if (fieldId == com.renritor.storysaver.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMoreApps(@Nullable com.renritor.storysaver.ui.moreApps.MoreAppsViewModel MoreApps) {
        this.moreApps = MoreApps;
        synchronized(this) {
            // Bit 0x2 causes the state field to be read from the new model; a null model leaves
            // both state locals null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.renritor.storysaver.ui.moreApps.MoreAppsViewModel moreApps = this.moreApps;
        androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> appsDataState = null;
        com.renritor.storysaver.binding.DataState appListDataState = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (moreApps != null) {
                    // read moreApps.state
                    appsDataState = moreApps.getState();
                }
                // Also runs with a null field, which drops the earlier registration, so a replaced
                // view model's state no longer triggers rebinds here.
                updateRegistration(0, appsDataState);


                if (appsDataState != null) {
                    // read moreApps.appsDataState.get()
                    appListDataState = appsDataState.get();
                }
        }
        // Only the first pass after invalidateAll tints the icon.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivAppIcon, com.renritor.storysaver.R.attr.colorAccent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three adapters get the same value, so their visibility is judged from one state
            // read; a null DataState is passed through when the model or field is null.
            com.renritor.storysaver.binding.BindingAdapters.setEmptyVisibility(this.scrollView, appListDataState);
            com.renritor.storysaver.binding.BindingAdapters.setLoadingVisibility(this.progressBar, appListDataState);
            com.renritor.storysaver.binding.BindingAdapters.setSuccessVisibility(this.rvMoreApps, appListDataState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreApps.appsDataState
        flag 1 (0x2L): moreApps
        flag 2 (0x4L): null
    flag mapping end*/
}
