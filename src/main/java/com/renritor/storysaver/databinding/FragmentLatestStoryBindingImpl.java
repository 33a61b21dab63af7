/*
 * Drives the loading spinner of the latest-stories screen from the view model's observable loading
 * state. setViewModel marks bit 1 and schedules a pass. executeBindings then reads the state
 * field, registers it in local slot 0 and passes its current value to setLoadingVisibility. When
 * that field later changes, onFieldChange sets bit 0 and a fresh pass updates the spinner without
 * another setViewModel call.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;

public class FragmentLatestStoryBindingImpl extends FragmentLatestStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the swipe-refresh layout and slot 3 the list; slot 0 is the root and slot 1
        // the spinner.
        sViewsWithIds.put(R.id.srl_latest_story, 2);
        sViewsWithIds.put(R.id.rv_latest_story, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final com.github.ybq.android.spinkit.SpinKitView progressLoading;

    private long mDirtyFlags = -1L;

    public FragmentLatestStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLatestStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the loading state.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressLoading = (com.github.ybq.android.spinkit.SpinKitView) bindings[1];
        this.progressLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading-state field registered in executeBindings.
                return onChangeLoadingState((androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> LoadingState, int fieldId) {
        // Only whole-object notifications, such as those sent by ObservableField.set, mark bit 0.
        // Other field ids return false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renritor.storysaver.ui.main.latest.LatestStoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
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
        com.renritor.storysaver.ui.main.latest.LatestStoryViewModel viewModel = this.viewModel;
        com.renritor.storysaver.binding.DataState loadingStateGet = null;
        androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> loadingState = null;

        // Any of the three bits triggers the read: a new view model, a changed state value or a
        // full rebind. Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    loadingState = viewModel.getLoadingState();
                }
            // Runs even when loadingState is null, which drops the listener from any previously
            // watched field; otherwise it moves the listener to the current field.
            updateRegistration(0, loadingState);


                if (loadingState != null) {
                    // read viewModel.loadingState.get()
                    loadingStateGet = loadingState.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value is null when the view model, its field or the field's content is null.
            com.renritor.storysaver.binding.BindingAdapters.setLoadingVisibility(this.progressLoading, loadingStateGet);
        }
    }
    // dirty flag mapping
    //         flag 0 (0x1L): viewModel.loadingState
    //         flag 1 (0x2L): viewModel
    //         flag 2 (0x4L): null
}
