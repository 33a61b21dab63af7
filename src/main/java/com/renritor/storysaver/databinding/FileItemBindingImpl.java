/*
 * Shows a FileModel's name in a row's TextView, using a two-bit dirty mask: setFileModel sets 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the mask and rewrites the text when
 * either bit is set. No observable fields are tracked, so a change inside the FileModel reaches
 * the view only through another setFileModel or invalidateAll call.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FileItemBindingImpl extends FileItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the icon is found by id (slot 2); the name (slot 1) and root (slot 0) come from
        // binding tags, so only those two get setTag(null).
        sViewsWithIds.put(com.renritor.storysaver.R.id.fp_iv_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public FileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.tvName.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFileModel(@Nullable com.renritor.storysaver.model.FileModel FileModel) {
        this.fileModel = FileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.renritor.storysaver.model.FileModel fileModel = this.fileModel;
        java.lang.String fileModelName = null;

        // Either bit triggers the text update, since 0x1 & 0x3 and 0x2 & 0x3 are both nonzero. A
        // null model passes a null name to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fileModel != null) {
                    // read fileModel.name
                    fileModelName = fileModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, fileModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileModel
        flag 1 (0x2L): null
    flag mapping end*/
}
