/*
 * Runs a coroutine body for the search screen whose work depends on type. Type 0 loads a native ad
 * into the ad container; any other type rebuilds the empty state, file count and list from the doc
 * list view model. j starts a run by making a fresh instance through l and calling n with the unit
 * value, and l copies the owner and type onto the new continuation. n has no suspension points, so
 * each run finishes in one step.
 */
package app.documents.search;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.ads3.AdLoader;
import util.ViewUtils;
import kotlin.coroutines.Continuation;
import app.ui.binding.SearchFragmentBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.docs.DocListAdapter;

public final class DocumentScreenCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    public final DocumentSearchFragment owner;

    public DocumentScreenCoroutine(DocumentSearchFragment owner, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.type) {
            // Both branches do the same thing; the behavior differs only through the type carried
            // into the fresh instance.
            case 0:
                ((DocumentScreenCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
            default:
                ((DocumentScreenCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the type, so a restarted coroutine does the same job as this one.
        switch (this.type) {
            case 0:
                return new DocumentScreenCoroutine(this.owner, continuation, 0);
            default:
                return new DocumentScreenCoroutine(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DocumentSearchFragment documentSearchFragment = this.owner;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AdLoader adLoader = documentSearchFragment.nativeAdHelper;
                if (adLoader != null) {
                    // Ad loading needs nativeAdHelper, which inject in HiltFragment sets; if it is
                    // still null, the branch ends by throwing.
                    AdLoader.loadAd$default(adLoader, documentSearchFragment.getMainActivity(), ((SearchFragmentBinding) documentSearchFragment.requireBinding()).adContainer, 1, null, 24);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                    throw null;
                }
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The empty-view image depends on search mode, so an empty search result and an
                // empty list show different images.
                if (Intrinsics.areEqual(documentSearchFragment.getSearchViewModel().searchMode.getValue(), Boolean.TRUE)) {
                    ((AppCompatImageView) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.imageView).setImageResource(2131230947);
                } else {
                    ((AppCompatImageView) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.imageView).setImageResource(2131230915);
                }
                // An empty list also turns select mode off and hides the count and select-all
                // text. The count text set after this is the size followed by a fixed label, so 5
                // files give "5 " and then the label.
                if (documentSearchFragment.getDocListViewModel().docFiles.size() == 0) {
                    documentSearchFragment.getSearchViewModel().selectMode.setValue(Boolean.FALSE);
                    ViewUtils.visible((ConstraintLayout) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.rootLayout);
                    ViewUtils.gone(((SearchFragmentBinding) documentSearchFragment.requireBinding()).fileCountText);
                    ViewUtils.gone(((SearchFragmentBinding) documentSearchFragment.requireBinding()).selectAllText);
                } else {
                    ViewUtils.gone((ConstraintLayout) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.rootLayout);
                    ViewUtils.visible(((SearchFragmentBinding) documentSearchFragment.requireBinding()).fileCountText);
                    ViewUtils.invisible(((SearchFragmentBinding) documentSearchFragment.requireBinding()).selectAllText);
                }
                ((SearchFragmentBinding) documentSearchFragment.requireBinding()).fileCountText.setText(documentSearchFragment.getDocListViewModel().docFiles.size() + " " + documentSearchFragment.getString(2131951839));
                // The adapter gets the filter text before updateList, so it holds the current
                // query when the list is rebuilt. If either adapter reference is missing, the
                // branch ends in a throw.
                DocListAdapter docListAdapter = documentSearchFragment.adapterDocFile;
                if (docListAdapter != null) {
                    String str = documentSearchFragment.getDocListViewModel().currentFilter.textSearch;
                    Intrinsics.checkNotNullParameter(str, "text");
                    docListAdapter.lastQuery = str;
                    DocListAdapter docListAdapter2 = documentSearchFragment.adapterDocFile;
                    if (docListAdapter2 != null) {
                        docListAdapter2.setData(documentSearchFragment.getDocListViewModel().docFiles, true);
                        ((SearchFragmentBinding) documentSearchFragment.requireBinding()).swipeRefresh.finishRefresh();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
        }
        return unit;
    }
}
