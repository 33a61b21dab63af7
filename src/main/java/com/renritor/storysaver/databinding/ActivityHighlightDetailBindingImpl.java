/*
 * Binds the highlight detail screen to a HighlightDetailViewModel. The view model's highlightItems
 * field drives the progress bar, and its stories field drives the cover image, its transition name
 * and the title. Field changes and setViewModel only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits were set. The bits are 0x1 highlightItems, 0x2 stories, 0x4 view model and 0x8 full
 * rebind.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.google.android.material.appbar.AppBarLayout;
import com.renritor.storysaver.BR;
import com.renritor.storysaver.R;
import com.renritor.storysaver.db.entity.InstaPostEntity;
import com.renritor.storysaver.ui.highLightDetail.HighlightDetailViewModel;
import com.renritor.storysaver.binding.BindingAdapters;
import com.renritor.storysaver.binding.DataState;

@SuppressWarnings("unchecked")
public class ActivityHighlightDetailBindingImpl extends ActivityHighlightDetailBinding {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    // maps view ids of the layout to their index in the bindings array
    static {
        // Slots 0 to 3 hold the root layout, image, title and progress bar, found through their
        // binding tags. The id-based slots start at 4, which gives the array size of 10 passed to
        // mapBindings below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_ad, 4);
        viewIds.put(R.id.appBarLayout, 5);
        viewIds.put(R.id.toolBar, 6);
        viewIds.put(R.id.toolbar_highlight, 7);
        viewIds.put(R.id.layout_highlight_icon, 8);
        viewIds.put(R.id.rv_highlights, 9);
    }

    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8 before
     * the first pass.
     */
    private long dirtyFlags = -1L;

    public ActivityHighlightDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    /**
     * Local field 0 marks bit 0x1 only when the change is reported for every property. A true
     * return makes the base class schedule a rebind.
     */
    private boolean onHighlightItemsChanged(ObservableField<DataState> HighlightItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStoriesChanged(ObservableField<InstaPostEntity> Stories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The case numbers are the slots passed to updateRegistration in executeBindings: 0 for
     * highlightItems and 1 for stories.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onHighlightItemsChanged((ObservableField<DataState>) object, fieldId);
            }
            case 1: {
                return onStoriesChanged((ObservableField<InstaPostEntity>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x4 falls in both masks 0xd and 0xe, so the next pass reads both observable fields from
     * the new view model.
     */
    @Override
    public void setViewModel(@Nullable HighlightDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners of the viewModel property under its literal id.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets bits again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HighlightDetailViewModel viewModel = this.viewModel;
        // viewModel.highlightItems
        ObservableField<DataState> viewModelHighlightItems = null;
        // viewModel.highlightItems.get()
        DataState viewModelHighlightItemsGet = null;
        // viewModel.stories
        ObservableField<InstaPostEntity> viewModelStories = null;
        // viewModel.stories.get()
        InstaPostEntity viewModelStoriesGet = null;

        String storyPostId = null;
        String storyTitle = null;
        String storyCoverImage = null;
        InstaPostEntity story = null;
        // 0xf covers every bit. Each inner mask adds the view-model and full-rebind bits to one
        // field bit; for example, 0xd = 0x1 | 0x4 | 0x8.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.highlightItems
                    viewModelHighlightItems = viewModel.getHighlightItems();
                }

                // Moves the listener in slot 0 to the current field, or drops it when the view
                // model or field is null, so later changes of that field reach
                // onHighlightItemsChanged.
                updateRegistration(0, viewModelHighlightItems);


                if ((viewModelHighlightItems) != (null)) {
                    // read viewModel.highlightItems.get()
                    viewModelHighlightItemsGet = viewModelHighlightItems.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.stories
                    viewModelStories = viewModel.getStories();
                }

                // Does the same for slot 1 and stories. With a null view model every story value
                // stays null, and the views below receive nulls.
                updateRegistration(1, viewModelStories);


                if ((viewModelStories) != (null)) {
                    // read viewModel.stories.get()
                    viewModelStoriesGet = viewModelStories.get();
                }

                story = viewModelStoriesGet;


                if ((story) != (null)) {
                    // read story.postId
                    storyPostId = story.getId();
                    // read story.title
                    storyTitle = story.getTitle();
                    // read story.coverImage
                    storyCoverImage = story.getCoverImage();
                }
            }
        }
        // Example: a stories change alone gives dirtyFlags 0x2, so only this block runs and the
        // progress bar is left as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) this.imageView.setTransitionName(storyPostId);
            BindingAdapters.loadCircleImage(this.imageView, storyCoverImage, R.drawable.placeholder_circle_image);
            TextViewBindingAdapter.setText(this.title, storyTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar follows the DataState read above, which is null when the view model
            // or its field is null.
            BindingAdapters.setLoadingVisibility(this.progressBar, viewModelHighlightItemsGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags rather than adding to them, since 0x8 alone already selects every block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The slot indexes match the id map and slots 1 to 3. The 2 is the number of observable fields
     * this binding listens to, matching the cases of onFieldChange.
     */
    private ActivityHighlightDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (View) bindings[4]
                , (CircleView) bindings[8]
                , (RecyclerView) bindings[9]
                , (Toolbar) bindings[6]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[2]
        );
        this.layout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.layout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
