/*
 * Language picker with two modes, chosen by the is_start_app extra. At app start it loads a native
 * ad and shows at most five top languages in secondList; otherwise it shows the full list in
 * firstList under the header. Both setups copy SupportedLanguages lists, mark the entry whose
 * language matches the App from c2_2.w() as selected and default, and may insert an extra entry at
 * index 0. onResume rebuilds the visible list when the saved locale's language differs from the
 * App's. sharedPref, and nativeAdHelper in start mode, must be assigned beforehand or their
 * getters throw.
 */
package com.zalvifen.fileviewer.documentreader.feature.language;

import app.coroutines.ContextListener;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.ToolOptionsAdapter;

import util.ViewUtils;

import app.language.LanguageClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AdLoader;
import app.injection.ComponentManager;
import app.model.LanguageContent;
import app.injection.SavedStateHandleHolder;
import app.ui.binding.ShimmerHomeBinding;
import viewmodels.ViewModelFactories;
import androidx.viewbinding.ViewBindings;

import com.zalvifen.fileviewer.documentreader.App;
import com.google.android.gms.internal.measurement.AppContextHolder;
import com.facebook.shimmer.ShimmerFrameLayout;

import document.files.SupportedLanguages;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.base2.BindingActivity;

import app.prefs.PrefsStore;

public final class LanguageActivity extends BindingActivity<ShimmerHomeBinding> implements GeneratedComponentManager {
    /**
     * Read only in start mode; initialize throws if it is still null at that point.
     */
    public AdLoader nativeAdHelper;
    /**
     * Extra entry put at index 0 for a language that a list lacks; onResume resets it to null
     * before rebuilding.
     */
    public LanguageContent currentLocaleItem;
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public static final int DEFAULT_INDEX = 0;
    /**
     * A new adapter is created in each setup and bound to that setup's list, so this field refers
     * to the list built last.
     */
    public ToolOptionsAdapter adapter;
    /**
     * True once a list entry matches the App's language. setupLanguageList resets it first but
     * setupTopLanguageList does not, so onResume clears it before rebuilding the top list.
     */
    public boolean hasCurrentLanguage;
    /**
     * True when the App's language was found in SupportedLanguages.ALL_LANGUAGES but not among the
     * top entries; only onResume clears it.
     */
    public boolean hasSystemLanguage;
    public boolean injected;
    public boolean isStartApp;
    public SavedStateHandleHolder uiComponent;
    /**
     * Working copies of the SupportedLanguages lists. The elements are the shared LanguageContent
     * objects, so selection flags set here also show in those lists.
     */
    public final ArrayList<LanguageContent> allLanguages;
    public final ArrayList<LanguageContent> topLanguages;
    public PrefsStore sharedPref;

    public LanguageActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextListener(this, 7));
        this.topLanguages = new ArrayList<>();
        this.allLanguages = new ArrayList<>();
    }

    /**
     * Builds ShimmerHomeBinding only when all nine looked-up children exist. viewId tracks the
     * current lookup, so the exception names the first missing view, for example the third id when
     * the image view is absent. That image view is checked but not stored in the binding.
     */
    @Override
    public final Object inflateBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131558430, (ViewGroup) null, false);
        int viewId = 2131362019;
        FrameLayout headerFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362019);
        if (headerFrame != null) {
            viewId = 2131362024;
            FrameLayout bodyFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362024);
            if (bodyFrame != null) {
                viewId = 2131362476;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362476)) != null) {
                    viewId = 2131362516;
                    FrameLayout containerAds = (FrameLayout) ViewBindings.findChildViewById(view, 2131362516);
                    if (containerAds != null) {
                        viewId = 2131362539;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131362539);
                        if (shimmerFrameLayout != null) {
                            viewId = 2131362545;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362545);
                            if (constraintLayout != null) {
                                viewId = 2131362828;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362828);
                                if (recyclerView != null) {
                                    viewId = 2131362829;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362829);
                                    if (recyclerView2 != null) {
                                        viewId = 2131363137;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363137);
                                        if (textView != null) {
                                            return new ShimmerHomeBinding((ConstraintLayout) view, headerFrame, bodyFrame, containerAds, shimmerFrameLayout, constraintLayout, recyclerView, recyclerView2, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Double-checked locking on componentLock: the volatile field lets later calls skip the lock,
     * and the inner check stops a second manager from being created.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the assigned store or reports sharedPref as uninitialized; it is not assigned
     * anywhere in this class.
     */
    public final PrefsStore getSharedPref() {
        PrefsStore prefsStore = this.sharedPref;
        if (prefsStore != null) {
            return prefsStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    /**
     * Picks the mode, fills both working lists from SupportedLanguages and builds only the list
     * for that mode. is_start_app defaults to false, which gives the full list.
     */
    @Override
    public final void initialize(Bundle bundle) {
        this.isStartApp = getIntent().getBooleanExtra("is_start_app", false);
        // Light colours unless the night UI mode is active.
        if ((getResources().getConfiguration().uiMode & 0x30) != 32) {
            ((ShimmerHomeBinding) getBinding()).contentLayout.setBackgroundColor(getColor(2131100316));
            ((ShimmerHomeBinding) getBinding()).titleText.setTextColor(getColor(2131100866));
        }
        // new ArrayList copies only references, so the inserts and trimming below leave the
        // SupportedLanguages lists themselves unchanged.
        this.topLanguages.addAll(new ArrayList(SupportedLanguages.TOP_LANGUAGES));
        this.allLanguages.addAll(new ArrayList(SupportedLanguages.ALL_LANGUAGES));
        if (this.isStartApp) {
            AdLoader adLoader = this.nativeAdHelper;
            if (adLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                throw null;
            }
            // In start mode the native ad loads into containerAds with shimmerContainer passed
            // along, only secondList is shown, and the top list is built.
            adLoader.loadNativeAd(this, ((ShimmerHomeBinding) getBinding()).footerFrame, 3, ((ShimmerHomeBinding) getBinding()).shimmerLayout);
            ViewUtils.visible(((ShimmerHomeBinding) getBinding()).secondList);
            ViewUtils.gone(((ShimmerHomeBinding) getBinding()).firstList);
            ViewUtils.gone(((ShimmerHomeBinding) getBinding()).headerFrame);
            setupTopLanguageList();
            return;
        }
        // Full-list mode hides every ad view and shows firstList with its header.
        ViewUtils.gone(((ShimmerHomeBinding) getBinding()).shimmerLayout);
        ViewUtils.gone(((ShimmerHomeBinding) getBinding()).secondList);
        ViewUtils.gone(((ShimmerHomeBinding) getBinding()).footerFrame);
        ViewUtils.visible(((ShimmerHomeBinding) getBinding()).firstList);
        ViewUtils.visible(((ShimmerHomeBinding) getBinding()).headerFrame);
        setupLanguageList();
    }

    /**
     * Marks each entry selected and default exactly when its language equals the App's, then
     * checks whether the saved locale's language is listed at all. If it is not, a new entry for
     * the saved locale goes to index 0, selected and default only when no listed entry matched the
     * App. Example: App 'en' is listed and saved 'sw' is missing, so an unselected 'sw' entry is
     * inserted first and the 'en' entry stays selected.
     */
    public final void setupLanguageList() {
        this.adapter = new ToolOptionsAdapter(3, 2);
        ((ShimmerHomeBinding) getBinding()).firstList.setAdapter(this.adapter);
        int selectedIndex = 0;
        this.hasCurrentLanguage = false;
        boolean hasSavedLanguage = false;
        for (LanguageContent languageContent : this.allLanguages) {
            App application = App.instance;
            // Only getLanguage() is compared, so locales that differ only by country count as the
            // same language.
            if (Intrinsics.areEqual(languageContent.locale.getLanguage(), App.instance.getLocale().getLanguage())) {
                languageContent.isSelected = true;
                languageContent.defaultLanguage = true;
                this.hasCurrentLanguage = true;
            } else {
                languageContent.isSelected = false;
                languageContent.defaultLanguage = false;
            }
            if (Intrinsics.areEqual(languageContent.locale.getLanguage(), getSharedPref().getLocale().getLanguage())) {
                hasSavedLanguage = true;
            }
        }
        if (!hasSavedLanguage) {
            // The last two arguments are true only when no listed entry matched the App's
            // language.
            LanguageContent savedLanguageItem = new LanguageContent(2131231136, getSharedPref().getLocale(), -1, !this.hasCurrentLanguage, !this.hasCurrentLanguage);
            this.currentLocaleItem = savedLanguageItem;
            // Inserted at index 0 of allLanguages; onResume refills the list from
            // SupportedLanguages before calling this method again.
            this.allLanguages.add(0, savedLanguageItem);
        }
        ToolOptionsAdapter toolOptionsAdapter = this.adapter;
        if (toolOptionsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        toolOptionsAdapter.setItems(this.allLanguages);
        RecyclerView recyclerView = ((ShimmerHomeBinding) getBinding()).firstList;
        ToolOptionsAdapter toolOptionsAdapter2 = this.adapter;
        if (toolOptionsAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Finds the last selected position (later matches overwrite earlier ones) and passes it to
        // firstList's f0; it stays 0 when nothing is selected. The index < 0 test catches int
        // overflow of the counter.
        int index = 0;
        for (Object item : toolOptionsAdapter2.items) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((LanguageContent) item).isSelected) {
                selectedIndex = index;
            }
            index = nextIndex;
        }
        recyclerView.scrollToPosition(selectedIndex);
    }

    /**
     * Marks top entries the same way as setupLanguageList but does not reset hasCurrentLanguage,
     * so a true value left from an earlier run skips the search below. When the App's language is
     * missing from the top entries, the matching ALL_LANGUAGES entry is put at index 0, or, if
     * there is none, a new selected and default entry for the App's locale. The list is then cut
     * from the end to five entries.
     */
    public final void setupTopLanguageList() {
        this.adapter = new ToolOptionsAdapter(3, 2);
        ((ShimmerHomeBinding) getBinding()).secondList.setAdapter(this.adapter);
        for (LanguageContent languageContent : this.topLanguages) {
            App application = App.instance;
            if (Intrinsics.areEqual(languageContent.locale.getLanguage(), App.instance.getLocale().getLanguage())) {
                languageContent.isSelected = true;
                languageContent.defaultLanguage = true;
                this.hasCurrentLanguage = true;
            } else {
                languageContent.isSelected = false;
                languageContent.defaultLanguage = false;
            }
        }
        if (!this.hasCurrentLanguage) {
            // Look the current language up in the full list.
            for (Object item : SupportedLanguages.ALL_LANGUAGES) {
                // Marks the shared ALL_LANGUAGES entries directly. With several matches every one
                // is marked, but the last becomes currentLocaleItem.
                LanguageContent languageContent = (LanguageContent) item;
                App application = App.instance;
                if (Intrinsics.areEqual(languageContent.locale.getLanguage(), App.instance.getLocale().getLanguage())) {
                    this.currentLocaleItem = languageContent;
                    languageContent.isSelected = true;
                    languageContent.defaultLanguage = true;
                    this.hasSystemLanguage = true;
                }
            }
            if (this.hasSystemLanguage) {
                LanguageContent systemLanguageItem = this.currentLocaleItem;
                if (systemLanguageItem != null) {
                    this.topLanguages.add(0, systemLanguageItem);
                }
            } else {
                App application = App.instance;
                Locale locale = App.instance.getLocale();
                LanguageContent localeItem = new LanguageContent(2131231136, locale, -1, true, true);
                this.currentLocaleItem = localeItem;
                this.topLanguages.add(0, localeItem);
            }
        }
        // Keep at most five entries.
        while (this.topLanguages.size() > 5) {
            // With five top languages plus an inserted head entry, one pass drops the sixth entry,
            // which is the last of the original top languages.
            ArrayList<LanguageContent> list = this.topLanguages;
            list.remove(list.size() - 1);
        }
        ToolOptionsAdapter toolOptionsAdapter = this.adapter;
        if (toolOptionsAdapter != null) {
            toolOptionsAdapter.setItems(this.topLanguages);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * The header and body frames both use LanguageClickListener, with tags 0 and 1, each holding
     * this activity.
     */
    @Override
    public final void observeData() {
        ((ShimmerHomeBinding) getBinding()).headerFrame.setOnClickListener(new LanguageClickListener(this, 0));
        ((ShimmerHomeBinding) getBinding()).bodyFrame.setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Fetches the delegate only when the application implements GeneratedComponentManager, and
     * sets its target to the default creation extras when isReleased() is true.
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
     * Drops the delegate's target once the activity is destroyed.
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
     * Returns early while the saved locale's language matches the App's, so a resume with no
     * change keeps the current list and selection.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Locale savedLocale = getSharedPref().getLocale();
        App application = App.instance;
        if (Intrinsics.areEqual(savedLocale.getLanguage(), App.instance.getLocale().getLanguage())) {
            return;
        }
        // Start mode writes the saved locale into the App's locale field, clears both flags and
        // the head entry, then refills the top list. This is needed because setupTopLanguageList
        // neither resets hasCurrentLanguage nor removes an entry inserted earlier.
        if (this.isStartApp) {
            App app = App.instance;
            Locale savedLocale2 = getSharedPref().getLocale();
            app.locale = savedLocale2;
            AppContextHolder.locale = savedLocale2;
            this.hasCurrentLanguage = false;
            this.hasSystemLanguage = false;
            this.currentLocaleItem = null;
            this.topLanguages.clear();
            this.topLanguages.addAll(new ArrayList(SupportedLanguages.TOP_LANGUAGES));
            setupTopLanguageList();
            return;
        }
        // Full-list mode repeats the language comparison, then refills allLanguages from
        // SupportedLanguages so the rebuild starts without the entry inserted at index 0 last
        // time.
        Locale savedLocale3 = getSharedPref().getLocale();
        if (Intrinsics.areEqual(savedLocale3.getLanguage(), App.instance.getLocale().getLanguage())) {
            return;
        }
        this.allLanguages.clear();
        this.allLanguages.addAll(new ArrayList(SupportedLanguages.ALL_LANGUAGES));
        this.currentLocaleItem = null;
        setupLanguageList();
    }
}
