/*
 * Handles clicks by a fixed action code: code 0 opens a search screen with the shared sort option
 * reset, and every other code opens the settings screen.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import app.coroutines.SearchFragment;
import viewmodel.SortViewModel;
import util.ExceptionHelper;

import C9.j_2;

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
                ((SortViewModel) fragment.viewModel.getValue()).sortOption.g(0);
                SearchFragment searchFragment = new SearchFragment();
                searchFragment.X(u2.d_2.a(new n9.g_2("bundle_search", Boolean.TRUE)));
                ExceptionHelper.pushFragment(fragment, searchFragment, 10);
                return;
            // Reached for code 1, which HomeActionHandler attaches to its snackbar action, and for
            // any other non-zero code.
            default:
                int requestCode = SettingActivity.REQUEST_CODE_DEFAULT;
                MainDocumentActivity activity = fragment.getMainActivity();
                j_2.f(activity, "context");
                fragment.Y(new Intent(activity, SettingActivity.class));
                return;
        }
    }
}
