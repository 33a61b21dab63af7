/*
 * Concrete binding for a user card. It shows the user's profile picture as a circle image, the
 * user name, and a second image whose visibility follows the entity's selected-user flag. setItem
 * sets bit 0x1 and invalidateAll sets bit 0x2 in a lock-guarded mask. executeBindings reads the
 * entity only when either bit is set, and applies the accent background colour only on a full
 * invalidation.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renritor.storysaver.R;
import com.renritor.storysaver.db.entity.AppUserEntity;
import com.renritor.storysaver.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class UserCardBinding extends UserCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    // maps view ids of the layout to their index in the bindings array
    static {
        viewIds = new SparseIntArray();
        // Only the inner layout, slot 4, is found by id. Slots 1 to 3 carry binding expressions
        // and are found by tag, and slot 0 is the root card.
        viewIds.put(R.id.layout_user, 4);
    }

    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView imageView2;
    private long dirtyFlags = -1L;

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views: the card root and the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    public void setItem(@Nullable AppUserEntity Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 marks a new item; notifyPropertyChanged then tells any listeners on this
            // binding that the variable changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean itemIsSelectedUser = false;
        String itemProfilePic = null;
        String itemUserName = null;

        AppUserEntity item = this.item;

        // The mask 0x3 covers both the item bit and the invalidate bit. With a null item the three
        // locals keep their defaults: null picture, false and null name.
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

            BindingAdapters.loadCircleImage(this.imageView, itemProfilePic, null);
            // With a null item this receives false, so the second image always follows the current
            // item and never keeps the previous card's state.
            BindingAdapters.setVisibilityByBool(this.imageView2, itemIsSelectedUser);
            TextViewBindingAdapter.setText(this.nameView, itemUserName);
        }
        // Only the invalidate bit 0x2 applies the background colour. Later setItem calls set just
        // 0x1 and skip this line, since the colour does not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setColorToBackground(this.imageView2, R.attr.colorAccent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x2. This still rebinds the item-dependent views, because the
            // 0x3 mask includes bit 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the base constructor: the image from slot 1, the layout from
        // slot 4 and the name view from slot 3. The root card and the second image are kept
        // locally.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
