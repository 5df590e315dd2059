/*
 * Fragment-scoped list state of the Docs and Files tabs (DocSearchFragment,
 * DocumentSearchFragment): the current filter, the filtered and sorted list that the tab shows
 * (docFiles, also published as allFiles) and the selection. applyFilter keeps the files of the
 * source whose name contains the filter's text, ignoring case, orders them as the filter says and
 * ends with hideLoading, on which both tabs redraw. The source is the list handed in by addFile,
 * or else the whole document index; the first pass runs when the view model is created.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import detail.DocComparator;

import document.files.DocumentIndex;

import java.util.ArrayList;
import java.util.Locale;

public class DocumentViewModel extends BaseViewModel {
    public final ArrayList<DocFile> docFiles = new ArrayList<>();
    public final MutableLiveData<ArrayList<DocFile>> allFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<DocFile>> selectedFiles = new MutableLiveData<>(new ArrayList<>());
    /** 0 until the first list is ready. */
    public final MutableLiveData<Integer> loadingState = new MutableLiveData<>(0);
    public FileFilter2 currentFilter = new FileFilter2(SortOrder.DES, SortType.TIME, "");
    /** Documents handed in by addFile; null until then, when the document index is the source. */
    private ArrayList<DocFile> source;

    public DocumentViewModel() {
        applyFilter(currentFilter);
    }

    public final void applyFilter(FileFilter2 filter) {
        currentFilter = filter;
        showLoading();
        String query = filter.textSearch.toLowerCase(Locale.ROOT);
        ArrayList<DocFile> result = new ArrayList<>();
        ArrayList<DocFile> files = source != null ? source : new ArrayList<DocFile>(DocumentIndex.allFiles);
        for (DocFile docFile : files) {
            if (docFile.getFileName().toLowerCase(Locale.ROOT).contains(query)) {
                result.add(docFile);
            }
        }
        int mode;
        switch (filter.type) {
            case FILE_NAME:
                mode = 0;
                break;
            case FAVORITE_TIME:
                mode = 4;
                break;
            default:
                mode = 2;
                break;
        }
        result.sort(new DocComparator(filter.sort == SortOrder.ASC ? mode : mode + 1));
        docFiles.clear();
        docFiles.addAll(result);
        allFiles.setValue(result);
        loadingState.setValue(1);
        hideLoading();
    }

    public final void search(String text) {
        applyFilter(new FileFilter2(currentFilter.sort, currentFilter.type, text));
    }

    /** Takes the loaded documents as the new source and filters them again. */
    public final void addFile(ArrayList<DocFile> files) {
        source = new ArrayList<>(files);
        applyFilter(currentFilter);
    }
}
