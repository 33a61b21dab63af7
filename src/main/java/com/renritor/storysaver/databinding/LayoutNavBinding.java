/*
 * Keeps typed view references for the navigation drawer plus two bindable inputs: an AppUserEntity
 * item and an ObservableField<Boolean> loading flag. A concrete subclass casts its mapped views
 * and hands them up, in order, to the protected constructor. That constructor copies each one into
 * a public final field, and callers then reach the views directly through those fields. The item
 * and loading fields are only declared here; the abstract setters leave storing them and
 * scheduling a rebind to the subclass. No field may be read before the constructor finishes, since
 * none is assigned anywhere else.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renritor.storysaver.db.entity.AppUserEntity;

/**
 * Holds public final references to every view in the navigation drawer layout, set once in the
 * constructor. Subclasses supply them from their mapped slots.
 */
public abstract class LayoutNavBinding extends ViewDataBinding {
  /**
   * This is the only CheckBox parameter, so a misplaced argument for it fails to compile. The
   * repeated ImageView, RelativeLayout, LinearLayout and TextView parameters have no such guard.
   */
  @NonNull
  public final CheckBox cbThemeSwitcher;

  /**
   * The ImageView fields from here through ivStory are bound by position only. The constructor
   * cannot tell two of them apart, so their order must match the subclass's super call.
   */
  @NonNull
  public final ImageView ivAdFree;

  @NonNull
  public final ImageView ivChangeNavMenu;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFeed;

  @NonNull
  public final ImageView ivFollowStorysaver;

  @NonNull
  public final ImageView ivFollower;

  @NonNull
  public final ImageView ivFollowing;

  @NonNull
  public final ImageView ivMoreApps;

  @NonNull
  public final ImageView ivPremium;

  /**
   * imageMore sits between ivPremium and ivSaved in the parameter list. Moving this declaration
   * alone is harmless, because field order has no effect; only the argument order matters.
   */
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView ivSaved;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final LinearLayout layoutAddUser;

  @NonNull
  public final RelativeLayout layoutBeAPro;

  @NonNull
  public final RelativeLayout layoutDownloads;

  @NonNull
  public final RelativeLayout layoutEarnAdFreeTime;

  @NonNull
  public final RelativeLayout layoutFavorite;

  @NonNull
  public final RelativeLayout layoutFeed;

  @NonNull
  public final RelativeLayout layoutFollowStorysaver;

  @NonNull
  public final RelativeLayout layoutFollower;

  @NonNull
  public final RelativeLayout layoutFollowing;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final RelativeLayout layoutCaption;

  /**
   * This is the only CardView parameter. Like cbThemeSwitcher, scrollContent and rvUserList, its
   * unique type guards its position at compile time.
   */
  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final RelativeLayout layoutRow;

  @NonNull
  public final RelativeLayout layoutRowTwo;

  @NonNull
  public final RelativeLayout layoutRowThree;

  @NonNull
  public final LinearLayout layoutFooterBar;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Only the view is held here. This class sets no adapter or layout manager on it, so callers
   * must supply both before it can show rows.
   */
  @NonNull
  public final RecyclerView rvUserList;

  /**
   * The TextView fields from here to textValue share one type. A swapped pair would compile and
   * show text in the wrong place.
   */
  @NonNull
  public final TextView tvEarnAdFree;

  @NonNull
  public final TextView tvFollowStorysaver;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreApps;

  @NonNull
  public final TextView tvNavDownloads;

  @NonNull
  public final TextView tvNavFavorites;

  @NonNull
  public final TextView tvNavFeed;

  @NonNull
  public final TextView tvNavSaved;

  @NonNull
  public final TextView tvNavSettings;

  @NonNull
  public final TextView tvNavStory;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textValue;

  /**
   * Bindable variable that subclasses store through setItem.
   */
  @Bindable
  protected AppUserEntity item;

  /**
   * Observable loading flag. Subclasses register it so changes trigger a rebind.
   */
  @Bindable
  protected ObservableField<Boolean> loading;

  /**
   * Arguments are positional and many share a type. A swapped pair of TextViews or RelativeLayouts
   * compiles but binds the wrong view, so the subclass's super call must follow this exact order.
   */
  protected LayoutNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbThemeSwitcher, ImageView ivAdFree, ImageView ivChangeNavMenu, ImageView ivDownload,
      ImageView ivFavorite, ImageView ivFeed, ImageView ivFollowStorysaver, ImageView ivFollower,
      ImageView ivFollowing, ImageView ivMoreApps, ImageView ivPremium, ImageView imageMore,
      ImageView ivSaved, ImageView ivSettings, ImageView ivStory,
      LinearLayout layoutAddUser, RelativeLayout layoutBeAPro, RelativeLayout layoutDownloads,
      RelativeLayout layoutEarnAdFreeTime, RelativeLayout layoutFavorite, RelativeLayout layoutFeed,
      RelativeLayout layoutFollowStorysaver, RelativeLayout layoutFollower, RelativeLayout layoutFollowing,
      LinearLayout layoutTabs, RelativeLayout layoutOptions, RelativeLayout layoutCaption,
      CardView cardPreview, LinearLayout layoutSummary, LinearLayout layoutDetails,
      RelativeLayout layoutRow, RelativeLayout layoutRowTwo, RelativeLayout layoutRowThree,
      LinearLayout layoutFooterBar, RelativeLayout layoutEmpty, NestedScrollView scrollContent,
      RecyclerView rvUserList, TextView tvEarnAdFree, TextView tvFollowStorysaver, TextView tvFollower,
      TextView tvFollowing, TextView tvMore, TextView tvMoreApps, TextView tvNavDownloads, TextView tvNavFavorites,
      TextView tvNavFeed, TextView tvNavSaved, TextView tvNavSettings, TextView tvNavStory,
      TextView textNote, TextView textCaption, TextView textBadge, TextView textValue) {
    // _localFieldCount must cover every observable slot the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment mirrors one parameter. Because the fields are final, this constructor is the
    // only place they can be set.
    this.cbThemeSwitcher = cbThemeSwitcher;
    this.ivAdFree = ivAdFree;
    this.ivChangeNavMenu = ivChangeNavMenu;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivFeed = ivFeed;
    this.ivFollowStorysaver = ivFollowStorysaver;
    this.ivFollower = ivFollower;
    this.ivFollowing = ivFollowing;
    this.ivMoreApps = ivMoreApps;
    this.ivPremium = ivPremium;
    this.imageMore = imageMore;
    this.ivSaved = ivSaved;
    this.ivSettings = ivSettings;
    this.ivStory = ivStory;
    this.layoutAddUser = layoutAddUser;
    this.layoutBeAPro = layoutBeAPro;
    this.layoutDownloads = layoutDownloads;
    this.layoutEarnAdFreeTime = layoutEarnAdFreeTime;
    this.layoutFavorite = layoutFavorite;
    this.layoutFeed = layoutFeed;
    this.layoutFollowStorysaver = layoutFollowStorysaver;
    this.layoutFollower = layoutFollower;
    this.layoutFollowing = layoutFollowing;
    this.layoutTabs = layoutTabs;
    this.layoutOptions = layoutOptions;
    this.layoutCaption = layoutCaption;
    // cardPreview sits between the RelativeLayout and LinearLayout runs. Its distinct type keeps
    // neighbouring arguments from sliding across it unnoticed.
    this.cardPreview = cardPreview;
    this.layoutSummary = layoutSummary;
    this.layoutDetails = layoutDetails;
    this.layoutRow = layoutRow;
    this.layoutRowTwo = layoutRowTwo;
    this.layoutRowThree = layoutRowThree;
    this.layoutFooterBar = layoutFooterBar;
    this.layoutEmpty = layoutEmpty;
    this.scrollContent = scrollContent;
    this.rvUserList = rvUserList;
    this.tvEarnAdFree = tvEarnAdFree;
    this.tvFollowStorysaver = tvFollowStorysaver;
    this.tvFollower = tvFollower;
    this.tvFollowing = tvFollowing;
    this.tvMore = tvMore;
    this.tvMoreApps = tvMoreApps;
    this.tvNavDownloads = tvNavDownloads;
    this.tvNavFavorites = tvNavFavorites;
    this.tvNavFeed = tvNavFeed;
    this.tvNavSaved = tvNavSaved;
    this.tvNavSettings = tvNavSettings;
    this.tvNavStory = tvNavStory;
    this.textNote = textNote;
    this.textCaption = textCaption;
    this.textBadge = textBadge;
    // This is the last assignment. The constructor never touches item or loading, so both stay
    // null until the subclass's setItem and setLoading run.
    this.textValue = textValue;
  }

  /**
   * Subclasses store the entity and schedule a rebind.
   */
  public abstract void setItem(@Nullable AppUserEntity item);

  /**
   * Subclasses register the observable so later value changes mark the binding dirty.
   */
  public abstract void setLoading(@Nullable ObservableField<Boolean> loading);
}
