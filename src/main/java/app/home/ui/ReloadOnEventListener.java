/*
 * Resets the document index whenever the refresh layout or the countdown view calls d, but only
 * when the main activity reports storage permission.
 */
package app.home.ui;

import document.files.DocumentIndex;

public final class ReloadOnEventListener implements N1.d_2, K7.d_2 {
    public final HomeFragment fragment;

    public ReloadOnEventListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(H7.d_2 layout) {
        if (fragment.getMainActivity().checkStoragePermission()) {
            DocumentIndex.resetIndex();
        }
    }
}
