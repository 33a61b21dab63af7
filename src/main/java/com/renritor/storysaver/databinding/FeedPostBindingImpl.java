/*
 * Binds an InstaPostEntity to a feed post item's views through a three-bit dirty mask shared by
 * the setter, the change listener and the bind pass under the object's lock. setPost sets 0x2, a
 * set on the post's caption-expanded ObservableField sets 0x1 via onFieldChange, and invalidateAll
 * sets 0x4. executeBindings then takes and clears the mask and, by bit tests, re-reads only the
 * data and reapplies only the adapters a change touches.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedPostBindingImpl extends FeedPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for the three views looked up by resource id; mapBindings fills the other slots from
     * binding tags, so only the tagged views get setTag(null) below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.renritor.storysaver.R.id.layout_user, 11);
        sViewsWithIds.put(com.renritor.storysaver.R.id.vp_media_items, 12);
        sViewsWithIds.put(com.renritor.storysaver.R.id.tv_like_count, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardUser;
    @NonNull
    private final android.widget.TextView tvLikeCountView;

    public FeedPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 through 13, the highest index in use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FeedPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable registered in executeBindings under id
        // 0; the casts must follow FeedPostBinding's constructor order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.ivPicture.setTag(null);
        this.ivLikes.setTag(null);
        this.ivProfile.setTag(null);
        this.ivFavorite.setTag(null);
        this.ivShare.setTag(null);
        this.ivMute.setTag(null);
        this.cardUser = (androidx.cardview.widget.CardView) bindings[0];
        this.cardUser.setTag(null);
        this.tvLikeCountView = (android.widget.TextView) bindings[10];
        this.tvLikeCountView.setTag(null);
        this.tvCaption.setTag(null);
        this.tvUsername.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 passes every test in executeBindings (0x4 & 0x6 and
                // 0x4 & 0x7 are both nonzero), so a full pass rebinds everything and reapplies the
                // tints.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableField<java.lang.Boolean> Checked, int fieldId) {
        // ObservableField.set reports BR._all; returning true makes the base class schedule a
        // rebind, while other ids are ignored.
        if (fieldId == com.renritor.storysaver.BR._all) {
            synchronized(this) {
                    // A toggle sets only 0x1, and 0x1 & 0x6 is 0, so only the caption is rebound,
                    // not the profile, media or time views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPost(@Nullable com.renritor.storysaver.db.entity.InstaPostEntity Post) {
        this.post = Post;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read user, media, timestamp and caption; a null post
            // binds null values and false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any bit set during this pass for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.renritor.storysaver.db.entity.InstaPostEntity post = this.post;
        androidx.databinding.ObservableField<java.lang.Boolean> postCaptionExpanded = null;
        java.lang.Boolean postCaptionExpandedGet = null;
        com.renritor.storysaver.model.storyUserListResponse.User postUser = null;
        java.lang.Long postTimestamp = null;
        java.lang.String postCaption = null;
        java.lang.String postUserPk = null;
        java.lang.String postUserProfilePicUrl = null;
        java.lang.String postUserUsername = null;
        java.util.List<com.renritor.storysaver.db.entity.InstaMediaEntity> postMedia = null;
        boolean postHasMultipleMedia = false;

        // Runs for a new post or a full pass. A null post or user leaves these locals null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (post != null) {
                    // read post.user
                    postUser = post.getUser();
                    // read post.media
                    postMedia = post.getMediaList();
                    // read post.timestamp
                    postTimestamp = post.getDate();
                }


                if (postUser != null) {
                    // read post.user.pk
                    postUserPk = postUser.getPk();
                    // read post.user.profilePicUrl
                    postUserProfilePicUrl = postUser.getProfilePicUrl();
                    // read post.user.username
                    postUserUsername = postUser.getUsername();
                }


                // read (post.media) == null ? 0 : post.media.size()
                int postMediaSize = 0;

                // A null list counts as zero items; with 3 items postHasMultipleMedia is 3 > 1,
                // true, and with 1 it is false.
                if (postMedia == null) {
                    postMediaSize = 0;
                }
                else {
                    postMediaSize = postMedia.size();
                }
                // read post.media.size() > 1
                postHasMultipleMedia = postMediaSize > 1;
        }
        if ((dirtyFlags & 0x7L) != 0) {


                if (post != null) {
                    // read post.caption
                    postCaption = post.getCaption();
                    // read post.captionExpanded
                    postCaptionExpanded = post.getChecked();
                }
                // Registering the current post's field moves the listener to it; a null field
                // drops the earlier registration, so toggling a previous post's field no longer
                // dirties this binding.
                updateRegistration(0, postCaptionExpanded);


                if (postCaptionExpanded != null) {
                    // read post.captionExpanded.get()
                    postCaptionExpandedGet = postCaptionExpanded.get();
                }
        }
        // Only an invalidateAll pass applies these tints; setPost and caption toggles skip them.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivPicture, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivLikes, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivFavorite, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivShare, com.renritor.storysaver.R.attr.textPrimaryColor);
            com.renritor.storysaver.binding.BindingAdapters.setDrawableColor(this.ivMute, com.renritor.storysaver.R.attr.textPrimaryColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setTransitionName exists only from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                this.ivProfile.setTransitionName(postUserPk);
            }
            com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.ivProfile, postUserProfilePicUrl, null);
            com.renritor.storysaver.binding.BindingAdapters.setPrettyTime(this.tvLikeCountView, postTimestamp);
            com.renritor.storysaver.binding.BindingAdapters.setVisibilityByBool(this.tvUsername, postHasMultipleMedia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, postUserUsername);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Takes both the text and the expanded state, either possibly null, so a state toggle
            // alone re-renders the caption.
            com.renritor.storysaver.binding.BindingAdapters.setClickableCaption(this.tvCaption, postCaption, postCaptionExpandedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post.captionExpanded
        flag 1 (0x2L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
