/*
 * Runs one of two coroutine bodies for a ViewDocumentActivity. With a non-zero kind, it finishes
 * the menu setup after a document loads. It rebuilds the menuItems and toolbarItems lists as
 * mirror orders, adds the print button to both, relayouts lnMenu, and may show a notice. With no
 * current file, it only hides the delete button. With kind 0, it just posts a SavedStateHolder to
 * the UI thread. j drives each run by building a fresh instance through l and calling its n with
 * the unit value.
 */
package app.viewer;

import B9.p_2;

import K6.u0_2;

import L9.t_2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.text.TextCompatUtils;
import app.util.view.ViewUtils;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;

import n9.m_2;

import r9.c_2;

import s9.a_2;

import t9.h_2;

// Coroutine body run for ViewDocumentActivity; kind selects which of its two blocks runs
public final class ViewDocumentMenuContinuation extends h_2 implements p_2 {
    /**
     * Any non-zero value selects the menu-setup block in n, and zero selects the UI-thread post; l
     * collapses non-zero values to 1.
     */
    public final int kind;
    public final ViewDocumentActivity activity;

    /**
     * The 2 handed to h_2 matches the two arguments, scope and completion, that j receives.
     */
    public ViewDocumentMenuContinuation(ViewDocumentActivity activity, c_2 completion, int apiKind) {
        super(2, completion);
        this.kind = apiKind;
        this.activity = activity;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        if (this.kind != 0) {
            ViewDocumentMenuContinuation continuation = (ViewDocumentMenuContinuation) this.l((t_2) scope, (c_2) completion);
            m_2 unit = m_2.a;
            continuation.n(unit);
            return unit;
        } else {
            ViewDocumentMenuContinuation continuation = (ViewDocumentMenuContinuation) this.l((t_2) scope, (c_2) completion);
            m_2 unit = m_2.a;
            continuation.n(unit);
            return unit;
        }
    }

    @Override
    public final c_2 l(Object value, c_2 completion) {
        if (this.kind != 0) {
            ViewDocumentMenuContinuation vr = new ViewDocumentMenuContinuation(this.activity, completion, 1);
            return vr;
        } else {
            ViewDocumentMenuContinuation vr = new ViewDocumentMenuContinuation(this.activity, completion, 0);
            return vr;
        }
    }

    @Override
    public final Object n(Object result) {
        if (this.kind != 0) {
            a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
            u0_2.q(result);
            DocFile file = activity.currentDocFile;
            if (file != null) {
                // The flag is set before any view lookup below, so it stays true even if one of
                // those lookups throws.
                activity.isDocLoaded = true;
                // Menu order is rebuilt only for type ids other than 5, 6 and 3 shown in a native view
                if (file.getIdType() != 5 && file.getIdType() != 6 && file.getIdType() != 3 && ViewDocumentActivity.getNuiViewC(activity).getNuiView() != null && !ViewDocumentActivity.getNuiViewC(activity).isOtherNuiView()) {
                    LinearLayout linearLayout = activity.btnEdit;
                    if (linearLayout == null) {
                        // If the view field is unset, C9.j_2.l receives the field name, and the
                        // throw null after it raises a NullPointerException should that call
                        // return.
                        C9.j_2.l("btnEdit");
                        throw null;
                    }
                    LinearLayout linearLayout2 = activity.btnFav;
                    if (linearLayout2 == null) {
                        C9.j_2.l("btnFav");
                        throw null;
                    }
                    LinearLayout linearLayout3 = activity.btnShare;
                    if (linearLayout3 == null) {
                        C9.j_2.l("btnShare");
                        throw null;
                    }
                    LinearLayout linearLayout4 = activity.btnSnap;
                    if (linearLayout4 == null) {
                        C9.j_2.l("btnSnap");
                        throw null;
                    }
                    // Menu order here is edit, fav, share, snap; the toolbar list below holds the
                    // same four views reversed.
                    activity.menuItems = o9.j_2.F(new LinearLayout[]{linearLayout, linearLayout2, linearLayout3, linearLayout4});
                    LinearLayout linearLayout5 = activity.btnSnap;
                    if (linearLayout5 == null) {
                        C9.j_2.l("btnSnap");
                        throw null;
                    }
                    LinearLayout linearLayout6 = activity.btnShare;
                    if (linearLayout6 == null) {
                        C9.j_2.l("btnShare");
                        throw null;
                    }
                    LinearLayout linearLayout7 = activity.btnFav;
                    if (linearLayout7 == null) {
                        C9.j_2.l("btnFav");
                        throw null;
                    }
                    LinearLayout linearLayout8 = activity.btnEdit;
                    if (linearLayout8 == null) {
                        C9.j_2.l("btnEdit");
                        throw null;
                    }
                    activity.toolbarItems = o9.j_2.F(new LinearLayout[]{linearLayout5, linearLayout6, linearLayout7, linearLayout8});
                }
                // This runs for every file type, not only those that rebuilt the lists above.
                LinearLayout linearLayout9 = activity.btnPrint;
                if (linearLayout9 != null) {
                    ArrayList menuItems = activity.menuItems;
                    C9.j_2.c(linearLayout9);
                    // Print goes at the end of the menu and at index 0 of the toolbar, which keeps
                    // the two lists mirrored. After a rebuild, the menu reads edit, fav, share,
                    // snap, print and the toolbar reads print, snap, share, fav, edit.
                    menuItems.add(linearLayout9);
                    ArrayList toolbarItems = activity.toolbarItems;
                    LinearLayout linearLayout10 = activity.btnPrint;
                    C9.j_2.c(linearLayout10);
                    toolbarItems.add(0, linearLayout10);
                }
                View view = activity.lnMenu;
                if (view == null) {
                    C9.j_2.l("lnMenu");
                    throw null;
                }
                // Asks for a new measure and layout pass on the menu container once the item lists
                // have changed.
                view.requestLayout();
                // Only when startOpen is set does the ivNew marker appear, together with a toast
                // built from a string resource id.
                if (activity.startOpen) {
                    ImageView imageView = activity.ivNew;
                    if (imageView == null) {
                        C9.j_2.l("ivNew");
                        throw null;
                    }
                    ViewUtils.show(imageView);
                    TextCompatUtils.showToast(activity, 2131951852);
                }
            } else {
                // Without a current file, only the delete button is hidden. Neither item list is
                // touched and isDocLoaded keeps its previous value.
                FrameLayout frameLayout = activity.btnDelete;
                if (frameLayout == null) {
                    C9.j_2.l("btnDelete");
                    throw null;
                }
                ViewUtils.hide(frameLayout);
            }
            return m_2.a;
        }
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.q(result);
        int i = ViewDocumentActivity.DEFAULT_ZERO;
        // The work is handed to the UI thread and not awaited, so this body returns before
        // SavedStateHolder runs.
        activity.runOnUiThread(new SavedStateHolder(activity, 1));
        return m_2.a;
    }
}
