/*
 * One click handler shared by many viewer controls. The action index fixed at construction picks
 * which branch of onClick runs against the owning ViewDocumentActivity. Most branches first
 * forward the click to a matching holder view through callOnClick, then read the activity's
 * current DocFile or file Uri to launch a screen, share, snapshot, show a dialog or swap the
 * header and search layouts. Late-initialized views are null-checked, and a missing one raises
 * Kotlin's UninitializedPropertyAccessException. Indices 0 to 11 have their own branch, and every
 * other value falls to the menu toggle.
 */
package app.viewer;

import app.bitmap.FileOpener;
import app.coroutines.SuspendTask;
import app.ui.dialog.ConfirmDeleteDialog;
import app.ui.dialog.PageRangeDialog;
import app.util.text.TextCompatUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import document.files.DocumentIndex;

import java.io.File;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import util.ViewUtils;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. It never changes after construction.
     */
    public final int action;
    public final ViewDocumentActivity activity;

    public ToolbarClickListener(ViewDocumentActivity activity, int index) {
        this.activity = activity;
        this.action = index;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ViewDocumentActivity parentActivity = this.activity;
        switch (i) {
            // Forwards the click to tvFav, then toggles the favourite in DocumentIndex when a
            // document is loaded. isFavorite flips whether or not a DocFile exists, and btnFav's
            // activated state mirrors the new value. For example, false becomes true and btnFav is
            // activated.
            case 0:
                View targetView = parentActivity.tvFav;
                if (targetView != null) {
                    targetView.callOnClick();
                    DocFile docFile = parentActivity.currentDocFile;
                    if (docFile != null) {
                        DocumentIndex.toggleFavorite(docFile);
                    }
                    boolean newFavState = !parentActivity.isFavorite;
                    parentActivity.isFavorite = newFavState;
                    targetView = parentActivity.btnFav;
                    if (targetView != null) {
                        targetView.setActivated(newFavState);
                        return;
                    } else {
                        // This point is reached only after tvFav was clicked and the index
                        // toggled, so a missing btnFav throws with the flag already flipped.
                        Intrinsics.throwUninitializedPropertyAccessException("btnFav");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tevFav");
                    throw null;
                }
            // With a Uri, focusFinish runs first and the file is then opened for editing with
            // colorId, the current DocFile (which may be null) and the constant 314. Without a
            // Uri, only a toast is shown.
            case 1:
                View editHolder = parentActivity.tvEdit;
                if (editHolder != null) {
                    editHolder.callOnClick();
                    Uri uri = parentActivity.fileUri;
                    if (uri != null) {
                        parentActivity.focusFinish();
                        DocFile docFile = parentActivity.currentDocFile;
                        TextCompatUtils.openUriForEditing(parentActivity, uri, parentActivity.colorId, docFile, 314);
                        return;
                    }
                    TextCompatUtils.showToast(parentActivity, 2131952252);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tevEdit");
                    throw null;
                }
            // Unlike the other branches, a missing tvPrint is skipped without throwing.
            // ToolFileActivity is always started, with the current DocFile under "bundle_doc_file"
            // even when it is null.
            case 2: {
                View printHolder = parentActivity.tvPrint;
                if (printHolder != null) {
                    printHolder.callOnClick();
                }
                DocFile docFile = parentActivity.currentDocFile;
                ViewDocumentActivity viewDocumentActivity = parentActivity;
                Intent intent = new Intent(viewDocumentActivity, ToolFileActivity.class);
                intent.putExtra("bundle_doc_file", docFile);
                viewDocumentActivity.startActivity(intent);
                return;
            }
            // Sharing prefers the loaded DocFile's path through FileOpener. When only a Uri is
            // known, it builds an ACTION_SEND chooser whose MIME type comes from the content
            // resolver, and any exception there is printed and swallowed. With no Uri, only a
            // toast is shown.
            case 3:
                View shareHolder = parentActivity.tvShare;
                if (shareHolder != null) {
                    shareHolder.callOnClick();
                    Uri uri2 = parentActivity.fileUri;
                    if (uri2 != null) {
                        DocFile sharedFile = parentActivity.currentDocFile;
                        if (sharedFile != null) {
                            FileOpener.shareFile(parentActivity, new File(sharedFile.getFile()));
                            return;
                        }
                        try {
                            Intent intent2 = new Intent();
                            intent2.setAction("android.intent.action.SEND");
                            intent2.putExtra("android.intent.extra.STREAM", uri2);
                            intent2.setType(parentActivity.getContentResolver().getType(uri2));
                            parentActivity.startActivity(Intent.createChooser(intent2, "share_via"));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    TextCompatUtils.showToast(parentActivity, 2131952254);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tevShare");
                    throw null;
                }
            // Renders the layout into an ARGB_8888 bitmap sized from its measured width and
            // height. createBitmap throws when either size is zero, which the catch turns into a
            // null bitmap and the toast below. If draw throws after the bitmap exists, that bitmap
            // is still passed on.
            case 4:
                View snapHolder = parentActivity.tvSnap;
                if (snapHolder != null) {
                    snapHolder.callOnClick();
                    View snapshotView = (RelativeLayout) parentActivity.findViewById(2131362224);
                    Bitmap bitmap = null;
                    try {
                        bitmap = Bitmap.createBitmap(snapshotView.getMeasuredWidth(), snapshotView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        snapshotView.draw(new Canvas(bitmap));
                    } catch (Exception unused) {
                    }
                    if (bitmap != null) {
                        // The bitmap and activity go to SuspendTask code 7, launched in a scope on
                        // DispatcherHolder.dispatcher. onClick returns without waiting for it.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(bitmap, parentActivity, null, 7));
                        return;
                    }
                    TextCompatUtils.showToast(parentActivity, 2131951787);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tevSnap");
                    throw null;
                }
            // Delegates to the activity's normal back handling.
            case 5:
                int defaultZero = ViewDocumentActivity.DEFAULT_ZERO;
                parentActivity.onBackPressed();
                return;
            // Opens PageRangeDialog with the current page count under "arg_page_count", tagged by
            // its simple class name.
            case 6: {
                int totalPages = parentActivity.getPageCount();
                ViewDocumentActivity activityContext = parentActivity;
                PageRangeDialog dialog = new PageRangeDialog();
                Integer dialogArg;
                dialogArg = Integer.valueOf(totalPages);
                dialog.setArguments(BundleKt.bundleOf(new Pair("arg_page_count", dialogArg)));
                FragmentManager fragmentManager = activityContext.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                dialog.show(fragmentManager, PageRangeDialog.class.getSimpleName());
                return;
            }
            // With no loaded DocFile, nothing happens. Otherwise ConfirmDeleteDialog receives the
            // file under "arg_doc_file".
            case 7: {
                DocFile docFile = parentActivity.currentDocFile;
                if (docFile != null) {
                    ViewDocumentActivity activityContext = parentActivity;
                    ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
                    dialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
                    FragmentManager fragmentManager = activityContext.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    dialog.show(fragmentManager, ConfirmDeleteDialog.class.getSimpleName());
                    return;
                }
                return;
            }
            // Swaps the header for the search layout: layoutHeader is hidden before layoutSearch
            // is shown. The error text "layoutToolbar" refers to layoutHeader.
            case 8:
                ConstraintLayout previewToolbar = parentActivity.layoutHeader;
                if (previewToolbar != null) {
                    ViewUtils.hide(previewToolbar);
                    FrameLayout searchLayout = parentActivity.layoutSearch;
                    if (searchLayout != null) {
                        ViewUtils.show(searchLayout);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSearch");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutToolbar");
                    throw null;
                }
            // The reverse of case 8. A missing layoutHeader throws after the search layout is
            // already hidden.
            case 9:
                FrameLayout searchOverlay = parentActivity.layoutSearch;
                if (searchOverlay != null) {
                    ViewUtils.hide(searchOverlay);
                    ViewDocumentActivity viewDocumentActivity = parentActivity;
                    ConstraintLayout toolbarLayout = viewDocumentActivity.layoutHeader;
                    if (toolbarLayout != null) {
                        ViewUtils.show(toolbarLayout);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutToolbar");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutSearch");
                    throw null;
                }
            // Shows a focusable drop-down with two checkboxes seeded from isFullscreen and
            // isPaused. Each box gets a CheckBoxToggleListener, kind 0 and kind 1, which writes
            // its state back to the activity.
            case 10: {
                int defaultValue = ViewDocumentActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNull(view);
                View popupContent = LayoutInflater.from(parentActivity).inflate(2131558601, null);
                CheckBox wholeWordBox = (CheckBox) popupContent.findViewById(2131362103);
                CheckBox caseSensitiveBox = (CheckBox) popupContent.findViewById(2131362105);
                wholeWordBox.setChecked(parentActivity.isFullscreen);
                caseSensitiveBox.setChecked(parentActivity.isPaused);
                PopupWindow popup = new PopupWindow(popupContent, -2, -2, true);
                CheckBox wholeWordChk = wholeWordBox;
                wholeWordChk.setOnClickListener(new CheckBoxToggleListener(parentActivity, wholeWordChk, 0));
                CheckBox caseSensitiveChk = caseSensitiveBox;
                caseSensitiveChk.setOnClickListener(new CheckBoxToggleListener(parentActivity, caseSensitiveChk, 1));
                // The vertical offset of 4 minus the anchor's height pulls the popup up over the
                // anchor. For example, a 48-pixel anchor gives -44, so the popup starts 4 pixels
                // below the anchor's top.
                popup.showAsDropDown(view, 0, -view.getHeight() + 4);
                return;
            }
            // With empty text, this behaves like Done by clicking btnDone. Otherwise it clears the
            // search and empties the field. So "abc" is cleared on the first tap, and the next tap
            // closes.
            case 11:
                TextView searchInput = parentActivity.edtSearch;
                if (searchInput != null) {
                    if (Intrinsics.areEqual(searchInput.getText().toString(), "")) {
                        View doneButton = parentActivity.btnDone;
                        if (doneButton != null) {
                            doneButton.callOnClick();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnDone");
                            throw null;
                        }
                    } else {
                        parentActivity.clearSearch();
                        TextView searchInput2 = parentActivity.edtSearch;
                        if (searchInput2 != null) {
                            searchInput2.setText("");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("edtSearch");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("edtSearch");
                    throw null;
                }
            // Acts only while isAnimating is false, which it then sets to true. isSearchPending
            // picks startMenuAnimation(3) or animateMenuEntry(0) and is then flipped, so
            // successive openings alternate between the two. The animation chains clear isAnimating again.
            default:
                if (!parentActivity.isAnimating) {
                    parentActivity.isAnimating = true;
                    if (parentActivity.isSearchPending) {
                        parentActivity.animateToolbarItem(0, true);
                    } else {
                        parentActivity.animateMenuEntry(0);
                    }
                    parentActivity.isSearchPending = !parentActivity.isSearchPending;
                    return;
                }
                return;
        }
    }
}
