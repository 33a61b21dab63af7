/*
 * Binds a TagEntity onto a tag row. The public constructor maps eleven views; the bound ones are
 * found by binding tag and five more by id. setItem and invalidateAll set dirty bits and request a
 * rebind. executeBindings swaps the bits out under the lock, then writes the favourite icon, the
 * tag picture, the name, the media count and the icon's transition name. A full invalidation also
 * tints the extra icon image with the primary text colour attribute.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;

/**
 * Binds a tag row. Most view references come from ItemTagSearchBinding; only the root layout and
 * icon image are held here.
 */
public class ItemTagSearchBindingImpl extends ItemTagSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the five id-only views in slots 6 to 10. Slots 1 to 5 hold the bound views found by
        // tag, and slot 0 holds the root.
        sViewsWithIds.put(R.id.layout_tag_icon, 6);
        sViewsWithIds.put(R.id.layout_info, 7);
        sViewsWithIds.put(R.id.layout_action, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
        sViewsWithIds.put(R.id.seperator, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemTagSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 gives slots 0 to 10, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTagSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots, not the field order: ivDelete is 9, the favourite 5, the tag
        // icon 1, the action layout 8, the info layout 7, the icon circle 6, the frame 10, the
        // media count 3 and the name 2. Slot 4 is kept locally as iconImage.
        super(bindingComponent, root, 0
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on each bound view now that mapping is done.
        this.ivFavorite.setTag(null);
        this.ivTagIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.tvMediaCount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first bind applies the tint and fills the views, with defaults if no
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any bits set earlier are replaced by the
                // full-invalidation bit, which the field block also covers.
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
    public void setItem(@Nullable com.renritor.storysaver.db.entity.TagEntity Item) {
        this.item = Item;
        synchronized(this) {
            // The OR preserves a pending 0x2. For example, invalidateAll followed by setItem gives
            // 0x3, and both the field and tint blocks run.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable with id 4, then schedules the bind.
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
            // Taking and zeroing the flags in one locked step lets a concurrent setItem set a new
            // bit that gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMediaCount = null;
        // The item is read once into a local, so every getter below uses the same entity even if
        // setItem runs meanwhile.
        com.renritor.storysaver.db.entity.TagEntity item = this.item;
        boolean itemIsFavorite = false;
        java.lang.String itemName = null;
        java.lang.String itemProfilePicUrl = null;

        // Either bit re-reads the item. A null item leaves null strings and a false favourite flag
        // for the adapters.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.formattedMediaCount
                itemMediaCount = item.getFormattedMediaCount();
                // read item.isFavorite
                itemIsFavorite = item.isFavorite();
                // read item.name
                itemName = item.getName();
                // read item.profilePicUrl
                itemProfilePicUrl = item.getProfilePicUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setFavIcon(this.ivFavorite, itemIsFavorite);
            // Unlike the other rows, this call passes a drawable resource, bg_tag_icon, as the
            // third argument.
            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.ivTagIcon, itemProfilePicUrl, R.drawable.bg_tag_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMediaCount, itemMediaCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            // Transition names need API 21. The tag icon's transition name is the tag name.
            if (getBuildSdkInt() >= 21) {
                this.ivTagIcon.setTransitionName(itemName);
            }
        }
        // The tint uses no item data, so it is skipped when only setItem marked the row dirty.
        if ((dirtyFlags & 0x2L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.iconImage, R.attr.textPrimaryColor);
        }
    }
}
