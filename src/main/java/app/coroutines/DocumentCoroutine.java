/*
 * Bundles twenty-four small coroutine bodies into one two-argument suspend lambda, and caseId
 * picks which body runs, so each launch site builds a DocumentCoroutine from a case number and the
 * objects that body needs. Every call to invoke first makes a fresh copy through create. The copy
 * either carries both captured arguments over or takes the incoming value as arg1, and then runs
 * invokeSuspend once. The bodies react to file-load state events on several screens, rebuild and
 * sort the per-type document lists of the detail and home view models, update the favorite and
 * recent stores after a rename, render PDF pages, make remote conversion calls and turn a content
 * Uri into a DocFile. Many of them read the static DocumentIndex lists, and the callback-driven
 * bodies only deliver results while DocumentIndex.scanning is true.
 */
package app.coroutines;

import kotlin.ResultKt;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferredKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads2.InterstitialAdManager;
import app.base2.BindingAdapter;
import app.base2.BindingFragment;
import app.billing.BillingEvent;
import app.billing.DocumentTaskContinuation;
import app.convert.ConvertedFileSaver;
import app.convert.OutputFileCallback;
import app.docs.ui.DocSearchFragment;
import app.documents.search.DocumentSearchFragment;
import app.event.FileLoadStateEvent;
import app.event.UpdateModifyDocFileEvent;
import app.holder.StatusHolder;
import app.home.ui.HomeFragment;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;
import app.network.ApiClientFactory;
import app.sort.SortViewModel;
import app.util.text.TextCompatUtils;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineContextKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import dao.FileStore;
import dao.FileStoreTask;
import dao.RecentStore;
import dao.RecentStoreTask;

import app.detail.DetailViewModel;
import detail.DocComparator;

import app.viewmodel.DocumentViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

import document.files.DocFileCoroutine;
import document.files.DocTypes;
import document.files.DocumentIndex;

import entities.FileEvent;
import entities.RecentFileEvent;

import org.greenrobot.eventbus.EventBus;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.datastore.migrations.SharedPreferencesMigrationKt;

import openers.SqlOpener;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import com.tom_roush.pdfbox.cos.COSName;

import com.tom_roush.pdfbox.rendering.PDFRenderer;

import androidx.datastore.preferences.core.Preferences;

import responses.HttpResponse;

import kotlin.text.StringsKt;

import com.zalvifen.fileviewer.documentreader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.documentreader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.cloudmersive.client.invoker.ApiException;
import com.cloudmersive.client.p4_2;
import com.cloudmersive.client.invoker.ApiClient;
import com.google.android.gms.internal.ads.xa_2;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import app.ui.binding.DocumentBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.MainBinding;

public final class DocumentCoroutine extends SuspendLambda
implements Function2<Object, Object, Object> {

    /**
     * Selects the body that create copies and invokeSuspend runs. Values 0 to 22 have their own
     * branches, and any other value falls to the default branch, which create rebuilds as case 23.
     */
    public final int caseId;
    /**
     * Second captured argument, fixed at construction. Its type depends on caseId, for example a
     * fragment for the load-state cases, a FileFilter2 for the list-rebuild cases or a callback
     * for the conversion cases.
     */
    public final Object arg2;
    /**
     * First argument. It is not final because the cases that take their data from the lambda's
     * incoming value (2, 9, 11, 12, 13, 14 and 23) have it assigned by create after construction.
     */
    public Object arg1;

    /**
     * Wraps another suspend lambda for case 12. The 2 passed to super is the lambda's arity,
     * matching invoke's two parameters, and arg1 stays null until create stores the incoming scope
     * there.
     */
    public DocumentCoroutine(Function2 fav, Continuation completion) {
        super(2, completion);
        this.caseId = 12;
        this.arg2 = (SuspendLambda) fav;
    }

    /**
     * Builds an instance with both arguments captured up front. create uses this for the cases
     * whose data does not come from invoke's first argument.
     */
    public DocumentCoroutine(Object first, Object second, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.arg1 = first;
        this.arg2 = second;
    }

    /**
     * Captures only the second argument, so create must set arg1 to the incoming value before the
     * body reads it.
     */
    public DocumentCoroutine(Object second, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.arg2 = second;
    }

    /**
     * Entry point when the lambda is called with a value and a Continuation. It never runs a body
     * on this instance; it asks create for a copy and runs that copy. The template's captured
     * state therefore stays unchanged and can be invoked again. Cases 2, 12, 13, 14 and the
     * default return the body's value to the caller, for example the boolean of case 2 or the
     * rebuilt object of cases 13 and 14. The other cases discard it and return Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (caseId) {
            case 0:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 3:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 10:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 12:
                return ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 15:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 20:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((DocumentCoroutine) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Produces the copy that invoke runs. Cases with two captured arguments rebuild from arg1 and
     * arg2, so value is ignored for them. Cases 2, 9, 11, 12, 13, 14 and the default keep arg2 and
     * store value as the new arg1. The casts fail here, before any body runs, if the captured
     * objects do not have the types the chosen case expects.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        DocumentCoroutine coroutine;
        switch (caseId) {
            case 0:
                return new DocumentCoroutine((FileLoadStateEvent) arg1,
                        (DetailActivity) arg2, completion, 0);
            case 1:
                return new DocumentCoroutine((FileLoadStateEvent) arg1,
                        (SearchFragment) arg2, completion, 1);
            // The copy gets its own arg1, so two invocations with different snapshots never see
            // each other's input.
            case 2:
                coroutine = new DocumentCoroutine((Set) arg2, completion, 2);
                coroutine.arg1 = value;
                return coroutine;
            case 3:
                return new DocumentCoroutine((DetailViewModel) arg1,
                        (FileFilter2) arg2, completion, 3);
            case 4:
                return new DocumentCoroutine((BillingEvent) arg1,
                        (StatusHolder) arg2, completion, 4);
            case 5:
                return new DocumentCoroutine((ViewDocumentActivity) arg1,
                        (File) arg2, completion, 5);
            case 6:
                return new DocumentCoroutine((FileLoadStateEvent) arg1,
                        (HomeFragment) arg2, completion, 6);
            case 7:
                return new DocumentCoroutine((FileLoadStateEvent) arg1,
                        (DocSearchFragment) arg2, completion, 7);
            case 8:
                return new DocumentCoroutine((FileLoadStateEvent) arg1,
                        (DocumentSearchFragment) arg2, completion, 8);
            case 9:
                coroutine = new DocumentCoroutine(arg2, completion, 9);
                coroutine.arg1 = value;
                return coroutine;
            case 10:
                return new DocumentCoroutine((SortViewModel) arg1,
                        (FileFilter2) arg2, completion, 10);
            case 11:
                coroutine = new DocumentCoroutine((androidx.lifecycle.LifecycleCoroutineScopeImpl) arg2, completion, 11);
                coroutine.arg1 = value;
                return coroutine;
            case 12:
                // The two-argument constructor sets caseId to 12 itself, so this copy keeps the
                // wrapped lambda in arg2 and receives the calling scope as arg1.
                coroutine = new DocumentCoroutine((Function2) (SuspendLambda) arg2, completion);
                coroutine.arg1 = value;
                return coroutine;
            case 13:
                coroutine = new DocumentCoroutine((String) arg2, completion, 13);
                coroutine.arg1 = value;
                return coroutine;
            case 14:
                coroutine = new DocumentCoroutine(arg2, completion, 14);
                coroutine.arg1 = value;
                return coroutine;
            case 15:
                return new DocumentCoroutine((String) arg1, (SnapDocActivity) arg2, completion, 15);
            case 16:
                return new DocumentCoroutine((DocFile) arg1, (OutputFileCallback) arg2, completion, 16);
            case 17:
                return new DocumentCoroutine((DocFile) arg1, (File) arg2, completion, 17);
            case 18:
                return new DocumentCoroutine((DocFile) arg1, (ConvertedFileSaver) arg2, completion, 18);
            case 19:
                return new DocumentCoroutine((DocFile) arg1, (ConvertedFileSaver) arg2, completion, 19);
            case 20:
                return new DocumentCoroutine((DocFile) arg1, (ConvertedFileSaver) arg2, completion, 20);
            case 21:
                return new DocumentCoroutine((OutputFileCallback) arg1, (ObjectRef) arg2, completion, 21);
            case 22:
                return new DocumentCoroutine((Context) arg1, (Uri) arg2, completion, 22);
            // The default branch is rebuilt explicitly as case 23, so a copy always carries 23
            // even if the template held some other unlisted value.
            default: {
                coroutine = new DocumentCoroutine(arg2, completion, 23);
                coroutine.arg1 = value;
                return coroutine;
            }
        }
    }

    /**
     * Runs the body chosen by caseId to completion in one call. No branch returns
     * COROUTINE_SUSPENDED, so the result is either Unit or the body's own value.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        int index = 0;
        switch (caseId) {
            default:
            case 23: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, so the body never runs on
                // a failed resume.
                ResultKt.throwOnFailure(result);
                // DataStore (>= 1.1) internals merged in by R8; nothing in the app starts this case.
                throw new IllegalStateException("Not implemented");
            }
            case 0: {
                DetailActivity activity = (DetailActivity) arg2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Load states map to UI actions: 0 hides the refresh indicator, 1 shows it, and 2
                // re-runs the list filter and then hides it. Any other state value leaves the
                // screen untouched.
                int state = ((FileLoadStateEvent) arg1).state;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            int zeroIndex = DetailActivity.ZERO_INDEX;
                            DetailViewModel viewModel = activity.getViewModel();
                            FileFilter2 filter = viewModel.filter;
                            Intrinsics.checkNotNullParameter(filter, "filter");
                            // Re-applies the view model's current filter rather than a new one, so
                            // the lists are rebuilt from the freshly loaded files under the same
                            // query and sort. The launch is handed to the coroutine launcher and
                            // does not block this body.
                            BuildersKt.launch(
                                    ViewModelKt.getViewModelScope(viewModel),
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(viewModel, filter, null, 3));
                            ((MainBinding) activity.getBinding()).refreshLayout.finishRefresh();
                        }
                    } else {
                        ((MainBinding) activity.getBinding()).refreshLayout.autoRefreshAnimationOnly();
                    }
                } else {
                    ((MainBinding) activity.getBinding()).refreshLayout.finishRefresh();
                }
                return unit;
            }
            case 1: {
                BindingFragment binding = (SearchFragment) arg2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Same state mapping as case 0, but state 2 only hides the indicator and does not
                // refresh any list.
                int state = ((FileLoadStateEvent) arg1).state;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ((MainBinding) binding.requireBinding()).refreshLayout.finishRefresh();
                        }
                    } else {
                        ((MainBinding) binding.requireBinding()).refreshLayout.autoRefreshAnimationOnly();
                    }
                } else {
                    ((MainBinding) binding.requireBinding()).refreshLayout.finishRefresh();
                }
                return unit;
            }
            case 2: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Collects the name of every key present in the snapshot, so the checks below
                // compare plain strings and not key objects.
                Set keys = ((Preferences) arg1).asMap().keySet();
                int size = CollectionsKt.collectionSizeOrDefault(keys, 10);
                ArrayList identifiers = new ArrayList(size);
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    identifiers.add(((Preferences.Key) iterator.next()).getName());
                }
                Set predicate = (Set) arg2;
                // Compared by identity: only the exact MigrationKeys.ALL_KEYS instance gives true.
                // Another set with the same contents goes through the loop below.
                if (predicate == SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()) {
                    return true;
                }
                boolean all;
                // An empty key set asks for nothing, so the answer is false.
                if (predicate != null && predicate.isEmpty()) {
                    all = false;
                } else {
                    // Answers whether any requested key is missing from the snapshot. For
                    // requested {"a", "b"} and present names ["a"], "b" is absent, so the result
                    // is true. If both are present, the loop runs out and the result is false.
                    Iterator iter = predicate.iterator();
                    while (true) {
                        if (iter.hasNext()) {
                            if (!identifiers.contains((String) iter.next())) {
                                all = true;
                                break;
                            }
                        } else {
                            all = false;
                            break;
                        }
                    }
                }
                return all;
            }
            case 3: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Rebuilds the detail screen's per-type lists from the global DocumentIndex lists,
                // filtered by the query and sorted as the filter says. It then stores the filter
                // and publishes the result.
                DetailViewModel viewModel = (DetailViewModel) arg1;
                ArrayList lList = viewModel.otherFiles;
                ArrayList kList = viewModel.folderFiles;
                // otherFiles and folderFiles are read into locals before prepareLists() runs. The
                // filtered folder and other matches below are added to those lists as they were
                // read here.
                viewModel.prepareLists();

                ArrayList allFiles = DocumentIndex.allFiles;
                ArrayList pdfList = DocTypes.PDF.getFiles();
                ArrayList docList = DocTypes.WORD.getFiles();
                ArrayList xlsList = DocTypes.SPREADSHEET.getFiles();
                ArrayList pptList = DocTypes.PRESENTATION.getFiles();
                ArrayList txtList = DocTypes.TEXT.getFiles();
                ArrayList imgList = DocTypes.IMAGE.getFiles();
                ArrayList folderList = DocTypes.FOLDER.getFiles();
                ArrayList otherList = DocTypes.OTHER_FILES.getFiles();

                // Only these seven lists are cleared at this point. The folder and other lists are
                // not touched by this clearing step.
                ArrayList dList = viewModel.allFiles;
                dList.clear();
                ArrayList eList = viewModel.pdfFiles;
                eList.clear();
                ArrayList fList = viewModel.wordFiles;
                fList.clear();
                ArrayList gList = viewModel.spreadsheetFiles;
                gList.clear();
                ArrayList hList = viewModel.presentationFiles;
                hList.clear();
                ArrayList iList = viewModel.textFiles;
                iList.clear();
                ArrayList jList = viewModel.imageFiles;
                jList.clear();
                FileFilter2 filter = (FileFilter2) arg2;
                // A non-empty query keeps only files whose name contains it, ignoring case. For
                // the query "Rep", "Q3_report.pdf" is kept because "rep" occurs in
                // "q3_report.pdf", while "notes.txt" is dropped. Each source list is filtered into
                // its own view-model list, so a PDF can appear both in the all-files list and in
                // the PDF list.
                if (filter.textSearch.length() > 0) {
                    Iterator iter = allFiles.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        // Lower-casing both sides with Locale.ROOT gives the same comparison on
                        // every device, so language-specific case rules such as the Turkish dotted
                        // i do not change which names match.
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            dList.add(doc);
                        }
                    }
                    iter = pdfList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            eList.add(doc);
                        }
                    }
                    iter = docList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            fList.add(doc);
                        }
                    }
                    iter = xlsList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            gList.add(doc);
                        }
                    }
                    iter = pptList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            hList.add(doc);
                        }
                    }
                    iter = txtList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            iList.add(doc);
                        }
                    }
                    iter = imgList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            jList.add(doc);
                        }
                    }
                    iter = folderList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            kList.add(doc);
                        }
                    }
                    iter = otherList.iterator();
                    while (iter.hasNext()) {
                        DocFile doc = (DocFile) iter.next();
                        String docName = doc.getName();
                        Locale locale = Locale.ROOT;
                        String lowerDocName = docName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerDocName, "toLowerCase(...)");
                        String lowerSearch = filter.textSearch.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                        if (StringsKt.contains(lowerDocName, lowerSearch, false)) {
                            lList.add(doc);
                        }
                    }
                } else {
                    // With an empty query the seven lists become full copies of their sources. The
                    // folder and other lists receive nothing in this branch.
                    dList.addAll(allFiles);
                    eList.addAll(pdfList);
                    fList.addAll(docList);
                    gList.addAll(xlsList);
                    hList.addAll(pptList);
                    iList.addAll(txtList);
                    jList.addAll(imgList);
                }
                // Groups all nine result lists so that one sort pass below orders each of them the
                // same way. The order here matches the order in which the lists were filled.
                ArrayList allLists = CollectionsKt.arrayListOf(
                        new ArrayList[]{dList, eList, fList, gList, hList, iList, jList, kList, lList});
                SortType sortType = filter.type;
                // The sort type and the order together pick a DocComparator mode: 0 or 1 for name,
                // 2 or 3 for time, 4 or 5 for favorite time. The first number of each pair is used
                // for SortOrder.ASC and the second for any other order.
                switch (sortType) {
                    case FILE_NAME:
                        if (filter.sort == SortOrder.ASC) {
                            Iterator iter = allLists.iterator();
                            while (iter.hasNext()) {
                                ArrayList list = (ArrayList) iter.next();
                                StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                                CollectionsKt.sortWith(list, new DocComparator(0));
                            }
                        } else {
                            Iterator iter = allLists.iterator();
                            while (iter.hasNext()) {
                                ArrayList list = (ArrayList) iter.next();
                                StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                                CollectionsKt.sortWith(list, new DocComparator(1));
                            }
                        }
                        break;
                    case TIME:
                        if (filter.sort == SortOrder.ASC) {
                            Iterator iter = allLists.iterator();
                            while (iter.hasNext()) {
                                ArrayList list = (ArrayList) iter.next();
                                // Lists of zero or one entry are already ordered, so the
                                // time-based sorts skip them.
                                if (list.size() > 1) {
                                    CollectionsKt.sortWith(list, new DocComparator(2));
                                }
                            }
                        } else {
                            Iterator iter = allLists.iterator();
                            while (iter.hasNext()) {
                                ArrayList list = (ArrayList) iter.next();
                                if (list.size() > 1) {
                                    CollectionsKt.sortWith(list, new DocComparator(3));
                                }
                            }
                        }
                        break;
                    case FAVORITE_TIME:
                        if (filter.sort == SortOrder.ASC) {
                            Iterator iter = allLists.iterator();
                            while (iter.hasNext()) {
                                ArrayList list = (ArrayList) iter.next();
                                if (list.size() > 1) {
                                    CollectionsKt.sortWith(list, new DocComparator(4));
                                }
                            }
                        } else {
                            Iterator iter = allLists.iterator();
                            while (iter.hasNext()) {
                                ArrayList list = (ArrayList) iter.next();
                                if (list.size() > 1) {
                                    CollectionsKt.sortWith(list, new DocComparator(5));
                                }
                            }
                        }
                        break;
                    // Reached only if the sort type is none of the three handled values, and it
                    // ends the body with an exception before anything is published.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The filter is stored and handed to filterState only after every list is filled
                // and sorted, and publishLists() runs last, so observers see lists that already
                // match the stored filter.
                viewModel.filter = filter;
                viewModel.filterState.postValue(filter);
                viewModel.publishLists();
                return unit;
            }
            case 4: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int fileStatus = ((StatusHolder) arg2).status;
                return unit;
            }
            case 5: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                xa_2 interstitialAd = InterstitialAdManager.interstitialAd;
                ViewDocumentActivity activity = (ViewDocumentActivity) arg1;
                File file = (File) arg2;
                // Shows the interstitial and passes a SqlOpener built for this activity and file
                // as the follow-up action. That action is what opens the file once the ad step is
                // done.
                InterstitialAdManager.showInterstitial(
                        activity, new SqlOpener(activity, file), false, 12);
                return unit;
            }
            case 6: {
                HomeFragment fragment = (HomeFragment) arg2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int state = ((FileLoadStateEvent) arg1).state;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // Builds the header from the current global file count, a space and
                            // the string fragment.k returns for that resource id. With 42 files
                            // the text starts "42 ".
                            String countText = DocumentIndex.allFiles.size() + " " + fragment.getString(2131951839);
                            ((HomeBinding) fragment.requireBinding()).tvFileCount.setText(countText);
                            BindingAdapter adapterT = fragment.docTypeAdapter;
                            // The adapter is assigned later than construction. Reaching state 2
                            // before it is set throws an uninitialized-property error that names
                            // adapterDocType, so the type grid is never filled with a null
                            // adapter.
                            if (adapterT == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapterDocType");
                                throw null;
                            }
                            adapterT.setItems(DocTypes.DOCUMENT_TYPES);
                            SortViewModel viewModel = (SortViewModel) fragment.viewModel.getValue();
                            FileFilter2 filter = viewModel.filter;
                            Intrinsics.checkNotNullParameter(filter, "filter");
                            // Same refilter-with-current-filter step as case 0, done on the home
                            // view model, before the indicator is hidden and the background task
                            // is queued.
                            BuildersKt.launch(
                                    ViewModelKt.getViewModelScope(viewModel),
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCoroutine(viewModel, filter, null, 10));
                            ((HomeBinding) fragment.requireBinding()).refreshLayout.finishRefresh();
                            LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenCreated(new DetailBackgroundTask(fragment, null, 3));
                        }
                    } else {
                        ((HomeBinding) fragment.requireBinding()).refreshLayout.autoRefreshAnimationOnly();
                    }
                } else {
                    ((HomeBinding) fragment.requireBinding()).refreshLayout.finishRefresh();
                }
                return unit;
            }
            case 7: {
                DocSearchFragment fragment = (DocSearchFragment) arg2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int state = ((FileLoadStateEvent) arg1).state;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            DocumentViewModel viewModel = fragment.getSearchViewModel();
                            // On state 2 the search screen refreshes its list from its own current
                            // list and does not re-run the home or detail filtering.
                            viewModel.applyFilter(viewModel.currentFilter);
                        }
                    } else {
                        ((DocumentBinding) fragment.requireBinding()).refreshLayout.autoRefreshAnimationOnly();
                    }
                } else {
                    ((DocumentBinding) fragment.requireBinding()).refreshLayout.finishRefresh();
                }
                return unit;
            }
            case 8: {
                DocumentSearchFragment fragment = (DocumentSearchFragment) arg2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int state = ((FileLoadStateEvent) arg1).state;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            DocumentViewModel viewModel = fragment.getDocListViewModel();
                            // Mirrors case 7 for the document search screen, using its list view
                            // model.
                            viewModel.applyFilter(viewModel.currentFilter);
                        }
                    } else {
                        ((SearchFragmentBinding) fragment.requireBinding()).swipeRefresh.autoRefreshAnimationOnly();
                    }
                } else {
                    ((SearchFragmentBinding) fragment.requireBinding()).swipeRefresh.finishRefresh();
                }
                return unit;
            }
            case 9: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) arg1;
                throw null;
            }
            case 10: {
                FileFilter2 filter = (FileFilter2) arg2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Home-screen version of the case 3 rebuild. It uses its own comparator modes and
                // frames the work with loading calls, but it does not call publishLists.
                SortViewModel viewModel = (SortViewModel) arg1;

                ArrayList otherList = viewModel.otherFiles;
                ArrayList folderList = viewModel.folderFiles;
                ArrayList imageList = viewModel.imageFiles;
                ArrayList textList = viewModel.textFiles;
                ArrayList presentationList = viewModel.presentationFiles;
                ArrayList xlsList = viewModel.spreadsheetFiles;
                ArrayList docList = viewModel.wordFiles;
                ArrayList pdfList = viewModel.pdfFiles;
                ArrayList allList = viewModel.allFiles;

                // Boolean.TRUE goes to loading before any list is touched and Boolean.FALSE after
                // the block. The try block catches every exception, so the FALSE call always runs
                // and the loading flag is never left at TRUE.
                viewModel.loading.postValue(Boolean.TRUE);
                try {
                    ArrayList allFiles = DocumentIndex.allFiles;
                    ArrayList pdfFiles = DocTypes.PDF.getFiles();
                    ArrayList docFiles = DocTypes.WORD.getFiles();
                    ArrayList xlsFiles = DocTypes.SPREADSHEET.getFiles();
                    ArrayList pptFiles = DocTypes.PRESENTATION.getFiles();
                    ArrayList txtFiles = DocTypes.TEXT.getFiles();
                    ArrayList imageFiles = DocTypes.IMAGE.getFiles();
                    ArrayList fileFolder = DocTypes.FOLDER.getFiles();
                    ArrayList otherFiles2 = DocTypes.OTHER_FILES.getFiles();
                    allList.clear();
                    pdfList.clear();
                    docList.clear();
                    xlsList.clear();
                    presentationList.clear();
                    textList.clear();
                    imageList.clear();
                    folderList.clear();
                    otherList.clear();
                    // Same case-insensitive substring test as case 3. The query is lower-cased
                    // with Locale.ROOT on each pass, and each source list is filtered into the
                    // matching view-model list.
                    if (filter.textSearch.length() > 0) {
                        Iterator iter1 = allFiles.iterator();
                        while (iter1.hasNext()) {
                            DocFile doc = (DocFile) iter1.next();
                            String name = doc.getName();
                            Locale locale1 = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                allList.add(doc);
                            }
                        }
                        iter1 = pdfFiles.iterator();
                        while (iter1.hasNext()) {
                            DocFile doc = (DocFile) iter1.next();
                            String name = doc.getName();
                            Locale locale1 = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                pdfList.add(doc);
                            }
                        }
                        iter1 = docFiles.iterator();
                        while (iter1.hasNext()) {
                            DocFile doc1 = (DocFile) iter1.next();
                            String name = doc1.getName();
                            Locale locale1 = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                docList.add(doc1);
                            }
                        }
                        iter1 = xlsFiles.iterator();
                        while (iter1.hasNext()) {
                            DocFile xls = (DocFile) iter1.next();
                            String name = xls.getName();
                            Locale locale1 = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale1);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                xlsList.add(xls);
                            }
                        }
                        iter1 = pptFiles.iterator();
                        while (iter1.hasNext()) {
                            DocFile ppt = (DocFile) iter1.next();
                            String name = ppt.getName();
                            Locale locale = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                presentationList.add(ppt);
                            }
                        }
                        iter1 = txtFiles.iterator();
                        while (iter1.hasNext()) {
                            DocFile txt = (DocFile) iter1.next();
                            String name = txt.getName();
                            Locale locale = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                textList.add(txt);
                            }
                        }
                        iter1 = imageFiles.iterator();
                        while (iter1.hasNext()) {
                            DocFile img = (DocFile) iter1.next();
                            String name = img.getName();
                            Locale locale = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                imageList.add(img);
                            }
                        }
                        iter1 = fileFolder.iterator();
                        while (iter1.hasNext()) {
                            DocFile folder = (DocFile) iter1.next();
                            String name = folder.getName();
                            Locale locale = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                folderList.add(folder);
                            }
                        }
                        iter1 = otherFiles2.iterator();
                        while (iter1.hasNext()) {
                            DocFile doc2 = (DocFile) iter1.next();
                            String name = doc2.getName();
                            Locale locale = Locale.ROOT;
                            String lowerName = name.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                            String lowerFilter = filter.textSearch.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerFilter, "toLowerCase(...)");
                            if (StringsKt.contains(lowerName, lowerFilter, false)) {
                                otherList.add(doc2);
                            }
                        }
                    } else {
                        allList.addAll(allFiles);
                        pdfList.addAll(pdfFiles);
                        docList.addAll(docFiles);
                        xlsList.addAll(xlsFiles);
                        presentationList.addAll(pptFiles);
                        textList.addAll(txtFiles);
                        imageList.addAll(imageFiles);
                    }
                    // The comparator modes here run 24 to 29 rather than 0 to 5. The pairing is
                    // the same: name, then time, then favorite time, with the ascending mode first
                    // in each pair.
                    ArrayList lList = CollectionsKt.arrayListOf(
                            new ArrayList[]{allList, pdfList, docList, xlsList, presentationList, textList, imageList, folderList, otherList});
                    SortType sortType = filter.type;
                    switch (sortType) {
                        case FILE_NAME:
                            if (filter.sort == SortOrder.ASC) {
                                Iterator iter1 = lList.iterator();
                                while (iter1.hasNext()) {
                                    ArrayList docList2 = (ArrayList) iter1.next();
                                    StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                                    CollectionsKt.sortWith(docList2, new DocComparator(24));
                                }
                            } else {
                                Iterator iter1 = lList.iterator();
                                while (iter1.hasNext()) {
                                    ArrayList docList2 = (ArrayList) iter1.next();
                                    StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                                    CollectionsKt.sortWith(docList2, new DocComparator(25));
                                }
                            }
                            break;
                        case TIME:
                            if (filter.sort == SortOrder.ASC) {
                                Iterator iter1 = lList.iterator();
                                while (iter1.hasNext()) {
                                    ArrayList docList2 = (ArrayList) iter1.next();
                                    if (docList2.size() > 1) {
                                        CollectionsKt.sortWith(docList2, new DocComparator(26));
                                    }
                                }
                            } else {
                                Iterator iter1 = lList.iterator();
                                while (iter1.hasNext()) {
                                    ArrayList docList2 = (ArrayList) iter1.next();
                                    if (docList2.size() > 1) {
                                        CollectionsKt.sortWith(docList2, new DocComparator(27));
                                    }
                                }
                            }
                            break;
                        case FAVORITE_TIME:
                            if (filter.sort == SortOrder.ASC) {
                                Iterator iter1 = lList.iterator();
                                while (iter1.hasNext()) {
                                    ArrayList docList2 = (ArrayList) iter1.next();
                                    if (docList2.size() > 1) {
                                        CollectionsKt.sortWith(docList2, new DocComparator(28));
                                    }
                                }
                            } else {
                                Iterator iter1 = lList.iterator();
                                while (iter1.hasNext()) {
                                    ArrayList docList2 = (ArrayList) iter1.next();
                                    if (docList2.size() > 1) {
                                        CollectionsKt.sortWith(docList2, new DocComparator(29));
                                    }
                                }
                            }
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Stored only when filtering and sorting finish without an exception. If the
                    // block throws, the previous filter stays in place.
                    viewModel.filter = filter;
                    viewModel.filterState.postValue(filter);
                } catch (Exception e) {
                }
                viewModel.loading.postValue(Boolean.FALSE);
                return unit;
            }
            case 11: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) arg1;
                // arg1 is the calling scope and arg2 the object whose a field holds the lifecycle
                // this body inspects.
                androidx.lifecycle.LifecycleCoroutineScopeImpl viewLifecycleOwnerLiveData = (androidx.lifecycle.LifecycleCoroutineScopeImpl) arg2;
                androidx.lifecycle.Lifecycle lifecycleRegistry = viewLifecycleOwnerLiveData.getLifecycle$lifecycle_runtime_ktx_release();
                androidx.lifecycle.Lifecycle.State currentState = lifecycleRegistry.getCurrentState();
                // Enum comparison against INITIALIZED. At or past it, the owner is passed to the
                // registry's a method. Below it, the job in the calling scope's context is
                // cancelled, so nothing keeps running for a lifecycle that is already behind that
                // point.
                if (currentState.compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycleRegistry.addObserver(viewLifecycleOwnerLiveData);
                } else {
                    JobKt.cancel(scope.getCoroutineContext(), null);
                }
                return unit;
            }
            case 12: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Runs the wrapped lambda to completion on the caller's own interceptor and waits
                // for it here. The interceptor is looked up in the scope's context by its key.
                CoroutineContext context = ((CoroutineScope) arg1).getCoroutineContext();
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                Element element = context.get(key);
                // The scope must carry an interceptor. Without one this throws before anything is
                // started.
                Intrinsics.checkNotNull(element);
                ContinuationInterceptor eventLoop = (ContinuationInterceptor) element;
                Object result1 = eventLoop;
                // Acts as the completion signal: the wrapped lambda's result is delivered to it,
                // and the wait loop below polls it.
                CompletableDeferred blockingCoroutine = CompletableDeferredKt.CompletableDeferred((Job) null);
                CoroutineStart mode = CoroutineStart.UNDISPATCHED;
                SuspendLambda block = (SuspendLambda) arg2;
                DocumentTaskContinuation coroutine = new DocumentTaskContinuation(5, blockingCoroutine, (Function2) block, null);
                // The new context is based on the caller's interceptor, so the started work runs
                // on the same loop that the waiting code drives.
                CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(EmptyCoroutineContext.INSTANCE, eventLoop);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Dispatchers.Default is added only when the combined context lacks an interceptor
                // entry. Because eventLoop is passed in just above, that branch applies only if
                // newContext does not report it under the key.
                if (newContext != dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher);
                }
                Job launched;
                // A lazy start mode would wrap the body in LazyCoroutine so that it waits to be
                // started. Any other mode uses a plain LaunchedCoroutine.
                // Starts the wrapped lambda under the chosen mode. If it finishes during this
                // call, the loop below is skipped and the result is read directly.
                launched = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(newContext), EmptyCoroutineContext.INSTANCE, mode, (Function2) coroutine);
                // While the result is pending, the caller's loop is driven with runBlocking over
                // an await on the completion. An interrupt restarts the wait, and any normal
                // return ends the body with that value.
                while (!blockingCoroutine.isCompleted()) {
                    try {
                        // lets the checked InterruptedException be caught here
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        result1 = BuildersKt.runBlocking(eventLoop, (Function2) (awaitScope, awaitContinuation) -> blockingCoroutine.await((Continuation) awaitContinuation));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return result1;
                }
                // Reached only when the lambda finished during start, so the stored result is
                // returned without waiting.
                return blockingCoroutine.getCompleted();
            }
            case 13: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Google Mobile Ads internals merged in by R8; nothing in the app starts this case.
                throw new IllegalStateException("Not implemented");
            }
            case 14: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Google Mobile Ads internals merged in by R8; nothing in the app starts this case.
                throw new IllegalStateException("Not implemented");
            }
            case 15: {
                SnapDocActivity activity = (SnapDocActivity) arg2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // A null or empty string shows a toast and opens nothing. Any other string shows
                // the interstitial with an HttpResponse built from it as the follow-up action.
                if (((String) arg1) == null || ((String) arg1).length() == 0) {
                    TextCompatUtils.showToast(activity, 2131952257);
                } else {
                    xa_2 interstitialAd = InterstitialAdManager.interstitialAd;
                    InterstitialAdManager.showInterstitial(
                            activity, new HttpResponse(activity, (String) arg1, 5, false), false, 12);
                }
                return unit;
            }
            case 16: {
                DocFile docFile = (DocFile) arg1;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ArrayList outputList = new ArrayList();
                try {
                    String filePath = docFile.getPath();
                    // Opens the PDF at the document's path with its stored password and renders
                    // each page into outputList in page order.
                    PDDocument pdfDocument = PDDocument.load(
                            new File(filePath), docFile.getPassword());
                    try {
                    PDFRenderer pdfExtractor = new PDFRenderer(pdfDocument);
                    // The page count comes from the COUNT entry of the catalog's pages dictionary,
                    // defaulting to 0, so a missing count yields an empty list and no rendering.
                    int pageCount = pdfDocument.getDocumentCatalog().getPages().getCOSObject().getInt(COSName.COUNT, null, 0);
                    // Renders indices 0 through pageCount minus 1. For a COUNT of 3, pages 0, 1
                    // and 2 are added. If a render throws, the catch prints the trace and the
                    // pages rendered so far stay in the list.
                    while (index < pageCount) {
                        outputList.add(pdfExtractor.renderImage(index));
                        index += 1;
                    }
                    } finally {
                        pdfDocument.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The list is delivered only while DocumentIndex.scanning is true, and it may be
                // partial or empty after an error.
                if (DocumentIndex.scanning) {
                    ((OutputFileCallback) arg2).invoke(outputList);
                }
                return unit;
            }
            case 17: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Renames a document's bookkeeping. arg1 is the DocFile, changed in place, and
                // arg2 the File it now refers to.
                boolean scanning = DocumentIndex.scanning;
                FileStore staticDao = DocumentIndex.getFavoriteDao();
                String oldPath = ((DocFile) arg1).getPath();
                // The favorite and recent rows are deleted by the old path, so these deletes must
                // run before setPath changes it.
                staticDao.delete(new FileEvent(oldPath));
                RecentStore staticDao2 = DocumentIndex.getRecentDao();
                String oldPath2 = ((DocFile) arg1).getPath();
                staticDao2.delete(new RecentFileEvent(oldPath2));
                // The copy is taken before setName and setPath, so it keeps the old name and path
                // for the update event posted at the end.
                DocFile docFile = DocFile.copy((DocFile) arg1);
                ArrayList knownFiles = DocumentIndex.deletedFiles;
                // ArrayList.remove drops the first element equal to the document. After its name
                // and path change, the same object is put back at index 0, so the renamed file
                // ends up first in that list.
                knownFiles.remove((DocFile) arg1);
                ((DocFile) arg1).setName(((File) arg2).getName());
                ((DocFile) arg1).setPath(((File) arg2).getPath());
                knownFiles.add(0, (DocFile) arg1);
                FileStore staticDao3 = DocumentIndex.getFavoriteDao();
                String newPath = ((File) arg2).getPath();
                Intrinsics.checkNotNullExpressionValue(newPath, "getPath(...)");
                long favTime = ((DocFile) arg1).getTimeFavorite();
                // The new favorite row keeps the document's existing favorite time. Renaming
                // "/docs/a.pdf" to "/docs/b.pdf" replaces the row for a.pdf with one for b.pdf at
                // the same time.
                FileEvent favoriteEvent = new FileEvent(newPath, favTime);
                staticDao3.database.runInTransaction(() -> new FileStoreTask(staticDao3, favoriteEvent, 1).invoke(null));
                RecentStore staticDao4 = DocumentIndex.getRecentDao();
                String newPath2 = ((File) arg2).getPath();
                Intrinsics.checkNotNullExpressionValue(newPath2, "getPath(...)");
                // The recent row for the new path is stamped with the current time, so the renamed
                // file counts as just used.
                long addTime = System.currentTimeMillis();
                RecentFileEvent recentEvent = new RecentFileEvent(newPath2, addTime);
                staticDao4.database.runInTransaction(() -> new RecentStoreTask(staticDao4, recentEvent, 0).invoke(null));
                // Carries the renamed object first and the pre-rename copy second, so receivers
                // can match the old entry and replace it.
                EventBus.getDefault().post(new UpdateModifyDocFileEvent((DocFile) arg1, docFile));
                return unit;
            }
            case 18: {
                return readDocumentBytes(result);
            }
            case 19: {
                return readDocumentBytesApi(result);
            }
            case 20: {
                return convertPdfResize(result);
            }
            case 21: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Hands the ObjectRef's current element to the callback, only while
                // DocumentIndex.scanning is true. Whatever the caller stored in element before
                // this runs is what gets delivered.
                if (DocumentIndex.scanning) {
                    OutputFileCallback callback = (OutputFileCallback) arg1;
                    ObjectRef param = (ObjectRef) arg2;
                    callback.invoke(param.element);
                }
                return unit;
            }
            case 22: {
                return resolveContentUri(result);
            }
        }
    }

    /**
     * Case 18. Reads the document's file through p4_2.a and passes the bytes to the
     * ConvertedFileSaver held in arg2.
     */
    private Object readDocumentBytes(Object result) {
        ConvertedFileSaver callback = (ConvertedFileSaver) arg2;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            DocFile docFile = (DocFile) arg1;
            // A null DocFile makes String.valueOf produce the text "null", so the File points at a
            // path named "null" instead of throwing at this step.
            File file = new File(String.valueOf(docFile != null ? docFile.getPath() : null));
            byte[] fileBytes = new p4_2().a(file);
            if (DocumentIndex.scanning) {
                callback.invoke(fileBytes);
            }
        } catch (Exception e) {
            // Any exception, including one from a, is reported to the callback as null. As with
            // success, this only happens while scanning.
            if (DocumentIndex.scanning) {
                callback.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 19. Same delivery as case 18, but it calls p4_2.b and builds the File before the try.
     */
    private Object readDocumentBytesApi(Object result) {
        ConvertedFileSaver callback = (ConvertedFileSaver) arg2;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DocFile docFile = (DocFile) arg1;
        File file = new File(String.valueOf(docFile != null ? docFile.getPath() : null));
        // Only ApiException is turned into a null callback. Any other exception from b propagates
        // out of invokeSuspend.
        try {
            byte[] fileBytes = new p4_2().b(file);
            if (DocumentIndex.scanning) {
                callback.invoke(fileBytes);
            }
        } catch (ApiException e) {
            if (DocumentIndex.scanning) {
                callback.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 20. Sends the document's file through p4_2.c with the shared ApiClientFactory.client
     * and passes the returned bytes to the callback.
     */
    private Object convertPdfResize(Object result) {
        ConvertedFileSaver callback = (ConvertedFileSaver) arg2;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            DocFile docFile = (DocFile) arg1;
            String filePath = String.valueOf(docFile != null ? docFile.getPath() : null);
            File sourceFile = new File(filePath);
            ApiClient apiInstance = ApiClientFactory.client;
            // The converter is built with 0 and then given the shared client through its a field
            // before c is called.
            p4_2 converter = new p4_2(0);
            converter.a = apiInstance;
            byte[] outputBytes = converter.c(sourceFile, new BigDecimal(0.0d));
            if (DocumentIndex.scanning) {
                callback.invoke(outputBytes);
            }
        } catch (ApiException e) {
            // Logs the exception message under the tag "ApiException" and then reports null to the
            // callback while scanning. Other exception types are not caught here.
            Log.e("ApiException", "requestConvertPdfResize: " + e.getMessage());
            if (DocumentIndex.scanning) {
                callback.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 22. Resolves a content Uri to a file path through its "_data" column, finds or builds
     * the matching DocFile and launches a DocFileTask with it in the background.
     */
    private Object resolveContentUri(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Cursor cursor = null;
        try {
            String[] projection = {"_data"};
            // Asks only for the "_data" column. A null cursor skips all the work and returns Unit.
            cursor = ((Context) arg1).getContentResolver().query((Uri) arg2, projection, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                final String filePath = cursor.getString(columnIndex);
                final File file = new File(filePath);
                if (file.exists()) {
                    DocFile existing = null;
                    // Looks for an already known DocFile with the same path. The loop does not
                    // stop at a match, so the last match in the list wins.
                    for (Object item : DocumentIndex.deletedFiles) {
                        DocFile element = (DocFile) item;
                        if (Intrinsics.areEqual(element.getPath(), file.getPath())) {
                            existing = element;
                        }
                    }
                    if (existing == null) {
                        Integer iconId = null;
                        int docTypeId = 0;
                        // Picks the type whose extension list contains the file's extension. The
                        // last matching type wins, and with no match the icon id stays null and
                        // the type id stays 0.
                        for (Object item : DocTypes.ALL_TYPES) {
                            DocType type = (DocType) item;
                            if (type.getExtensionFile().contains(FilesKt.getExtension(file))) {
                                iconId = type.getIconFileId();
                                docTypeId = type.getId();
                            }
                        }

                        DocType unknownType = DocTypes.UNKNOWN;
                        // Only type id 6 is checked against the scan pattern, using find on the
                        // whole path. Every other type counts as matching.
                        boolean containsPattern = docTypeId == 6
                                ? DocumentIndex.scanPattern.toPattern().matcher(file.getPath()).find() : true;
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        long lastModified = file.lastModified();
                        long lastModified2 = file.lastModified();
                        boolean scanningState = DocumentIndex.scanning;
                        // Marked as favorite when its exact path string is in
                        // DocumentIndex.favoritePaths.
                        boolean favorite = DocumentIndex.favoritePaths.contains(file.getPath());

                        // Built from the cursor's path string, while the lookups above use
                        // file.getPath(). The file's last-modified time is passed for both time
                        // arguments.
                        existing = new DocFile(
                                filePath, name, lastModified, lastModified2, iconId,
                                favorite, docTypeId, containsPattern, null, 32320);
                    }
                    boolean scanning = DocumentIndex.scanning;
                    CoroutineDispatcher scopeContext = Dispatchers.getDefault();
                    // Runs the DocFileTask in a scope created on the background dispatcher. The
                    // launch does not wait for it, so Unit is returned right away.
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocFileCoroutine(existing, null, 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception in the lookup or in
            // building the DocFile.
            if (cursor != null) {
                cursor.close();
            }
        }
        return Unit.INSTANCE;
    }

}
