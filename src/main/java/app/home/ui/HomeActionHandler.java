/*
 * Dispatches the home screen's view, document-type and status callbacks by a fixed action code and
 * always returns the shared m_2.a value. Codes 0 to 4 receive the clicked View from HomeFragment's
 * tiles, code 5 receives the DocType picked in the type list, and any other code receives an
 * n6.a_2 value. Navigation goes through the fragment: activities start via fragment.Y, and search
 * screens are pushed with ExceptionHelper.pushFragment after the search tab is written to the
 * activity-scoped SortViewModel's sortOption.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.SearchFragment;
import util.FragmentUtils;
import app.sort.SortViewModel;
import app.ui.binding.HomeBinding;
import app.ui.dialog.CountdownOfferFragment;
import util.ExceptionHelper;

import com.zalvifen.fileviewer.documentreader.R;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import document.files.DocTypes;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class HomeActionHandler implements Function1 {
    public final int action;
    public final HomeFragment fragment;

    public HomeActionHandler(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int defaultIndex;
        int action = this.action;
        int tab = 5;
        Unit unit = Unit.INSTANCE;
        HomeFragment fragment = this.fragment;
        switch (action) {
            // Codes 0 (lifetime tile) and 1 (discount tile) open the same lifetime-subscription
            // intent built by FragmentUtils.
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                fragment.startActivity(new Intent(fragment.getMainActivity(), LifeTimeSubscriptionActivity.class));
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                fragment.startActivity(new Intent(fragment.getMainActivity(), LifeTimeSubscriptionActivity.class));
                return unit;
            }
            case 2: {
                // Documents tile: the same search push as HomeClickListener code 0, but with
                // bundle_search false.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((SortViewModel) fragment.viewModel.getValue()).sortOption.setValue(0);
                SearchFragment searchFragment = new SearchFragment();
                searchFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_search", Boolean.FALSE)));
                ExceptionHelper.pushFragment(fragment, searchFragment, 10);
                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int requestCode = SettingActivity.REQUEST_CODE_DEFAULT;
                MainDocumentActivity activity = fragment.getMainActivity();
                Intrinsics.checkNotNullParameter(activity, "context");
                fragment.startActivity(new Intent(activity, SettingActivity.class));
                return unit;
            }
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Discount card: shows the countdown offer dialog, the same one
                // HomeFragment.initialize opens while event_showed is false.
                FragmentUtils.showDialog(fragment, new CountdownOfferFragment());
                return unit;
            case 5: {
                DocType docType = (DocType) obj;
                Intrinsics.checkNotNullParameter(docType, "it");
                // Type id 10 opens CreateFileActivity instead of a search; every other id selects
                // a search tab first.
                int typeId = docType.getId();
                DocType unknownType = DocTypes.UNKNOWN;
                if (typeId == 10) {
                    defaultIndex = CreateFileActivity.DEFAULT_TAB;
                    MainDocumentActivity activity = fragment.getMainActivity();
                    Intrinsics.checkNotNullParameter(activity, "context");
                    fragment.startActivity(new Intent(activity, CreateFileActivity.class));
                } else {
                    MutableLiveData sortOption = ((SortViewModel) fragment.viewModel.getValue()).sortOption;
                    int id = docType.getId();
                    // Map the document type id to the position selected in the view model
                    int candidate = 3;
                    if (id == 3) {
                        tab = 1;
                    } else if (id == 1) {
                        tab = 2;
                    } else if (id != 2) {
                        candidate = 4;
                        if (id != 4) {
                            if (id != 5) {
                                tab = 6;
                                if (id != 6) {
                                    tab = 0;
                                }
                            }
                        } else {
                            tab = candidate;
                        }
                    } else {
                        tab = candidate;
                    }
                    // Written before the push, so the value is already in the shared sortOption
                    // when the SearchFragment is created.
                    sortOption.setValue(tab);
                    SearchFragment searchFragment2 = new SearchFragment();
                    searchFragment2.setArguments(BundleKt.bundleOf(new Pair("bundle_search", Boolean.FALSE)));
                    ExceptionHelper.pushFragment(fragment, searchFragment2, 10);
                }
                return unit;
            }
            default:
                // Only an n6.a_2 whose a field is 2 triggers a response: a snackbar with a fixed
                // string, the setting tile animated, and a snackbar action that opens settings
                // through HomeClickListener code 1. Other values do nothing and just return the
                // unit value.
                if (((AppUpdateInfo) obj).updateAvailability() == 2) {
                    View root = ((HomeBinding) fragment.requireBinding()).root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    String string = root.getResources().getString(2131952576);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Snackbar snackbar = Snackbar.make(root, string, 0);
                    Animation loadAnimation = AnimationUtils.loadAnimation(fragment.getMainActivity(), R.anim.home_setting_shake);
                    // A repeat count of 5 plays the animation six times in total: the first run
                    // plus five repeats.
                    loadAnimation.setRepeatCount(5);
                    ((HomeBinding) fragment.requireBinding()).settingLayout.startAnimation(loadAnimation);
                    HomeClickListener homeClickListener = new HomeClickListener(fragment, 1);
                    snackbar.setAction(snackbar.getContext().getText(2131952138), homeClickListener);
                    snackbar.show();
                }
                return unit;
        }
    }
}
