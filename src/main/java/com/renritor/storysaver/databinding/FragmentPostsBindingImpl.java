/*
 * Binds a PostsViewModel to the posts fragment: it tints the avatar and sets the scroll view and
 * recycler view visibility from the model's load state. setUserDetail and changes to the observed
 * load-state field set bits in a shared dirty mask and request a rebind. executeBindings snapshots
 * and clears that mask under the lock, re-registers the load-state field in observable slot 0, and
 * runs only the adapters whose bits are set. Bit 0 is the load-state field, bit 1 the view model
 * and bit 2 a full rebind.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.binding.DataState;
import com.renritor.storysaver.ui.userDetail.highlights.PostsViewModel;

public class FragmentPostsBindingImpl extends FragmentPostsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Ids without data bindings take slots 4 to 6, after the root at 0 and the bound views at
        // 1 to 3, giving seven slots in all.
        viewsWithIds.put(R.id.layout_inner_no_item, 4);
        viewsWithIds.put(R.id.tv_no_item, 5);
        viewsWithIds.put(R.id.loadingView, 6);
    }
    // views
    @NonNull
    private final RelativeLayout layoutEmpty;

    private long dirtyFlags = -1;

    public FragmentPostsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private FragmentPostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and it holds the view model's load-state field.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (NestedScrollView) bindings[1]
            , (SpinKitView) bindings[6]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            );
        this.imageAvatar.setTag(null);
        this.scrollView.setTag(null);
        // The root RelativeLayout is kept only in this class and receives no bound value.
        this.layoutEmpty = (RelativeLayout) bindings[0];
        this.layoutEmpty.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and it still meets every 0x7 check in
                // executeBindings, so all adapters run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the load-state field that executeBindings registers.
                return onChangeUserDetailProgress((ObservableField<DataState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserDetailProgress(ObservableField<DataState> UserDetailProgress, int fieldId) {
        // Only a whole-object change (BR._all) marks the state dirty; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUserDetail(@Nullable PostsViewModel UserDetail) {
        this.userDetail = UserDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask in one locked step means a change arriving during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostsViewModel userDetail = this.userDetail;
        DataState androidxDatabindingViewDataBindingSafeUnboxUserDetailProgress = null;
        ObservableField<DataState> userDetailProgress = null;

        // Any bit forces a re-read. For example, a new view model sets 0x2, and 0x2 & 0x7 is
        // nonzero, so the field is fetched from the new model and slot 0 moves to it. A null model
        // registers null, and the state given to the adapters stays null.
        if ((dirtyFlags & 0x7L) != 0) {

                        if (userDetail != null) {
                            userDetailProgress = userDetail.getLoadState();
                        }
                        updateRegistration(0, userDetailProgress);


                        if (userDetailProgress != null) {
                            androidxDatabindingViewDataBindingSafeUnboxUserDetailProgress = userDetailProgress.get();
                        }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The tint is a theme attribute that does not depend on the model, so it runs only
            // when bit 0x4 (full rebind) is set.
            BindingAdapters.setDrawableColor(this.imageAvatar, R.attr.colorAccent);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both adapters receive the same state, which may be null, and each decides its own
            // view's visibility from it.
            BindingAdapters.setEmptyVisibility(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxUserDetailProgress);
            BindingAdapters.setSuccessVisibility(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxUserDetailProgress);
        }
    }
}
