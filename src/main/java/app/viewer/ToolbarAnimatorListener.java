/*
 * Animator callbacks that show or hide the viewer's frToolbar and lnMenu, with behaviour chosen by
 * kind. At start, kind 1 shows frToolbar and switches the NUI view out of view mode. At end, kinds
 * 0 and 3 set frToolbar's visibility to 8, switch view mode on and set lnMenu the same way. Kind 3
 * also disables the menu, delete, search and go-to-page buttons for the animation's length and
 * re-enables them on end or cancel. Kind 2 shows lnMenu at end. Every other pairing only calls
 * super.
 */
package app.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarAnimatorListener extends AnimatorListenerAdapter {
    public final ViewDocumentActivity activity;
    /**
     * Selects a branch in each callback and never changes.
     */
    public final int kind;

    public ToolbarAnimatorListener(ViewDocumentActivity activity, int index) {
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationStart(animation);
                FrameLayout previewToolbar = this.activity.frToolbar;
                if (previewToolbar != null) {
                    ViewUtils.show(previewToolbar);
                    // When mNUIView is null, frToolbar is still shown and only the
                    // view-mode step is skipped.
                    if (this.activity.mNUIView != null) {
                        this.activity.mNUIView.nuiView.setViewMode(false);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("frToolbar");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationStart(animation);
                ViewDocumentActivity viewDocumentActivity = this.activity;
                // Buttons are disabled in the order menu, delete, search, go-to-page. A missing
                // view throws partway through, leaving the earlier ones disabled. btnMenu comes
                // through a getter and is not null-checked here.
                viewDocumentActivity.getBtnMenu().setEnabled(false);
                View deleteButton = viewDocumentActivity.btnDelete;
                if (deleteButton != null) {
                    deleteButton.setEnabled(false);
                    View searchButton = viewDocumentActivity.btnSearch;
                    if (searchButton != null) {
                        searchButton.setEnabled(false);
                        View gotoPageButton = viewDocumentActivity.btnGotoPage;
                        if (gotoPageButton != null) {
                            gotoPageButton.setEnabled(false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnGotoPage");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSearch");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("btnDelete");
                    throw null;
                }
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                View frToolbar = this.activity.frToolbar;
                if (frToolbar != null) {
                    frToolbar.setVisibility(8);
                    // Without a NUI view, this returns early, so view mode is unchanged and lnMenu
                    // keeps its visibility.
                    if (this.activity.mNUIView != null) {
                        this.activity.mNUIView.nuiView.setViewMode(true);
                        View lnMenu = this.activity.lnMenu;
                        if (lnMenu != null) {
                            lnMenu.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lnMenu");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("frToolbar");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // This calls this.onAnimationStart, and for kind 2 that reaches only the default
                // super call before lnMenu is shown.
                onAnimationStart(animation);
                LinearLayout lnMenu = this.activity.lnMenu;
                if (lnMenu != null) {
                    ViewUtils.show(lnMenu);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("lnMenu");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                View toolbarFrame = this.activity.frToolbar;
                if (toolbarFrame != null) {
                    toolbarFrame.setVisibility(8);
                    // Unlike case 0, a missing NUI view does not return early, so the buttons
                    // below are re-enabled either way. This pairs with the disabling done in
                    // onAnimationStart.
                    if (this.activity.mNUIView != null) {
                        this.activity.mNUIView.nuiView.setViewMode(true);
                        View menuLayout = this.activity.lnMenu;
                        if (menuLayout != null) {
                            menuLayout.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lnMenu");
                            throw null;
                        }
                    }
                    ViewDocumentActivity viewDocumentActivity = this.activity;
                    viewDocumentActivity.getBtnMenu().setEnabled(true);
                    View deleteButton = viewDocumentActivity.btnDelete;
                    if (deleteButton != null) {
                        deleteButton.setEnabled(true);
                        View searchButton = viewDocumentActivity.btnSearch;
                        if (searchButton != null) {
                            searchButton.setEnabled(true);
                            View gotoPageButton = viewDocumentActivity.btnGotoPage;
                            if (gotoPageButton != null) {
                                gotoPageButton.setEnabled(true);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnGotoPage");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnSearch");
                            throw null;
                        }
                    }
                    // Reached only when btnDelete is null, after btnMenu has already been
                    // re-enabled.
                    Intrinsics.throwUninitializedPropertyAccessException("btnDelete");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("frToolbar");
                    throw null;
                }
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            // For kind 3, a cancelled animation re-enables the same buttons in the same order
            // without changing frToolbar or lnMenu visibility, so they do not stay disabled.
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationCancel(animation);
                ViewDocumentActivity viewDocumentActivity = this.activity;
                viewDocumentActivity.getBtnMenu().setEnabled(true);
                View deleteButton = viewDocumentActivity.btnDelete;
                if (deleteButton != null) {
                    deleteButton.setEnabled(true);
                    View searchButton = viewDocumentActivity.btnSearch;
                    if (searchButton != null) {
                        searchButton.setEnabled(true);
                        View gotoPageButton = viewDocumentActivity.btnGotoPage;
                        if (gotoPageButton != null) {
                            gotoPageButton.setEnabled(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnGotoPage");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSearch");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnDelete");
                throw null;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }
}
