/*
 * State of DetailActivity, the activity form of the type-tab browser: the selected tab
 * (sortOption), the filter and whether its panel is open, selection, and the per-type lists that
 * DocumentCoroutine (case 3) refills for a filter before publishLists hands them on.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;
import app.prefs.PrefsStore;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;

public final class DetailViewModel extends BaseViewModel {
    public final PrefsStore sharedPref;
    public final MutableLiveData<Integer> sortOption = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> filterActive = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<ArrayList<DocFile>> files = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<DocFile>> selectedFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<FileFilter2> filterState = new MutableLiveData<>();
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

    public DetailViewModel(PrefsStore sharedPref) {
        this.sharedPref = sharedPref;
    }

    /** Empties the folder and other lists before a refill; the type lists are cleared by the caller. */
    public final void prepareLists() {
        folderFiles.clear();
        otherFiles.clear();
    }

    public final void publishLists() {
        files.postValue(new ArrayList<>(allFiles));
    }
}
