/*
 * Concrete binding for the exit dialog. It maps the inflated view tree into thirteen slots, passes
 * the twelve named views up to DialogExitBinding and keeps the NestedScrollView root privately.
 * The public constructor calls mapBindings with sViewsWithIds. The private constructor then casts
 * each slot to its view type, clears the root's tag and marks the binding dirty. The layout binds
 * no expressions, so setViewModel and onFieldChange do nothing, and executeBindings only takes and
 * resets the dirty bits under the object lock.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.main.MainViewModel;

public class DialogExitBindingImpl extends DialogExitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.ad_attribution, 2);
        sViewsWithIds.put(R.id.ad_icon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.ad_advertiser, 5);
        sViewsWithIds.put(R.id.ad_stars, 6);
        sViewsWithIds.put(R.id.ad_body, 7);
        sViewsWithIds.put(R.id.ad_media, 8);
        sViewsWithIds.put(R.id.ad_price, 9);
        sViewsWithIds.put(R.id.ad_store, 10);
        sViewsWithIds.put(R.id.ad_call_to_action, 11);
        sViewsWithIds.put(R.id.tv_exit, 12);
    }

    @NonNull
    private final NestedScrollView rootScroll;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long dirtyFlags = -1L;

    public DialogExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0 plus the twelve ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * variable viewModel, not used by this layout.
     *
     * @param viewModel the new value of the variable
     */
    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
    }

    /**
     * @return true if the binding has been invalidated since the last call to executePendingBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because invalidateAll and executeBindings also change dirtyFlags
        // under the same lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebinds all variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding ever sets; executeBindings() just clears it.
            dirtyFlags = 0x2L;
        }
        // requestRebind schedules a later executeBindings pass instead of running it here.
        requestRebind();
    }

    /**
     * @return true if the field data is set false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means an invalidation arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    private DialogExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow sViewsWithIds. For example, adAdvertiser comes from slot 5 because
        // R.id.ad_advertiser was put at 5, and tvExit comes from slot 12.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (Button) bindings[11]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (MediaView) bindings[8]
                , (TextView) bindings[9]
                , (RatingBar) bindings[6]
                , (TextView) bindings[10]
                , (UnifiedNativeAdView) bindings[1]
                , (TextView) bindings[12]
        );
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same root can find
        // it.
        setRootTag(root);
        // Sets bit 0x2 and requests the first binding pass.
        invalidateAll();
    }

}
