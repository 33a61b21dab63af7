/*
 * Copies the fields of one UserEntity onto a story row. setItem and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * writes the views from a local copy of the item. Either bit refreshes the avatar and its
 * transition name, the badge visibility, the favourite icon, both names and the time. The accent
 * tint on the badge is applied only when the invalidation bit is set.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.db.entity.UserEntity;

/**
 * Binds one UserEntity to a latest-story row. Dirty bits: 0x1 is a replaced item and 0x2 a full
 * invalidation.
 */
public class ItemLatestStoryBindingImpl extends ItemLatestStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the four views that have ids but no bound expression into slots 7 to 10 of the
        // eleven-slot array. mapBindings fills the bound views in slots 1 to 6 from their binding
        // tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.layout_info, 7);
        sViewsWithIds.put(R.id.layout_verified, 8);
        sViewsWithIds.put(R.id.iv_fav, 9);
        sViewsWithIds.put(R.id.seperator, 10);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ImageView ivFavorite;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ItemLatestStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 gives one slot per mapped view, indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and nothing here triggers a
        // rebind by itself.
        return false;
    }

    @Override
    public void setItem(@Nullable UserEntity Item) {
        this.item = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, invalidateAll followed by setItem gives
            // 0x3, and the next bind runs both the field block and the tint block.
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners that the bindable with id 4 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one synchronized block means a setItem arriving during
        // the bind sets a new bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Long ItemLatestStoryTime = null;
        java.lang.String ItemUserName = null;
        boolean ItemIsFavorite = false;
        // The item is read once into a local, so a concurrent setItem cannot swap the entity
        // partway through the getter calls.
        com.renritor.storysaver.db.entity.UserEntity pItem = this.item;
        java.lang.String ItemUserId = null;
        java.lang.String ItemProfilePic = null;
        java.lang.String ItemFullName = null;
        boolean ItemIsVerified = false;

        // The mask 0x3 matches either bit, so a full invalidation also re-reads the item. With a
        // null item the defaults, null strings and false flags, are what get passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pItem != null) {
                    // read item.latestStoryTime
                    ItemLatestStoryTime = pItem.getLatestStoryTime();
                    // read item.userName
                    ItemUserName = pItem.getUserName();
                    // read item.isFavorite
                    ItemIsFavorite = pItem.isFavorite();
                    // read item.userId
                    ItemUserId = pItem.getUserId();
                    // read item.profilePic
                    ItemProfilePic = pItem.getProfilePic();
                    // read item.fullName
                    ItemFullName = pItem.getFullName();
                    // read item.isVerified
                    ItemIsVerified = pItem.isVerified();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // setTransitionName exists only from API 21, so older builds skip it. The avatar's
            // transition name is the user id, which can be null.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivAvatar.setTransitionName(ItemUserId);
            }

            BindingAdapters.loadCircleImage(
                    this.ivAvatar,
                    ItemProfilePic,
                    null
            );


            // The verified flag controls the badge's visibility.
            BindingAdapters.setVisibilityByBool(
                    this.ivBadge,
                    ItemIsVerified
            );


            BindingAdapters.setFavIcon(
                    this.ivFavorite,
                    ItemIsFavorite
            );


            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.tvFullName,
                    ItemFullName
            );


            BindingAdapters.setPrettyTime(
                    this.tvTime,
                    ItemLatestStoryTime
            );


            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.tvUserName,
                    ItemUserName
            );

        }
        // The tint reads no item field, so it runs only on construction or invalidateAll, not when
        // setItem alone set the flags.
        if ((dirtyFlags & 0x2L) != 0) {


            BindingAdapters.setDrawableColor(
                    this.ivBadge,
                    R.attr.colorAccent
            );

        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setItem or invalidateAll until the next executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemLatestStoryBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the declaration order: the avatar is slot 1, the user name 2,
        // the badge 3, the full name 4 and the time 5. The id-only views take slots 7 to 10. Slot
        // 6, the favourite image, is kept in this subclass rather than the base.
        super(bindingComponent, root, 0
                , (CircleView) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used on every bound view, and on the root, once
        // they are mapped.
        this.ivAvatar.setTag(null);
        this.ivBadge.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.ivFavorite = (ImageView) bindings[6];
        this.ivFavorite.setTag(null);
        this.tvFullName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first bind tints the badge and fills the views, with defaults if no item
        // was set.
        invalidateAll();

    }
}
