/*
 * Holds typed references to the settings screen's views, so that calling code can reach the
 * toolbar, the section rows, the switches, the icons and the price and selection labels without
 * looking them up by id. A subclass resolves each view from the inflated layout and passes it to
 * the constructor. The constructor first sets up the base ViewDataBinding with the root view, then
 * copies each view into a final public field. The only abstract hook, setViewModel, leaves it to
 * the subclass to decide how a SettingsViewModel is taken in.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renritor.storysaver.ui.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Icon views for the rows. Because they are public and final, callers can change an icon's image
   * or tint, but they cannot swap the view itself.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView createFolderIcon;

  @NonNull
  public final ImageView detectLinkIcon;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final ImageView langIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final ImageView selectFolderIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView themeIcon;

  /**
   * Row containers for the clear, feedback, language, logout, rate and share entries. Nothing in
   * this class attaches behaviour to them, so any click handling comes from callers using these
   * fields.
   */
  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout langLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  /**
   * Set from the constructor's proLayout argument, so the field and the parameter have different
   * names.
   */
  @NonNull
  public final LinearLayout layoutPro;

  @NonNull
  public final RelativeLayout rateLayout;

  @NonNull
  public final LinearLayout selectFolderLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * Switch widgets whose checked state this class never reads or writes. Callers set and observe
   * it through these fields.
   */
  @NonNull
  public final SwitchCompat createFolderSwitch;

  @NonNull
  public final SwitchCompat detectLinkSwitch;

  @NonNull
  public final SwitchCompat themeSwitch;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Text views whose text this class never sets. Callers fill in the prices, the selected folder
   * and the selected language.
   */
  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvSelectedFolder;

  @NonNull
  public final TextView tvSelectedLang;

  @NonNull
  public final TextView tvStrikePrice;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView clearIcon, ImageView createFolderIcon,
      ImageView detectLinkIcon, ImageView feedbackIcon, ImageView langIcon, ImageView logoutIcon,
      ImageView premiumIcon, ImageView rateIcon, ImageView selectFolderIcon, ImageView shareIcon,
      ImageView themeIcon, RelativeLayout clearLayout, RelativeLayout feedbackLayout,
      RelativeLayout langLayout, RelativeLayout logoutLayout, LinearLayout proLayout,
      RelativeLayout rateLayout, LinearLayout selectFolderLayout, RelativeLayout shareLayout,
      SwitchCompat createFolderSwitch, SwitchCompat detectLinkSwitch, SwitchCompat themeSwitch,
      Toolbar toolBar, TextView tvActualPrice, TextView tvSelectedFolder, TextView tvSelectedLang,
      TextView tvStrikePrice) {
    // Java requires the base constructor to run first. It receives the binding component, the root
    // view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clearIcon = clearIcon;
    this.createFolderIcon = createFolderIcon;
    this.detectLinkIcon = detectLinkIcon;
    this.feedbackIcon = feedbackIcon;
    this.langIcon = langIcon;
    this.logoutIcon = logoutIcon;
    this.premiumIcon = premiumIcon;
    this.rateIcon = rateIcon;
    this.selectFolderIcon = selectFolderIcon;
    this.shareIcon = shareIcon;
    this.themeIcon = themeIcon;
    this.clearLayout = clearLayout;
    this.feedbackLayout = feedbackLayout;
    this.langLayout = langLayout;
    this.logoutLayout = logoutLayout;
    this.layoutPro = proLayout;
    this.rateLayout = rateLayout;
    this.selectFolderLayout = selectFolderLayout;
    this.shareLayout = shareLayout;
    this.createFolderSwitch = createFolderSwitch;
    this.detectLinkSwitch = detectLinkSwitch;
    this.themeSwitch = themeSwitch;
    this.toolBar = toolBar;
    this.tvActualPrice = tvActualPrice;
    this.tvSelectedFolder = tvSelectedFolder;
    this.tvSelectedLang = tvSelectedLang;
    this.tvStrikePrice = tvStrikePrice;
  }

  /**
   * Nullable, so a caller may pass null. What the value is used for is up to the subclass.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
