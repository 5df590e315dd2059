/*
 * Runs one of two non-suspending jobs for the document fragment, chosen by actionId: 0 loads a
 * native ad into the binding's ad container, and any other id redraws the list area from the view
 * models. invoke builds a fresh instance through create with the given continuation and calls
 * invokeSuspend on it directly with Unit. The work therefore happens synchronously inside the
 * launching coroutine, and COROUTINE_SUSPENDED is never returned. The fragment, its binding and
 * its lateinit fields must be ready when it runs.
 */
package app.docs.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads3.AdLoader;

import app.docs.DocListAdapter;
import app.ui.binding.DocumentBinding;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.manipulation.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DocRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create carries this over, so the fresh instance runs the same branch; every id other than 0
     * becomes 1.
     */
    public final int actionId;
    public final DocSearchFragment fragment;

    public DocRefreshCoroutine(DocSearchFragment docSearchFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.actionId = i;
        this.fragment = docSearchFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.actionId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches do the same thing; only the id stored in the new instance differs.
                DocRefreshCoroutine docRefreshCoroutine = (DocRefreshCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                docRefreshCoroutine.invokeSuspend(unit);
                return unit;
            default:
                DocRefreshCoroutine docRefreshCoroutine2 = (DocRefreshCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                docRefreshCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.actionId) {
            case 0:
                return new DocRefreshCoroutine(this.fragment, continuation, 0);
            default:
                return new DocRefreshCoroutine(this.fragment, continuation, 1);
        }
    }

    // Case 0 loads the native ad; the other case refreshes the document list views.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int i2 = this.actionId;
        DocSearchFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                // The incoming result is checked first, so a failure handed to the coroutine is
                // rethrown before any view work.
                ResultKt.throwOnFailure(obj);
                AdLoader adLoader = fragment.nativeAdHelper;
                if (adLoader != null) {
                    // The numeric and null arguments are passed through as given. nativeAdHelper
                    // is assigned in InjectableFragment.inject, so this branch throws if the
                    // fragment was never attached.
                    AdLoader.loadNativeAd(adLoader, fragment.getMainActivity(), ((DocumentBinding) fragment.requireBinding()).adContainer, 1, null, 24);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                throw null;
            default:
                ResultKt.throwOnFailure(obj);
                // The empty view's icon follows the file view model's selectAll value: the
                // select-all tick appears only when that value is exactly TRUE.
                if (Intrinsics.areEqual(fragment.getFileViewModel().selectAll.getValue(), Boolean.TRUE)) {
                    ((AppCompatImageView) ((DocumentBinding) fragment.requireBinding()).emptyView.icon).setImageResource(R.drawable.ic_tick_select_all);
                } else {
                    ((AppCompatImageView) ((DocumentBinding) fragment.requireBinding()).emptyView.icon).setImageResource(R.drawable.ic_tick_unselect_all);
                }
                // An empty list forces selectionMode to FALSE, so selection mode cannot stay on
                // with nothing to select. It also swaps the count and the select-all label for the
                // empty view.
                if (fragment.getDocSearchViewModel().docFiles.size() == 0) {
                    fragment.getFileViewModel().selectMode.setValue(Boolean.FALSE);
                    ViewUtils.visible((ConstraintLayout) ((DocumentBinding) fragment.requireBinding()).emptyView.container);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).tvCount);
                    ViewUtils.gone(((DocumentBinding) fragment.requireBinding()).tvSelectAll);
                } else {
                    ViewUtils.gone((ConstraintLayout) ((DocumentBinding) fragment.requireBinding()).emptyView.container);
                    ViewUtils.visible(((DocumentBinding) fragment.requireBinding()).tvCount);
                    // Invisible, not gone, so the label keeps its layout space; the selection-mode
                    // handler makes it visible again.
                    ViewUtils.invisible(((DocumentBinding) fragment.requireBinding()).tvSelectAll);
                }
                // Count text example: with 3 files this is "3", a space, then the files string.
                String str = fragment.getDocSearchViewModel().docFiles.size() + " " + fragment.getString(R.string.files);
                ((DocumentBinding) fragment.requireBinding()).tvCount.setText(str);
                DocListAdapter docListAdapter = fragment.adapterDocFile;
                if (docListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                String str2 = fragment.getDocSearchViewModel().currentFilter.textSearch;
                Intrinsics.checkNotNullParameter(str2, "text");
                // lastQuery is updated before setData, so it already holds the current search text
                // when the new data arrives. The text must be non-null, or checkNotNullParameter
                // throws.
                docListAdapter.lastQuery = str2;
                DocListAdapter docListAdapter2 = fragment.adapterDocFile;
                if (docListAdapter2 != null) {
                    // setData receives the view model's own docFiles list, not a new list, with
                    // true as its second argument.
                    docListAdapter2.setData(fragment.getDocSearchViewModel().docFiles, true);
                    ((DocumentBinding) fragment.requireBinding()).swipeRefresh.finishRefresh();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                throw null;
        }
    }
}
