/*
 * Routes a click to one of twenty actions: the constructor stores an integer kind and a target
 * object, and onClick switches on kind, casts target to the type that kind expects and runs that
 * type's action. Most kinds just call dismiss() on a dialog fragment. Others toggle
 * selection across a file list, clear or unmask a text field, or open and close a spinner popup.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import adapter.SearchFileAdapter;
import adapter.SelectableFileAdapter;
import app.folders.FolderFragment;
import app.filelist.ImageListFragment;
import app.model.ImageItem;
import app.prefs.PrefsStore;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Iterator;

// Click listener shared by several screens; kind selects the target's type and the action run on it.
public final class ClickDispatcher implements View.OnClickListener {

   public final int kind;
   /**
    * A target whose type does not match its kind fails with ClassCastException on the first click,
    * not at construction; kinds outside 0 to 19 cast it to B9.a_2.
    */
   public final Object target;

   public ClickDispatcher(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      Object owner = this.target;
      switch (i) {
         case 0:
            ((InfoDialogFragment) owner).dismiss();
            return;
         // dismissListener runs before dismiss(); when it is null the dismiss call still happens.
         case 1:
            ErrorDialogFragment errorDialog = (ErrorDialogFragment) owner;
            DismissCallback dismissCallback = errorDialog.dismissListener;
            if (dismissCallback != null) {
               dismissCallback.onDismissed();
            }
            errorDialog.dismiss();
            return;
         case 2:
            ((MessageFragment) owner).dismiss();
            return;
         case 3:
            ((InfoDialogFragment2) owner).dismiss();
            return;
         case 4:
            ((FileDetailsFragment) owner).dismiss();
            return;
         case 5:
            ((CompressResultFragment) owner).dismiss();
            return;
         case 6:
            ((InfoDialog) owner).dismiss();
            return;
         case 7:
            HomeSheetDialog homeSheetDialog = (HomeSheetDialog) owner;
            homeSheetDialog.wasChanged = true;
            homeSheetDialog.dismiss();
            return;
         case 8:
            StorageNoticeDialog noticeDialog = (StorageNoticeDialog) owner;
            Activity noticeActivity = noticeDialog.requireActivity();
            // The notice closes and the remade app's address, stored as app_remake when the notice
            // was first shown, opens when there is one.
            String appRemake = new PrefsStore(noticeActivity).preferences.getString("app_remake", "");
            noticeDialog.dismiss();
            if (appRemake.length() > 0) {
               noticeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appRemake)));
            }
            return;
         case 9:
            ((RewardDialogFragment) owner).dismiss();
            return;
         case 10:
            ((ErrorFragment) owner).dismiss();
            return;
         // After dismiss() the activity reached through s and e is finished; if either is
         // null the click ends after dismiss().
         case 11:
            SimpleNoticeFragment simpleNoticeFragment = (SimpleNoticeFragment) owner;
            simpleNoticeFragment.dismiss();
            Activity host = simpleNoticeFragment.getActivity();
            Activity activity = null;
            if (host != null) {
               activity = host;
            }
            if (activity != null) {
               activity.finish();
               return;
            }
            return;
         case 12:
            EditDocumentActivity editDocumentActivity = (EditDocumentActivity) owner;
            int mode = EditDocumentActivity.DEFAULT_MODE;
            editDocumentActivity.onBackPressed();
            return;
         // Clicks are rate limited: one counts only if more than p milliseconds have passed since
         // r, and r is then set to now. With r = 1000 and p = 300, a click at 1200 does nothing
         // and one at 1400 proceeds.
         case 13:
            throw new IllegalStateException("Not implemented"); // PowerSpinner's own click listener, merged library code
            /*
            O7.l_2 spinnerView = (O7.l_2) owner;
            Z0.C_2 adapter = spinnerView.getSpinnerRecyclerView().getAdapter();
            if (adapter != null) {
               // With j false and at least one adapter item, the click runs a D0.e_2 built with 2
               // and this view; otherwise it can only close what j marks as open.
               if (!spinnerView.j && adapter.a() > 0) {
                  D0.e_2 showAction = new D0.e_2(2, spinnerView);
                  long currentTimeMillis = System.currentTimeMillis();
                  if (currentTimeMillis - spinnerView.r > spinnerView.p) {
                     spinnerView.r = currentTimeMillis;
                     showAction.a();
                     return;
                  }
                  return;
               }
               long currentTimeMillis2 = System.currentTimeMillis();
               if (currentTimeMillis2 - spinnerView.r > spinnerView.p) {
                  spinnerView.r = currentTimeMillis2;
                  // j is cleared after O7.l_2.m and i.dismiss(), so the next accepted click takes
                  // the opening path again; with j false and no items, an accepted click only
                  // updates r.
                  if (spinnerView.j) {
                     O7.l_2.m(spinnerView, false);
                     spinnerView.i.dismiss();
                     spinnerView.j = false;
                     return;
                  }
                  return;
               }
               return;
            }
            return;
            */
         // selectable is flipped and copied into every DocFile's selected state, so starting from
         // false one click selects every item and the next clears them all; d() and
         // updateEmptyState() run only after all items are updated.
         case 14:
            FolderFragment folderFragment = (FolderFragment) owner;
            SelectableFileAdapter fileAdapter = folderFragment.adapter;
            if (fileAdapter != null) {
               fileAdapter.selectable = !fileAdapter.selectable;
               Iterator fileIterator = fileAdapter.items.iterator();
               while (fileIterator.hasNext()) {
                  ((DocFile) fileIterator.next()).setSelected(fileAdapter.selectable);
               }
               fileAdapter.notifyDataSetChanged();
               folderFragment.updateEmptyState();
               return;
            }
            // Without an adapter this branch cannot return normally: if C9.j_2.l returns, throw
            // null raises NullPointerException.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         // Same toggle for images, with altLayout as the shared flag and isSelect on each
         // ImageItem.
         case 15:
            ImageListFragment imageListFragment = (ImageListFragment) owner;
            SearchFileAdapter imageAdapter = imageListFragment.adapter;
            if (imageAdapter != null) {
               imageAdapter.altLayout = !imageAdapter.altLayout;
               Iterator imageIterator = imageAdapter.items.iterator();
               while (imageIterator.hasNext()) {
                  ((ImageItem) imageIterator.next()).isSelect = imageAdapter.altLayout;
               }
               imageAdapter.notifyDataSetChanged();
               imageListFragment.updateButtonState();
               return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         case 16:
            throw new IllegalStateException("Not implemented"); // material date picker and text field end-icon internals, merged library code
            /*
            ((com.google.android.material.datepicker.l_2) owner).c0();
            throw null;
         // A null Editable skips the clear but p() still runs; a null field skips both.
         case 17:
            k6.d_2 textInputFragment = (k6.d_2) owner;
            EditText editText = textInputFragment.i;
            if (editText != null) {
               Editable text = editText.getText();
               if (text != null) {
                  text.clear();
               }
               textInputFragment.p();
               return;
            }
            return;
         case 18:
            ((k6.j_2) owner).t();
            return;
         case 19:
            k6.t_2 passwordFragment = (k6.t_2) owner;
            TextView textView = passwordFragment.f;
            if (textView != null) {
               // The caret is read before the masking flips and restored after, so the cursor
               // stays put; a negative value, meaning no selection, is not restored.
               int selectionEnd = textView.getSelectionEnd();
               TextView textView2 = passwordFragment.f;
               if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                  passwordFragment.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
               } else {
                  passwordFragment.f.setTransformationMethod(null);
               }
               if (selectionEnd >= 0) {
                  passwordFragment.f.setSelection(selectionEnd);
               }
               passwordFragment.p();
               return;
            }
            return;
            */
         default:
            ((kotlin.jvm.functions.Function0) owner).invoke();
            return;
      }
   }
}
