/*
 * Declares typed handles for the file list screen: its app bar and toolbar, two RecyclerViews for
 * crumbs and files, and three round buttons. There is no bindable model, so callers reach the
 * views only through these final fields. A concrete subclass fills each field once in its
 * constructor.
 */
package com.renritor.storysaver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FileListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundRectView btnCancel;

  @NonNull
  public final RoundRectView btnNewFolder;

  @NonNull
  public final RoundRectView btnSelect;

  @NonNull
  public final RecyclerView fileCrumbs;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each argument is stored in the field of the same meaning. The subclass supplies them from its
   * bindings array in this order, with btnSelect coming after btnNewFolder.
   */
  protected FileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RoundRectView btnCancel, RoundRectView btnNewFolder,
      RoundRectView btnSelect, RecyclerView fileCrumbs, RecyclerView fileList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnNewFolder = btnNewFolder;
    this.btnSelect = btnSelect;
    this.fileCrumbs = fileCrumbs;
    this.fileList = fileList;
    this.toolbar = toolbar;
  }
}
