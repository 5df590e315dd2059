/*
 * Handles clicks by a fixed action code: code 0 opens a search screen with the shared sort option
 * reset, and every other code opens the settings screen.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import app.coroutines.SearchFragment;
import app.sort.SortViewModel;
import util.ExceptionHelper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.setting.SettingActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment fragment = this.fragment;
        switch (action) {
            // Resets the activity-scoped sort option to 0 before pushing a SearchFragment whose
            // bundle has bundle_search set to true, unlike the documents tile, which passes false.
            case 0:
                ((SortViewModel) fragment.viewModel.getValue()).sortOption.setValue(0);
                SearchFragment searchFragment = new SearchFragment();
                searchFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_search", Boolean.TRUE)));
                ExceptionHelper.pushFragment(fragment, searchFragment, 10);
                return;
            // Reached for code 1, which HomeActionHandler attaches to its snackbar action, and for
            // any other non-zero code.
            default:
                int requestCode = SettingActivity.REQUEST_CODE_DEFAULT;
                MainDocumentActivity activity = fragment.getMainActivity();
                Intrinsics.checkNotNullParameter(activity, "context");
                fragment.startActivity(new Intent(activity, SettingActivity.class));
                return;
        }
    }
}
