/*
 * Fragment-scoped list state of the Docs and Files tabs (DocSearchFragment,
 * DocumentSearchFragment): the documents handed in (docFiles), the current filter, the filtered
 * and sorted result (allFiles) and the selection. applyFilter keeps the files whose name contains
 * the filter's text, ignoring case, and orders them as the filter says.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import detail.DocComparator;

import java.util.ArrayList;
import java.util.Locale;

public final class DocumentViewModel extends BaseViewModel {
    public final ArrayList<DocFile> docFiles = new ArrayList<>();
    public final MutableLiveData<ArrayList<DocFile>> allFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<DocFile>> selectedFiles = new MutableLiveData<>(new ArrayList<>());
    /** 0 until the first list is ready. */
    public final MutableLiveData<Integer> loadingState = new MutableLiveData<>(0);
    public FileFilter2 currentFilter = new FileFilter2(SortOrder.DES, SortType.TIME, "");

    public final void applyFilter(FileFilter2 filter) {
        currentFilter = filter;
        String query = filter.textSearch.toLowerCase(Locale.ROOT);
        ArrayList<DocFile> result = new ArrayList<>();
        for (DocFile docFile : docFiles) {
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
        allFiles.setValue(result);
        loadingState.setValue(1);
    }

    public final void search(String text) {
        applyFilter(new FileFilter2(currentFilter.sort, currentFilter.type, text));
    }

    /** Takes the loaded documents as the new source and filters them again. */
    public final void addFile(ArrayList<DocFile> files) {
        docFiles.clear();
        docFiles.addAll(files);
        applyFilter(currentFilter);
    }
}
