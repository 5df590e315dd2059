/*
 * Lists the document tools as a recycler of ToolFile items. initialize builds six ToolFile entries
 * from string resources and drops those that do not fit the document selected in the
 * activity-scoped DocConvertViewModel. It then gives the rest to a DocTypeAdapter. The view model
 * comes through a Lazy whose HostActivityProvider instances supply the activity's store,
 * extras and factory. L refreshes the adapter, and sharedPref is injected by
 * ComponentFragmentBaseTwo on attach.
 */
package app.filesearch;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.dialog.ResultDispatcher;
import app.base2.BindingAdapter;
import app.convert.DocConvertViewModel;
import app.docs.DocTypeAdapter;
import app.docs.list.FileActionHandler;
import kotlin.Lazy;
import app.model.PdfTool;
import app.model.ToolFile;
import app.prefs.PrefsStore;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import androidx.fragment.app.FragmentViewModelLazyKt;

import document.files.DocTypes;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.binding.RecyclerBinding;

public final class ToolMenuFragment extends ComponentFragmentBaseTwo<RecyclerBinding> {
    public DocTypeAdapter toolAdapter;
    public ArrayList toolList;
    /**
     * z1_2.j receives the view-model class and three providers for store, extras and factory.
     * getValue is first called in initialize, which therefore needs the fragment attached, because
     * every provider calls requireActivity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocConvertViewModel.class), new HostActivityProvider(this, 0), new HostActivityProvider(this, 2));
    public PrefsStore sharedPref;

    @Override
    public final Object getBinding() {
        // i tracks the id being looked up for the exception message. Three lookups are presence
        // checks only; the binding keeps just the recycler view, with the root cast to
        // FrameLayout.
        int i = 2131362432;
        View inflate = getLayoutInflater().inflate(2131558490, null, false);
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362432)) != null) {
            i = 2131362530;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362530)) != null) {
                i = 2131362823;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362823);
                if (recyclerView != null) {
                    i = 2131363232;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363232)) != null) {
                        return new RecyclerBinding((FrameLayout) inflate, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initialize(Bundle bundle) {
        String k = getString(2131952051);
        Intrinsics.checkNotNullExpressionValue(k, "getString(...)");
        PdfTool pdfTool = PdfTool.PDF_TO_IMAGE;
        // Each ToolFile pairs a resource id, a display name and a PdfTool value; the names come
        // from the same string resources ToolOptionsFragment compares against.
        ToolFile toolFile = new ToolFile(2131230956, k, pdfTool);
        String k2 = getString(2131952053);
        Intrinsics.checkNotNullExpressionValue(k2, "getString(...)");
        PdfTool pdfTool2 = PdfTool.PDF_TO_WORD;
        ToolFile toolFile2 = new ToolFile(2131230959, k2, pdfTool2);
        String k3 = getString(2131952553);
        Intrinsics.checkNotNullExpressionValue(k3, "getString(...)");
        PdfTool pdfTool3 = PdfTool.FILE_TO_PDF;
        ToolFile toolFile3 = new ToolFile(2131230957, k3, pdfTool3);
        String k4 = getString(2131952052);
        Intrinsics.checkNotNullExpressionValue(k4, "getString(...)");
        PdfTool pdfTool4 = PdfTool.PDF_TO_TXT;
        ToolFile toolFile4 = new ToolFile(2131230958, k4, pdfTool4);
        String k5 = getString(2131952046);
        Intrinsics.checkNotNullExpressionValue(k5, "getString(...)");
        PdfTool pdfTool5 = PdfTool.PDF_COMPRESS;
        ToolFile toolFile5 = new ToolFile(2131230955, k5, pdfTool5);
        String k6 = getString(2131952603);
        Intrinsics.checkNotNullExpressionValue(k6, "getString(...)");
        PdfTool pdfTool6 = PdfTool.ZIP_FILES;
        // Display order is compress, file-to-PDF, PDF-to-Word, PDF-to-image, PDF-to-text, zip,
        // independent of the order the entries were built above.
        this.toolList = CollectionsKt.arrayListOf(toolFile5, toolFile3, toolFile2, toolFile, toolFile4, new ToolFile(2131230960, k6, pdfTool6));
        Lazy viewModelLazy = this.viewModel;
        DocFile editFile = ((DocConvertViewModel) viewModelLazy.getValue()).selectedDoc;
        // Only the tools that apply to the selected document's type are offered.
        if (editFile != null) {
            // With no selected document, all six entries stay. Example: for idType 3, only the
            // file-to-PDF entry is removed, leaving five. For any other idType, the image, text,
            // compress and Word entries are removed, leaving file-to-PDF and zip.
            int idType = editFile.getIdType();
            DocType docType = DocTypes.UNKNOWN;
            if (idType == 3) {
                ArrayList arrayList = this.toolList;
                if (arrayList != null) {
                    // remove(Object) finds the entry because it is the very instance placed in the
                    // list above.
                    arrayList.remove(toolFile3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listTool");
                    throw null;
                }
            } else {
                ArrayList arrayList2 = this.toolList;
                if (arrayList2 != null) {
                    arrayList2.remove(toolFile);
                    ArrayList arrayList3 = this.toolList;
                    if (arrayList3 != null) {
                        arrayList3.remove(toolFile4);
                        ArrayList arrayList4 = this.toolList;
                        if (arrayList4 != null) {
                            arrayList4.remove(toolFile5);
                            ArrayList arrayList5 = this.toolList;
                            if (arrayList5 != null) {
                                arrayList5.remove(toolFile2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("listTool");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listTool");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listTool");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listTool");
                    throw null;
                }
            }
        }
        // ResultDispatcher kind 5 and FileActionHandler kind 9 both hold this fragment; the first
        // goes to the adapter's constructor, and the second is stored in the adapter's binder
        // field.
        ResultDispatcher resultDispatcher = new ResultDispatcher(5, this);
        DocTypeAdapter docTypeAdapter = new DocTypeAdapter(resultDispatcher);
        this.toolAdapter = docTypeAdapter;
        docTypeAdapter.binder = new FileActionHandler(9, this);
        RecyclerView recyclerView = ((RecyclerBinding) requireBinding()).recyclerView;
        DocTypeAdapter docTypeAdapter2 = this.toolAdapter;
        if (docTypeAdapter2 != null) {
            // Here the adapter is attached before its items are set, the reverse of
            // ToolOptionsFragment's order.
            recyclerView.setAdapter(docTypeAdapter2);
            BindingAdapter docTypeAdapter3 = this.toolAdapter;
            if (docTypeAdapter3 != null) {
                ArrayList arrayList6 = this.toolList;
                if (arrayList6 != null) {
                    docTypeAdapter3.setItems(arrayList6);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listTool");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolAdapter");
            throw null;
        }
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        BindingAdapter docTypeAdapter = this.toolAdapter;
        if (docTypeAdapter != null) {
            PrefsStore prefsStore = this.sharedPref;
            if (prefsStore != null) {
                prefsStore.isGranted();
                docTypeAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolAdapter");
        throw null;
    }

    @Override
    public final void setupListeners() {
    }
}
