/*
 * View model base whose loading holder is set to true by showLoading and to false by hideLoading,
 * both through its f method.
 */
package app.base2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;


/**
 * A [a0_2] which provides loading state management.
 */
public abstract class BaseViewModel extends ViewModel {
    /**
     * The only object built in the constructor that is kept in a field; both loading methods write
     * to it.
     */
    public final MutableLiveData loading;

    public BaseViewModel() {
        new LinkedHashMap<>();
        loading = new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }

    /**
     * Shows the loading indicator.
     */
    public final void showLoading() {
        loading.postValue(Boolean.TRUE);
    }

    /**
     * Hides the loading indicator.
     */
    public final void hideLoading() {
        loading.postValue(Boolean.FALSE);
    }

}
