/*
 * Concrete post item binding that fills a card with the post's cover image, user avatar and name,
 * caption, media-type indicator, download progress overlay and a selection badge. The layout is
 * mapped into fifteen slots: 0 to 8 are tagged views and 9 to 14 come from IDs. Three observables
 * are watched as local fields: 0 is the entity's download progress, 1 is the downloadingState
 * given by the caller and 2 is the entity's downloading flag. Their changes, the post item setter
 * and invalidateAll each set one bit of mDirtyFlags. executeBindings then rereads and reapplies
 * only the groups whose masks overlap the collected bits.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;

public class PostItemBinding extends PostItemBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_image, 9);
        sViewsWithIds.put(R.id.pb_text, 10);
        sViewsWithIds.put(R.id.pb_download, 11);
        sViewsWithIds.put(R.id.layout_user, 12);
        sViewsWithIds.put(R.id.layout_action, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    private final android.widget.ImageView ivBadge;
    @NonNull
    private final android.widget.ImageView ivIndicator;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PostItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves observed-field slots 0, 1 and 2, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.ivCover.setTag(null);
        this.ivAction.setTag(null);
        this.ivProfile.setTag(null);
        this.layoutOverlay.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.ivBadge = (android.widget.ImageView) bindings[4];
        this.ivBadge.setTag(null);
        this.ivIndicator = (android.widget.ImageView) bindings[2];
        this.ivIndicator.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. It lies in every mask executeBindings tests, so it
                // rereads everything and also applies the action icon color, which no other bit
                // triggers.
                mDirtyFlags = 0x10L;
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
    public void setPostItem(@Nullable com.renritor.storysaver.model.InstaPostItem PostItem) {
        this.postItem = PostItem;
        synchronized(this) {
            // 0x8 marks the post item as replaced. The masks 0x1f, 0x19, 0x18 and 0x1e all contain
            // it, so everything read from the item is refreshed; the 0x12 badge visibility and the
            // 0x10 action color are not.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDownloadingState(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> DownloadingState) {
        // Registering before the assignment moves the listener from any previous observable to
        // this one, so later set calls on it reach onChangeDownloading as local field 1.
        updateRegistration(1, DownloadingState);
        this.downloadingState = DownloadingState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field ids 0 and 2 are the entity observables registered in executeBindings; id 1 is
            // registered by setDownloadingState.
            case 0 :
                return onChangeProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDownloading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableField<java.lang.Integer> Progress, int fieldId) {
        // Example: progress.set(50) arrives here as BR._all and sets 0x1. executeBindings then
        // matches only the 0x1f and 0x19 masks, rereads the progress and calls setProgress on the
        // overlay with 50, leaving images and text untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloading(androidx.databinding.ObservableField<java.lang.Boolean> Downloading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Shares bit 0x2 with setDownloadingState, so a set on the observable and a
                    // newly assigned observable are handled the same way.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 falls within mask 0x1e, so the badge's selection mode is reapplied with
                    // the new downloading flag.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int postItemEntityDownloadProgressGetInt = 0;
        java.lang.Boolean downloadingStateGet = null;
        java.lang.String postItemFirstMediaPath = null;
        java.lang.Boolean postItemEntityDownloadingGet = null;
        java.lang.String postItemUserProfilePicUrl = null;
        com.renritor.storysaver.db.entity.InstaPostEntity postItemEntity = null;
        androidx.databinding.ObservableField<java.lang.Boolean> downloadingState = this.downloadingState;
        java.lang.String postItemUserPk = null;
        boolean postItemEntityDownloadingGet1 = false;
        int postItemMediaIconRes = 0;
        androidx.databinding.ObservableField<java.lang.Integer> postItemEntityDownloadProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> postItemEntityDownloading = null;
        com.renritor.storysaver.model.InstaPostItem postItem = this.postItem;
        com.renritor.storysaver.model.storyUserListResponse.User postItemEntityUser = null;
        java.lang.String postItemUserUsername = null;
        boolean boolean_selectedMode = false;
        boolean postItemEntityIsVideoOrCarousel = false;
        java.lang.String postItemEntityCaption = null;
        java.lang.String postItemCoverImageUrl = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The entity is read for any dirty bit because the progress, item and downloading
            // groups below all read from it.
            if (postItem != null) {
                // read postItem.instaPostEntity
                postItemEntity = postItem.getInstaPostEntity();
            }


            if ((dirtyFlags & 0x19L) != 0) {


                    if (postItemEntity != null) {
                        // read postItem.instaPostEntity.downloadProgress
                        postItemEntityDownloadProgress = postItemEntity.getDownloadProgress();
                    }
                    // Updating the registration on each pass keeps the listener on the current
                    // entity's progress observable. Registering null when it is missing drops the
                    // old listener.
                    updateRegistration(0, postItemEntityDownloadProgress);


                    if (postItemEntityDownloadProgress != null) {
                        // read ViewDataBinding.safeUnbox(postItem.instaPostEntity.downloadProgress.get())
                        postItemEntityDownloadProgressGetInt = androidx.databinding.ViewDataBinding.safeUnbox(postItemEntityDownloadProgress.get());
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                if (postItemEntity != null) {
                    // read postItem.instaPostEntity.mediaIconRes
                    postItemMediaIconRes = postItemEntity.getMediaIconRes();
                    // read postItem.instaPostEntity.caption
                    postItemEntityCaption = postItemEntity.getCaption();
                    // read postItem.instaPostEntity.user
                    postItemEntityUser = postItemEntity.getUser();
                    // read postItem.instaPostEntity.isVideoOrCarousel
                    postItemEntityIsVideoOrCarousel = postItemEntity.isVideoOrCarousel();
                }


                if (postItemEntityUser != null) {
                    // read postItem.instaPostEntity.user.username
                    postItemUserUsername = postItemEntityUser.getUsername();
                    // read postItem.instaPostEntity.user.pk
                    postItemUserPk = postItemEntityUser.getPk();
                    // read postItem.instaPostEntity.user.profilePicUrl
                    postItemUserProfilePicUrl = postItemEntityUser.getProfilePicUrl();
                }
            }
            // Mask 0x1e includes 0x2, so the entity's downloading flag is reread whenever
            // downloadingState changes, because setSelectedMode needs both values together.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (postItemEntity != null) {
                        // read postItem.instaPostEntity.downloading
                        postItemEntityDownloading = postItemEntity.getDownloading();
                    }
                    updateRegistration(2, postItemEntityDownloading);


                    if (postItemEntityDownloading != null) {
                        // read postItem.instaPostEntity.downloading.get()
                        postItemEntityDownloadingGet = postItemEntityDownloading.get();
                    }
                    // read ViewDataBinding.safeUnbox(postItem.instaPostEntity.downloading.get())
                    postItemEntityDownloadingGet1 = androidx.databinding.ViewDataBinding.safeUnbox(postItemEntityDownloadingGet);
            }
            if ((dirtyFlags & 0x18L) != 0) {


                if (postItem != null) {
                    // read postItem.firstMediaPath
                    postItemFirstMediaPath = postItem.getFirstMediaPath();
                    // read postItem.coverImageUrl
                    postItemCoverImageUrl = postItem.getCoverImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {


                if (downloadingState != null) {
                    // read downloadingState.get()
                    downloadingStateGet = downloadingState.get();
                }
                // read ViewDataBinding.safeUnbox(downloadingState.get())
                boolean_selectedMode = androidx.databinding.ViewDataBinding.safeUnbox(downloadingStateGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both the remote cover URL and the first media path are passed, leaving the choice
            // between them to the adapter.
            com.renritor.storysaver.binding.BindingAdapters.loadCoverImageCenterCrop(this.ivCover, postItemCoverImageUrl, postItemFirstMediaPath);
            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.ivProfile, postItemUserProfilePicUrl, null);
            com.renritor.storysaver.binding.BindingAdapters.setImageFromId(this.ivIndicator, postItemMediaIconRes);
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.ivIndicator, postItemEntityIsVideoOrCarousel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, postItemEntityCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, postItemUserUsername);
            // setTransitionName exists only from API 21, so older devices skip it; the user's pk
            // becomes the avatar's transition name.
            if (getBuildSdkInt() >= 21) {
                this.ivProfile.setTransitionName(postItemUserPk);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on invalidateAll, because 0x10 is the sole bit in this mask.
            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivAction, R.attr.textPrimaryColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setProgress(this.layoutOverlay, postItemEntityDownloadProgressGetInt);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Receives the raw Boolean, which may be null, unlike the unboxed value that
            // setSelectedMode gets below.
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.ivBadge, downloadingStateGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Example: with downloadingState true and the entity's downloading value null, this
            // call receives true and false.
            com.renritor.storysaver.binding.BindingAdapters.setSelectedMode(this.ivBadge, boolean_selectedMode, postItemEntityDownloadingGet1);
        }
    }
}
