/*
 * View model base whose loading holder is set to true by showLoading and to false by hideLoading,
 * both through its f method.
 */
package app.base2;

import B4.v_2;

import androidx.lifecycle.I_2;
import androidx.lifecycle.a0_2;

import java.util.LinkedHashMap;

import o9.r_2;

/**
 * A [a0_2] which provides loading state management.
 */
public abstract class BaseViewModel extends a0_2 {
    /**
     * The only object built in the constructor that is kept in a field; both loading methods write
     * to it.
     */
    public final I_2 loading;

    public BaseViewModel() {
        new LinkedHashMap<>();
        new v_2(r_2.a);
        loading = new I_2();
        new I_2();
        new I_2();
    }

    /**
     * Shows the loading indicator.
     */
    public final void showLoading() {
        loading.f(Boolean.TRUE);
    }

    /**
     * Hides the loading indicator.
     */
    public final void hideLoading() {
        loading.f(Boolean.FALSE);
    }

}
