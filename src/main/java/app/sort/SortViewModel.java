/*
 * Activity-scoped state of the home screen, shared by MainDocumentActivity and the fragments it
 * hosts (HomeFragment, SearchFragment and its DocumentListFragment pages, DocSearchFragment). It
 * holds the open states that back presses close (search, selection, sort), the type tab chosen on
 * Home, the current filter, the per-type document lists that the pages show and the selection.
 * The lists are rebuilt by FilterCoroutine, which then calls publishLists.
 */
package app.sort;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;

public final class SortViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> searchMode = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isSortOpen = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> refreshFlag = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> searchVisibility = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> filterApplied = new MutableLiveData<>(Boolean.FALSE);
    /** Set to TRUE by the Docs tab's select-all request; its empty view shows the matching tick. */
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>(Boolean.FALSE);
    /** Type tab picked on Home; SearchFragment shows that page. */
    public final MutableLiveData<Integer> sortOption = new MutableLiveData<>(0);
    public final MutableLiveData<ArrayList<DocFile>> files = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<DocFile>> selectedFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<FileFilter2> filterState = new MutableLiveData<>();
    /** Set each time the per-type lists have been rebuilt. */
    public final MutableLiveData<Boolean> fileListLiveData = new MutableLiveData<>();
    public FileFilter2 filter = new FileFilter2(SortOrder.DES, SortType.TIME, "");

    public final ArrayList<DocFile> allFiles = new ArrayList<>();
    public final ArrayList<DocFile> pdfFiles = new ArrayList<>();
    public final ArrayList<DocFile> wordFiles = new ArrayList<>();
    public final ArrayList<DocFile> spreadsheetFiles = new ArrayList<>();
    public final ArrayList<DocFile> presentationFiles = new ArrayList<>();
    public final ArrayList<DocFile> textFiles = new ArrayList<>();
    public final ArrayList<DocFile> imageFiles = new ArrayList<>();
    public final ArrayList<DocFile> folderFiles = new ArrayList<>();
    public final ArrayList<DocFile> otherFiles = new ArrayList<>();

    /** Page lists in tab order. */
    public final ArrayList<DocFile> pageFiles(int page) {
        switch (page) {
            case 0: return allFiles;
            case 1: return pdfFiles;
            case 2: return wordFiles;
            case 3: return spreadsheetFiles;
            case 4: return presentationFiles;
            case 5: return textFiles;
            case 6: return imageFiles;
            case 7: return folderFiles;
            default: return otherFiles;
        }
    }

    public final void publishLists() {
        files.postValue(new ArrayList<>(allFiles));
        fileListLiveData.postValue(Boolean.TRUE);
    }
}
