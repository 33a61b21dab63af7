/*
 * Binds MainViewModel to the main activity layout and drives the included navigation binding. The
 * view model's user, downloadStatus and loading ObservableFields are registered as local fields 0,
 * 1 and 2, and the included layoutNav is field 3. Their callbacks set dirty bits 0x1, 0x2, 0x4 and
 * 0x8; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears the
 * bits under the lock and re-reads only the observables whose bit, or a model bit, is set. It
 * updates the header and nav header views, then runs layoutNav's pending work. setLifecycleOwner,
 * hasPendingBindings and invalidateAll also forward to layoutNav.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;
import com.renritor.storysaver.binding.DataState;
import com.renritor.storysaver.db.entity.AppUserEntity;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 slots in total. setIncludes places the layout_nav include under slot 6, the
        // NavigationView, and stores its binding at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6
                , new String[]{"layout_nav"}
                , new int[]{8}
                , new int[]{R.layout.layout_nav}
        );
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 7 and 9 to 16. Slots 0 to 6 are views mapped without an id
        // entry, and slot 8 is the include.
        sViewsWithIds.put(R.id.layout_ad, 7);
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolBar, 10);
        sViewsWithIds.put(R.id.toolbar_user, 11);
        sViewsWithIds.put(R.id.nsv_content, 12);
        sViewsWithIds.put(R.id.frameLayout, 13);
        sViewsWithIds.put(R.id.fab_add_link, 14);
        sViewsWithIds.put(R.id.pb_progress, 15);
        sViewsWithIds.put(R.id.loading, 16);
    }

    @NonNull
    private final LinearLayout adContainer;
    @NonNull
    private final RelativeLayout navHeaderLayout;
    /**
     * Bits: 0x1 user, 0x2 downloadStatus, 0x4 loading, 0x8 layoutNav, 0x10 viewModel, 0x20 rebind
     * all. The initial -1 marks everything pending.
     */
    private long dirtyFlags = -1L;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding runs under the same lifecycle as this one.
        this.layoutNav.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * variable viewModel.
     *
     * @param viewModel the new value of the variable
     */
    @Override
    public void setViewModel(@Nullable com.renritor.storysaver.ui.main.MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 lies in the 0x31, 0x32 and 0x34 masks, so a new model re-reads all three
            // observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * @return true if the binding has been invalidated since the last call to executePendingBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout also counts, because executeBindings ends by
        // running it.
        if (layoutNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Rebinds all variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x20, which is in every mask in executeBindings(), so all inputs are
            // re-read.
            dirtyFlags = 0x20L;
        }
        // Also invalidates the nested binding, so both are fully rewritten in the next pass.
        layoutNav.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if the field data is set false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the view model observables registered in executeBindings, and slot 3 is
        // the included binding.
        switch (localFieldId) {
            case 0:
                return onChangeUser((androidx.databinding.ObservableField<AppUserEntity>) object, fieldId);
            case 1:
                return onChangeDownloadStatus((androidx.databinding.ObservableField<DataState>) object, fieldId);
            case 2:
                return onChangeLoading((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeLayoutNav((LayoutNavBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutNav(LayoutNavBinding LayoutNav, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 lies outside every mask tested in executeBindings, so it only keeps
                // hasPendingBindings true until the next pass clears it.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUser(androidx.databinding.ObservableField<AppUserEntity> User, int fieldId) {
        // Only a whole-value change (BR._all) of the user field marks bit 0x1; other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownloadStatus(androidx.databinding.ObservableField<DataState> downloadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.databinding.ObservableField<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<AppUserEntity> user = null;
        AppUserEntity userValue = null;
        // Read once, so all three observables in this pass come from the same model.
        com.renritor.storysaver.ui.main.MainViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<Boolean> Loading = null;
        java.lang.String userMediaId = null;
        java.lang.String userImage = null;
        com.renritor.storysaver.binding.DataState downloadStatusValue = null;
        androidx.databinding.ObservableField<com.renritor.storysaver.binding.DataState> downloadStatus = null;
        java.lang.String userNameValue = null;
        java.lang.String userFullName = null;
        boolean userIsVerified = false;
        // 0x37 covers bits 0x1, 0x2, 0x4, 0x10 and 0x20; layoutNav's 0x8 is not part of it.
        long dirtyFlagsAndViewModel = dirtyFlags & 0x37L;
        if (dirtyFlagsAndViewModel != 0) {


            // Example: user.set() sets 0x1. Then 0x1 & 0x31 is nonzero while 0x1 & 0x32 and 0x1 &
            // 0x34 are zero, so only this user branch runs.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    user = viewModel.getUser();
                }
                // Moves field 0's listener to the current model's user field, or drops it when the
                // model is null.
                updateRegistration(0, user);


                if (user != null) {
                    // read viewModel.user.get()
                    userValue = user.get();
                }

                // A null model or a null user leaves every user string null and userIsVerified
                // false.
                if (userValue != null) {
                    // read viewModel.user.get().userName
                    userNameValue = userValue.getUserName();
                    // read viewModel.user.get().mediaId
                    userMediaId = userValue.getId();
                    // read viewModel.user.get().hasFullName
                    userIsVerified = userValue.getHasFullName();
                    // read viewModel.user.get().image
                    userImage = userValue.getProfilePic();
                    // read viewModel.user.get().fullName
                    userFullName = userValue.getFullName();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.downloadStatus
                    downloadStatus = viewModel.getDownloadStatus();
                }
                // Same re-registration for slot 1, the download status field.
                updateRegistration(1, downloadStatus);


                if (downloadStatus != null) {
                    // read viewModel.downloadStatus.get()
                    downloadStatusValue = downloadStatus.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    Loading = viewModel.getLoading();
                }
                // Slot 2 is the loading field. The field object itself is handed to layoutNav
                // below.
                updateRegistration(2, Loading);


                if (Loading != null) {
                    // read viewModel.loading.get()
                    Boolean LoadingValue = Loading.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 21

            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // setTransitionName exists only from API 21, hence the runtime check before the
                // call.
                this.logoImage.setTransitionName(userMediaId);
            }
            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.logoImage, userImage, null);
            // The included nav layout receives the same user entity, which may be null.
            this.layoutNav.setItem(userValue);
            // userName shows the full name and userHandle shows the user name string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userFullName);
            // userName is shown only when a full name exists.
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.userName, userIsVerified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userHandle, userNameValue);
        }
        // layoutNav receives the ObservableField rather than its value, so it can react to loading
        // changes itself.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.layoutNav.setLoading(Loading);
        }
        // The download state decides the visibility of the nav header layout, which only this
        // class holds.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.renritor.storysaver.binding.BindingAdapters.setVisibilityForDataState(this.navHeaderLayout, downloadStatusValue);
        }
        // Runs the included binding's pending work last, after setItem and setLoading have queued
        // their changes.
        ViewDataBinding.executeBindingsOn(layoutNav);
    }

    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the user, downloadStatus, loading and layoutNav slots. Slots
        // 1 and 5 become the private adContainer and navHeaderLayout below.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[9]
                , (DrawerLayout) bindings[0]
                , (FloatingActionButton) bindings[14]
                , (FrameLayout) bindings[13]
                , (ImageView) bindings[2]
                , (View) bindings[7]
                , (LayoutNavBinding) bindings[8]
                , (SpinKitView) bindings[16]
                , (NavigationView) bindings[6]
                , (NestedScrollView) bindings[12]
                , (ProgressBar) bindings[15]
                , (Toolbar) bindings[10]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // With the references now held in fields, the mapping tags on these views are cleared.
        this.drawerLayout.setTag(null);
        this.logoImage.setTag(null);
        this.adContainer = (LinearLayout) bindings[1];
        this.adContainer.setTag(null);
        this.navHeaderLayout = (RelativeLayout) bindings[5];
        this.navHeaderLayout.setTag(null);
        this.navigationView.setTag(null);
        this.userName.setTag(null);
        this.userHandle.setTag(null);
        setRootTag(root);
        // Sets 0x20 here, invalidates layoutNav and requests the first pass.
        invalidateAll();
    }

}
