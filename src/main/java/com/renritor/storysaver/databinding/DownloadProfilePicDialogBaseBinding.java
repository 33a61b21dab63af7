/*
 * Declares the abstract binding for the profile-picture download dialog. It exposes the photo
 * view, the picture list and the download button, and holds the bindable user view model that a
 * concrete subclass sets and binds. The static bind methods attach a binding to an already
 * inflated view of the dialog layout and cast the result to this type.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.renritor.storysaver.R;
import com.renritor.storysaver.ui.userDetail.UserDetailViewModel;

public abstract class DownloadProfilePicDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final RecyclerView rvProfilePic;
    @NonNull
    public final TextView downloadButton;

    /**
     * Kept in the base type so getUser works on any subclass; only setUser, which subclasses
     * implement, writes it.
     */
    @Bindable
    protected UserDetailViewModel user;

    protected DownloadProfilePicDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PhotoView photoView
            , RecyclerView profilePicList
            , TextView downloadButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        // The constructor parameter named profilePicList is exposed as rvProfilePic.
        this.rvProfilePic = profilePicList;
        this.downloadButton = downloadButton;
    }

    public static DownloadProfilePicDialogBaseBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component, so callers that have no component of their
        // own can still bind.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadProfilePicDialogBaseBinding bindWithComponent(@NonNull View view,
                                                                        @Nullable Object component) {
        // Binds against the dialog_download_profile_pic layout. The cast holds only when the view
        // was inflated from that layout.
        return (DownloadProfilePicDialogBaseBinding)bind(component, view, R.layout.dialog_download_profile_pic);
    }

    /**
     * Sets the variable user.
     * @param User the user to set
     */
    public abstract void setUser(@Nullable UserDetailViewModel User);

    @Nullable
    public UserDetailViewModel getUser() {
        return user;
    }

}
