/*
 * Serves two callbacks for SearchFragment. It titles each tab from the fragment's nameTabs list by
 * position. On a pull to refresh, it first turns select mode off, then resets the document
 * index only if storage is readable. The result argument itself is never read.
 */
package app.coroutines;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.zalvifen.fileviewer.documentreader.feature.home.MainDocumentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.bitmap.FileOpener;
import androidx.core.content.ContextCompat;
import document.files.DocumentIndex;
import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

public final class TabAndPermissionHandler implements TabLayoutMediator.TabConfigurationStrategy, OnRefreshListener {
    public final SearchFragment fragment;

    public TabAndPermissionHandler(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // nameTabs must be assigned before tabs are configured, and it needs an entry for every
        // tab position, or get throws IndexOutOfBoundsException.
        ArrayList tabNames = this.fragment.nameTabs;
        if (tabNames == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameTabs");
            throw null;
        }
        CharSequence charSequence = (CharSequence) tabNames.get(position);
        // Sets the tab title the way Tab.setText does.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(charSequence)) {
            // The content description is set only for a non-empty title, since isEmpty(null) is
            // always true.
            tab.view.setContentDescription(charSequence);
        }
        tab.setText(charSequence);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout result) {
        // Select mode is cleared whatever the result holds, even when storage turns out to be
        // unreadable.
        this.fragment.getViewModel().selectMode.setValue(Boolean.FALSE);
        MainDocumentActivity context = this.fragment.getMainActivity();
        Intrinsics.checkNotNullParameter(context, "context");
        // Storage is readable with all-files access on API 30+, or with the runtime permissions below it.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 30) {
            granted = Environment.isExternalStorageManager();
        } else {
            String[] STORAGE_PERMISSIONS = FileOpener.storagePermissions;
            // Only the first two storage permission names are checked.
            Object[] permissions = Arrays.copyOf(STORAGE_PERMISSIONS, 2);
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            for (Object obj : permissions) {
                // A result of 0 means granted; the first non-zero result marks storage unreadable
                // and stops the loop.
                if (ContextCompat.checkSelfPermission(context, (String) obj) != 0) {
                    granted = false;
                    break;
                }
            }
        }
        // The index is reset only when storage access is confirmed; otherwise nothing else
        // happens.
        if (granted) {
            DocumentIndex.resetIndex();
        }
    }
}
