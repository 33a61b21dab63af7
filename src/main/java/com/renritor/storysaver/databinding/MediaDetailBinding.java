/*
 * Concrete media detail binding that maps the inflated layout into nine view slots, keeps a detail
 * view model and passes the model's load state to setLoadingVisibility for the loading view. Bits
 * of mDirtyFlags record why a rebind is needed: 0x1 means the observed load state changed, 0x2
 * means the view model was replaced and 0x4 means everything was invalidated. executeBindings
 * takes and clears these bits, reads loadState, re-registers it as observed field 0 and hands its
 * value to the adapter. A later set on that observable then comes back through onFieldChange and
 * triggers the next executeBindings.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;

public class MediaDetailBinding extends MediaDetailBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view looked up by ID its slot in the bindings array. Slots 0 and 1 are absent
     * because the root and the loading view are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_ad, 2);
        sViewsWithIds.put(R.id.vp_media_items, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_download, 6);
        sViewsWithIds.put(R.id.iv_repost, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MediaDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MediaDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed-field slot, which the load state registration uses
        // as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.loadingView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit. Since executeBindings tests the mask 0x7, this bit
                // alone forces a full reread.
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
    public void setMediaDetail(@Nullable com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel MediaDetail) {
        this.mediaDetail = MediaDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMediaItems((androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMediaItems(androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> MediaItems, int fieldId) {
        // Only a whole-object change, which ObservableField.set reports as BR._all, marks the load
        // state dirty. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel mediaDetail = this.mediaDetail;
        com.renritor.storysaver.binding.DataState mediaDetailMediaItemsGet = null;
        androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> mediaDetailMediaItems = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (mediaDetail != null) {
                // read mediaDetail.loadState
                mediaDetailMediaItems = mediaDetail.getLoadState();
            }
            // Registering null when the model or its loadState is missing drops the listener on
            // any earlier observable, so a replaced model stops triggering rebinds.
            updateRegistration(0, mediaDetailMediaItems);


            if (mediaDetailMediaItems != null) {
                // read mediaDetail.loadState.get()
                mediaDetailMediaItemsGet = mediaDetailMediaItems.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when either the model or its load state is absent.
            com.renritor.storysaver.binding.BindingAdapters.setLoadingVisibility(this.loadingView, mediaDetailMediaItemsGet);
        }
    }
}
