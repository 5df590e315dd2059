/*
 * CreateFileActivity's tab titles and back arrow: 0 shows the blank tab, 1 the template tab, and
 * 2 leaves the screen.
 */
package listeners;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.create.CreateFileActivity;

public final class TabClickListener implements View.OnClickListener {
    public final CreateFileActivity activity;
    public final int kind;

    public TabClickListener(CreateFileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                activity.getBinding().viewPager.setCurrentItem(kind);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
