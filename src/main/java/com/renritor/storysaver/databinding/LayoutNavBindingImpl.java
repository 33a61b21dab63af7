/*
 * Binds the navigation drawer layout: mapBindings collects 57 views, 49 of them by id through
 * sViewsWithIds and the rest by layout tag, and the constructor hands them to LayoutNavBinding.
 * Two variables drive it: setItem, an AppUserEntity whose name, mention tag and profile picture
 * fill the header, and setLoading, an ObservableField<Boolean> that switches layoutOptions and
 * layoutEmpty. Each setter, and each change of the observed field, ORs a dirty bit (0x1 loading,
 * 0x2 item) and requests a rebind, while invalidateAll sets 0x4. executeBindings takes and clears
 * the bits under the lock and refreshes only the views whose mask matches, with the two tint
 * images touched only on a full refresh.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;

public class LayoutNavBindingImpl extends LayoutNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_nav_header, 8);
        sViewsWithIds.put(R.id.layout_user_info, 9);
        sViewsWithIds.put(R.id.cb_theme_switcher, 10);
        sViewsWithIds.put(R.id.iv_change_nav_menu, 11);
        sViewsWithIds.put(R.id.layout_no_item, 12);
        sViewsWithIds.put(R.id.rv_user_list, 13);
        sViewsWithIds.put(R.id.layout_add_user, 14);
        sViewsWithIds.put(R.id.layout_logout, 15);
        sViewsWithIds.put(R.id.nsv_nav_menu, 16);
        sViewsWithIds.put(R.id.layout_story, 17);
        sViewsWithIds.put(R.id.iv_story, 18);
        sViewsWithIds.put(R.id.tv_nav_story, 19);
        sViewsWithIds.put(R.id.layout_feed, 20);
        sViewsWithIds.put(R.id.iv_feed, 21);
        sViewsWithIds.put(R.id.tv_nav_feed, 22);
        sViewsWithIds.put(R.id.layout_follower, 23);
        sViewsWithIds.put(R.id.iv_follower, 24);
        sViewsWithIds.put(R.id.tv_follower, 25);
        sViewsWithIds.put(R.id.layout_following, 26);
        sViewsWithIds.put(R.id.iv_following, 27);
        sViewsWithIds.put(R.id.tv_following, 28);
        sViewsWithIds.put(R.id.layout_saved, 29);
        sViewsWithIds.put(R.id.iv_saved, 30);
        sViewsWithIds.put(R.id.tv_nav_saved, 31);
        sViewsWithIds.put(R.id.layout_downloads, 32);
        sViewsWithIds.put(R.id.iv_download, 33);
        sViewsWithIds.put(R.id.tv_nav_downloads, 34);
        sViewsWithIds.put(R.id.layout_favorite, 35);
        sViewsWithIds.put(R.id.iv_favorite, 36);
        sViewsWithIds.put(R.id.tv_nav_favorites, 37);
        sViewsWithIds.put(R.id.tv_more, 38);
        sViewsWithIds.put(R.id.layout_settings, 39);
        sViewsWithIds.put(R.id.iv_settings, 40);
        sViewsWithIds.put(R.id.tv_nav_settings, 41);
        sViewsWithIds.put(R.id.layout_more_apps, 42);
        sViewsWithIds.put(R.id.iv_more_apps, 43);
        sViewsWithIds.put(R.id.tv_more_apps, 44);
        sViewsWithIds.put(R.id.layout_premium, 45);
        sViewsWithIds.put(R.id.tv_premium, 46);
        sViewsWithIds.put(R.id.layout_be_a_pro, 47);
        sViewsWithIds.put(R.id.iv_premium, 48);
        sViewsWithIds.put(R.id.tv_pro_version, 49);
        sViewsWithIds.put(R.id.layout_earn_ad_free_time, 50);
        sViewsWithIds.put(R.id.iv_ad_free, 51);
        sViewsWithIds.put(R.id.tv_earn_ad_free, 52);
        sViewsWithIds.put(R.id.tv_other, 53);
        sViewsWithIds.put(R.id.layout_follow_storysaver, 54);
        sViewsWithIds.put(R.id.iv_follow_storysaver, 55);
        sViewsWithIds.put(R.id.tv_follow_storysaver, 56);
    }

    /**
     * Private views bound only by this class, assigned from fixed slots in the constructor:
     * rootLayout 0, tvUserName 3, ivTintStart 5, ivTintEnd 6.
     */
    @NonNull
    private final ImageView ivTintStart;
    @NonNull
    private final ImageView ivTintEnd;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvUserName;
    /**
     * Bit 0x1 is loading, 0x2 item and 0x4 full refresh; the initial -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public LayoutNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private LayoutNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the loading observable, registered at slot 0. The casts
        // are positional and must follow the order of the LayoutNavBinding constructor
        // parameters. A swap between two views of the same type still compiles but wires the wrong
        // view.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[47]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[50]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[54]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[42]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[39]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[2]
        );
        // super has already stored imageMore, layoutOptions, layoutEmpty and textValue from tagged
        // slots; clearing their tags, and those of the four private views, drops the tags by which
        // mapBindings located them.
        this.imageMore.setTag(null);
        this.layoutOptions.setTag(null);
        this.layoutEmpty.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[3];
        this.tvUserName.setTag(null);
        this.ivTintStart = (android.widget.ImageView) bindings[5];
        this.ivTintStart.setTag(null);
        this.ivTintEnd = (android.widget.ImageView) bindings[6];
        this.ivTintEnd.setTag(null);
        this.textValue.setTag(null);
        // invalidateAll runs after every field is assigned and sets the full-refresh bit, so the
        // first executeBindings fills all views, tints included.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops pending 0x1 and 0x2 bits, which does no harm
            // because 0x4 is in all three masks of executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable androidx.databinding.ObservableField<Boolean> Loading) {
        // updateRegistration moves the observer from the previous field to Loading in local slot
        // 0, so later set() calls on it reach onFieldChange.
        updateRegistration(0, Loading);
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.renritor.storysaver.db.entity.AppUserEntity Item) {
        // item is not observed: changes made inside the same AppUserEntity object show only after
        // setItem or invalidateAll is called again.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(androidx.databinding.ObservableField<Boolean> Loading, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField sends from set()) marks the
        // loading bit; returning true tells the library to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter called during this pass sets its bit
            // anew and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemMentionTagItemProfileImageUrl = null;
        java.lang.Boolean loadingGetValue = null;
        java.lang.String itemFullName = null;
        boolean itemFullNameJavaLangObjectNull = false;
        com.renritor.storysaver.db.entity.AppUserEntity item = this.item;
        boolean loadingGetValueNot = false;
        // The locals hold item and loading as read once, so the whole pass works on one value even
        // if a setter replaces the field meanwhile.
        androidx.databinding.ObservableField<Boolean> Loading = this.loading;
        java.lang.String itemMentionTag = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With item null the four locals keep their defaults, so the header is given null
                // text, a null image URL and false visibility.
                if (item != null) {
                    // read item.fullName
                    itemFullName = item.getFullName();
                    // read item.hasFullName
                    itemFullNameJavaLangObjectNull = item.getHasFullName();
                    // read item.profileImageUrl
                    itemMentionTagItemProfileImageUrl = item.getProfilePic();
                    // read item.mentionTag
                    itemMentionTag = item.getMentionTag();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (Loading != null) {
                    // read loading.get()
                    loadingGetValue = Loading.get();
                }


                // A null ObservableField or null value unboxes to false, so loadingGetValueNot is
                // true; for example loading.get() returning true gives loadingGetValue true and
                // loadingGetValueNot false.
                loadingGetValueNot = !ViewDataBinding.safeUnbox(loadingGetValue);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when 0x2 or 0x4 is set; after setItem alone 0x2 & 0x6 is 0x2, while 0x2 & 0x5
            // is 0, so the loading views are left alone.
            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.imageMore, itemMentionTagItemProfileImageUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemFullName);
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.tvUserName, itemFullNameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, itemMentionTag);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for 0x1 or 0x4: layoutOptions is given the loading value and layoutEmpty its
            // negation.
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.layoutOptions, loadingGetValue);
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.layoutEmpty, loadingGetValueNot);
        }
        // Only the full-refresh bit reaches here; the tint attribute does not depend on item or
        // loading, so the setters never re-run these calls.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivTintStart, R.attr.textSecondaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivTintEnd, R.attr.textSecondaryColor);
        }
    }
}
