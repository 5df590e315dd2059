package app.folders;

import android.widget.PopupWindow;

import app.base2.BindingAdapter;
import app.model.OptionItem;

import kotlin.jvm.functions.Function2;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

/**
 * Dismiss callback whose fields are reused by type. For types 0 and 1, file is a DocFile and owner
 * its BindingAdapter, and closing the popup clears the file's selection and redraws its row at
 * position. For any other type, file is a Function2, which is called with owner as an
 * OptionItem and the position.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final int type;
   public final Object file;
   public final Object owner;
   public final int position;

   public PopupDismissListener(int position, int type, Object file, Object owner) {
      this.type = type;
      this.file = file;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onDismiss() {
      switch (this.type) {
         case 0: {
            DocFile docFile = (DocFile) this.file;
            BindingAdapter adapter = (BindingAdapter) this.owner;
            // The selection is cleared before notifyItemChanged so that the rebind draws the row
            // as unselected.
            docFile.setSelected(false);
            adapter.notifyItemChanged(this.position);
            break;
         }
         case 1: {
            DocFile docFile = (DocFile) this.file;
            BindingAdapter adapter = (BindingAdapter) this.owner;
            docFile.setSelected(false);
            adapter.notifyItemChanged(this.position);
            break;
         }
         default:
            ((Function2) this.file).invoke((OptionItem) this.owner, this.position);
      }

   }
}
