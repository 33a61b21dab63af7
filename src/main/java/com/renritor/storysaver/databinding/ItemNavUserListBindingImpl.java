/*
 * Fills an account row from an AppUserEntity: the profile picture goes into the thumbnail, the
 * selected-user flag sets the visibility of a marker image, and the user name goes into a text
 * view. setItem and invalidateAll set dirty bits and request a rebind. executeBindings takes the
 * bits under the lock and applies them. The marker's background is coloured from the accent
 * attribute only on a full invalidation.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renritor.storysaver.R;
import com.renritor.storysaver.db.entity.AppUserEntity;
import com.renritor.storysaver.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class ItemNavUserListBindingImpl extends ItemNavUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no id map, so mapBindings finds all four views through their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView nameView;
    private long dirtyFlags = -1L;

    public ItemNavUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root container is 0, the thumbnail 1, the marker image 2 and the name
        // text 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    public void setItem(@Nullable AppUserEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so the background colour is still
            // applied on the next pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property with id 4 before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setItem made during the
        // bind triggers another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean itemIsSelectedUser = false;
        String itemProfilePic = null;
        String itemUserName = null;

        AppUserEntity item = this.mItem;

        // Either bit re-reads the item. With a null item the adapters receive null strings and
        // false.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.profilePic
                itemProfilePic = item.getProfilePic();
                // read item.isSelectedUser
                itemIsSelectedUser = item.isSelectedUser();
                // read item.userName
                itemUserName = item.getUserName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadCircleImage(this.thumbnail, itemProfilePic, null);
            BindingAdapters.setVisibilityByBool(this.imageView, itemIsSelectedUser);
            TextViewBindingAdapter.setText(this.nameView, itemUserName);
        }
        // The background colour reads no item field, so it is skipped when only setItem marked the
        // row dirty.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setColorToBackground(this.imageView, R.attr.colorAccent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens inside the lock, so it sees the latest value written by setItem or
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemNavUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container is slot 0, the root view itself, so the base field and the root refer to
        // the same layout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.thumbnail.setTag(null);
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first bind colours the marker and fills the row even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
