/*
 * A screen with two fragment-backed tabs in a ViewPager2, a banner and an icon button. getBinding
 * binds the layout. initialize applies day or night colors, loads the banner and installs the
 * pager adapter. observeData then wires the click and page-change listeners. showLeftTab and
 * showRightTab swap indicator visibility and text colors using the colors that initialize stored.
 * The activity also serves its own generated component through a lazily created ComponentManager,
 * and it sets or clears extras on the TypedDelegate that the manager gives it.
 */
package com.zalvifen.fileviewer.documentreader.feature.handlefile.create;

import app.coroutines.ContextListener;
import app.coroutines.PageChangeDispatcher;

import app.create.ActivityHolder;
import app.create.ActivityHolderAlt;

import util.ViewUtils;

import app.injection.SavedStateHandleHolder;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.base2.BindingActivity;
import app.base2.BindingFragment;

import app.injection.ComponentManager;

import app.ui.binding.ActivityCreateFileBinding;

import viewmodels.ViewModelFactories;

import com.zalvifen.fileviewer.documentreader.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import adapter.TabsPagerAdapter;

import ads.BannerHelper;

import listeners.TabClickListener;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CreateFileActivity extends BindingActivity<ActivityCreateFileBinding> implements GeneratedComponentManager {

    public static final int DEFAULT_TAB = 0;

    public BannerHelper bannerHelper;
    /**
     * Both colors stay 0 until initialize runs, and color 0 is fully transparent, so switching
     * tabs before initialize would hide the tab text.
     */
    public int dimTextColor;
    public int activeTextColor;
    /**
     * Index 0 holds ActivityHolder and index 1 holds ActivityHolderAlt, and this order is the page
     * order.
     */
    public ArrayList tabFragments;
    public TabsPagerAdapter pagerAdapter;
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Created once by getComponentManager under lock; volatile so the unlocked null check sees a
     * fully built instance.
     */
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public CreateFileActivity() {
        // Registered in the constructor so the listener is in place before onCreate, which is when
        // ComponentActivity notifies context-available listeners.
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    @Override
    public final ActivityCreateFileBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131558480, null, false);
        // id always holds the view currently being looked up, so a null lookup falls through to
        // the exception carrying that id. For example, if the third lookup fails, id is 2131362378
        // and that id's resource name goes into the message.
        int id = 2131362376;
        // Some views are only checked for presence and are not passed to the binding.
        if (ViewBindings.findChildViewById(view, 2131362376) != null) {
            id = 2131362377;
            if (ViewBindings.findChildViewById(view, 2131362377) != null) {
                id = 2131362378;
                if (ViewBindings.findChildViewById(view, 2131362378) != null) {
                    id = 2131362476;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362476);
                    if (iconView != null) {
                        id = 2131362516;
                        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362516);
                        if (bannerContainer != null) {
                            id = 2131362539;
                            if (ViewBindings.findChildViewById(view, 2131362539) != null) {
                                id = 2131363176;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363176);
                                if (contentLayout != null) {
                                    id = 2131363231;
                                    TextView leftTabText = (TextView) ViewBindings.findChildViewById(view, 2131363231);
                                    if (leftTabText != null) {
                                        id = 2131363249;
                                        TextView rightTabText = (TextView) ViewBindings.findChildViewById(view, 2131363249);
                                        if (rightTabText != null) {
                                            id = 2131363263;
                                            if (ViewBindings.findChildViewById(view, 2131363263) != null) {
                                                id = 2131363294;
                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363294);
                                                if (viewPager != null) {
                                                    id = 2131363314;
                                                    View leftIndicator = ViewBindings.findChildViewById(view, 2131363314);
                                                    if (leftIndicator != null) {
                                                        id = 2131363315;
                                                        View rightIndicator = ViewBindings.findChildViewById(view, 2131363315);
                                                        if (rightIndicator != null) {
                                                            // Reached only when every required child exists; the
                                                            // root view is cast to ConstraintLayout.
                                                            return new ActivityCreateFileBinding((ConstraintLayout) view, iconView, bannerContainer,
                                                                    contentLayout, leftTabText, rightTabText, viewPager, leftIndicator, rightIndicator);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeData() {
        // Tab text clicks and icon clicks share TabClickListener and are told apart by the indexes
        // 0, 1 and 2. The pager gets a PageChangeDispatcher created with code 2 and this activity.
        getBinding().leftTabText.setOnClickListener(new TabClickListener(this, 0));
        getBinding().rightTabText.setOnClickListener(new TabClickListener(this, 1));
        getBinding().viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(2, this));
        getBinding().iconView.setOnClickListener(new TabClickListener(this, 2));
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {
        // Masking uiMode with 48 keeps the platform night-mode bits. A result of 32 means night
        // mode is on, which selects the dark background and the orange active color.
        int uiMode = getResources().getConfiguration().uiMode & 48;

        // bannerHelper must already be assigned when this runs, since it is dereferenced here.
        bannerHelper.loadBanner(getBinding().bannerContainer, null);

        ViewUtils.prepareView(getBinding().iconView);

        if (uiMode == 32) {
            getBinding().contentLayout.setBackgroundColor(getColor(R.color.bgColorDark));
            activeTextColor = getColor(R.color.colorOrangeDark);
            dimTextColor = getColor(R.color.gray_bg);
        } else {
            getBinding().contentLayout.setBackgroundColor(getColor(R.color.bgColor));
            activeTextColor = getColor(R.color.colorPrimary);
            dimTextColor = getColor(R.color.gray_bg);
        }

        tabFragments = CollectionsKt.arrayListOf(new BindingFragment[]{
                new ActivityHolder(),
                new ActivityHolderAlt()
        });

        // The adapter receives the activity's fragment manager and lifecycle along with
        // tabFragments.
        pagerAdapter = new TabsPagerAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                tabFragments,
                0
        );
        getBinding().viewPager.setAdapter(pagerAdapter);
    }

    public final ComponentManager getComponentManager() {
        // The first check skips locking once the manager exists, and the second stops two threads
        // from each creating a ComponentManager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Marks the left tab active by showing its indicator, hiding the right indicator and giving
     * the left text activeTextColor.
     */
    public final void showLeftTab() {
        ViewUtils.show(getBinding().leftIndicator);
        ViewUtils.hide(getBinding().rightIndicator);
        getBinding().rightTabText.setTextColor(dimTextColor);
        getBinding().leftTabText.setTextColor(activeTextColor);
    }

    /**
     * Mirror of showLeftTab for the right tab.
     */
    public final void showRightTab() {
        ViewUtils.hide(getBinding().leftIndicator);
        ViewUtils.show(getBinding().rightIndicator);
        getBinding().leftTabText.setTextColor(dimTextColor);
        getBinding().rightTabText.setTextColor(activeTextColor);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with TextCompatUtils.createWorkerFactory, so view
        // models requested without an explicit factory go through it.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application implements GeneratedComponentManager.
        // Otherwise viewModelHolder stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getComponentManager().getDelegate();
            this.viewModelHolder = holder;
            // Extras are assigned only when the holder reports itself released.
            if (holder.isReleased()) {
                this.viewModelHolder.target = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.viewModelHolder != null) {
            // Drops the holder's reference to this activity's creation extras once the activity is
            // destroyed.
            this.viewModelHolder.target = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created ComponentManager, so the first call here also creates
        // it.
        return this.getComponentManager().generatedComponent();
    }
}
