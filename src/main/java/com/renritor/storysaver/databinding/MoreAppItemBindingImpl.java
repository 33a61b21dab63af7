/*
 * Binds one MoreAppsItem to a card that shows the app's icon, name and description. setItem sets
 * bit 0x1 and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads
 * item.appInfo and writes the image URL, name and description. It tints the icon background with
 * the theme's colorAccent only when bit 0x2 is set, because that value does not depend on the
 * item. No observable fields are watched, so changes inside an item show only after setItem is
 * called again.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renritor.storysaver.R;

public class MoreAppItemBindingImpl extends MoreAppItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only layout_image (slot 5) is found by id. Slots 0 to 4 are the card root, the image,
        // the two text views and the icon.
        sViewsWithIds.put(R.id.layout_image, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MoreAppItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoreAppItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[5]
            );
        // Clears the lookup tags on the five tagged views once their references are stored.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit. That bit lies in 0x3, so the item is rebound,
                // and it is the only bit that triggers the 0x2 tint step.
                mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable com.renritor.storysaver.model.moreAppResponse.MoreAppsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lets the next pass rebind the text and image without repeating the
            // background tint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAppInfoName = null;
        com.renritor.storysaver.model.moreAppResponse.MoreAppsItem item = mItem;
        java.lang.String itemAppInfoIcon = null;
        java.lang.String itemAppInfoDesc = null;
        com.renritor.storysaver.model.moreAppResponse.AppInfo itemAppInfo = null;

        // Example: setItem alone leaves 0x1. Then 0x1 & 0x3 is nonzero, so the item data is
        // rebound, while 0x1 & 0x2 is zero, so the tint is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.appInfo
                    itemAppInfo = item.getAppInfo();
                }


                // A null item or a null appInfo leaves name, icon and desc null, and null is then
                // passed to every view.
                if (itemAppInfo != null) {
                    // read item.appInfo.name
                    itemAppInfoName = itemAppInfo.getName();
                    // read item.appInfo.icon
                    itemAppInfoIcon = itemAppInfo.getIcon();
                    // read item.appInfo.desc
                    itemAppInfoDesc = itemAppInfo.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The app name serves as the content description of both images.
                this.icon.setContentDescription(itemAppInfoName);
                this.mboundView1.setContentDescription(itemAppInfoName);
            }
            // mboundView1 receives the icon URL. The icon field only has its background colored
            // below.
            com.renritor.storysaver.binding.BindingAdapters.loadDefaultImage(this.mboundView1, itemAppInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAppInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAppInfoDesc);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // R.attr.colorAccent is an attribute id, not a color value, and it is passed to
            // setColorToBackground as such.
            com.renritor.storysaver.binding.BindingAdapters.setColorToBackground(this.icon, R.attr.colorAccent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
