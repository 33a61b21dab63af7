/*
 * Sets the visibility of the search screen's parts from two observable fields of a
 * SearchViewModel: a Boolean resultsVisible and a String query. setViewModel and changes to those
 * fields set bits in mDirtyFlags. executeBindings reads the fields and works out whether the query
 * is empty. That test decides whether resultsVisible is read again and combined into the
 * recent-searches flag. Each view is updated only when a bit it depends on is set, and the two
 * accent-tinted icons only on invalidateAll. Bits 0x10 and 0x20 live only in the local copy during
 * one pass and record which branch of the empty-query test applies.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;

public class SearchBindingImpl extends SearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only slots 8 and 9 come from ids. Slots 0 to 7 are the root and the tagged views.
        sViewsWithIds.put(R.id.layout_empty_search_result, 8);
        sViewsWithIds.put(R.id.tv_delete_latest_search, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches resultsVisible and slot 1 watches query.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.recentSearches.setTag(null);
        this.noResultLayout.setTag(null);
        this.searchBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.recentList.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask used in executeBindings (0xd, 0xe and 0xf), so it
                // refreshes every view and also reapplies the icon tint.
                mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable com.renritor.storysaver.ui.search.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model re-reads both fields and
            // re-registers their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number must match its updateRegistration call in executeBindings, because the
        // object is cast to that slot's field type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResultsVisible, int fieldId) {
        // Only BR._all marks the field dirty. A notification naming a specific fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(androidx.databinding.ObservableField<java.lang.String> ViewModelQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change made during the pass
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelResultsVisible = null;
        java.lang.Boolean viewModelResultsVisibleGet = null;
        com.renritor.storysaver.ui.search.viewmodel.SearchViewModel viewModel = mViewModel;
        java.lang.String viewModelQueryGet = null;
        boolean viewModelQueryGetIsEmpty = false;
        boolean notViewModelQueryGetIsEmpty = false;
        boolean notViewModelResultsVisibleGet = false;
        boolean viewModelQueryGetIsEmptyAndNotResultsVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuery = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers resultsVisible, the model and invalidateAll, but not a change to the
            // query alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultsVisible
                        viewModelResultsVisible = viewModel.getResultsVisible();
                    }
                    updateRegistration(0, viewModelResultsVisible);


                    if (viewModelResultsVisible != null) {
                        // read viewModel.resultsVisible.get()
                        viewModelResultsVisibleGet = viewModelResultsVisible.get();
                    }
            }


            // The query is read on every pass that reaches this point, because its empty test
            // feeds every mask below. For example, a query-only change (0x2) still needs it to
            // recompute the recent-searches flag.
            if (true) {

                    if (viewModel != null) {
                        // read viewModel.query
                        viewModelQuery = viewModel.getQuery();
                    }
                    updateRegistration(1, viewModelQuery);


                    if (viewModelQuery != null) {
                        // read viewModel.query.get()
                        viewModelQueryGet = viewModelQuery.get();
                    }


                    // A null field or a null value leaves isEmpty false, so the query is then
                    // handled like a non-empty one.
                    if (viewModelQueryGet != null) {
                        // read viewModel.query.get().isEmpty()
                        viewModelQueryGetIsEmpty = viewModelQueryGet.isEmpty();
                    }
                // Records the branch in the local flags: 0x20 when the query is empty, 0x10
                // otherwise. Only 0x20 is acted on below.
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelQueryGetIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // resultList needs the negation under mask 0xe, which a change to resultsVisible
                // alone does not reach.
                if((dirtyFlags & 0xeL) != 0) {
                        // read !viewModel.query.get().isEmpty()
                        notViewModelQueryGetIsEmpty = !viewModelQueryGetIsEmpty;
                }
            }
        }

        // Reads resultsVisible again because a query-only pass skipped the 0xd block above, yet
        // the combined flag still needs the value.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultsVisible
                    viewModelResultsVisible = viewModel.getResultsVisible();
                }
                updateRegistration(0, viewModelResultsVisible);


                // safeUnbox below turns a null Boolean into false, so a missing value makes the
                // negation true.
                if (viewModelResultsVisible != null) {
                    // read viewModel.resultsVisible.get()
                    viewModelResultsVisibleGet = viewModelResultsVisible.get();
                }


                // read !viewModel.resultsVisible.get()
                notViewModelResultsVisibleGet = !safeUnbox(viewModelResultsVisibleGet);
        }

        // Example: query "" with resultsVisible false gives isEmpty true, sets bit 0x20, makes the
        // negation true, and so yields true. Query "abc" never sets 0x20, so the result is false
        // whatever resultsVisible holds.
        if ((dirtyFlags & 0xfL) != 0) {
                // recent searches show only for an empty query without results
                viewModelQueryGetIsEmptyAndNotResultsVisible = viewModelQueryGetIsEmpty ? notViewModelResultsVisibleGet : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.recentSearches, viewModelQueryGetIsEmptyAndNotResultsVisible);
        }
        // noResultLayout and recentList both follow the resultsVisible value exactly as read. They
        // are updated only when mask 0xd applies.
        if ((dirtyFlags & 0xdL) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.noResultLayout, viewModelResultsVisibleGet);
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.recentList, viewModelResultsVisibleGet);
        }
        // searchBar receives the empty-query result and resultList its negation, so the two always
        // get opposite booleans.
        if ((dirtyFlags & 0xeL) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.searchBar, viewModelQueryGetIsEmpty);
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.resultList, notViewModelQueryGetIsEmpty);
        }
        // The icon tint depends on no model value, so only invalidateAll (0x8) reapplies it.
        if ((dirtyFlags & 0x8L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.mboundView1, R.attr.colorAccent);
            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.mboundView3, R.attr.colorAccent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.resultsVisible
        flag 1 (0x2L): viewModel.query
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.query.get().isEmpty() is false
        flag 5 (0x20L): viewModel.query.get().isEmpty() is true
    flag mapping end*/
}
