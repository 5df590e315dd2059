/*
 * Shows one page of documents from a shared SortViewModel in a ShimmerRecyclerView and keeps it in
 * step with app-wide file events. initialize reads the page number from the arguments and installs
 * a DocListAdapter. setupListeners observes the view model's file, sort and state LiveData and
 * attaches a type-0 ScrollListener. loadDocuments points docFiles at the view model's list for the
 * current page, passes it and the search text to the adapter, and refreshes the empty-state and
 * count views through updateEmptyState. EventBus handlers run on the main thread and remove,
 * replace or refresh items when files change elsewhere.
 */
package app.docs.list;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.coroutines.LiveDataObserverAdapter;
import app.docs.DocListAdapter;
import app.docs.ListItem;
import app.event.RemoveFileEvent;
import app.event.RemoveMutilFileEvent;
import app.event.UpdateFavEvent;
import app.event.UpdateModifyDocFileEvent;
import app.event.UpdateNewSnapDocFileEvent;
import app.sort.SortViewModel;
import app.ui.binding.IncludedLayoutBinding;
import app.ui.binding.ShimmerListBinding;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import util.ViewUtils;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DocumentListFragment extends HiltBaseFragment<ShimmerListBinding> {

    public final Lazy viewModel$delegate;
    /**
     * Set in initialize. Every handler below throws an uninitialized-property exception if it runs
     * before that.
     */
    public DocListAdapter adapter;
    /**
     * Starts as an empty list and is replaced in loadDocuments by the view model's own list object
     * for the page. Removals from docFiles therefore change the view model's list as well.
     */
    public ArrayList docFiles;
    /**
     * Page number from the bundle_page argument. It selects the view-model list in loadDocuments
     * and the label in updateEmptyState.
     */
    public int pageIndex;
    /**
     * Written by the type-0 ScrollListener on each scroll and read when scrolling goes idle.
     */
    public int lastDy;
    /**
     * Always true; passed to the adapter's setData.
     */
    public final boolean isGrid;
    /**
     * Always true, so usesEventBus always reports that this fragment takes EventBus events.
     */
    public final boolean eventBusEnabled;
    public final Lazy lazyValue;

    public DocumentListFragment() {
        super();
        docFiles = new ArrayList();
        // The three lambdas are passed in index order 0, 1, 2, which supplies the activity's
        // ViewModelStore, CreationExtras and factory in that order.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SortViewModel.class), new ActivityViewModelLambda(this, 0), new ActivityViewModelLambda(this, 2), new ActivityViewModelLambda(this, 1));
        isGrid = true;
        eventBusEnabled = true;
        TaskRunner lazyInit = new TaskRunner(0, this);
        lazyValue = LazyKt.lazy(lazyInit);
    }

    @Override
    public final Object getBinding() {
        // Inflates without a parent, then looks up each child in turn. index always holds the id
        // of the latest lookup, so when a view is missing the thrown message names exactly that
        // view. All ten lookups must succeed, including those whose views are not passed to
        // ShimmerListBinding.
        View view = this.getLayoutInflater().inflate(com.zalvifen.fileviewer.documentreader.manipulation.R.layout.fragment_document_list, null, false);
        int index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, index);
        if (titleText != null) {
            index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, index);
            if (imageView != null) {
                index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.allOption;
                ConstraintLayout allOption = (ConstraintLayout) ViewBindings.findChildViewById(view, index);
                if (allOption != null) {
                    index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.headerLayout;
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, index);
                    if (headerLayout != null) {
                        index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.contentLayout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, index);
                        if (contentLayout != null) {
                            index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.includedBinding;
                            View includedBind = ViewBindings.findChildViewById(view, index);
                            if (includedBind != null) {
                                // The included layout gets its own IncludedLayoutBinding. Its
                                // rootLayout, imageView and textView are the empty-state views
                                // that updateEmptyState changes.
                                IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedBind);

                                index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.shimmerList;
                                ShimmerRecyclerView shimmerList = (ShimmerRecyclerView) ViewBindings.findChildViewById(view, index);
                                if (shimmerList != null) {
                                    index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.subTitleA2z;
                                    TextView subTitleA2z = (TextView) ViewBindings.findChildViewById(view, index);
                                    if (subTitleA2z != null) {
                                        index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.subTitleZ2a;
                                        TextView subTitleZ2a = (TextView) ViewBindings.findChildViewById(view, index);
                                        if (subTitleZ2a != null) {
                                            index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.sub_Title_grid;
                                            TextView subTitleGrid = (TextView) ViewBindings.findChildViewById(view, index);
                                            if (subTitleGrid != null) {
                                                index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.subTitleText;
                                                TextView subTitleText = (TextView) ViewBindings.findChildViewById(view, index);
                                                if (subTitleText != null) {
                                                    index = com.zalvifen.fileviewer.documentreader.manipulation.R.id.text_count;
                                                    TextView textCount = (TextView) ViewBindings.findChildViewById(view, index);
                                                    if (textCount != null) {
                                                        return new ShimmerListBinding((ConstraintLayout) view, titleText, imageView, headerLayout, contentLayout, includedBinding, shimmerList, subTitleText, textCount);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
    }

    @Override
    public final void observeData() {
        TextView titleText = ((ShimmerListBinding) this.requireBinding()).titleText;
        // The title and image get DocumentClickListener variants 0 and 1. The subtitle goes
        // through ViewUtils.setClickAction with DocumentListLambda variant 3.
        titleText.setOnClickListener(new DocumentClickListener(this, 0));
        ViewUtils.setClickAction(((ShimmerListBinding) this.requireBinding()).subtitleText, new DocumentListLambda(this, 3));
        AppCompatImageView imageView = ((ShimmerListBinding) this.requireBinding()).imageView;
        imageView.setOnClickListener(new DocumentClickListener(this, 1));
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The page number is boxed only when arguments exist, so a fragment created without
        // arguments fails this check before getInt is called on null.
        Intrinsics.checkNotNull(arguments != null ? arguments.getInt("bundle_page") : null);
        pageIndex = arguments.getInt("bundle_page");
        ConstraintLayout contentLayout = ((ShimmerListBinding) this.requireBinding()).contentLayout;
        ViewUtils.hide(contentLayout);
        DocumentListLambda clickListener = new DocumentListLambda(this, 4);
        FileActionHandler selectFile = new FileActionHandler(0, this);
        ContextFoldFunction selectionChanged = new ContextFoldFunction(0);
        ItemClickHandler actualtem = new ItemClickHandler(0, this);
        // Three of the four callbacks are built against this fragment; ContextFoldFunction is
        // built without it.
        DocListAdapter docListAdapter = new DocListAdapter(clickListener, selectFile, selectionChanged, actualtem);
        this.adapter = docListAdapter;

        ShimmerRecyclerView shimmerRecyclerView = ((ShimmerListBinding) this.requireBinding()).shimmerList;
        DocListAdapter adapterFile = this.adapter;
        // adapter was assigned just above, so this branch always runs here.
        if (adapterFile != null) {
            shimmerRecyclerView.setAdapter(adapterFile);
            shimmerRecyclerView.showShimmerAdapter();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
        throw null;
    }

    @Override
    public final boolean usesEventBus() {
        return eventBusEnabled;
    }

    public final void updateEmptyState() {
        // An empty docFiles shows the included empty-state layout and hides the header. Any files
        // show the header and hide the empty state.
        int size = this.docFiles.size();
        if (size == 0) {
            ConstraintLayout includedBinding = (ConstraintLayout) ((ShimmerListBinding) this.requireBinding()).includedBinding.rootLayout;
            ViewUtils.show(includedBinding);

            ConstraintLayout headerLayout = ((ShimmerListBinding) this.requireBinding()).headerLayout;
            ViewUtils.hide(headerLayout);
        } else {
            ConstraintLayout includedBinding2 = (ConstraintLayout) ((ShimmerListBinding) this.requireBinding()).includedBinding.rootLayout;
            ViewUtils.hide(includedBinding2);

            ConstraintLayout constraintLayout = ((ShimmerListBinding) this.requireBinding()).headerLayout;
            ViewUtils.show(constraintLayout);
        }

        // When the view model's filterApplied value equals true, the empty state shows the filter
        // icon and message. Otherwise it shows the empty-list icon and a message with the page
        // label.
        if (Intrinsics.areEqual(this.getViewModel().filterApplied.getValue(), true)) {
            AppCompatImageView imageView = (AppCompatImageView) ((ShimmerListBinding) this.requireBinding()).includedBinding.imageView;
            imageView.setImageResource(com.zalvifen.fileviewer.documentreader.manipulation.R.drawable.ic_filter_applyed);

            TextView textView = (TextView) ((ShimmerListBinding) this.requireBinding()).includedBinding.textView;
            textView.setText(getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.there_are_no_filters_applied));
        } else {
            AppCompatImageView imageView2 = (AppCompatImageView) ((ShimmerListBinding) this.requireBinding()).includedBinding.imageView;
            imageView2.setImageResource(com.zalvifen.fileviewer.documentreader.manipulation.R.drawable.ic_empty_list);

            // Page label shown in the empty-state message; pages without a label use an empty one
            String string = "";
            // Pages 1 to 5 have labels. Page 0, and pages 6 to 8 that loadDocuments can still
            // load, all use the empty label.
            switch (pageIndex) {
                case 0:
                    string = "";
                    break;
                case 1:
                    string = getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.full_pdf);
                    break;
                case 2:
                    string = getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.full_word);
                    break;
                case 3:
                    string = getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.full_spreadsheet);
                    break;
                case 4:
                    string = getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.full_power_point);
                    break;
                case 5:
                    string = getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.full_texts);
                    break;
                default:
                    break;
            }


            Intrinsics.checkNotNull(string);
            TextView textView2 = (TextView) ((ShimmerListBinding) this.requireBinding()).includedBinding.textView;
            textView2.setText(getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.there_are_no_file, string));
        }

        // Built from docFiles.size(): 3 files give "3 " followed by the files string. It is set
        // whether or not the list is empty.
        String add = docFiles.size() + " " + getString(com.zalvifen.fileviewer.documentreader.manipulation.R.string.files);
        TextView textView3 = ((ShimmerListBinding) this.requireBinding()).footerText;
        textView3.setText(add);
    }

    @Override
    public final void setupListeners() {
        LiveData tilListLiveData = this.getViewModel().fileListLiveData;
        DocumentListLambda docFiles = new DocumentListLambda(this, 0);
        // All three observers use this fragment as lifecycle owner and wrap DocumentListLambda
        // variants 0, 1 and 2.
        tilListLiveData.observe(this, new LiveDataObserverAdapter(docFiles,2));

        LiveData sortListData = this.getViewModel().filterState;
        DocumentListLambda docFiles1 = new DocumentListLambda(this, 1);
        sortListData.observe(this, new LiveDataObserverAdapter(docFiles1,2));

        this.getViewModel().selectMode.observe(this, new LiveDataObserverAdapter(new DocumentListLambda(this, 2),2));

        ShimmerRecyclerView shimmerRecyclerView = ((ShimmerListBinding) this.requireBinding()).shimmerList;
        // This type-0 ScrollListener is the one that writes lastDy and shows or hides imageView
        // when scrolling stops.
        shimmerRecyclerView.addOnScrollListener(new ScrollListener(0, this));
    }

    public final void loadDocuments() {
        ArrayList arrayList;

        // Pages 0 to 8 map to the view model's per-page lists. Any other value keeps the current
        // docFiles, which is the empty list from the constructor if nothing was loaded before.
        switch (this.pageIndex) {
            case 0:
                arrayList = this.getViewModel().pageFiles(0);
                this.docFiles = arrayList;
                break;
            case 1:
                arrayList = this.getViewModel().pageFiles(1);
                this.docFiles = arrayList;
                break;
            case 2:
                arrayList = this.getViewModel().pageFiles(2);
                this.docFiles = arrayList;
                break;
            case 3:
                arrayList = this.getViewModel().pageFiles(3);
                this.docFiles = arrayList;
                break;
            case 4:
                arrayList = this.getViewModel().pageFiles(4);
                this.docFiles = arrayList;
                break;
            case 5:
                arrayList = this.getViewModel().pageFiles(5);
                this.docFiles = arrayList;
                break;
            case 6:
                arrayList = this.getViewModel().pageFiles(6);
                this.docFiles = arrayList;
                break;
            case 7:
                arrayList = this.getViewModel().pageFiles(7);
                this.docFiles = arrayList;
                break;
            case 8:
                arrayList = this.getViewModel().pageFiles(8);
                this.docFiles = arrayList;
                break;
            default:
        }


        DocListAdapter fileAdapter = this.adapter;
        if (fileAdapter != null) {

            // The search text is stored on the adapter before setData, so the new data is set
            // while the current query is already in place. checkNotNullParameter throws if the
            // text is null.
            String query = getViewModel().filter.textSearch;
            Intrinsics.checkNotNullParameter(query, "text");
            fileAdapter.lastQuery = query;

            fileAdapter.setData(docFiles, this.isGrid);

            // Runs after setData so that the empty state and count reflect the list just assigned.
            updateEmptyState();
            ShimmerRecyclerView shimmerRecyclerView = ((ShimmerListBinding) this.requireBinding()).shimmerList;
            shimmerRecyclerView.hideShimmerAdapter();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
        throw null;
    }

    public final SortViewModel getViewModel() {
        return (SortViewModel) this.viewModel$delegate.getValue();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onRemoveFile(RemoveFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocFile textEditor = event.docFile;
        DocListAdapter fileAdapter = this.adapter;
        if (fileAdapter != null) {
            // Removes the file from the adapter and from docFiles, which may be the view model's
            // page list, then refreshes the empty state and count.
            fileAdapter.removeItem(textEditor);
            docFiles.remove(textEditor);
            this.updateEmptyState();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
        throw null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onRemoveMutilFile(RemoveMutilFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocListAdapter fileAdapter = this.adapter;
        if (fileAdapter != null) {
            // The selected files are removed from docFiles, then loadDocuments reassigns docFiles
            // from the view model and resets the adapter data. For pages 0 to 8, docFiles is the
            // view model's list itself, so the removals remain in the reloaded data.
            ArrayList selectedItems = fileAdapter.getSelectedFiles();
            Iterator docFile = selectedItems.iterator();
            while(docFile.hasNext()) {
                DocFile file = (DocFile) docFile.next();
                docFiles.remove(file);
            }

            this.loadDocuments();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
        throw null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateDocFile(UpdateModifyDocFileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DocListAdapter fileAdapter = this.adapter;
        if (fileAdapter != null) {
            // Only the adapter is updated. docFiles keeps the old entry until the next
            // loadDocuments.
            fileAdapter.replaceItem(event.oldFile, event.docFile);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
        throw null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateFav(UpdateFavEvent updateFavEvent) {
        Intrinsics.checkNotNullParameter(updateFavEvent, "event");
        DocListAdapter adapterFile = this.adapter;
        if (adapterFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
            throw null;
        }

        DocFile updatedDocFile = updateFavEvent.docFile;
        List items = adapterFile.items;
        Intrinsics.checkNotNullParameter(updatedDocFile, "docFile");
        try {
            Iterator iterator = items.iterator();
            ListItem item;

            // Finds the first adapter item whose docFile equals the event's file. item stays null
            // if none matches.
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }

                ListItem listItem = (ListItem) iterator.next();
                if (Intrinsics.areEqual(listItem.docFile, updatedDocFile)) {
                    item = listItem;
                    break;
                }
            } while(true);

            // A found item gets the event's favorite flag and is refreshed. With no match, indexOf(null) gives -1
            // unless the list holds a null item, and the file is then matched against the
            // adapter's files by getFile().
            int index = items.indexOf(item);
            if (index == -1) {
                ArrayList arrayList = adapterFile.getDocFiles();

                int position = 0;
                for (Object o : arrayList) {
                    int nextPosition = position + 1;
                    // Throws if the position counter wraps past Integer.MAX_VALUE into negative
                    // values.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DocFile docFile = (DocFile) o;
                    // Every file with an equal getFile() gets the event's favorite flag and is
                    // refreshed, so duplicate entries are all updated.
                    if (Intrinsics.areEqual(docFile.getFile(), updatedDocFile.getFile())) {
                        docFile.setFavorite(updatedDocFile.isFavorite());
                        adapterFile.refreshItem(docFile);
                    }
                    position = nextPosition;
                }

            } else {
                DocFile itemDocFile = (DocFile) item.docFile;
                itemDocFile.setFavorite(updatedDocFile.isFavorite());
                adapterFile.refreshItem(itemDocFile);
            }
        } catch (Exception e) {
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateNewSnapDocFile(UpdateNewSnapDocFileEvent event) {
        // Only checks that the event is non-null; nothing else changes.
        Intrinsics.checkNotNullParameter(event, "event");
    }

}
