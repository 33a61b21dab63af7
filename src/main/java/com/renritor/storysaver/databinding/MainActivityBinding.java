/*
 * Abstract binding for the main activity layout. It exposes the drawer, app bar, toolbar, content
 * scroll view, floating button, progress views, user header views and the binding of the included
 * navigation layout, and it holds the bindable MainViewModel. The constructor stores the views and
 * registers layoutNav as a contained binding of this one. The concrete subclass implements
 * setViewModel and reads viewModel during its binding pass.
 */
package com.renritor.storysaver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.renritor.storysaver.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton fabAddLink;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView logoImage;
    /**
     * Typed as a plain View, so callers must cast it before using any widget-specific method.
     */
    @NonNull
    public final View layoutAd;
    /**
     * This is the binding object of the included nav layout rather than a view.
     */
    @NonNull
    public final LayoutNavBinding layoutNav;
    @NonNull
    public final SpinKitView loading;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final RelativeLayout toolbarUser;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userHandle;
    /**
     * Set through setViewModel; the subclass reads this field directly when binding.
     */
    @Bindable
    protected MainViewModel viewModel;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , DrawerLayout drawerLayout
            , FloatingActionButton fabAddLink
            , FrameLayout frameLayout
            , ImageView logoImage
            , View layoutAd
            , LayoutNavBinding layoutNav
            , SpinKitView loading
            , NavigationView navigationView
            , NestedScrollView nsvContent
            , ProgressBar pbProgress
            , Toolbar toolBar
            , RelativeLayout toolbarUser
            , TextView userName
            , TextView userHandle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawerLayout;
        this.fabAddLink = fabAddLink;
        this.frameLayout = frameLayout;
        this.logoImage = logoImage;
        this.layoutAd = layoutAd;
        this.layoutNav = layoutNav;
        // Registers the included binding with this one, so the base class treats it as a child
        // binding.
        setContainedBinding(this.layoutNav);
        this.loading = loading;
        this.navigationView = navigationView;
        this.nsvContent = nsvContent;
        this.pbProgress = pbProgress;
        this.toolBar = toolBar;
        this.toolbarUser = toolbarUser;
        this.userName = userName;
        this.userHandle = userHandle;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
