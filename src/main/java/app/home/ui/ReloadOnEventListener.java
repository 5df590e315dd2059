/*
 * Resets the document index whenever the refresh layout or the countdown view calls d, but only
 * when the main activity reports storage permission.
 */
package app.home.ui;

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import document.files.DocumentIndex;

public final class ReloadOnEventListener implements CountdownView.OnCountdownEndListener, OnRefreshListener {
    public final HomeFragment fragment;

    public ReloadOnEventListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd(CountdownView view) {
        onRefresh(null);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        if (fragment.getMainActivity().checkStoragePermission()) {
            DocumentIndex.resetIndex();
        }
    }
}
