/*
 * State of DetailActivity, the activity form of the type-tab browser: the selected tab
 * (sortOption, which the activity calls tabIndex), whether the search bar is open and the text
 * typed into it, the filter, selection mode and the selected files (files), and the per-type lists
 * that DocumentCoroutine (case 3) refills for a filter before publishLists hands them on as pages.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;

import app.base2.BaseViewModel;
import app.model.FileFilter2;
import app.model.SortOrder;
import app.model.SortType;
import app.prefs.PrefsStore;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.coroutines.DocumentCoroutine;

public final class DetailViewModel extends BaseViewModel {
    public final PrefsStore sharedPref;
    public final MutableLiveData<Integer> sortOption = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> filterActive = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<ArrayList<DocFile>> files = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<DocFile>> selectedFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<FileFilter2> filterState = new MutableLiveData<>();
    public FileFilter2 filter = new FileFilter2(SortOrder.DES, SortType.TIME, "");
    /** The shown tab: the same LiveData as sortOption, under the name DetailActivity uses. */
    public final MutableLiveData<Integer> tabIndex = sortOption;
    public final MutableLiveData<Boolean> search = new MutableLiveData<>(Boolean.FALSE);
    /** Each change of the search text becomes the filter's text and rebuilds the lists. */
    public final MutableLiveData<String> searchQuery = new MutableLiveData<String>() {
        @Override
        public void setValue(String value) {
            super.setValue(value);
            if (value != null) {
                filter.textSearch = value;
                applyFilter(filter);
            }
        }
    };
    /** The rebuilt list of all documents, posted each time the lists were refilled. */
    public final MutableLiveData<ArrayList<DocFile>> pages = new MutableLiveData<>();

    public final ArrayList<DocFile> allFiles = new ArrayList<>();
    public final ArrayList<DocFile> pdfFiles = new ArrayList<>();
    public final ArrayList<DocFile> wordFiles = new ArrayList<>();
    public final ArrayList<DocFile> spreadsheetFiles = new ArrayList<>();
    public final ArrayList<DocFile> presentationFiles = new ArrayList<>();
    public final ArrayList<DocFile> textFiles = new ArrayList<>();
    public final ArrayList<DocFile> imageFiles = new ArrayList<>();
    public final ArrayList<DocFile> folderFiles = new ArrayList<>();
    public final ArrayList<DocFile> otherFiles = new ArrayList<>();
    /** All documents of the lists, whose selection marks DetailActionHandler clears. */
    public final ArrayList<DocFile> docFiles = allFiles;

    public DetailViewModel(PrefsStore sharedPref) {
        this.sharedPref = sharedPref;
    }

    /** Empties the folder and other lists before a refill; the type lists are cleared by the caller. */
    public final void prepareLists() {
        folderFiles.clear();
        otherFiles.clear();
    }

    public final void publishLists() {
        pages.postValue(new ArrayList<>(allFiles));
    }

    public final void updatePages(ArrayList<DocFile> pages) {
        this.pages.postValue(pages);
    }

    /** Rebuilds the per-type lists for the filter, in this view model's scope. */
    public final void applyFilter(FileFilter2 filter) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DocumentCoroutine(this, filter, null, 3));
    }
}
