/*
 * Results for the tool screens, by kind. Kinds 1 (ToolFileActivity), 6 (ToolSelectFragment) and
 * 7 (ToolPickerFragment) take DocConvertViewModel.selectDocument's flag: a document that can't be
 * opened without a password gets the password dialog (RenameFileDialog), whose confirm selects it
 * again with the password; the pickers redraw their rows for the new selection. Kind 22 is the
 * rewarded ad of the tool screen (ToolFileActivity or the tools tab, DialogFragmentHost): it is
 * the ConsentRequest's listener: the reward earned (attachAd) runs the tool, in the tools tab
 * through the file search as its free use does; an ad that fails to load ends the wait for it, so
 * a tool can run again.
 */
package helpers;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.feature.tool.DialogFragmentHost;
import app.toolselect.ToolPickerFragment;
import app.toolselect.ToolSelectFragment;
import app.ui.dialog.RenameFileDialog;

import com.zalvifen.fileviewer.documentreader.feature.home.page.tooldoc.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rewarded.RewardedAdCallback;

import com.google.android.gms.internal.ads.H7_2;

public final class DocSelectCallback implements Function1, RewardedAdCallback {
    public final int kind;
    public final Object owner;
    public final DocFile docFile;

    public DocSelectCallback(Object owner, int kind, DocFile docFile) {
        this.owner = owner;
        this.kind = kind;
        this.docFile = docFile;
    }

    public DocSelectCallback(int kind, Object owner) {
        this(owner, kind, null);
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 22) {
            if (owner instanceof DialogFragmentHost) {
                ((DialogFragmentHost) owner).onConfirm();
            } else {
                ((ToolFileActivity) owner).startConversion();
            }
            return Unit.INSTANCE;
        }
        FragmentManager manager;
        if (kind == 6) {
            ToolSelectFragment fragment = (ToolSelectFragment) owner;
            fragment.toolSelectAdapter.notifyDataSetChanged();
            manager = fragment.getChildFragmentManager();
        } else if (kind == 7) {
            ToolPickerFragment fragment = (ToolPickerFragment) owner;
            fragment.toolSelectAdapter.notifyDataSetChanged();
            manager = fragment.getChildFragmentManager();
        } else {
            manager = ((ToolFileActivity) owner).getSupportFragmentManager();
        }
        if (Boolean.TRUE.equals(result) && !manager.isStateSaved()) {
            RenameFileDialog dialog = new RenameFileDialog();
            Bundle args = new Bundle();
            args.putParcelable("doc_file_bundle", docFile);
            dialog.setArguments(args);
            dialog.show(manager, RenameFileDialog.class.getSimpleName());
        }
        return Unit.INSTANCE;
    }

    /** The reward was earned: the free use runs the tool. */
    @Override
    public void attachAd(H7_2 reward) {
        invoke(null);
    }

    @Override
    public void onAdFailed() {
        // as a failure to show: the ad loading is hidden and the tool is no longer converting
        if (owner instanceof DialogFragmentHost) {
            ((DialogFragmentHost) owner).getViewModel().resetState();
        } else {
            ((ToolFileActivity) owner).getViewModel().resetState();
        }
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void setMuted(boolean muted) {
    }
}
