/*
 * Declares the highlight detail binding's public views and its view model slot.
 * ActivityHighlightDetailBindingImpl maps the layout into ten slots and passes seven views here in
 * constructor order. It fills the title, an inner image and a progress bar from the view model's
 * observables.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.google.android.material.appbar.AppBarLayout;
import com.renritor.storysaver.ui.highLightDetail.HighlightDetailViewModel;

/**
 * Highlight detail screen. The view model is its only variable, and the views are fixed at
 * construction.
 */
public abstract class ActivityHighlightDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View layoutAd;

  /**
   * The concrete binding does not draw into this CircleView; the cover picture is loaded into a
   * separate private ImageView.
   */
  @NonNull
  public final CircleView coverImage;

  @NonNull
  public final RecyclerView storiesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarHighlight;

  /**
   * This is the only public view that executeBindings writes, and it is cleared when there is no
   * story.
   */
  @NonNull
  public final TextView title;

  /**
   * Set this through setViewModel so that the binding is marked dirty and rebound.
   */
  @Bindable
  protected HighlightDetailViewModel viewModel;

  /**
   * The parameter order differs from the field order; the implementation passes slots 5, 4, 8, 9,
   * 6, 7 and 2.
   */
  protected ActivityHighlightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View layoutAd, CircleView coverImage, RecyclerView storiesList,
      Toolbar toolbar, RelativeLayout toolbarHighlight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.layoutAd = layoutAd;
    this.coverImage = coverImage;
    this.storiesList = storiesList;
    this.toolbar = toolbar;
    this.toolbarHighlight = toolbarHighlight;
    this.title = title;
  }

  /**
   * Null is accepted by this signature.
   */
  public abstract void setViewModel(@Nullable HighlightDetailViewModel viewModel);

  @Nullable
  public HighlightDetailViewModel getViewModel() {
    return viewModel;
  }

}
