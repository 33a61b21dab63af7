/*
 * Declares the typed view holder for the exit dialog layout. It has twelve non-null view
 * references for a native ad slot and an exit label, plus static entry points for binding. bind()
 * forwards to bindWith() with the default data binding component. bindWith() hands the root to
 * ViewDataBinding.bind with R.layout.dialog_exit, which picks the concrete binding for that layout
 * id; the result is cast to this type. Subclasses supply the view instances through the protected
 * constructor and implement setViewModel.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.main.MainViewModel;

public abstract class DialogExitBinding extends ViewDataBinding {

    @NonNull
    public final TextView adAdvertiser;
    @NonNull
    public final TextView adAttribution;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final ImageView adIcon;
    @NonNull
    public final MediaView adMedia;
    @NonNull
    public final TextView adPrice;
    @NonNull
    public final RatingBar adStars;
    @NonNull
    public final TextView adStore;
    @NonNull
    public final UnifiedNativeAdView adView;
    @NonNull
    public final TextView tvExit;

    protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView adAdvertiser
            , TextView adAttribution
            , TextView adBody
            , Button adCallToAction
            , TextView adHeadline
            , ImageView adIcon
            , MediaView adMedia
            , TextView adPrice
            , RatingBar adStars
            , TextView adStore
            , UnifiedNativeAdView adView
            , TextView tvExit
    ) {
        // The base class records the component, the root and the number of observed local fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adView = adView;
        this.tvExit = tvExit;
    }

    /**
     * Abstract setter for the layout variable; the concrete subclass decides whether the value
     * affects any view.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);


    /**
     * The non-deprecated entry point, forwarding to bindWith with DataBindingUtil.getDefaultComponent().
     */
    public static DialogExitBinding bind(@NonNull View root) {
        return bindWith(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExitBinding bindWith(@NonNull View root,
                                             @Nullable Object component) {
        // The cast holds only when root was inflated from dialog_exit, because the layout id
        // passed here selects which binding class is created.
        return (DialogExitBinding) ViewDataBinding.bind(component, root, R.layout.dialog_exit);
    }


}
