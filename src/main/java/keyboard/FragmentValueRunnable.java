/*
 * Delayed work of the search screen that carries a value, chosen by kind. Kind 2 runs 100 ms after
 * the type tab chosen on Home reached the shared view model (HomeStateHandler 0) and shows that
 * page in the pager; by then the pager has its adapter and pages.
 */
package keyboard;

import app.coroutines.SearchFragment;
import app.ui.binding.MainBinding;

public final class FragmentValueRunnable implements Runnable {
    public final SearchFragment fragment;
    public final int kind;
    public final Integer value;

    public FragmentValueRunnable(SearchFragment fragment, int kind, Integer value) {
        this.fragment = fragment;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        ((MainBinding) fragment.requireBinding()).pager.setCurrentItem(value);
    }
}
