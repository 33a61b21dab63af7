/*
 * Turns an inflated view into its binding object in two steps. A static SparseIntArray maps each
 * R.layout id to a local number from 1 to 51, and getDataBinder uses that number to pick a group
 * method and then a case that builds one binding class. Each case checks the view's tag against
 * the exact string for its layout before it constructs anything; a mismatched tag throws
 * IllegalArgumentException and a missing tag throws RuntimeException. Layout ids that are not in
 * the table yield null, and collectDependencies supplies one further mapper from the androidx base
 * adapters library.
 */
package com.renritor.storysaver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renritor.storysaver.databinding.ActivityDownloadedPostBindingImpl;
import com.renritor.storysaver.databinding.ActivityUpgradeBinding;
import com.renritor.storysaver.databinding.FragmentTimelineBinding;
import com.renritor.storysaver.databinding.ItemLoadingBinding;
import com.renritor.storysaver.databinding.UserDetailBindingImpl;
import com.renritor.storysaver.databinding.UserFollowsBindingImpl;
import com.renritor.storysaver.databinding.ItemMediaDetailBindingImpl;
import com.renritor.storysaver.databinding.ActivityUserFollowsBindingImpl;
import com.renritor.storysaver.databinding.SearchBindingImpl;
import com.renritor.storysaver.databinding.MoreAppItemBindingImpl;
import com.renritor.storysaver.databinding.DialogDonateBindingImpl;
import com.renritor.storysaver.databinding.CrumbItemBinding;
import com.renritor.storysaver.databinding.ItemNavUserListBindingImpl;
import com.renritor.storysaver.databinding.ActivityHighlightDetailBindingImpl;
import com.renritor.storysaver.databinding.LoginBinding;
import com.renritor.storysaver.databinding.ProfilePicDialogBinding;
import com.renritor.storysaver.databinding.UserCardBinding;
import com.renritor.storysaver.databinding.HdProfilePicItemBindingImpl;
import com.renritor.storysaver.databinding.MainActivityBindingImpl;
import com.renritor.storysaver.databinding.DialogExitBindingImpl;
import com.renritor.storysaver.databinding.DonateItemBindingImpl;
import com.renritor.storysaver.databinding.ItemTagSearchBindingImpl;
import com.renritor.storysaver.databinding.MediaDetailBinding;
import com.renritor.storysaver.databinding.MediaInfoDialogBinding;
import com.renritor.storysaver.databinding.PostItemBinding;
import com.renritor.storysaver.databinding.ItemTaggedUserBindingImpl;
import com.renritor.storysaver.databinding.MoreAppsBindingImpl;
import com.renritor.storysaver.databinding.SubscriptionBindingImpl;
import com.renritor.storysaver.databinding.FileItemBindingImpl;
import com.renritor.storysaver.databinding.FeedPostBindingImpl;
import com.renritor.storysaver.databinding.ActivitySavedFeedBindingImpl;
import com.renritor.storysaver.databinding.FragmentFavoriteTagBindingImpl;
import com.renritor.storysaver.databinding.ItemHighlightBindingImpl;
import com.renritor.storysaver.databinding.VideoItemBinding;
import com.renritor.storysaver.databinding.ActivitySearchBindingImpl;
import com.renritor.storysaver.databinding.FragmentFavoriteUserBindingImpl;
import com.renritor.storysaver.databinding.ItemIgtvPostBindingImpl;
import com.renritor.storysaver.databinding.ItemUpgradeSliderBindingImpl;
import com.renritor.storysaver.databinding.ActivitySettingsBindingImpl;
import com.renritor.storysaver.databinding.FragmentLatestStoryBindingImpl;
import com.renritor.storysaver.databinding.ItemInstaPostBindingImpl;
import com.renritor.storysaver.databinding.ItemUserSearchBindingImpl;
import com.renritor.storysaver.databinding.ActivitySplashBindingImpl;
import com.renritor.storysaver.databinding.FragmentPostsBindingImpl;
import com.renritor.storysaver.databinding.ItemLangBindingImpl;
import com.renritor.storysaver.databinding.LayoutNavBindingImpl;
import com.renritor.storysaver.databinding.ActivityTagDetailBindingImpl;
import com.renritor.storysaver.databinding.FragmentTagSearchBindingImpl;
import com.renritor.storysaver.databinding.ItemLatestStoryBindingImpl;
import com.renritor.storysaver.databinding.FavoriteBindingImpl;
import com.renritor.storysaver.databinding.FileListBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The only local number above 50, so layout_nav is the only layout routed to
   * bindingForSecondGroup. The static block and that method's switch both use this constant; a
   * value of 50 or less would route it to the first group, where no case matches and null comes
   * back.
   */
  private static final int LAYOUT_LAYOUTNAV = 51;

  /**
   * The initial capacity of 51 equals the number of entries put below. SparseIntArray.get returns
   * 0 for a missing key, so local numbers start at 1 and 0 means the layout is unknown here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(51);

  static {
    // Numbers 1..50 run without gaps, and each must equal a case label in bindingForFirstGroup; a
    // number without a case makes the view get null instead of a binding.
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_downloaded_post, 1);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_favorite_user, 2);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_folder_picker, 3);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_highlight_detail, 4);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_login, 5);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_main, 6);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_media_detail, 7);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_more_apps, 8);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_saved_feed, 9);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_search, 10);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_settings, 11);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_splash, 12);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_tag_detail, 13);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_upgrade, 14);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_user_detail, 15);
    DataBinderMapperImpl.layoutIds.put(R.layout.activity_user_follows, 16);
    DataBinderMapperImpl.layoutIds.put(R.layout.dialog_donate, 17);
    DataBinderMapperImpl.layoutIds.put(R.layout.dialog_download_profile_pic, 18);
    DataBinderMapperImpl.layoutIds.put(R.layout.dialog_exit, 19);
    DataBinderMapperImpl.layoutIds.put(R.layout.dialog_media_info, 20);
    DataBinderMapperImpl.layoutIds.put(R.layout.dialog_start_trial, 21);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_favorite_tag, 22);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_favorite_user, 23);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_latest_story, 24);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_posts, 25);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_tag_search, 26);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_timeline, 27);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_user_follows, 28);
    DataBinderMapperImpl.layoutIds.put(R.layout.fragment_user_search, 29);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_breadcrumb, 30);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_dialog_app_user, 31);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_donate, 32);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_downloaded_post, 33);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_file, 34);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_highlight, 35);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_igtv_post, 36);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_insta_post, 37);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_lang, 38);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_latest_story, 39);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_loading, 40);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_media_detail, 41);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_more_apps, 42);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_nav_user_list, 43);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_profile_pic_size, 44);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_tag_search, 45);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_tagged_user, 46);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_timeline, 47);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_timeline_media_detail, 48);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_upgrade_slider, 49);
    DataBinderMapperImpl.layoutIds.put(R.layout.item_user_search, 50);
    DataBinderMapperImpl.layoutIds.put(R.layout.layout_nav, LAYOUT_LAYOUTNAV);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0 and falls through to the null return below.
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view of an unknown layout may have no tag
      // without error.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      switch((localizedLayoutId-1)/50) {
        // Integer division puts local numbers 1..50 in group 0 and 51..100 in group 1;
        // layout_nav's 51 gives (51 - 1) / 50 = 1, while 50 gives 49 / 50 = 0.
        case 0:  {
          return bindingForFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          return bindingForSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for a group number with no case; since the table tops out at
    // 51, only groups 0 and 1 ever occur.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the table is consulted, so views[0] is read only when
    // it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must carry a tag or a RuntimeException is thrown. After
      // that check, known and unknown layouts alike return null, so this overload never creates a
      // binding.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private ViewDataBinding bindingForFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case compares the tag with equals on a string literal, so a null or non-String tag, or
    // the string of another layout, throws IllegalArgumentException naming the layout and the tag
    // received.
    switch(localizedLayoutId) {
      case  1: {
        if("layout/activity_downloaded_post_0".equals(tag)) {
          return new ActivityDownloadedPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloaded_post is invalid. Received: " + tag);
      }
      case  2: {
        if("layout/activity_favorite_user_0".equals(tag)) {
          // The tag string, not the class name, ties a case to its layout: activity_favorite_user
          // binds to FavoriteBindingImpl and activity_folder_picker to FileListBindingImpl.
          return new FavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite_user is invalid. Received: " + tag);
      }
      case  3: {
        if("layout/activity_folder_picker_0".equals(tag)) {
          return new FileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_folder_picker is invalid. Received: " + tag);
      }
      case  4: {
        if("layout/activity_highlight_detail_0".equals(tag)) {
          return new ActivityHighlightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_highlight_detail is invalid. Received: " + tag);
      }
      case  5: {
        if("layout/activity_login_0".equals(tag)) {
          // LoginBinding is constructed directly with no Impl suffix, as are MediaDetailBinding,
          // ActivityUpgradeBinding, ProfilePicDialogBinding and several item bindings further
          // down; all take the same component and view arguments.
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  6: {
        if("layout/activity_main_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  7: {
        if("layout/activity_media_detail_0".equals(tag)) {
          return new MediaDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_detail is invalid. Received: " + tag);
      }
      case  8: {
        if("layout/activity_more_apps_0".equals(tag)) {
          return new MoreAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_apps is invalid. Received: " + tag);
      }
      case  9: {
        if("layout/activity_saved_feed_0".equals(tag)) {
          return new ActivitySavedFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saved_feed is invalid. Received: " + tag);
      }
      case  10: {
        if("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  11: {
        if("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  12: {
        if("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  13: {
        if("layout/activity_tag_detail_0".equals(tag)) {
          return new ActivityTagDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag_detail is invalid. Received: " + tag);
      }
      case  14: {
        if("layout/activity_upgrade_0".equals(tag)) {
          return new ActivityUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      case  15: {
        if("layout/activity_user_detail_0".equals(tag)) {
          // Case 15 must stay equal to the number stored for activity_user_detail in the static
          // table; the binding class is UserDetailBindingImpl.
          return new UserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case  16: {
        if("layout/activity_user_follows_0".equals(tag)) {
          return new ActivityUserFollowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_follows is invalid. Received: " + tag);
      }
      case  17: {
        if("layout/dialog_donate_0".equals(tag)) {
          return new DialogDonateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_donate is invalid. Received: " + tag);
      }
      case  18: {
        if("layout/dialog_download_profile_pic_0".equals(tag)) {
          return new ProfilePicDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_profile_pic is invalid. Received: " + tag);
      }
      case  19: {
        if("layout/dialog_exit_0".equals(tag)) {
          return new DialogExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  20: {
        if("layout/dialog_media_info_0".equals(tag)) {
          return new MediaInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_media_info is invalid. Received: " + tag);
      }
      case  21: {
        if("layout/dialog_start_trial_0".equals(tag)) {
          // dialog_start_trial binds to SubscriptionBindingImpl; the exception text names the
          // layout, so a mismatch report points at the layout rather than at this class.
          return new SubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_start_trial is invalid. Received: " + tag);
      }
      case  22: {
        if("layout/fragment_favorite_tag_0".equals(tag)) {
          return new FragmentFavoriteTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_tag is invalid. Received: " + tag);
      }
      case  23: {
        if("layout/fragment_favorite_user_0".equals(tag)) {
          return new FragmentFavoriteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_user is invalid. Received: " + tag);
      }
      case  24: {
        if("layout/fragment_latest_story_0".equals(tag)) {
          return new FragmentLatestStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_story is invalid. Received: " + tag);
      }
      case  25: {
        if("layout/fragment_posts_0".equals(tag)) {
          return new FragmentPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts is invalid. Received: " + tag);
      }
      case  26: {
        if("layout/fragment_tag_search_0".equals(tag)) {
          return new FragmentTagSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_search is invalid. Received: " + tag);
      }
      case  27: {
        if("layout/fragment_timeline_0".equals(tag)) {
          // FragmentTimelineBinding is constructed without an Impl suffix, like the other
          // plain-named bindings in this switch.
          return new FragmentTimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      }
      case  28: {
        if("layout/fragment_user_follows_0".equals(tag)) {
          // fragment_user_follows binds to UserFollowsBindingImpl, while activity_user_follows in
          // case 16 uses ActivityUserFollowsBindingImpl, so the two layouts never share a binding
          // class.
          return new UserFollowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_follows is invalid. Received: " + tag);
      }
      case  29: {
        if("layout/fragment_user_search_0".equals(tag)) {
          // fragment_user_search binds to SearchBindingImpl, which is a different class from the
          // ActivitySearchBindingImpl of case 10.
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_search is invalid. Received: " + tag);
      }
      case  30: {
        if("layout/item_breadcrumb_0".equals(tag)) {
          // Cases 30, 31 and 33 bind item layouts to CrumbItemBinding, UserCardBinding and
          // PostItemBinding, whose names do not follow the layout names; the tags still do.
          return new CrumbItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_breadcrumb is invalid. Received: " + tag);
      }
      case  31: {
        if("layout/item_dialog_app_user_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_app_user is invalid. Received: " + tag);
      }
      case  32: {
        if("layout/item_donate_0".equals(tag)) {
          return new DonateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_donate is invalid. Received: " + tag);
      }
      case  33: {
        if("layout/item_downloaded_post_0".equals(tag)) {
          return new PostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_downloaded_post is invalid. Received: " + tag);
      }
      case  34: {
        if("layout/item_file_0".equals(tag)) {
          return new FileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
      }
      case  35: {
        if("layout/item_highlight_0".equals(tag)) {
          return new ItemHighlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_highlight is invalid. Received: " + tag);
      }
      case  36: {
        if("layout/item_igtv_post_0".equals(tag)) {
          return new ItemIgtvPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_igtv_post is invalid. Received: " + tag);
      }
      case  37: {
        if("layout/item_insta_post_0".equals(tag)) {
          return new ItemInstaPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insta_post is invalid. Received: " + tag);
      }
      case  38: {
        if("layout/item_lang_0".equals(tag)) {
          return new ItemLangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lang is invalid. Received: " + tag);
      }
      case  39: {
        if("layout/item_latest_story_0".equals(tag)) {
          return new ItemLatestStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_story is invalid. Received: " + tag);
      }
      case  40: {
        if("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  41: {
        if("layout/item_media_detail_0".equals(tag)) {
          return new ItemMediaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_detail is invalid. Received: " + tag);
      }
      case  42: {
        if("layout/item_more_apps_0".equals(tag)) {
          // item_more_apps binds to MoreAppItemBindingImpl, while activity_more_apps in case 8
          // uses MoreAppsBindingImpl.
          return new MoreAppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_apps is invalid. Received: " + tag);
      }
      case  43: {
        if("layout/item_nav_user_list_0".equals(tag)) {
          return new ItemNavUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav_user_list is invalid. Received: " + tag);
      }
      case  44: {
        if("layout/item_profile_pic_size_0".equals(tag)) {
          // item_profile_pic_size binds to HdProfilePicItemBindingImpl, and
          // dialog_download_profile_pic in case 18 binds to ProfilePicDialogBinding.
          return new HdProfilePicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_pic_size is invalid. Received: " + tag);
      }
      case  45: {
        if("layout/item_tag_search_0".equals(tag)) {
          return new ItemTagSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_search is invalid. Received: " + tag);
      }
      case  46: {
        if("layout/item_tagged_user_0".equals(tag)) {
          return new ItemTaggedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagged_user is invalid. Received: " + tag);
      }
      case  47: {
        if("layout/item_timeline_0".equals(tag)) {
          // The two timeline item layouts bind to FeedPostBindingImpl here and to VideoItemBinding
          // in case 48.
          return new FeedPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
      }
      case  48: {
        if("layout/item_timeline_media_detail_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_media_detail is invalid. Received: " + tag);
      }
      case  49: {
        if("layout/item_upgrade_slider_0".equals(tag)) {
          return new ItemUpgradeSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upgrade_slider is invalid. Received: " + tag);
      }
      case  50: {
        if("layout/item_user_search_0".equals(tag)) {
          // Case 50 is the highest number this method handles; local numbers from 51 up are routed
          // to bindingForSecondGroup instead.
          return new ItemUserSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_search is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 1 to 50 with no case, and each of 1..50 has one above.
    return null;
  }

  private ViewDataBinding bindingForSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Uses the same constant that the static block stores for layout_nav, so the two cannot
      // drift apart.
      case  LAYOUT_LAYOUTNAV: {
        if("layout/layout_nav_0".equals(tag)) {
          return new LayoutNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nav is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number from 52 to 100, which the static table never holds.
    return null;
  }
}
