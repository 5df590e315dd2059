/*
 * Hosts the home screen: a ViewPager2 of four tab fragments paired with a bottom navigation view,
 * plus a SortViewModel and a PrefsStore that must be assigned before getSharedPref is called. Each
 * resume rechecks storage access and shows a permission or sheet dialog when access is missing.
 * Once access is granted it scans documents and opens a URI from the launch intent at most once,
 * through a flag on the App from c2_2.w() that initialize sets. Back presses close open search,
 * selection or sort states before a rate or exit dialog appears.
 */
package com.zalvifen.fileviewer.documentreader.feature.home;

import app.actions.DelayedAction;

import app.coroutines.ContextListener;
import app.coroutines.PageChangeDispatcher;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.base2.BindingHost;
import app.ui.dialog.ExitAppDialog;
import app.ui.dialog.HomeSheetDialog;
import app.ui.dialog.RateAppDialog;
import app.ui.dialog.StorageNoticeDialog;

import adapter.TabsPagerAdapter;

import util.ViewUtils;

import app.providers.ActivityProvider;

import app.home.ui.HomeFragment;

import app.docs.ui.DocSearchFragment;

import app.documents.search.DocumentSearchFragment;

import app.feature.tool.DialogFragmentHost;

import app.injection.SavedStateHandleHolder;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.injection.ComponentManager;
import app.model.UserData;
import app.sort.SortViewModel;
import app.ui.binding.MainPagerBinding;
import app.util.text.TextCompatUtils;
import app.bitmap.BitmapFiles;
import app.bitmap.FileOpener;

import app.permission.ActivityHolderD;

import androidx.core.content.ContextCompat;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.Utilities;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import document.files.DocumentIndex;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.base2.BindingActivity;
import app.base2.BindingFragment;

import com.google.gson.Gson;

import androidx.core.os.BundleKt;

import util.FragmentUtils;

import app.prefs.PrefsUtils;

import app.prefs.PrefsStore;

import util.ExceptionHelper;

import app.events.SaveAsEvent;

public final class MainDocumentActivity extends BindingActivity<MainPagerBinding> implements BindingHost, GeneratedComponentManager, app.ui.dialog.HomeSheetHost {
    /**
     * Created at most once by getComponentManager; volatile, so a thread that passes the unlocked
     * null check sees a fully constructed manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Final and set to true in the constructor, so getUsesEventBus always returns true.
     */
    public final boolean adsEnabled;
    /**
     * Pager tabs in order: HomeFragment, DocumentSearchFragment, DialogFragmentHost,
     * DocSearchFragment. Its size is also the pager's off-screen page limit.
     */
    public ArrayList arrayTabFragment;
    public boolean injected;
    /**
     * Starts true and is cleared only in checkStoragePermission, once access is found. While it is
     * true, missing access shows ActivityHolderD and keeps the frame container visible; once it is
     * false, missing access shows HomeSheetDialog instead.
     */
    public boolean permissionDialogShown;
    /**
     * Delegate taken from the component manager in onCreate; its target is cleared in onDestroy.
     */
    public SavedStateHandleHolder uiComponent;
    public TabsPagerAdapter viewPagerAdapter;
    /**
     * Resolves the SortViewModel through the three ActivityProvider instances; getViewModel reads
     * it through getValue.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Never assigned in this class; it must be set before initialize, onBackPressed or onResume
     * runs, or getSharedPref throws.
     */
    public PrefsStore sharedPref;

    public MainDocumentActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextListener(this, 5));
        this.permissionDialogShown = true;
        this.adsEnabled = true;
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SortViewModel.class), new ActivityProvider(this, 1), new ActivityProvider(this, 0), new ActivityProvider(this, 2));
    }

    /**
     * Inflates activity_main without a parent and builds a MainPagerBinding only when all four
     * required children exist.
     */
    @Override
    public final Object inflateBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_main, (ViewGroup) null, false);
        // viewId always holds the id currently being looked up. When the chain fails, for example
        // at container_frame, the exception message names that resource.
        int viewId = R.id.nav_view;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.nav_view);
        if (bottomNavigationView != null) {
            viewId = R.id.container_ads;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_ads);
            if (constraintLayout != null) {
                viewId = R.id.container_frame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_frame);
                if (frameLayout != null) {
                    viewId = R.id.pager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
                    if (viewPager2 != null) {
                        return new MainPagerBinding((FrameLayout) view, bottomNavigationView, constraintLayout, frameLayout, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Hands item selection on navView and page changes on pager to handlers that both receive this
     * activity.
     */
    @Override
    public final void observeData() {
        ((MainPagerBinding) getBinding()).navigationView.setOnItemSelectedListener(new DelayedAction(15, this));
        ((MainPagerBinding) getBinding()).pager.registerOnPageChangeCallback(new PageChangeDispatcher(3, this));
    }

    @Override
    public final boolean usesEventBus() {
        return this.adsEnabled;
    }

    /**
     * Returns the assigned store; otherwise it reports sharedPref as uninitialized, and throw null
     * ensures the method never returns null.
     */
    public final PrefsStore getSharedPref() {
        PrefsStore prefsStore = this.sharedPref;
        if (prefsStore != null) {
            return prefsStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    public final SortViewModel getViewModel() {
        return (SortViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Opens the URI only while the App's analyticsEnabled flag is set, then clears the flag. The
     * launch URI is therefore opened once, even though both onResume and
     * onRequestPermissionsResult can reach this method.
     */
    public final void handleIntentUri(Uri uri) {
        App application = App.instance;
        if (application.analyticsEnabled) {
            TextCompatUtils.openFile(this, uri, 0, null, 222);
            application.analyticsEnabled = false;
        }
    }

    /**
     * Builds the tabs and pager, prepares document storage and updates per-launch preferences. It
     * reads getBinding and getSharedPref throughout, so both must be ready.
     */
    @Override
    public final void initialize(Bundle bundle) {
        if (!getSharedPref().prefs.getBoolean("open_app", false)) {
            PrefsUtils.putBoolean(getSharedPref().prefs, "open_app", true);
        }
        FragmentUtils.assetManager = getApplicationContext().getApplicationContext().getAssets();
        HomeFragment homeFragment = new HomeFragment();
        DocumentSearchFragment documentSearchFragment = new DocumentSearchFragment();
        DialogFragmentHost dialogFragmentHost = new DialogFragmentHost();
        // The third tab gets arguments that map bundle_doc_file to null before it is put in the
        // list.
        dialogFragmentHost.setArguments(BundleKt.bundleOf(new Pair("bundle_doc_file", null)));
        this.arrayTabFragment = CollectionsKt.arrayListOf(new BindingFragment[]{homeFragment, documentSearchFragment, dialogFragmentHost, new DocSearchFragment()});
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        this.viewPagerAdapter = new TabsPagerAdapter(supportFragmentManager, lifecycle, this.arrayTabFragment, 1);
        ((MainPagerBinding) getBinding()).pager.setOffscreenPageLimit(this.arrayTabFragment.size());
        ((MainPagerBinding) getBinding()).pager.setAdapter(this.viewPagerAdapter);
        ViewUtils.setNavigationColor(((MainPagerBinding) getBinding()).navigationView, 2131100866, 2);
        ((MainPagerBinding) getBinding()).navigationView.setItemIconTintList(null);
        Utilities.setPersistentStorage(new com.artifex.sonui.SnapDocBinding());
        SOFileDatabase.init(this);
        // Only a fresh start with intent data sets the flag. A recreated activity has a saved
        // bundle, so it does not reopen the file.
        if (bundle == null && getIntent().getData() != null) {
            App application = App.instance;
            application.analyticsEnabled = true;
        }
        UserReward userReward = getSharedPref().getUserReward();
        // Refills the reward to 2 when none is stored or its date differs from today's formatted
        // date. For example, a reward dated yesterday with 0 left becomes today's reward with 2.
        if (userReward == null || !BitmapFiles.formatCurrentDate().equals(userReward.getDate())) {
            getSharedPref().setUserReward(new UserReward(BitmapFiles.formatCurrentDate(), 2));
        }
        PrefsStore sharedPref = getSharedPref();
        UserData userData = sharedPref.getUserData();
        // Stores user_data as JSON: openCount rises by one (3 becomes 4), the second argument is
        // 4, and the third is the current time while firstLaunch is true, otherwise the stored
        // firstOpenTime.
        PrefsUtils.putString(sharedPref.prefs, "user_data", new Gson().toJson(new UserData(userData.countOpen + 1, 4, userData.isFirstOpenApp ? System.currentTimeMillis() : userData.firstOpenTime)));
        // Once in_remake is stored as true, nothing in this class clears it. Every later
        // initialize therefore stores ViewBindings.appRemake again and shows StorageNoticeDialog.
        if (config.AppConstants.isRemake || getSharedPref().prefs.getBoolean("in_remake", false)) {
            PrefsStore sharedPref2 = getSharedPref();
            String appRemake = config.AppConstants.appRemake;
            PrefsUtils.putBoolean(sharedPref2.prefs, "in_remake", true);
            PrefsUtils.putString(sharedPref2.prefs, "app_remake", appRemake);
            TextCompatUtils.showDialog(this, new StorageNoticeDialog());
        }
    }

    /**
     * On API 30 and above, access means all-files access; below that, each of the first two
     * FileOpener.storagePermissions entries must report 0 (PERMISSION_GRANTED). Besides returning
     * the result, the method shows a dialog when access is missing and opens the launch URI when
     * it is present.
     */
    public final boolean checkStoragePermission() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= 30) {
            hasPermission = Environment.isExternalStorageManager();
        } else {
            String[] permissions = Arrays.copyOf(FileOpener.storagePermissions, 2);
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    hasPermission = false;
                    break;
                }
            }
        }
        if (!hasPermission) {
            if (!this.permissionDialogShown) {
                TextCompatUtils.showDialog(this, new HomeSheetDialog());
            } else {
                // Looks up an existing ActivityHolderD by its simple class name. A new one is
                // shown when none is found or when the found one's r() returns false.
                Fragment permissionDialog = getSupportFragmentManager().findFragmentByTag(ActivityHolderD.class.getSimpleName());
                if (permissionDialog != null) {
                    if (!permissionDialog.isAdded()) {
                        ExceptionHelper.showDialog(this, new ActivityHolderD());
                    }
                } else {
                    ExceptionHelper.showDialog(this, new ActivityHolderD());
                }
            }
        } else {
            // Seeing access once clears the flag for good, so any later loss of access leads to
            // HomeSheetDialog.
            this.permissionDialogShown = false;
            Uri data = getIntent().getData();
            if (data != null) {
                handleIntentUri(data);
            }
        }
        // The flag is still true here only when access has never been found, so the frame
        // container is shown and the ads container hidden.
        if (this.permissionDialogShown) {
            ViewUtils.visible(((MainPagerBinding) getBinding()).containerFrame);
            ViewUtils.gone(((MainPagerBinding) getBinding()).contentLayout);
        }
        return hasPermission;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * One step per press, in priority order. A fragment in containerFrame gets the default back
     * behaviour. Otherwise isSearchOpen, then isSelectOpen, then isSortOpen is checked: if it
     * equals TRUE, g receives FALSE and the press ends. A dialog appears only when none of these
     * apply, and the activity is never finished here.
     */
    @Override
    public final void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(((MainPagerBinding) getBinding()).containerFrame.getId()) != null) {
            super.onBackPressed();
            return;
        }
        if (Intrinsics.areEqual(getViewModel().searchMode.getValue(), Boolean.TRUE)) {
            getViewModel().searchMode.setValue(Boolean.FALSE);
            return;
        }
        if (Intrinsics.areEqual(getViewModel().selectMode.getValue(), Boolean.TRUE)) {
            getViewModel().selectMode.setValue(Boolean.FALSE);
            return;
        }
        if (Intrinsics.areEqual(getViewModel().isSortOpen.getValue(), Boolean.TRUE)) {
            getViewModel().isSortOpen.setValue(Boolean.FALSE);
            return;
        }
        PrefsStore sharedPref = getSharedPref();
        boolean rated = sharedPref.prefs.getBoolean("rate_app", false);
        // RateAppDialog appears while close_app_first_time is true (its default) and rate_app is
        // false. After rate_app is stored as true, ExitAppDialog appears instead.
        if (sharedPref.prefs.getBoolean("close_app_first_time", true) && !rated) {
            TextCompatUtils.showDialog(this, new RateAppDialog());
        } else {
            TextCompatUtils.showDialog(this, new ExitAppDialog());
        }
    }

    /**
     * The delegate is fetched only when the application implements GeneratedComponentManager. If
     * isReleased() is true, its target becomes the default view-model creation extras.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder uiComponent = getComponentManager().getDelegate();
            this.uiComponent = uiComponent;
            if (uiComponent.isReleased()) {
                uiComponent.target = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Clears the delegate's target after super.onDestroy, so it no longer points at this
     * activity's extras.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder typedDelegate = this.uiComponent;
        if (typedDelegate != null) {
            typedDelegate.target = null;
        }
    }

    /**
     * Acts only on request code 100, and each -1 (PERMISSION_DENIED) counts as a denial. For
     * example, {0, -1} gives deniedCount 1 and returns, while {0, 0} scans files and opens the
     * launch URI.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length == 0) {
                allGranted = true;
            } else {
                int length = grantResults.length;
                int deniedCount = 0;
                for (int index = 0; index < length; index++) {
                    if (grantResults[index] == -1) {
                        deniedCount++;
                    }
                }
                allGranted = deniedCount == 0;
            }
            // An empty results array also returns here, even though allGranted was set to true for
            // it.
            if ((grantResults.length == 0) || !allGranted) {
                return;
            }
            DocumentIndex.resetIndex();
            Uri data = getIntent().getData();
            if (data != null) {
                handleIntentUri(data);
            }
        }
    }

    /**
     * Rechecks access on every resume, which may show a dialog. Files are scanned only when access
     * is present and DocumentIndex.allFiles is empty, so an index that already has files is not
     * rescanned.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (checkStoragePermission() && DocumentIndex.allFiles.size() == 0) {
            DocumentIndex.resetIndex();
        }
    }

    @Override
    public final void setupListeners() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSaveAs(SaveAsEvent saveAsEvent) {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from both creating one.
     */
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    Activity activity = (Activity) this;
                    this.componentManager = new ComponentManager(activity);
                }
            }
        }
        return this.componentManager;
    }
}
