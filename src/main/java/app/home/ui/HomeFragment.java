/*
 * Builds and drives the home screen: it binds the layout's views, wires the tiles to
 * HomeActionHandler and HomeClickListener, and in initialize loads a native ad, shows the file
 * count, lists document types and decides which offer banners appear. Offer timing is kept in
 * PrefsStore under time_1, time_2, time_3, event_state, count_down_event and event_showed, and
 * each initialize call advances it. The SortViewModel belongs to the activity, and file-load
 * events reach onLoaded. HiltBaseFragment must inject sharedPref and nativeAdHelper before
 * initialize runs, or their checks throw.
 */
package app.home.ui;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.LazyKt;

import app.coroutines.DocumentCoroutine;
import search.FilterCoroutine;

import app.docs.list.TaskRunner;

import app.docs.DocTypeAdapter;
import app.ads3.AdLoader;
import app.base2.BindingAdapter;
import app.event.FileLoadStateEvent;
import util.FragmentUtils;
import app.model.FileFilter2;
import app.model.UserData;
import app.prefs.PrefsStore;
import app.prefs.PrefsUtils;
import app.sort.SortViewModel;
import app.ui.binding.HomeBinding;
import app.ui.dialog.CountdownOfferFragment;
import util.ViewUtils;

import document.files.DocTypes;
import document.files.DocumentIndex;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeFragment extends HiltBaseFragment<HomeBinding> {
    /**
     * Set to true only in the constructor and returned by usesEventBus.
     */
    public final boolean enabled;
    public boolean pendingRefresh;
    /**
     * Created in initialize with HomeActionHandler code 5 as its item callback; null before that.
     */
    public DocTypeAdapter docTypeAdapter;
    /**
     * Injected by HiltBaseFragment on attach; initialize throws if it is still null.
     */
    public AdLoader nativeAdHelper;
    /**
     * Injected by HiltBaseFragment on attach; read through getSharedPref, which throws while it is
     * null.
     */
    public PrefsStore sharedPref;
    /**
     * Resolved from the activity's store, extras and factory via ActivityViewModelSource kinds 0,
     * 1 and 2, so this fragment and the handlers it creates all read and write one activity-scoped
     * SortViewModel.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SortViewModel.class), new ActivityViewModelSource(this, 0), new ActivityViewModelSource(this, 2), new ActivityViewModelSource(this, 1));
    /**
     * getMainActivity casts the value this yields, built from TaskRunner code 3, to
     * MainDocumentActivity.
     */
    public final Lazy mainActivityLazy = LazyKt.lazy(new TaskRunner(3, this));

    public HomeFragment() {
        this.enabled = true;
    }

    @Override
    public final Object getBinding() {
        // Looks up each view by id in turn; i always holds the id being tried, so when a lookup
        // returns null the nesting falls through and the error names that view.
        View inflate = getLayoutInflater().inflate(2131558478, null, false);
        int i = R.id.searchLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.settingLayout;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout2 != null) {
                i = R.id.discountLayout;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout3 != null) {
                    i = R.id.countdownView;
                    CountdownView countdownView = (CountdownView) ViewBindings.findChildViewById(inflate, i);
                    if (countdownView != null) {
                        i = R.id.documentsLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout != null) {
                            i = R.id.clDocuments;
                            // Some views, such as clDocuments here, are only checked for presence
                            // and not kept in the binding, yet a missing one still fails the whole
                            // bind.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.clLastOpen;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                    i = R.id.clSearch;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                    if (imageView != null) {
                                        i = R.id.cl_setting;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = R.id.layout_ads;
                                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (frameLayout4 != null) {
                                                i = R.id.refreshLayout;
                                                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (smartRefreshLayout != null) {
                                                    i = R.id.shimmer_view_container;
                                                    if (((ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                        i = R.id.headerLayout;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                        if (relativeLayout != null) {
                                                            i = R.id.lnGroupDiscount;
                                                            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
                                                            if (cardView != null) {
                                                                i = R.id.lifetimeLayout;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                                if (constraintLayout2 != null) {
                                                                    i = R.id.rvDocType;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (recyclerView != null) {
                                                                        i = R.id.textView5;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                            i = R.id.tvFileCount;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView != null) {
                                                                                i = R.id.txt_last_open;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                    i = R.id.tvDiscount;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView2 != null) {
                                                                                        // Reached only when every lookup succeeded; the root
                                                                                        // is the inflated view itself.
                                                                                        return new HomeBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, frameLayout3, countdownView, constraintLayout, imageView, frameLayout4, smartRefreshLayout, relativeLayout, cardView, constraintLayout2, recyclerView, textView, textView2);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if refreshLayout is absent, i still holds R.id.refreshLayout and the
        // message ends with its resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void observeData() {
        ((HomeBinding) requireBinding()).searchLayout.setOnClickListener(new HomeClickListener(this, 0));
        // Wiring by code: the search tile uses HomeClickListener 0; lifetime 0, discount 1,
        // documents 2, setting 3 and the discount card 4 go to HomeActionHandler. The refresh
        // layout gets a ReloadOnEventListener, the same type later used as the countdown end
        // listener, so both reset the index when storage permission is granted.
        ViewUtils.setClickAction(((HomeBinding) requireBinding()).lifetimeLayout, new HomeActionHandler(this, 0));
        ViewUtils.setClickAction(((HomeBinding) requireBinding()).discountLayout, new HomeActionHandler(this, 1));
        ViewUtils.setClickAction(((HomeBinding) requireBinding()).documentsLayout, new HomeActionHandler(this, 2));
        ViewUtils.setClickAction(((HomeBinding) requireBinding()).settingLayout, new HomeActionHandler(this, 3));
        ((HomeBinding) requireBinding()).refreshLayout.setOnRefreshListener(new ReloadOnEventListener(this));
        ViewUtils.setClickAction(((HomeBinding) requireBinding()).lnGroupDiscount, new HomeActionHandler(this, 4));
    }

    @Override
    public final void initialize(Bundle bundle) {
        // The method proceeds only when injection has filled nativeAdHelper; otherwise it ends at
        // the throw at its end.
        AdLoader adLoader = this.nativeAdHelper;
        if (adLoader != null) {
            AdLoader.loadAd$default(adLoader, getMainActivity(), ((HomeBinding) requireBinding()).layoutAds, 1, null, 24);
            // For 42 indexed files the text is "42 " followed by the string resource. The count is
            // read from DocumentIndex at this moment and is not updated here afterwards.
            String fileCountText = DocumentIndex.allFiles.size() + " " + getString(2131951839);
            ((HomeBinding) requireBinding()).tvFileCount.setText(fileCountText);
            ViewUtils.setVisibility(((HomeBinding) requireBinding()).headerLayout, 0, 3);
            ViewUtils.setInvisible(((HomeBinding) requireBinding()).bannerIcon);
            SortViewModel sortViewModel = (SortViewModel) this.viewModel.getValue();
            FileFilter2 fileFilter = sortViewModel.filter;
            Intrinsics.checkNotNullParameter(fileFilter, "filter");
            // Starts FilterCoroutine through w_2.n with the view model's current filter, in the
            // scope that V_2.g gives for that view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(sortViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(sortViewModel, fileFilter, null, 10));
            this.docTypeAdapter = new DocTypeAdapter(new HomeActionHandler(this, 5));
            RecyclerView recyclerView = ((HomeBinding) requireBinding()).rvDocType;
            DocTypeAdapter adapter = this.docTypeAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                BindingAdapter bindingAdapter = this.docTypeAdapter;
                if (bindingAdapter != null) {
                    // Shows the fixed DocTypes.DOCUMENT_TYPES list; tapping an item reaches
                    // HomeActionHandler code 5.
                    bindingAdapter.setItems(DocTypes.DOCUMENT_TYPES);
                    UserData userData = getSharedPref().getUserData();
                    // 259200000 ms is three days, so the discount tile shows within three days of
                    // first open. With first open at T and the current open at T plus two days,
                    // the offset gives T minus one day, which is below T. At T plus four days the
                    // lifetime tile shows instead.
                    long offerStart = userData.currentOpenTime - 259200000;
                    long firstOpenTime = userData.firstOpenTime;
                    if (offerStart < firstOpenTime) {
                        ViewUtils.show(((HomeBinding) requireBinding()).discountLayout);
                        ViewUtils.hide(((HomeBinding) requireBinding()).lifetimeLayout);
                    } else {
                        ViewUtils.hide(((HomeBinding) requireBinding()).discountLayout);
                        ViewUtils.show(((HomeBinding) requireBinding()).lifetimeLayout);
                    }
                    PrefsStore prefs = getSharedPref();
                    SharedPreferences sharedPreferences = prefs.preferences;
                    long currentTimeMillis = System.currentTimeMillis();
                    long sinceLastTime = currentTimeMillis - PrefsUtils.getLong(prefs.preferences, "time_3");
                    long day = 86400000;
                    // A day or more since time_3, while event_state is 1, sets state 2. When
                    // time_3 is still 0 the difference is the full current time, so this test
                    // passes whenever event_state is 1.
                    if (sinceLastTime >= day && prefs.preferences.getInt("event_state", 0) == 1) {
                        prefs.setShowLifeTimeState(2);
                    }
                    // Each call fills only the first empty slot among time_1, time_2 and time_3
                    // with the current time, so three calls are needed to fill all three.
                    if (PrefsUtils.getLong(prefs.preferences, "time_1") == 0) {
                        PrefsUtils.putLong(sharedPreferences, "time_1", currentTimeMillis);
                    } else if (PrefsUtils.getLong(prefs.preferences, "time_2") == 0) {
                        PrefsUtils.putLong(sharedPreferences, "time_2", System.currentTimeMillis());
                    } else if (PrefsUtils.getLong(prefs.preferences, "time_3") == 0) {
                        PrefsUtils.putLong(sharedPreferences, "time_3", currentTimeMillis);
                    }
                    long time1 = PrefsUtils.getLong(prefs.preferences, "time_1");
                    long time2 = PrefsUtils.getLong(prefs.preferences, "time_2");
                    long time3 = PrefsUtils.getLong(prefs.preferences, "time_3");
                    long elapsed = currentTimeMillis - time3;
                    // More than a day after time_3 the cycle restarts: time_1 becomes now, the
                    // other slots are cleared, state 0 is set, and event_showed is cleared so the
                    // offer dialog can open again. Otherwise, once all three slots are set and
                    // event_state is 0, state 1 is set. On the call that fills time_3, elapsed is
                    // 0, so this happens at once. At exactly one day the check above applies, but
                    // this reset does not.
                    if (elapsed > day && time3 != 0) {
                        PrefsUtils.putLong(sharedPreferences, "time_1", currentTimeMillis);
                        PrefsUtils.putLong(sharedPreferences, "time_2", 0);
                        PrefsUtils.putLong(sharedPreferences, "time_3", 0);
                        prefs.setShowLifeTimeState(0);
                        PrefsUtils.putBoolean(prefs.preferences, "event_showed", false);
                    } else if (!(time1 == 0 || time2 == 0 || time3 == 0 || prefs.preferences.getInt("event_state", 0) != 0)) {
                        prefs.setShowLifeTimeState(1);
                    }
                    if (prefs.preferences.getInt("event_state", 0) == 1) {
                        // Stores the time left in the one-day window: 12 hours after time_3,
                        // elapsed is 43200000 and 43200000 ms remain.
                        PrefsUtils.putLong(sharedPreferences, "count_down_event", day - elapsed);
                    }
                    // The discount card and its countdown appear only while event_state is 1, the
                    // user is not premium and a.a_2.e is true. Otherwise the card is hidden and
                    // the method stops here.
                    if (prefs.preferences.getInt("event_state", 0) != 1 || getSharedPref().isPremium() || !DiscountOffer.enabled) {
                        ViewUtils.hide(((HomeBinding) requireBinding()).lnGroupDiscount);
                        return;
                    }
                    ViewUtils.show(((HomeBinding) requireBinding()).lnGroupDiscount);
                    CountdownView countdownView = ((HomeBinding) requireBinding()).countdownView;
                    long remaining = PrefsUtils.getLong(getSharedPref().preferences, "count_down_event");
                    // A stored value of 0 or less starts no countdown, though the end listener and
                    // the offer dialog below are still set up.
                    if (remaining > 0) {
                        countdownView.start(remaining);
                    }
                    ((HomeBinding) requireBinding()).countdownView.setOnCountdownEndListener(new ReloadOnEventListener(this));
                    SharedPreferences eventPrefs = getSharedPref().preferences;
                    Intrinsics.checkNotNullParameter(eventPrefs, "<this>");
                    // The offer dialog opens automatically only while event_showed is false;
                    // nothing in this method sets it to true.
                    if (!eventPrefs.getBoolean("event_showed", false)) {
                        FragmentUtils.showDialog(this, new CountdownOfferFragment());
                        return;
                    }
                    return;
                }
                // j_2.l receives the adapter's property name for the error before the throw.
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocType");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocType");
            throw null;
        }
        // Reached when nativeAdHelper was never injected; j_2.l receives the property name before
        // the throw.
        Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time L is called, after the base behaviour. For premium users the discount
        // text is replaced and the ad slot and discount card are hidden, undoing what initialize
        // may have shown. For other users the current state is kept.
        if (getSharedPref().isPremium()) {
            ((HomeBinding) requireBinding()).tvDiscount.setText(getString(2131951665));
            FrameLayout frameLayout = ((HomeBinding) requireBinding()).layoutAds;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "layoutAds");
            ViewUtils.hide(frameLayout);
            CardView cardView = ((HomeBinding) requireBinding()).lnGroupDiscount;
            Intrinsics.checkNotNullExpressionValue(cardView, "lnGroupDiscount");
            ViewUtils.hide(cardView);
        }
    }

    @Override
    public final boolean usesEventBus() {
        return this.enabled;
    }

    public final MainDocumentActivity getMainActivity() {
        // Throws ClassCastException if the value is not a MainDocumentActivity.
        return (MainDocumentActivity) this.mainActivityLazy.getValue();
    }

    /**
     * Returns the injected store, or throws via j_2.l with the name sharedPref if injection has
     * not happened yet.
     */
    public final PrefsStore getSharedPref() {
        PrefsStore prefs = this.sharedPref;
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, then handed with this fragment to a
     * DocumentCoroutine launched through w_2.n on a scope built from Q9.m_2.a.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoaded(FileLoadStateEvent fileLoadStateEvent) {
        Intrinsics.checkNotNullParameter(fileLoadStateEvent, "event");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(fileLoadStateEvent, this, null, 6));
    }
}
