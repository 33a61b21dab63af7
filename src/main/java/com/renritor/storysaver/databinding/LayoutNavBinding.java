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
  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final ImageView imageStory;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageRepost;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutPreview;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutStats;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final RelativeLayout layoutCaption;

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

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textError;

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
      CheckBox checkSelect, ImageView imageStory, ImageView imageDownload, ImageView imageShare,
      ImageView imagePlay, ImageView imageSave, ImageView imageDelete, ImageView imageRepost,
      ImageView imageFavorite, ImageView imageClose, ImageView imageBack, ImageView imageMore,
      ImageView imageInfo, ImageView imageAvatar, ImageView imageBadge,
      LinearLayout layoutActions, RelativeLayout layoutMedia, RelativeLayout layoutHeader,
      RelativeLayout layoutFooter, RelativeLayout layoutTop, RelativeLayout layoutBottom,
      RelativeLayout layoutPreview, RelativeLayout layoutInfo, RelativeLayout layoutStats,
      LinearLayout layoutTabs, RelativeLayout layoutOptions, RelativeLayout layoutCaption,
      CardView cardPreview, LinearLayout layoutSummary, LinearLayout layoutDetails,
      RelativeLayout layoutRow, RelativeLayout layoutRowTwo, RelativeLayout layoutRowThree,
      LinearLayout layoutFooterBar, RelativeLayout layoutEmpty, NestedScrollView scrollContent,
      RecyclerView listItems, TextView textTitle, TextView textSubtitle, TextView textCount,
      TextView textDate, TextView textSize, TextView textName, TextView textUser, TextView textTime,
      TextView textStatus, TextView textLabel, TextView textHint, TextView textError,
      TextView textNote, TextView textCaption, TextView textBadge, TextView textValue) {
    // _localFieldCount must cover every observable slot the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkSelect = checkSelect;
    this.imageStory = imageStory;
    this.imageDownload = imageDownload;
    this.imageShare = imageShare;
    this.imagePlay = imagePlay;
    this.imageSave = imageSave;
    this.imageDelete = imageDelete;
    this.imageRepost = imageRepost;
    this.imageFavorite = imageFavorite;
    this.imageClose = imageClose;
    this.imageBack = imageBack;
    this.imageMore = imageMore;
    this.imageInfo = imageInfo;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.layoutActions = layoutActions;
    this.layoutMedia = layoutMedia;
    this.layoutHeader = layoutHeader;
    this.layoutFooter = layoutFooter;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.layoutPreview = layoutPreview;
    this.layoutInfo = layoutInfo;
    this.layoutStats = layoutStats;
    this.layoutTabs = layoutTabs;
    this.layoutOptions = layoutOptions;
    this.layoutCaption = layoutCaption;
    this.cardPreview = cardPreview;
    this.layoutSummary = layoutSummary;
    this.layoutDetails = layoutDetails;
    this.layoutRow = layoutRow;
    this.layoutRowTwo = layoutRowTwo;
    this.layoutRowThree = layoutRowThree;
    this.layoutFooterBar = layoutFooterBar;
    this.layoutEmpty = layoutEmpty;
    this.scrollContent = scrollContent;
    this.listItems = listItems;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textCount = textCount;
    this.textDate = textDate;
    this.textSize = textSize;
    this.textName = textName;
    this.textUser = textUser;
    this.textTime = textTime;
    this.textStatus = textStatus;
    this.textLabel = textLabel;
    this.textHint = textHint;
    this.textError = textError;
    this.textNote = textNote;
    this.textCaption = textCaption;
    this.textBadge = textBadge;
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
