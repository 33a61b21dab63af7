/*
 * Renders a post row from two inputs. The post supplies the cover, title, igtv duration and date.
 * A selection field, together with the post's downloading field, drives the row style and the
 * thumbnail. setSelected registers the selection field in slot 0, and each pass registers the
 * post's downloading field in slot 1. executeBindings copies and clears the flags, then calls each
 * adapter only when a bit it depends on is set.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.BR;

/**
 * Binds one InstaPostEntity and a selection flag onto a row. The row holds a cover image, title,
 * subtitle, time text and a thumbnail. The dirty bits are listed at the end of the class.
 */
public class ItemIgtvPostBindingImpl extends ItemIgtvPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.TextView textTitle;
    @NonNull
    private final android.widget.TextView textSubtitle;
    @NonNull
    private final android.widget.ImageView imageThumbnail;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemIgtvPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root layout, 1 the cover, 2 the title, 3 the subtitle, 4 the date and 5
        // the thumbnail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIgtvPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observable slots: 0 for selection and 1 for
        // the downloading flag.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivCover.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        this.textTitle.setTag(null);
        this.textSubtitle = (android.widget.TextView) bindings[3];
        this.textSubtitle.setTag(null);
        this.imageThumbnail = (android.widget.ImageView) bindings[5];
        this.imageThumbnail.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selection field registered in setSelected; a whole-object change
                // marks bit 0.
                return onChangeIsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                // Slot 1 is the post's downloading field registered in executeBindings; a
                // whole-object change marks bit 1.
                return onChangeIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> SelectedMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> isChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUserProfile(@Nullable com.renritor.storysaver.db.entity.InstaPostEntity UserProfile) {
        // The post itself is not observed. Its downloading field is, but that registration waits
        // for the next pass.
        this.userProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Selected) {
        // Registering before storing moves the listener from any earlier selection field to this
        // one, or drops it when null.
        updateRegistration(0, Selected);
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renritor.storysaver.db.entity.InstaPostEntity userProfile = this.userProfile;
        androidx.databinding.ObservableField<java.lang.Boolean> selected = this.selected;
        java.lang.Boolean selectedGet = null;
        java.lang.String userProfileImageUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> userProfileIsDownloading = null;
        java.lang.Long userProfileDateCreated = null;
        java.lang.Boolean userProfileIsDownloadingGet = null;
        java.lang.String userProfileName = null;
        boolean selectedGetBoolean = false;
        java.lang.String userProfileType = null;
        boolean userProfileIsDownloadingBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // Plain post fields are read only for bits 2 or 3. A selection or downloading
                // change alone leaves them null, and the mask 0xc block that writes them is
                // skipped for those bits too.
                if ((dirtyFlags & 0xcL) != 0 && userProfile != null) {
                    // read userProfile.imageUrl
                    userProfileImageUrl = userProfile.getCoverImage();
                    // read userProfile.dateCreated
                    userProfileDateCreated = userProfile.getDate();
                    // read userProfile.name
                    userProfileName = userProfile.getTitle();
                    // read userProfile.type
                    userProfileType = userProfile.getIgtvDuration();
                }
                if (userProfile != null) {
                    // read userProfile.isDownloading
                    userProfileIsDownloading = userProfile.getDownloading();
                }
            // Runs on every pass, so when the post changes or becomes null the listener follows
            // its current downloading field or is dropped.
            updateRegistration(1, userProfileIsDownloading);
            if (selected != null) {
                // read Selected.get()
                selectedGet = selected.get();
            }
            if (userProfileIsDownloading != null) {
                // read userProfile.isDownloading.get()
                userProfileIsDownloadingGet = userProfileIsDownloading.get();
            }
            // safeUnbox turns a null Boolean into false, so a missing selection or downloading
            // value counts as off.
            selectedGetBoolean = ViewDataBinding.safeUnbox(selectedGet);
            userProfileIsDownloadingBoolean = ViewDataBinding.safeUnbox(userProfileIsDownloadingGet);
        }
        // Example: setUserProfile alone gives flags 0x4, and 0x4 & 0xc is nonzero, so these views
        // refresh; a selection change (0x1) skips them. The title view gets the igtv duration and
        // the subtitle view gets the post title.
        if ((dirtyFlags & 0xcL) != 0) {
            com.renritor.storysaver.binding.BindingAdapters.loadPostImage(this.ivCover, userProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, userProfileType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, userProfileName);
            com.renritor.storysaver.binding.BindingAdapters.setPrettyTime(this.tvDate, userProfileDateCreated);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Bits 1, 2 and 3 reach here, so a downloading change restyles the row without
            // reloading its image.
            com.renritor.storysaver.binding.BindingAdapters.setSelectedPostStyle(this.layoutRoot, userProfileIsDownloadingBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Bits 0 and 3 only. The raw Boolean is passed, so a null selection value reaches the
            // adapter as null rather than false.
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.imageThumbnail, selectedGet);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any bit, since it needs both flags; each is false when its value or field
            // is null.
            com.renritor.storysaver.binding.BindingAdapters.setSelectedMode(this.imageThumbnail, selectedGetBoolean, userProfileIsDownloadingBoolean);
        }
    }
    // dirty flag mapping
    //         flag 0 (0x1L): Selected
    //         flag 1 (0x2L): userProfile.isDownloading
    //         flag 2 (0x4L): userProfile
    //         flag 3 (0x8L): null
}
