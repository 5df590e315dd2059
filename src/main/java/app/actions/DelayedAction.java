/*
 * Small callbacks chosen by kind. Kind 15 is MainDocumentActivity's bottom navigation: a tapped
 * item shows its page in the pager (Home, Files, Tools, Docs, in pager order) without the page
 * animation. Kind 29 is the splash screen's consent-update failure: loading goes on as after a
 * success.
 */
package app.actions;

import android.app.Activity;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.zalvifen.fileviewer.documentreader.R;

import consent.ConsentError;
import consentsdk.OnConsentInfoUpdateFailureListener;
import loading.LoadDoneHandler;

public final class DelayedAction implements NavigationBarView.OnItemSelectedListener, OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        int page;
        if (id == R.id.nav_home) {
            page = 0;
        } else if (id == R.id.nav_files) {
            page = 1;
        } else if (id == R.id.nav_tools) {
            page = 2;
        } else if (id == R.id.nav_docs) {
            page = 3;
        } else {
            return false;
        }
        ViewPager2 pager = ((Activity) this.target).findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        return true;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentError formError) {
        ((LoadDoneHandler) this.target).onLoadDone();
    }
}
