/*
 * Abstract binding for a donation list row. It holds the icon, radio button, title and price views
 * and the bindable DonateItemModel variable. The concrete subclass implements setDonateItem,
 * stores the model in donateItem and reads it back in its binding pass to fill these views.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.model.donate.DonateItemModel;

public abstract class DonateItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RadioButton selectButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    /**
     * Set through setDonateItem; the subclass binding pass reads this field directly.
     */
    @Bindable
    protected DonateItemModel donateItem;

    /**
     * Only stores the four views; _localFieldCount tells the base class how many observables the
     * subclass will register.
     */
    protected DonateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , RadioButton selectButton
            , TextView titleText
            , TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.selectButton = selectButton;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    /**
     * Implementations store the value in donateItem and schedule a rebind so the row views follow
     * the new model.
     */
    public abstract void setDonateItem(@Nullable DonateItemModel donateItem);

}
