/*
 * Concrete media info dialog binding that maps the inflated layout into eighteen slots. On each
 * full rebind it tints the drawables of four section title views with the theme's colorAccent
 * attribute. Slots 0 to 4 hold the root RoundRectView and the feed media, music, tagged user and
 * location titles, found by binding tags; slots 5 to 17 come from view IDs. It observes no fields,
 * and the view model setter only stores the value. That leaves invalidateAll as the only shown
 * path that sets the bit executeBindings checks.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renritor.storysaver.R;

public class MediaInfoDialogBinding extends MediaInfoDialogBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_caption, 5);
        sViewsWithIds.put(R.id.btn_copy, 6);
        sViewsWithIds.put(R.id.tv_caption, 7);
        sViewsWithIds.put(R.id.layout_music, 8);
        sViewsWithIds.put(R.id.layout_feed_media, 9);
        sViewsWithIds.put(R.id.layout_location, 10);
        sViewsWithIds.put(R.id.layout_tagged_user, 11);
        sViewsWithIds.put(R.id.rv_tagged_user, 12);
        sViewsWithIds.put(R.id.layout_story_attibution, 13);
        sViewsWithIds.put(R.id.tv_story_attribution_title, 14);
        sViewsWithIds.put(R.id.layout_story_attibution_content, 15);
        sViewsWithIds.put(R.id.iv_story_attribituon_icon, 16);
        sViewsWithIds.put(R.id.tv_story_attribution_desc, 17);
    }
    // views
    @NonNull
    private final com.github.florent37.shapeofview.shapes.RoundRectView rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MediaInfoDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MediaInfoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which matches the
        // onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[0];
        this.rootLayout.setTag(null);
        // The four tinted titles carried binding tags so they could be looked up. Those tags are
        // cleared now that the views are held in fields.
        this.tvFeedMediaTitle.setTag(null);
        this.tvLocationTitle.setTag(null);
        this.tvMusicTitle.setTag(null);
        this.tvTaggedUserTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and it is the only bit executeBindings tests before
                // tinting.
                mDirtyFlags = 0x2L;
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
    public void setMediaDetail(@Nullable com.renritor.storysaver.ui.mediaDetail.MediaDetailViewModel MediaDetail) {
        // Only stores the model: no dirty bit, property notification or rebind follows, so no view
        // changes when it is replaced.
        this.mediaDetail = MediaDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The adapter receives the attribute id R.attr.colorAccent itself, not a resolved
            // color value.
            com.renritor.storysaver.binding.BindingAdapters.setColorToDrawables(this.tvFeedMediaTitle, R.attr.colorAccent);
            com.renritor.storysaver.binding.BindingAdapters.setColorToDrawables(this.tvLocationTitle, R.attr.colorAccent);
            com.renritor.storysaver.binding.BindingAdapters.setColorToDrawables(this.tvMusicTitle, R.attr.colorAccent);
            com.renritor.storysaver.binding.BindingAdapters.setColorToDrawables(this.tvTaggedUserTitle, R.attr.colorAccent);
        }
    }
}
