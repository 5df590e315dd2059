/*
 * Runs a coroutine body for the search screen whose work depends on type. Type 0 loads a native ad
 * into the ad container; any other type rebuilds the empty state, file count and list from the doc
 * list view model. j starts a run by making a fresh instance through l and calling n with the unit
 * value, and l copies the owner and type onto the new continuation. n has no suspension points, so
 * each run finishes in one step.
 */
package app.documents.search;

import B9.p_2;
import C9.j_2;
import K6.u0_2;
import L9.t_2;
import app.ads3.AdLoader;
import app.util.ViewUtils;
import r9.c_2;
import app.ui.binding.SearchFragmentBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.docs.DocListAdapter;

public final class DocumentScreenCoroutine extends t9.h_2 implements p_2 {
    public final int type;
    public final DocumentSearchFragment owner;

    public DocumentScreenCoroutine(DocumentSearchFragment owner, c_2 continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        t_2 coroutineScope = (t_2) obj;
        c_2 continuation = (c_2) obj2;
        n9.m_2 unit = n9.m_2.a;
        switch (this.type) {
            // Both branches do the same thing; the behavior differs only through the type carried
            // into the fresh instance.
            case 0:
                ((DocumentScreenCoroutine) l(coroutineScope, continuation)).n(unit);
                break;
            default:
                ((DocumentScreenCoroutine) l(coroutineScope, continuation)).n(unit);
                break;
        }
        return unit;
    }

    @Override
    public final c_2 l(Object obj, c_2 continuation) {
        // Keeps the type, so a restarted coroutine does the same job as this one.
        switch (this.type) {
            case 0:
                return new DocumentScreenCoroutine(this.owner, continuation, 0);
            default:
                return new DocumentScreenCoroutine(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object n(Object obj) {
        DocumentSearchFragment documentSearchFragment = this.owner;
        n9.m_2 unit = n9.m_2.a;
        switch (this.type) {
            case 0:
                s9.a_2 coroutineSuspended = s9.a_2.COROUTINE_SUSPENDED;
                u0_2.q(obj);
                AdLoader adLoader = documentSearchFragment.nativeAdHelper;
                if (adLoader != null) {
                    // Ad loading needs nativeAdHelper, which inject in HiltFragment sets; if it is
                    // still null, the branch ends by throwing.
                    AdLoader.loadAd$default(adLoader, documentSearchFragment.getMainActivity(), ((SearchFragmentBinding) documentSearchFragment.requireBinding()).adContainer, 1, null, 24);
                    break;
                } else {
                    j_2.l("nativeAdHelper");
                    throw null;
                }
            default:
                s9.a_2 coroutineSuspended2 = s9.a_2.COROUTINE_SUSPENDED;
                u0_2.q(obj);
                // The empty-view image depends on search mode, so an empty search result and an
                // empty list show different images.
                if (j_2.a(documentSearchFragment.getSearchViewModel().searchMode.d(), Boolean.TRUE)) {
                    ((AppCompatImageView) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.image).setImageResource(2131230947);
                } else {
                    ((AppCompatImageView) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.image).setImageResource(2131230915);
                }
                // An empty list also turns select mode off and hides the count and select-all
                // text. The count text set after this is the size followed by a fixed label, so 5
                // files give "5 " and then the label.
                if (documentSearchFragment.getDocListViewModel().docFiles.size() == 0) {
                    documentSearchFragment.getSearchViewModel().selectMode.g(Boolean.FALSE);
                    ViewUtils.visible((ConstraintLayout) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.container);
                    ViewUtils.gone(((SearchFragmentBinding) documentSearchFragment.requireBinding()).fileCountText);
                    ViewUtils.gone(((SearchFragmentBinding) documentSearchFragment.requireBinding()).selectAllText);
                } else {
                    ViewUtils.gone((ConstraintLayout) ((SearchFragmentBinding) documentSearchFragment.requireBinding()).emptyView.container);
                    ViewUtils.visible(((SearchFragmentBinding) documentSearchFragment.requireBinding()).fileCountText);
                    ViewUtils.invisible(((SearchFragmentBinding) documentSearchFragment.requireBinding()).selectAllText);
                }
                ((SearchFragmentBinding) documentSearchFragment.requireBinding()).fileCountText.setText(documentSearchFragment.getDocListViewModel().docFiles.size() + " " + documentSearchFragment.k(2131951839));
                // The adapter gets the filter text before updateList, so it holds the current
                // query when the list is rebuilt. If either adapter reference is missing, the
                // branch ends in a throw.
                DocListAdapter docListAdapter = documentSearchFragment.adapterDocFile;
                if (docListAdapter != null) {
                    String str = documentSearchFragment.getDocListViewModel().filter.text;
                    j_2.f(str, "text");
                    docListAdapter.searchText = str;
                    DocListAdapter docListAdapter2 = documentSearchFragment.adapterDocFile;
                    if (docListAdapter2 != null) {
                        docListAdapter2.updateList(documentSearchFragment.getDocListViewModel().docFiles, true);
                        ((SearchFragmentBinding) documentSearchFragment.requireBinding()).swipeRefresh.o();
                        break;
                    } else {
                        j_2.l("adapterDocFile");
                        throw null;
                    }
                } else {
                    j_2.l("adapterDocFile");
                    throw null;
                }
        }
        return unit;
    }
}
