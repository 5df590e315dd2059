/*
 * Runs one of two coroutine bodies for a ViewDocumentActivity. With a non-zero kind, it finishes
 * the menu setup after a document loads. It rebuilds the menuItems and toolbarItems lists as
 * mirror orders, adds the print button to both, relayouts lnMenu, and may show a notice. With no
 * current file, it only hides the delete button. With kind 0, it just posts a ViewerDelayedTask to
 * the UI thread. invoke drives each run by building a fresh instance through create and calling its
 * invokeSuspend with the unit value.
 */
package app.viewer;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.text.TextCompatUtils;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Coroutine body run for ViewDocumentActivity; kind selects which of its two blocks runs
public final class ViewDocumentMenuContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any non-zero value selects the menu-setup block in n, and zero selects the UI-thread post; l
     * collapses non-zero values to 1.
     */
    public final int kind;
    public final ViewDocumentActivity activity;

    /**
     * The 2 handed to SuspendLambda matches the two arguments, scope and completion, that invoke receives.
     */
    public ViewDocumentMenuContinuation(ViewDocumentActivity activity, Continuation completion, int apiKind) {
        super(2, completion);
        this.kind = apiKind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if (this.kind != 0) {
            ViewDocumentMenuContinuation continuation = (ViewDocumentMenuContinuation) this.create((CoroutineScope) scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
        } else {
            ViewDocumentMenuContinuation continuation = (ViewDocumentMenuContinuation) this.create((CoroutineScope) scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (this.kind != 0) {
            ViewDocumentMenuContinuation vr = new ViewDocumentMenuContinuation(this.activity, completion, 1);
            return vr;
        } else {
            ViewDocumentMenuContinuation vr = new ViewDocumentMenuContinuation(this.activity, completion, 0);
            return vr;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 0) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            DocFile file = activity.currentDocFile;
            if (file != null) {
                // The flag is set before any view lookup below, so it stays true even if one of
                // those lookups throws.
                activity.isDocLoaded = true;
                // Menu order is rebuilt only for type ids other than 5, 6 and 3 shown in a native view
                if (file.getIdType() != 5 && file.getIdType() != 6 && file.getIdType() != 3 && activity.mNUIView.nuiView != null && !activity.mNUIView.isOtherNuiView()) {
                    LinearLayout linearLayout = activity.btnEdit;
                    if (linearLayout == null) {
                        // If the view field is unset, throwUninitializedPropertyAccessException receives the field name, and the
                        // throw null after it raises a NullPointerException should that call
                        // return.
                        Intrinsics.throwUninitializedPropertyAccessException("btnEdit");
                        throw null;
                    }
                    LinearLayout linearLayout2 = activity.btnFav;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnFav");
                        throw null;
                    }
                    LinearLayout linearLayout3 = activity.btnShare;
                    if (linearLayout3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnShare");
                        throw null;
                    }
                    LinearLayout linearLayout4 = activity.btnSnap;
                    if (linearLayout4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSnap");
                        throw null;
                    }
                    // Menu order here is edit, fav, share, snap; the toolbar list below holds the
                    // same four views reversed.
                    activity.menuItems = CollectionsKt.arrayListOf(new LinearLayout[]{linearLayout, linearLayout2, linearLayout3, linearLayout4});
                    LinearLayout linearLayout5 = activity.btnSnap;
                    if (linearLayout5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSnap");
                        throw null;
                    }
                    LinearLayout linearLayout6 = activity.btnShare;
                    if (linearLayout6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnShare");
                        throw null;
                    }
                    LinearLayout linearLayout7 = activity.btnFav;
                    if (linearLayout7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnFav");
                        throw null;
                    }
                    LinearLayout linearLayout8 = activity.btnEdit;
                    if (linearLayout8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnEdit");
                        throw null;
                    }
                    activity.toolbarItems = CollectionsKt.arrayListOf(new LinearLayout[]{linearLayout5, linearLayout6, linearLayout7, linearLayout8});
                }
                // This runs for every file type, not only those that rebuilt the lists above.
                LinearLayout linearLayout9 = activity.btnPrint;
                if (linearLayout9 != null) {
                    ArrayList menuItems = activity.menuItems;
                    Intrinsics.checkNotNull(linearLayout9);
                    // Print goes at the end of the menu and at index 0 of the toolbar, which keeps
                    // the two lists mirrored. After a rebuild, the menu reads edit, fav, share,
                    // snap, print and the toolbar reads print, snap, share, fav, edit.
                    menuItems.add(linearLayout9);
                    ArrayList toolbarItems = activity.toolbarItems;
                    LinearLayout linearLayout10 = activity.btnPrint;
                    Intrinsics.checkNotNull(linearLayout10);
                    toolbarItems.add(0, linearLayout10);
                }
                View view = activity.lnMenu;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lnMenu");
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
                        Intrinsics.throwUninitializedPropertyAccessException("ivNew");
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
                    Intrinsics.throwUninitializedPropertyAccessException("btnDelete");
                    throw null;
                }
                ViewUtils.hide(frameLayout);
            }
            return Unit.INSTANCE;
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int i = ViewDocumentActivity.DEFAULT_ZERO;
        // The work is handed to the UI thread and not awaited, so this body returns before
        // ViewerDelayedTask runs.
        activity.runOnUiThread(new ViewerDelayedTask(activity, 1));
        return Unit.INSTANCE;
    }
}
