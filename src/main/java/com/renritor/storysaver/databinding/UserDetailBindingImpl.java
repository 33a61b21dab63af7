/*
 * Binds the user profile header to a UserDetailViewModel. executeBindings reads the view model's
 * observable user and re-registers a listener on it. It then pushes the user's id, picture URL,
 * user name and full name into the avatar and two text views. A new view model, a new user value
 * and a full invalidation all lead to the same refresh, because the single mask 0x7 covers every
 * dirty bit. All other views are only located, never bound.
 */
package com.renritor.storysaver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.R;
import com.renritor.storysaver.db.entity.UserEntity;
import com.renritor.storysaver.ui.userDetail.UserDetailViewModel;

public class UserDetailBindingImpl extends UserDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 to 26 are located by id; slots 0 to 3 are the root, avatar, user name and full name
    // views whose tags the constructor clears.
    sViewsWithIds.put(R.id.layout_ad, 4);
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.ctl_user_detail, 6);
    sViewsWithIds.put(R.id.layout_user_count, 7);
    sViewsWithIds.put(R.id.tv_post_count, 8);
    sViewsWithIds.put(R.id.followersTv, 9);
    sViewsWithIds.put(R.id.followingTv, 10);
    sViewsWithIds.put(R.id.layout_username, 11);
    sViewsWithIds.put(R.id.tv_bio, 12);
    sViewsWithIds.put(R.id.rv_highlight, 13);
    sViewsWithIds.put(R.id.toolBar, 14);
    sViewsWithIds.put(R.id.tl_user_content, 15);
    sViewsWithIds.put(R.id.seperator_tab_layout, 16);
    sViewsWithIds.put(R.id.loading_detail, 17);
    sViewsWithIds.put(R.id.vp_user_content, 18);
    sViewsWithIds.put(R.id.layout_selected_mode, 19);
    sViewsWithIds.put(R.id.btn_cancel, 20);
    sViewsWithIds.put(R.id.btn_download, 21);
    sViewsWithIds.put(R.id.btn_select_all, 22);
    sViewsWithIds.put(R.id.layout_move_instagram, 23);
    sViewsWithIds.put(R.id.layout_inner_move_instagram, 24);
    sViewsWithIds.put(R.id.tv_show_on_ig, 25);
    sViewsWithIds.put(R.id.btn_show_on_ig, 26);
  }

  /**
   * Bits: 0x1 user field changed, 0x2 view model replaced, 0x4 full invalidation.
   */
  private long dirtyFlags = -1L;

  public UserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private UserDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, slot 0, which executeBindings points at the view model's user field.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[5],
        (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[20],
        (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[21],
        (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[22],
        (android.widget.TextView) bindings[26],
        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6],
        (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
        (android.view.View) bindings[4],
        (android.widget.LinearLayout) bindings[24],
        (androidx.core.widget.NestedScrollView) bindings[23],
        (android.widget.LinearLayout) bindings[19],
        (android.widget.LinearLayout) bindings[7],
        (android.widget.LinearLayout) bindings[11],
        (com.github.ybq.android.spinkit.SpinKitView) bindings[17],
        (android.widget.ImageView) bindings[1],
        (android.widget.LinearLayout) bindings[0],
        (androidx.recyclerview.widget.RecyclerView) bindings[13],
        (android.widget.FrameLayout) bindings[16],
        (com.google.android.material.tabs.TabLayout) bindings[15],
        (androidx.appcompat.widget.Toolbar) bindings[14],
        (com.renritor.storysaver.utils.ui.ExpandableTextView) bindings[12],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[2],
        (androidx.viewpager.widget.ViewPager) bindings[18]);
    this.profileIv.setTag(null);
    this.rootLayout.setTag(null);
    this.fullNameText.setTag(null);
    this.userNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only field id 0 marks the user dirty; other ids return false and trigger no rebind.
   */
  private boolean onUserInfoChanged(ObservableField<UserEntity> userInfo, int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUserInfoChanged(((ObservableField<UserEntity>) object), fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable UserDetailViewModel viewModel) {
    // The view model itself is not observed; only its user field is, once executeBindings has
    // registered it.
    this.viewModel = viewModel;
    synchronized (this) {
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
    java.lang.String userInfoProfilePicUrl = null;
    java.lang.String viewModelUserInfoFullName = null;
    com.renritor.storysaver.db.entity.UserEntity userInfoValue = null;
    java.lang.String userInfoId = null;
    com.renritor.storysaver.ui.userDetail.UserDetailViewModel viewModel = this.viewModel;
    ObservableField<UserEntity> viewModelUserInfo = null;
    java.lang.String userInfoUserName = null;

    if ((dirtyFlags & 0x7L) != 0) {

          boolean viewModelJavaLangObjectNull = (viewModel) != (null);

          if (viewModelJavaLangObjectNull) {
                // A null view model leaves viewModelUserInfo null, and slot 0 is then registered
                // with null.
                viewModelUserInfo = viewModel.getUser();
          }
          // Registration runs on every pass, so a new view model, or a new field object returned
          // by getUser, moves the listener. A later set() on that field arrives as bit 0x1.
          updateRegistration(0, viewModelUserInfo);

          if (viewModelUserInfo != null) {
                userInfoValue = viewModelUserInfo.get();
          }

          // With no user, all four strings stay null and are written to the views as null.
          if (userInfoValue != null) {
                userInfoId = userInfoValue.getId();
                userInfoProfilePicUrl = userInfoValue.getProfilePicUrl();
                userInfoUserName = userInfoValue.getUserName();
                viewModelUserInfoFullName = userInfoValue.getFullName();
          }
    }
    // Example: setViewModel sets 0x2, and 0x2 & 0x7 is nonzero, so all three views are refreshed
    // even when the user is unchanged.
    if ((dirtyFlags & 0x7L) != 0) {

          // transition names need API 21
          if (getBuildSdkInt() >= 21) {

              this.profileIv.setTransitionName(userInfoId);
          }
          com.renritor.storysaver.binding.BindingAdapters.loadCircleImage(this.profileIv, userInfoProfilePicUrl, null);
        // TextViewBindingAdapter.setText skips the write when the new text equals the current one.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, viewModelUserInfoFullName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userInfoUserName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings pass, because the constructor ends
    // with invalidateAll.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls inside the 0x7 mask, so invalidation rebinds the header in full.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
