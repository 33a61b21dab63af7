/*
 * Concrete binding for the profile-picture dialog. It loads the URL of the selected picture into
 * the photo view. It watches two sources: the user view model set through setUser, and the
 * observable selectedProfilePic field inside it, which is registered as local field 0. Changes
 * from either source set bits in a lock-guarded mask: 0x1 when the field changes, 0x2 when the
 * user is replaced, 0x4 on full invalidation. executeBindings then reads the chain user,
 * selectedProfilePic, get() and getUrl(), stopping at the first null.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;
import com.renritor.storysaver.model.userInfoResponse.HdProfilePicVersionsItem;
import com.renritor.storysaver.ui.userDetail.UserDetailViewModel;
import com.renritor.storysaver.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class ProfilePicDialogBinding extends DownloadProfilePicDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    // maps view ids of the layout to their index in the bindings array
    static {
        // Only the text view (slot 2) and the list (slot 3) are found by id. The photo view in
        // slot 1 carries a binding expression and is found through its binding tag, which the
        // constructor then clears.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_download_pp, 2);
        viewIds.put(R.id.rv_profile_pic, 3);
    }

    @NonNull
    private final LinearLayout layout;
    private long dirtyFlags = -1L;

    public ProfilePicDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views: the root layout at slot 0 plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private boolean onProfilePicsChanged(ObservableField<HdProfilePicVersionsItem> ProfilePics, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Any other field id returns
        // false, and no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers selectedProfilePic under, and the
        // only observed slot in this layout.
        switch (localFieldId) {
            case 0: {
                return onProfilePicsChanged((ObservableField<HdProfilePicVersionsItem>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setUser(@Nullable UserDetailViewModel user) {
        this.user = user;
        synchronized (this) {
            // Bit 0x2 marks a new user. executeBindings then re-reads selectedProfilePic and moves
            // the field registration to the new user's field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // user != null
        boolean userJavaLangObjectNull = false;
        // user
        UserDetailViewModel user = this.user;
        // user.selectedProfilePic
        ObservableField<HdProfilePicVersionsItem> userSelectedProfilePic = null;
        // user.selectedProfilePic.get()
        HdProfilePicVersionsItem userSelectedProfilePicGet = null;
        // user.selectedProfilePic.get().getUrl()
        String userSelectedProfilePicGetUrl = null;
        // The mask 0x7 joins all three bits, so any field change, user change or invalidation
        // reruns the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {


            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {


                // read user.selectedProfilePic
                userSelectedProfilePic = user.getSelectedProfilePic();
            }

            // Runs even when the field is null, so slot 0 always tracks the current user's field
            // and stops following the field of a user that was replaced.
            updateRegistration(0, userSelectedProfilePic);


            if ((userSelectedProfilePic) != (null)) {
                // read user.selectedProfilePic.get()
                userSelectedProfilePicGet = userSelectedProfilePic.get();
            }


            // If user, field or item is null, the URL stays null and loadDefaultImage receives
            // null. For example, calling setUser(null) passes null for the photo.
            if ((userSelectedProfilePicGet) != (null)) {
                // read user.selectedProfilePic.get().getUrl()
                userSelectedProfilePicGetUrl = userSelectedProfilePicGet.getUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {


            BindingAdapters.loadDefaultImage(this.photoView, userSelectedProfilePicGetUrl);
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
            // Bit 0x4 alone is enough, because the 0x7 mask in executeBindings includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ProfilePicDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves the single observable slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (PhotoView) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.photoView.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
