/*
 * Row view for a document list that reads its own touch stream to tell taps from horizontal
 * swipes. A press highlights the row after 100 ms unless a swipe has begun. A release without a
 * swipe either closes any open swipe controls in the list or performs the list's item click. A
 * leftward swipe beyond 50 pixels slides this row's controls in from the right edge, and a
 * rightward one hides the controls in every row. The row must sit directly inside a ListView and
 * carry a FileListItem tag.
 */
package com.artifex.sonui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListView;

import resources.ViewBindings;

import com.artifex.solib.ConfigOptions;

public class ChooseDocListItemView extends FrameLayout {
    private float touchStartX = 0;
    /**
     * swiping is set once horizontal travel passes 50 px, and pressed stays true from down until
     * up or cancel. scrollAllowed is cleared when the delayed highlight or the controls take over,
     * which stops a later move from starting a swipe.
     */
    private boolean swiping = false;
    private boolean pressed = false;
    private boolean highlighted = false;
    private boolean scrollAllowed = true;
    /**
     * Cleared through setUseControls to stop left swipes from revealing controls.
     */
    private boolean controlsEnabled = true;

    public ChooseDocListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    private void reset()
    {
        touchStartX = 0;
        swiping = false;
        pressed = false;
        scrollAllowed = true;
        setHighlight(false);
    }

    /**
     * Clicks the list item at the position stored in the row's tag, not at the view's index among
     * the list's children.
     */
    private void onItemTap()
    {
        final FileListItem item = (FileListItem) getTag();
        final ListView list = (ListView) getParent();
        if (highlighted) {
            // immediate un-highlight and tap
            setHighlight(false);
            list.performItemClick(this, item.position, 0);
        }
        else {
            // show highlight, then un-highlight and tap after a short delay
            setHighlight(true);
            final ChooseDocListItemView self = this;
            // The 100 ms delay lets the highlight show before the click is dispatched.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setHighlight(false);
                    list.performItemClick(self, item.position, 0);
                }
            }, 100);
        }
    }

    /**
     * Both colors are looked up by resource name through ViewBindings.
     */
    private void setHighlight(boolean yn)
    {
        highlighted = yn;
        setBackgroundColor(yn ? getContext().getColor(ViewBindings.getColorId("sodk_so_ui_doc_list_highlight")) : getContext().getColor(ViewBindings.getColorId("sodk_so_ui_doc_list_unhighlight")));
    }

    /**
     * Resets the press state and highlight as well, so no pending press acts on the row after its
     * controls are hidden.
     */
    public void hideControls()
    {
        reset();
        View controls = findViewById(ViewBindings.getViewId("controls"));
        controls.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ListView listView = (ListView) getParent();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                swiping = false;
                pressed = true;
                scrollAllowed = true;
                // Highlights only if the finger is still down and no swipe began within 100 ms. It
                // then blocks swiping for the rest of the press, so a held press cannot turn into
                // a swipe.
                new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run()
                        {
                            if (pressed && !swiping) {
                                setHighlight(true);
                                scrollAllowed = false;
                            }
                        }
                    },
                    100);
                break;

            case MotionEvent.ACTION_UP:
                // A release without a swipe is a tap, unless some row has its controls open; in
                // that case the tap only closes them.
                if (!swiping) {
                     if (pressed) {
                         if (anyControlsVisible(listView)) {
                             hideAllControls(listView);
                             setHighlight(false);
                         } else
                             onItemTap();
                     }
                }
                else {
                     setHighlight(false);
                }
                pressed = false;
                scrollAllowed = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Measured from the down position, so the sign gives the direction: negative means
                // left.
                float touchAmt = event.getX() - touchStartX;

                // Example: from x=200, a move to x=140 gives -60, which passes the 50 threshold,
                // so swiping starts and the controls slide in.
                if (scrollAllowed && !swiping && Math.abs(touchAmt) > 50)
                    swiping = true;

                if (swiping) {

                    if (touchAmt < 0) {
                        if (controlsEnabled && scrollAllowed) {
                            scrollAllowed = false;
                            showControls(this, (ListView) getParent());
                        }
                        break;
                    }

                    if (touchAmt > 0) {
                        hideAllControls(listView);
                        setHighlight(false);
                    }
                }
                break;

            // A cancel, such as the parent list taking over the gesture, drops the press without
            // any click.
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                pressed = false;
                scrollAllowed = true;
                setHighlight(false);
                break;

            default:
                Log.i("ChooseDocListItemView", "DEFAULT: " + event.getAction());
                break;
        }

        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true;
    }

    public void setUseControls(boolean yn)
    {
        controlsEnabled = yn;
    }

    /**
     * Hides controls in every row first, so at most one row shows them. Folders that are not
     * read-only get no controls. Read-only entries show only logout; writable ones show copy,
     * delete and rename, plus share when cfgOpts.h() is true.
     */
    private void showControls(View item, ViewGroup listView)
    {
        hideAllControls(listView);
        final View controls = item.findViewById(ViewBindings.getViewId("controls"));
        FileListItem listItem = (FileListItem) getTag();

        // folders get no controls unless they are read-only
        if (listItem.file.isDirectory() && !listItem.file.isReadOnly())
             return;

        boolean readOnly = listItem.file.isReadOnly();

        int logoutId = ViewBindings.getViewId("control_logout");
        int shareId = ViewBindings.getViewId("control_share");
        int copyId = ViewBindings.getViewId("control_copy");
        int renameId = ViewBindings.getViewId("control_rename");
        int deleteId = ViewBindings.getViewId("control_delete");

        if (readOnly) {
            findViewById(copyId).setVisibility(GONE);
            findViewById(deleteId).setVisibility(GONE);
            findViewById(renameId).setVisibility(GONE);
            findViewById(shareId).setVisibility(GONE);
            findViewById(logoutId).setVisibility(View.VISIBLE);
        }
        else {
            ConfigOptions cfgOpts = ConfigOptions.a();
            findViewById(copyId).setVisibility(View.VISIBLE);
            findViewById(deleteId).setVisibility(View.VISIBLE);
            findViewById(renameId).setVisibility(View.VISIBLE);
            findViewById(shareId).setVisibility(cfgOpts.h() ? View.VISIBLE : View.GONE);
            findViewById(logoutId).setVisibility(View.GONE);
        }

        // Starts one list width to the right and animates left by the same amount, coming to rest
        // at zero offset. The controls become visible when the animation starts.
        controls.setTranslationX(listView.getWidth());
        controls.animate()
                .translationXBy(-listView.getWidth())
                .setDuration(getContext().getResources().getInteger(ViewBindings.getIntegerId
                        ("sodk_editor_explorer_swipe_controls_duration")))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        controls.setVisibility(View.VISIBLE);
                    }
                })
            ;
    }

    /**
     * Scans only the ListView's attached child views, and each child must contain a controls view.
     */
    private boolean anyControlsVisible(ViewGroup listView)
    {
        ListView list = (ListView) listView;
        int max = list.getChildCount();
        for (int idx = 0; idx < max; idx++) {
            View child = list.getChildAt(idx);
            View controls = child.findViewById(ViewBindings.getViewId("controls"));
            if (controls.getVisibility() == View.VISIBLE)
                return true;
        }
        return false;
    }

    /**
     * Static, so code outside a row can close every row's controls. Like anyControlsVisible, it
     * covers only the attached children.
     */
    public static void hideAllControls(ViewGroup listView)
    {
        ListView list = (ListView) listView;
        int max = list.getChildCount();
        for (int idx = 0; idx < max; idx++) {
            View child = list.getChildAt(idx);
            View controls = child.findViewById(ViewBindings.getViewId("controls"));
            controls.setVisibility(View.GONE);
        }
    }
}
