/*
 * Supplies tab titles to a TabLayoutMediator and handles the outcome of a permission check for the
 * DetailActivity it is given. Tab titles come straight from the activity's nameTabs list by
 * position. After a permission check it clears the view model's filterActive flag and, when
 * storage access is held, resets the document index. Below API 30, access means every permission
 * in the first two entries of FileOpener.PERMISSIONS is granted; from API 30 on, it means
 * Environment.isExternalStorageManager returns true.
 */
package app.coroutines;

import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;

import app.bitmap.FileOpener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import document.files.DocumentIndex;
import kotlin.jvm.internal.Intrinsics;

public final class DetailTabController implements TabLayoutMediator.TabConfigurationStrategy, OnRefreshListener {
    public final DetailActivity activity;

    public DetailTabController(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    /**
     * Position indexes nameTabs directly, so the list must hold an entry for every page the
     * mediator configures; an uninitialised nameTabs throws instead of returning.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int tabColorDisabled = DetailActivity.ZERO_INDEX;
        ArrayList<String> arrayList = this.activity.nameTabs;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameTabs");
            throw null;
        }
        String str = arrayList.get(position);
        // Sets the title and, while none is set, the content description of the tab
        tab.setText(str);
    }

    @Override
    public void onRefresh(RefreshLayout permissionState) {
        boolean z;
        int tabColorDisabled = DetailActivity.ZERO_INDEX;
        DetailActivity detailActivity = this.activity;
        // Cleared before the access check, so the flag ends false whether or not access turns out
        // to be granted.
        detailActivity.getViewModel().filterActive.setValue(Boolean.FALSE);
        if (Build.VERSION.SDK_INT < 30) {
            String[] permissions = (String[]) Arrays.copyOf(FileOpener.storagePermissions, 2);
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            int length = permissions.length;
            int i = 0;
            // z stays true only if every entry reports 0, the PERMISSION_GRANTED value; the first
            // permission that is not granted ends the loop with false.
            while (true) {
                if (i >= length) {
                    z = true;
                    break;
                } else if (ContextCompat.checkSelfPermission(detailActivity, permissions[i]) != 0) {
                    z = false;
                    break;
                } else {
                    i++;
                }
            }
        } else {
            z = Environment.isExternalStorageManager();
        }
        // Reload the documents only when storage access is granted
        if (z) {
            DocumentIndex.resetIndex();
        }
    }
}
