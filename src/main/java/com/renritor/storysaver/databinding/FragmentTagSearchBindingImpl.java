/*
 * Drives the visibility of a tag search screen from a SearchViewModel's query and empty-state
 * observables, and tints two icons. setViewModel and the two observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes those bits, clears them, and pushes
 * values only to views whose inputs changed. Bits 0x1 and 0x2 stand for the empty-state and query
 * fields, 0x4 for a new view model and 0x8 for full invalidation, while 0x10 and 0x20 are set
 * inside a pass to mark which branch of the no-results choice is needed. The constructor ends with
 * invalidateAll so the first pass binds every view.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.ui.search.viewmodel.SearchViewModel;

public class FragmentTagSearchBindingImpl extends FragmentTagSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_empty_search_result, 8);
        sViewsWithIds.put(R.id.tv_delete_latest_search, 9);
    }

    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ImageView ivIconStart;
    @NonNull
    private final ImageView ivIconEnd;
    // dirty flag
    private long dirtyFlags = -1L;

    public FragmentTagSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once into a ten-slot array and hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is the
        // empty-state field and 1 is the query. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeShowEmptyState((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeSearchText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowEmptyState(androidx.databinding.ObservableField<Boolean> ShowEmptyState, int fieldId) {
        // Only a whole-value change reported as BR._all marks the binding dirty; any other
        // property id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchText(androidx.databinding.ObservableField<String> SearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // made close together can be handled in one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets bits again and causes a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<Boolean> showEmptyState = null;
        java.lang.Boolean showEmptyStateGet = null;
        androidx.databinding.ObservableField<String> searchtext = null;
        java.lang.String searchtextGet = null;
        boolean viewmodelSearchtextBoolEmpty = false;
        boolean viewmodelSearchtextBoolEmpty1 = false;
        boolean notShowEmptyState = false;
        boolean showLayoutNoResults = false;
        // Read once, so the whole pass works with a single view model even if setViewModel runs
        // again meanwhile.
        SearchViewModel pViewModel = this.viewModel;

        // 0xf is any outside cause, and the inner masks narrow to the inputs each view needs.
        // Example: only the empty-state field changes, so dirtyFlags is 0x1. 0xd holds, and the
        // query is still read because the no-results choice depends on both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                // With no view model, both observables stay null and the reads below are skipped,
                // leaving their values at null and false.
                if (pViewModel != null) {
                    // read viewModel.getShowEmptyState()
                    showEmptyState = pViewModel.getShowEmptyState();
                }
                updateRegistration(0, showEmptyState);


                if (showEmptyState != null) {
                    // read viewModel.getShowEmptyState().get()
                    showEmptyStateGet = showEmptyState.get();
                }
            }

            if (pViewModel != null) {
                // read viewModel.getQuery()
                searchtext = pViewModel.getQuery();
            }
            updateRegistration(1, searchtext);


            if (searchtext != null) {
                // read viewModel.getQuery().get()
                searchtextGet = searchtext.get();
            }


            // A null query string counts as non-empty here: viewmodelSearchtextBoolEmpty stays
            // false, so layoutHeader gets false and rvSearchResults gets true.
            if (searchtextGet != null) {
                // read viewModel.getQuery().get().isEmpty()
                viewmodelSearchtextBoolEmpty = searchtextGet.isEmpty();
            }
            if ((dirtyFlags & 0xfL) != 0) {
                // Records which side of the showLayoutNoResults choice needs its input. Example:
                // only the query changes to "", so 0x2 becomes 0x22 and the 0x20 block runs.
                if (viewmodelSearchtextBoolEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // 0xe covers the query, the view model and full invalidation. The header and the
            // search results always receive opposite values.
            if ((dirtyFlags & 0xeL) != 0) {
                // read !viewModel.getQuery().get().isEmpty()
                viewmodelSearchtextBoolEmpty1 = !viewmodelSearchtextBoolEmpty;
            }
        }
        // Runs only when the query is empty. The empty-state field is read again because after a
        // query-only change the 0xd block above did not run. safeUnbox turns a null value into
        // false, so notShowEmptyState becomes true.
        if ((0x20L & dirtyFlags) != 0) {

            if (pViewModel != null) {
                // read viewModel.getShowEmptyState()
                showEmptyState = pViewModel.getShowEmptyState();
            }
            updateRegistration(0, showEmptyState);


            if (showEmptyState != null) {
                // read viewModel.getShowEmptyState().get()
                showEmptyStateGet = showEmptyState.get();
            }


            // read !ViewDataBinding.safeUnbox(viewModel.getShowEmptyState().get())
            notShowEmptyState = !ViewDataBinding.safeUnbox(showEmptyStateGet);
        }

        // Example: query "" with empty state false gives true; query "cat" skips the 0x20 block
        // and gives false.
        if ((dirtyFlags & 0xfL) != 0) {

            // shown only while the query is empty and the empty state is not
            showLayoutNoResults = viewmodelSearchtextBoolEmpty ? notShowEmptyState : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            BindingAdapters.setVisibilityByBool(
                    this.layoutNoResults,
                    showLayoutNoResults
            );

        }
        // The recent-searches header and list follow the empty state together and receive the
        // boxed value, which is null when there is no view model or no field value.
        if ((dirtyFlags & 0xdL) != 0) {


            BindingAdapters.setVisibilityByBool(
                    this.layoutRecentSearches,
                    showEmptyStateGet
            );
            BindingAdapters.setVisibilityByBool(
                    this.rvRecentSearches,
                    showEmptyStateGet
            );


        }
        if ((dirtyFlags & 0xeL) != 0) {


            BindingAdapters.setVisibilityByBool(
                    this.layoutHeader,
                    viewmodelSearchtextBoolEmpty
            );

            BindingAdapters.setVisibilityByBool(
                    this.rvSearchResults,
                    viewmodelSearchtextBoolEmpty1
            );

        }
        // Only invalidateAll sets this bit, so the accent tint is applied on the first pass and on
        // later full invalidations, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {


            BindingAdapters.setDrawableColor(
                    this.ivIconStart,
                    R.attr.colorAccent
            );


            BindingAdapters.setDrawableColor(
                    this.ivIconEnd,
                    R.attr.colorAccent
            );

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough, because every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private FragmentTagSearchBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[9]
        );
        // Clears the tags that inflation left on each bound view; setRootTag then marks the root
        // as belonging to this binding.
        this.layoutNoResults.setTag(null);
        this.layoutRecentSearches.setTag(null);
        this.layoutHeader.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.ivIconStart = (ImageView) bindings[1];
        this.ivIconStart.setTag(null);
        this.ivIconEnd = (ImageView) bindings[3];
        this.ivIconEnd.setTag(null);
        this.rvRecentSearches.setTag(null);
        this.rvSearchResults.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only 0x8, so the first executeBindings binds all views and
        // tints the icons.
        invalidateAll();

    }
}
