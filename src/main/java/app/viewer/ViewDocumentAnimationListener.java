/*
 * Chains menu-entry animations: when the animation at one position ends, the activity is asked to
 * animate the next position, so entries play one after another. Start and repeat events do
 * nothing.
 */
package app.viewer;

import android.view.animation.Animation;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

// Starts the next menu entry's animation once this one ends
public final class ViewDocumentAnimationListener implements Animation.AnimationListener {
    public final ViewDocumentActivity activity;
    public final int position;

    public ViewDocumentAnimationListener(ViewDocumentActivity viewDocumentActivity, int position) {
        this.activity = viewDocumentActivity;
        this.position = position;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // For example, the entry at position 2 ending triggers animateMenuEntry(3). Nothing here
        // checks the index, so where the chain stops is up to animateMenuEntry.
        int i = this.position + 1;
        int defaultZero = ViewDocumentActivity.DEFAULT_ZERO;
        this.activity.animateMenuEntry(i);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
