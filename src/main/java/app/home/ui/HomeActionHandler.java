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

import androidx.lifecycle.I_2;

import B9.l_2;

import C9.j_2;

import app.coroutines.SearchFragment;
import navigation.FragmentUtils;
import viewmodel.SortViewModel;
import app.ui.binding.HomeBinding;
import app.ui.dialog.CountdownOfferFragment;
import util.ExceptionHelper;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import document.files.DocTypes;

import n9.m_2;

public final class HomeActionHandler implements l_2 {
    public final int action;
    public final HomeFragment fragment;

    public HomeActionHandler(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object obj) {
        int defaultIndex;
        int action = this.action;
        int tab = 5;
        m_2 unit = m_2.a;
        HomeFragment fragment = this.fragment;
        switch (action) {
            // Codes 0 (lifetime tile) and 1 (discount tile) open the same lifetime-subscription
            // intent built by FragmentUtils.
            case 0: {
                j_2.f((View) obj, "it");
                defaultIndex = LifeTimeSubscriptionActivity.defaultIndex;
                fragment.Y(FragmentUtils.createLifeTimeIntent(fragment.getMainActivity()));
                return unit;
            }
            case 1: {
                j_2.f((View) obj, "it");
                defaultIndex = LifeTimeSubscriptionActivity.defaultIndex;
                fragment.Y(FragmentUtils.createLifeTimeIntent(fragment.getMainActivity()));
                return unit;
            }
            case 2: {
                // Documents tile: the same search push as HomeClickListener code 0, but with
                // bundle_search false.
                j_2.f((View) obj, "it");
                ((SortViewModel) fragment.viewModel.getValue()).sortOption.g(0);
                SearchFragment searchFragment = new SearchFragment();
                searchFragment.X(u2.d_2.a(new n9.g_2("bundle_search", Boolean.FALSE)));
                ExceptionHelper.pushFragment(fragment, searchFragment, 10);
                return unit;
            }
            case 3: {
                j_2.f((View) obj, "it");
                int requestCode = SettingActivity.REQUEST_CODE_DEFAULT;
                MainDocumentActivity activity = fragment.getMainActivity();
                j_2.f(activity, "context");
                fragment.Y(new Intent(activity, SettingActivity.class));
                return unit;
            }
            case 4:
                j_2.f((View) obj, "it");
                // Discount card: shows the countdown offer dialog, the same one
                // HomeFragment.initialize opens while event_showed is false.
                FragmentUtils.showDialog(fragment, new CountdownOfferFragment());
                return unit;
            case 5: {
                DocType docType = (DocType) obj;
                j_2.f(docType, "it");
                // Type id 10 opens CreateFileActivity instead of a search; every other id selects
                // a search tab first.
                int typeId = docType.getId();
                DocType unknownType = DocTypes.UNKNOWN;
                if (typeId == 10) {
                    defaultIndex = CreateFileActivity.DEFAULT_TAB;
                    MainDocumentActivity activity = fragment.getMainActivity();
                    j_2.f(activity, "context");
                    fragment.Y(new Intent(activity, CreateFileActivity.class));
                } else {
                    I_2 sortOption = ((SortViewModel) fragment.viewModel.getValue()).sortOption;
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
                    sortOption.g(tab);
                    SearchFragment searchFragment2 = new SearchFragment();
                    searchFragment2.X(u2.d_2.a(new n9.g_2("bundle_search", Boolean.FALSE)));
                    ExceptionHelper.pushFragment(fragment, searchFragment2, 10);
                }
                return unit;
            }
            default:
                // Only an n6.a_2 whose a field is 2 triggers a response: a snackbar with a fixed
                // string, the setting tile animated, and a snackbar action that opens settings
                // through HomeClickListener code 1. Other values do nothing and just return the
                // unit value.
                if (((n6.a_2) obj).a == 2) {
                    View root = ((HomeBinding) fragment.requireBinding()).root;
                    j_2.e(root, "getRoot(...)");
                    String string = root.getResources().getString(2131952576);
                    j_2.e(string, "getString(...)");
                    i6.l_2 snackbar = i6.l_2.f(root, string, 0);
                    Animation loadAnimation = AnimationUtils.loadAnimation(fragment.getMainActivity(), 2130772034);
                    // A repeat count of 5 plays the animation six times in total: the first run
                    // plus five repeats.
                    loadAnimation.setRepeatCount(5);
                    ((HomeBinding) fragment.requireBinding()).settingLayout.startAnimation(loadAnimation);
                    HomeClickListener homeClickListener = new HomeClickListener(fragment, 1);
                    snackbar.g(snackbar.h.getText(2131952138), homeClickListener);
                    snackbar.h();
                }
                return unit;
        }
    }
}
