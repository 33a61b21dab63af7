/*
 * Holds references to the views of a tag-search screen and a bindable search view model, building
 * on the data binding base class. The constructor receives every view already resolved and keeps
 * each in a final field, so the references stay fixed for the binding's life. Concrete subclasses
 * decide how setViewModel stores and applies the model.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.ui.search.viewmodel.SearchViewModel;

public abstract class FragmentTagSearchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutNoResults;
    @NonNull
    public final LinearLayout layoutEmptySearchResult;
    @NonNull
    public final LinearLayout layoutRecentSearches;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RecyclerView rvRecentSearches;
    @NonNull
    public final RecyclerView rvSearchResults;
    @NonNull
    public final TextView tvDeleteLatestSearch;
    /**
     * Marked bindable so data binding can track this property, and protected so a subclass can
     * assign it.
     */
    @Bindable
    protected SearchViewModel viewModel;

    protected FragmentTagSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutNoResults
            , LinearLayout layoutEmptySearchResult
            , LinearLayout layoutRecentSearches
            , RelativeLayout layoutHeader
            , RecyclerView rvRecentSearches
            , RecyclerView rvSearchResults
            , TextView tvDeleteLatestSearch
    ) {
        // The binding component, root view and local field count go unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoResults = layoutNoResults;
        this.layoutEmptySearchResult = layoutEmptySearchResult;
        this.layoutRecentSearches = layoutRecentSearches;
        this.layoutHeader = layoutHeader;
        this.rvRecentSearches = rvRecentSearches;
        this.rvSearchResults = rvSearchResults;
        this.tvDeleteLatestSearch = tvDeleteLatestSearch;
    }

    /**
     * The annotation allows null, so callers may clear the model.
     */
    public abstract void setViewModel(@Nullable SearchViewModel ViewModel);

}
